/*
 * Drives the nearby screen's single mixed list of a head row, topic rows and dynamic rows, all
 * held in mList, which the view reads through getNearByList and redraws through
 * notifyAdapterDataChange. Two paged data sources feed it. When the first topic page arrives,
 * showTopicListInfo stages the head and topics in mFirstPageList and then starts the first dynamic
 * load; showDynamicListInfo adds the dynamic rows and only then swaps the staged list into mList.
 * Later topic pages are inserted above the expand row, and later dynamic pages are appended at the
 * end. Click handlers change items in place before calling the network models, and the load
 * listeners and network callbacks return early once the view reports the activity finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByExpandTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByGrayColorItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByHeadItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByNoDataItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;
import com.brarerio.vgmap.event.NearbyRedCountReadEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearByPresenter implements NearByContract.Presenter {

    /**
     * Passed to notifyAdapterDataChange in place of a row position to ask for a redraw of the
     * whole list; being negative, it cannot clash with a real index.
     */
    public static final int REFRESH_ALL = -99;

    private NearByContract.View mView;

    private BaseListLiveDataSource<NearByTopicListBean> topicListDataSource;

    private BaseListLiveDataSource<NearByDynamicListBean> dynamicListDataSource;

    /**
     * Backing list handed to the view by getNearByList; it is final so the view's reference stays
     * valid while its contents are cleared and refilled.
     */
    private final List<NearByItem> mList = new ArrayList<>();

    /**
     * One head item reused at index 0 on every rebuild, so the topic count and new-message count
     * written into it carry across refreshes.
     */
    private final NearByHeadItem mNearByHeadItem = new NearByHeadItem();

    /**
     * Staging list for the first page: showTopicListInfo fills it with the head and topics,
     * showDynamicListInfo adds the dynamic rows and copies it into mList. This needs the topic
     * first page before the dynamic one, which holds because showTopicListInfo starts the dynamic
     * load itself.
     */
    private final List<NearByItem> mFirstPageList = new ArrayList<>();

    /**
     * Views over a first topic page of more than three entries: the first three are shown at once
     * and the rest are held back until the expand row is first tapped.
     */
    private List<NearByTopicItem> mTempThreeItemTopicList = new ArrayList<>();

    private List<NearByTopicItem> mTempRemainderTopicList = new ArrayList<>();

    /**
     * Set by the dynamic source's no-more-data callback; the next dynamic update then appends a
     * gray footer row.
     */
    private boolean isCurrentDynamicPageIsEndPage;

    /**
     * Whether the first topic page was already the last; decides whether the expand row switches
     * to "01" once the held-back topics are shown.
     */
    private boolean isFirstTopicPageIsEndPage;

    /**
     * Same flag for the latest later topic page; pack-up and resetListStatus clear it.
     */
    private boolean isCurrentTopicPageIsEndPage;

    /**
     * Set when the first topic page is empty, so that an empty first dynamic page then adds a
     * no-data row.
     */
    private boolean isTopicListNoData;

    /**
     * Position of the dynamic row last opened in detail, read back through
     * getResultDeleteDynamicItemIndex.
     */
    private int resultDeleteDynamicItemIndex;

    /**
     * Position of the expand row when it was last tapped. New topic pages are inserted here, which
     * pushes the expand row down, and the load handlers cast the item at this index.
     */
    private int insertTopicItemIndex;

    /**
     * Token taken from the first dynamic page's response and sent back as the "flag" parameter
     * while it is non-empty.
     */
    private String flag = "";

    /**
     * True until the first dynamic load has started, so the cache is used at most once; later
     * topic refreshes always fetch dynamics from the network.
     */
    private boolean isFirstLoadDynamicInfo = true;

    public NearByPresenter(NearByContract.View view) {
        mView = view;
        // Registers with the view so that its clicks and lifecycle calls reach this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Creates the data sources; getTopicListDataSource and getDynamicListDataSource return
        // null until this has run.
        initTopicData();
        initDynamicData();
        initPublishBtn();
    }

    private void initTopicData() {
        // Cached under the URL plus the uid, so each user has a separate cached topic list.
        topicListDataSource = new BaseListLiveDataSource<NearByTopicListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListNearTopic";
            }

            @Override
            protected String getCacheKey() {
                return "code/appMapListNearTopic" + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Location values are read from the singletons each time the params are built; uid
                // is always sent, authId only when non-empty.
                Map<String, String> params = new HashMap<>();
                if(!TextUtils.isEmpty(UserRepository.getInstance().getAuthId())){
                    params.put("authId", UserRepository.getInstance().getAuthId());
                }
                params.put("uid", UserRepository.getInstance().getUid());
                params.put("gps", GpsManager.getInstance().getSaveGpsWithDefault());
                params.put("province", LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                params.put("city", GpsManager.getInstance().getSaveCity());
                params.put("district", GpsManager.getInstance().getSaveDistrictWithDeault());
                return params;
            }
        };
        topicListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (mView.isActivityFinish()) {
                    return;
                }
                // Records the end of the topic list in the flag for the page that reached it,
                // either the first page or a later one.
                if(topicListDataSource.isFirstPage()){
                    isFirstTopicPageIsEndPage = true;
                }else {
                    isCurrentTopicPageIsEndPage = true;
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (mView.isActivityFinish()) {
                    return;
                }
                mView.toastMsg(msg);
                mView.refreshLayoutFinishRefresh();
                // On a failed first page, if mList holds only one item of viewType 11, a no-data
                // row is added below it; load-more is switched off in both cases.
                if(topicListDataSource.isFirstPage()){
                    if (mList.size() == 1 && mList.get(0).viewType == 11) {
                        mList.add(new NearByNoDataItem());
                        mView.notifyAdapterDataChange(REFRESH_ALL);
                    }
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.setRlRefreshVisibility(View.GONE);
                }else {
                    ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).status = "00";
                    // After a failed later page the expand row, set back to "00" just above, can
                    // be tapped again, and stepping the page counter back by one makes the retry
                    // ask for the same page.
                    mView.notifyAdapterDataChange(insertTopicItemIndex);
                    topicListDataSource.setCurrentPage(topicListDataSource.getCurrentPage() - 1);
                }
            }
        });
    }

    private void initDynamicData() {
        dynamicListDataSource = new BaseListLiveDataSource<NearByDynamicListBean>() {

            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListNeardynamic";
            }

            @Override
            protected String getCacheKey() {
                // Cached per user in the same way as the topic list.
                return "code/appMapListNeardynamic" + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // Unlike the topic request, uid is sent only when a non-empty authId is also sent.
                if(!TextUtils.isEmpty(UserRepository.getInstance().getAuthId())){
                    params.put("authId", UserRepository.getInstance().getAuthId());
                    params.put("uid", UserRepository.getInstance().getUid());
                }
                params.put("gps", GpsManager.getInstance().getSaveGpsWithDefault());
                params.put("province", LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                params.put("city", GpsManager.getInstance().getSaveCity());
                params.put("district", GpsManager.getInstance().getSaveDistrictWithDeault());
                // Empty until the first dynamic page has returned a flag, so the first request
                // goes without it.
                if (!TextUtils.isEmpty(flag)) {
                    params.put("flag", flag);
                }
                return params;
            }
        };
        dynamicListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (mView.isActivityFinish()) {
                    return;
                }
                // Only marks the end and switches off load-more; showDynamicListInfo adds the gray
                // footer row.
                isCurrentDynamicPageIsEndPage = true;
                mView.refreshLayoutEnableLoadMore(false);
            }

            @Override
            public void onLoadError(String msg) {
                if (mView.isActivityFinish()) {
                    return;
                }
                // Finishes both the refresh and the load-more indicators, since either kind of
                // load may be the one that failed.
                mView.toastMsg(msg);
                mView.refreshLayoutFinishRefresh();
                mView.refreshLayoutFinishLoadMore();
                mView.setRlRefreshVisibility(View.GONE);
            }
        });
    }

    @Override
    public BaseListLiveDataSource<NearByTopicListBean> getTopicListDataSource() {
        return topicListDataSource;
    }

    @Override
    public BaseListLiveDataSource<NearByDynamicListBean> getDynamicListDataSource() {
        return dynamicListDataSource;
    }

    @Override
    public List<NearByItem> getNearByList() {
        return mList;
    }

    @Override
    public int getResultDeleteDynamicItemIndex() {
        return resultDeleteDynamicItemIndex;
    }

    @Override
    public void setIsFirstLoadDynamicInfo(boolean isFirstLoadDynamicInfo) {
        this.isFirstLoadDynamicInfo = isFirstLoadDynamicInfo;
    }

    @Override
    public void initPublishBtn() {
        // Sale identity gets no publish button; every other identity sees it.
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.setPublishBtnVisibility(View.GONE);
        } else {
            mView.setPublishBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTopicListInfo(NearByTopicListBean data) {
        // The first page rebuilds the staged list from scratch and then starts the dynamic load,
        // so the visible list changes only once both halves have arrived.
        if(topicListDataSource.isFirstPage()){
            mFirstPageList.clear();
            if (data.pager != null){
                // The head shows the server's total row count and keeps its previous value when
                // the pager is missing.
                mNearByHeadItem.topicItemCount = data.pager.totalRows;
            }
            mFirstPageList.add(mNearByHeadItem);
            // Example: with 7 topics the staged list becomes head, t0, t1, t2 and an expand row
            // with status "00", holding t3 to t6 back; with 3 or fewer, all are added and there is
            // no expand row. The first topic is marked to draw no gray line in both cases.
            if (data.list != null && data.list.size() != 0) {
                if (data.list.size() <= 3) {
                    data.list.get(0).noNeedGrayLine = true;
                    mFirstPageList.addAll(data.list);
                } else {
                    data.list.get(0).noNeedGrayLine = true;
                    // These are subList views backed by data.list, not separate copies.
                    mTempThreeItemTopicList = data.list.subList(0, 3);
                    mTempRemainderTopicList = data.list.subList(3, data.list.size());
                    mFirstPageList.addAll(mTempThreeItemTopicList);
                    NearByExpandTopicItem expandItem = new NearByExpandTopicItem();
                    expandItem.status = "00";
                    expandItem.isWillAddRemainderTopicList = true;
                    mFirstPageList.add(expandItem);
                }
            } else {
                isTopicListNoData = true;
            }
            // The first dynamic load reads the cache on a background thread when a cache exists,
            // and otherwise goes to the network; later calls always refresh from the network.
            if (dynamicListDataSource.isHasCache() && isFirstLoadDynamicInfo) {
                isFirstLoadDynamicInfo = false;
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        dynamicListDataSource.loadCacheData();
                    }
                });
            } else if (isFirstLoadDynamicInfo) {
                isFirstLoadDynamicInfo = false;
                dynamicListDataSource.onPullToRefresh();
            } else {
                dynamicListDataSource.onPullToRefresh();
            }
        }else {
            // A later page with no topics leaves the list and the expand row as they are.
            if (data.list == null || data.list.size() == 0) {
                return;
            }
            // The expand row turns to "01" if this page was the last; otherwise it returns to "00"
            // with the small pack-up button shown.
            if (isCurrentTopicPageIsEndPage) {
                ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).status = "01";
            } else {
                ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).status = "00";
                ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).isShowRightSmallPackUpBtn = true;
            }
            // Inserting at the expand row's index puts the new topics right above it and moves it
            // down by data.list.size(); the next tap records its new position.
            mList.addAll(insertTopicItemIndex, data.list);
            mView.notifyAdapterDataChange(REFRESH_ALL);
        }
    }

    @Override
    public void showDynamicListInfo(NearByDynamicListBean data) {
        if(dynamicListDataSource.isFirstPage()){
            // Kept for the following requests through getRequestParams.
            flag = data.flag;
            // The dynamic rows follow the head and topics already staged by showTopicListInfo.
            if (data.list != null && data.list.size() != 0) {
                mFirstPageList.addAll(data.list);
            } else {
                // The no-data row appears only when the topic and dynamic lists are both empty.
                if (isTopicListNoData) {
                    mFirstPageList.add(new NearByNoDataItem());
                }
                mView.refreshLayoutEnableLoadMore(false);
            }
            // mList is refilled in place rather than replaced, so the view's reference stays
            // valid.
            mList.clear();
            mList.addAll(mFirstPageList);
            if (isCurrentDynamicPageIsEndPage) {
                mList.add(new NearByGrayColorItem());
            }
            mView.notifyAdapterDataChange(REFRESH_ALL);
            mView.refreshLayoutFinishRefresh();
            mView.setRlRefreshVisibility(View.GONE);
        }else {
            // Later pages are appended below all existing rows.
            if (data.list != null) {
                mList.addAll(data.list);
            }
            if (isCurrentDynamicPageIsEndPage) {
                mList.add(new NearByGrayColorItem());
            }
            mView.refreshLayoutFinishLoadMore();
            mView.notifyAdapterDataChange(REFRESH_ALL);
        }
        // After every dynamic update the red-hint count is requested again and a read event is
        // posted on the bus.
        RedHintRepository.getInstance().requestRedHintNum();// 获取小红点信息
        RxBus.getInstance().post(new NearbyRedCountReadEvent());
    }

    @Override
    public void showNewMessage(RedHintBean.MapBean map) {
        // The count is kept on the head item, the same object every rebuild puts first in mList,
        // so a count that arrives before the first list is shown once the list is built.
        NearByHeadItem head = mNearByHeadItem;
        // Organisation identity sums the two admin counters, normal identity sums the two tra
        // counters, and any other identity clears the count and the picture.
        if (UserRepository.getInstance().isOrgIdenty()) {
            head.newCount = map.getAdmnearlikcnt() + map.getAdnearadvcnt();
            head.picsurl = map.nearUserpic;
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            head.newCount = map.getTranearlikcnt() + map.getTranearadvcnt();
            head.picsurl = map.nearUserpic;
        } else {
            head.newCount = 0;
            head.picsurl = null;
        }
        // Row 0 exists only after a list has been built; an earlier count is still kept on the
        // head item.
        if (mList.size() != 0) {
            mView.notifyAdapterDataChange(0);
        }
    }

    @Override
    public void onClickPublishBtn() {
        // Not logged in leads to the login screen instead of publishing.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }
        mView.toPublishActivity();
    }

    @Override
    public void onClickListItem(final NearByItem item, int position) {
        // Per the casts below, viewType 13 is the expand row, 14 a dynamic row and 12 a topic row;
        // other types do nothing.
        switch (item.viewType) {
            case 13:
                NearByExpandTopicItem expandItem = (NearByExpandTopicItem) item;
                // Status "00" means the row can show more topics; any other status packs the
                // topics back up.
                if(TextUtils.equals(expandItem.status,"00")){
                    insertTopicItemIndex = position;
                    // The first tap shows the held-back remainder without any request; later taps
                    // set "02" and request the next topic page, which showTopicListInfo inserts at
                    // insertTopicItemIndex.
                    if (expandItem.isWillAddRemainderTopicList) {
                        expandItem.isWillAddRemainderTopicList = false;
                        mList.addAll(position, mTempRemainderTopicList);
                        if (isFirstTopicPageIsEndPage) {
                            expandItem.status = "01";
                        } else {
                            expandItem.status = "00";
                            expandItem.isShowRightSmallPackUpBtn = true;
                        }
                        mView.notifyAdapterDataChange(REFRESH_ALL);
                    } else {
                        expandItem.status = "02";
                        mView.notifyAdapterDataChange(insertTopicItemIndex);
                        topicListDataSource.onPullToLoadMore();
                    }
                }else {
                    onClickPackUpTopic(expandItem,position);
                }
                break;
            case 14:
                NearByDynamicItem dynamicItem = (NearByDynamicItem) item;
                onClickDynamicItem(dynamicItem, position);
                break;
            case 12:
                NearByTopicItem topicItem = (NearByTopicItem) item;
                mView.toTopicDetailActivity(topicItem.topicid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDynamicItem(NearByDynamicItem item, int position) {
        // Dynamics whose topicflg is "02" open the topic detail instead of the dynamic detail.
        if (TextUtils.equals(item.topicflg, "02")) {
            mView.toTopicDetailActivity(item.topicid);
        } else {
            // Remembered so the view can act on this row when it returns from the detail screen.
            resultDeleteDynamicItemIndex = position;
            mView.toDynamicDetailActivity(item.ndyid);
        }
    }

    @Override
    public void onClickPackUpTopic(NearByExpandTopicItem item, int position) {
        // Rows 0 to 3 are the head and the first three topics. With the expand row at position 9,
        // itemCount is 5, and removing index 4 five times drops rows 4 to 8, leaving the expand
        // row at 4 with the dynamic rows after it untouched.
        int itemCount = position - 4;
        for (int i = 0; i < itemCount; i++) {
            mList.remove(4);
        }
        item.status = "00";
        item.isShowRightSmallPackUpBtn = false;
        // The next tap reinserts the held-back remainder, and the topic page counter goes back to
        // 1 to match the rows left on screen.
        item.isWillAddRemainderTopicList = true;
        mView.notifyAdapterDataChange(REFRESH_ALL);
        mView.setRecyclerViewScrollTop();
        mView.setTopBarVisibility(View.GONE);
        isCurrentTopicPageIsEndPage = false;
        topicListDataSource.setCurrentPage(1);
    }

    @Override
    public void onClickCollectDynamic(final NearByDynamicItem item, final int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }
        String status;
        // Optimistic toggle: the status sent reflects the state before the tap, "01" when removing
        // a collection and "00" when adding one, while favsta is flipped at once and redrawn.
        if (item.isCollected()) {
            status = "01";
            item.favsta = "00";
        } else {
            status = "00";
            item.favsta = "01";
        }
        mView.notifyAdapterDataChange(position);
        CollectModelImpl collectModel = new CollectModelImpl();
        collectModel.collectOrRemove(item.ndyid, item.createuid, "08", status, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isActivityFinish()) {
                    return;
                }
                // The toast is chosen from favsta as already flipped, so it describes the new
                // state.
                if (item.isCollected()) {
                    mView.toastMsg("已收藏");
                } else {
                    mView.toastMsg("已取消收藏");
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isActivityFinish()) {
                    return;
                }
                mView.toastMsg(errorMsg);
            }
        });
    }

    @Override
    public void onClickPraiseDynamic(final NearByDynamicItem item, final int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法点赞");
            return;
        }

        // Only an item not yet praised is counted up and sent; tapping an already-praised item
        // changes nothing and sends no request.
        if (!item.isHasPraise()) {
            item.likecnt++;
            item.likesta = "01";
            mView.notifyAdapterDataChange(position);
            NearByModelImpl nearByModel = new NearByModelImpl();
            nearByModel.praiseDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (mView.isActivityFinish()) {
                        return;
                    }
                    // The success toast appears only if the item reads as not praised by the time
                    // the response arrives.
                    if (!item.isHasPraise()) {
                        mView.toastMsg("已取消点赞");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    if (mView.isActivityFinish()) {
                        return;
                    }
                    mView.toastMsg(errorMsg);
                }
            });
        }
    }

    @Override
    public void onClickDeleteDynamic(final NearByDynamicItem item, final int position) {
        // The progress indicator is shown before the request and dismissed in both callbacks; the
        // view removes the row at the position captured at tap time.
        mView.showHud();
        NearByModelImpl nearByModel = new NearByModelImpl();
        nearByModel.deleteDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isActivityFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg("删除成功");
                mView.removeDynamicItem(position);
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isActivityFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }

    @Override
    public void resetListStatus() {
        if (mView.isActivityFinish()) {
            return;
        }
        // Clears the end-of-list and no-data flags and re-enables the load-more that an empty or
        // final page switched off, so the next loads start without stale state.
        isTopicListNoData = false;
        isFirstTopicPageIsEndPage = false;
        isCurrentTopicPageIsEndPage = false;
        isCurrentDynamicPageIsEndPage = false;
        mView.refreshLayoutEnableLoadMore(true);
        mView.setRecyclerViewScrollTop();
        mView.setTopBarVisibility(View.GONE);
    }

    @Override
    public void recevicePriseEvent(String selectUid) {
        if(mList != null){
            // Finds the first dynamic row whose ndyid equals the argument, marks it liked, adds
            // one to its count and redraws only that row; it stops at the first match, and no
            // match changes nothing.
            for(int i = 0; i < mList.size(); i++){
                NearByItem item = mList.get(i);
                if(item instanceof NearByDynamicItem){
                    NearByDynamicItem dynamicItem = (NearByDynamicItem) item;
                    if(TextUtils.equals(dynamicItem.ndyid,selectUid)){
                        dynamicItem.likesta = "01";
                        dynamicItem.likecnt++;
                        mView.notifyAdapterDataChange(i);
                        return;
                    }
                }
            }
        }
    }
}
