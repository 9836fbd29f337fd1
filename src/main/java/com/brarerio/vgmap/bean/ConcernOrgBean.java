/*
 * Paged list of followed organizations for the lists named in the class comment. Each entry adds
 * credit and call counts, a status, flags and creator details to the basic organization fields.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 关注的机构列表（我的机构、我担保的、担保我的…）
 */
public class ConcernOrgBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public int rbiid;
        public String rbioname;
        public String rbilogosurl;
        public String rbiotype;
        public String rbiaddress;
        public int remarklev;
        public String identificationtype;
        public double distance;
        public String eacsta;
        public int creditnum;
        public int callnum;
        /**
         * flag and allocationtype are raw strings; no helper here reads them.
         */
        public String flag;
        public String allocationtype;
        public String crerbioname;
        public String createtime;
        /**
         * 本地使用：最后一项显示“查看更多”
         */
        public boolean moreflg;
    }
}
