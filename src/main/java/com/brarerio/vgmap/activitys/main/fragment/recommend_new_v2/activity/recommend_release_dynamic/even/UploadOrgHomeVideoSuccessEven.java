/*
 * Reports a finished video upload in the circle-home flow. uniqueCreateTime locates the entry,
 * rbiid and dyid identify the post, and netWorkVideoCover gives the online cover URL.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

public class UploadOrgHomeVideoSuccessEven {
    public String uniqueCreateTime;
    public int rbiid;
    public String dyid;
    public String netWorkVideoCover;
    public UploadOrgHomeVideoSuccessEven(String uniqueCreateTime, int rbiid, String dyid, String netWorkVideoCover) {
        this.uniqueCreateTime = uniqueCreateTime;
        this.rbiid = rbiid;
        this.dyid = dyid;
        this.netWorkVideoCover = netWorkVideoCover;
    }
}
