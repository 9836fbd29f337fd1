/*
 * Holds one page of an experience's comments as parsed from a list response, with paging data
 * coming from BaseListBean. Each top-level comment carries its author, text, image links, time and
 * reply count, plus a nested list of replies that also name the user replied to.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class ExperComBean extends BaseListBean implements Serializable {

    public List<ListBean> list;

    /**
     * The nested types implement Serializable too, because serializing the outer bean walks into
     * list and toComlist and would fail on any element that is not serializable.
     */
    public static class ListBean implements Serializable{

        public String coid;
        public String createtime;
        public String comuname;
        public String compicurl;
        public String uid;
        public String compicsurl;
        public String comcontent;
        public int commentCount;
        public List<ToComlistBean> toComlist;

        public static class ToComlistBean implements Serializable{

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
}
