/*
 * Holds one dialog list item: an int icon id, a main text and a secondary text, all fixed at
 * construction and read through getters.
 */
package com.brarerio.vgmap.bean;

public class IconDialogMultiSelectBean {

    private int iconId;
    private String itemContent;
    private String subItemContent;

    public IconDialogMultiSelectBean(int iconId,String itemContent,String subItemContent){
        this.iconId = iconId;
        this.itemContent = itemContent;
        // A null secondary text is stored as an empty string, so getSubItemContent never returns
        // null; itemContent is kept as given and may be null.
        this.subItemContent = subItemContent == null?"":subItemContent;
    }

    public int getIconId(){
        return iconId;
    }
    public String getItemContent(){
        return itemContent;
    }

    public String getSubItemContent() {
        return subItemContent;
    }
}
