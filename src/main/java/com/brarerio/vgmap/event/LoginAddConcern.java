package com.brarerio.vgmap.event;

/**
 * 登录后，关注当前机构
 */

public class LoginAddConcern {
}
