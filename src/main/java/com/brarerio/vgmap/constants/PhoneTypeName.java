/*
 * Holds one device model name as a string constant, on an annotation that may only be placed on
 * fields.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PhoneTypeName {
    /**OPPO R7sm 机型名称*/
    String OPPO_R7SM ="OPPO R7sm";
}
