/*
 * Response shape for a single call detail: it adds one public map field to whatever
 * BaseResponseBean carries, and the nested class holds plain public strings plus three int
 * counters.
 */
package com.brarerio.vgmap.bean;

public class StudentCallDetailBean extends BaseResponseBean{

    public MapBean map;

    public static class MapBean {

        public String studentname;
        public String createuid;
        public String cphoto;
        public String favsta;
        public String rbioname;
        public String rbicontphone;
        public String liksta;
        public String cid;
        public String rbilogosurl;
        public String creatime;
        public String rbilogo;
        public String descrip;
        public String mysta;
        public String csphoto;
        public String orgid;
        public String picurl;
        public String picsurl;
        /**
         * The int counters read 0 until assigned, while the String fields stay null.
         */
        public int comcnt;
        public int rbiid;
        public int likcnt;
        public String rbiotype;
        public String rbiaddress;
    }
}
