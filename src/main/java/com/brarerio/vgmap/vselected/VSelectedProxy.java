/*
 * Wraps one image/video operator behind a small facade. The factory picks the small or the big
 * grid implementation from dimensionType, and every other method forwards to that operator
 * unchanged. Setters return this so configuration calls can be chained, while the remaining
 * methods pass results straight from the operator.
 */
package com.brarerio.vgmap.vselected;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.vselected.base.ICallBack;

import java.util.Map;

public class VSelectedProxy implements IVSelectedProxy {

    public static VSelectedProxy create(Activity activity, RecyclerView mRecyclerView, KProgressHUD kpHUD, int dimensionType){
        return new VSelectedProxy(activity, mRecyclerView, kpHUD, dimensionType);
    }

    private BaseImageVideoOperate mOperate;

    /**
     * Only 21 and 20 create an operator; any other dimensionType leaves mOperate null, and every
     * forwarding call then throws NullPointerException.
     */
    private VSelectedProxy(Activity activity, RecyclerView mRecyclerView, KProgressHUD kpHUD, int dimensionType){
        // 21: small grid, 20: big grid
        if (dimensionType == 21){
            mOperate = new SmallImageVideoOperate(activity, mRecyclerView, kpHUD);
        }else if (dimensionType == 20){
            mOperate = new BigImageVideoOperate(activity, mRecyclerView, kpHUD);
        }
    }

    public void setExistedData(String imgPath, String imgPathPrivate, String videoPath, String describe){
        mOperate.setExistedData(imgPath, imgPathPrivate, videoPath, describe);
    }
    /**
     * The shorter overloads fill the missing trailing arguments with null and funnel into the
     * four-argument form.
     */
    public void setExistedData(String imgPath, String imgPathPrivate, String videoPath){
        setExistedData(imgPath, imgPathPrivate, videoPath, null);
    }
    public void setExistedData(String imgPath, String imgPathPrivate){
        setExistedData(imgPath, imgPathPrivate,null);
    }

    public VSelectedProxy setSelectedType(int type){
        mOperate.setSelectedType(type);
        return this;
    }

    public VSelectedProxy setDescEnable(boolean descEnable){
        mOperate.setDescEnable(descEnable);
        return this;
    }

    public VSelectedProxy setMaxSize(int maxSize){
        mOperate.setMaxSize(maxSize);
        return this;
    }

    public VSelectedProxy setUploadUrl(String uploadUrl){
        mOperate.setUrl(uploadUrl);
        return this;
    }

    public void start(){
        mOperate.start();
    }

    public void save(ICallBack<Map<String, String>> callBack) {
        mOperate.save(callBack);
    }

    /**
     * These hooks are how activity results reach the operator, since the pickers it launches
     * report back to the activity and not to the operator itself.
     */
    public void onResultImage(int requestCode, int resultCode, Intent data){
        mOperate.onResultImage(requestCode, resultCode, data);
    }

    public void onResultVideo(int requestCode, int resultCode, Intent data){
        mOperate.onResultVideo(requestCode, resultCode, data);
    }

    public void onResultDesc(int requestCode, int resultCode, Intent data){
        mOperate.onResultDesc(requestCode, resultCode, data);
    }

    public void onResultLink(int requestCode, int resultCode, Intent data){
        mOperate.onResultLink(requestCode, resultCode, data);
    }

    public boolean isExistImageOrVideo(){
        return mOperate.isExistImageOrVideo();
    }
    /**
     * Takes the listener type declared on BigImageVideoOperate and passes it to whichever operator
     * was created.
     */
    public void setUploadVideoSuccessListener(BigImageVideoOperate.UploadVideoOrDeleteSuccessListener listener){
        mOperate.setUploadVideoOrDeleteSuccessListener(listener);
    }
}
