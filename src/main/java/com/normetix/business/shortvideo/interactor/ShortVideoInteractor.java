/*
 * Marker type over BaseInteractor that the module binds and presenters receive.
 */
package com.normetix.business.shortvideo.interactor;

import com.normetix.base.interactor.BaseInteractor;

public interface ShortVideoInteractor extends BaseInteractor {
}
