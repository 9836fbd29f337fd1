/*
 * Wraps a page of praise-message entries as a list of ListBean rows, each holding only strings,
 * with two string constants defined on the outer class.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NewMessagePraiseBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {

        public String picsurl;
        public String toid;
        public String picurl;
        public String tocontent;
        public String createtime;
        public String type;
        public String redsta;
        public String topicurl;
        public String topicsurl;
        public String uid;
        public String uname;
        public String todelflg;
    }

    /**
     * These are kept on the outer class, so callers refer to them as
     * NewMessagePraiseBean.IS_DELETE rather than through ListBean.
     */
    public static final String IS_DELETE = "01";
    public static final String NO_DELETE = "00";
}
