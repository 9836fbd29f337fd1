/*
 * Holds a list of post content blocks. Each block is tagged with one of the three type constants
 * and carries text or picture info plus an int position.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class PostDetailJsonBean {
    public static final String IMAGE_TYPE = "00";
    public static final String VIDEO_TYPE = "01";
    public static final String LINK_TYPE = "02";


    public List<PostDetailContentBean> list;

    public static class PostDetailContentBean {
        /**
         * Compare against IMAGE_TYPE, VIDEO_TYPE or LINK_TYPE. Nothing here checks that the value
         * is one of them.
         */
        public String type;
        public String content;
        public PicVideoBeanForums picInfo;
        public int position;
    }


    /**
     * An empty subclass that reuses every field of ForumsPublishPicJson under a name specific to
     * this bean.
     */
    public static class PicVideoBeanForums extends ForumsPublishPicJson {

    }


}
