/*
 * One page of course items. Each ListBean holds the course text, media and author fields, plus a
 * type code that tells whether the item is video, image-text or image-link.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.List;

public class GoodCourseBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String rbioname;
        public String picurl;
        public String video;
        public String glid;
        public String type;
        public String content;
        public String videocover;
        public String picsurl;
        public String createtime;
        public String uid;
        public String uname;
        public String picJson;
        public int timelength;
        public String title;


        /**
         * The URL comes from parsing picJson through CommonUtil rather than from the picurl field.
         */
        public String getPicUrl() {
            return CommonUtil.getPicFromPicjson(picJson);
        }

        /**
         * The three type checks are mutually exclusive; a null or unrecognised type makes all of
         * them false.
         */
        public boolean isVideo() {
            return TextUtils.equals(type, "01");
        }

        public boolean isImageText() {
            return TextUtils.equals(type, "00");
        }

        public boolean isImageLink(){
            return TextUtils.equals(type, "02");
        }
    }
}
