/*
 * Drives the nearby list and the recent category tags for a TabNearbyContract.View. getNearbyList
 * builds a fresh paged data source; its request params read the coordinates stored by getGps and
 * the category from the view's label. Each LiveData page is forwarded to handlerData. Recent tags
 * are held in recordList, which is filled once from ACache under "record" or seeded with defaults,
 * trimmed to fit an estimated width, and pushed to the view through ThreadUtils.exec.
 * onUserFilterOtype moves a chosen tag to the front, caps the list at ten, saves it and redraws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabNearbyPresenter implements TabNearbyContract.Presenter {

    private TabNearbyContract.View mView;
    /**
     * Set only by getGps and stay 0 until it parses a value.
     */
    private double mLa, mLo;
    private BaseListLiveDataSource<NearbyListBean> mListDataSource;

    private ACache mCache;
    private List<String> recordList = new ArrayList<>();
    //记录标签区域的最大宽度；单个标签宽度按 字数*字号+间距和padding 估算
    private int MAX_LABEL_WIDTH = 262;
    private int ONE_LABEL_MARGIN_PADDING_DISTANCE = 24;
    private int LABEL_TEXT_SIZE = 12;
    private String mFilterOtype = "";

    public TabNearbyPresenter(TabNearbyContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {
        loadRecordCache();
    }

    @MainThread
    private void loadRecordCache() {
        // Runs through ThreadUtils.exec, which is why the view methods it calls post their work to
        // the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {

                // The cache is read only while the list is empty, so later calls reuse the
                // in-memory list.
                if (recordList.size() == 0) {
                    Gson gson = new Gson();
                    String saveRecord = mCache.getAsString("record");
                    Type type = new TypeToken<List<String>>() {
                    }.getType();

                    List<String> list = gson.fromJson(saveRecord, type);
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

                // Existing tag views are cleared first so repeated calls do not duplicate them.
                mView.removeAllRecord();
                List<String> allsizeList = processRecordList(recordList);
                for (int i = 0; i < allsizeList.size(); i++) {
                    String value = allsizeList.get(i);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    mView.addRecordView(value);
                }
                mView.finishFilterWidth();
            }
        });
    }

    /**
     * Keeps tags in order until the running width estimate reaches the limit, then stops, even if
     * later tags are shorter. With the defaults (limit 262, size 12, padding 24), the seeded tags
     * of 4, 4, 4 and 2 chars cost 72, 72, 72 and 48. The running totals are 72, 144, 216 and 264,
     * so three tags are kept.
     */
    private List<String> processRecordList(List<String> recordList) {
        List<String> processList = new ArrayList<>();
        int totalWidth = 0;

        for (String value : recordList) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            int textWidth = value.length() * LABEL_TEXT_SIZE + ONE_LABEL_MARGIN_PADDING_DISTANCE;
            totalWidth += textWidth;

            if (totalWidth >= MAX_LABEL_WIDTH) {
                break;
            } else {
                processList.add(value);
            }
        }

        return processList;
    }

    @Override
    public void onUserFilterOtype(String otype) {
        // An empty choice resets the label to DEFAULT_TEXT and reloads, leaving the tag list
        // unchanged.
        if (TextUtils.isEmpty(otype)) {
            mView.setFilterView(TabNearbyFragment.DEFAULT_TEXT);
        } else {
            mFilterOtype = CategoryUtil.getCategoryId(otype);
            // Removing an existing copy before inserting at index 0 keeps each tag once, with the
            // newest first.
            if (recordList.contains(otype)) {
                recordList.remove(otype);
            }

            recordList.add(0, otype);
            if (recordList.size() > 10) {
                // Keeps the ten most recent tags.
                recordList = recordList.subList(0, 10);
            }
            mCache.put("record", new Gson().toJson(recordList));

            // Redraws the tags from the in-memory list; the cache is not reread because the list
            // is not empty.
            loadRecordCache();
            mView.setFilterView(otype);
        }
    }

    @Override
    public void getNearbyList() {
        // The loading layout is hidden again in handlerData.
        mView.setLoadingLayoutVisibity(View.VISIBLE);
        // Each call replaces the data source, and the fragment's pull listeners get it through
        // getBaseListDataSource. A new LiveData observer is added on each call.
        mListDataSource = new BaseListLiveDataSource<NearbyListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapSelectNearByForGpsByPage";
            }

            @Override
            protected String getCacheKey() {
                // The cache key includes the user's uid, so cached pages are kept per user.
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("lat", String.valueOf(mLa));
                map.put("lng", String.valueOf(mLo));
                map.put("city", LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                map.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());

                // The view's category label is converted to an id for the request; an empty label
                // sends no category.
                if (!TextUtils.isEmpty(mView.getCategoryType())) {
                    map.put("rbiotype", CategoryUtil.getCategoryId(mView.getCategoryType()));
                }
                return map;
            }
        };


        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // View callbacks are skipped once the view reports it is finished.
                if (!mView.isViewFinish()) {
                    mView.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String errorInfo) {
                if (!mView.isViewFinish()) {
                    mView.finishLoadmore();
                    mView.finishRefresh();
                    mView.toastMsg(errorInfo);
                }
            }
        });

        mListDataSource.getListLiveData().observe(mView.getLifecycleOwner(), new Observer<NearbyListBean>() {
            @Override
            public void onChanged(@NonNull NearbyListBean listBean) {
                mView.handlerData(listBean);
            }
        });
        // Starts loading page 1 at once.
        mListDataSource.onPullToRefresh();
    }

    @Override
    public BaseListLiveDataSource getBaseListDataSource() {
        return mListDataSource;
    }

    @Override
    public void getGps(String gps) {
        // The string is parsed as longitude then latitude: "116.4,39.9" gives mLo 116.4 and mLa
        // 39.9. Fewer than two parts leave the old values, and a non-numeric part makes
        // Double.parseDouble throw.
        if (TextUtils.isEmpty(gps)) {
            gps = GpsManager.getInstance().getSaveGpsWithDefault();
        }

        if (!TextUtils.isEmpty(gps)) {
            String[] split = gps.split(",");
            if (split.length > 1) {
                mLa = Double.parseDouble(split[1]);
                mLo = Double.parseDouble(split[0]);
            }
        }
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        MAX_LABEL_WIDTH = maxWidth;
    }
}
