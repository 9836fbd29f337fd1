/*
 * Immutable holder for one dialog row: an icon resource id, a main text and a secondary text.
 */
package com.brarerio.vgmap.vselected.data;

public class IconDialogData {

    private int iconId;

    private String itemContent;

    private String subItemContent;

    public IconDialogData(int iconId, String itemContent, String subItemContent) {
        this.iconId = iconId;
        this.itemContent = itemContent;
        // A null subtitle becomes an empty string, so getSubItemContent never returns null.
        this.subItemContent = subItemContent == null ? "" : subItemContent;
    }

    public int getIconId() {
        return iconId;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getSubItemContent() {
        return subItemContent;
    }
}
