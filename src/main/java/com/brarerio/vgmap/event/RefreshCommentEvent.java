/*
 * isDelete stays false unless it is set through the one-argument constructor.
 */
package com.brarerio.vgmap.event;

//刷新评论页面
public class RefreshCommentEvent {
    public boolean isDelete;

    public RefreshCommentEvent(){

    }

    public RefreshCommentEvent(boolean isDelete){
        this.isDelete = isDelete;
    }
}
