/*
 * Data holder for one page of recruit postings returned by the job-list request. list holds the
 * postings, and map holds the organisation's name and logo address.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class JobBean extends BaseListBean implements Serializable{

    public List<ListBean> list;
    public MapBean map;

    public static class ListBean implements Serializable{
        /**
         * "title":"标题",
         "descrip":"招聘描述",
         "education":"学历要求",
         "pushdate":"发布日期",
         "hremail":"hr邮箱",
         "wplace":"工作地点",
         "wyears":"工作年限",
         "ps":"福利待遇",
         "jobid":"工作id"
         */

        public String title;
        public String langskill;
        public String hremail;
        public String education;
        public String wplace;
        public String wyears;
        public String ps;
        public String descrip;
        public String pushdate;
        public String jobid;
        /**
         * RecruitListFragment overwrites orglogo and rbioname from its share data when a posting
         * is tapped.
         */
        public String orglogo;
        public String rbioname;
        public int rbiid;
    }

    /**
     * Organisation info sent with the list. The fragment copies it into its share data on each
     * first page.
     */
    public static class MapBean {
        public String rbioname;
        public String rbilogosurl;
    }
}
