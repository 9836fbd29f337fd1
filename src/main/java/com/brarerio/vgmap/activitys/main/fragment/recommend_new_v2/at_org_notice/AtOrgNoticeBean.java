/*
 * Models one page of the notice response: a list of entries plus the paging fields inherited from
 * BaseListBean. It defines codes for content type (IMAGE, VIDEO, TEXT) and read state (UNREAD,
 * HASREAD) that the entries use.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class AtOrgNoticeBean extends BaseListBean {
    public static final String IMAGE = "00";
    public static final String VIDEO = "01";
    public static final String TEXT = "02";

    public static final int UNREAD = 1;//未读
    public static final int HASREAD = 2;//已读


    public List<ListBean> list;

    public static class ListBean {

        public String createtime;

        public String rbilogo;

        public String type;
        public String uname;
        public String picurl;
        public String videocover;
        public String rbioname;
        public String vflg;
        public String picsurl;
        public String uid;
        public int flg;//1 未读，2 已读
        public String content;
        public String dyid;
        public String orgid;
        public int rbiid;

        public boolean isUnRead() {
            // True only when flg is 1; 0, 2 or any other value counts as not unread.
            return flg == UNREAD;
        }

        public boolean isAddV() {
            // True only when vflg is exactly "01", "02", "03" or "04"; null, empty or any other
            // code gives false.
            return !TextUtils.isEmpty(vflg) && (TextUtils.equals(vflg, "01") ||
                    TextUtils.equals(vflg, "02") ||
                    TextUtils.equals(vflg, "03") ||
                    TextUtils.equals(vflg, "04"));
        }

    }
}
