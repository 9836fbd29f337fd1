/*
 * A stripped copy of ImageVideoItem for post content JSON. It keeps the type, remote addresses,
 * description and size, and drops the local paths.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.post_content_json;

//json格式的item
public class ImageVideoJsonItem {
    //图片类型:00-图片;01-视频;02-链接
    public String type;
    //图片地址
    public String picUrl;
    public String linkUrl;
    //压缩图地址
    public String picCompressUrl;
    //视频地址
    public String videoUrl;
    //文字描述
    public String desc;
    //图片或者视频的原始宽度
    public int width;
    //图片或者视频的原始高度
    public int height;
}
