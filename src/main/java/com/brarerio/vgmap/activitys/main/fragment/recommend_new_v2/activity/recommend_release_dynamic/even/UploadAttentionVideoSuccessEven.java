/*
 * Reports a finished video upload. It carries the entry's uniqueCreateTime so the entry can be
 * located, together with the post's rbiid and dyid.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

public class UploadAttentionVideoSuccessEven {
    public String uniqueCreateTime;
    public int rbiid;
    public String dyid;
    public UploadAttentionVideoSuccessEven(String uniqueCreateTime, int rbiid, String dyid) {
        this.uniqueCreateTime = uniqueCreateTime;
        this.rbiid = rbiid;
        this.dyid = dyid;
    }

}
