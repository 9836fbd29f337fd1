/*
 * Supplies the upload-progress ceiling of 100; @Target limits the annotation to fields,
 * constructors and local variables.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({
        ElementType.FIELD,
        ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE,
})
public @interface ProgressNum {
    //progress取值，上传进度
    int PROGRESS_100 = 100;
}
