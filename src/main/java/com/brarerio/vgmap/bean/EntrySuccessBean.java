/*
 * Response returned after an entry succeeds, grouping three parts. The activity field holds a
 * person's entry record with payment method, money and personal details. The billInfo field holds
 * the bill number and payment status. The news field holds the full record of the related item,
 * with its texts, prices, counters and flag strings. Only ActivityBean implements Serializable, so
 * it is the only part that can be serialised on its own.
 */
package com.brarerio.vgmap.bean;

import java.io.Serializable;

public class EntrySuccessBean extends BaseResponseBean {

    public ActivityBean activity;
    public BillBean billInfo;
    public NewsBean news;

    /**
     * Adding a field of a non-serializable type here would make serialising this part fail at
     * runtime.
     */
    public static class ActivityBean implements Serializable {

        public String activityfrom;
        public String paymethod;
        public String arid;
        /**
         * Carries the same arid and billno field names as BillBean.
         */
        public String billno;
        public String paytype;
        public String nid;
        public String delflg;
        public String phone;
        public String orgid;
        /**
         * money is a binary double, so sums drift; for example, 0.1 + 0.2 gives
         * 0.30000000000000004. Round before showing a total.
         */
        public double money;
        public String sex;
        public int age;
        public String name;
        public String createtime;
        public String updatetime;
    }

    public static class BillBean {

        public String arid;
        public String billno;
        public String paymenttype;
        public String tradplattype;
        public String paystatus;
        public int    billid;
    }

    public static class NewsBean {

        public String orgintrogaticstatic;
        public String registrationnotices;
        public String activityflg;
        public String downline;
        public String showpeople;
        public String groupprescription;
        public String bascisettings;
        public int    shmapnum;
        public String classplace;
        public int    shorgnum;
        public String suitablecrowd;
        public String nid;
        public String linkurl;
        public String classtime;
        public int    sharenum;
        public int    favcnt;
        public int    activitynum;
        public int    groupnum;
        public String templetflg;
        public String coursepicurls;
        public String coursepicdescribes;
        public String courseintro;
        public String courseintrojson;
        public int    evacnt;
        /**
         * money and orig are both doubles and carry the same rounding caveat as
         * ActivityBean.money.
         */
        public double money;
        public String orgid;
        public String pubsta;
        public String syllabus;
        public String background;
        public double orig;
        public String ctphone;
        public String htmltext;
        public String title;
        public String paymethod;
        public String url;
        public String teainfo;
        public String createtime;
        public int    pracnt;
        public String comefrom;
        public String summary;
        public String subtitle;
        public String updateuid;
        public String updatetime;
        public String endtime;
        public String showtype;
        public String delflg;
        public String starttime;
        public String picurl;
        public int    repcnt;
        public String picdescribe;
        public String linkman;
        public String topday;
        public int    hitcnt;
        public String msgflg;
        public String hideflg;
        public String fomaltype;
        public String editsta;
        public String ontop;
        public int    studentnum;
        public String msgphone;
        public String createuid;
        public String contentpicurl;
        public String shareurl;
        public String contentpicsurl;
        public String edittime;
        public String edituid;
    }
}
