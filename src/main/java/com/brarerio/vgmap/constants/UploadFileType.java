package com.brarerio.vgmap.constants;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Describe:文件上传，文件公用类型
 */
@StringDef({UploadFileType.VIDEO,UploadFileType.NORMAL_IMAGE,UploadFileType.NORMAL_IMAGE_WITHOUT})
@Target({ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface UploadFileType {
    //视频类型
    String VIDEO = "10";
    //图片类型
    String NORMAL_IMAGE = "01";
    //图片类型
    String NORMAL_IMAGE_WITHOUT= "05";
}
