/*
 * Holds a paged list of chain organization entries, where each InfoBean carries one organization's
 * display fields plus string codes turned into booleans. isChainOrg is true only when chasta is
 * exactly "01", and isTest only when testorg is exactly "01". isChoosed and isLocalItem are plain
 * booleans that default to false and have no server code behind them.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialChainBean extends BaseListBean{

    /**
     * IS_CHAIN and IS_TEST hold the same code but are compared against different fields, chasta
     * and testorg.
     */
    public static final String IS_CHAIN = "01";;
    public static final String IS_TEST = "01";
    public List<InfoBean> list;
    public List<InfoBean> alllist;


    public static class InfoBean{

        public boolean isChoosed;
        public int rbiid;
        public String rbioname;
        public String rbiaddress;
        public String rbicity;
        public String rbidistrict;
        public String rbilogo;
        public String orgid;
        public String rbilogosurl;
        public String salephone;
        public String chasta;
        public int remarklev;
        public int chaincnt;
        public String saleuname;
        public String contractphone;
        public String contractname;

        public String testorg;

        public boolean isChainOrg(){
            return TextUtils.equals(chasta,IS_CHAIN);
        }

        public boolean isTest(){
            // A null or empty testorg gives false, as does any value other than "01".
            return !TextUtils.isEmpty(testorg) && TextUtils.equals(testorg,IS_TEST);
        }

        public boolean isLocalItem;

    }
}
