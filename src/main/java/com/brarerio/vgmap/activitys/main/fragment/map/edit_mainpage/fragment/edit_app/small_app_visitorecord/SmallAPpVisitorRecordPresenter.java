/*
 * Drives the small-app visitor-record screen. It fetches the branch list and pages of visit
 * records through two model classes and passes each result to the view, dropping any callback once
 * the view reports it is finishing. mRefreshingFlg is set when a record request starts and cleared
 * when it answers, and the view reads it through isRefreshingFlg() so that two page loads do not
 * overlap. loadCache reads cached record JSON on a worker thread and shows it through
 * showCacheInfo, then requests page 1 from the network whether or not anything was cached.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.model.BranceOrgListModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ThreadUtils;

public class SmallAPpVisitorRecordPresenter implements SmallAppVisitorRecordContract.Presenter {

    private SmallAppVisitorRecordContract.View mView;
    private ACache aCache;
    private boolean mRefreshingFlg=false;//（true:正在刷新）
    /**
     * The key is built once, when the class loads, from whichever uid is current then; this
     * presenter reads and writes through cacheKey(), which uses the uid current at each call.
     */
    public static final String CACHE_KEY = "exempt/appMapListAppletOrgVisit" + UserRepository.getInstance().getUid();

    private static String cacheKey() {
        return "exempt/appMapListAppletOrgVisit" + UserRepository.getInstance().getUid();
    }

    /**
     * The constructor hands itself to the view through setPresenter, so the view's presenter field
     * is set before this constructor returns and the view never creates it any other way.
     */
    public SmallAPpVisitorRecordPresenter(SmallAppVisitorRecordContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        aCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {

    }

    @Override
    public void getBranceList(String orgid, String appid) {
        // The model takes appid first and orgid second, the reverse of this method's own
        // parameters.
        new BranceOrgListModelImpl().getBranceList(appid, orgid, new BaseCallback<BranceListBean>() {
            @Override
            public void onSucceed(BranceListBean data) {
                if(mView.isViewFinished()){
                    return;
                }
                // The view gets the parsed list first and is then asked to persist it, so it
                // always caches what it has just shown.
                mView.setBranceBean(data);
                mView.saveListAcache(data);
            }

            @Override
            public void onError(String msg) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(msg);

            }
        });
    }

    @Override
    public void getVisitorList(String orgid, String appid, int pageno) {
        // Raised before the request goes out, so a scroll-to-bottom that arrives while this page
        // is loading is ignored by the view's appendData.
        mRefreshingFlg=true;
        new SmallAppOperateModelImpl().getSmallAppRecordList(orgid, appid, pageno, new BaseCallback<SmallAppRecordBean>() {
            @Override
            public void onSucceed(SmallAppRecordBean data) {
                if(mView.isViewFinished()){
                    return;
                }
                mRefreshingFlg=false;
                mView.handleData(data);
            }

            @Override
            public void onError(String msg) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(msg);
                mRefreshingFlg=false;
            }
        });
    }

    private void saveInCache(final String json) {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                SmallAppRecordBean bean = new Gson().fromJson(json,SmallAppRecordBean.class);

                if(bean!=null){
                    for(SmallAppRecordBean.ListBean bean1 : bean.list){
                        if(TextUtils.equals(bean1.readflg, "00")){
                            bean1.readflg = "01";
                        }
                    }
                }
                aCache.put(cacheKey(),new Gson().toJson(bean));
            }
        });

    }

    @Override
    public void loadCache(final String appid) {

        // Runs on a worker thread, so the cache read and JSON parse stay off the UI thread.
        // showCacheInfo must post its own UI work, and getVisitorList is started from this thread
        // as well.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                if (mView.isViewFinished()){
                    return;
                }
                // A missing or empty entry counts as no cache. Both branches then request page 1
                // with a null orgid, which the activity treats as all organisations.
                String asString = aCache.getAsString(cacheKey());
                if (!TextUtils.isEmpty(asString)) {
                    SmallAppRecordBean bean = new Gson().fromJson(asString, SmallAppRecordBean.class);
                    mView.showCacheInfo(bean);
                    getVisitorList(null,appid,1);
                } else {
                    //第一次还没有缓存，直接进行网络请求
                    getVisitorList(null,appid,1);
                }
            }
        });


    }

    @Override
    public boolean isRefreshingFlg() {
        // Polled by the activity before it asks for the next page.
        return mRefreshingFlg;
    }


}
