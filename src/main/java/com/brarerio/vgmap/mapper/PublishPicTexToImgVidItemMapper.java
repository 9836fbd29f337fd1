/*
 * Turns one forum picture/video JSON item into an ImageVideoItem by copying its type, video,
 * picture, compressed-picture and link URLs, size and description.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

/**
 * to {@link com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem}
 */
public class PublishPicTexToImgVidItemMapper implements Mapper<ForumsPublishPicJson,ImageVideoItem> {
    @Override
    public ImageVideoItem transform(ForumsPublishPicJson listBean) {
        // Values pass through unchecked, so a null source throws NullPointerException and empty
        // fields stay empty.
        ImageVideoItem imageVideoItemBean = new ImageVideoItem();

        imageVideoItemBean.type = listBean.type;
        imageVideoItemBean.videoUrl = listBean.videoUrl;
        imageVideoItemBean.picUrl = listBean.picUrl;
        imageVideoItemBean.picCompressUrl = listBean.picCompressUrl;
        imageVideoItemBean.linkUrl = listBean.linkUrl;
        // Width and height are copied as given, with no scaling.
        imageVideoItemBean.width= listBean.width;
        imageVideoItemBean.height= listBean.height;
        imageVideoItemBean.desc= listBean.desc;
        return imageVideoItemBean;
    }
}
