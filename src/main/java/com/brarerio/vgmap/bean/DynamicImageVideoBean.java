/*
 * Response carrying one dynamic's media: a pair of picture url strings, a video url and its cover
 * image url.
 */
package com.brarerio.vgmap.bean;

public class DynamicImageVideoBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {

        public String dynpicurl;
        public String dynpicsurl;
        public String dynvideo;
        public String dynvideocover;
    }
}
