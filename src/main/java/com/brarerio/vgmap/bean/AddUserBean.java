package com.brarerio.vgmap.bean;

/**
 * 注册用户的返回
 */
public class AddUserBean extends BaseResponseBean {
}
