/*
 * Holds one static boolean shared by the whole process, false until some code assigns it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.event;

/**
 * 是否正在发布
 */

public class PublishingStatus {

    public static boolean isPublishing;
}
