/*
 * Drives the open-question list and replies for OpenQuestionContract.View. start builds a paged
 * list source whose request params read the login state and the view's rbiid, and whose status
 * listener forwards no-more-data and load errors. onReplyConsult posts a reply through
 * OrgCommentDataSource and reports success or a message. Every view call made from these
 * asynchronous callbacks first checks isActivityFinish.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OpenQuestionBean;
import com.brarerio.vgmap.data.OrgCommentDataSource;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenQuestionPresenter implements OpenQuestionContract.Presenter {

    private OpenQuestionContract.View mView;
    private BaseListLiveDataSource<OpenQuestionBean> mOrgCommentBeanBaseListLiveDataSource;

    public OpenQuestionPresenter(OpenQuestionContract.View view) {
        mView = view;
        // Registering here means that constructing the presenter is enough to link it to the view.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Each call builds a new source, so observers attached to an earlier source's LiveData
        // stay on that old source.
        initData();
    }

    /**
     * 初始化列表
     */
    private void initData() {
        mOrgCommentBeanBaseListLiveDataSource = new BaseListLiveDataSource<OpenQuestionBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListOrgcomment";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // A logged-out user gets an empty parameter map, so neither authId nor rbiid is
                // sent; rbiid is "" when the view has none.
                if(UserRepository.getInstance().userIsLogin()){
                    map.put("authId" , UserRepository.getInstance().getAuthId());
                    map.put("rbiid", mView.getRbiid());
                }
                return map;
            }
        };
        // Both events reach the view only while its activity is alive; the error message is
        // dropped, and the view gets no text.
        mOrgCommentBeanBaseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if(!mView.isActivityFinish()){
                    mView.onQuestionListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String message) {
                if(!mView.isActivityFinish()){
                    mView.onQuestionListOnLoadError();

                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<OpenQuestionBean> getQuestionListDataSource() {
        // Null until start has run.
        return mOrgCommentBeanBaseListLiveDataSource;
    }

    @Override
    public void onReplyConsult(String replyInfo, OpenQuestionBean.ListBean listBean) {
        // Empty or null text does nothing, with no toast; a null item gets a toast and no request.
        if(!TextUtils.isEmpty(replyInfo)){
            if(listBean == null) {
                mView.toastMsg("老板，实在抱歉，数据跑偏了~");
                return;
            }
            mView.showHud();
            // coid and rbiid are sent in their String.valueOf form.
            new OrgCommentDataSource().addOrgCommentReply(String.valueOf(listBean.coid) ,
                    String.valueOf(listBean.rbiid) , listBean.uid ,replyInfo , new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    BaseResponseBean bean = response.body();
                    // Nothing reaches the view when the activity is finishing. A null body is shown like a network failure.
                    if(mView.isActivityFinish()){
                        return;
                    }
                    mView.disMissHud();
                    if(bean == null){
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                        return;
                    }
                    // On success, onReplySuccess updates the item locally; any other result shows
                    // the server's errmsg.
                    if(bean.isSucceed()){
                        mView.onReplySuccess();
                    }else{
                        mView.toastMsg(bean.errmsg);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    // A network failure shows the same message as a null body, and both paths
                    // dismiss the HUD.
                    if(!mView.isActivityFinish()){
                        mView.disMissHud();
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                    }
                }
            });
        }
    }
}
