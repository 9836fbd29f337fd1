/*
 * Carries one type string, stored unchecked; receivers decide what each value means.
 */
package com.brarerio.vgmap.event;

//登陆刷新机构详情，1机构证书，2留言
public class LoginPersonalCallEvent {

    public String type;

    public LoginPersonalCallEvent(String type){
        this.type = type;
    }
}
