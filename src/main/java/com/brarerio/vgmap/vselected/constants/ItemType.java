/*
 * Integer codes for list item kinds: normal, or one of three add entries.
 */
package com.brarerio.vgmap.vselected.constants;

public @interface ItemType {

    /**
     * 普通条目
     */
    int NORMAL = 0;

    /**
     * "添加照片文本"条目
     */
    int ADD = 1;

    /**
     * "添加图片"条目
     */
    int ADD_IMAGE = 2;

    /**
     * "添加视频"条目
     */
    int ADD_VIDEO = 3;
}
