/*
 * Holds one page of nearby entries, each with a numeric distance and two coordinate pairs kept as
 * strings.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class IndexNearbyListBean extends BaseListBean {


    public List<ListBean> list;

    public static class ListBean {
        /**
         * juli is a double, while the coordinates below are strings that nothing here parses.
         */
        public double juli;
        public String lat2;
        public int rbiid;
        public String rbioname;
        public String lat1;
        public String lng2;
        public String lng1;
        public String rbiotype;
    }
}
