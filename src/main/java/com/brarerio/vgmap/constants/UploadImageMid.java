/*
 * String constants for the category code sent with an image upload. The @StringDef lets lint flag
 * any other string in annotated fields, parameters and locals. The values are not in numeric order
 * and some codes are skipped, so a new category needs both a constant and an entry in the
 * @StringDef list.
 */
package com.brarerio.vgmap.constants;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Describe:文件上传，上传类型
 */
@StringDef({UploadImageMid.NONE, UploadImageMid.CIRLE, UploadImageMid.ORG_BANNER, UploadImageMid.ORG_INTRO, UploadImageMid.TEACHER_INTRO,
        UploadImageMid.STUDENT_INTRO, UploadImageMid.COURSE, UploadImageMid.PRODUCT, UploadImageMid.PARTENER,
        UploadImageMid.FEEDBACK, UploadImageMid.SMART_POST, UploadImageMid.ORG_LOGO, UploadImageMid.ORG_INTERACT,
        UploadImageMid.STU_CALL, UploadImageMid.ADD_CLAIM, UploadImageMid.MAIN_ORG_INFO,
        UploadImageMid.FORUM, UploadImageMid.TOPIC})
@Target({ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface UploadImageMid {
    //无分类该字段传空
    String NONE = "";
    String CIRLE = "01";
    String ORG_BANNER = "02";
    String ORG_INTRO = "03";
    String TEACHER_INTRO = "04";
    String STUDENT_INTRO = "05";
    String COURSE = "06";
    String PRODUCT = "07";
    String SMART_POST = "12";
    String STU_CALL = "29";
    String PARTENER = "27";
    String FEEDBACK = "32";
    String ORG_LOGO = "28";
    String ORG_INTERACT = "30";
    String ADD_CLAIM= "31";
    //机构详情，地推码，机构背景
    String MAIN_ORG_INFO = "26";
    // FORUM is the category AddCommunicationDataSource uses when it uploads its home photos.
    String FORUM = "25";
    String TOPIC = "24";
}
