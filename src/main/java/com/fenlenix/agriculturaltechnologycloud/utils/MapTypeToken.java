/*
 * Keeps the HashMap<String, Object> generic type at runtime for Gson map parsing.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
