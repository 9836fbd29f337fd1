/*
 * Holds a page of question entries, and each ListBean carries its own reply list and an isEndItem
 * flag.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OpenQuestionBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {

        public String comstatus;
        public String picsurl;
        public String uid;
        public int rbiid;
        public String createtime;
        public String likestatus;
        public String content;
        public String uname;
        /**
         * coid is an int here but a String in ReplyBean, so matching a reply to its entry needs a
         * conversion.
         */
        public int coid;
        public String picurl;
        public int likecount;
        public String rbioname;

        public boolean isEndItem;
        /**
         * Element type is the nested ReplyBean, which has no reply list of its own.
         */
        public List<ReplyBean> replyList;

        public static class ReplyBean {
            public String content;
            public String coid;
            public String createtime;
            public String tocoid;
            public String uname;
            public String picsurl;
            public String picurl;
        }
    }
}
