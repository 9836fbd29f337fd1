/*
 * Plain data holders for a student showcase response: a list of entries, a single entry in map,
 * and review items. DetailBean is a separate holder with a narrower set of fields. Fields are
 * public and unvalidated. Several values that look numeric, such as sid, sort and birthday, are
 * Strings in ListBean, while rbiid, likenum and comnum are ints.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean;

import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class StudentListBean extends BaseListBean{


    public ListBean map;
    public List<ListBean> list;


    public List<StudentDetailAllReviewsItem> rbistucommentList;

    public static class ListBean{

        public String orgid;

        /**
         * The presenter appends this to its reorder list with + "", so a null sid is sent as
         * "null".
         */
        public String sid;
        public String highImagePath;
        public String lowImagePath;

        public List<String> highList;
        public List<String> lowList;

        public List<String> mImageList;
        //删除标志
        public String deflg;
        //图片
        public String picurl;
        //图片
        public String picsurl;
        //like

        public String likeflg;
        public String name;


        public int likenum;
        //评论数
        public int comnum;

        /**
         * sort is a String here but an int in DetailBean.
         */
        public String sort;

        public String logosurl;
        public String logourl;

        public String video;
        //学习时长
        public String duration;
        /**时间*/
        public String createtime;

        public String createuid;

        /**
         * The row holder parses the first four characters of this as the birth year.
         */
        public String birthday;

        public String sex;

        public String introduction;


        /**
         * This is an int, but the presenter's deleteStudent takes rbiid as a String, so callers
         * must pass it as text.
         */
        public int rbiid;

        public boolean isDefault;

        public String defaultName;

        public String imageIntroduce;

        public String picviddesc;
    }


    public static class DetailBean {
        public String name;
        /**点赞个数*/
        public int likenum;
        /**评论数*/
        public int comnum;

        /**
         * An int here, unlike the String sort in ListBean.
         */
        public int sort;

        public String logosurl;
        public String logourl;
        /**学习时长*/
        public String duration;
        /**时间*/
        public String createtime;
        /**详细介绍*/
        public String introduction;
        /**出生日期*/
        public String birthday;
        /**性别*/
        public String sex;
        public String sid;
        public String createuid;
        public String delflg;
        /**风采ID*/
        public int rbiid;

    }
}
