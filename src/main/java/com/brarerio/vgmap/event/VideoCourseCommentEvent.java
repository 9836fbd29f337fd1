/*
 * Carries no data; its class alone tells a receiver what happened.
 */
package com.brarerio.vgmap.event;

public class VideoCourseCommentEvent {

    public VideoCourseCommentEvent(){}
}
