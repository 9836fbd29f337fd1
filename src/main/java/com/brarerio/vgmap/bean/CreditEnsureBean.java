/*
 * Extends BaseListBean and adds a list of organisation entries. Each ListBean holds string ids,
 * names, logo paths and status flags as strings, with rbiid, remarklev and distance as ints. The
 * fields are public and carry no logic, so callers read and write them directly.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class CreditEnsureBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String orgid;
        public int rbiid;
        public String rbioname;
        public String msg;
        public String uname;
        public String createname;
        public String rbilogo;
        public String ismeOrg;
        public String createuid;
        public String delflg;
        public String testorg;
        public String rbiotype;
        public String rbilogosurl;
        public String toorgid;
        public String mutualstatus;
        public int    remarklev;
        public String concerncount;
        public int    distance;
        public String createtime;
    }
}
