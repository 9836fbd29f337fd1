/*
 * Sends student showcase requests through Retrofit and, before saving, uploads any local images.
 * Each of the four interface methods builds a call on StudentListApi with the current auth id from
 * UserRepository, enqueues it, and maps the reply onto the callback. A parsed body reporting
 * success goes to onSucceed; a parsed body reporting an error goes to onError with its errmsg; a
 * missing body or a transport failure goes to onError with a fixed network message. upLoadFiles
 * and operateStudentDetail upload files through UploadFileModelImpl, write the returned URLs into
 * the bean, then choose add or update by comparing action with the literal "arg_addd".
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.model;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.api.StudentListApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentListModelImpl implements StudentListModel {

    /**
     * Retrofit service for the student endpoints. It is built once in the constructor and reused
     * by every request this instance sends.
     */
    private StudentListApi service;
    private UploadApi uploadApi;

    public StudentListModelImpl() {
        service = RequestUtils.createService(StudentListApi.class);
        uploadApi = RequestUtils.createService(UploadApi.class);
    }

    @Override
    public void addStudent(StudentListBean.ListBean bean,
                           final BaseCallback<BaseResponseBean> callback) {
        // The auth id is read from the UserRepository singleton on each call, so a request carries
        // whichever user is signed in when it is made. Every other argument is taken from the bean
        // as it stands, with rbiid passed through String.valueOf.
        Call<BaseResponseBean> addService = service.
                addStudentWithPics(UserRepository.getInstance().getAuthId(),
                        String.valueOf(bean.rbiid),
                        bean.orgid,
                        bean.name, bean.logourl,
                        bean.logosurl,
                        bean.birthday,
                        bean.duration,
                        bean.introduction,
                        bean.picurl,
                        bean.picsurl,
                        bean.video,
                        bean.picviddesc);
        // enqueue runs the request asynchronously, so addStudent returns at once and the callback
        // fires later on Retrofit's callback thread, which on Android is the main thread by
        // default.
        addService.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                // A response without a parsed body, such as an HTTP error with no JSON, is
                // reported through onError.
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else
                        callback.onError(responseBean.errmsg);
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Transport failures such as no connection or a timeout produce the same message
                // as an empty body, so the caller cannot tell these cases apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void updateStudent(StudentListBean.ListBean bean,
                              final BaseCallback<BaseResponseBean> callback) {
        // The record is identified by bean.sid rather than rbiid, so the bean must describe an
        // existing entry.
        Call<BaseResponseBean> update = service.
                updateStudentInfo(UserRepository.getInstance().getAuthId(),
                        bean.sid,
                        bean.orgid,
                        bean.name,
                        bean.logourl,
                        bean.logosurl,
                        bean.duration,
                        bean.birthday,
                        bean.introduction,
                        bean.picurl,
                        bean.picsurl,
                        bean.video,
                        bean.picviddesc);
        update.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else
                        callback.onError(responseBean.errmsg);
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteStudent(String orgId, String sid, final BaseCallback<BaseResponseBean> callback) {
        // Only ids travel to the server: the entry is named by orgId and sid, together with the
        // current auth id.
        Call<BaseResponseBean> delete = service.
                deleteStudent(UserRepository.getInstance().getAuthId(), orgId, sid);
        delete.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else
                        callback.onError(responseBean.errmsg);
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void changeStudnetList(String orgId, String rbiid,
                                  final BaseCallback<BaseResponseBean> callback) {
        // Sends orgId and rbiid with the auth id. The reply is mapped onto the callback the same
        // way as in the other three calls.
        Call<BaseResponseBean> call = service.
                changeStudentList(UserRepository.getInstance().getAuthId(),
                        orgId, rbiid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else
                        callback.onError(responseBean.errmsg);
                } else {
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
     * 上传图片
     */
    public void upLoadFiles(final StudentListBean.ListBean bean,
                            File []leaf, final String action,
                            final BaseCallback<BaseResponseBean> callback) {
        // Collects the absolute paths of the non-null files. Null slots in leaf are skipped, so an
        // array of only nulls hands an empty list to the uploader.
        List<String> pic = new ArrayList<>();

        for (File aLeaf : leaf) {
            if (aLeaf != null) {
                pic.add(aLeaf.getAbsolutePath());
            }
        }

        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();

        uploadFileModel.upLoadFiles(pic, "05", "05", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadResult) {
                // The urls and suourls strings are stored whole, unlike in operateStudentDetail,
                // which splits them on commas.
                bean.logourl = uploadResult.urls;
                bean.logosurl = uploadResult.suourls;

                // TextUtils.equals accepts null, so any action other than the exact literal,
                // including null, falls through to updateStudent.
                if(TextUtils.equals(action, "arg_addd")){
                    addStudent(bean, callback);
                }else {
                    updateStudent(bean, callback);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtil.toastCenter(MyApplication.getContext(),errMsg);
            }
        });
    }

    /**
     * 调用增加或修改接口
     * @param isFirstLogo 第一个图片是否是logo
     */
    public void operateStudentDetail(StudentListBean.ListBean bean,
                                     String action,
                                     final List<String> paths,
                                     final boolean isFirstLogo,
                                     BaseCallback<BaseResponseBean> callback) {
        // A path starting with "http" counts as already uploaded and is kept as is. Every other
        // path is treated as a local file to upload, in list order. The check is case-sensitive
        // and looks only at the prefix.
        List<String> pic = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String item = paths.get(i);
            if (!item.startsWith("http")) {
                pic.add(item);
            }
        }

        //判断是否有新上传的图片，如果没有则直接调用增加或者修改的接口
        if (pic.size() > 0) {
            UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();

            uploadFileModel.upLoadFiles(pic, "05", "05", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean uploadResult) {
                    // j and k advance together, once per local path, and index the uploaded
                    // originals and thumbnails in the order pic was built. This relies on the
                    // upload returning one comma-separated entry per file, in that same order.
                    int j = 0;
                    int k = 0;
                    //原图
                    List<String> highList = Arrays.asList(uploadResult.urls.split(","));
                    //缩略图
                    List<String> lowList = Arrays.asList(uploadResult.suourls.split(","));

                    // With isFirstLogo, paths[0] is the logo and must be a local file, because the
                    // first returned URL is taken as the logo. Gallery slot i-1 of bean.highList
                    // and bean.lowList then matches paths[i], and results are read from j+1.
                    // Example: paths = [localLogo, an http path, localB] uploads [localLogo,
                    // localB]; urls "U0,U1" sets logourl to U0, skips i=1, and at i=2 sets
                    // highList[1] = U1.
                    if (isFirstLogo) {
                        bean.logourl = highList.get(0);
                        bean.logosurl = lowList.get(0);
                        //需要过滤掉第一个原图和第一个缩略图
                        for (int i = 1; i < paths.size(); i++) {
                            String item = paths.get(i);
                            if (!item.startsWith("http")) {
                                // List.set needs bean.highList and bean.lowList to already hold an
                                // entry at every index written here; otherwise it throws
                                // IndexOutOfBoundsException.
                                bean.highList.set(i - 1, highList.get(j + 1));
                                bean.lowList.set(i - 1, lowList.get(k + 1));
                                k++;
                                j++;
                            }
                        }
                    } else {
                        // Without a logo, bean slot i matches paths[i] directly. Example: paths =
                        // [an http path, localA, localB] with urls "U0,U1" sets highList[1] = U0
                        // and highList[2] = U1, and leaves slot 0 unchanged.
                        for (int i = 0; i < paths.size(); i++) {
                            String item = paths.get(i);
                            if (!item.startsWith("http")) {
                                bean.highList.set(i, highList.get(j));
                                bean.lowList.set(i, lowList.get(k));
                                k++;
                                j++;
                            }

                        }
                    }

                    // picurl and picsurl are rebuilt from the full lists, so kept http entries and
                    // newly uploaded ones are saved together.
                    bean.picurl = CommonUtil.listToString(bean.highList);
                    bean.picsurl = CommonUtil.listToString(bean.lowList);


                    //调用增加或者修改学生风采接口

                    if (TextUtils.equals(action, "arg_addd")) {
                        addClassMethod(bean,callback);
                    } else {
                        updateClassMethod(bean,callback);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    // An upload error reaches the caller's callback, and no add or update request
                    // is sent.
                    callback.onError(errMsg);
                }
            });
        } else {
            // No local files: the lists are saved exactly as they are.
            bean.picurl = CommonUtil.listToString(bean.highList);
            bean.picsurl = CommonUtil.listToString(bean.lowList);


            //调用增加或者修改学生风采接口

            if (TextUtils.equals(action, "arg_addd")) {
                addClassMethod(bean,callback);
            } else {
                updateClassMethod(bean,callback);
            }
        }
    }

    /**
     * 调用添加学生的方法
     * */
    private void addClassMethod(StudentListBean.ListBean bean,
                                final BaseCallback<BaseResponseBean> callback) {
        // Sends the request through a fresh StudentListModelImpl, which builds its own services
        // through RequestUtils, and relays the result to callback unchanged.
        StudentListModelImpl studentListModel = new StudentListModelImpl();
        studentListModel.addStudent(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                callback.onSucceed(baseResponseBean);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
    /**
     * 调用更新学生的方法
     * */
    private void updateClassMethod(StudentListBean.ListBean bean,
                                final BaseCallback<BaseResponseBean> callback) {
        // Same relay as addClassMethod, but it sends the bean through updateStudent, so bean.sid
        // picks the record.
        StudentListModelImpl studentListModel = new StudentListModelImpl();
        studentListModel.updateStudent(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                callback.onSucceed(baseResponseBean);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        });

    }
}
