/*
 * Fetches the visitor records for the orgid the view supplies, one page at a time, merges the
 * pages into one list that getVisitorList hands out, and keeps page 1 of the list with no orgid in
 * an ACache for quick display. operateCacheOrNot shows any cached page first and then calls
 * refreshRecordList for page 1. loadMoreRecordList then asks for the next page. pageNo,
 * mVisitorList, orgVisitorBean and mRefreshingFlg are shared by model callbacks, background
 * runnables and the UI-thread runnable in handleMainVisitorBean. The presenter also picks where a
 * tap on the visitor spread opens, and limits GPS lookups by a count held in the last loaded bean.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter.MyOrgVisitorHolder;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModel;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorMainRecordPresenter implements VisitorMainRecordContract.Presenter {
    private VisitorMainRecordContract.View mView;
    private VistorRecordModel model;
    /**
     * The page the last request asked for. handleMainVisitorBean overwrites it with the server's
     * pager.currentPage, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    private List<OrgVisitorBean.ListBean> mVisitorList = new ArrayList<>();
    /**
     * The bean last shown, whether from cache or network. Its userzone count gates
     * judgeVisGpsIntent.
     */
    private OrgVisitorBean orgVisitorBean = new OrgVisitorBean();
    /**
     * The key is built once, when the class loads, from whichever uid is current then; this
     * presenter reads and writes through cacheKey(), which uses the uid current at each call.
     */
    public static final String CACHE_KEY = "exempt/appMapNewListVisitorByOrgid" + UserRepository.getInstance().getUid();

    private static String cacheKey() {
        return "exempt/appMapNewListVisitorByOrgid" + UserRepository.getInstance().getUid();
    }
    private ACache aCache;
    /**
     * Set when a request starts and cleared when its callback handles it. loadMoreRecordList does
     * nothing while it is set, but refreshRecordList ignores it. A callback that arrives after the
     * view has finished returns early and leaves it set.
     */
    private boolean mRefreshingFlg = false;

    public VisitorMainRecordPresenter(VisitorMainRecordContract.View view) {
        this.mView = view;
        mView.setPresenter(this);

        model = new VistorRecordModelImpl();
        aCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshRecordList() {
        mRefreshingFlg = true;
        // A refresh always restarts at page 1, even while a load-more is outstanding.
        pageNo = 1;
        model.getMainVisitorRecordWithPageNo(mView.getOrgid(), pageNo, new BaseCallback<OrgVisitorBean>() {
            @Override
            public void onSucceed(OrgVisitorBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // Only page 1 of the list with no orgid is cached, under the same key that
                // operateCacheOrNot reads.
                if (TextUtils.isEmpty(mView.getOrgid()) && pageNo == 1) {
                    saveInCache(new Gson().toJson(bean));
                }
                handleMainVisitorBean(bean);
                // The flag is cleared here, before the posted UI runnable runs, so a load-more can
                // start while this page is still being applied.
                mRefreshingFlg = false;
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.toastMsg(msg);
                mRefreshingFlg = false;
            }
        });
    }

    private void handleMainVisitorBean(final OrgVisitorBean bean) {
        ((BaseFragment) mView).getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                orgVisitorBean = bean;

                // Page 1 replaces the list. An empty first page shows the empty state and stops
                // before load-more is enabled.
                if (pageNo == 1) {
                    mVisitorList.clear();
                    if (bean.list.size() == 0) {
                        mView.setNoDataView();
                        return;
                    }
                }
                mView.setVisitorBaseInfo(bean);
                mView.setEnableLoadMore(true);
                // pageNo follows the server. For example, with pager currentPage 3 and totalPages
                // 3, the footer is told there is nothing more to load.
                pageNo = bean.pager.currentPage;
                if (pageNo == bean.pager.totalPages) {
                    mView.finishLoadMoreInTotal();
                }
                mVisitorList.addAll(bean.list);
                mView.notifyAdapterChange();
                mView.finishLoadMore();
            }
        });
    }

    @Override
    public void loadMoreRecordList() {
        if (mRefreshingFlg) {
            return;
        }
        mRefreshingFlg = true;
        // Incremented before the request so the callback sees the requested page, and onError
        // undoes it.
        pageNo++;
        model.getMainVisitorRecordWithPageNo(mView.getOrgid(), pageNo, new BaseCallback<OrgVisitorBean>() {
            @Override
            public void onSucceed(OrgVisitorBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // An empty later page still goes through handleMainVisitorBean, which appends
                // nothing but updates the pager state.
                if (bean.list.size() == 0) {
                    mView.toastMsg("暂无访客或无法获取到访客GPS");
                }
                handleMainVisitorBean(bean);
                mRefreshingFlg = false;
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.toastMsg(msg);
                // A refresh sent meanwhile has already put the page back to 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                mRefreshingFlg = false;
            }
        });
    }

    @Override
    public void operateCacheOrNot() {
        // The cache is read off the UI thread. A cached page is shown first and then replaced by
        // the fresh page 1 that refreshRecordList fetches.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String temp = aCache.getAsString(cacheKey());
                if (TextUtils.isEmpty(temp)) {
                    refreshRecordList();
                } else {
                    OrgVisitorBean bean = new Gson().fromJson(temp, OrgVisitorBean.class);
                    handleMainVisitorBean(bean);
                    refreshRecordList();
                }
            }
        });
    }

    @Override
    public void clickVisitorSpread(String orgid, NewConcrenMarketListBeans bean) {
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            return;
        }
        // With no orgid, opens the first five-star entry, otherwise the first revisited entry that
        // has an orgid, otherwise shows the dialog. Every scan starts at index 1, so entry 0 is
        // never chosen. For example, remarklev 3, 4, 5 at indexes 1 to 3 opens position 3.
        if (TextUtils.isEmpty(orgid)) {
            for (int i = 1; i < bean.list.size(); i++) {
                if (bean.list.get(i).remarklev >= 5) {
                    //第一个5星访客的位置
                    mView.toVisitorDistributeActivity(i);
                    return;
                }
            }
            for (int i = 1; i < bean.list.size(); i++) {
                NewConcrenMarketListBeans.ListBean b = bean.list.get(i);
                if (b.hasLastVisit() && !TextUtils.isEmpty(b.orgid)) {
                    //第一个有回访的访客的位置
                    mView.toVisitorDistributeActivity(i);
                    return;
                }
            }
            mView.showWhiteDialog();

        } else {
            // fivePosition is used only when an entry matches orgid; keepPosition is used only
            // when hasVisitFlag is set.
            int fivePosition = 1;
            boolean hasVisitFlag = false;
            int keepPosition = 1;
            NewConcrenMarketListBeans.ListBean resultBean = null;
            for (int i = 1; i < bean.list.size(); i++) {
                if (TextUtils.equals(orgid, bean.list.get(i).orgid)) {
                    //与传入orgid相同的访客
                    resultBean = bean.list.get(i);
                    fivePosition = i;
                    break;
                }
            }
            // The code that follows opens the matched entry if it is five-star or revisited.
            // Otherwise it shows the dialog when no entry from index 1 qualified here, and opens
            // keepPosition when one did.
            for (int i = 1; i < bean.list.size(); i++) {
                if (bean.list.get(i).remarklev >= 5 || bean.list.get(i).hasLastVisit()) {
                    //第一个5星或有回访的访客
                    keepPosition = i;
                    hasVisitFlag = true;
                    break;
                }
            }
            // An orgid that matches no entry counts as neither five-star nor revisited.
            if (resultBean != null && (resultBean.remarklev >= 5 || resultBean.hasLastVisit())) {
                //传入的访客是5星或有回访
                mView.toVisitorDistributeActivity(fivePosition);

            } else {
                //传入的访客不是5星且没有回访
                if (resultBean != null && resultBean.remarklev >= 5 && resultBean.rviscnt <= 30 || !hasVisitFlag) {
                    //没有5星或有回访的访客时弹出提示
                    mView.showWhiteDialog();

                } else {
                    //跳到第一个5星或有回访的访客
                    mView.toVisitorDistributeActivity(keepPosition);
                }
            }
        }
    }

    @Override
    public List<OrgVisitorBean.ListBean> getVisitorList() {
        // Returns the field itself, so callers see every clear and addAll that
        // handleMainVisitorBean makes.
        return mVisitorList;
    }

    @Override
    public void judgeVisGpsIntent(int position, OrgVisitorBean.ListBean vbean) {
        // Until a bean with a userzone has been loaded, no lookup opens.
        if (orgVisitorBean == null || orgVisitorBean.userzone == null) {
            return;
        }
        // Below 100 lookups, any visitor with a gps string opens. Each opening is reported through
        // updateVisitorGpsCnt and counted locally, so the limit holds before the next reload. For
        // example, at 99 the lookup opens and the count becomes 100, so the next lookup needs
        // remarklev 5 or more.
        if (orgVisitorBean.userzone.getVisgpscnt() < 100) {
            if (TextUtils.isEmpty(vbean.getGps())) {
                mView.toastMsg("未获取到访客位置");
            } else {
                updateVisitorGpsCnt();
                orgVisitorBean.userzone.visgpscnt ++;
                mView.intentToGpsActivity(position, vbean);
            }
        } else {
            if (vbean.getRemarklev() >= 5) {
                mView.intentToGpsActivity(position, vbean);
            } else {
                mView.toastMsg("非五星机构仅能查看100次访客位置信息");
            }
        }
    }

    @Override
    public boolean isRefreshIng() {
        return mRefreshingFlg;
    }

    private void saveInCache(final String json) {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Parsing the JSON again yields a separate copy, so the status changes below leave
                // the displayed bean untouched.
                OrgVisitorBean bean = new Gson().fromJson(json, OrgVisitorBean.class);
                if (bean.list != null) {
                    for (OrgVisitorBean.ListBean b : bean.list) {
                        // Rows flagged new are stored as old, so a page restored from cache does
                        // not show them as new.
                        if (TextUtils.equals(b.getVisitorstatus(), MyOrgVisitorHolder.NEW_STATUS)) {
                            b.setVisitorstatus(MyOrgVisitorHolder.OLD_STATUS);
                        }
                    }
                }
                // Written under the key for the uid that is current at write time.
                aCache.put(cacheKey(), new Gson().toJson(bean));
            }
        });

    }

    public void updateVisitorGpsCnt(){
        // Success and error are both ignored, because judgeVisGpsIntent has already raised the
        // local count.
        model.updateOrgVisitorGps(new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean responseBean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
