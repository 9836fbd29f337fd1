/*
 * Loads the chain organizations for one rbiid from "exempt/appMapListChainOrg" through an uncached
 * BaseListLiveDataSource. It observes the LiveData using the view as its lifecycle owner. It holds
 * the item list that both it and the activity change. Deleting and saving go through
 * SpecialSortModelImpl. Each callback returns early when the view is finishing, and otherwise
 * closes the HUD and shows a toast. The constructor registers itself with the view and sets up the
 * data source, the load listener and the observer. Only after that may refreshList be called.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.activitys.special_topic.sort.model.SpecialSortModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialCheckChainPresenter implements SpecialCheckChainContract.Presenter {

    private List<SpecialChainBean.InfoBean> adapterList;

    private SpecialCheckChainContract.View mView;

    private BaseListLiveDataSource<SpecialChainBean> dataSource;


    /**
     * Request parameters; refreshList fills the "rbiid" entry.
     */
    private Map<String,String> paramMap;

    /**
     * Reused buffer rebuilt on every getRbiidList call.
     */
    private List<String> rbiidList;

    public SpecialCheckChainPresenter(SpecialCheckChainContract.View view){
        adapterList = new ArrayList<>();
        paramMap = new HashMap<>();
        rbiidList = new ArrayList<>();
        mView = view;
        // Runs first so the view has its presenter before it builds its list and listeners.
        mView.setPresenter(this);

        dataSource = new BaseListLiveDataSource<SpecialChainBean>() {

            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListChainOrg";
            }

            @Override
            protected String getCacheKey() {
                // No cache key is given for this request.
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Returns the shared map itself rather than a snapshot, so whatever refreshList
                // last put is what the data source reads.
                return paramMap;
            }
        };

        //加载状态监听
        dataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (mView.isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.setTopBarTitle("正在加载");
                mView.toastMsg(msg);
            }
        });

        // The cast requires the view to be a LifecycleOwner; the observer follows that lifecycle.
        // Null values are ignored.
        dataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<SpecialChainBean>() {
            @Override
            public void onChanged(@Nullable SpecialChainBean specialChainBean) {
                if (specialChainBean != null) {
                    handleData(specialChainBean);
                }
            }
        });
    }

    @Override
    public List<SpecialChainBean.InfoBean> getAdapterList() {
        return adapterList;
    }

    @Override
    public void refreshList(int rbiid) {
        // Example: rbiid 42 is sent as "42".
        paramMap.put("rbiid", rbiid + "");
        dataSource.onPullToRefresh();
    }

    @Override
    public void clickDeleteItem(SpecialChainBean.InfoBean infoBean, int position) {
        mView.showCheckDeleteDialog(infoBean, position);
    }

    @Override
    public void deleteChainItem(int rbiid, int position) {

        mView.showHud("正在删除");

        SpecialSortModelImpl model = new SpecialSortModelImpl();
        model.deleteChainOrg(rbiid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (mView.isViewFinished()) {
                    return;
                }

                mView.dismissHud();
                mView.toastMsg("删除成功");
                // Uses the position captured when delete was clicked; the view removes that index.
                mView.deleteAdapterItem(position);
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinished()) {
                    return;
                }

                mView.dismissHud();
                mView.toastMsg(error);
            }
        });

    }

    @Override
    public List<String> getRbiidList() {
        // Rebuilt from adapterList each time. Example: items with rbiid 5 and 9 give ["5","9"].
        // Callers get the same list instance each time.
        rbiidList.clear();
        for (int i = 0; i < adapterList.size(); i++) {
            rbiidList.add(adapterList.get(i).rbiid + "");
        }
        return rbiidList;
    }

    @Override
    public void saveChainList() {
        // An empty list stops the save with a toast, and no request is sent.
        if (adapterList == null || adapterList.size() == 0) {
            mView.toastMsg("请选择机构");
            return;
        }

        mView.showHud("正在保存");

        SpecialSortModelImpl model = new SpecialSortModelImpl();
        // Sends the view's rbiid and every listed rbiid, local ones included, joined by
        // CommonUtil.listToString.
        model.saveChainList(mView.getRbiid(), CommonUtil.listToString(getRbiidList()), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("保存成功");
                // Success closes the screen, returning the total item count.
                mView.finishActivity();
            }

            @Override
            public void onError(String s) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(s);
            }
        });

    }

    @Override
    public int getRealOrgSize() {
        // Example: four items with one local gives 3.
        int size = 0;
        for (int i = 0; i < adapterList.size(); i++) {
            if (!adapterList.get(i).isLocalItem) {
                size++;
            }
        }
        return size;
    }

    @Override
    public int getTotalSize() {
        return adapterList.size();
    }

    /**
     * 处理列表数据
     * @param specialChainBean
     */
    private void handleData(SpecialChainBean specialChainBean) {
        // A null or empty alllist shows the empty view with a count of 0. Otherwise the items are
        // appended and the title shows how many came back, for example "连锁机构·3" for three.
        if (specialChainBean.alllist == null || specialChainBean.alllist.size() == 0) {
            mView.setTopBarTitle("连锁机构·0");
            mView.setNoDataView();
        } else {
            adapterList.addAll(specialChainBean.alllist);
            mView.setTopBarTitle("连锁机构·" + (specialChainBean.alllist != null ? specialChainBean.alllist.size() : 0));
            mView.adapterChange();
        }
    }

    @Override
    public void start() {

    }
}
