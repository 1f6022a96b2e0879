/*
 * An empty Retrofit interface, so a proxy built from it exposes no calls.
 */
package com.normetix.api.service;

public interface ShortVideoService {
}
