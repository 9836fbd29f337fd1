/*
 * Shows a two-pane category picker. The left list holds top-level categories parsed with Gson from
 * the bundled categories.txt asset. The right three-column grid flattens each of them into a
 * full-width header followed by its sub-categories. initData must run before initView, because the
 * adapters, the span lookup and indexMap all read the lists it builds. The panes stay in step
 * through indexMap: tapping a left row scrolls the grid to that header, and scrolling the grid
 * highlights the left row whose header is first visible. Tapping a grid cell opens one of two
 * result screens, chosen by the nearby flag.
 */
package com.brarerio.vgmap.activitys.search_all_sort;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.search.SearchNearResultActivity;
import com.brarerio.vgmap.activitys.search.result.SearchResultMapActivity;
import com.brarerio.vgmap.activitys.search_all_sort.adapter.CategoriesItem;
import com.brarerio.vgmap.activitys.search_all_sort.adapter.LeftAdapter;
import com.brarerio.vgmap.activitys.search_all_sort.adapter.RightAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CategoriesBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：搜索全部分类
 */

public class SearchSortActivity extends BaseActivity {

    /**
     * Intent extra key; when it is true, a tap in the grid opens SearchNearResultActivity instead
     * of SearchResultMapActivity.
     */
    public static final String ARG_NEARBYFLG  = "arg_nearbyflg";

    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rv_sort_right)
    RecyclerView rightRecyclerView;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    //左侧的list
    private List<CategoriesBean> mLeftList;
    //右侧的list
    private List<CategoriesItem> mRightList = new ArrayList<>();
    /**
     * Maps a left-list index to the index of that category's header row in mRightList, so the grid
     * can scroll straight to it.
     */
    private Map<Integer,Integer> indexMap = new HashMap<>();
    private String district;
    private double longitude;
    private double latitude;
    private boolean mNearbyFlg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_org_assortment;
    }

    @Override
    protected String getPageName() {
        return "机构全部分类";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initData();
        initView();
    }

    private void initData(){
        // Missing extras fall back to false for the flag and 0 for both coordinates.
        mNearbyFlg  = getIntent().getBooleanExtra(ARG_NEARBYFLG,false);
        String json = CommonUtil.getDataFromAssets(this, "categories.txt");
        mLeftList = new Gson().fromJson(json,new TypeToken<List<CategoriesBean>>(){}.getType());
        district = getIntent().getStringExtra("district");
        latitude = getIntent().getDoubleExtra("la", 0);
        longitude = getIntent().getDoubleExtra("lo", 0);

        // Flattening example: two categories with 2 and 3 sub-items give 7 rows (header, 2 cells,
        // header, 3 cells), with headers at indexes 0 and 3. Only headers get position set;
        // sub-items keep the default -1, which is how the rest of the code tells the two apart.
        for (int i = 0;i<mLeftList.size();i++){
            CategoriesItem lbean = new CategoriesItem();
            lbean.viewType = 0;         //0 代表大分类	1代表小分类
            lbean.id = mLeftList.get(i).lid;
            lbean.flid = mLeftList.get(i).lid;
            lbean.name = mLeftList.get(i).lname;
            lbean.position = i;         //代表左侧列表的位置
            mRightList.add(lbean);
            for (int j = 0;j<mLeftList.get(i).hobbies.size();j++){
                CategoriesItem Rbean = new CategoriesItem();
                Rbean.viewType = 1;
                Rbean.id = mLeftList.get(i).hobbies.get(j).lid;
                Rbean.flid = mLeftList.get(i).hobbies.get(j).lid;
                Rbean.name = mLeftList.get(i).hobbies.get(j).lname;
                mRightList.add(Rbean);
            }
        }
        // Only headers have a position other than -1, so the example above yields indexMap {0→0,
        // 1→3}.
        for (int i = 0;i<mRightList.size();i++){//缓存左侧position对应的右侧大分类索引
            if(mRightList.get(i).position!=-1){//找到大分类，然后和索引绑定
                indexMap.put(mRightList.get(i).position,i);
            }
        }
    }

    private void initView() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new LeftAdapter();
        leftAdapter.setListData(mLeftList);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CategoriesBean>() {
            @Override
            public void onItemClick(CategoriesBean item, int position) {
                leftAdapter.setSelectedPosition(position);
                ViewUtils.moveToMiddle(leftRecyclerView,position);//点击左侧item，使之居中显示
                //左侧点击之后让右侧对应的大分类显示在头部。
                //右侧跳转到指定的position
                ((GridLayoutManager)rightRecyclerView.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(position),0);
            }
        });

        // A header spans all 3 columns, so it always starts a row of its own; each sub-category
        // takes one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mRightList.get(position).viewType == 0){//大分类,占3列
                    return 3;
                }else{
                    return 1;
                }
            }
        });
        rightRecyclerView.setLayoutManager(gridLayoutManager);
        rightAdapter = new RightAdapter();
        rightAdapter.setListData(mRightList);
        rightRecyclerView.setAdapter(rightAdapter);
        //右侧的item点击事件跳转到搜索结果页
        rightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CategoriesItem>() {
            @Override
            public void onItemClick(CategoriesItem item, int position) {

                // Ignores -1, the RecyclerView NO_POSITION value. Header rows are not excluded
                // here, so tapping a header searches with the top-level category id.
                if (position != -1){
                    String hobbyId = item.id;
                    if(mNearbyFlg){
                        Intent intent = new Intent(SearchSortActivity.this,SearchNearResultActivity.class);
                        // The nearby screen receives the category name looked up from the id,
                        // while the map screen below receives the raw id together with the
                        // district.
                        intent.putExtra("keyword", CategoryUtil.getCategoryName(hobbyId));
                        intent.putExtra("arg_can_edit_search", true);
                        intent.putExtra("la", latitude);
                        intent.putExtra("LO", longitude);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(SearchSortActivity.this,SearchResultMapActivity.class);
                        intent.putExtra("otype", hobbyId);
                        intent.putExtra("district", district);
                        intent.putExtra("la", latitude);
                        intent.putExtra("lo", longitude);
                        startActivity(intent);
                    }
                }
            }
        });
        //右侧滑动到哪个分类，让左侧对应的分类居中显示
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The left selection changes only when the first visible row is a header; while a
                // sub-category is at the top, it keeps its last value.
                int position = ((GridLayoutManager)rightRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if(mRightList.get(position).position != -1){
                    ViewUtils.moveToMiddle(leftRecyclerView,mRightList.get(position).position);
                    leftAdapter.setSelectedPosition(mRightList.get(position).position);
                }
            }
        });
    }
}
