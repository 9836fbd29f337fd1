/*
 * Holds one page of organization rows for the ranking screen, plus the codes that screen sends
 * with each list request. The SORT_BY_ constants "01" to "04" are the order codes set by the sort
 * dialog's four rows. SCREEN_ALLORG and SCREEN_NO are the two score-filter values chosen from the
 * filter popup. Each OrgInfo helper compares one string field with a code by exact match, so null
 * gives false.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialOrgBean extends BaseListBean {

    /**
     * The value sent as scoreflg when the popup's all-organizations row is picked; SCREEN_NO is
     * sent for the unscored row.
     */
    public static final String SCREEN_ALLORG = "";
    public static final String SCREEN_NO = "02";
    /**
     * Private codes, each read only by one OrgInfo helper below.
     */
    private static final String HAS_ADDGRADE = "01";
    public static final String SORT_BY_LOGINTIME = "04";
    public static final String SORT_BY_UPDATETIME = "03";
    public static final String SORT_BY_GRADETIME = "02";
    public static final String SORT_BY_STAR = "01";
    private static final String IS_HIDDEN = "01";
    private static final String RZ_TYUE = "01";

    /**
     * rbiid : 87143
     * rbioname : 测试机构
     * totallev : 45
     * rbiaddress: 北京市海淀区
     * rbicity: 北京市
     * creditnum:3
     * addhundred:1
     * startlev:4
     * levtime:2019年5月9日
     */
    public List<OrgInfo> list;


    public static class OrgInfo{

        public boolean isChoosed;
        public String orgid;
        public String rbioname;
        public double scores;
        public int totallev;
        public String rbiaddress;
        public String rbicontphone;
        public int rbiid;
        public String testorg;
        public String scoreflg;//分数是否有
        public int addhundred;//实时权重 > 100&&!=0 +1;
        public int remarklev;//权重不等于0  +1 再减去实时权重
        public int startlev;//跟星级相加
        public String rbilogo;
        public String rbilogosurl;
        public String levtime;
        public String identificationtype;//是否加V
        public String rzlid;
        public String rbiotype;
        public String soflg;//是否隐藏
        public String rzflg;//是否认证
        public String saleback;
        public int creditnum;
        /**
         * The sort screen flips this on each tap of a row's remark toggle and redraws that row; no
         * request is made.
         */
        public boolean showRemark;
        public String followtype;

        public int calltotalcount;

        public boolean isHidden(){
            return TextUtils.equals(soflg,IS_HIDDEN);
        }

        public boolean isAddVip(){
            // VIP is code "02" here, while the other flags in this class use "01".
            return TextUtils.equals(identificationtype, "02");
        }


        /**
         * True only when rzflg is exactly "01".
         */
        public boolean isAuthentica(){return TextUtils.equals(rzflg,RZ_TYUE);}

        public boolean isAddGrade(){
            return TextUtils.equals(scoreflg,HAS_ADDGRADE);
        }
        //用于本地item显示
        public boolean isLocalItem;
    }
}
