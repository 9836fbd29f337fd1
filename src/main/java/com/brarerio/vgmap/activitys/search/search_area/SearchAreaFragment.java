/*
 * Shows the user's area search history and, while a keyword is typed, AMap input-tip suggestions
 * limited to the district taken from the hosting activity's intent. The history is a list of Tip
 * objects kept as a JSON array in ACache under "area_acache_key". It is loaded when the fragment
 * is set up, and loaded again on resume once a suggestion has been picked. Picking a suggestion
 * puts it at the front of the history (unless a tip with the same name is already there) and saves
 * the list on a background thread. Picking either a suggestion or a history entry opens
 * SearchAreaResultActivity with the tip's name, the district and the coordinates.
 */
package com.brarerio.vgmap.activitys.search.search_area;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.adapter.GpsPoiAdapter;
import com.brarerio.vgmap.activitys.search.search_area.adapter.AreaHistoryAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implementing the listener lets onGetInputtips receive the asynchronous results of each query
 * started by requestInputQuery.
 */
public class SearchAreaFragment extends BaseFragment implements Inputtips.InputtipsListener {
    /**
     * Returns a new instance on every call with no arguments bundle; the district is read later
     * from the activity's intent instead.
     */
    public static SearchAreaFragment getInstance(){
        return new SearchAreaFragment();
    }

    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_delete_search_history)
    TextView tvDeleteSearchHistory;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;
    private ACache aCache;
    private GpsPoiAdapter mGpsPoiadapter;
    /**
     * One listener instance is reused by every GpsPoiAdapter built in onGetInputtips, so
     * suggestion clicks always reach the same history logic.
     */
    private MySimpleAdapterItemClickListener mPioClickListener;
    /**
     * In-memory history, newest first; inithistorySearch reassigns it, and it may then be a
     * subList view of the list read from the cache.
     */
    private List<Tip> historylist = new ArrayList<Tip>();
    /**
     * The list actually handed to the history adapter; it is a separate copy of historylist, which
     * is why onViewClicked clears both.
     */
    private ArrayList<Tip> newList = new ArrayList<Tip>();
    private AreaHistoryAdapter adapter;
    /**
     * Last serialized history; if building a new JSONArray throws, the value left over from the
     * previous write is stored instead.
     */
    private JSONArray historyjson = null;
    private String mDistrict;//从父Activity的Intent获取到的区域

    /**
     * Latest keyword; onGetInputtips checks it when a response arrives, so results for text that
     * has since been cleared are not shown.
     */
    private String mkeyword;
    /**
     * Becomes true only after a suggestion is picked; until then onResume does not reload the
     * history that initData3 already loaded.
     */
    private boolean canResume = false;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // initView has to run first because inithistorySearch reads the cache through aCache,
        // which initView assigns.
        initView();
        inithistorySearch();
    }

    private void initView() {
        aCache = ACache.get(MyApplication.getContext());
        mDistrict=getActivity().getIntent().getStringExtra("district");
        mGpsPoiadapter =new GpsPoiAdapter();
        mPioClickListener =new MySimpleAdapterItemClickListener();
        rvPoi.setLayoutManager(new LinearLayoutManager(getContext()));
        // This adapter is not attached to rvPoi here; rvPoi gets an adapter only when
        // onGetInputtips has at least one usable tip.
        mGpsPoiadapter.setOnItemClickListener(mPioClickListener);
    }

    private void inithistorySearch() {
        scrollView.smoothScrollBy(0, 0);
        // Each call builds a new adapter and click listener, so a reload on resume replaces the
        // previous history adapter completely.
        adapter = new AreaHistoryAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<Tip>() {
            @Override
            public void onItemClick(Tip tip, int pos) {
                LatLonPoint point = tip.getPoint();
                // History entries without a point are ignored, so tapping them neither navigates
                // nor hides the keyboard.
                if (point != null) {
                    double latitude = point.getLatitude();
                    double longitude = point.getLongitude();
                    KeyboardUtils.hideInputForce(getActivity());

                    Intent intent = new Intent(getContext(),SearchAreaResultActivity.class);
                    intent.putExtra("area_name", tip.getName());
                    intent.putExtra("district", mDistrict);
                    intent.putExtra("keyword", tip.getName());
                    intent.putExtra("la", latitude);
                    intent.putExtra("lo", longitude);
                    startActivity(intent);
                }
            }
        });

        // A null array means nothing is cached, which hides the delete button and leaves the
        // adapter empty.
        JSONArray jsonArray = aCache.getAsJSONArray("area_acache_key");
        if (jsonArray != null) {
            historylist = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Tip>>(){}.getType());
            historylist = CommonUtil.removeDuplicateWithOrder(historylist);
            // History is capped at 50 entries; for example 70 cached tips are cut to the first 50,
            // which are the most recent ones.
            if (historylist.size() > 50) {
                historylist = historylist.subList(0, 50);
            }

            // Copying item by item keeps the adapter's list separate from historylist.
            newList.clear();
            for (int i = 0; i < historylist.size(); i++) {
                newList.add(historylist.get(i));
            }
            adapter.setListData(newList);
            adapter.notifyDataSetChanged();
            if (historylist.size() > 0) {
                tvDeleteSearchHistory.setVisibility(View.VISIBLE);
            } else {
                tvDeleteSearchHistory.setVisibility(View.GONE);
            }
        } else {
            tvDeleteSearchHistory.setVisibility(View.GONE);
        }
    }


    /**
     * Called with the current search text. Empty text hides the suggestions and shows the history;
     * any other text hides the history and starts an asynchronous query on the trimmed keyword,
     * restricted to mDistrict by setCityLimit(true). Whitespace-only text is not empty for
     * TextUtils, so it still sends a query with an empty trimmed keyword.
     */
    public void requestInputQuery(@NonNull String keyword) {
        mkeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            rvPoi.setVisibility(View.GONE);
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
            }
            InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword.trim(), mDistrict);
            inputtipsQuery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(getContext(), inputtipsQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_area;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if(TextUtils.isEmpty(mkeyword)) {
            rvPoi.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
        }else {
            if (rCode == AMapException.CODE_AMAP_SUCCESS){// 正确返回
                List<Tip> truelist = new ArrayList<Tip>(tipList.size() / 2);
                for(Tip tip : tipList) {
                    if(tip == null || TextUtils.isEmpty(tip.getPoiID()) || tip.getPoint() == null) {
                        continue;
                    }
                    truelist.add(tip);
                }
                if (truelist.isEmpty()) {
                    rvPoi.setVisibility(View.GONE);
                    rvHistory.setVisibility(View.VISIBLE);
                }else {

                    rvPoi.setVisibility(View.VISIBLE);
                    // A new adapter carrying the keyword is built for each response, so the
                    // suggestion list is replaced rather than merged.
                    mGpsPoiadapter =new GpsPoiAdapter();
                    mGpsPoiadapter.setOnItemClickListener(mPioClickListener);
                    mGpsPoiadapter.setKeyWord(mkeyword);
                    mGpsPoiadapter.setListData(truelist);
                    rvPoi.setAdapter(mGpsPoiadapter);
                }
            }
        }
    }

    @OnClick(R.id.tv_delete_search_history)
    public void onViewClicked() {
        historylist.clear();
        newList.clear();
        adapter.notifyDataSetChanged();

        try {
            historyjson = new JSONArray(new Gson().toJson(historylist));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        aCache.put("area_acache_key", historyjson);

        tvDeleteSearchHistory.setVisibility(View.GONE);
    }

    /**
     * True when any history entry has exactly the given name (TextUtils.equals also matches two
     * nulls); used to keep names unique in the history.
     */
    private boolean ListMyHistoryList(String name) {
        boolean bl = false;
        for (Tip t : historylist) {
            if (TextUtils.equals(t.getName(), name)) {
                bl=true;
                break;
            }
        }
        return bl;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history from the cache only after a pick, so an entry saved by the background
        // write can appear when the user returns.
        if(canResume) {
            inithistorySearch();
        }
    }


    /**
     * Raw listener type, so the item arrives as Object and is cast to Tip below.
     */
    class MySimpleAdapterItemClickListener implements SimpleRecyclerAdapter.OnItemClickListener{

        @Override
        public void onItemClick(Object item, int pos) {
            canResume = true;
            Tip tip = (Tip) item;
            // In both branches a new tip goes to index 0, keeping newest first; a tip whose name
            // is already present keeps its old position and is not moved up.
            if (historylist.size() == 0) {
                historylist.add(0, tip);
                tvDeleteSearchHistory.setVisibility(View.VISIBLE);
            } else {
                if (!ListMyHistoryList(tip.getName())) {
                    historylist.add(0, tip);
                    tvDeleteSearchHistory.setVisibility(View.VISIBLE);
                }
            }
            // Serializing inside the runnable means the cached JSON reflects the list's contents
            // when the task runs, not when it was posted.
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    if (historylist != null) {
                        if(historylist.size() > 20) {
                            historylist.subList(0, 19);
                        }
                        try {
                            historyjson = new JSONArray(new Gson().toJson(historylist));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    aCache.put("area_acache_key", historyjson);
                }
            });

            // Navigation matches the history click: no point means no result screen, although the
            // history has already been updated.
            LatLonPoint llp_p = tip.getPoint();
            if (llp_p != null) {
                double latitude = llp_p.getLatitude();
                double longitude = llp_p.getLongitude();
                KeyboardUtils.hideInputForce(getActivity());

                Intent intent = new Intent(getContext(),SearchAreaResultActivity.class);
                intent.putExtra("area_name", tip.getName());
                intent.putExtra("district", mDistrict);
                intent.putExtra("keyword", tip.getName());
                intent.putExtra("la", latitude);
                intent.putExtra("lo", longitude);
                startActivity(intent);
            }
        }
    }

}
