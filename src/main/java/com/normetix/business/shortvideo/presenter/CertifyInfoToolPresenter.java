/*
 * Holds the interactor and the certification view it was built for, both passed in by the module's
 * provider method; it declares no other methods.
 */
package com.normetix.business.shortvideo.presenter;

import com.normetix.business.shortvideo.interactor.ShortVideoInteractor;
import com.normetix.business.shortvideo.tool.ICertifiyInfoTool;

public class CertifyInfoToolPresenter {
    private ShortVideoInteractor interactor;
    private ICertifiyInfoTool tool;

    public CertifyInfoToolPresenter(ShortVideoInteractor interactor, ICertifiyInfoTool tool) {
        this.interactor = interactor;
        this.tool = tool;
    }
}
