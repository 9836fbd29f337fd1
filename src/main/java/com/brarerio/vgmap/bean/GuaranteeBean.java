/*
 * Extends BaseListBean with a list of guarantee entries. Each entry pairs one organisation's ids,
 * name, logo and type with a second set of my-prefixed ids and name, plus the status strings
 * eacsta and cresta.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class GuaranteeBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * orgid : 306
         * rbioname : 美国教育机构
         * msg : 新增担保
         * uname : abc
         * rbilogo : false
         * createtime : 2018-03-28 18:29
         * eacsta : 00
         * myrbioname : 阿斯达多
         * cresta : 00
         * rbiotype : 06
         * rbilogosurl : oss/compress/20180328_174634.jpg
         * myrbiid : 229
         * myorgid : 294
         * rbiid : 46
         * distance : -1
         */

        public String          orgid;
        public String rbioname;
        public String msg;
        public String uname;
        public String rbilogo;
        public String createtime;
        public String eacsta;
        public String myrbioname;
        public String cresta;
        public String rbiotype;
        public String rbilogosurl;
        public int    myrbiid;
        public String myorgid;
        public int    rbiid;
        public String rbiaddress;

        /**
         * Stored as a double. The sample value of -1 shows that negative values can arrive, so
         * check the sign before treating this as a real distance.
         */
        public double  distance;
        public int concerncnt;
        public String identificationtype;

    }
}
