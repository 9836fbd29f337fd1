package com.brarerio.vgmap.bean;

/**
 * Adds a single qrcode string to the base response fields.
 */
public class QrCodeBean extends BaseResponseBean {

    public String qrcode;
}
