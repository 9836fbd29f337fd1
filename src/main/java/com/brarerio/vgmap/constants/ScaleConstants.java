/*
 * Holds the default picture scale factor 1.61 as a double constant, which @Target limits to
 * fields, constructors and local variables.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 图片的常量
 */
@Target({
        ElementType.FIELD,
        ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE,
})

public @interface ScaleConstants {

    double POST_SCALE = 1.61;//默认
}
