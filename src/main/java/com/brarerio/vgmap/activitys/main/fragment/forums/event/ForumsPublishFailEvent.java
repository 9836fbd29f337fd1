/*
 * Holds one uniqueCreateTime string, set by the constructor, as a failed-publish event.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.event;

public class ForumsPublishFailEvent {

    public String uniqueCreateTime;

    public ForumsPublishFailEvent(String uniqueCreateTime) {
        this.uniqueCreateTime = uniqueCreateTime;
    }

}
