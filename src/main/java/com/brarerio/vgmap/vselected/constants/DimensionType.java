/*
 * Integer codes for the big and small image size variants.
 */
package com.brarerio.vgmap.vselected.constants;

public @interface DimensionType {

    /**
     * 大尺寸
     */
    int BIG  = 20;

    /**
     * 小尺寸
     */
    int SMALL = 21;
}
