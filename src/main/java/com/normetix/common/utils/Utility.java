/*
 * Null-safe emptiness test for collections, and a mapping from 1..26 to capital letters.
 */
package com.normetix.common.utils;

import java.util.Collection;

public class Utility {

    public static boolean listHasElement(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 1 → "A", 2 → "B" … 26 → "Z"; anything else gives "".
     */
    public static String getCharForNumber(int number) {
        // 3 gives 'A' + 2, which is 'C'.
        return number > 0 && number < 27 ? String.valueOf((char) ('A' + number - 1)) : "";
    }
}
