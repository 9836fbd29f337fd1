/*
 * Holds a page of marker rows in two lists, list and orgList, which share one wide row type with
 * helpers that test string codes. The class-level check scans only list, and reports whether every
 * row in it has testorg "01".
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class MarkerListBean extends BaseListBean {


    public List<ListBean> list;


    /**
     * Uses the same row type as list, but isOnlyHasTestOrg does not read it.
     */
    public List<ListBean> orgList;



    public static class ListBean {



        /**
         * 横板活动/竖板活动/广告/官网
         * */
        public String advertising;

        /**
         * 进驻/签到     00表示进驻
         * */
        public String chancetype;

        public double distance;

        /**
         * distance is numeric and juli is a string; they are separate fields and nothing here
         * converts one into the other.
         */
        public String juli;

        public String identificationtype;
        public int citcnt;

        public String advertisingtype;

        public String ridchildren;

        public String createtime;
        public String edittime;

        public int adconcnt;
        public String qrtype;

        public String rbilogo;
        public String qrcode;

        public String testorg;


        public String  rbigps;//JSONgps
        public String  firstrechasta;//重复扫码 排名往下排 01 是
        public String waitstatus;//待审核

        //***************************************************我的机构列表  特有字段******************************************/
        public String mystatus;
        public boolean isSelectflag;
        public String rbilogosurl;
        public String phone;
        public String commentcnt;//机构评论数
        public String picsurl;
        public String picurl;
        public String rbiaddress;
        public String readnum;
        public String flashflg;//是否 闪烁
        public String orgid;
        public String showsta;
        public String ishidden;//是否隐藏
        public String rbipicsurl;//申请入驻 原公司头像
        public String rbipicurl;
        public String rbioname;
        public String temporary;
        public String closedown;
        public String oname;
        public String rbiphone;
        public String trashdelflg;
        public String creditlist;
        public int rbicompletion;//机构完整度（百分比）
        public int rbiid;
        public String rbicontphone;
        public int calltotalcount;//总沟通量
        public String callunlookcount;//未读沟通量

        public String address;
        public int age;
        public String sex;
        public String cate;
        public String uid;
        public String uname;
        public String rbiprovince;
        public String rbicity;
        public String rbidistrict;
        public String rbiotype;
        public String rbiostatus;
        public int remarklev;
        public int creditnum;
        public String followflg;//是否收藏
        public String followtype;//关注分类 01收藏02跟踪
        public String vistype;
        public String contype;//联系人类型
        public String sharenum;
        public int sharefesnum;
        public String useport;
        public int unioncnt;
        public int concerncount;
        public int concernunlookcount;
        public int wmunlookcount;

        /**
         * 是否我的机构
         */
        public String ismeOrg;//00是我的机构
        public String cstatus;

        /**
         * isCheck, selectflg and isSelectflag are separate booleans that all start false; nothing
         * here keeps them in step.
         */
        public boolean isCheck;

        public boolean selectflg;


        public String mktypename;
        public int intcnt;
        public int workmatecount;//同事提醒 未读数

        public int procnt;//点评数
        public int rviscnt;//拜访数

        public int visitornum;//来访数
        public int orgmsgcnt;   //绑定信息
        public int natcnt; //动态数

        public int  lognum;
        public String newcomcount;


        /**
         * 是否认证
         * */
        public boolean isAddV(){
            // True only for identificationtype "02"; null or any other code returns false.
            return TextUtils.equals("02",identificationtype);
        }

        public boolean needQrcode(){
            // True only when qrtype is exactly "00"; null gives false.
            return TextUtils.equals("00", qrtype);
        }
        public boolean isAttend() {
            // Reads followflg only, not followtype; null or any value other than "01" gives false.
            return  TextUtils.equals("01", followflg);
        }
    }
    //判段是否只有试操作机构
    public boolean isOnlyHasTestOrg(){
        // Starts false so that a null or empty list reports false rather than true.
        boolean isOnlyTest = false;
        if(list != null && list.size() != 0){
            for(int i = 0; i < list.size(); i++){
                // Each pass overwrites the flag with the current row's result; a null testorg does
                // not match "01", so it counts as a non-test row.
                isOnlyTest = TextUtils.equals(list.get(i).testorg,"01");
                // Stops at the first row whose testorg is not "01" and returns false; otherwise
                // the last row's true stands. For example, ["01","01"] gives true, while
                // ["01","00","01"] stops at the second row and gives false.
                if(!isOnlyTest){
                    break;
                }
            }
        }
        return isOnlyTest;
    }

}
