package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.post_content_json;

//json格式的item
public class ContentJsonItem {
    //描述或者图片文字描述的类型;00:文字描述;01:图片视频
    public String type;
    //文字描述的文字内容
    public String content;
    //图片视频的文字描述
    public ImageVideoJsonItem picInfo;
}
