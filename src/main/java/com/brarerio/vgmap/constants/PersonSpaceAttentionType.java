/*
 * Declares verification levels "00" to "04", follow flags "01" for yes and "02" for no, and two
 * int fan states, 1 and 2.
 */
package com.brarerio.vgmap.constants;

public @interface PersonSpaceAttentionType {
    /**
     * 未认证
     */
    String NO_V= "00";
    String NORMAL_V = "01";
    /**
     * 小V
     */
    String SMALL_V = "02";
    /**
     * 中V
     */
    String MIDDLE_V = "03";
    /**
     * 大V
     */
    String LARGE_V = "04";
    String FOLLOWFLG_NO = "02";
    String FOLLOWFLG_YES = "01";
    /**
     * 新粉丝
     */
    int NEW_FANS=1 ;
    /**
     * 旧粉丝或者自己
     */
    int OLD_FANS=2 ;
}
