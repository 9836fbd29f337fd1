/*
 * Posts an identity-check submission: local images in the item list are uploaded through
 * UploadFileModelImpl, the returned server addresses and sizes are written back into their items,
 * the whole list is serialized as JSON into picurl, and the bean is then posted with
 * IdentityCheckModelImp. With no items, the post goes out with an empty picurl. The bean, the
 * callback and the last non-local image index are instance state that handleReleaseData sets
 * before any other step reads it. Except for a null bean, which returns with no callback, each
 * path reports through onSuccess or onError.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.service;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.model.IdentityCheckModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IdentityCheckServiceImp {
    private IdentityCheckUploadBean mUploadData;
    //最后一个非本地图片位置
    private int mLastInterPicPosition = -1;
    private IdentityCheckService.IdentityCheckUpLoadServiceCallBack callback;

    public IdentityCheckServiceImp() {

    }

    /**
     * 外部入口
     * 处理认证数据
     *
     * @param baseUploadBean 认证数据
     * @param callBack       方法回调
     */
    public void handleReleaseData(IdentityCheckUploadBean baseUploadBean, IdentityCheckService.IdentityCheckUpLoadServiceCallBack callBack) {
        if (baseUploadBean == null) {
            return;
        }
        mUploadData = baseUploadBean;
        callback = callBack;
        // Only the first item's type decides the branch: an image first sends the whole list down
        // the image path, while a video or any other type first fails with a type error and
        // nothing is posted.
        if (mUploadData.imageVideoItemList != null && mUploadData.imageVideoItemList.size() != 0 && !mUploadData.imageVideoItemList.isEmpty()) {
            if (mUploadData.imageVideoItemList.get(0).isImage()) {
                //图片
                List<String> imageFilePathList = formatImageList(mUploadData.imageVideoItemList);
                if (imageFilePathList == null) {
                    callback.onError("获取图片路径集错误");
                    return;
                }
                uploadImages(imageFilePathList);
            } else if (mUploadData.imageVideoItemList.get(0).isVideo()) {
                //视频
                callback.onError("类型错误");
            } else {
                callback.onError("类型错误");
            }
        } else {
            //纯文字,无需上传图片
            uploadText();
        }
    }

    /**
     * 上传图片(有可能没有图片)
     *
     * @param imageFilePathList 文件路径集
     */
    private void uploadImages(List<String> imageFilePathList) {
        if (imageFilePathList == null) {
            callback.onError("图片为空");
            return;
        }
        if (imageFilePathList.isEmpty()) {
            //无待上传的图片
            addImageFields();
            // When every image already has a server address nothing is uploaded, and the list is
            // serialized as it stands.
            finallyUploadData();
        } else {
            UploadFileModelImpl model = new UploadFileModelImpl();
            // The two string codes are passed through unchanged to the upload model; on success
            // the results are merged before the post, on failure the upload error is forwarded and
            // nothing is posted.
            model.upLoadFiles(imageFilePathList, "05", "01", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean data) {
                    makeImageRespone(data);
                    addImageFields();
                    finallyUploadData();
                }

                @Override
                public void onError(String err) {
                    callback.onError(err);
                }
            });
        }
    }

    /**
     * 处理图片上传后得到的返回值
     */
    private void makeImageRespone(UploadImageBean uploadImageBean) {
        //服务器地址集
        List<String> urls = Arrays.asList(uploadImageBean.urls.split(","));
        //压缩服务器地址集
        List<String> suoUrls = Arrays.asList(uploadImageBean.suourls.split(","));
        //服务器图片宽高集
        List<String> width = Arrays.asList(uploadImageBean.widths.split(","));
        List<String> height = Arrays.asList(uploadImageBean.heights.split(","));
        if (urls == null || suoUrls == null || width == null || height == null) {
            return;
        }
        //宽高等单个图片子属性为必填项,服务器给空可能出现空指针异常
        if (mUploadData.imageVideoItemList == null || mUploadData.imageVideoItemList.isEmpty() || mUploadData.imageVideoItemList.size() != (mLastInterPicPosition + 1 + urls.size())) {
            return;
        }
        // A bad number or a shorter list throws here and is only logged, so items from that index
        // on keep their old values; the loop below still runs.
        try {
            for (int i = 0; i < urls.size(); i++) {
                ImageVideoItem item = mUploadData.imageVideoItemList.get(i + mLastInterPicPosition + 1);
                item.picUrl = urls.get(i);
                item.picCompressUrl = suoUrls.get(i);
                item.height = Integer.parseInt(height.get(i));
                item.width = Integer.parseInt(width.get(i));
                //置空本地图片地址
                item.localImagePath = null;
                item.type = null;
            }
        } catch (Exception e) {
            Log.e("zxx", e.toString());
        }
        //清空type
        for (ImageVideoItem item : mUploadData.imageVideoItemList) {
            item.type = null;
            item.localImagePath = null;
        }
    }

    /**
     * 给请求体赋值图片字段
     */
    private void addImageFields() {
        if (mUploadData.imageVideoItemList == null || mUploadData.imageVideoItemList.size() == 0 || mUploadData.imageVideoItemList.isEmpty()) {
            mUploadData.picurl = "";
        } else {
            String json = new Gson().toJson(mUploadData.imageVideoItemList);
            mUploadData.picurl = json;
            Log.e("zxx", "身份认证json：" + json);
        }
    }

    /**
     * 上传文字
     */
    private void uploadText() {
        //清空图片
        mUploadData.picurl = "";
        finallyUploadData();
    }


    /**
     * 收集待上传的本地图片的地址
     * 并记录最后一个非本地图片位置
     */
    private List<String> formatImageList(List<ImageVideoItem> listImage) {
        List<String> pics = new ArrayList<>();
        if (listImage == null) {
            pics = null;
        } else {
            mLastInterPicPosition = -1;
            for (int i = 0; i < listImage.size(); i++) {
                if (listImage.get(i).isImage()) {
                    if (!TextUtils.isEmpty(listImage.get(i).localImagePath)) {
                        pics.add(listImage.get(i).picUrl);
                    } else {
                        //记录最后一个非本地图片位置
                        mLastInterPicPosition = i;
                    }
                }
            }
        }
        return pics;
    }

    /**
     * 最终发布认证数据
     */
    private void finallyUploadData() {
        IdentityCheckModelImp identityCheckModelImp = new IdentityCheckModelImp();
        identityCheckModelImp.postUserAddV(mUploadData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (data == null) {
                    callback.onError("发布接口错误");
                } else {
                    if (data.isSucceed()) {
                        callback.onSuccess();
                    } else {
                        callback.onError("发布接口错误");
                    }
                }
            }

            @Override
            public void onError(String err) {
                callback.onError(err);
            }
        });
    }


}
