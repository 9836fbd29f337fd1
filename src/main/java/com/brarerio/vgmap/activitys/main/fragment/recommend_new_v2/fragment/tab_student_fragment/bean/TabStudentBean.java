/*
 * Holds one page of the student list response: the inherited list fields plus entries that carry
 * profile, location and distance fields. Each entry has helpers that read its sex code.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class TabStudentBean extends BaseListBean {


    public List<ListBean> list;

    public static class ListBean {

        public String lid;
        public String uid;
        public String uname;
        public String district;
        public String picurl;
        public String picsurl;
        public String sex;
        public String birthday;
        public String age;
        public String centergps;
        public String province;
        public String city;
        public String rbioname;
        public String intro;
        public int distance;

        /**
         * Only the exact code "01" counts as a boy and only "02" as a girl; null, empty or any
         * other value makes both helpers return false.
         */
        public boolean isBoy() {
            return !TextUtils.isEmpty(sex) && TextUtils.equals(sex, "01");
        }
        public boolean isGirl() {
            return !TextUtils.isEmpty(sex) && TextUtils.equals(sex, "02");
        }
    }
}
