/*
 * Plain data for one forum tab: a type code, a display name, and whether it is currently selected.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter;

public class ForumsTabItem {
    public boolean isSelected;
    public int type;
    public String name;

    public ForumsTabItem(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
