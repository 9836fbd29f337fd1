/*
 * Carries one dynamic post and its comment thread. The map field holds the post itself, list holds
 * the top-level comments, each with nested replies, and fivePics holds picture entries. isDelete
 * reads the post's delflg, getTag picks a display label for the poster, and canDelete reads each
 * comment's delType. Every class here implements Serializable, so the whole object graph can be
 * serialised only while each nested type keeps implementing it.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DynamicCommentBean extends BaseListBean implements Serializable {


    private static final String DELETE_FLG = "01";

    public MapBean map;
    public int dyncnt;
    public List<ListBean> list;
    public List<FivePicsBean> fivePics;

    /**
     * Throws NullPointerException when map is null. It returns true only when map.delflg is
     * exactly "01", so a null or any other value means not deleted.
     */
    public boolean isDelete() {
        return TextUtils.equals(map.delflg, DELETE_FLG);
    }

    public static class MapBean implements Serializable {

        public String uid;
        public String uname;
        public String orgid;
        public int rbiid;
        public String rbioname;
        public String inentity;
        public String rbilogosurl;
        public String rbilogo;
        public String type;
        public String dyid;
        public String createtime;
        public String createpicsurl;
        public String createuid;
        public String createname;
        public String identificationtype;
        public String picurl;
        public String picsurl;
        public String delflg;
        public String picdesc;
        public String content;
        public String video;
        public String videocover;
        public String sizeurl;
        public String viddesc;
        public int likcnt;
        public String liksta;
        public int comcnt;
        public int concerncnt;
        public String vlabel;
        public String intro;
        public String upicsurl;
        public String lid;
        public String vinformations;
        public String favsta;
        public ComMapBean comMap;
        public String mysta;
        public String vflg;

        /**
         * Returns the first usable source in priority order. First is vinformations, used only
         * when CommonUtil.isHasV accepts vflg. Next is intro, then up to three category names
         * built from lid, and otherwise a fixed fallback string.
         */
        public String getTag() {
            String tag;
            if (!TextUtils.isEmpty(vinformations) && CommonUtil.isHasV(vflg)) {
                tag = vinformations;
            } else if (!TextUtils.isEmpty(intro)) {
                tag = intro;
            } else if (!TextUtils.isEmpty(lid)) {

                tag = "";
                // lid is a comma-separated list of category ids, and each id is mapped through
                // CategoryUtil.getCategoryName. For lid "3,7,9,12" the loop joins the names for 3,
                // 7 and 9 with "、". It stops after index 2, and because the size is 4 it then
                // appends "...".
                List<String> listName = Arrays.asList(lid.split(","));
                for (int i = 0; i < listName.size(); i++) {
                    // A separator is added only when tag is already non-empty. If the first name
                    // looked up is empty, the next name gets no separator in front of it.
                    if (!TextUtils.isEmpty(tag)) {
                        tag += "、";
                    }
                    tag += CategoryUtil.getCategoryName(listName.get(i));
                    // Breaking at index 2 limits the label to three names, whatever the length of
                    // lid.
                    if (i >= 2) {
                        break;
                    }
                }
                if (listName.size() > 3) {
                    tag += "...";
                }
            } else {
                tag = "暂无个性签名";
            }

            return tag;
        }

        public static class ComMapBean implements Serializable{

            public String comcontent;
            public String comuname;
        }
    }

    public static class FivePicsBean implements Serializable{

        public String dyid;
        public String picurl;
        public String type;
    }

    public static class ListBean implements Serializable {

        public String content;
        public String createtime;
        public int likcnt;
        public String liksta;
        public String coid;
        public String dyid;
        public String orgsta;
        public String uid;
        public String uname;
        public String picurl;
        public String picsurl;
        public String cid;
        // 00 可以删除，01 不可以删除
        public String delType;
        public int repcnt;
        public List<RepListBean> repList;

        /**
         * Only the exact value "00" allows deletion; a null or any other delType returns false.
         */
        public boolean canDelete() {
            return TextUtils.equals(delType, "00");
        }

        public static class RepListBean implements Serializable {

            public String cid;
            public String coid;
            public String content;
            public String createtime;
            public String dyid;
            public String orgsta;
            public String repeduname;
            public String repuid;
            public String repuname;
        }
    }
}
