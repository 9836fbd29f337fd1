/*
 * Declares user identity codes as strings "04" to "09", from ordinary user through store roles and
 * super administrator to owner. They are compared as text, not by numeric order.
 */
package com.brarerio.vgmap.constants;

public @interface OrgIdentity {

    /**
     * 普通用户
     */
    String NORMAL = "04";

    /**
     * 普通用户之前认领了机构以后被机构踢了
     */
    String OLD_SHOP_ASSISTANT = "05";
    /**
     * 运营 -> 店员
     */
    String SHOP_ASSISTANT = "06";
    /**
     * 运营 -> 店长
     */
    String SHOP_MANAGER = "07";
    /**
     * 是超级管理员
     */
    String SUPER = "08";

    /**
     * 老板
     */
    String BOSS = "09";
}
