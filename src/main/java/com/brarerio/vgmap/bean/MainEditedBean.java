/*
 * Holds one detail record with contact, location, introduction and counter fields, plus two
 * helpers that test string codes. Both helpers use TextUtils.equals, so a null code gives false
 * instead of throwing. Many fields come in pairs with and without an rbi prefix, such as city and
 * rbicity or wechat and rbiwechat. Nothing here keeps the two fields of a pair in sync, so callers
 * must choose which one to read.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class MainEditedBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {
        public String orgid;
        public int rbiid;//机构ID

        public String rbioname;//机构名
        public String rbiotype;//机构类型

        public String rbiaddress;//地址
        public String mainsta;
        public String qqid;
        public String slogan;
        public String city;
        public String address;
        public String rbicity;
        public String contphone;
        public String gps;
        public String province;
        public String cate;
        public String wechatPath;
        public String wechat;

        public String updateuid;

        public String wsid;
        public String rbiprovince;

        public String rbilogo;
        public String updatetime;
        public String identificationtype;

        public String district;
        public String rbidistrict;
        public String rbiwechat;
        public String rbigps;

        public String rbicontphone;
        public String updateuname;
        public String mysta;
        public String appid;
        public String rbilogosurl;
        public int remarklev;
        public String rbiqqid;
        public String rbiwsid;


        /**
         * Stored exactly as received; it is not computed here from the counters below.
         */
        public int redpoint;//总红点数
        public int dyncnt;//动态数
        public int callnum;
        public int coucnt;//课程数
        public int newcnt;//最新动态数
        public int stucnt;//学生数
        public int creditnum;
        public int teacnt;//老师数
        public int allorgcnt;// 全部 机构数量
        public int lsorgcnt;// 未入住 机构数量


        public String rbiintroduction; //机构介绍

        public String rbiintroductionpicurl; //机构介绍-图片json

        public String rbiintroductionpicurldesc;//机构介绍-图片描述

        public String rbiintroductionvideo; //图片视频路径

        public int goodscnt;//创投

        public boolean isMyOrg() {
            // True only when mysta is "00". MyEntryDetailTopInfoBean's isMyOrg checks "01"
            // instead, so the two flags cannot be used in place of each other.
            return TextUtils.equals("00",mysta);
        }

        public boolean isCompany() {
            // True only when cate is exactly "S03"; a null cate gives false.
            return TextUtils.equals("S03",cate);
        }
    }
}
