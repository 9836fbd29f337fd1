/*
 * One editor list entry that is either a run of text or a picture/video block. The constructors
 * derive the list viewType from type so that the adapter picks the matching layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;

//json格式的item
public class ContentItem extends PostPublishItem {

    public static final String TEXT_CONTENT = "00";
    public static final String IMAGE = "01";//图片视频
    /**
     * This form sets neither type nor viewType. viewType stays 0, which matches none of the
     * PostPublishItem constants.
     */
    public ContentItem() {
    }
    //描述或者图片文字描述的类型;00:文字描述;01:图片视频
    public String type;
    //文字描述的文字内容
    public String content;
    //图片视频的文字描述,boolean
    public boolean isHasHint;
    //图片视频的文字描述
    public ImageVideoItem picInfo;

    /**
     * Only "00" maps to CONTENT. Every other type, null included, maps to IMAGE_VIDEO_DESC, while
     * isImageVideo is true only for "01".
     */
    public ContentItem(String type) {
        this.type = type;
        this.viewType = TextUtils.equals(type,TEXT_CONTENT) ? PostPublishItem.CONTENT : PostPublishItem.IMAGE_VIDEO_DESC;
    }

    public ContentItem(String type,ImageVideoItem item) {
        this.type = type;
        this.picInfo = item;
        this.viewType = TextUtils.equals(type,TEXT_CONTENT) ? PostPublishItem.CONTENT : PostPublishItem.IMAGE_VIDEO_DESC;
    }

    public ContentItem(String type,boolean isHasHint) {
        this.type = type;
        this.isHasHint = isHasHint;
        this.viewType = TextUtils.equals(type,TEXT_CONTENT) ? PostPublishItem.CONTENT : PostPublishItem.IMAGE_VIDEO_DESC;
    }

    public boolean isTextContent(){
        return TextUtils.equals(type,TEXT_CONTENT);
    }

    public boolean isImageVideo(){
        return TextUtils.equals(type,IMAGE);
    }
}
