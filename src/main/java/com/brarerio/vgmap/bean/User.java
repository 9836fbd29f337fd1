/*
 * Interface exposing role checks and icon-visibility flags for a user, along with access to the
 * underlying UserBean.
 */
package com.brarerio.vgmap.bean;

/**
 * Describe:用户信息接口，将UserBean类进行了加工，转化为该接口
 */

public interface User {
    String getNowIdentity();

    boolean isHr();

    boolean isNormalManager();

    boolean isSuperManager();

    boolean isShopManager();

    boolean isShowIntractIcon();

    boolean isShowMyOrgIcon();

    UserBean getUserBean();
}
