/*
 * Response carrying the original image address of one startup ad.
 */
package com.brarerio.vgmap.bean;

/**
 * 开机广告原图地址
 */
public class StartPicWlpicurBean extends BaseResponseBean {

    private String wlpicurl;

    public String getWlpicurl() {
        return wlpicurl;
    }
}
