/*
 * Carries out the comment and like requests by enqueuing Retrofit calls and turning each outcome
 * into one callback. onSucceed fires when the parsed body reports success; otherwise onError
 * receives the server's message or a fixed network message. Both methods use identical response
 * handling, so a change to one usually belongs in the other too.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentDetailActivityModelImp implements StudentDetailActivityModel {
    /**
     * Created once per instance in the constructor and shared by both requests.
     */
    private StudentDetailActivityApi service;

    public StudentDetailActivityModelImp() {
        service = RequestUtils.createService(StudentDetailActivityApi.class);
    }

    @Override
    public void addStudentDetailLike(String sid, String wid, String source,
                                  final BaseCallback<BaseResponseBean> callback) {
        // The request runs asynchronously, and this method returns before either callback method
        // is invoked.
        service.addStudentDetailLike(sid, wid, source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                // A response with no parsed body, such as an HTTP error status, is reported to
                // onError with the fixed network message.
                if (body != null) {
                    // A parsed body can still report failure. In that case its errmsg is passed on
                    // as the error text.
                    if (body.isSucceed()) {
                        callback.onSucceed(body);
                    } else {
                        callback.onError(body.errmsg);
                    }
                } else {
                    callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                }
            }

            // Transport failures such as no connection or a timeout arrive here. The Throwable is
            // discarded in favour of the same fixed message.
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
            }
        });
    }

    @Override
    public void addTeacherDetailComment(String sid, String wid, String content, String source,
                                        final BaseCallback<BaseResponseBean> callback) {
        // Sends a comment through the same response handling as the like request, including
        // the error report on an empty body.
        service.addTeacherDetailComment(sid,wid,content,source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if (body != null) {
                    if (body.isSucceed()) {
                        callback.onSucceed(body);
                    } else {
                        callback.onError(body.errmsg);
                    }
                } else {
                    callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                }
            }

            // This uses the same fixed message as the like request, so callers cannot tell
            // failures apart by their text.
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
            }
        });
    }
}
