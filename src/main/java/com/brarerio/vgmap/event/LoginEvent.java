/*
 * Each constructor sets one field and leaves the other null, letting receivers tell the two cases
 * apart.
 */
package com.brarerio.vgmap.event;

import com.brarerio.vgmap.bean.UserBean;

public class LoginEvent {
    public String flag;//登陆成功传递过来的字符event
    public UserBean userBean;

    public LoginEvent(String flag){
        this.flag = flag;
    }//字符event,用作登录
    public LoginEvent(UserBean userBean){
        this.userBean = userBean;
    }//注册、微信登录时传递过来的event
}
