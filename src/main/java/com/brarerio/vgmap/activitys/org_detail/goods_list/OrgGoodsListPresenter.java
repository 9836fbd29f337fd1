/*
 * Presenter for the goods list, which registers itself with its view on construction. start()
 * builds an uncached BaseListLiveDataSource that requests code/appMapListRbiCommodity with the
 * stored rbiid and, when a user is logged in, their authId. Load errors are shown as toasts
 * through the view unless the view is finishing. The view reaches this same data source through
 * getListDataSource().
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class OrgGoodsListPresenter implements OrgGoodsListContract.Presenter {

    private OrgGoodsListContract.View mView;

    private BaseListLiveDataSource<ShippingListBean> mListLiveDataSource;
    /**
     * Sent as the rbiid parameter, and stays empty until setRbiid receives a non-zero id.
     */
    private String mRbiid = "";

    public OrgGoodsListPresenter(OrgGoodsListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        mListLiveDataSource = new BaseListLiveDataSource<ShippingListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListRbiCommodity";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // authId is added only for a logged-in user. rbiid is always put in the map,
                // possibly as an empty string.
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("authId", UserRepository.getInstance().getAuthId());
                }
                map.put("rbiid", mRbiid);
                return map;
            }
        };
        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
            }

            @Override
            public void onLoadError(String msg) {
                // Skips the toast while the activity is finishing.
                if (!mView.isViewFinishing()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void setRbiid(int id) {
        // For example, 0 gives "" and 42 gives "42".
        mRbiid = id == 0 ? "" : String.valueOf(id);
    }

    @Override
    public BaseListLiveDataSource<ShippingListBean> getListDataSource() {
        return mListLiveDataSource;
    }
}
