package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * Page of reservations (courses waiting to be arranged): who asked, for what, and whether the
 * organisation has read it.
 */
public class SmallAppWaitBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String reid;
        public String recourid;
        public String courname;
        public String nickname;
        public String uname;
        public String picurl;
        public String sex;
        public String age;
        public String rphone;
        public String rbioname;
        public String leavemessage;
        public String createtime;
        public String readstatus;     //00 未读 01 已读

        /**
         * True only for exactly "00". A null status or any other value counts as read.
         */
        public boolean isRed() {
            return TextUtils.equals(readstatus, "00");
        }
    }
}
