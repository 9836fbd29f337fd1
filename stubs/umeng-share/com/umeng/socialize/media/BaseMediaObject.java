package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's media base: what is shared, with its thumbnail.
 */
public abstract class BaseMediaObject {

    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
