/*
 * Implements the special-topic model on top of one Retrofit service proxy, built in the
 * constructor and shared by every method. Most methods enqueue a request and map the reply onto
 * the BaseCallback: a successful body goes to onSucceed, a failed body goes to onError with the
 * server's errmsg, and a transport failure goes to onError with a fixed network message. The topic
 * page and the topic list read a JSON copy from ACache on a background thread while the network
 * request runs, then rewrite that cache after a fresh success, so their callbacks can fire twice.
 * The two census methods take no callback and only log the outcome.
 */
package com.brarerio.vgmap.activitys.special_topic.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.special_topic.bean.ExperComDetailBean;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.api.SpecialTopicApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialTopicModelImpl implements SpecialTopicModel {

    /**
     * Created once in the constructor; every request in this class goes through this proxy.
     */
    private SpecialTopicApi mSpecialTopicApi;

    /**
     * Key prefix for the topic page cache; the userId is appended, so userId "42" uses the key
     * "cache_key_special_topic_detail42". The stid argument is not part of the key.
     */
    private static final String CACHE_KEY_SPECIAL_TOPIC = "cache_key_special_topic_detail";
    /**
     * One fixed key holds the whole topic list, with no per-user part.
     */
    private static final String CACHE_KEY_SPECIAL_STID = "cache_key_special_stid";


    public SpecialTopicModelImpl() {
        mSpecialTopicApi = RequestUtils.createService(SpecialTopicApi.class);
    }


    @Override
    public void getSpecialTopicData(final String userId, final String stid, final BaseCallback<SpecialTopicBean> callback) {
        // Runs the cache read on the ThreadUtils executor while the network request below is
        // enqueued at the same time; nothing here orders the cached callback before or after the
        // network callback.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String cache = ACache.get(MyApplication.getContext()).getAsString(CACHE_KEY_SPECIAL_TOPIC + userId);
                // With no stored entry, or an empty one, this branch makes no callback and only
                // the network result reaches the caller.
                if (!TextUtils.isEmpty(cache)) {


                    SpecialTopicBean data = new Gson().fromJson(cache, SpecialTopicBean.class);
                    // Replays the cache only when it parses and has a list. isCache set to true
                    // lets the caller tell this replay apart from the fresh result.
                    if (data != null && data.list != null) {
                        data.isCache = true;
                        callback.onSucceed(data);
                    }
                }
            }
        });
        // Sends the userId, this device's UUID, the stid and the district saved in GpsManager.
        // Only the userId is used to key the cached copy.
        mSpecialTopicApi.getSpecialTopicData(userId, UUIDUtil.getMyUUID(MyApplication.getContext()), stid, GpsManager.getInstance().getSaveDistrictWithDeault())
                .enqueue(new Callback<SpecialTopicBean>() {
                    @Override
                    public void onResponse(Call<SpecialTopicBean> call, Response<SpecialTopicBean> response) {
                        final SpecialTopicBean data = response.body();
                        // A null body, which Retrofit returns for non-2xx HTTP responses, produces
                        // no callback at all, so the caller receives neither success nor error.
                        if (data != null) {
                            if (data.isSucceed()) {
                                // Marks the result as fresh before delivering it, so callers can
                                // replace any cached copy shown earlier.
                                data.isCache = false;
                                callback.onSucceed(data);

                                // Writes the cache only after the callback and off the calling
                                // thread, serialising the same object that was just handed to the
                                // caller.
                                ThreadUtils.exec(new Runnable() {
                                    @Override
                                    public void run() {
                                        ACache.get(MyApplication.getContext()).put(CACHE_KEY_SPECIAL_TOPIC + userId, new Gson().toJson(data));
                                    }
                                });

                            } else {
                                callback.onError(data.errmsg);
                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<SpecialTopicBean> call, Throwable t) {
                        // Every transport failure maps to this one fixed message; the Throwable's
                        // details are discarded.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void addExperiencePrise(String experienceId, final BaseCallback<BaseResponseBean> callback) {
        // Every like request sends the constant second argument "00" along with the experience id.
        mSpecialTopicApi.addPrise(experienceId, "00")
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean data = response.body();
                        if (data != null) {
                            if (data.isSucceed()) {
                                callback.onSucceed(data);
                            } else {
                                callback.onError(data.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });

    }

    @Override
    public void commentExpericence(String content, String orgId, String experienceId, String parentId, String rootId, final BaseCallback<BaseResponseBean> callback) {
        // Forwards the five arguments in the order the method receives them; the reply follows the
        // shared success, errmsg and network-message mapping.
        mSpecialTopicApi.commentExperience(content,orgId,experienceId,parentId,rootId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean data=response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        callback.onSucceed(data);
                    } else {
                        callback.onError(data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getExperienceCommentDetail(String experienceId, final BaseCallback<ExperComDetailBean> callback) {
        // A plain network fetch with no cache, so the caller gets at most one callback per call.
        mSpecialTopicApi.getExperCommentDetail(experienceId).enqueue(new Callback<ExperComDetailBean>() {
            @Override
            public void onResponse(Call<ExperComDetailBean> call, Response<ExperComDetailBean> response) {
                ExperComDetailBean data=response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        callback.onSucceed(data);
                    } else {
                        callback.onError(data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExperComDetailBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteExperCpmment(String commentId, final BaseCallback<BaseResponseBean> callback) {
        // A null body here also leaves the caller with no callback, even though the delete may
        // have reached the server.
        mSpecialTopicApi.deleteExperComment(commentId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean data=response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        callback.onSucceed(data);
                    } else {
                        callback.onError(data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getAllStid(final BaseCallback<TopicsListBean> callback) {

        // Uses the same cache-then-network pattern as the topic page, but TopicsListBean gets no
        // isCache flag, so a replayed list looks the same as a fresh one.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String cache = ACache.get(MyApplication.getContext()).getAsString(CACHE_KEY_SPECIAL_STID);
                if (!TextUtils.isEmpty(cache)) {


                    TopicsListBean data = new Gson().fromJson(cache, TopicsListBean.class);
                    // A cached entry that parses to null or has no list is ignored, and no error
                    // is reported for it.
                    if (data != null && data.list != null) {
                        callback.onSucceed(data);
                    }
                }
            }
        });

        mSpecialTopicApi.getAllTopicsList().enqueue(new Callback<TopicsListBean>() {
            @Override
            public void onResponse(Call<TopicsListBean> call, Response<TopicsListBean> response) {
                final TopicsListBean data = response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        callback.onSucceed(data);
                        // Overwrites the single shared list entry after each successful fetch, so
                        // the next call replays the latest list.
                        ThreadUtils.exec(new Runnable() {
                            @Override
                            public void run() {
                                ACache.get(MyApplication.getContext()).put(CACHE_KEY_SPECIAL_STID, new Gson().toJson(data));
                            }
                        });
                    } else {
                        callback.onError(data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<TopicsListBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }



    @Override
    public void changeSpecialTopicBg(String orgId, String stid, String picture,final BaseCallback<BaseResponseBean> callback) {
        // The service call takes the picture first and then orgId and stid, an order that differs
        // from this method's parameters, so callers must not be confused by the two orders.
        mSpecialTopicApi.changeSpecTopicBg(picture,orgId,stid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean data=response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        callback.onSucceed(data);
                    } else {
                        callback.onError(data.errmsg);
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
     * Fire-and-forget: no callback exists, and success, an error body and a failure are only
     * written to LogUtils.e. A null body is not logged at all.
     */
    @Override
    public void censusSpecShare(String oid, String stid, String orgId, String uuid) {
        mSpecialTopicApi.censusSpecShare(oid,stid,orgId,uuid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
               BaseResponseBean data=response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        LogUtils.e("统计专题分享","成功");
                    } else {
                        LogUtils.e("统计专题分享失败：",data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // t.getMessage() can be null for some throwables, so the logged text may be empty.
                LogUtils.e("统计专题分享失败：",t.getMessage());
            }
        });
    }

    @Override
    public void censusSpecRead(String oid, String stid, String orgId, String uuid) {
        // Mirrors censusSpecShare for read counts; the four ids go to the service in the order
        // they are received.
        mSpecialTopicApi.censusSpecRead(oid,stid,orgId,uuid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean data=response.body();
                if (data != null) {
                    if (data.isSucceed()) {
                        LogUtils.e("统计专题阅读","成功");
                    } else {
                        LogUtils.e("统计专题阅读失败：",data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                LogUtils.e("统计专题阅读失败：",t.getMessage());
            }
        });
    }
}
