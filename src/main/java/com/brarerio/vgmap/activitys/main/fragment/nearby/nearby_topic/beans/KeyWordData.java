/*
 * Mutable holder for the current keyword, starting as an empty string rather than null.
 * TopicViewHolder shares one instance for its title highlighting.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

public class KeyWordData {
    public String keyWord = "";
}
