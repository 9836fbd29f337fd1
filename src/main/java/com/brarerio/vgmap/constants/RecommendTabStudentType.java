/*
 * Gives the string codes for male and female students, "01" and "02".
 */
package com.brarerio.vgmap.constants;

public @interface RecommendTabStudentType {

    String SEX_BOY = "01";//男
    String SEX_GIRL = "02";//女
}
