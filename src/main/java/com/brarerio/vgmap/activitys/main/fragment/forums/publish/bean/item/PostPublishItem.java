/*
 * Base type for every row in the post editor list. Each subclass constructor sets viewType to one
 * of these constants, and that value decides the row layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item;

import java.io.Serializable;

public class PostPublishItem implements Serializable {
    //获取论坛的圈子
    public static final int SELECT_FORUMS = 4;
    //标题
    public static final int TITLE = 5;
    //文字描述
    public static final int CONTENT = 6;
    //图片视频
    public static final int IMAGE_VIDEO_DESC = 7;

    //显示的item类型，根据这个来决定具体复用哪种模板，以便区分item类型
    public int viewType;
}
