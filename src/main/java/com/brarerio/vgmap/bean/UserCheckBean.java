/*
 * Check response that adds a phone number and an openId string to BaseResponseBean.
 */
package com.brarerio.vgmap.bean;

public class UserCheckBean extends BaseResponseBean{

    public String phone;
    public String openId;
}
