/*
 * Paged list of followed organizations. Each entry holds an organization's name, logo, type,
 * address, GPS text and distance, plus its rating, verification type and credit and call counts.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 关注的机构列表
 */
public class AttentionListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public int rbiid;
        public String rbioname;
        public String rbilogosurl;
        public String rbiotype;
        public String rbiaddress;
        public String rbigps;
        public double distance;
        public int remarklev;
        public String identificationtype;
        public int creditnum;
        public int calltotalcount;
    }
}
