/*
 * Holds the response for the friends or group contact list; each Item mixes person fields (accid,
 * sex, name, age, logosurl) with group fields (logo, iconColour, icon, teamType, tid, address).
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * @desc  通讯录-我的好友列表/我的群聊列表
 */

public class AddressBooksListBean extends BaseListBean{
    /**
     * Null and empty are both shown as no data when the first page arrives.
     */
    public List<Item> list;

    public static class Item{
        public String accid;
        public String sex;
        public String name;
        public String age;
        public String logosurl;

        // 群
        public String logo;
        public int iconColour;
        public String icon;
        public String teamType;
        public String tid;
        public String address;
    }

}
