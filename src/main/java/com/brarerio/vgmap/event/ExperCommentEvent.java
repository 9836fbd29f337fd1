/*
 * Carries no data; receivers match it by type and nothing else.
 */
package com.brarerio.vgmap.event;

//发布的评论,关闭更多的框
public class ExperCommentEvent {

    public ExperCommentEvent(){

    }
}
