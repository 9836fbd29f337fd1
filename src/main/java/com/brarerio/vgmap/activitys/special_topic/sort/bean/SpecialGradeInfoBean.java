/*
 * Wraps one organization's detail in orgmap, a flat record with a double *lev score and a String
 * *flg code for each rating category. By the inline comments, 00 means not scored and 01 means
 * scored. The helper methods turn string codes into booleans by exact match: identificationtype
 * "02" for isAddVip, saleflg "01" for showComplete, soflg "01" for isHidden and scoreflg "01" for
 * hasGrade. Any other value, including null, gives false.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class SpecialGradeInfoBean extends BaseResponseBean {

    /**
     * SHOW_DIALOG and HAS_GRADE share "01", and NO_DIALOG and NOT_GRADE share "02", so the value
     * alone doesn't tell which pair a code came from.
     */
    public static final String SHOW_DIALOG = "01";
    public static final String HAS_GRADE = "01";
    public static final String NO_DIALOG = "02";
    public static final String NOT_GRADE = "02";

    /**
     * Private, so it is read only by isHidden below.
     */
    private static final String IS_HIDDEN = "01";//01已经隐藏 00 未隐藏

    public static final String IS_CLEAR = "01";
    public static final String NOT_CLEAR = "00";

    public InfoBean orgmap;

    public static class InfoBean {

        public String rbioname;
        public String rbiaddress;
        public int rbiid;
        public String saleflg;//00没有完善，01已完善
        public String saleback;
        public String chainid;//如果是连锁机构，则存在连锁机构ID
        public String soflg; //00未隐藏，01已隐藏
        public String scoreflg; //00参赛中，01参赛成功，02未参赛
        public String areaflg;
        public String rbiotype;
        public String rzlid;
        public double environmentlev;
        public String setuptimeflg;//00未打分，01已打分
        public double qualitylev;
        public String rbilogo;
        public double stumouthlev;
        public double adlevellev;
        public String identificationtype;//01普通，02VIP
        public String orgid;
        public String environmentflg;//00未打分，01已打分
        public String stumouthflg;
        public double positionlev;
        public String brandflg;
        public String adlevelflg;
        public String qualityflg;
        public double scalelev;
        public double arealev;
        public double brandlev;
        public String positionflg;
        public double televellev;
        public double setuptimelev;
        public String televelflg;
        public String scaleflg;
        public int orgnum;
        public int remarklev;

        public boolean isAddVip(){
            return TextUtils.equals(identificationtype, "02");
        }

        public boolean showComplete(){
            return TextUtils.equals(saleflg,"01");

        }

        public boolean isHidden(){
            return TextUtils.equals(soflg, IS_HIDDEN);
        }

        /**
         * Checks whatever string is passed, not a field of this bean, so a caller can test any
         * clear flag against "01".
         */
        public boolean isClear(String str){
            return TextUtils.equals(str,IS_CLEAR);
        }

        public boolean hasGrade(){
            // Of the three scoreflg states in the inline comment, only "01" returns true; "00" and
            // "02" both return false.
            return TextUtils.equals(scoreflg, HAS_GRADE);
        }
    }
}
