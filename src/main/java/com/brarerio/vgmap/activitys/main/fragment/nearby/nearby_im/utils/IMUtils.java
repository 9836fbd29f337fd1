/*
 * Declares IMUtils as an empty class with no fields or methods.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.utils;

public class IMUtils {
}
