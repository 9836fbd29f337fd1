/*
 * Declares the configuration, start, save and activity-result entry points of the media picker
 * grid. The setters return VSelectedProxy so that configuration calls can be chained before
 * start().
 */
package com.brarerio.vgmap.vselected;

import android.content.Intent;

import com.brarerio.vgmap.vselected.base.ICallBack;
import com.brarerio.vgmap.vselected.constants.SelectedType;

import java.util.Map;

public interface IVSelectedProxy {

    VSelectedProxy setSelectedType(@SelectedType int type);
    VSelectedProxy setDescEnable(boolean descEnable);
    VSelectedProxy setMaxSize(int size);
    VSelectedProxy setUploadUrl(String url);
    void setUploadVideoSuccessListener(BigImageVideoOperate.UploadVideoOrDeleteSuccessListener listener);
    void start();
    void save(final ICallBack<Map<String, String>> callback);


    void setExistedData(String imageUrlString, String describeString);
    void setExistedData(String imageUrlString, String describeString, String imageCoverUrlString);
    void setExistedData(String imageUrlString, String videoUrlString, String describeString, String imageCoverUrlString);

    boolean isExistImageOrVideo();

    /**
     * These take the activity result triple; BaseImageVideoOperate's methods of the same name
     * ignore any result whose request code or result code doesn't match.
     */
    void onResultImage(int requestCode, int resultCode, Intent data);
    void onResultVideo(int requestCode, int resultCode, Intent data);
    void onResultDesc(int requestCode, int resultCode, Intent data);
    void onResultLink(int requestCode, int resultCode, Intent data);
}
