/*
 * Static null check that throws NullPointerException with the given message, and otherwise returns
 * the value for inline use.
 */
package com.brarerio.vgmap.utils.rxclick;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
