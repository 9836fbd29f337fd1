/*
 * Builds and keeps the row list for an organization list screen, which the view shows through its
 * adapter. start creates a list data source that reads its request parameters from
 * requestParamsData, so the filter handlers only change that object and call onPullToRefresh to
 * reload. Each loaded page goes through showOrgInfo: the first page rebuilds mList from a header
 * row, the top-level or current organizations, the shared filterItem and the results, and later
 * pages are appended. When loading reaches the end or fails, load-more is turned off through the
 * view.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.ChangeOrgListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.RequestParamsData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.GrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.NoDataItem;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeOrgPresenter implements ChangeOrgContract.Presenter {

    private ChangeOrgContract.View mView;
    /**
     * Created in start, so showOrgInfo, the filter handlers and getOrgListDataSource all need
     * start to have run first.
     */
    private BaseListLiveDataSource<ChangeOrgListBean> mOrgListDataSource;
    /**
     * Rows for the adapter, handed out by reference through getChangeOrgList; the first page
     * clears and rebuilds it, and later pages append to it.
     */
    private final List<ChangeOrgItem> mList = new ArrayList<>();
    /**
     * One instance is reused across refreshes: its count fields are overwritten on each first
     * page, and it is added to mList again each time.
     */
    private final GrayTextItem filterItem = new GrayTextItem(4);
    /**
     * Mutable filter and sort values; getRequestParams reads them each time it builds a request,
     * and getRequestParamsData hands callers this same object.
     */
    private final RequestParamsData requestParamsData = new RequestParamsData();
    /**
     * Position of filterItem in mList, set when a first page is built; it stays 0 until then.
     */
    private int filterItemIndex;

    public ChangeOrgPresenter(ChangeOrgContract.View view){
        this.mView = view;
        // Registers with the view at once, so the view can reach the presenter as soon as it is
        // constructed.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData(){
        mOrgListDataSource = new BaseListLiveDataSource<ChangeOrgListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListRbiSwitch";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A new map on each call: authId and rbiid are always put, even if rbiid is null,
                // while each optional filter is added only when non-empty, so clearing a field
                // drops it from the next request.
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("rbiid", requestParamsData.rbiid);
                if (!TextUtils.isEmpty(requestParamsData.rbiprovince)) {
                    params.put("rbiprovince", requestParamsData.rbiprovince);
                }
                if (!TextUtils.isEmpty(requestParamsData.rbicity)) {
                    params.put("rbicity", requestParamsData.rbicity);
                }
                if (!TextUtils.isEmpty(requestParamsData.rbidistrict)) {
                    params.put("rbidistrict", requestParamsData.rbidistrict);
                }
                if (!TextUtils.isEmpty(requestParamsData.sort)) {
                    params.put("sort", requestParamsData.sort);
                }
                if (!TextUtils.isEmpty(requestParamsData.type)) {
                    params.put("type", requestParamsData.type);
                }
                return params;
            }
        };

        // Both end states stop the load-more spinner and disable further loading, but only while
        // isViewFinish returns false, so callbacks that arrive after that leave the view
        // untouched.
        mOrgListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isViewFinish()) {
                    mView.refreshLayoutFinishLoadMore();
                    mView.refreshLayoutEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                // A load error is handled exactly like reaching the end of the list.
                if (!mView.isViewFinish()) {
                    mView.refreshLayoutFinishLoadMore();
                    mView.refreshLayoutEnableLoadMore(false);
                }
            }
        });

    }

    @Override
    public BaseListLiveDataSource<ChangeOrgListBean> getOrgListDataSource() {
        return mOrgListDataSource;
    }

    @Override
    public List<ChangeOrgItem> getChangeOrgList() {
        return mList;
    }

    @Override
    public RequestParamsData getRequestParamsData() {
        return requestParamsData;
    }

    @Override
    public GrayTextItem getFilterItem() {
        return filterItem;
    }

    @Override
    public int getFilterItemIndex() {
        return filterItemIndex;
    }

    @Override
    public void showOrgInfo(ChangeOrgListBean changeOrgListBean) {

        // Only the first page rebuilds mList; later pages skip this block and are appended at the
        // end. If currentMap is null on the first page, nothing changes: mList keeps its old rows
        // and the view is not notified.
        if (mOrgListDataSource.isFirstPage()) {   //第一页 需要刷新
            if (changeOrgListBean.currentMap == null) {
                //此机构id无对应数据
                return;
            }

            // Hides the rl refresh area and drops all earlier rows, including the previous
            // filterItem entry.
            mView.setRlRefreshVisibility(View.GONE);
            mList.clear();

            // Example: with two top-level organizations and five results, mList becomes
            // [GrayTextItem(3), main1, main2, filterItem, r1..r5], filterItemIndex is 3, and only
            // main2 gets noNeedViewLine.
            if (changeOrgListBean.mainList != null && !changeOrgListBean.mainList.isEmpty()) {  //有顶级机构 显示顶级机构
                mList.add(new GrayTextItem(3));
                mList.addAll(changeOrgListBean.mainList);
                // The flags are set on the same objects already added to mList, so they take
                // effect when those rows are bound.
                for (int i = 0; i < changeOrgListBean.mainList.size(); i++) {
                    changeOrgListBean.mainList.get(i).isMainOrg = true;
                    if(i == changeOrgListBean.mainList.size() - 1){  //最后一条
                        changeOrgListBean.mainList.get(i).noNeedViewLine = true;
                    }
                }
            } else {   //无顶级机构 显示当前机构
                // Without top-level organizations the list starts as [GrayTextItem(5), currentMap,
                // filterItem], so filterItemIndex becomes 2.
                mList.add(new GrayTextItem(5));
                changeOrgListBean.currentMap.noNeedViewLine = true;
                mList.add(changeOrgListBean.currentMap);
            }

            //是否显示筛选数量
            if (TextUtils.isEmpty(requestParamsData.rbiprovince) && TextUtils.isEmpty(requestParamsData.rbicity)
                    && TextUtils.isEmpty(requestParamsData.rbidistrict)) {     //无筛选
                // With no province, city or district filter the count is hidden. Both branches set
                // orgCount to pager.totalRows, so only showOrgCount differs.
                filterItem.showOrgCount = false;
                filterItem.orgCount = changeOrgListBean.pager.totalRows;
            } else {
                filterItem.showOrgCount = true;
                filterItem.orgCount = changeOrgListBean.pager.totalRows;
            }

            mList.add(filterItem);
            // Taken right after the add, so it is the last index, which is where filterItem sits.
            filterItemIndex = mList.size() - 1;

            // An empty first page ends with a NoDataItem row and load-more disabled; it returns
            // before the results are appended and before refreshLayoutFinishLoadMore is called.
            if (changeOrgListBean.list == null || changeOrgListBean.list.isEmpty()) {   //无结果
                mList.add(new NoDataItem());
                mView.refreshLayoutEnableLoadMore(false);
                mView.notifyAdapterDataChange(-99);
                return;
            }

        }

        // Runs for every later page and for a non-empty first page: appends this page's results
        // after the rows already present, then asks the view to redraw and end the load-more
        // state.
        mList.addAll(changeOrgListBean.list);
        mView.notifyAdapterDataChange(-99);
        mView.refreshLayoutFinishLoadMore();
    }

    @Override
    public void onClickFilterLastUpdate(GrayTextItem item) {
        // requestParamsData is updated before onPullToRefresh so the reload uses the new type and
        // sort; load-more is enabled again because an earlier load may have turned it off.
        requestParamsData.type = item.type;
        requestParamsData.sort = item.sort;
        mView.refreshLayoutEnableLoadMore(true);
        mView.refreshChangOrgView(item);
        mOrgListDataSource.onPullToRefresh();
    }

    @Override
    public void onClickFilterPerfected(GrayTextItem item) {
        requestParamsData.type = item.type;
        requestParamsData.sort = item.sort;
        mView.refreshLayoutEnableLoadMore(true);
        mView.refreshChangOrgView(item);
        mOrgListDataSource.onPullToRefresh();
    }

}
