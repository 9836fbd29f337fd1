/*
 * Drives the comment-message list for its view through a paged LiveData source. The constructor
 * registers the presenter with the view, and start must then be called to create the source; until
 * then getCommentListDataSource returns null. At each request the source picks its endpoint and
 * parameters from the current user's identity, and it skips caching. It forwards no-more-data and
 * load errors to the view only while the view is not finished.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment;

import com.brarerio.vgmap.bean.ConcernNewMessageCommentBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class MessageCommentPresenter implements MessageCommentContract.Presenter {

    private MessageCommentContract.View mView;
    private BaseListLiveDataSource<ConcernNewMessageCommentBean> mCommentListDataSource;

    public MessageCommentPresenter(MessageCommentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        mCommentListDataSource = new BaseListLiveDataSource<ConcernNewMessageCommentBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                // Stays null when the user is neither an org nor a normal identity.
                String requestUrl = null;
                if (UserRepository.getInstance().isOrgIdenty()) {
                    requestUrl = "exempt/appMapListAdminNewsComment";
                } else if (UserRepository.getInstance().isNormalIdenty()) {
                    requestUrl = "exempt/appMapListTraNewsComment";
                }
                return requestUrl;
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // authId is added only when the user is logged in.
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("authId", UserRepository.getInstance().getAuthId());
                }
                if (UserRepository.getInstance().isOrgIdenty()) {
                    // Org requests always carry rbiid, which is an empty string when the view's
                    // rbiid is 0.
                    params.put("rbiid", mView.getRbiid());
                }
                return params;
            }
        };

        mCommentListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Each callback checks isViewFinished first, so a response arriving after the view
                // is gone does not touch its widgets.
                if (!mView.isViewFinished()) {
                    mView.onCommentListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if(!mView.isViewFinished()){
                    mView.onCommentListOnLoadError();
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<ConcernNewMessageCommentBean> getCommentListDataSource() {
        return mCommentListDataSource;
    }
}
