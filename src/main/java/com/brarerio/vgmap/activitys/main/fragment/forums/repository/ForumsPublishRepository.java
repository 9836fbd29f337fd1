/*
 * Eagerly created process-wide singleton that passes a single ForumsContentItem between callers
 * that share getInstance. Storing replaces any earlier item, reading returns the current item or
 * null, and reset clears it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.repository;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;

public class ForumsPublishRepository {

    private static final ForumsPublishRepository instance = new ForumsPublishRepository();

    public static ForumsPublishRepository getInstance() {
        return instance;
    }

    /**
     * Holds at most one item. It is null until addForumsItem is called and again after
     * resetForumsItem.
     */
    private ForumsContentItem forumsContentItem;

    public void addForumsItem(ForumsContentItem itemContent){
        forumsContentItem = itemContent;
    }

    public ForumsContentItem getForumsItem(){
      return forumsContentItem;
    }

    /**
     * 重置已保存的条目
     */
    public void resetForumsItem(){
        forumsContentItem = null;
    }
}
