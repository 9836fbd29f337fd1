/*
 * Editor row holding the post title. Its constructor fixes viewType to TITLE.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item;

//标题内容的item
public class TitleItem extends PostPublishItem {
    public TitleItem() {
        this.viewType = PostPublishItem.TITLE;
    }
    //标题内容
    public String title;
}
