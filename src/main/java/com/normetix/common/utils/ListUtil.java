package com.normetix.common.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * A new list of copies: each element goes through JSON and back, so changing a copy leaves
     * the source untouched.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> source) {
        List<T> copy = new ArrayList<>();
        if (source == null) {
            return copy;
        }
        Gson gson = GsonFactory.newGson();
        for (T item : source) {
            copy.add(item == null ? null : (T) gson.fromJson(gson.toJson(item), item.getClass()));
        }
        return copy;
    }
}
