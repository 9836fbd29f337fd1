/*
 * Holds one page of a nearby-organisation response: two lists of the same entry type, adlist and
 * list, plus one sqMap record. It adds these fields to what BaseListBean provides and has no logic
 * of its own.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearbyListBean extends BaseListBean {

    public List<ListBean> adlist;
    public List<ListBean> list;
    public MapBean sqMap;

    /**
     * One entry type serves both adlist and list, so code that renders either list reads the same
     * fields.
     */
    public static class ListBean {

        public String orgid;
        public String rbilogo;
        public String rbiaddress;
        public String rbilogosurl;
        public String rbiotype;
        public String rbioname;
        public double juli;
        public int rbiid;
        public String identificationtype;
        public String followtype;
        public String rbicontphone;
        public String countNewCredit;//新增信用值

        public double scores;  //信用评分 归一化
        public String ismeOrg;
        public String rzlid;
        public int totallev;
        public int startlev;
        public int remarklev;
        public int calltotalcount;
        public int creditnum;
        public double distance;
        public String tocreditnum;
        public String testorg;
        public boolean recflg;

        public String lng1;
        public String lat1;
        public String lng2;
        public String lat2;


    }

    /**
     * Its juli is a String, while ListBean.juli is a double, so the two cannot be compared without
     * parsing.
     */
    public static class MapBean {

        public String area_name;
        public String id;
        public String lat;
        public String icity_named;
        public String province_name;
        public String name;
        public String juli;

    }

}
