/*
 * List payload extending BaseListBean whose list field holds the rows. Each ListBean row is a flat
 * set of public fields; studentnum is an int and the rest, activitynum, groupnum and money
 * included, are strings, so display code can set them as text without conversion.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class AssembleListBean extends BaseListBean {


    public List<ListBean> list;

    /**
     * Static, so rows can be created without an enclosing AssembleListBean instance.
     */
    public static class ListBean {

        public String delflg;
        public String updatetime;
        public int    studentnum;
        public String arid;
        public String name;
        public String oname;
        public String createtime;
        public String orgid;
        public String picurl;
        public String nickname;
        public String cancleflg;
        public String activitynum;
        public String title;
        public String groupstatus;
        public String hideflg;
        public String money;
        public String endtime;
        public String groupnum;
        public String gid;
    }
}
