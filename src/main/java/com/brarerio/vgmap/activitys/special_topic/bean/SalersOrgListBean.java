/*
 * One page of organisations. Each InfoBean holds an organisation's name, address, logo and a set
 * of integer level scores. Its two helpers read the verification and visibility codes, and the
 * visibility code is compared with the SEE_CAN constant declared here.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class SalersOrgListBean extends BaseListBean {

    /**
     * Values of InfoBean.soflg; orgVisable compares against SEE_CAN.
     */
    public static final String SEE_CAN = "00";
    public static final String SEE_CANT = "01";

    public List<InfoBean> list;

    /**
     * Extends BaseResponseBean, so each entry also carries the base response fields alongside its
     * own.
     */
    public static class InfoBean extends BaseResponseBean {
        public String soflg;
        public int adlevellev;
        public String identificationtype;
        public int qualitylev;
        public int scalelev;
        public int brandlev;
        public int orgnum;
        public String rbilogo;
        public int remarklev;
        public int stumouthlev;
        public String rzlid;
        public int positionlev;
        public int setuptimelev;
        public String rbioname;
        public String orgid;
        public int arealev;
        public int rbiid;
        public String saleback;
        public int televellev;
        public String rbiaddress;
        public int environmentlev;
        public String rbiotype;

        /**
         * True only when identificationtype is "02".
         */
        public boolean isAddV() {
            return TextUtils.equals(identificationtype, "02");
        }
        /**
         * Only an exact SEE_CAN match counts as visible; null or any other code, SEE_CANT
         * included, gives false.
         */
        public boolean orgVisable() {
            return TextUtils.equals(soflg,SEE_CAN);
        }

    }
}
