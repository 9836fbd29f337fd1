/*
 * Presenter for an organisation's visitor list. It loads visitor records page by page and caches
 * the first all-organisations page as JSON, which `loadCache` can show before the network answers.
 * It also gates opening a visitor's location by a view count and a star level, and picks which
 * organisation the visitor-distribution screen starts on. Every callback checks `mView.isFinish()`
 * before touching the view.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter.MyOrgVisitorHolder;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModel;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ThreadUtils;

/**
 * 我的机构-访客：分页加载访客记录，缓存第一页，查看访客位置和访客分布的次数限制
 */
public class MyOrgVisitorPresenter implements MyOrgVisitorContract.Presenter {

    private MyOrgVisitorContract.View mView;
    private VistorRecordModel model;
    private ACache aCache;
    /**
     * True while a page request is in flight, so the view can ask through `isRefreshingFlg` before
     * starting another.
     */
    private boolean mRefreshingFlg = false;
    /**
     * The uid is read once, when the class is loaded. `cacheKey()` builds the same text at each
     * call instead.
     */
    public static final String CACHE_KEY = "exempt/appMapMyOrgVisitor" + UserRepository.getInstance().getUid();

    public MyOrgVisitorPresenter(MyOrgVisitorContract.View view) {
        mView = view;
        // The view learns its presenter here, so the presenter is usable as soon as it is
        // constructed.
        mView.setPresenter(this);
        model = new VistorRecordModelImpl();
        aCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {

    }

    @Override
    public void getVisitorRecord(final String orgid, final int pageNo) {
        mRefreshingFlg = true;
        model.getMainVisitorRecordWithPageNo(orgid, pageNo, new BaseCallback<OrgVisitorBean>() {
            @Override
            public void onSucceed(OrgVisitorBean bean) {
                // The flag is cleared before the finish check, so it never stays true after a
                // response.
                mRefreshingFlg = false;
                if (mView.isFinish()) {
                    return;
                }
                // Only the first page over all organisations is cached.
                if (TextUtils.isEmpty(orgid) && pageNo == 1) {
                    saveInCache(bean);
                }
                mView.dissMissRefresh();
                mView.showVisitorRecord(bean);
            }

            @Override
            public void onError(String msg) {
                mRefreshingFlg = false;
                if (mView.isFinish()) {
                    return;
                }
                mView.dissMissRefresh();
                // Only the error path dismisses the HUD.
                mView.dismissHud();
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public boolean isRefreshingFlg() {
        return mRefreshingFlg;
    }

    @Override
    public void updateVisitorGpsCnt() {
        // Both outcomes are ignored. The count is raised locally in `judgeVisGpsCnt` without
        // waiting for the server.
        model.updateOrgVisitorGps(new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Below 100 views anyone may open a visitor's location, and each opening is counted; from 100
     * on only five-star organisations may.
     */
    @Override
    public void judgeVisGpsCnt(OrgVisitorBean.ListBean listBean, OrgVisitorBean orgVisitorBean) {
        // With no `userzone` the count is unknown, so nothing happens.
        if (orgVisitorBean == null || orgVisitorBean.userzone == null) {
            return;
        }
        if (orgVisitorBean.userzone.getVisgpscnt() < 100) {
            if (TextUtils.isEmpty(listBean.getGps())) {
                mView.toastMsg("未获取到访客位置");
            } else {
                updateVisitorGpsCnt();
                // The local count is raised as well as the server's. After, for example, 99 views
                // it becomes 100, and the next tap needs a five-star organisation without any
                // reload. A visitor without GPS does not use up a view.
                orgVisitorBean.userzone.visgpscnt++;
                mView.intentToGpsActivity(listBean);
            }
        } else if (listBean.getRemarklev() >= 5) {
            mView.intentToGpsActivity(listBean);
        } else {
            mView.toastMsg("非五星机构仅能查看100次访客位置信息");
        }
    }

    /**
     * Row 0 is all organisations, row n is the list's entry n-1.
     */
    @Override
    public String[] getOrgNames(MarkerListBean markerListBean) {
        // One extra slot for the leading entry. A list of 2 organisations gives 3 names.
        String[] names = new String[markerListBean.list.size() + 1];
        names[0] = "全部机构";
        for (int i = 0; i < markerListBean.list.size(); i++) {
            names[i + 1] = markerListBean.list.get(i).rbioname;
        }
        return names;
    }

    /**
     * Opens the distribution at the first five-star organisation, else at the first one that
     * has views left (under 30); with none, the level dialog shows.
     */
    @Override
    public void onClickVisitorDistributedBtn(MarkerListBean markerListBean) {
        if (markerListBean == null || markerListBean.list == null || markerListBean.list.isEmpty()) {
            return;
        }
        // The first pass wins on star level alone. For example, levels [3, 5] open index 1 even if
        // index 0 still has views left.
        for (int i = 0; i < markerListBean.list.size(); i++) {
            if (markerListBean.list.get(i).remarklev >= 5) {
                mView.toVisitorDistributeActivity(i);
                return;
            }
        }
        // The second pass runs only when no organisation is five-star. For example, counts [40,
        // 10] open index 1.
        for (int i = 0; i < markerListBean.list.size(); i++) {
            if (markerListBean.list.get(i).rviscnt < 30) {
                mView.toVisitorDistributeActivity(i);
                return;
            }
        }
        mView.showWhiteDialog();
    }

    /**
     * Built at each call, so cache reads and writes use the uid of the user logged in at that
     * moment.
     */
    private static String cacheKey() {
        return "exempt/appMapMyOrgVisitor" + UserRepository.getInstance().getUid();
    }

    @Override
    public void loadCache() {
        // The cache read runs off the calling thread, and its result is handed to the view from
        // that worker runnable. An empty or missing entry shows nothing.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String json = aCache.getAsString(cacheKey());
                if (!TextUtils.isEmpty(json) && !mView.isFinish()) {
                    mView.showCacheInfo(new Gson().fromJson(json, OrgVisitorBean.class));
                }
            }
        });
    }

    /**
     * Stored copies lose the new-visitor mark, so a cached list never shows it.
     */
    private void saveInCache(OrgVisitorBean bean) {
        // The bean is serialised on the calling thread, before the view can change it. The
        // background work then marks a separate copy, so the list on screen keeps its new-visitor
        // marks.
        final String json = new Gson().toJson(bean);
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                OrgVisitorBean copy = new Gson().fromJson(json, OrgVisitorBean.class);
                if (copy.list != null) {
                    for (OrgVisitorBean.ListBean b : copy.list) {
                        if (TextUtils.equals(b.getVisitorstatus(), MyOrgVisitorHolder.NEW_STATUS)) {
                            b.setVisitorstatus(MyOrgVisitorHolder.OLD_STATUS);
                        }
                    }
                }
                aCache.put(cacheKey(), new Gson().toJson(copy));
            }
        });
    }
}
