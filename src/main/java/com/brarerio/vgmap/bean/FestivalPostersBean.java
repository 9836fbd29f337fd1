/*
 * Extends BaseListBean with a list of festival poster templates. Each FesList carries the poster
 * texts with their size strings, picture urls, a postscale ratio and a set of two-character flag
 * strings. Its helper methods turn those flags into booleans. They tell whether a red marker is
 * shown and whether the title, subtitle, content, picture and time may be edited.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class FestivalPostersBean extends BaseListBean {

    public List<FesList> list;

    public static class FesList {
        /**
         * defautpic :
         * orgid : 8138d78282c7441ea19d75bca6f9f807
         * titlesize : 60
         * title : 10.14元旦节  这里是活动标题
         * createtime : 1539508108031
         * rbiid : 1
         * sectitlesize : 40
         * picflg : 01
         * type : 00
         * pictype : 00
         * sectitleflg : 01
         * sectitle : 测试测试这里是副标题  这里是副标题
         * fid : 12fcd16a69194940a9c90d78b903b4e9
         * postscale : 1
         * timeflg : 01
         * redsta : 00
         * contflg : 01
         * picurl : oss/compressbase64/20181014_072829.jpg
         * content : 我是海报上的正文内容1254588
         * contsize : 40
         * picsurl : oss/compress/20181014_072829.jpg
         */

        public String defautpic;
        public String orgid;
        /**
         * titlesize, sectitlesize and contsize are kept as strings, as in the sample values 60 and
         * 40, and must be parsed before being used as numbers.
         */
        public String titlesize;
        public String title;
        public String createtime;
        public int rbiid;
        public String sectitlesize;
        public String picflg;
        public String type;
        public String pictype;
        public String sectitleflg;
        public String sectitle;
        public String fid;
        public double postscale;
        public String timeflg;
        public String redsta;
        public String contflg;
        public String picurl;
        public String jsp;
        public String content;
        public String contsize;
        public String picsurl;
        /**
         * id : 22
         * topBarTitle : 测试请勿浏览
         */

        public int    id;
        public String topBarTitle;
        public String titleflg;
        public int    applycnt;

        /**
         * This check and each check below return true only for the exact string "01". A null, "00"
         * or any other value reads as false, so a missing flag turns the feature off.
         */
        public boolean hasRed() {
            return TextUtils.equals(redsta, "01");
        }

        public boolean titleCanEdit(){
            return TextUtils.equals(titleflg,"01");
        }

        public boolean contentCanEdit(){
            return TextUtils.equals(contflg,"01");
        }

        public boolean picCanEdit(){
            return TextUtils.equals(picflg,"01");
        }

        public boolean timeCanEdit(){
            return TextUtils.equals(timeflg,"01");
        }

        public boolean subtitleEdit(){
            return TextUtils.equals(sectitleflg,"01");
        }
    }
}
