package com.normetix.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson setup the SDK uses to write and read its cached JSON.
 */
public class GsonFactory {

    public static Gson newGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }
}
