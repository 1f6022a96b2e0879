package com.normetix.common;

import com.hwangjr.rxbus.Bus;

/**
 * The SDK's event bus: the shared com.hwangjr.rxbus bus, posted to by tag and subscribed with
 * {@code @Subscribe(tags = @Tag(...))}.
 */
public final class RxBus {
    private RxBus() {
    }

    public static Bus getDefault() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
