/*
 * Holds a page of user records linked to an organization, each with device, image and name fields
 * and no logic.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgPariseListBean extends BaseListBean {


    /**
     * list : [{"createtime":"2018-07-11 15:34","deviceid":"2","loosta":"00","picsurl":"2","picurl":"3","rbiid":2,
     * "rbilogo":"4","rbilogosurl":"5","rbioname":"6","uid":"7","uname":"8"}]
     */

    public List<ListBean> list;

    public static class ListBean {
        /**
         * createtime : 2018-07-11 15:34
         * deviceid : 2
         * loosta : 00
         * picsurl : 2
         * picurl : 3
         * rbiid : 2
         * rbilogo : 4
         * rbilogosurl : 5
         * rbioname : 6
         * uid : 7
         * uname : 8
         */

        public String createtime;
        public String deviceid;
        /**
         * loosta is a raw code (the sample shows "00"), and nothing in this class interprets it.
         */
        public String loosta;
        public String picsurl;
        public String picurl;
        /**
         * rbiid is the only int in the record. Every other field stays a string even when the
         * sample shows digits.
         */
        public int rbiid;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;
        public String uid;
        public String uname;
    }
}
