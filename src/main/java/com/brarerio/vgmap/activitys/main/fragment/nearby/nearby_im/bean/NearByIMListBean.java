/*
 * Paged list response of chat groups, where each entry holds the group's name, owner, icon, member
 * count, distance and join state.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearByIMListBean extends BaseListBean {

    public List<Item> list;

    public static class Item {
        public String tname;
        public String owner;
        public String orgid;
        public String tid;
        public String address;
        public String icon;
        public int membernum;
        public String rbioname;
        public String teamType;
        public double juli;
        public String leaveflg;//"00":已加入；"01" 未加入
        public int iconColour;
        public boolean isRecommendTeam;//是否是推荐机构群
        /**
         * True only when leaveflg equals "00", so "01", null or any other code all count as not
         * joined.
         */
        public boolean isMyTeam() {
            return TextUtils.equals(leaveflg, IN_TEAM);
        }

        private final static String IN_TEAM = "00";
        private final static String NO_IN_TEAM = "01";

        public boolean isShowBottomGrayLine;

    }


}
