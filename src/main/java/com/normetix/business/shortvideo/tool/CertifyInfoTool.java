package com.normetix.business.shortvideo.tool;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.shortvideo.injection.DaggerShortVideoComponent;
import com.normetix.business.shortvideo.injection.ShortVideoModule;
import com.normetix.business.shortvideo.presenter.CertifyInfoToolPresenter;

import javax.inject.Inject;

/**
 * desc   : 资质相关信息
 */

public class CertifyInfoTool implements ICertifiyInfoTool {

    @Inject
    CertifyInfoToolPresenter presenter;

    /**
     * Builds the short-video component and injects presenter on construction; the BaseModule gets
     * whichever activity NormetixApp reports as current at that moment.
     */
    private CertifyInfoTool() {
        DaggerShortVideoComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .shortVideoModule(new ShortVideoModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build()
                .inject(this);

    }
}
