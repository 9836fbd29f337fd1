/*
 * Holds a list response of teacher entries. Each entry mixes server fields with local editing
 * state. TeacherDetailModelImpl fills picurl and picsurl from highList and lowList before it saves
 * the entry.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class EditTeacherListBean extends BaseListBean {
    public List<ListBean> list;

    public static class ListBean {
        public String introduction;
        public String position;
        public String certificate;
        public int rteaid;
        public String picurl;
        public String video;
        public String logosurl;
        public String rbilogosurl;
        public String tecphone;
        public String name;
        public String type;
        public String picsurl;
        public String rbiid;
        public String picviddesc;
        public List<String> mImageList;

        public String highImagePath;
        public String lowImagePath;

        /**
         * highList and lowList are matched by position: the model overwrites the same index in
         * each list with an uploaded address and its companion address.
         */
        public List<String> highList;
        public List<String> lowList;

    }
}
