/*
 * String savetype codes passed as a query parameter on uploads. The image upload in
 * UploadFileModelImpl always sends NORMAL_IMAGE_WITHOUT, "05".
 */
package com.brarerio.vgmap.vselected.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @description : 普通文件上传的savetype
 */
@Target({ElementType.FIELD,ElementType.CONSTRUCTOR,ElementType.LOCAL_VARIABLE,ElementType.PARAMETER})
public @interface UploadFileType {

    /**
     * 普通图片
     */
    String NORMAL_IMAGE = "01";

    String VIDEO = "10";
    /**
     * 普通图片的水印savetype:05
     */
    String NORMAL_IMAGE_WITHOUT = "05";
}
