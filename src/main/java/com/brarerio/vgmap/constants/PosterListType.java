/*
 * Holds integer poster-wall use codes and two-digit string codes for poster status and the
 * red-envelope setting.
 */
package com.brarerio.vgmap.constants;

public @interface PosterListType {

    int USE_FOR_SHARE = 0;//海报墙供分享和下载
    int USE_FOR_DOWNLOAD = 1;//海报墙只供下载


    String STATUS_HAS="00";//状态，
    String STATUS_NOT="01";
    String STATUS_CLOSE="02";


    String NO_RED="00";//红包设置
    String HAS_RED="01";
}
