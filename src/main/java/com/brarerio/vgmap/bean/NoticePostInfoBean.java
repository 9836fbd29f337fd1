/*
 * Extends BaseResponseBean rather than BaseListBean. It bundles one FesposdiyBean record, a list
 * of ListBean rows and one PosterBean, and all nested types are plain field holders.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class NoticePostInfoBean extends BaseResponseBean {

    public FesposdiyBean fesposdiy;
    public List<ListBean> list;
    /**
     * posterList holds a single PosterBean object, not a collection.
     */
    public PosterBean posterList;

    public static class FesposdiyBean {

        public String content;
        public String createtime;
        public String createuid;
        public String dateline;
        public String delflg;
        public int fpid;
        /**
         * picjson is kept as a raw string, so any structure inside it must be parsed by the
         * caller.
         */
        public String picjson;
        public String picsurl;
        public String picurl;
        public int rbiid;
        public String sectitle;
        public String tecinfo;
        public String tecname;
        public String title;
    }

    public static class PosterBean {

        public String postlogo;
        public String postlogoflg;
        public String postqrcode;
        public String postqrcodeflg;
    }

    public static class ListBean {

        public String oname;
        public String otype;
        public String posterlogoflg;
        public String posterqrcodeflg;
        public String rbiaddress;
        public String rbilogo;
        public String rbiotype;
        public String rbiphone;
        public String rbiqrcode;
    }
}
