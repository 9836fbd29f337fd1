package com.brarerio.vgmap.constants;

/**
 * 登录弹框的类型，showLoginDialog传入的int值
 */
public @interface LoginType {
}
