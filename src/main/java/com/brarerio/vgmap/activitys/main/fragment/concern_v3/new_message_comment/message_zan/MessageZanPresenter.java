/*
 * Supplies the praise list for MessageZanContract.View through a paged data source that start
 * builds. The request path and parameters depend on the current user's identity at request time.
 * Load status is forwarded to the view only while it is not finished. The constructor registers
 * this presenter with the view, so creating it is enough to wire both sides.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan;

import com.brarerio.vgmap.bean.ConcernNewMessagePraiseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class MessageZanPresenter implements MessageZanContract.Presenter {

    private MessageZanContract.View mView;

    private BaseListLiveDataSource<ConcernNewMessagePraiseBean> mPraiseListDataSource;

    public MessageZanPresenter(MessageZanContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        // An anonymous subclass, so each request re-reads the user's identity and the view's
        // rbiid.
        mPraiseListDataSource = new BaseListLiveDataSource<ConcernNewMessagePraiseBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                if (UserRepository.getInstance().isOrgIdenty()) {
                    return "exempt/appMapListAdminNewsLike";
                } else if (UserRepository.getInstance().isNormalIdenty()) {
                    return "exempt/appMapListTraNewsLike";
                } else {
                    // A user with neither identity gets a null request path.
                    return null;
                }
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // authId is added only for a logged-in user and rbiid only for org users; an unset
                // rbiid is sent as an empty string.
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("authId", UserRepository.getInstance().getAuthId());
                }
                if(UserRepository.getInstance().isOrgIdenty()){
                    map.put("rbiid",mView.getRbiid());
                }
                return map;
            }
        };
        mPraiseListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The check keeps late callbacks from reaching a view that has already finished.
                if (!mView.isViewFinished()) {
                    mView.onPraiseListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (!mView.isViewFinished()) {
                    mView.onPraiseListOnLoadError();
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<ConcernNewMessagePraiseBean> getPraiseListDataSource() {
        // Returns null until start has run.
        return mPraiseListDataSource;
    }
}
