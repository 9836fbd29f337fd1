/*
 * Editor row for choosing the circle to post in. Its constructor fixes viewType to SELECT_FORUMS,
 * and the fields hold the chosen circle.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item;

//选择圈子内容的item
public class SelectForumsItem extends PostPublishItem {

    public SelectForumsItem() {
        this.viewType = PostPublishItem.SELECT_FORUMS;
    }

    //圈子名称
    public String forumsName;
    //圈子ID
    public String forumsId;
    //圈子所属地区ID
    public String areaId;
}
