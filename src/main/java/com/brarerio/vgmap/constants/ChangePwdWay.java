package com.brarerio.vgmap.constants;

/**
 * 修改密码的方式："00" 验证码修改，"01" 原密码修改
 */
public @interface ChangePwdWay {
}
