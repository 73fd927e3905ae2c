/*
 * Declares one permission-name string constant inside a nested permission class.
 */
package com.quavivia.crorepati2017;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quavivia.crorepati2017.permission.C2D_MESSAGE";
    }
}
