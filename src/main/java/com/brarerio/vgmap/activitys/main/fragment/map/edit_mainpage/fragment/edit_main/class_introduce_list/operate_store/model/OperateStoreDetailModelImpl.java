/*
 * Saves an item bean. Any images given as local paths are uploaded first, the returned URLs are
 * written back into the bean, and then CourseListModelImpl adds or updates the item. Entries
 * starting with "http" count as already uploaded and are skipped. The upload reply holds
 * comma-separated high and low resolution URL lists in upload order, and these are matched back to
 * positions in bean.highList and bean.lowList. Both lists are joined into picurl and picsurl
 * before the request, and each result goes unchanged to the caller's callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.api.CourseAndStoreListApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperateStoreDetailModelImpl implements OperateStoreDetailModel {

    private CourseAndStoreListApi mService;

    public OperateStoreDetailModelImpl() {
        mService = RequestUtils.createService(CourseAndStoreListApi.class);
    }

    @Override
    public void operateStore(final ShippingListBean.ListBean bean, final boolean isAdd, List<String> imgList,
                             final boolean picChange, final BaseCallback<BaseResponseBean> callback) {

        // Local paths are collected in list order. The mapping below counts through the returned
        // URLs in this same order.
        List<String> needUploadImg = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            String url = imgList.get(i);
            //需要上传的图片
            if (!url.startsWith("http")) {
                needUploadImg.add(url);
            }
        }

        if (needUploadImg.size() > 0) {
            new UploadFileModelImpl().upLoadFiles(needUploadImg, "05", "07", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean entity) {
                    int j;
                    int k;
                    // urls and suourls are split into parallel lists, so element n of each belongs
                    // to the n-th uploaded file.
                    List<String> highImgUrlList = Arrays.asList(entity.urls.split(","));
                    List<String> lowImgUrlList = Arrays.asList(entity.suourls.split(","));

                    if (picChange) { //第一张图是新上传的封面图
                        bean.logourl = highImgUrlList.get(0);
                        bean.logosurl = lowImgUrlList.get(0);
                        k = 1;
                        j = 1;
                        for (int i = 1; i < imgList.size(); i++) {
                            if (!imgList.get(i).startsWith("http")) {
                                // List.set does not grow a list, so highList and lowList must
                                // already hold an element at each index written here.
                                bean.highList.set((i - 1), highImgUrlList.get(j));
                                bean.lowList.set((i - 1), lowImgUrlList.get(k));
                                k++;
                                j++;
                            }
                        }
                    } else {
                        k = 0;
                        j = 0;
                        for (int i = 0; i < imgList.size(); i++) {
                            if (!imgList.get(i).startsWith("http")) {
                                bean.highList.set(i, highImgUrlList.get(k));
                                bean.lowList.set(i, lowImgUrlList.get(j));
                                j++;
                                k++;
                            }
                        }
                    }
                    // The lists now hold only remote URLs and are joined into the fields the
                    // server receives.
                    bean.picurl = CommonUtil.listToString(bean.highList);
                    bean.picsurl = CommonUtil.listToString(bean.lowList);

                    if (isAdd) {
                        addStorMethod(bean, callback);
                    } else {
                        updateStoreMethod(bean, callback);
                    }
                }

                @Override
                public void onError(String msg) {
                    callback.onError(msg);
                }
            });

        } else {
            // Nothing is local, so the stored URL lists are joined and sent straight away.
            bean.picurl = CommonUtil.listToString(bean.highList);
            bean.picsurl = CommonUtil.listToString(bean.lowList);
            if (isAdd) {
                addStorMethod(bean, callback);
            } else {
                updateStoreMethod(bean, callback);
            }
        }
    }

    /**
     * 添加商品
     */
    private void addStorMethod(ShippingListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        // Passes the add result to the caller's callback unchanged.
        new CourseListModelImpl().addStore(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean entity) {
                callback.onSucceed(entity);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    private void updateStoreMethod(ShippingListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        // Passes the update result to the caller's callback unchanged.
        new CourseListModelImpl().updateStoreInfo(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean entity) {
                callback.onSucceed(entity);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
