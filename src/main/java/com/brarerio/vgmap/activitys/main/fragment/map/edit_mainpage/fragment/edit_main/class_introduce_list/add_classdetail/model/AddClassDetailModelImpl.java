/*
 * Saves a course (operateClass) or a store (operateStore). It first uploads any picture paths that
 * are not already remote URLs, writes the returned URLs back into the bean, and then posts the
 * bean as a new or updated record. Both entry points follow one path: filter the local paths,
 * upload them through UploadFileModelImpl, and map the comma-separated urls and suourls results
 * onto highList and lowList. They then join those lists into picurl and picsurl and hand off to
 * CourseListModelImpl. Results and errors reach the caller through the supplied BaseCallback, and
 * an upload error stops before any add or update request.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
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

public class AddClassDetailModelImpl implements AddClassDetailModel {

    private CourseAndStoreListApi service;

    public AddClassDetailModelImpl() {
        // Builds the CourseAndStoreListApi client once per model instance through
        // RequestUtils.createService.
        service= RequestUtils.createService(CourseAndStoreListApi.class);
    }

    /**
     * Caller contract: entries of list starting with "http" count as already uploaded. When
     * isChanged is true, list.get(0) is the logo and is assumed to be local, because the first
     * returned URL is assigned to the logo unconditionally; each later entry i pairs with
     * highList/lowList index i-1. Otherwise entry i pairs with index i. highList and lowList must
     * already be long enough, since results only replace elements with set.
     */
    public void operateClass(final ClassListBean.ListBean bean, final boolean isAdd, final List<String> list, final boolean isChanged, final BaseCallback<BaseResponseBean> callback) {
        final List<String> upLoadfile=new ArrayList<>();
        // Order is kept, so the success handler relies on the n-th upload result belonging to the
        // n-th local path collected here.
        for(int i=0;i<list.size();i++){
            String oldPaths =list.get(i);
            if(!oldPaths.startsWith("http")){
                upLoadfile.add(oldPaths);
            }
        }
        if(upLoadfile.size()>0){
            new UploadFileModelImpl().upLoadFiles(upLoadfile, "05", "06", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean result) {
                    // Both result strings are split on commas into parallel lists where position n
                    // belongs to the n-th uploaded file; Arrays.asList gives fixed-size views,
                    // which is enough because they are only read.
                    List<String> stringList= Arrays.asList(result.urls.split(","));
                    List<String> suoStringList=Arrays.asList(result.suourls.split(","));
                    if(isChanged){
                        // The first returned URL goes to the logo, so the loop below starts both
                        // counters at 1 and skips list index 0.
                        bean.logourl =stringList.get(0);
                        bean.logosurl=suoStringList.get(0);
                        int k=1;
                        int updataNum=1;
                        for(int i=1;i<list.size();i++){
                            String oldPaths =list.get(i);
                            if(!oldPaths.startsWith("http")){
                                // A position is only written when more than updataNum URLs came
                                // back. With two uploads (logo plus one picture), stringList has 2
                                // entries, 2 > 1 is true, and that picture is written.
                                if(stringList.size()>updataNum){
                                    bean.highList.set(i-1, stringList.get(updataNum));
                                    bean.lowList.set(i-1, suoStringList.get(k));
                                    // k and updataNum advance together, so they always index the
                                    // same upload result in both lists.
                                    k++;
                                    updataNum++;
                                }
                            }
                        }

                    }else {
                        int k=0;
                        int updataNum=0;
                        for(int i=0;i<list.size();i++){
                            String oldPaths =list.get(i);
                            if(!oldPaths.startsWith("http")){
                                bean.highList.set(i, stringList.get(k));
                                bean.lowList.set(i, suoStringList.get(updataNum));
                                k++;
                                updataNum++;
                            }
                        }
                    }

                    // Joined only after every replacement is done, so picurl and picsurl carry the
                    // remote URLs for all positions.
                    bean.picurl= CommonUtil.listToString(bean.highList);
                    bean.picsurl=CommonUtil.listToString(bean.lowList);
                    if(isAdd){
                        addClassMethod(bean, callback);
                    }else {
                        updateClassMethod(bean, callback);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    callback.onError(errMsg);
                }
            });
        }else {
            // No local files: nothing is uploaded and highList/lowList are sent as they stand.
            // logourl and logosurl keep whatever the bean already held, even when isChanged is
            // true.
            bean.picurl= CommonUtil.listToString(bean.highList);
            bean.picsurl=CommonUtil.listToString(bean.lowList);
            if(isAdd){
                addClassMethod(bean, callback);
            }else {
                updateClassMethod(bean, callback);
            }
        }


    }

    /**
     * Creates a fresh CourseListModelImpl per request and forwards its success or error unchanged
     * to the caller's callback.
     */
    private void addClassMethod(ClassListBean.ListBean bean,final BaseCallback<BaseResponseBean> callback) {
        new CourseListModelImpl().addCourse(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                callback.onSucceed(result);
            }
            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * Same pass-through as addClassMethod but calls updateCourseInfo; reached when isAdd is false.
     */
    private void updateClassMethod(ClassListBean.ListBean bean,final BaseCallback<BaseResponseBean> callback) {
        new CourseListModelImpl().updateCourseInfo(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                callback.onSucceed(result);
            }
            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }


    /**
     * Same flow as operateClass for a store bean, with "07" as the second upload code and
     * addStore/updateStoreInfo as the final calls. In the isChanged loop, each later local path
     * takes the next upload result directly. urls and suourls must therefore hold one entry per
     * local path, or get throws IndexOutOfBoundsException.
     */
    public void operateStore(final ShippingListBean.ListBean bean, final boolean isAdd, final List<String> list, final boolean isChanged, final BaseCallback<BaseResponseBean> callback) {
        final List<String> upLoadfile=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            String oldPaths =list.get(i);
            if(!oldPaths.startsWith("http")){
                upLoadfile.add(oldPaths);
            }
        }

        if(upLoadfile.size()>0){
            new UploadFileModelImpl().upLoadFiles(upLoadfile, "05", "07", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean result) {
                    List<String> stringList= Arrays.asList(result.urls.split(","));
                    List<String> suoStringList=Arrays.asList(result.suourls.split(","));
                    if(isChanged){
                        bean.logourl =stringList.get(0);
                        bean.logosurl=suoStringList.get(0);
                        int k=1;
                        int updataNum=1;
                        for(int i=1;i<list.size();i++){
                            String oldPaths =list.get(i);
                            if(!oldPaths.startsWith("http")){
                                bean.highList.set(i-1, stringList.get(updataNum));
                                bean.lowList.set(i-1, suoStringList.get(k));
                                k++;
                                updataNum++;
                            }
                        }

                    }else {
                        int k=0;
                        int updataNum=0;
                        for(int i=0;i<list.size();i++){
                            String oldPaths =list.get(i);
                            if(!oldPaths.startsWith("http")){
                                bean.highList.set(i, stringList.get(k));
                                bean.lowList.set(i, suoStringList.get(updataNum));
                                k++;
                                updataNum++;
                            }
                        }
                    }

                    bean.picurl= CommonUtil.listToString(bean.highList);
                    bean.picsurl=CommonUtil.listToString(bean.lowList);
                    if(isAdd){
                        addStorMethod(bean, callback);
                    }else {
                        updateStoreMethod(bean, callback);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    callback.onError(errMsg);
                }
            });
        }else {
            bean.picurl= CommonUtil.listToString(bean.highList);
            bean.picsurl=CommonUtil.listToString(bean.lowList);
            if(isAdd){
                addStorMethod(bean, callback);
            }else {
                updateStoreMethod(bean, callback);
            }
        }


    }

    /**
     * Pass-through to CourseListModelImpl.addStore; result and error reach the caller unchanged.
     */
    private void addStorMethod(ShippingListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        new CourseListModelImpl().addStore(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                callback.onSucceed(result);
            }
            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * Pass-through to updateStoreInfo, chosen when isAdd is false.
     */
    private void updateStoreMethod(ShippingListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        new CourseListModelImpl().updateStoreInfo(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                callback.onSucceed(result);
            }
            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

}
