/*
 * Saves a course in up to two asynchronous stages. First, every path in listImg that does not
 * start with "http" is uploaded in a single batch, and the returned URLs are written back into the
 * bean's highList and lowList slots at the positions those local paths held. Second, both lists
 * are joined into picurl and picsurl, and either addClassMethod or updateClassMethod relays the
 * course request's outcome to the caller's callback. If nothing is local, the upload stage is
 * skipped.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperateClassDetailModelImpl implements OperateClassDetailModel{

    @Override
    public void operateClass(final ClassListBean.ListBean paramJson, final boolean isAdd, final List<String> listImg, final boolean isChooseCoverPic,final BaseCallback<BaseResponseBean> callback) {

        // Local paths are collected in listImg order, so the k-th URL returned by the upload
        // belongs to the k-th local path.
        final List<String> pics = new ArrayList<>();
        /**
         * 筛选出非网络图片(本地图片)
         */
        for (int i = 0; i < listImg.size(); i++) {
            final String item = listImg.get(i);
            if (!item.startsWith("http")) {
                pics.add(item);
            }
        }
        //如果含有本地图片,则上传本地图片
        if (pics.size() > 0) {
            new UploadFileModelImpl().upLoadFiles(pics, "05", "06",false,new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean data) {
                    // urls and suourls come back as comma-separated strings in upload order. For
                    // example, "a,b" becomes [a, b], and index 0 matches the first local path.
                    List<String> url = Arrays.asList(data.urls.split(","));
                    List<String> lowUrls = Arrays.asList(data.suourls.split(","));
                    /**
                     * 是否有封面,为课程首页封面
                     * 有值则发送到封面字段
                     */
                    if (isChooseCoverPic) {
                        // listImg[0] is the cover, so the first high-resolution and low-resolution
                        // URLs go to the cover fields, and counting for the gallery starts at 1.
                        paramJson.logourl = url.get(0);
                        paramJson.logosurl = lowUrls.get(0);

                        int count = 1;
                        int count1 = 1;
                        for (int i = 1; i < listImg.size(); i++) {
                            String item = listImg.get(i);
                            /**
                             * 如果item是非网络图片
                             */
                            if (!item.startsWith("http")) {
                                // A slot is replaced only while the upload returned more than
                                // count URLs.
                                if (url.size() > count) {
                                    // set only replaces an existing slot, so highList and lowList
                                    // must already hold at least listImg.size() - 1 entries.
                                    paramJson.highList.set(i - 1, url.get(count));
                                    paramJson.lowList.set(i - 1, lowUrls.get(count1));
                                    count1++;
                                    count++;
                                }

                            }
                        }
                    } else {
                        int count = 0;
                        int count1 = 0;
                        for (int i = 0; i < listImg.size(); i++) {
                            String item = listImg.get(i);
                            /**
                             * 如果item是非网络图片
                             */
                            if (!item.startsWith("http")) {
                                paramJson.highList.set(i, url.get(count));
                                paramJson.lowList.set(i, lowUrls.get(count1));
                                count1++;
                                count++;
                            }
                        }
                    }


                    // The join runs only after the slots have been replaced, so picurl carries the
                    // uploaded URLs in place of the local paths.
                    paramJson.picurl = CommonUtil.listToString(paramJson.highList);

                    paramJson.picsurl = CommonUtil.listToString(paramJson.lowList);


                    if (isAdd) {
                        addClassMethod(paramJson, callback);
                    } else {
                        updateClassMethod(paramJson, callback);

                    }

                }

                @Override
                public void onError(String errMsg) {
                    // If the upload fails, the error is forwarded and no add or update request is
                    // sent.
                    callback.onError(errMsg);
                }
            });
        } else {
            //否则直接进行图片url拼接
            paramJson.picurl = CommonUtil.listToString(paramJson.highList);
            paramJson.picsurl = CommonUtil.listToString(paramJson.lowList);
            //保存的接口
            if (isAdd) {
                // No local images were found, so the lists are saved as they stand.
                addClassMethod(paramJson, callback);
            } else {
                updateClassMethod(paramJson, callback);

            }
        }

    }


    /**
     * Relays the result of addCourse to the caller's callback unchanged, on both success and
     * error.
     */
    private void addClassMethod(ClassListBean.ListBean paramJson,final BaseCallback<BaseResponseBean> callback) {
        new CourseListModelImpl().addCourse(paramJson,new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean data) {
                callback.onSucceed(data);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }


    /**
     * Same relay as addClassMethod, but for updateCourseInfo.
     */
    private void updateClassMethod(ClassListBean.ListBean paramJson,final BaseCallback<BaseResponseBean> callback) {
        new CourseListModelImpl().updateCourseInfo(paramJson,new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean data) {
                callback.onSucceed(data);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
}
