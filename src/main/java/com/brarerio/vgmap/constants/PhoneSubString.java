/*
 * Holds two leading strings for trimming phone numbers. Since "+86" contains "86", BEGIN_STR_TWO
 * has to be tried first.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 手机号开始截取的标志
 */
@Target({ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE})
public @interface PhoneSubString {
    String BEGIN_STR_ONE = "86";

    String BEGIN_STR_TWO = "+86";
}
