/*
 * Loads a paged list of nearby organizations for the view and keeps a short, persisted list of
 * recently chosen category filters. handleIntentData runs first: it sets the coordinates, seeds
 * the list with any JSON passed in, and starts the first request. Each reply is merged into
 * mOrgList, and mRbiidSet drops entries whose rbiid was already seen. mRefreshingFlg stops
 * load-more from starting a second request while one is in flight. A filter change reorders and
 * saves recordList, cancels the pending call and restarts from page 1.
 */
package com.brarerio.vgmap.activitys.nearby_org.nearby_list;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.NearByOrgDataSource;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearbyOrgListPresenter implements NearbyOrgContract.Presenter{

    /**
     * Cache key under which recordList is stored as a JSON string array.
     */
    public static final String KEY_RECORD = "record";

    private NearbyOrgContract.View mView;

    private NearByOrgDataSource mNearbyDataSource;

    /**
     * Set in requestData and cleared by a reply or a non-cancelled failure; onUserFilterOtype
     * resets it itself because a cancelled call returns without touching it.
     */
    private boolean mRefreshingFlg = false;

    /**
     * Category id sent with every request; it stays empty until the user picks a filter.
     */
    private String mFilterOtype = "";

    /**
     * Parsed from a "longitude,latitude" string: "116.4,39.9" gives mLa 39.9 and mLo 116.4. Both
     * stay 0.0 if no string has two parts.
     */
    private double mLa;
    private double mLo;

    /**
     * The list handed to the view; mRbiidSet holds the rbiid of each entry so a repeated
     * organization is added once.
     */
    private List<NearbyListBean.ListBean> mOrgList = new CopyOnWriteArrayList<>();

    private Set<Integer> mRbiidSet = new HashSet<>();

    private ACache mCache;

    /**
     * Most recent choice first, cut to 10 entries in onUserFilterOtype.
     */
    private List<String> recordList = new ArrayList<>();

    /**
     * Next page to ask for; it is stepped back after a null body or a failure so the next
     * load-more asks for the same page again.
     */
    private int mPageNo;

    public NearbyOrgListPresenter(NearbyOrgContract.View view){
        mView = view;
        mView.setPresenter(this);
        mNearbyDataSource = new NearByOrgDataSource();
        mCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {
        loadRecordCache();
    }

    @MainThread
    private void loadRecordCache(){
        // Fills recordList only when it is empty, from the cache or else from six default labels,
        // then rebuilds every record view, skipping empty entries.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                if(recordList.size() == 0) {
                    Gson gson = new Gson();
                    List<String> list = gson.fromJson(mCache.getAsString(KEY_RECORD), new TypeToken<List<String>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        recordList.addAll(list);
                    } else {
                        recordList.add("升学辅导");
                        recordList.add("课外辅导");
                        recordList.add("公立学校");
                        recordList.add("英语");
                        recordList.add("出国");
                        recordList.add("其他语言");
                    }
                }
                mView.removeAllRecord();
                for(int i= 0;i<recordList.size();i++){
                    String item = recordList.get(i);
                    if(!TextUtils.isEmpty(item)){
                        mView.addRecordView(item);
                    }
                }
            }
        });
    }

    @Override
    public void handleIntentData(String data,String gps) {
        // With no GPS string passed in, it falls back to the saved one from GpsManager.
        if(TextUtils.isEmpty(gps)){
            gps = GpsManager.getInstance().getSaveGpsWithDefault();
        }

        if(!TextUtils.isEmpty(gps)){
            String[] array = gps.split(",");
            if(array.length > 1){
                mLa = Double.parseDouble(array[1]);
                mLo = Double.parseDouble(array[0]);
            }
        }
        List<NearbyListBean.ListBean> list = new Gson().fromJson(data,new TypeToken<List<NearbyListBean.ListBean>>(){}.getType());
        if(list != null && list.size() > 0){
            for(NearbyListBean.ListBean item : list){
                if(mRbiidSet.add(item.rbiid)){
                    mOrgList.add(item);
                }
            }
        }

        // A seed of 10 or more items is shown at once and paging resumes at 2. With 5 items, page
        // 1 is requested, and a successful page 1 clears them.
        if(mOrgList.size() >= 10) {
            mView.refreshListData(mOrgList);
            mView.hideLoading();
            mPageNo = 2;
        } else {
            mPageNo = 1;
        }
        requestData();
    }

    @Override
    public void onListLoadMore() {
        // Ignored while a request is running, so mPageNo is not raised twice for one page.
        if(!mRefreshingFlg){
            mPageNo++;
            requestData();
        }
    }

    /**
     * 根据机构类型刷新列表
     * @param resources
     * 机构类型
     */
    @Override
    public void onUserFilterOtype(String resources) {
        mFilterOtype = CategoryUtil.getCategoryId(resources);
        // Moves the choice to the front without duplicating it: [A,B,C] with B gives [B,A,C]. The
        // list is saved before loadRecordCache redraws it.
        if(recordList.contains(resources)){
            recordList.remove(resources);
        }
        recordList.add(0,resources);
        if(recordList.size() > 10){
            recordList = recordList.subList(0,10);
        }
        mCache.put(KEY_RECORD,new Gson().toJson(recordList));
        loadRecordCache();

        // The old call is cancelled before the flag is reset, so the new page-1 request is not
        // blocked and the stale reply is dropped through onFailure.
        mNearbyDataSource.cancelRequest();
        mPageNo = 1;
        mRefreshingFlg = false;
        requestData();
        mView.setFilterView(resources);
    }

    @Override
    public String getLa() {
        return String.valueOf(mLa);
    }

    @Override
    public String getLo() {
        return String.valueOf(mLo);
    }

    private void requestData(){
        // Nothing is sent once the view reports it has finished, and the callbacks check the same
        // thing so a closed screen is left alone.
        if(mView.isViewFinsih()){
            return;
        }

        mRefreshingFlg = true;

        mNearbyDataSource.getNearByList(mPageNo, null, mLa, mLo, mFilterOtype, new Callback<NearbyListBean>() {
            @Override
            public void onResponse(Call<NearbyListBean> call, Response<NearbyListBean> response) {
                if(mView.isViewFinsih()){
                    return;
                }
                mRefreshingFlg = false;
                NearbyListBean fullList = response.body();

                if(fullList != null){
                    if(fullList.isSucceed()){
                        // A successful page 1 replaces everything, including items seeded from the
                        // intent.
                        if(mPageNo == 1){
                            mRbiidSet.clear();
                            mOrgList.clear();
                        }

                        handleData(fullList);
                        // handleData leaves the view alone on an empty page, so an empty first
                        // page is pushed here to clear the old rows.
                        if(mPageNo == 1 && mOrgList.isEmpty()){
                            mView.refreshListData(mOrgList);
                        }
                    } else {
                        // Every error message is shown except the page-out-of-range one; load-more
                        // is finished either way.
                        if(!TextUtils.equals("输入页码超出范围",fullList.errmsg)) {
                            mView.toastMsg(fullList.errmsg);
                        }
                        mView.finishLoadMore();
                    }
                } else if(mPageNo > 1){
                    mPageNo--;
                }
            }

            @Override
            public void onFailure(Call<NearbyListBean> call, Throwable t) {
                if(mView.isViewFinsih()){
                    return;
                }
                // A cancel caused by a filter change shows no network error and leaves the newer
                // request's state untouched.
                if(call.isCanceled()){
                    return;
                }
                mRefreshingFlg = false;
                if(mPageNo > 1){
                    mPageNo--;
                }
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * The view is updated only when the reply holds at least one item.
     */
    private void handleData(@NonNull NearbyListBean fullList){
        if(fullList.list != null && fullList.list.size() > 0){

            for(NearbyListBean.ListBean item : fullList.list){
                if(mRbiidSet.add(item.rbiid)){
                    mOrgList.add(item);
                }
            }

            mView.hideLoading();
            mView.refreshListData(mOrgList);
        }
    }
}
