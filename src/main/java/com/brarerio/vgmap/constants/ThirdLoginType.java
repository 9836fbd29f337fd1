/*
 * String codes for the three third-party login platforms, "01" to "03".
 */
package com.brarerio.vgmap.constants;

public @interface ThirdLoginType {

    String SINA = "01";
    String QQ = "02";
    String WEIXIN = "03";
}
