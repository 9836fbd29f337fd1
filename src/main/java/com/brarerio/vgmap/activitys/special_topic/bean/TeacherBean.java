/*
 * One page of tutors, each ListBean holding plain profile strings with no logic.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class TeacherBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String introduction;
        public String signature;
        public String rbiid;
        public String rteaid;
        public String rbioname;
        public String tname;
        public String logourl;
        public String rbilogosurl;
        public String subjects;
    }
}
