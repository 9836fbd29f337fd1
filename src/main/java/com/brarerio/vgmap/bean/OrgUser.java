/*
 * Implements User for an organization account by wrapping one UserBean and deriving role answers
 * from its vsta and ridchildren codes. Several answers are fixed: the my-org icon always shows,
 * isHr is always false, and the identity label is a constant.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class OrgUser implements User {
    /**
     * The role checks dereference this field directly, so it must be non-null when any of them is
     * called.
     */
    private UserBean userBean;

    public OrgUser(UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public boolean isShowMyOrgIcon() {
        return true;


    }

    @Override
    public boolean isShowIntractIcon() {
        // True only when vsta is "01".
        return TextUtils.equals(userBean.vsta, "01");
    }

    @Override
    public boolean isSuperManager() {

        // Either "08" or "09" means super manager, matching the check in OrgInfoBean.
        return TextUtils.equals(userBean.ridchildren, "09") || TextUtils.equals(userBean.ridchildren, "08");
    }

    @Override
    public boolean isNormalManager() {
        // Only "04" maps to normal manager.
        return TextUtils.equals(userBean.ridchildren, "04");
    }

    @Override
    public boolean isShopManager() {
        // A null or empty ridchildren also counts as shop manager, so an account with no role code
        // ends up here. For example, a code of "" gives true, while "04" gives false.
        return TextUtils.equals(userBean.ridchildren, "06")
                || TextUtils.equals(userBean.ridchildren, "07")
                || TextUtils.equals(userBean.ridchildren, "05")
                || TextUtils.isEmpty(userBean.ridchildren);
    }

    @Override
    public boolean isHr() {
        return false;
    }

    @Override
    public String getNowIdentity() {
        return "管理员";
    }
}
