/*
 * Serializable media item with width, height, description, type, and its picture, compressed
 * picture, video and link urls.
 */
package com.brarerio.vgmap.bean;

import java.io.Serializable;

public class ForumsPublishPicJson implements Serializable{
    public String desc;
    public int          height;
    public String linkUrl;
    public String picCompressUrl;
    public String picUrl;
    public String type;
    public String    videoUrl;
    public int          width;
}
