/*
 * A single organization reply to a comment, read only through getters; coid is numeric.
 */
package com.brarerio.vgmap.bean;

/**
 * 机构对评论的回复
 */
public class OrgCommentReplyBean {

    private int coid;
    private String content;
    private String createtime;

    public int getCoid() {
        return coid;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
