/*
 * Sends detail, like, favorite, comment and delete requests for a course post through a Retrofit
 * GoodsCourseApi service and turns each result into a BaseCallback outcome. Every request method
 * enqueues one asynchronous call and maps it the same way: a non-null body whose isSucceed() is
 * true goes to onSucceed, any other non-null body goes to onError with its errmsg, and a null body
 * or a transport failure goes to onError with a fixed network message. Write requests read the
 * auth id from UserRepository at send time. uploadAndComment puts an image upload in front of
 * commentPostDetail and rewrites the picture list from the upload result before posting.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

import com.google.gson.Gson;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.UploadCommentData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its only field is the API service, so each request gets its own Retrofit Callback and calls do
 * not share per-request state.
 */
public class OperateGoodCourseModelImpl implements OperateGoodCourseModel {
    /**
     * Created once in the constructor and reused for every request.
     */
    private GoodsCourseApi mApi;

    public OperateGoodCourseModelImpl() {

        mApi = RequestUtils.createService(GoodsCourseApi.class);
    }

    /**
     * 获取好课详情
     *
     * @param glid
     * @param callback
     */
    @Override
    public void getGoodCourseDetail(String glid, BaseCallback<ForumsPostDetailBean> callback) {
        // Sends the fixed sortType "02" and an empty readType; an empty string is not null, so
        // Retrofit still sends it as an empty query value.
        mApi.getGoodCourseDetail(glid,"02","")
                .enqueue(new Callback<ForumsPostDetailBean>() {
                    @Override
                    public void onResponse(Call<ForumsPostDetailBean> call, Response<ForumsPostDetailBean> response) {
                        ForumsPostDetailBean body = response.body();
                        // A null body, for example on an HTTP error status, is reported through
                        // onError.
                        if (body != null) {
                            // Success is decided by the body's own flag, so a response that parsed
                            // but reports failure ends in onError with the server's errmsg.
                            if (body.isSucceed()) {
                                callback.onSucceed(body);
                            } else {
                                callback.onError(body.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<ForumsPostDetailBean> call, Throwable t) {
                        // Transport failures, and bodies that fail to convert, which Retrofit also
                        // routes here, get the same message as a null body; the throwable is
                        // discarded.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * 月赛助力
     *
     * @param glid
     * @param delflg
     * @param toUid
     * @param callBack
     */
    @Override
    public void assistPostOperate(String glid, String delflg, String toUid, BaseCallback<BaseResponseBean> callBack) {
        // The auth id is read when the request is sent, so a sign-in change takes effect on the
        // next call. callBack must be non-null here because every outcome calls it directly.
        mApi.assistMonthSelected(UserRepository.getInstance().getAuthId(), glid, delflg, toUid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean body = response.body();
                        if (body != null) {
                            if (body.isSucceed()) {
                                callBack.onSucceed(body);
                            } else {
                                callBack.onError(body.errmsg);
                            }
                        } else {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                        callBack.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * 月赛评论助力
     *
     * @param commentId
     * @param delflg
     * @param toUid
     * @param callBack
     */
    @Override
    public void assistCommentOperate(String commentId, String delflg, String toUid, BaseCallback<BaseResponseBean> callBack) {
        // Same flow as assistPostOperate, sent to the comment like endpoint with a comment id in
        // place of glid.
        mApi.assistMonthSelectedComment(UserRepository.getInstance().getAuthId(), commentId, delflg, toUid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean body = response.body();
                        if (body != null) {
                            if (body.isSucceed()) {
                                callBack.onSucceed(body);
                            } else {
                                callBack.onError(body.errmsg);
                            }
                        } else {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                        callBack.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }


    /**
     * 评论月赛作品
     *
     * @param glid
     * @param commentId
     * @param toUid
     * @param content
     * @param picJson
     * @param type
     * @param callBack
     */
    @Override
    public void commentPostDetail(String glid, String commentId, String toUid, String content, String picJson, String type, BaseCallback<BaseResponseBean> callBack) {
        // toUid is sent as the userUid form field; every outcome checks callBack for null, so a
        // caller may pass null and ignore the result.
        mApi.discussOrCommnet(UserRepository.getInstance().getAuthId(), glid, commentId, toUid, content, picJson,type)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean body = response.body();
                        if (body != null) {
                            if (callBack != null) {
                                if (body.isSucceed()) {
                                    callBack.onSucceed(body);
                                } else {
                                    callBack.onError(body.errmsg);
                                }
                            }
                        } else if (callBack != null) {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }
                });
    }

    /**
     * 上传图片并发送带图评论
     *
     * @param data
     * @param callback
     */
    @Override
    public void uploadAndComment(UploadCommentData data, BaseCallback<BaseResponseBean> callback) {
        // Collects the local picture paths held in picUrl; data.picList must be non-null, and an
        // empty list skips the upload and posts text only.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < data.picList.size(); i++) {
            urlList.add(data.picList.get(i).picUrl);
        }
        if (urlList.size() > 0) {
            // All pictures go up in one upload request, and the comment is sent only from its
            // success callback.
            new UploadFileModelImpl().upLoadFiles(urlList, "05", null, false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean bean) {
                    // Each returned field is a comma-joined list, and position i in every list is
                    // written back to picList entry i; with two pictures, urls "a,b" and widths
                    // "640,480", entry 0 gets picUrl a and width 640, and entry 1 gets b and 480.
                    // String.split drops trailing empty strings, so "a,b," still yields two items;
                    // if any list is shorter than picList, get(i) throws
                    // IndexOutOfBoundsException.
                    List<String> suoUrlList = Arrays.asList(bean.urls.split(","));
                    List<String> compressUrlList = Arrays.asList(bean.suourls.split(","));
                    List<String> widthList = Arrays.asList(bean.widths.split(","));
                    List<String> heightList = Arrays.asList(bean.heights.split(","));
                    for (int i = 0; i < data.picList.size(); i++) {
                        data.picList.get(i).picUrl = suoUrlList.get(i);
                        data.picList.get(i).picCompressUrl = compressUrlList.get(i);
                        // Sizes are parsed from the heights and widths strings; a non-numeric item
                        // throws NumberFormatException inside this callback.
                        data.picList.get(i).height = Integer.valueOf(heightList.get(i));
                        data.picList.get(i).width = Integer.valueOf(widthList.get(i));
                    }
                    //发表带图评论
                    String picJsonStr = new Gson().toJson(data.picList);
                    // The JSON of the updated list, now holding uploaded URLs and sizes, is stored
                    // on data as well as sent, so the caller's object reflects what was posted.
                    data.picJson = picJsonStr;
                    // postId is sent as glid and userId as toUid; the outer callback is
                    // null-checked before each result is forwarded.
                    commentPostDetail(data.postId, data.commentId, data.userId, data.content, data.picJson, data.type, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bean) {
                            if (callback!=null)
                            callback.onSucceed(bean);
                        }

                        @Override
                        public void onError(String error) {
                            if (callback!=null)
                            callback.onError(error);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    // A failed upload ends the flow here and no comment request is made.
                    if (callback != null) {
                        callback.onError(error);
                    }

                }
            });

        } else {
            //发表纯文字评论
            commentPostDetail(data.postId, data.commentId, data.userId, data.content, "", data.type, new BaseCallback<BaseResponseBean>() {
                // With no pictures the comment is sent with an empty picJson.
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (callback != null) {
                        callback.onSucceed(bean);
                    }
                }

                @Override
                public void onError(String error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        }
    }

    /**
     * 月赛收藏作品
     *
     * @param glid
     * @param delflg
     * @param callBack
     */
    @Override
    public void collectPostOperate(String glid, String delflg, BaseCallback<BaseResponseBean> callBack) {
        // Same null-safe handling of callBack as commentPostDetail, sent to the favorite endpoint;
        // delflg is passed through unchanged.
        mApi.collectMonthSelected(UserRepository.getInstance().getAuthId(), glid, delflg)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean body = response.body();
                        if (body != null) {
                            if (callBack != null) {
                                if (body.isSucceed()) {
                                    callBack.onSucceed(body);
                                } else {
                                    callBack.onError(body.errmsg);
                                }
                            }
                        } else if (callBack != null) {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }
                });
    }

    /**
     * @param commentId
     * @param callBack
     */
    @Override
    public void deleteMonthComment(String commentId, BaseCallback<BaseResponseBean> callBack) {
        // callBack must be non-null, because every outcome calls it directly.
        mApi.deleteMonthComment(UserRepository.getInstance().getAuthId(), commentId)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean body = response.body();
                        if (body != null) {

                            if (body.isSucceed()) {
                                callBack.onSucceed(body);
                            } else {
                                callBack.onError(body.errmsg);
                            }

                        } else {
                            callBack.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                        callBack.onError("当前网络不可用或连接不到服务器");
                    }
                });

    }
}
