/*
 * Supplies the short-video interactor and the certification presenter to the component, optionally
 * holding a view passed through its constructor.
 */
package com.normetix.business.shortvideo.injection;

import com.normetix.api.service.ShortVideoService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.business.shortvideo.interactor.ShortVideoInteractor;
import com.normetix.business.shortvideo.interactor.ShortVideoInteractorImpl;
import com.normetix.business.shortvideo.presenter.CertifyInfoToolPresenter;
import com.normetix.business.shortvideo.tool.ICertifiyInfoTool;
import com.normetix.business.shortvideo.tool.IShortVideoModule;

import dagger.Provides;

@dagger.Module
public class ShortVideoModule {
    IShortVideoModule shortVideoModule;

    public ShortVideoModule(IShortVideoModule shortVideoModule) {
        this.shortVideoModule = shortVideoModule;
    }

    public ShortVideoModule() {

    }

    /**
     * Scoped, so the component keeps one interactor and every presenter shares it.
     */
    @ActivityScope
    @Provides
    ShortVideoInteractor provideShortVideoInteractor(ShortVideoService shortVideoService) {
        return new ShortVideoInteractorImpl(shortVideoService);
    }

    @Provides
    CertifyInfoToolPresenter provideCertifyToolPresenter(ShortVideoInteractor shortVideoInteractor) {
        // Only a view that also implements ICertifiyInfoTool yields a presenter; any other view,
        // or the null field left by the no-argument constructor, gives null.
        if (shortVideoModule instanceof ICertifiyInfoTool) {
            return new CertifyInfoToolPresenter(shortVideoInteractor, (ICertifiyInfoTool) shortVideoModule);
        }
        return null;
    }
}
