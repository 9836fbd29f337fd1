/*
 * Numbers the five share targets 1 to 5; SOURCE retention drops the annotation itself at compile
 * time, while its int constants are still inlined into callers.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.LOCAL_VARIABLE, ElementType.PARAMETER,
        ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface SharePlantform {

    int QZONE = 1;
    int WECHAT = 2;
    int WECHAT_TIMELINE = 3;
    int SINA = 4;
    int QQ = 5;
}
