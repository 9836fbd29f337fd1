/*
 * Builds and owns the data source for the comment-notification list and forwards its end-of-list
 * and error signals to the view. The constructor registers itself with the view. Start then
 * creates the source, so getNewMessageListDataSource returns null until start has run. Calling
 * start again replaces the source and its listener with new ones.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class NewMessageCommentPresenter implements NewMessageCommentContract.Presenter {

    private BaseListLiveDataSource<NewMessageCommentBean> mListLiveDataSource;
    private NewMessageCommentContract.View mView;

    public NewMessageCommentPresenter(NewMessageCommentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {
        initData();
    }

    private void initData() {
        mListLiveDataSource = new BaseListLiveDataSource<NewMessageCommentBean>() {

            @Override
            protected boolean isCacheable() {
                // Caching is off for this list, and getCacheKey returns null to match.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapNearComAdvice";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A new map is built on each call, so the auth id is read whenever the data source
                // asks for parameters.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramsMap;
            }
        };

        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Signals are dropped once the activity is null or finishing, so no view calls
                // reach a closed screen.
                if (!mView.isActivityFinish()) {
                    mView.onCommentListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String error) {
                // The error string is not passed on; the view only learns that loading failed.
                if (!mView.isActivityFinish()) {
                   mView.onCommentListOnLoadError();
                }
            }
        });

    }

    @Override
    public BaseListLiveDataSource<NewMessageCommentBean> getNewMessageListDataSource() {
        return mListLiveDataSource;
    }
}
