package com.normetix.base.interactor;

/**
 * Marker for the data layer each presenter talks to.
 */
public interface BaseInteractor {
}
