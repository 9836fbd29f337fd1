/*
 * Declares argument key strings for an organisation's name, address, logo and QR settings, plus
 * the QR style codes "00" and "01" and a home-origin key.
 */
package com.brarerio.vgmap.constants;

public @interface OrgCodeType {

    /**二维码样式 分享二维码*/
    String ARG_NAME = "oname";
    String ARG_ADDRESS = "address";
    String ARG_LOGO = "logo";
    String ARG_RBIID = "rbiid";
    String ARG_MYFLG = "my_flg";
    String ARG_QRTYPE = "qrtype";
    String ARG_QRCODE = "qrcode";
    /**二维码样式 需要二维码*/
    String QRCDOE_NEED="00";
    /**二维码样式 不需要二维码*/
    String QRCODE_NO_NEED="01";
    /**首页传来的类型*/
    String ORG_FROMHOME="homefrom";
}
