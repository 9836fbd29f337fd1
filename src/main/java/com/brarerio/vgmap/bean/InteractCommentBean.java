/*
 * Pairs a comment list with one detail record. Instead of declaring its own row and reply types,
 * it reuses the nested types from OrgInteractDetailBean, so any change to those types also changes
 * this structure.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class InteractCommentBean extends BaseResponseBean {

    public List<OrgInteractDetailBean.ListBean> list;

    public MapBean map;


    public static class MapBean {

        public String anosta;

        public String createtime;
        public String rbioname;
        public String rbiotype;
        public int rbiid;
        public String rbiprovince;
        public String rbidistrict;
        public String rbilogosurl;
        public String identificationtype;
        public String rbilogo;

        public String orgid;
        public String rbicity;
        /**
         * Replies use OrgInteractDetailBean's nested ReplyBean type, the same one used by that
         * bean's comment records.
         */
        public List<OrgInteractDetailBean.MapBean.CommentBean.ReplyBean> replys;
        public int id;
        public int intid;
        public String content;

    }
}
