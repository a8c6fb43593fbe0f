/*
 * Static helper for showing track numbers.
 */
package com.galvivan.music341.adapter;

/**
 * Track list helpers.
 */
public class TrackAdapter {

    /**
     * Groups the digits by three, e.g. 1234567 with "," gives "1,234,567".
     */
    public static String formatVisualNumber(long numberValue, String delimiter) {
        String value = String.valueOf(numberValue);
        StringBuilder mStrBuilder = new StringBuilder();
        int len = value.length();
        for (int i = 0; i < len; i++) {
            // A delimiter goes before each digit whose remaining digit count, itself included, is
            // a multiple of three. For 1234567 (len 7) that is before i=1 (6 left) and i=4 (3
            // left).
            if (i > 0 && (len - i) % 3 == 0) {
                mStrBuilder.append(delimiter);
            }
            mStrBuilder.append(value.charAt(i));
        }
        return mStrBuilder.toString();
    }
}
