/*
 * Null-safe emptiness check for strings; whitespace counts as content.
 */
package com.galvivan.music341.utils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmptyString(String mStr) {
        return mStr == null || mStr.length() == 0;
    }
}
