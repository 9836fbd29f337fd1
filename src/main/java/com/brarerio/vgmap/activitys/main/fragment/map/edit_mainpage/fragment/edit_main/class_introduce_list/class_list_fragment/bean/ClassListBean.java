/*
 * Holds a page of organisation courses as a list of ListBean items, each carrying the course's
 * response fields plus the image paths and lists kept locally for that course.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 机构课程列表
 */

public class ClassListBean extends BaseListBean{


    public List<ListBean> list;


    public static class ListBean{

        public String name;
        public String introduction;
        public String orgid;
        public String cid;
        public String logourl;
        public String logosurl;
        public String picurl;
        public String picsurl;
        public String video;
        public String price;
        public String duration;
        public String difficulty;
        public String createtime;
        public String createuid;
        public String delflg;
        /**
         * ClassListViewHolder reads this as a JSON string array and shows its first entry when
         * introduction is empty.
         */
        public String picviddesc;
        public int rbiid;
        public int sort;

        public String lowImagePath;   //本地生成的小图保存地址
        public List<String> lowList;  //保存准备上传的小图地址
        public String highImagePath; //本地生成的大图保存的地址
        public List<String> highList; //保存准备上传的大图地址
        public List<String> mImageList;//完成的网络图片list
    }
}
