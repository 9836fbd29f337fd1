/*
 * Paged list of the user's comments and the organizations' replies. Values are read only through
 * getters: the fields are private and have no setters, so code reading the bean cannot change
 * them.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 我的评论及机构的回复
 */
public class CommentReplyBean extends BaseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each item pairs one comment with its reply: the organization's name and logo, the comment
     * text, and the reply's text, time, status and deletion flag.
     */
    public static class ListBean {
        private String rbioname;
        private String rbilogosurl;
        private String commcontent;
        private String replycontent;
        private String replytime;
        /**
         * replystatus and replydelflg are raw strings; no helper here interprets them.
         */
        private String replystatus;
        private String replydelflg;

        public String getRbioname() {
            return rbioname;
        }

        public String getRbilogosurl() {
            return rbilogosurl;
        }

        public String getCommcontent() {
            return commcontent;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public String getReplytime() {
            return replytime;
        }

        public String getReplystatus() {
            return replystatus;
        }

        public String getReplydelflg() {
            return replydelflg;
        }
    }
}
