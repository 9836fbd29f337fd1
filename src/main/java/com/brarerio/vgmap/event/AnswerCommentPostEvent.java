/*
 * Empty marker event; with no fields, receivers can act only on its type.
 */
package com.brarerio.vgmap.event;

//评论问题
public class AnswerCommentPostEvent {

    public AnswerCommentPostEvent(){}
}
