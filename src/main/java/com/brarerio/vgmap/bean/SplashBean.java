/*
 * Startup page data shown to visitors: the picture, organization ids, logo and QR code.
 */
package com.brarerio.vgmap.bean;

/**
 * 游客启动页数据
 */
public class SplashBean extends BaseResponseBean {

    public String startpicture;
    public int sprbiid;
    public String sporgid;
    public String splogo;
    public String qrcode;
}
