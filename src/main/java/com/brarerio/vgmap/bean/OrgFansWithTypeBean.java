/*
 * Plain holder for a page of user records with names, images, sex and type codes. age and rbiid
 * are ints, so a value that is never set leaves 0.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgFansWithTypeBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {

        public String cuid;
        public String rbioname;
        public int age;
        public String picurl;
        public String funtype;
        public String funsta;
        public String sex;
        public String uname;
        public int rbiid;
        public String picsurl;
        public String createtime;
    }
}
