/*
 * Implements User for an account with no elevated role. It keeps the UserBean given at
 * construction and answers every icon and role query with false.
 */
package com.brarerio.vgmap.bean;

public class NormalUser implements User {

    private UserBean userBean;

    /**
     * There is no null check: a null userBean is stored and returned as is by getUserBean.
     */
    public NormalUser(UserBean userBean) {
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

    /**
     * Returns a fixed label string rather than anything read from userBean.
     */
    @Override
    public String getNowIdentity() {
        return "学员...";
    }
}
