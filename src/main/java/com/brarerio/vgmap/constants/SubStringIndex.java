/*
 * Holds end indexes for substring(0, i), such as 11 for a phone number; substring throws when i
 * exceeds the length, so substring(0, 20) on a 15-character string fails.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * substring(0,i)参数
 */
@Target({
        ElementType.FIELD,
        ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE,
})
public @interface SubStringIndex {

    int PHONE_LENGTH = 11;
    int SUB_20 = 20;
    int SUB_50 = 50;
    int SUB_120 = 120;
    int SUB_200 = 200;
    int SUB_10 = 10;
    int SUB_8 = 8;
    int SUB_6 = 6;
    int SUB_15 = 15;
}
