/*
 * Search screen fragment for organizations. It shows a grid of category codes, ordered by recent
 * use, and a list of past keyword searches; both are kept in ACache. Tapping a category or a
 * keyword opens SearchResultMapActivity. The category list is loaded on a worker thread and handed
 * to the grid on the UI thread, while the history is read directly into historylist and copied
 * into newList for the adapter. Both initData3 and onResume reload these and rebind click
 * listeners, and the extras district, la, lo and cate from the host activity are forwarded to
 * every screen it opens.
 */
package com.brarerio.vgmap.activitys.search.search_org;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search.adapter.OrgSearchHistoryListAdapter;
import com.brarerio.vgmap.activitys.search.adapter.SelectOrgAssortAdapter;
import com.brarerio.vgmap.activitys.search.result.SearchResultMapActivity;
import com.brarerio.vgmap.activitys.search_all_sort.SearchSortActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.weigets.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查找机构/公司的Fragment
 */
public class SearchOrgFragment extends BaseFragment {
    @BindView(R.id.rcv_seach_his)
    RecyclerView rcvSeachHis;
    @BindView(R.id.tv_delete_search_history)
    TextView tvDeleteSearchHistory;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.scroll_layout)
    ObservableScrollView scrollView;

    /**
     * Shared storage for both keys used here: "cate" holds a JSON list of category codes and
     * "key_search_history" holds the keyword history as a JSONArray.
     */
    private ACache aCache;
    private SelectOrgAssortAdapter selectOrgAssortAdapter;
    private OrgSearchHistoryListAdapter adapter;
    /**
     * Working history, newest first; toSearch prepends to it, the clear button empties it, and
     * inithistorySearch replaces it with a new list each time it reads the cache.
     */
    private List<String> historylist = new ArrayList<>();
    /**
     * Copy of historylist, rebuilt element by element in inithistorySearch and passed to the
     * history adapter.
     */
    private ArrayList<String> newList = new ArrayList<>();
    private String district;

    /**
     * Last serialized history; it is written from both a worker thread and the UI thread, and it
     * is stored to the cache even when building a new array failed.
     */
    private JSONArray historyjson = null;

    private String mCate;

    /**
     * Category codes in display order, most recently picked first; replaced on the UI thread once
     * initCacheData finishes, and indexed by grid position on click.
     */
    private List<String> cateCacheList = new ArrayList<>();

    public static SearchOrgFragment getInstance() {
        return new SearchOrgFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // initData must run first because it creates aCache and the grid adapter used by the next
        // calls; inithistorySearch must precede initView because it creates the history adapter
        // that initView attaches its listener to.
        initData();
        initCacheData();
        inithistorySearch();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    private void initData() {
        aCache = ACache.get(MyApplication.getContext());

        district = getActivity().getIntent().getStringExtra("district");
        mCate = getActivity().getIntent().getStringExtra("cate");

        selectOrgAssortAdapter = new SelectOrgAssortAdapter();
    }

    private void initView() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 map to entries of cateCacheList; any later position is treated
                // as the see-more cell.
                if (position < 9) {
                    String otype = cateCacheList.get(position);
                    toMapActivity("", otype);

                    // Moves the picked code to the front, e.g. picking C03 from C01..C09 gives
                    // C03, C01, C02, C04..C09, so it appears first on the next load.
                    cateCacheList.remove(otype);
                    cateCacheList.add(0, otype);

                    // Saved off the UI thread; the new order only shows once initCacheData reads
                    // it again, e.g. on the next onResume.
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            aCache.put("cate", new Gson().toJson(cateCacheList));
                        }
                    });

                } else {
                    // 查看更多
                    Intent intent = new Intent(getActivity(), SearchSortActivity.class);
                    intent.putExtra("district", district);
                    intent.putExtra("la", getActivity().getIntent().getDoubleExtra("la", 0));
                    intent.putExtra("lo", getActivity().getIntent().getDoubleExtra("lo", 0));
                    startActivity(intent);
                }
            }
        });

        // A history row starts a keyword search with an empty category code, the reverse of a grid
        // click.
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                toMapActivity(item, "");
            }
        });
    }

    // 分类缓存数据
    private void initCacheData() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Built locally and only published to the field on the UI thread, so the grid
                // adapter and click handler never see a half-filled list.
                final List<String> cateCacheList = new ArrayList<>();
                try {
                    List<String> cateList = new Gson().fromJson(aCache.getAsString("cate"),
                            new TypeToken<List<String>>() {
                            }.getType());

                    // A missing or empty cache, or one whose first entry is null, falls back to
                    // the nine default codes, which are written back so later loads find them.
                    if (cateList == null || cateList.isEmpty() || cateList.get(0) == null) {
                        cateCacheList.add("C01");
                        cateCacheList.add("C02");
                        cateCacheList.add("C03");
                        cateCacheList.add("C04");
                        cateCacheList.add("C05");
                        cateCacheList.add("C06");
                        cateCacheList.add("C07");
                        cateCacheList.add("C08");
                        cateCacheList.add("C09");
                        ACache.get(MyApplication.getContext()).put("cate", new Gson().toJson(cateCacheList));
                    } else {
                        List<String> newCateList;

                        // Lists longer than ten are cut to their first nine entries; a list of
                        // exactly ten is kept whole.
                        if (cateList.size() > 10) {
                            newCateList = cateList.subList(0, 9);
                        } else {
                            newCateList = cateList;
                        }

                        // This appends to a list built fresh for each call, so the call from
                        // onResume on top of initData3 does not add duplicates.
                        cateCacheList.addAll(newCateList);
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing gets the same defaults and overwrites
                    // the stored value.
                    cateCacheList.add("C01");
                    cateCacheList.add("C02");
                    cateCacheList.add("C03");
                    cateCacheList.add("C04");
                    cateCacheList.add("C05");
                    cateCacheList.add("C06");
                    cateCacheList.add("C07");
                    cateCacheList.add("C08");
                    cateCacheList.add("C09");
                    ACache.get(MyApplication.getContext()).put("cate", new Gson().toJson(cateCacheList));
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the activity may have gone away or started
                            // finishing while the worker thread ran.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            SearchOrgFragment.this.cateCacheList = cateCacheList;
                            selectOrgAssortAdapter.setListData(cateCacheList);
                            gridview.setAdapter(selectOrgAssortAdapter);
                        }
                    });
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rereads both caches so a category order or history saved while another screen was open
        // is shown; initView then attaches listeners to the grid and to the new history adapter.
        initCacheData();
        inithistorySearch();
        initView();
    }

    //搜索
    public void toSearch(final String city) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Empty input is not recorded, but the current history is still saved below.
        if (!TextUtils.isEmpty(city)) {
            historylist.add(0, city);

            if (tvDeleteSearchHistory != null) {
                tvDeleteSearchHistory.setVisibility(View.VISIBLE);
            }
        }

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                try {
                    if (historylist != null) {
                        if (historylist.size() > 20) {
                            List<String> list = historylist.subList(0, 19);
                        }
                        // The whole list is serialized newest first and handed to the cache as a
                        // JSONArray.
                        historyjson = new JSONArray(new Gson().toJson(historylist));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If building the array threw, whatever historyjson held before is stored instead.
                aCache.put("key_search_history", historyjson);
            }
        });

        // Only a non-blank keyword opens the result map; blank input just saves history.
        if (!TextUtils.isEmpty(city.trim())) {
            toMapActivity(city, "");
        }
    }

    /**
     * Callers fill only one of keyword or otype: typed and history searches pass a keyword with an
     * empty otype, grid clicks pass an empty keyword with a code. Location extras default to 0
     * when the host intent has none.
     */
    public void toMapActivity(String keyword, String otype) {
        Intent intent = new Intent(getContext(), SearchResultMapActivity.class);
        intent.putExtra("cate", mCate);
        intent.putExtra("keyword", keyword);
        intent.putExtra("otype", otype);
        intent.putExtra("district", district);
        intent.putExtra("la", getActivity().getIntent().getDoubleExtra("la", 0));
        intent.putExtra("lo", getActivity().getIntent().getDoubleExtra("lo", 0));
        startActivity(intent);
    }

    //历史搜索列表
    private void inithistorySearch() {
        scrollView.smoothScrollBy(0, 0);
        // A fresh adapter on every call, so initView must run afterwards to set its click listener
        // again.
        adapter = new OrgSearchHistoryListAdapter();
        rcvSeachHis.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvSeachHis.setAdapter(adapter);
        JSONArray localjson = aCache.getAsJSONArray("key_search_history");
        if (localjson != null) {
            historylist = new Gson().fromJson(localjson.toString(), new TypeToken<List<String>>() {
            }.getType());
            // Duplicate handling is left to CommonUtil.removeDuplicate at load time; toSearch
            // prepends without checking.
            CommonUtil.removeDuplicate(historylist);
            // Keeps at most the 50 newest entries for display; the cached copy only shrinks when
            // toSearch later saves this list.
            if (historylist.size() > 50) {
                historylist = historylist.subList(0, 50);
            }
            newList.clear();
            for (int i = 0; i < historylist.size(); i++) {
                newList.add(historylist.get(i));
            }
            adapter.setListData(newList);
            adapter.notifyDataSetChanged();
            // The clear button shows only when at least one entry was loaded.
            if (historylist.size() > 0) {
                tvDeleteSearchHistory.setVisibility(View.VISIBLE);
            } else {
                tvDeleteSearchHistory.setVisibility(View.GONE);
            }
        } else {
            tvDeleteSearchHistory.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_delete_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_search_history:
                // Clears both lists so the display and the next save agree, then stores an empty
                // JSONArray to wipe the cached history.
                historylist.clear();
                newList.clear();
                adapter.notifyDataSetChanged();
                try {
                    historyjson = new JSONArray(new Gson().toJson(historylist));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                aCache.put("key_search_history", historyjson);
                tvDeleteSearchHistory.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
