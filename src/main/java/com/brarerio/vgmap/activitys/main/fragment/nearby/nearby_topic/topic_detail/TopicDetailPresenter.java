/*
 * Presenter for a topic-detail screen: it builds a paged, uncached list source for the topic's
 * dynamics and reacts to taps on collect, praise, pin, delete, publish and more buttons. start()
 * must run before getDynamicListDataSource(), since the source is only created in initData(). Tap
 * handlers check login (and, for some, the sale identity) first, update the view optimistically,
 * then call a collect or nearby model. Each async callback first checks mView.isViewFinish() so
 * nothing touches a closed view.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicDetailItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;

import java.util.HashMap;
import java.util.Map;

public class TopicDetailPresenter implements TopicDetailContract.Presenter {

    private TopicDetailContract.View mView;
    //动态列表数据
    private BaseListLiveDataSource<NearByDynamicListBean> mDynamicListDataSource;

    /**
     * Registers itself with the view in the constructor, so the view can call back into this
     * presenter as soon as it exists.
     */
    public TopicDetailPresenter(TopicDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Builds the list data source and its status listener; until this runs
        // getDynamicListDataSource() returns null.
        initData();

        initPublishBtn();
    }

    private void initData() {
        // Anonymous list source: caching is off (isCacheable false, no cache key), so every load
        // goes to the topic-detail endpoint.
        mDynamicListDataSource = new BaseListLiveDataSource<NearByDynamicListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapTopicDetail";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            // Rebuilt on each request, so the current uid, the view's topic id and the latest
            // saved GPS are read at load time rather than fixed once.
            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>(3);
                map.put("uid", UserRepository.getInstance().getUid());
                map.put("topicid", mView.getTopicId());
                map.put("gps", GpsManager.getInstance().getSaveGpsWithDefault());
                return map;
            }
        };

        mDynamicListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (mView.isViewFinish()){
                    return;
                }
                mView.onDynamicListNoMoreData();
            }

            @Override
            public void onLoadError(String errorMsg) {
                // Errors after the view has finished are dropped, matching every other callback in
                // this class.
                if (mView.isViewFinish()){
                    return;
                }
                mView.onDynamicListOnLoadError();
                // An empty message only ends the load state; a message containing "删除" (deleted)
                // opens the has-been-deleted dialog instead of a toast.
                if (!TextUtils.isEmpty(errorMsg)){
                    if (errorMsg.contains("删除")){
                        mView.showHasDeleteDialog();
                    } else {
                        mView.toastMsg(errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<NearByDynamicListBean> getDynamicListDataSource() {
        return mDynamicListDataSource;
    }

    @Override
    public void initPublishBtn() {
        // Sale-identity users get no publish button; everyone else, logged in or not, sees it.
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.setPublishBtnVisibility(View.GONE);
        } else {
            mView.setPublishBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCollectDynamic(final NearByDynamicItem item, final int position) {
        //判断是否登陆
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }

        // Status sent to the server is "01" when the item was collected before the tap and "00"
        // when it was not; the view is flipped first, so the UI changes before the request
        // returns.
        String status;
        if (item.isCollected()) {
            mView.setDynamicCollectStatus(false, position,item);
            status = "01";
        } else {
            mView.setDynamicCollectStatus(true, position, item);
            status = "00";
        }

        CollectModelImpl model = new CollectModelImpl();
        // Passes the dynamic id, its creator uid and the fixed type "08" with the chosen status;
        // the extra argument is null.
        model.collectOrRemove(item.ndyid, item.createuid, "08", status, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                // Reads item.isCollected() again when the reply arrives, not the value before the
                // tap, so the toast follows whatever state the view left on the item.
                if (item.isCollected()) {
                    mView.toastMsg("已收藏");
                } else {
                    mView.toastMsg("已取消收藏");
                }
            }

            @Override
            public void onError(String errormsg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toastMsg(errormsg);
            }
        });
    }

    @Override
    public void onClickPraiseDynamic(final NearByDynamicItem item, final int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法点赞");
        } else {
            // Only an unpraised item sends a request; tapping an already praised item does
            // nothing, so praise cannot be withdrawn from here.
            if (!item.isHasPraise()) {
                mView.setDynamicPraiseStatus(true, position,item);

                NearByModelImpl model = new NearByModelImpl();
                model.praiseDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        if (!item.isHasPraise()) {
                            mView.toastMsg("已取消点赞");
                        }
                    }

                    @Override
                    public void onError(String errormsg) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        mView.toastMsg(errormsg);
                    }
                });
            }
        }
    }

    @Override
    public void onClickAttentionTopic(final NearByTopicDetailItem item) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法钉住");
        } else {
            // Flips the pin state shown in the view before the request, then the same
            // attentionTopic call is made for both pin and unpin.
            if (item.isAttention()) {
                mView.setTopicAttentionStatus(false);
            } else {
                mView.setTopicAttentionStatus(true);
            }

            NearByModelImpl model = new NearByModelImpl();
            model.attentionTopic(item.topicid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (mView.isViewFinish()) {
                        return;
                    }
                    // Like the collect case, the toast depends on the item's attention state at
                    // callback time.
                    if (item.isAttention()) {
                        mView.toastMsg("已钉住");
                    } else {
                        mView.toastMsg("取消钉住");
                    }
                }

                @Override
                public void onError(String errormsg) {
                    if (mView.isViewFinish()) {
                        return;
                    }
                    mView.toastMsg(errormsg);
                }
            });
        }
    }

    @Override
    public void onClickDeleteDynamic(final NearByDynamicItem item, final int position) {
        // The progress HUD is shown here and hidden in both callbacks, but only if the view is
        // still alive.
        mView.showHud();
        final NearByModelImpl model = new NearByModelImpl();
        model.deleteDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg("删除成功");
                // Removes the row by the position captured at tap time, so the list must not have
                // shifted in between.
                mView.removeDynamicItem(position);
            }

            @Override
            public void onError(String errormsg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg(errormsg);
            }
        });
    }

    @Override
    public void onClickPublishBtn() {
        //判断是否登陆
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else {
            mView.toPublishActivity();
        }
    }

    @Override
    public void onClickMoreBtn(NearByTopicDetailItem topicDetailBean) {
        // A null topic bean (for example before the detail has loaded) shows no dialog at all.
        if (topicDetailBean != null) {
            // The topic's owner gets dialog id 10 with delete and share options; any other user,
            // including a logged-out one, gets id 11 with share only.
            if (TextUtils.equals(topicDetailBean.uid, UserRepository.getInstance().getUid())) {
                mView.showMoreBottomDialog(10,
                        new String[]{"删除此话题", "分享"}, 0, Color.parseColor("#ff4443"));
            } else {
                mView.showMoreBottomDialog(11,
                        new String[]{"分享"}, 0, Color.parseColor("#ff000000"));
            }
        }
    }

    @Override
    public void onClickDeleteTopic(String topicId) {
        // No HUD or login check here; on success the view is told to pass a result back to the
        // nearby screen.
        NearByModelImpl model = new NearByModelImpl();
        model.deleteTopic(topicId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }

                mView.toastMsg("删除成功");
                mView.setResultToNearBy();
            }

            @Override
            public void onError(String errormsg) {
                if (mView.isViewFinish()) {
                    return;
                }

                mView.toastMsg(errormsg);
            }
        });
    }

    @Override
    public void onClickToppingDynamic(String ndyid) {
        NearByModelImpl model = new NearByModelImpl();
        // Success hands off to the view without a toast; failure toasts the server message.
        model.toppingDynamic(ndyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toppingDynamicSuccess();
            }

            @Override
            public void onError(String errormsg) {
                if (mView.isViewFinish()) {
                    return;
                }

                mView.toastMsg(errormsg);
            }
        });
    }
}
