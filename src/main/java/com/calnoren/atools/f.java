/*
 * Returns true when the string is null or has no characters.
 */
package com.calnoren.atools;

public class f {

    public static boolean c(String s) {
        return s == null || s.length() == 0;
    }
}
