/*
 * Mixed feed for the follow page. Each ListBean's type selects which field group applies (dynamic,
 * call, or news and registration), while the shared fields name the organization and its creator.
 * Header counts and locally set flags let the same list also carry header rows and new-message
 * rows. The helper methods compare two-character codes with null-safe TextUtils.equals, so a
 * missing field reads as false.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 关注列表：动态、呼唤、资讯、报名等（type 01/02 动态，03 呼唤，04/05 资讯或报名）
 */
public class ConcernBean extends BaseListBean {

    public List<ListBean> list;

    /**
     * A row fills only the group its type uses; fields of the other groups stay at Java defaults
     * (null or 0).
     */
    public static class ListBean {
        public String type;
        public String showtype;
        public String flag;
        public int rbiid;
        public String rbioname;
        public String rbilogo;
        public String rbilogosurl;
        public String crerbioname;
        public String allocationtype;
        public String identificationtype;
        public String inentity;
        public String consta;
        public String favsta;
        public String uname;
        public String accid;
        public String tid;
        public String createtime;
        public String createname;
        public String createpicsurl;
        public double distance;

        //动态
        public String dyid;
        public String content;
        public String dynpicurl;
        public String videocover;
        public int dynlikcnt;
        public String dynliksta;
        public int dyncomcnt;

        //呼唤
        public String cid;
        public String descrip;
        public String cphoto;
        public String calpicsurl;
        public String caluname;
        public int callikcnt;
        public String calliksta;
        public int calcomcnt;

        //资讯、报名
        public String nid;
        public String title;
        public String summary;
        public String picurl;
        public String picdescribe;
        public String url;
        public String shareurl;
        public String background;
        public String templetflg;
        public String hideflg;
        public String endtime;
        public String actsta;
        public String fullsta;
        public String mysta;
        public int studentnum;
        public int activitynum;
        public int orig;

        //头部数量
        public int mycrecnt;
        /**
         * These eight header counts repeat ConcernOrgNumBean.MapBean field for field, so a header
         * row can travel in the same list as content rows.
         */
        public int tomycrecnt;
        public int myfanscnt;
        public int zbfanscnt;
        public int myorgcnt;
        public int MyClientTotal;
        public int stdAttentionTotal;
        public int stdCreditTotal;

        //本地使用
        public boolean showComplete;
        /**
         * These flags do not come from the server reply; they are set locally when the list is
         * built, to mark header and new-message rows.
         */
        public boolean noNeedOrgAndTypeItem;
        public boolean isOrgHeadItem;
        public boolean isNormalHeadItem;
        public boolean notHasHeadItem;
        public int normalFlg;
        public boolean isNewMessageItem;
        public int newCount;
        public String newMessageLogo;

        public boolean isHideFlg() {
            // The argument order differs from the other helpers, but TextUtils.equals is
            // symmetric, so the result is the same.
            return TextUtils.equals("01", hideflg);
        }

        /**
         * Reads mysta, a different field from the flag read by checkMyFlg, so the two results can
         * differ for the same row.
         */
        public boolean isMyOrg() {
            return TextUtils.equals(mysta, "01");
        }

        /**
         * flag 为 "01" 表示是自己机构的内容
         */
        public boolean checkMyFlg() {
            return TextUtils.equals(flag, "01");
        }

        /**
         * 是否是过期数据
         */
        public boolean isOutData() {
            // Only "00" marks a row as expired; a null actsta reads as not expired.
            return TextUtils.equals(actsta, "00");
        }

        /**
         * 是否满员
         */
        public boolean isFull() {
            // Same test as AttentionNewListBean.ListBean.isFull: only "01" means full.
            return TextUtils.equals(fullsta, "01");
        }
    }
}
