package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

/**
 * My mini-programs: one row per mini-program with its main organisation, validity and the counters
 * of the console (visitors, orders, reservations, managers); the reb* counters are the new ones.
 */
public class SmallAppListBean extends BaseResponseBean {

    public List<ListBean> list;

    /**
     * BranceOrgsActivity gets one of these as JSON in its org_brancechange extra and reads appid,
     * orgid and cate, so renaming those fields breaks that hand-over.
     */
    public static class ListBean {
        public String appid;
        public String name;
        /**
         * "S03" is the only value code checks; BranceOrgsActivity passes it to the adapter through
         * setCompany.
         */
        public String cate;          //S03 找学生小程序
        public String orgid;
        public String orgids;        //分支机构id，逗号分隔
        public String rbioname;
        public String rbiaddress;
        public String rbilogo;
        public String rbilogosurl;
        public String failuretime;   //有效期
        public String readstatus;
        /**
         * The counters are int, so any counter missing from the reply reads as 0, not null.
         */
        public int orgcnt;           //机构数
        public int viscnt;           //访问人数
        public int visnum;           //访问次数
        public int admcnt;           //管理员数
        public int recnt;            //待回复预约数
        public int billcnt;          //付费订单数
        public int ccsum;            //课程付费数
        public int curcnt;           //付费课程数
        public int recurcnt;         //待排课数
        public int comcnt;           //已购商品数
        public int rebviscnt;
        public int rebrecnt;
        public int rebbillcnt;
        public int rebccsum;
        public int rebcurcnt;
        public int rebrecurcnt;
        public int rebcomcnt;
    }
}
