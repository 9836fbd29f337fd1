/*
 * User implementation for the sales role. It wraps the UserBean it is given, answers every role
 * and icon query with false, and returns a fixed identity label.
 */
package com.brarerio.vgmap.bean;

/**
 * 销售身份的用户
 */
public class SaleUser implements User {

    private UserBean userBean;

    public SaleUser(UserBean userBean) {
        // The bean is stored as given, so getUserBean returns that same instance.
        this.userBean = userBean;
    }

    @Override
    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public boolean isShowMyOrgIcon() {
        return false;
    }

    @Override
    public boolean isShowIntractIcon() {
        return false;
    }

    @Override
    public boolean isSuperManager() {
        return false;
    }

    @Override
    public boolean isNormalManager() {
        return false;
    }

    @Override
    public boolean isShopManager() {
        return false;
    }

    @Override
    public boolean isHr() {
        return false;
    }

    @Override
    public String getNowIdentity() {
        // A fixed label that does not depend on the wrapped UserBean.
        return "销售...";
    }
}
