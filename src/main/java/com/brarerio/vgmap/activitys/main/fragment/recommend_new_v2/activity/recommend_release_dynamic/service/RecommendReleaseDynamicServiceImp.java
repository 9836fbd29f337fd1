/*
 * Carries out one publish flow for a dynamic post and reports back through
 * RecommendReleaseCallBack. The first media item decides the path. A post with no items publishes
 * text directly. Images are uploaded as files, and the returned URLs and sizes are written back
 * into the items. A video is uploaded to the video service first, and then its item's picUrl is
 * uploaded as a cover file. The media paths then fill the bean's picture or video fields and type
 * code, and finallyUploadData posts the bean, turning the response into onSuccess or onError. Each
 * step starts the next from its own success callback, so the bean and callback stay in fields for
 * the whole chain.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseResponeBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.model.RecommendReleaseDynamicModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

/**
 * Holds the state of one flow. The service creates a new instance per upload; a second call on the
 * same instance would replace the bean and callback that pending callbacks use.
 */
public class RecommendReleaseDynamicServiceImp {
    //原始数据
    private RecommendReleaseDynamicBean mUploadData;
    private RecommendReleaseDynamicService.RecommendReleaseCallBack callback;

    //处理上传的数据
    public void handleReleaseData(RecommendReleaseDynamicBean mUploadData, RecommendReleaseDynamicService.RecommendReleaseCallBack callback){
        // A null bean returns without calling the callback, so the caller receives no result at
        // all.
        if(mUploadData!=null){
            this.mUploadData=mUploadData;
            this.callback=callback;
            //判断类型 图片上传 视频上传 文字上传
            if(this.mUploadData.imageVideoItemList==null||this.mUploadData.imageVideoItemList.size()==0||this.mUploadData.imageVideoItemList.isEmpty()){
                uploadText();  //上传文字
            }else if(this.mUploadData.imageVideoItemList.get(0).isImage()){
                //上传图片
                List<String> urls = formatImageList(this.mUploadData.imageVideoItemList, "");
                // Image items contribute their picUrl in list order, and makeImageRespone relies
                // on that order when it writes the results back by index.
                if(urls==null){
                    callback.onError("获取图片路径集错误");
                    return;
                }
                uploadImages(urls, false);
            }else if(this.mUploadData.imageVideoItemList.get(0).isVideo()){
                //上传视频
                uploadVideo();
            }else{
                callback.onError("类型错误");
            }
        }
    }

