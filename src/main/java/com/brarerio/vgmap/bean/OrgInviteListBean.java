/*
 * Holds a page of invite entries, each a flat record of user and organization fields and status
 * codes. All codes are kept as raw strings with no predicates, so callers must compare them
 * directly.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgInviteListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * myrid : 03
         * mystatus : 04/02/01
         * orgid : 123
         * showsta : 01/02
         * uid : 11
         * uname : name123
         * reddot : 01/00
         * ridchildren : 09，08，06...
         */

        public String myrid;
        public String mystatus;
        public String orgid;
        public String phone;
        public String rbioname;
        public String showsta;
        public String uid;
        public String uname;
        public String reddot;
        /**
         * OrgUser and OrgInfoBean test a field of this name against "08" and "09". Here no helper
         * wraps it, so callers must compare it themselves.
         */
        public String ridchildren;
        public String picurl;
        public String picsurl;
        public String createtime;
    }
}
