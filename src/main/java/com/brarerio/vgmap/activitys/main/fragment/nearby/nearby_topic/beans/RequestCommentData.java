/*
 * Plain holder for the ids and type codes of a comment or reply request. It keeps defaultTouid and
 * defaultComtype beside the current touid and comtype, and all of its fields start null.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

public class RequestCommentData {
    public String commentId;
    public String dynamicId;
    public String comtype;//评论类型 00：对动态评论 01：对评论回复
    public String touid;//如果是对评论回复，则不能为空，记录评论的id
    public String defaultTouid;//默认接受评论的uid
    public String toppingReplyId;
    public String defaultComtype;//默认回复类型
}
