/*
 * Loads a topic's like and reply notifications page by page and prepares them for
 * SpecialAssistFragment. The constructor links itself to the view, builds an uncached list data
 * source for the interaction endpoint and subscribes to its LiveData. It observes with the view as
 * the lifecycle owner. Each delivered page goes through handleData. That step resets state on page
 * one, fills each row's showPic from the image field its codes call for, and appends rows to
 * commentList before telling the view to redraw. refreshData and loadMore only trigger the data
 * source; results always come back through the observer.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_assist;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgAssistBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialAssistPresenter implements SpecialAssistConrtact.Presenter{

    private SpecialAssistConrtact.View mView;

    /**
     * Produces pages through its LiveData. The request, caching and paging behaviour are set by
     * the overrides below.
     */
    private BaseListLiveDataSource<SpecialMsgAssistBean> assistData;
    private SpecialMsgAssistBean msgBean = new SpecialMsgAssistBean();
    /**
     * Accumulates rows across pages. This same list object is returned by getCommentList and
     * handed to the adapter on every redraw.
     */
    private List<SpecialMsgAssistBean.ListBean> commentList = new ArrayList<>();

    /**
     * The view must also be a LifecycleOwner, because it is cast to one for observe(); otherwise
     * the constructor throws ClassCastException.
     */
    public SpecialAssistPresenter(SpecialAssistConrtact.View view) {
        mView = view;
        mView.setPresenter(this);
        assistData=new BaseListLiveDataSource<SpecialMsgAssistBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapStLikeInteractionList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // authId is sent only for a logged-in user. stid is always sent and comes from the
                // activity intent, or "" when it is absent.
                Map<String,String> map=new HashMap<>();
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("authId",UserRepository.getInstance().getAuthId());
                }
                map.put("stid",mView.getStid());
                return map;
            }
        };
        // Both callbacks skip view calls once the screen is gone. On no more data, paging is
        // switched off; on an error, the spinner stops and the message is shown.
        assistData.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.toastMsg(msg);
                }
            }
        });
        assistData.getListLiveData().observe((LifecycleOwner) mView, new Observer<SpecialMsgAssistBean>() {
            @Override
            public void onChanged(@Nullable SpecialMsgAssistBean bean) {
                handleData(bean);
            }
        });
    }

    @Override
    public void start() {
    }

    /**
     * Assumes a non-null page with pager set. On page one it clears old rows before anything else,
     * so a pull-to-refresh does not duplicate entries.
     */
    private void handleData(SpecialMsgAssistBean bean) {
        msgBean = bean;

        // An empty or null first page shows the empty state and returns before commentList is
        // filled or adapterNotify is called.
        if (msgBean.pager.currentPage == 1) {
            commentList.clear();
            if (msgBean.list == null || msgBean.list.size() == 0) {
                mView.setNoDataView();
                return;
            }
            // Load-more is enabled only when there is more than one page; for a single page it
            // stays as the layout left it.
            if (msgBean.pager.totalPages > 1) {
                mView.setEnableLoadMore(true);
            }
        }

        for (int i = 0; i < msgBean.list.size(); i++) {
            SpecialMsgAssistBean.ListBean dynamic = msgBean.list.get(i);

            //统一处理展示的图片
            if (dynamic.isAssistMonth()) {
                if (dynamic.isPostOrImgtexType()) {
                    dynamic.showPic = CommonUtil.getPicFromPostJson(dynamic.postcontentjson);
                }
                if (dynamic.isDynamicOrLocalType()) {
                    dynamic.showPic = CommonUtil.getPicFromPicjson(dynamic.picjson);
                }

            }

            // For course likes, TYPE_POST rows use videocover as-is, and dynamic rows parse their
            // image out of content.
            if (dynamic.isAssistCource()) {
                //视频类型的就用videocover字段
                if (dynamic.isPostOrImgtexType()) {
                    dynamic.showPic = dynamic.videocover;
                }
                //动态的用content字段
                if (dynamic.isDynamicOrLocalType()) {
                    dynamic.showPic = CommonUtil.getPicFromPostJson(dynamic.content);
                }
            }
            // Teacher rows, and month and course replies, ignore mcType: teachers use tllogosurl,
            // and both reply types parse picjson.
            if (dynamic.isAssistTec()) {
                dynamic.showPic = dynamic.tllogosurl;
            }
            if (dynamic.isReplyMonth()) {
                dynamic.showPic = CommonUtil.getPicFromPicjson(dynamic.picjson);
            }
            if (dynamic.isReplyCource()) {
                dynamic.showPic = CommonUtil.getPicFromPicjson(dynamic.picjson);
            }

        }


        // New rows are appended after earlier pages, so page 2 follows page 1 in the list before
        // the view redraws.
        commentList.addAll(msgBean.list);
        mView.adapterNotify();

    }

    @Override
    public void refreshData() {
        assistData.onPullToRefresh();
    }

    @Override
    public void loadMore() {
        assistData.onPullToLoadMore();
    }

    @Override
    public List<SpecialMsgAssistBean.ListBean> getCommentList() {
        return commentList;
    }
}
