/*
 * Drives the consultation list and the reply and ignore actions for a ConsultContract.View. The
 * constructor registers itself with the view, and start then builds the paged data source. That
 * source reads its request params from the view on every request and passes no-more-data and error
 * events on to the view. Reply and ignore each make a ConsultModelImpl call and report back
 * through the view, and every callback returns early once the view's activity is gone or
 * finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.consult.ConsultModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ConsultPresenter implements ConsultContract.Presenter {
    private ConsultContract.View mView;
    private BaseListLiveDataSource<OrgAuditionListBean> mListLiveDataSource;

    public ConsultPresenter(ConsultContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        //咨询列表
        mListLiveDataSource = new BaseListLiveDataSource<OrgAuditionListBean>() {

            @Override
            protected boolean isCacheable() {
                // Caching is off, and no cache key is supplied below.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapAdminGetConsultation";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // Both values are read each time params are built, so a new org id set on the view
                // applies to the next request.
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("orgid", mView.getOrgId());
                return params;
            }
        };
        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (mView.isActivityFinish()) return;
                mView.onConsultListNoMoreData();
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (mView.isActivityFinish()) return;
                mView.toastMsg(errorMsg);
                // An error both shows its message and turns off load-more in the fragment until it
                // calls refreshList.
                mView.onConsultListOnLoadError();
            }
        });
    }

    @Override
    public BaseListLiveDataSource<OrgAuditionListBean> getConsultListDataSource() {
        return mListLiveDataSource;
    }

    @Override
    public void onReplyConsult(String trim, OrgAuditionListBean.ListBean bean) {
        // Empty content is dropped without any feedback; the view keeps the commit button disabled
        // for blank text anyway.
        if (TextUtils.isEmpty(trim)) return;

        if (bean == null) {
            mView.toastMsg("老板，实在抱歉，数据跑偏了~");
            return;
        }

        // On success the hud stays up here, and the view's onReplySuccess dismisses it.
        mView.showHud();

        new ConsultModelImpl().onReplyConsult(bean.toorgid,trim, bean.reid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isActivityFinish()) return;
                mView.onReplySuccess();
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isActivityFinish()) return;
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }

    @Override
    public void onIgnoreCounsult(OrgAuditionListBean.ListBean bean) {
        // Unlike a reply, no hud is shown here; on success the view marks the item itself.
        new ConsultModelImpl().onIgnoreConsult(bean.reid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isActivityFinish()) return;
                mView.onIgnoreSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isActivityFinish()) return;
                mView.toastMsg(errorMsg);
            }
        });
    }
}
