/*
 * Models one comment's detail response, with paging data from BaseListBean: map holds the
 * top-level comment and list holds its replies. Unlike ExperComBean, neither this class nor its
 * nested types implement Serializable.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ExperCommentDetailBean extends BaseListBean {

    public MapBean map;
    public List<ListBean> list;

    public static class MapBean {

        public String coid;
        public String createtime;
        public String comuname;
        public String compicurl;
        public String uid;
        public String compicsurl;
        public String comcontent;
    }

    /**
     * Has the same fields as ExperComBean.ListBean.ToComlistBean, but is declared separately.
     */
    public static class ListBean {

        public String coid;
        public String toUid;
        public String comuname;
        public String createtime;
        public String toLogo;
        public String uid;
        public String compicsurl;
        public String compicurl;
        public String content;
        public String toName;
        public String tosLogo;
    }
}
