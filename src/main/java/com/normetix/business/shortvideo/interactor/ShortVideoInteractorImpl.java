/*
 * Keeps the service supplied by the module's provider method and adds no methods of its own.
 */
package com.normetix.business.shortvideo.interactor;

import com.normetix.api.service.ShortVideoService;

public class ShortVideoInteractorImpl implements ShortVideoInteractor {
    private ShortVideoService shortVideoService;

    public ShortVideoInteractorImpl(ShortVideoService shortVideoService) {
        this.shortVideoService = shortVideoService;
    }
}
