/*
 * Declares an empty class with no fields or methods, so it provides no behavior.
 */
package com.brarerio.vgmap.utils;

public class PermissonUtil {

}
