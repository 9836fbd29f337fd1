/*
 * Event holding a post id and uniqueCreateTime. The four-argument constructor also fills in the
 * picture and content JSON strings, which stay null when the two-argument constructor is used.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.event;

public class ForumsPublishSuccessEvent {
    public ForumsPublishSuccessEvent(String postid, String uniqueCreateTime) {
        this.postid = postid;
        this.uniqueCreateTime = uniqueCreateTime;
    }

    //带图片和内容的发布成功事件
    public ForumsPublishSuccessEvent(String postid, String picJson, String postContentJson, String uniqueCreateTime) {
        this.postid = postid;
        this.uniqueCreateTime = uniqueCreateTime;
        this.postContentJson = postContentJson;
        this.picJson = picJson;
    }

    public String postid;
    public String uniqueCreateTime;
    public String postContentJson;
    public String picJson;
}