    //上传视频
    private void uploadVideo() {
        // Only the first item's video is uploaded.
        String currentPath = mUploadData.imageVideoItemList.get(0).videoUrl;
        if (TextUtils.isEmpty(currentPath)) {
            callback.onError("视频路径为空");
            return;
        }
        AliVideoModelImpl aliVideoModel = new AliVideoModelImpl();
        aliVideoModel.upLoadVideo(MyApplication.getContext(), currentPath, new BaseCallBack<VideoInfoBean>() {

            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                //视频上传成功的回调
                ImageVideoItem item = mUploadData.imageVideoItemList.get(0);
                // The item's video path is replaced by the play URL from the video service. Then
                // item.picUrl is sent as a one-file upload with isVideo true. An empty picUrl
                // makes formatImageList return null, which uploadImages reports as 图片为空.
                item.videoUrl=videoInfoBean.getPlayUrl();
                List<String> urls = formatImageList(null, item.picUrl);
                uploadImages(urls, true);
            }

            @Override
            public void onFail(String msg) {
                //上传视频失败的回调
                callback.onError(msg);
            }

            // Video progress is passed straight through; the cover and publish steps report none.
            @Override
            public void onProgress(float progress) {
                //上传视频进度的回调
                callback.onProgress(progress);
            }
        });
    }
    //上传图片
    private void uploadImages(List<String> uploadUrls, final boolean isVideo) {
        if(uploadUrls==null){
            callback.onError("图片为空");
            return;
        }
        UploadFileModelImpl modelImp = new UploadFileModelImpl();
        // The same file upload serves both images and the video cover; isVideo only chooses how
        // the response is written back into the items.
        modelImp.upLoadFiles(uploadUrls, "05", "01", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data) {
                if(isVideo){
                    //保存视频封面的字段
                    makeVideoCover(data);
                    if(TextUtils.isEmpty(data.urls)){
                        return;
                    }
                }else{
                    //保存图片的字段
                    makeImageRespone(data);
                }
                // Runs only after the response has been written into the items, because the fields
                // are built from them.
                addImageVideoFields();
                finallyUploadData();
            }
            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
    //上传文字
    private void uploadText() {
        // Text posts skip addImageVideoFields, so the type code is set here before posting.
        mUploadData.type="02";
        finallyUploadData();
    }

    //最终上传
    private void finallyUploadData() {
        RecommendReleaseDynamicModelImp imp = new RecommendReleaseDynamicModelImp();
        imp.postReleaseDynamic(mUploadData, new BaseCallback<RecommendReleaseResponeBean>() {
            @Override
            public void onSucceed(RecommendReleaseResponeBean data) {
                // A null response and one whose isSucceed is false report the same message.
                if(data==null){
                    callback.onError("发布接口错误");
                }else if(data.isSucceed()){
                    callback.onSuccess(data.rbiid,data.dyid);
                }else {
                    callback.onError("发布接口错误");
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }


    //将其中的URL拿出来
    private List<String> formatImageList(List<ImageVideoItem> itemList,String tempUrl){
        // Example: (null, "c.jpg") gives ["c.jpg"], and (items, "") gives the picUrl of each image
        // item. If both arguments are absent or both are given, as in (null, "") or (items, "x"),
        // the result is null. The single-URL list from Arrays.asList is fixed-size.
        List<String> urls=new ArrayList<>();
        if(itemList==null&&!TextUtils.isEmpty(tempUrl)){
            //要上传的是视频封面
            urls= Arrays.asList(tempUrl);
        }else if (itemList!=null&&TextUtils.isEmpty(tempUrl)){
            for (int i = 0; i < itemList.size(); i++) {
                if(itemList.get(i).isImage()){
                    urls.add(itemList.get(i).picUrl);
                }
            }
        }else{
            return null;
        }
        return urls;
    }
    //生成保存图片信息的字段
    private void makeImageRespone(UploadImageBean data){
        // The response fields are comma-separated lists parallel to the items: entry i of urls,
        // suourls, widths and heights goes to item i. For example, urls "a,b" and widths "640,480"
        // give item 0 "a" with width 640 and item 1 "b" with width 480. Fewer entries than items
        // throws IndexOutOfBoundsException, a non-numeric size throws NumberFormatException, and a
        // null field throws NullPointerException.
        List<String> urls = Arrays.asList(data.urls.split(","));
        List<String> suourls = Arrays.asList(data.suourls.split(","));
        List<String> widths = Arrays.asList(data.widths.split(","));
        List<String> heights = Arrays.asList(data.heights.split(","));
        for (int i = 0; i < mUploadData.imageVideoItemList.size(); i++) {
            ImageVideoItem item = mUploadData.imageVideoItemList.get(i);
            item.picUrl=urls.get(i);
            item.picCompressUrl=suourls.get(i);
            item.width=Integer.parseInt(widths.get(i));
            item.height=Integer.parseInt(heights.get(i));
        }
    }
    //生成视频封面的数据
    private void makeVideoCover(UploadImageBean data){
        ImageVideoItem item = mUploadData.imageVideoItemList.get(0);
        if(TextUtils.isEmpty(data.urls)){
            // This reports the error and returns, and the caller then stops before
            // addImageVideoFields and finallyUploadData.
            callback.onError("视频封面获取失败");
            return;
        }
        // The whole urls string is taken as the cover because only one file was sent. It is stored
        // on item 0 and also passed to onVideoCoverNetWorkPath.
        item.picUrl=data.urls;
        callback.onVideoCoverNetWorkPath(data.urls);
    }

    //加入字段
    private void addImageVideoFields() {
        if(mUploadData.imageVideoItemList==null||mUploadData.imageVideoItemList.size()==0||mUploadData.imageVideoItemList.isEmpty()){
            mUploadData.type="02"; //文字
        }else{
            if(mUploadData.imageVideoItemList.get(0).isImage()){
                //图片
                mUploadData.picurl=StringUtils.imgDataTransPicUrl(mUploadData.imageVideoItemList);
                mUploadData.picsurl=StringUtils.imgDataTransThumbUrl(mUploadData.imageVideoItemList);
                mUploadData.picdesc=StringUtils.imgDataTransDesc(mUploadData.imageVideoItemList);
                mUploadData.sizeurl=StringUtils.imgDataTransSizeUrl(mUploadData.imageVideoItemList);
                mUploadData.type="00";
            }else if(mUploadData.imageVideoItemList.get(0).isVideo()){
                //视频
                ImageVideoItem item = mUploadData.imageVideoItemList.get(0);
                // For video posts, the cover and play URL come from item 0, where the earlier
                // upload steps stored them.
                mUploadData.videocover=item.picUrl;
                mUploadData.video=item.videoUrl;
                // viddesc is a JSON array holding one string, the item's desc or an empty string:
                // desc "hi" gives ["hi"], and a null desc gives [""].
                JsonArray array=new JsonArray();
                if(TextUtils.isEmpty(item.desc)){
                    array.add("");
                }else{
                    array.add(item.desc);
                }
                mUploadData.viddesc=array.toString();
                mUploadData.type="01";
            }else{
                mUploadData.type="02"; //文字
            }
        }
    }
}
