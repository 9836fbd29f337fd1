/*
 * Three string status codes for start images, "00" to "02".
 */
package com.brarerio.vgmap.constants;

public @interface StartImageConstants {
    String STATUS_OUTDATA = "00";
    String STATUS_ISUSED = "01";
    String STATUS_NOUSED = "02";
}
