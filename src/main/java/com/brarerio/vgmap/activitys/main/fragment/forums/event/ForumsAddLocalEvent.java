/*
 * Carries one forum content item as an event; the constructor stores it in a public, mutable
 * field.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.event;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;

public class ForumsAddLocalEvent {
    public ForumsAddLocalEvent(ForumsContentItem item) {
        this.item = item;
    }

    public ForumsContentItem item;
}
