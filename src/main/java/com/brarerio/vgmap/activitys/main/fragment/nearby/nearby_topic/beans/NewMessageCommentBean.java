/*
 * Response container for the new-message comment list, where each ListBean is one notification
 * entry. Every field, including id and createtime, is kept as a String. Status checks therefore
 * compare string codes such as redsta 00 or 01, and any numeric or time parsing is left to the
 * code that reads these entries.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NewMessageCommentBean extends BaseListBean {
    public List<ListBean> list;

    public static class ListBean {
        /**
         * type : 01
         * topicurl : （如果type是02，说明是话题，此字段放话题缩略url）
         * topicsurl : （如果type是02，说明是话题，此字段话题缩略congqiu）
         * redsta : 00（00已读，01未读）
         * content : 我的回复
         * id : 36
         * picsurl :
         * picurl : （如果type是02，说明是话题，此字段放话题原url）
         * createtime : 2017-06-30 15:24:09
         * tocontent :
         * uid :
         * todelflg : 01
         * toid :
         * uname :
         */
        public String type;
        public String topicurl;
        public String topicsurl;
        public String redsta;
        public String content;
        public String id;
        public String picsurl;
        public String picurl;
        public String createtime;
        public String tocontent;
        public String uid;
        public String todelflg;
        public String toid;
        public String uname;
    }
}
