/*
 * Loads, shapes and acts on the current user's list of saved items. A paged list source posts
 * "appMapNewMyfavoriteList" with the user's authId and no caching. Its LiveData is observed with
 * the view as lifecycle owner, and each delivered page passes through handleData. That method
 * picks a preview image and video flag for each item, then appends the page to mCollectList, which
 * the view's adapter reads through getCollectList. Deletion and click handling branch on the
 * item's type: deletion goes to one of four models, and clicks open the matching detail screen, so
 * the view must also be a LifecycleOwner, a Context and, for one type, an Activity.
 */
package com.brarerio.vgmap.activitys.my_collection;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.my_collection.bean.CollectionListBean;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.MonthLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionPresenter implements MyCollectionContract.Presenter {

    private MyCollectionContract.View mView;
    private BaseListLiveDataSource<CollectionListBean> dataSource;
    /**
     * Single list instance handed out by getCollectList, so the adapter and handleData share it;
     * it is cleared only when a first page arrives and otherwise only grows.
     */
    private List<CollectionListBean.CollectBean> mCollectList = new ArrayList<>();

    /**
     * Order matters here: the view gets its presenter first, then the source and its status
     * listener are set up, and the observer is registered last, casting the view to
     * LifecycleOwner, which throws if the view is not one.
     */
    public MyCollectionPresenter(MyCollectionContract.View view) {
        mView = view;
        mView.setPresenter(this);

        // Caching is off (isCacheable false, null cache key), so every refresh or load-more goes
        // to the network.
        dataSource = new BaseListLiveDataSource<CollectionListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "appMapNewMyfavoriteList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // The auth id is read from the user repository when the params map is built, not
                // stored in the presenter.
                map.put("authId", UserRepository.getInstance().getAuthId());
                return map;
            }
        };

        // End-of-list stops both indicators and disables load-more; an error stops them and toasts
        // the code string; both are skipped once the view reports it is finished.
        dataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.finishRefresh();
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String code) {
                if (!mView.isViewFinished()) {
                    mView.finishRefresh();
                    mView.finishLoadMore();
                    mView.toastMsg(code);
                }
            }
        });

        dataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<CollectionListBean>() {
            @Override
            public void onChanged(@Nullable CollectionListBean listBean) {
                handleData(listBean);
            }
        });
    }

    /**
     * On a first page with null or empty data, the list is left cleared, the no-data view is shown
     * and the method returns before the refresh and load-more indicators are finished. Every other
     * page goes through preview derivation, append and adapter notification.
     */
    private void handleData(CollectionListBean listBean) {
        if (listBean.isFirstPage()) {
            mCollectList.clear();
            if (listBean.data == null || listBean.data.size() == 0) {
                mView.setNoDataView();
                return;
            }
        }

        mView.finishLoadMore();
        mView.finishRefresh();

        //处理数据
        for (int i = 0; i < listBean.data.size(); i++) {
            CollectionListBean.CollectBean bean = listBean.data.get(i);
            // The type branches below are separate ifs, not else-ifs, so an item matching several
            // of them keeps the showPic of the last one that sets it. For a picsurl like
            // "a.jpg,b.jpg", split(",") gives showPic "a.jpg".
            if (bean.isInfoType() && !TextUtils.isEmpty(bean.picsurl)) {
                //机构动态　取到第一张图片
                List<String> strings = Arrays.asList(bean.picsurl.split(","));
                bean.showPic = strings.get(0);
            }
            if (bean.isCallType() && !TextUtils.isEmpty(bean.picsurl)) {
                //招手　取到第一张图片
                List<String> strings = Arrays.asList(bean.picsurl.split(","));
                bean.showPic = strings.get(0);
            }

            // A video cover takes priority and marks the row as video; only without one does the
            // first picsurl entry become the preview.
            if (bean.isRecommendType()) {
                //推荐
                if (!TextUtils.isEmpty(bean.videocover)) {
                    bean.showPic = bean.videocover;
                    bean.showVideo = true;
                } else if (!TextUtils.isEmpty(bean.picsurl)) {
                    List<String> strings = Arrays.asList(bean.picsurl.split(","));
                    bean.showPic = strings.get(0);
                }
            }

            if (bean.isNearbyTopicType()) {
                //热点话题，没有图片
            }

            // Same first-entry rule as the two types above.
            if (bean.isNearbyDynamicType() && !TextUtils.isEmpty(bean.picsurl)) {
                //附近动态
                List<String> strings = Arrays.asList(bean.picsurl.split(","));
                bean.showPic = strings.get(0);
            }

            if (bean.isForumsType()) {
                //广场
                if (bean.isPost() && !TextUtils.isEmpty(bean.picjson)) {
                    //帖子
                    boolean isEmpty;
                    // Preview fallback order: the picture from getPicFromPostJson if non-empty,
                    // otherwise from getPicFromPicjson, otherwise picCompressUrl from picjson
                    // parsed as one ImageVideoItem, and "" if that parse threw. The Gson parse
                    // runs even when an earlier source wins.
                    isEmpty = TextUtils.isEmpty(CommonUtil.getPicFromPostJson(bean.picjson));
                    boolean isEmpty2 = TextUtils.isEmpty(CommonUtil.getPicFromPicjson(bean.picjson));
                    ImageVideoItem cache = null;
                    try {
                        cache = new Gson().fromJson(bean.picjson, ImageVideoItem.class);
                    } catch (Exception e) {
                    }
                    bean.showPic = isEmpty ? isEmpty2 ? cache == null ? "" : cache.picCompressUrl : CommonUtil.getPicFromPicjson(bean.picjson) : CommonUtil.getPicFromPostJson(bean.picjson);
                    // The video flag comes from the post JSON helper, whichever source supplied
                    // the picture.
                    bean.showVideo = CommonUtil.isFirseVideoFromPostJson(bean.picjson);
                }
                // Image-text items use the picjson helpers for both picture and video flag.
                if (bean.isImgtex() && !TextUtils.isEmpty(bean.picjson)) {
                    //图文
                    bean.showPic = CommonUtil.getPicFromPicjson(bean.picjson);
                    bean.showVideo = CommonUtil.isFirseVideoFromPicJson(bean.picjson);

                }
            }


            if (bean.isMonthType() && !TextUtils.isEmpty(bean.picjson)) {
                //月精选
                bean.showPic = CommonUtil.getPicFromPicjson(bean.picjson);
            }

            // Local courses show their video cover as a video. Other courses read picjson with no
            // empty check, unlike the branches above.
            if (bean.isCourseType()) {
                //好课推荐
                if (bean.courseLocal()) {
                    bean.showPic = bean.videocover;
                    bean.showVideo = true;
                } else {
                    bean.showPic = CommonUtil.getPicFromPicjson(bean.picjson);
                }

            }
        }

        // The whole page is appended after shaping, so items whose type matched no branch keep
        // whatever showPic they arrived with.
        mCollectList.addAll(listBean.data);

        mView.notifyAdapterChange();
    }

    /**
     * Nothing runs on start; loading begins only through listLoadRefresh or listLoadMore.
     */
    @Override
    public void start() {

    }

    @Override
    public void receiveEvent(Object object) {

    }

    @Override
    public void deleteItemChcek(CollectionListBean.CollectBean bean, int position) {
        if (bean.isForumsType()) {
            //广场
            deleteForumsItem(bean.fid, position);
        } else if (bean.isMonthType()) {
            deleteMonthItem(bean.fid, position);
        } else if (bean.isCourseType()) {
            deleteCourseItem(bean.fid, position);
        } else {
            //一般类型
            deleteNormal(bean.fid, bean.nuid, bean.ftype, bean.orgid, position);
        }

    }

    /**
     * Shows a progress HUD, and on success dismisses it and tells the view to remove the row at
     * the position captured when the delete was requested. On error it dismisses the HUD and
     * toasts the message. Both callbacks are skipped once the view is finished.
     */
    private void deleteNormal(String fId, String nuId, String ftype, String orgId, int position) {
        mView.showHud("正在删除");

        new CollectModelImpl().collectOrRemove(fId, nuId, ftype, "01", orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.removeItem(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * Same HUD, remove and toast flow as deleteNormal, through the post detail model with a null
     * third argument.
     */
    private void deleteForumsItem(String fId, int position) {
        mView.showHud("正在删除");

        new PostDetailModelImpl().collectPostOperate(fId, "01", null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.removeItem(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * Same flow as deleteNormal, for month-selected items.
     */
    private void deleteMonthItem(String fId, int position) {
        mView.showHud("正在删除");
        new OperateMonthSeletedModelImpl().collectPostOperate(fId, "01", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.removeItem(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * Same flow as deleteNormal, for course items.
     */
    private void deleteCourseItem(String fId, int position) {
        mView.showHud("正在删除");
        new OperateGoodCourseModelImpl().collectPostOperate(fId, "01",  new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.removeItem(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void listLoadRefresh() {
        dataSource.onPullToRefresh();
    }

    @Override
    public void listLoadMore() {
        dataSource.onPullToLoadMore();
    }

    @Override
    public List<CollectionListBean.CollectBean> getCollectList() {
        return mCollectList;
    }

    @Override
    public void collectItemClick(CollectionListBean.CollectBean bean, int position) {
        if (bean.isInfoType()) {
            //机构动态详情
            InformationDetailActivity.start((Activity) mView, bean.fid);
        }
        if (bean.isCallType()) {
            //招手详情页面
            CallDetailActivity.start((Context) mView, bean.fid);
        }
        if (bean.isRecommendType()) {
            //推荐详情页面
            new IntentOrgModelImpl().judgeGoToWitchActivity((Context) mView, bean.rbiid, false,true,bean.fid);
        }

        if (bean.isNearbyDynamicType()) {
            //附近动态详情
            DynamicDetailActivity.start((Context) mView, bean.fid);
        }

        if (bean.isForumsType()) {
            //广场
            if (bean.isPost()) {
                PostDetailActivity.start((Context) mView, bean.fid);
            }
            if (bean.isImgtex()) {
                //图文详情页面
                ImageTextDetailActivity.start((Context) mView, bean.fid);
            }
        }

        if (bean.isMonthType()) {
            //月精选
            if (bean.monthLink()) {
                MonthLinkDetailActivity.start((Context) mView, bean.fid);
            }
            if (bean.monthPost()) {
                DetailsOfPostActivity.start((Context) mView, bean.fid);
            }

        }

        if (bean.isCourseType()) {
            //好课推荐
            if (bean.courseLocal()) {
                VideoCourseDetailActivity.start((Context) mView, bean.fid,UserRepository.getInstance().getUid());
            }
            if (bean.courseLink()) {
                CourseLinkDetailActivity.start((Context) mView, bean.fid);
            }
            if (bean.coursePost()) {
                GoodCourseDetailActivity.start((Context) mView, bean.fid);
            }
        }
    }
}
