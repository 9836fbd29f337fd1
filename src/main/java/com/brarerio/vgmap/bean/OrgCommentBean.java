/*
 * Holds a page of comments whose fields are private behind getters and setters. Each ListBean row
 * keeps reply data both as a replyList and as the flat replycoid, replycontent and replytime
 * fields, and the setters do not keep these in sync.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgCommentBean extends BaseListBean{


    /**
     * Private, so outside code reaches it only through getList and setList.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean. Returns
     * null when the list was never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying, and passing null clears the list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is private with a matching getter and setter pair, and the accessors do no
     * checks or conversion.
     */
    public static class ListBean {

        private int coid;
        private int rbiid;
        private String uname;
        private String uid;
        private String content;
        private String createtime;
        private List<OrgCommentReplyBean> replyList;
        private int replycoid;
        private String replycontent;
        private String replytime;
        private String picurl;
        private int likecount;
        private String picsurl;
        private String likestatus;
        private String comstatus;
        private String orgstatus;


        /**
         * Returns the same list object the row holds, or null when no replies were set.
         */
        public List<OrgCommentReplyBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<OrgCommentReplyBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * replycoid is an int and defaults to 0 when unset, so 0 cannot be told apart from a
         * missing reply id.
         */
        public int getReplycoid() {
            return replycoid;
        }

        public void setReplycoid(int replycoid) {
            this.replycoid = replycoid;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public String getReplytime() {
            return replytime;
        }

        public void setReplytime(String replytime) {
            this.replytime = replytime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * rbiid and coid are ints, and like replycoid, an unset value reads as 0.
         */
        public int getRbiid() {
            return rbiid;
        }

        public void setRbiid(int rbiid) {
            this.rbiid = rbiid;
        }


        public int getCoid() {
            return coid;
        }

        public void setCoid(int coid) {
            this.coid = coid;
        }

        /**
         * likecount is stored as given, and nothing here keeps it in step with likestatus.
         */
        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public void setPicsurl(String picsurl) {
            this.picsurl = picsurl;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getOrgstatus() {
            return orgstatus;
        }

        public void setOrgstatus(String orgstatus) {
            this.orgstatus = orgstatus;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLikestatus() {
            return likestatus;
        }

        public void setLikestatus(String likestatus) {
            this.likestatus = likestatus;
        }

        public String getComstatus() {
            return comstatus;
        }

        public void setComstatus(String comstatus) {
            this.comstatus = comstatus;
        }
    }
}
