/*
 * Carries out each month-selected operation as one asynchronous Retrofit call on a
 * MonthSelectedApi built in the constructor. Every response handler follows the same order. A
 * non-null body that reports success goes to onSucceed, and a non-null body that reports failure
 * sends its errmsg to onError. A null body or a transport failure sends one fixed message to
 * onError. uploadAndComment is the only two-step flow: it uploads any pictures first and then
 * posts the comment through commentPostDetail.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.model;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.api.MonthSelectedApi;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.UploadCommentData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperateMonthSeletedModelImpl implements OperateMonthSeletedModel {
    /**
     * Created once per instance and reused by every method.
     */
    private MonthSelectedApi mApi;

    public OperateMonthSeletedModelImpl() {
        mApi = RequestUtils.createService(MonthSelectedApi.class);
    }

    @Override
    public void monthSelectedUpload(UploadSelecedData data, BaseCallback<BaseResponseBean> callback) {
        // Province, city and area codes all come from the same saved district, which is read three
        // times through GpsManager. Only the upload sends them; the edit call does not.
        String province = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault());
        String city = LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault());
        String area = LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault());

        // The current auth id is sent first, then data's fields one by one, so data must be
        // non-null.
        mApi.uploadMonthSelected(UserRepository.getInstance().getAuthId(), data.type, data.postType,
                data.title, data.rbiid,
                data.picJson, data.postContentJson, data.outsideLink, data.stid, province, city, area).enqueue(
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        // A null body, for example on a non-2xx response, is reported through
                        // onError.
                        if (bean != null) {
                            // isSucceed chooses the branch. On failure the server's errmsg is
                            // passed on unchanged, even when it is null.
                            if (bean.isSucceed()) {
                                // callback is called here without a null check, so callers of this
                                // method must pass one.
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            // This is the same message that onFailure sends, so callers cannot
                            // tell a null body from a transport failure.
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        // The Throwable is not passed on; only the fixed message reaches the
                        // caller.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
        );
    }

    /**
     * 编辑月度精选
     */
    @Override
    public void monthSelectedEdited(PostPublishData data, BaseCallback<BaseResponseBean> callback) {
        // Unlike monthSelectedUpload, this also sends data.postId and converts rbiid with
        // String.valueOf, so 12 is sent as "12". No location codes are sent.
        mApi.editMonthSelected(UserRepository.getInstance().getAuthId(), data.postId, data.type, data.postType,
                data.title, String.valueOf(data.rbiid),
                data.picJson, data.postContentJson, data.outsideLink, data.stid).enqueue(
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
        );
    }

    @Override
    public void getMonthSelectedBean(String postId, BaseCallback<ForumsPostDetailBean> callback) {
        // The auth id is sent only when a user is logged in, otherwise null. The other trailing
        // arguments are fixed values passed as they are.
        mApi.getMonthSelectedBean(UserRepository.getInstance().userIsLogin() ? UserRepository.getInstance().getAuthId() : null, postId, 1, "02", "00", "").enqueue(
                new Callback<ForumsPostDetailBean>() {
                    @Override
                    public void onResponse(Call<ForumsPostDetailBean> call, Response<ForumsPostDetailBean> response) {
                        ForumsPostDetailBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<ForumsPostDetailBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
        );
    }

    @Override
    public void assistPostOperate(String postId, String userId, String flag, BaseCallback<BaseResponseBean> callback) {
        // flag is forwarded unchanged; this class does not interpret it. A null callback is not
        // allowed here.
        mApi.assistMonthSelected(UserRepository.getInstance().getAuthId(), postId, userId, flag).enqueue(
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
        );
    }

    @Override
    public void assistCommentOperate(String commentId, String content, String target, BaseCallback<BaseResponseBean> callback) {
        // Response handling is the same as in assistPostOperate; the request carries the comment
        // id, content and target.
        mApi.assistMonthSelectedComment(UserRepository.getInstance().getAuthId(), commentId, content, target).enqueue(
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
        );
    }

    @Override
    public void commentPostDetail(String postId, String ouid, String userId, String content,String picJson,String target,
                                  final BaseCallback<BaseResponseBean> callback) {
        // Every use of callback in this method is guarded, so a null callback is allowed and the
        // outcome is then dropped. uploadAndComment relies on this method for its final step.
        mApi.discussOrCommnet(UserRepository.getInstance().getAuthId(),
                postId, ouid, userId, content,picJson, target).enqueue(
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        // A null body falls through to the else-if branch, so it still produces
                        // the fixed message whenever a callback exists.
                        if (bean != null && callback != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else if (callback != null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }
                }
        );
    }

    @Override
    public void uploadAndComment(final UploadCommentData data, final BaseCallback<BaseResponseBean> callback) {
        // Collects each picture's current picUrl; these values are what gets uploaded before the
        // loop below overwrites them.
        List<String> picList=new ArrayList<>();
        // data.picList must be non-null. An empty list skips the upload and goes straight to
        // commenting.
        for(int i=0;i<data.picList.size();i++){
            picList.add(data.picList.get(i).picUrl);
        }
        if(picList.size()>0){
            // The arguments besides the list and callback are fixed values passed on as they are
            // to UploadFileModelImpl.
            new UploadFileModelImpl().upLoadFiles(picList, "05", null, false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean bean) {
                    //成功，将图片上传成功的bean中的图片key信息装配至图片信息
                    List<String> mOriginList= Arrays.asList(bean.urls.split(","));
                    // The four comma-separated lists are matched by position. For urls "u1,u2" and
                    // widths "100,200", picture 0 gets u1 and width 100, and picture 1 gets u2 and
                    // width 200.
                    List<String> mSuoList= Arrays.asList(bean.suourls.split(","));
                    List<String> mWidthList= Arrays.asList(bean.widths.split(","));
                    List<String> mHeightList= Arrays.asList(bean.heights.split(","));

                    // Each list needs at least data.picList.size() entries or get(i) throws.
                    // Widths and heights must be integer text or Integer.valueOf throws
                    // NumberFormatException. Entries are changed in place, so the caller's data
                    // holds the uploaded values afterwards.
                    for(int i=0;i<data.picList.size();i++){
                        data.picList.get(i).picUrl=mOriginList.get(i);
                        data.picList.get(i).picCompressUrl=mSuoList.get(i);
                        data.picList.get(i).height=Integer.valueOf(mHeightList.get(i));
                        data.picList.get(i).width=Integer.valueOf(mWidthList.get(i));
                    }

                    Gson gson=new Gson();
                    // picJson is rebuilt from the updated list, so it carries the uploaded url,
                    // compressed url, width and height of each picture. It is also stored back on
                    // data.
                    data.picJson= gson.toJson(data.picList);

                    // The comment is posted only after the upload succeeds. An upload error goes
                    // straight to the callback, and then no comment is sent at all.
                    commentPostDetail(data.postId, data.commentId, data.userId, data.content,data.picJson, data.type, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bean) {
                            if(callback!=null){
                                callback.onSucceed(bean);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if(callback!=null){
                                callback.onError(msg);
                            }
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    if(callback!=null){
                        callback.onError(msg);
                    }
                }
            });
        }else{
            // With no pictures, the comment is posted at once with an empty picJson string instead
            // of data.picJson.
            commentPostDetail(data.postId, data.commentId, data.userId, data.content,"", data.type, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if(callback!=null){
                        callback.onSucceed(bean);
                    }
                }

                @Override
                public void onError(String msg) {
                    if(callback!=null){
                        callback.onError(msg);
                    }
                }
            });
        }
    }

    @Override
    public void collectPostOperate(String postId, String userId, BaseCallback<BaseResponseBean> callback) {
        // Callback handling matches commentPostDetail, so a null callback is allowed here as well.
        mApi.collectMonthSelected(UserRepository.getInstance().getAuthId(),
                postId, userId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null && callback != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else if (callback != null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (callback != null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void deleteMonthComment(String id, BaseCallback<BaseResponseBean> callback) {
        // The delete calls send only the id, with no auth id, and call callback without a null
        // check, so it must be non-null.
        mApi.deleteMonthComment(id).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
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
    public void deleteTeacherComment(String id, BaseCallback<BaseResponseBean> callback) {
        // Handling is identical to deleteMonthComment; only the mApi endpoint differs.
        mApi.deleteTeacherComment(id).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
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
    public void deleteCourseComment(String id, BaseCallback<BaseResponseBean> callback) {
        // Handling is again identical to deleteMonthComment, through mApi.deleteCourseComment.
        mApi.deleteCourseComment(id).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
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

}
