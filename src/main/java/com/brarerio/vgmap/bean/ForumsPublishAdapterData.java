/*
 * One item in a forum publishing adapter, holding image, video or link urls with a description.
 * adapterType takes one of the ADAPTER_ constants 1, 2 or 3, and isDefault is a separate marker.
 * canClick starts true under every constructor.
 */
package com.brarerio.vgmap.bean;

public class ForumsPublishAdapterData {

    public String       imageUrl;
    public String       imagesUrl;
    public String       videoUrl;
    public String       linkUrl;
    public String       desc;
    public int          adapterType;
    public boolean      isDefault;
    public static final int ADAPTER_IMAGE = 1;
    public static final int ADAPTER_VIDEO = 2;
    public static final int ADAPTER_LINK  = 3;
    public boolean      canClick          = true;


    public ForumsPublishAdapterData(String imageUrl, String imagesUrl, String videoUrl, String desc, String linkUrl, int adapterType, boolean isDefault) {
        this.imageUrl = imageUrl;
        this.imagesUrl = imagesUrl;
        this.videoUrl = videoUrl;
        this.linkUrl = linkUrl;
        this.desc = desc;
        this.adapterType = adapterType;
        this.isDefault = isDefault;
    }

    /**
     * Leaves adapterType at 0, which matches none of the ADAPTER_ constants, so the item has no
     * type until adapterType is set.
     */
    public ForumsPublishAdapterData(String imageUrl, String imagesUrl, String videoUrl, String desc, String linkUrl,
                                    boolean isDefault) {
        this.imageUrl = imageUrl;
        this.imagesUrl = imagesUrl;
        this.videoUrl = videoUrl;
        this.linkUrl = linkUrl;
        this.desc = desc;
        this.isDefault = isDefault;
    }

    /**
     * Sets only isDefault; every url and desc stay null, adapterType is 0 and canClick stays true.
     */
    public ForumsPublishAdapterData(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
