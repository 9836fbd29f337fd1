/*
 * Sends course and store edits for an organisation to the server through one Retrofit service.
 * Each of the eight request methods spreads a bean's fields or its ids into the request and hands
 * the result to a BaseCallback asynchronously via enqueue. upLoadFiles chains two steps: it
 * uploads image files through UploadFileModelImpl, writes the returned URLs into the course bean,
 * then calls addCourse or updateCourseInfo with the same callback, so the caller sees one final
 * result. No state is kept between calls apart from the service proxies.
 */
package com.brarerio.vgmap.domain.course_list;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.api.CourseListApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request sends the current auth id and reports success only when the body's isSucceed() is
 * true. addCourse and deleteCourse report an error on a null body; the others stay silent.
 */
public class CourseListModelImpl implements CourseListModel {

    /**
     * Built once per instance and shared by all eight request methods, each of which enqueues a
     * new Call from it.
     */
    private CourseListApi service = RequestUtils.createService(CourseListApi.class);
    private UploadApi uploadApi = RequestUtils.createService(UploadApi.class);

    /**
     * Creates a course: unlike updateCourseInfo, which identifies the course by cid, it sends
     * rbiid converted to text by String.valueOf, followed by the bean's descriptive fields in the
     * API's order.
     */
    @Override
    public void addCourse(ClassListBean.ListBean bean, BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.addCourse(authid,String.valueOf(bean.rbiid),bean.orgid,bean.name,bean.logourl,bean.logosurl,
                bean.difficulty,bean.duration,bean.introduction,bean.picurl,bean.picsurl,bean.video,bean.picviddesc,bean.price)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean result = response.body();
                        // A null body is reported to the caller as an error.
                        if(result != null){
                            // An HTTP success is not enough; the body's own isSucceed() decides,
                            // and a body marked failed sends the server's errmsg text to onError.
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else{
                                callback.onError(result.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    // Retrofit calls this for transport failures such as no connection or a
                    // timeout. The Throwable is dropped, and the caller gets the same fixed
                    // message that a null body produces.
                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * Edits an existing course identified by bean.cid, sending every field as it stands in the
     * bean, including logourl and logosurl that upLoadFiles may have just replaced.
     */
    @Override
    public void updateCourseInfo(ClassListBean.ListBean bean, BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.updateCourseInfo(authid,bean.cid,bean.orgid,bean.name,bean.logourl,bean.logosurl,
                bean.difficulty,bean.duration,bean.introduction,bean.picurl,bean.picsurl,bean.video,bean.picviddesc,bean.price)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean result = response.body();
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else{
                                callback.onError(result.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * Sends rbid and orgid unchanged alongside the auth id, and the server's verdict comes back
     * through isSucceed() as in addCourse.
     */
    @Override
    public void deleteCourse(String rbid,String orgid, final BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.deleteCourse(authid,rbid,orgid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if(bean != null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * The API receives cids before orgid, the reverse of this method's own parameter order, so
     * swapping the arguments here would send each value in the other's slot.
     */
    @Override
    public void changeCourseList(String orgid, String cids, final BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.changeCourseList(authid,cids,orgid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if(bean != null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * Store counterpart of addCourse: productstandard, applytargets and intro take the places of
     * difficulty, duration and introduction in the request, and rbiid is again converted with
     * String.valueOf.
     */
    @Override
    public void addStore(ShippingListBean.ListBean bean, BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.addStore(authid,String.valueOf(bean.rbiid),bean.orgid,bean.name,bean.logourl,bean.logosurl,
                bean.productstandard,bean.applytargets,bean.intro,bean.picurl,bean.picsurl,bean.video,bean.picviddesc,bean.price)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean result = response.body();
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else{
                                callback.onError(result.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * Identifies the store by bean.rbicdid, where course updates use cid; the remaining fields
     * match the list that addStore sends.
     */
    @Override
    public void updateStoreInfo(ShippingListBean.ListBean bean, BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.updateStoreInfo(authid,bean.rbicdid,bean.orgid,bean.name,bean.logourl,bean.logosurl,
                bean.productstandard,bean.applytargets,bean.intro,bean.picurl,bean.picsurl,bean.video,bean.picviddesc,bean.price)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean result = response.body();
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else{
                                callback.onError(result.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * Store counterpart of deleteCourse, taking the same rbid and orgid arguments.
     */
    @Override
    public void deleteStore(String rbid, String orgid, final BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.deleteStore(authid,rbid,orgid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if(bean != null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * As in changeCourseList, cids goes to the API before orgid.
     */
    @Override
    public void changeStoreList(String orgid, String cids, final BaseCallback<BaseResponseBean> callback) {
        String authid = UserRepository.getInstance().getAuthId();
        service.changeStoreList(authid,cids,orgid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if(bean != null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * Uploads image files, then saves the course with the uploaded URLs. files must be non-null,
     * because its length sizes the path list before the loop runs. The bean is changed in place
     * and then handed to addCourse or updateCourseInfo.
     */
    public void upLoadFiles(final ClassListBean.ListBean bean,File[] files, final String action,final BaseCallback<BaseResponseBean> callback) {

        //准备文件
        List<String> filePaths = new ArrayList<>(files.length);
        // Null entries are skipped. For example, {a, null} uploads only a's absolute path, and an
        // array of all nulls passes an empty list to the uploader.
        for (File file : files) {
            if (file != null) {
                filePaths.add(file.getAbsolutePath());
            }
        }

        // The course save starts only inside this upload's success callback, so the logo fields
        // are written before addCourse or updateCourseInfo reads the bean.
        new UploadFileModelImpl().upLoadFiles(filePaths, "05", "06", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadResult) {
                // Both logo fields are overwritten on the caller's own bean object, so after
                // success the caller's bean already holds the uploaded URLs.
                bean.logourl = uploadResult.urls;
                bean.logosurl = uploadResult.suourls;
                // TextUtils.equals tolerates a null action: only exactly "arg_addd" runs
                // addCourse, and any other value, null included, falls through to
                // updateCourseInfo.
                if(TextUtils.equals(action,"arg_addd")){
                    addCourse(bean,callback);
                }else{
                    updateCourseInfo(bean,callback);
                }
            }

            @Override
            public void onError(String errmsg) {
                // An upload error shows a toast and is passed on to callback, since nothing was saved.
                ToastUtil.toastCenter(MyApplication.getContext(),errmsg);
                callback.onError(errmsg);
            }
        });
    }


}
