/*
 * Lets the user pick a location in three levels (province, city, district), each level's list led
 * by a "全部" entry, and returns the choice to the calling activity as Intent extras. On start,
 * initData reads the launch flags, loads the location model if it is empty, and initSelectedStatus
 * fills the lists and tabs, pre-selecting a default code when one is given. Clicks on the three
 * adapters, on search results or on the current-location row all end in commit() or in a direct
 * setResult, followed by finish(). The three click handlers and commit share the selected codes,
 * names and list positions held in fields, so each level's handler clears the levels below it
 * before they are read.
 */
package com.brarerio.vgmap.activitys.location_select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.adapter.AreaLocationAdapter;
import com.brarerio.vgmap.activitys.location_select.adapter.CityLocationAdapter;
import com.brarerio.vgmap.activitys.location_select.adapter.ProvinceLocationAdapter;
import com.brarerio.vgmap.activitys.location_select.adapter.SearchResultAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.LocSearchBean;
import com.brarerio.vgmap.bean.LocationBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择页：全部都按照3级来展示，每一级都带有"全部"选项
 */
public class LocationSelectWithAllActivity extends BaseActivity {
    /**
     * Intent extra keys read by initData. start() sets all five of them.
     */
    public static final String ARG_NEED_SEARCH = "arg_need_search";
    public static final String ARG_NEED_TOPBAR = "arg_need_topbar";
    public static final String ARG_NEED_SEARCH_BACK = "arg_need_search_back";
    public static final String ARG_DEFAULT_AREA = "arg_default";
    public static final String ARG_NEED_NOW_LOCATION = "arg_need_now_location";

    /**
     * Keys of the result Intent. RESULT_CODE holds the code of the deepest level chosen, and
     * RESULT_P, RESULT_C and RESULT_A hold each level's code when it is known.
     */
    public static final String RESULT_CODE = "code";
    public static final String RESULT_NAME = "value";
    public static final String RESULT_P = "result_p";
    public static final String RESULT_C = "result_c";
    public static final String RESULT_A = "result_A";
    public static final String RESULT_LA = "location_La";
    public static final String RESULT_LO = "location_Lo";

    /**
     * Three list views sit in the same area, and refreshRecyclerView shows only the one that
     * matches the selected tab. rvSearch overlays them while the search box has text.
     */
    private RecyclerView rvArea, rvCity, rvProvince,rvSearch;
    private TabLayout tabLayout;
    private TopBar topBar;
    private TextView tvSelected,tvSearch,tvNowLocation;
    private EditText etSearch;
    private RelativeLayout rlSearch;
    private LinearLayout ltNowLocation;
    private ImageView imgBack,imgDelete;

    /**
     * The three need* flags and isNeedSearch are copied from the launch Intent in initData and
     * only drive the visibility of views.
     */
    private boolean needNowLocation;
    private boolean needSearchBack;
    private boolean needTopBar;
    private SearchResultAdapter searchResultAdapter;

    private KProgressHUD mHud;

    private ProvinceLocationAdapter mProvinceAdapter;
    private CityLocationAdapter mCityAdapter;
    private AreaLocationAdapter mAreaAdapter;

    /**
     * These lists are handed to the adapters once in initView. After that the code only clears,
     * adds to and notifies them, so each adapter index matches an index here, with the "全部" entry
     * at 0.
     */
    private final List<LocationBean> mProvinceList = new ArrayList<>();
    private final List<LocationBean.CityBean> mCityList = new ArrayList<>();
    private final List<LocationBean.CityBean.SiteBean> mAreaList = new ArrayList<>();

    /**
     * Codes and names of the current selection per level. A null city or district value means that
     * level is not chosen yet; the click handlers reset the lower levels to null.
     */
    private String pSid, cSid, aSid;
    private String pName, cName, aName;

    /**
     * Positions in the displayed lists, so they include the leading "全部" entry; -1 means nothing
     * is selected at that level. commit reads coordinates through these indices.
     */
    private int pPosition = -1, cPosition = -1, aPosition = -1;

    /**
     * Location code passed as ARG_DEFAULT_AREA. When it is empty, only the province tab is built.
     */
    private String defaultCode;

    private boolean isNeedSearch;

    /**
     * Launches the picker for a result. The caller gets the extras built by commit or by the
     * current-location handler in onActivityResult under the given request code. RESULT_OK is set
     * only when a choice is made, and closing through imgBack sets no result.
     */
    public static void start(Activity ctx, int code, String defaultStr, boolean isNeedSearch,boolean needTopBar,boolean needSearchBack,boolean needNowLocation) {
        Intent intent = new Intent(ctx, LocationSelectWithAllActivity.class);
        intent.putExtra(ARG_DEFAULT_AREA, defaultStr);
        intent.putExtra(ARG_NEED_SEARCH,isNeedSearch);
        intent.putExtra(ARG_NEED_TOPBAR,needTopBar);
        intent.putExtra(ARG_NEED_SEARCH_BACK,needSearchBack);
        intent.putExtra(ARG_NEED_NOW_LOCATION,needNowLocation);
        ctx.startActivityForResult(intent, code);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location_selected;
    }

    /**
     * Order matters here: initView must bind the views and create mHud before initData uses them
     * to show the HUD and set visibilities.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        setContentView(R.layout.activity_location_selected);
        initView();
        initData();
    }

    /**
     * Binds the views, wires the three level adapters to their shared lists, and installs the tab,
     * search, back, current-location and clear-text listeners. The lists stay empty until
     * initSelectedStatus runs.
     */
    public void initView() {
        rvArea = findViewById(R.id.rv_area);
        rvCity = findViewById(R.id.rv_city);
        rvProvince = findViewById(R.id.rv_province);
        tabLayout = findViewById(R.id.tab_layout);
        topBar = findViewById(R.id.top_bar);
        tvSelected = findViewById(R.id.tv_selected);
        rlSearch = findViewById(R.id.rl_search);
        imgBack = findViewById(R.id.img_back);
        ltNowLocation = findViewById(R.id.lt_now_location);
        etSearch = findViewById(R.id.et_search);
        imgDelete = findViewById(R.id.img_delete);
        tvSearch = findViewById(R.id.tv_search);
        rvSearch = findViewById(R.id.rv_search);
        tvNowLocation =findViewById(R.id.tv_now_location);

        // The HUD is created here because initData may show it while the location model loads.
        mHud = HUDUtils.create(this);

        searchResultAdapter = new SearchResultAdapter();
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchResultAdapter);


        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setLayoutManager(new LinearLayoutManager(this));

        mProvinceAdapter = new ProvinceLocationAdapter();
        mCityAdapter = new CityLocationAdapter();
        mAreaAdapter = new AreaLocationAdapter();

        mProvinceAdapter.setListData(mProvinceList);
        mCityAdapter.setListData(mCityList);
        mAreaAdapter.setListData(mAreaList);

        rvProvince.setAdapter(mProvinceAdapter);
        rvCity.setAdapter(mCityAdapter);
        rvArea.setAdapter(mAreaAdapter);

        // Each adapter forwards clicks with the item and its adapter position, and that position
        // includes the "全部" row at 0.
        mProvinceAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean>() {
            @Override
            public void onItemClick(LocationBean bean, int position) {
                onClickProvinceItem(bean, position);
            }
        });
        mCityAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean bean, int position) {
                onClickCityItem(bean, position);
            }
        });
        mAreaAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean.SiteBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean.SiteBean bean, int position) {
                onClickAreaItem(bean, position);
            }
        });

        // A tab index picks which level list is visible, and then that adapter is redrawn. Tabs
        // are only ever added in the order province, city, district, so index 2 always means
        // districts.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        refreshRecyclerView(0);
                        mProvinceAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        refreshRecyclerView(1);
                        mCityAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        refreshRecyclerView(2);
                        mAreaAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //对搜索框做监听，实现实时搜索，并根据查询到的结果进行显示
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a synchronous search in the location model on the UI thread.
                // Clearing the text hides the results and the delete icon, but leaves the last
                // results in the adapter.
                if (!TextUtils.isEmpty(etSearch.getText().toString())){
                    List<LocSearchBean> list = LocationModelImpl.getInstance().getSearchResultList(etSearch.getText().toString());
                    // A null result keeps the previous results in the adapter, yet the list is
                    // still made visible below.
                    if (list != null){
                        //说明有搜索结果,并刷新界面，将其显示到新的recycler上
                        searchResultAdapter.setListData(list);
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    imgDelete.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                }else{
                    rvSearch.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        //设置返回点击事件
        imgBack.setOnClickListener(v -> {
            // Only closes the screen. No setResult call is made, so the caller receives
            // RESULT_CANCELED.
            KeyboardUtils.hideInputForce(LocationSelectWithAllActivity.this);
            finish();
        });

        searchResultAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocSearchBean>() {
            @Override
            public void onItemClick(LocSearchBean bean, int position) {
                // Moving focus off etSearch before hiding the keyboard keeps the input from
                // reopening for the field.
                rlSearch.requestFocus();
                KeyboardUtils.hideInputForce(LocationSelectWithAllActivity.this);

                // Levels must be replayed top-down. onClickProvinceItem rebuilds mCityList, and
                // only then can indexOf find the city; likewise onClickCityItem rebuilds mAreaList
                // for the district. For a level 1 or 2 result the handler may call commit itself,
                // for example for a province named "全部" or a city without sites.
                if (bean.level == 1){
                    //省级
                    onClickProvinceItem(bean.locationBean,mProvinceList.indexOf(bean.locationBean));
                    rvSearch.setVisibility(View.GONE);
                }else if (bean.level == 2){
                    //市级
                    onClickProvinceItem(bean.locationBean,mProvinceList.indexOf(bean.locationBean));
                    // The city's index is looked up only after the province click has rebuilt
                    // mCityList. Looked up earlier, indexOf would search the old list.
                    onClickCityItem(bean.cityBean,mCityList.indexOf(bean.cityBean));
                    rvSearch.setVisibility(View.GONE);
                }else{
                    //县级
                    onClickProvinceItem(bean.locationBean,mProvinceList.indexOf(bean.locationBean));
                    // For a district result the list is not hidden, because onClickAreaItem always
                    // commits and finishes the activity.
                    onClickCityItem(bean.cityBean,mCityList.indexOf(bean.cityBean));
                    onClickAreaItem(bean.siteBean,mAreaList.indexOf(bean.siteBean));
                }
            }
        });

        // Returns the saved device district without going through commit. When GpsManager has no
        // saved district, the click does nothing and the screen stays open.
        ltNowLocation.setOnClickListener(v -> {
            KeyboardUtils.hideInputForce(LocationSelectWithAllActivity.this);

            Intent intent = new Intent();
            // Overwrites the aSid field shared with commit. This is harmless here because this
            // path finishes directly.
            aSid = GpsManager.getInstance().getSaveDistrict();
            // The level is judged from the displayed name by counting hyphens. For example "A-B"
            // becomes "AB" after removing the first hyphen, so it holds no hyphen and counts as a
            // city, while "A-B-C" becomes "AB-C" and counts as a district.
            if (!TextUtils.isEmpty(aSid)){
                aName = tvNowLocation.getText().toString();
                //获取了区县码，或获取了台湾
                if (TextUtils.equals("710000",aSid)){
                    //台湾地区
                    intent.putExtra(RESULT_P, "710000");
                }else if (!aName.replaceFirst("-","").contains("-")){
                    //当前为市级或者其他级别
                    intent.putExtra(RESULT_CODE, aSid);
                    // In the city branch the saved code goes into both RESULT_CODE and RESULT_C,
                    // and the province code is derived from it.
                    intent.putExtra(RESULT_P, LocationModelImpl.getInstance().getProvinceCode(aSid));
                    intent.putExtra(RESULT_C, aSid);
                }else{
                    //获取到的是区县级
                    intent.putExtra(RESULT_P,LocationModelImpl.getInstance().getProvinceCode(aSid));
                    // In the district branch the city code comes from GpsManager's saved city and
                    // not from the location model.
                    intent.putExtra(RESULT_C,GpsManager.getInstance().getSaveCity());
                    intent.putExtra(RESULT_A,aSid);
                }

                // This is set for every branch, including the fixed-code branch that only set
                // RESULT_P above. It repeats the same aSid value that the city branch already
                // wrote.
                intent.putExtra(RESULT_CODE,aSid);
                intent.putExtra(RESULT_NAME,tvNowLocation.getText().toString());
                intent.putExtra(RESULT_LA,GpsManager.getInstance().getLatitude());
                intent.putExtra(RESULT_LO,GpsManager.getInstance().getLongitude());

                setResult(RESULT_OK,intent);
                finish();
            }

        });

        // Clearing the text fires afterTextChanged, which hides the results and this icon. Focus
        // and the keyboard then return to the search field.
        imgDelete.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.requestFocus();
            KeyboardUtils.showKeyBoard(LocationSelectWithAllActivity.this,etSearch);
        });
    }

    /**
     * Reads the launch flags. needTopBar defaults to true and the other flags default to false.
     * Then it either builds the selection at once or waits for the model to load.
     */
    public void initData() {

        Intent intent = getIntent();
        needNowLocation = intent.getBooleanExtra(ARG_NEED_NOW_LOCATION,false);
        needSearchBack = intent.getBooleanExtra(ARG_NEED_SEARCH_BACK,false);
        needTopBar = intent.getBooleanExtra(ARG_NEED_TOPBAR,true);
        defaultCode = intent.getStringExtra(ARG_DEFAULT_AREA);
        isNeedSearch = intent.getBooleanExtra(ARG_NEED_SEARCH,false);
        // When the model is empty, the lists are filled only after the callback. Until then the
        // tabs and lists stay empty behind the HUD.
        if (LocationModelImpl.getInstance().getLocationList() == null || LocationModelImpl.getInstance().getLocationList().size() == 0){
            //说明没有数据，立即进行获取
            mHud.show();
            // The callback may arrive off the main thread, so the work is posted to the UI thread.
            // The isFinishing check skips touching views of a screen that is already closing. The
            // HUD is dismissed only on this success path.
            LocationModelImpl.getInstance().initLocation(new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()){
                                initSelectedStatus();
                                mHud.dismiss();
                            }
                        }
                    });
                }
            });

        }else{
            initSelectedStatus();
        }

        //设置是否显示搜索
        if (isNeedSearch){
            rlSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            etSearch.setHint("输入城市名查询");
            // The current-location label is filled here only when search is enabled and a district
            // is saved. The ltNowLocation click reads this label text to decide the level.
            if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict())){
                tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
            }
            if (needSearchBack){
                imgBack.setVisibility(View.VISIBLE);
            }else{
                imgBack.setVisibility(View.GONE);
            }
        }else{
            rlSearch.setVisibility(View.GONE);
        }

        // The top bar and the current-location row are toggled on their own flags, independent of
        // the search flag.
        if (needTopBar){
            topBar.setVisibility(View.VISIBLE);
        }else{
            topBar.setVisibility(View.GONE);
        }

        if (needNowLocation){
            ltNowLocation.setVisibility(View.VISIBLE);
        }else{
            ltNowLocation.setVisibility(View.GONE);
        }


    }

    /**
     * 根据传入的默认id进行选项的初始化
     */
    public void initSelectedStatus(){
        // With no default, only the province tab exists and nothing is pre-selected. The city and
        // district tabs are added later by the click handlers.
        if (TextUtils.isEmpty(defaultCode)){
            LocationBean allBean = new LocationBean();
            allBean.setSname("全部");

            // The synthetic "全部" entry goes first, so model province i shows at position i + 1.
            mProvinceList.add(allBean);
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());

            mProvinceAdapter.notifyDataSetChanged();

            tabLayout.addTab(tabLayout.newTab().setText("省份"));

            tabLayout.getTabAt(0).select();
        }else{
            // The default code is split into per-level codes, names and indices through the model.
            // An empty city or district code tells this method how many tabs to build.
            tvSelected.setText(LocationModelImpl.getInstance().getAllLocationName(defaultCode));

            pSid = LocationModelImpl.getInstance().getProvinceCode(defaultCode);
            cSid = LocationModelImpl.getInstance().getCityCode(defaultCode);
            aSid = LocationModelImpl.getInstance().getAreaCode(defaultCode);

            pName = LocationModelImpl.getInstance().getProvinceName(defaultCode);
            cName = LocationModelImpl.getInstance().getCityName(defaultCode);
            aName = LocationModelImpl.getInstance().getAreaName(defaultCode);

            // The model indices are shifted by one to account for the "全部" entry added at position
            // 0 of each list. For example, model index 4 becomes position 5 here.
            pPosition = LocationModelImpl.getInstance().getPListIndex(defaultCode) + 1;
            cPosition = LocationModelImpl.getInstance().getCListIndex(defaultCode) + 1;
            aPosition = LocationModelImpl.getInstance().getAListIndex(defaultCode) + 1;

            LocationBean allBean = new LocationBean();
            allBean.setSname("全部");

            mProvinceList.add(allBean);
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());

            // The province adapter is marked and scrolled before the city list is built from
            // mProvinceList.get(pPosition) below.
            mProvinceAdapter.setSelected(pPosition);
            mProvinceAdapter.notifyDataSetChanged();
            //将选中项置顶
            ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(pPosition, 0);

            tabLayout.addTab(tabLayout.newTab().setText("省份"));

            // Only the deepest level present in the default code gets its tab selected, which
            // shows the matching list through the tab listener.
            if (TextUtils.isEmpty(cSid) && TextUtils.isEmpty(aSid)) {
                //定位到了省级行政区划
                tabLayout.getTabAt(0).select();
            } else {
                // The city level is built only when the default goes below province. Its "全部"
                // entry is added before the province's cities, matching the +1 shift of cPosition.
                LocationBean.CityBean allCityBean = new LocationBean.CityBean();
                allCityBean.setSname("全部");

                mCityList.add(allCityBean);
                // This reads the province at the shifted position held in pPosition. The city list
                // gets its own "全部" entry first, which is why cPosition is also shifted by one.
                mCityList.addAll(mProvinceList.get(pPosition).getCity());

                // Selection and scroll use the shifted cPosition, so the highlighted row lines up
                // with the default city despite the extra first entry.
                mCityAdapter.setSelected(cPosition);
                mCityAdapter.notifyDataSetChanged();
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cPosition, 0);

                tabLayout.addTab(tabLayout.newTab().setText("城市"));

                // With a city code but no district code, the city tab is selected and no district
                // tab is added.
                if (TextUtils.isEmpty(aSid)) {
                    //定位到了市级行政区划
                    tabLayout.getTabAt(1).select();
                } else {
                    // The district level is built only when the default code has a district, and
                    // it reads mCityList, which was filled just before.
                    LocationBean.CityBean.SiteBean allAreaBean = new LocationBean.CityBean.SiteBean();
                    allAreaBean.setSname("全部");

                    mAreaList.add(allAreaBean);
                    // This is the same one-step shift as for cities. The area list is built from
                    // the city picked at cPosition, which is only valid after mCityList has
                    // been filled just above.
                    mAreaList.addAll(mCityList.get(cPosition).getSite());

                    // Like the other two levels, the district row is highlighted and scrolled to
                    // the top with the shifted aPosition.
                    mAreaAdapter.setSelected(aPosition);
                    mAreaAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(aPosition, 0);

                    tabLayout.addTab(tabLayout.newTab().setText("区县"));

                    //定位到了区县级行政区划
                    tabLayout.getTabAt(2).select();
                }
            }
        }
    }

    /**
     * Handles a province choice. "全部" or a province whose name contains "台湾" ends the flow at
     * once. Any other province rebuilds the city list and moves to the city tab.
     */
    private void onClickProvinceItem(LocationBean bean, int pPosition) {
        pSid = bean.getSid();
        pName = bean.getSname();

        tvSelected.setText(pName);

        // The item at the old this.pPosition is redrawn before the field is overwritten, so both
        // the previously and the newly selected rows refresh.
        mProvinceAdapter.setSelected(pPosition);
        mProvinceAdapter.notifyItemChanged(this.pPosition);
        mProvinceAdapter.notifyItemChanged(pPosition);
        this.pPosition = pPosition;
        ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(this.pPosition, 0);

        // Lower levels are cleared first, so commit and the later handlers never read a city or
        // district left from an earlier province.
        cSid = null;
        cName = null;
        aSid = null;
        aName = null;

        // Both cases skip the city level. commit then returns either the province alone or "全部地区".
        if (pName.contains("台湾") || TextUtils.equals(pName,"全部")) {
            commit();
        } else {
            // The city selection is reset and the list rebuilt with its own leading "全部" entry, so
            // later city positions are again shifted by one.
            cPosition = -1;
            mCityAdapter.setSelected(-1);

            mCityList.clear();

            LocationBean.CityBean allCityBean = new LocationBean.CityBean();
            allCityBean.setSname("全部");

            mCityList.add(allCityBean);
            mCityList.addAll(bean.getCity());
            mCityAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(0, 0);

            // A district tab from an earlier city is removed and its list emptied, so tab index 2
            // cannot show districts of another province.
            if (tabLayout.getTabAt(2) != null) {
                mAreaList.clear();
                tabLayout.removeTabAt(2);
            }

            // The city tab is added only if it is missing, which keeps at most one city tab across
            // repeated province clicks.
            if (tabLayout.getTabAt(1) == null) {
                tabLayout.addTab(tabLayout.newTab().setText("城市"));
            }

            //延迟切换到城市tab
            new Handler().postDelayed(new Runnable() {
                // Runs 250 ms later on the main thread. Tab 1 exists by then because it was added
                // above when missing.
                @Override
                public void run() {
                    tabLayout.getTabAt(1).select();
                }
            }, 250);
        }
    }

    boolean hasAreaLevel = true;

    /**
     * Handles a city choice. "全部" commits at province level, a city with sites rebuilds the
     * district list and moves to its tab, and a city without sites commits at city level.
     */
    private void onClickCityItem(LocationBean.CityBean bean, int cPosition) {
        cSid = bean.getSid();
        cName = bean.getSname();

        tvSelected.setText(pName + "-" + cName);


        mCityAdapter.setSelected(cPosition);
        mCityAdapter.notifyItemChanged(this.cPosition);
        mCityAdapter.notifyItemChanged(cPosition);
        this.cPosition = cPosition;
        ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(this.cPosition, 0);

        // The district fields are cleared so commit does not mix in a district from the previous
        // city.
        aSid = null;
        aName = null;

        // A "全部" city means the whole province. With hasAreaLevel true, commit then reports the
        // province.
        if (TextUtils.equals(cName, "全部")) {
            commit();
        } else {
            // A null or empty site list counts as no district level, so the city itself is
            // returned.
            if (bean.getSite() != null && bean.getSite().size() != 0) {
                hasAreaLevel = true;
                aPosition = -1;
                mAreaAdapter.setSelected(-1);

                mAreaList.clear();

                LocationBean.CityBean.SiteBean allAreaBean = new LocationBean.CityBean.SiteBean();
                allAreaBean.setSname("全部");

                mAreaList.add(allAreaBean);
                mAreaList.addAll(bean.getSite());

                mAreaAdapter.notifyDataSetChanged();
                ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                // The district tab is only added when missing, and the list it shows was just
                // rebuilt for this city.
                if (tabLayout.getTabAt(2) == null) {
                    tabLayout.addTab(tabLayout.newTab().setText("区县"));
                }

                //延迟切换到区县tab
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Tab index 2 exists by the time this runs, because it was ensured just
                        // above.
                        tabLayout.getTabAt(2).select();
                    }
                }, 250);
            } else {
                // This flag sends commit down its city-level branch, which reads coordinates from
                // mCityList at cPosition.
                hasAreaLevel = false;

                commit();
            }
        }
    }

    /**
     * The district is the last level, so every click here commits. A "全部" district makes commit
     * report the enclosing city.
     */
    private void onClickAreaItem(LocationBean.CityBean.SiteBean bean, int aPosition) {
        aSid = bean.getSid();
        aName = bean.getSname();

        tvSelected.setText(pName + "-" + cName + "-" + aName);

        // The selection is set and both redraws are posted before this.aPosition is updated.
        mAreaAdapter.setSelected(aPosition);
        mAreaAdapter.notifyItemChanged(cPosition);
        mAreaAdapter.notifyItemChanged(aPosition);
        this.aPosition = aPosition;

        // commit reads mAreaList.get(aPosition), so the field must be assigned before this call.
        commit();
    }

    /**
     * 刷新选择的位置对应的Recyclerview，即实现对用户可见的recycler
     * @param position 当前选择的tab的位置，根据它来控制Recycler的隐藏与显示
     */
    private void refreshRecyclerView(int position) {
        // Exactly one list is visible for positions 0 to 2. Any other value leaves visibility
        // unchanged.
        switch (position) {
            case 0:
                rvProvince.setVisibility(View.VISIBLE);
                rvCity.setVisibility(View.GONE);
                rvArea.setVisibility(View.GONE);
                break;
            case 1:
                rvProvince.setVisibility(View.GONE);
                rvCity.setVisibility(View.VISIBLE);
                rvArea.setVisibility(View.GONE);
                break;
            case 2:
                rvProvince.setVisibility(View.GONE);
                rvCity.setVisibility(View.GONE);
                rvArea.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the result from the shared fields, checked in order: province name containing "台湾",
     * city without districts, "全部" province, "全部" city, "全部" district, and otherwise a full
     * district. Coordinates come from the list entry at the stored position. It always finishes,
     * but setResult is called only in the branches shown.
     */
    public void commit() {
        Intent intent = new Intent();
        // This check comes first, so the province-only result is returned even though no city was
        // chosen.
        if (pName.contains("台湾")) {
            //选择了台湾
            intent.putExtra(RESULT_NAME, pName);
            // Code and province both carry pSid, and the coordinates come from the selected
            // province's entry in mProvinceList.
            intent.putExtra(RESULT_CODE, pSid);
            intent.putExtra(RESULT_P, pSid);

            // pPosition is an index into mProvinceList that includes the "全部" entry. Here it
            // points at the chosen province, not at the synthetic one.
            intent.putExtra(RESULT_LA,mProvinceList.get(pPosition).getLa());
            intent.putExtra(RESULT_LO,mProvinceList.get(pPosition).getLo());
            setResult(RESULT_OK, intent);
        }else {
            // This is tested before the "全部" checks, so a city without sites yields a two-part
            // name such as "P-C" with RESULT_C set.
            if (!hasAreaLevel) {//定位到了市级行政区划
                intent.putExtra(RESULT_NAME, pName + "-" + cName);
                intent.putExtra(RESULT_CODE, cSid);
                intent.putExtra(RESULT_P, pSid);
                intent.putExtra(RESULT_C, cSid);

                intent.putExtra(RESULT_LA,mCityList.get(cPosition).getLa());
                intent.putExtra(RESULT_LO,mCityList.get(cPosition).getLo());
                setResult(RESULT_OK, intent);
            } else {
                // For "全部" only a display name is returned, with no codes or coordinates. cName
                // may be null here because the province handler cleared it.
                if (TextUtils.equals(pName, "全部")) {//全部地区
                    intent.putExtra(RESULT_NAME, "全部地区");
                    setResult(RESULT_OK, intent);
                } else {
                    // A "全部" city returns the province code and province coordinates.
                    if (TextUtils.equals(cName, "全部")) {//定位到了省级行政区划
                        intent.putExtra(RESULT_NAME, pName);
                        intent.putExtra(RESULT_CODE, pSid);
                        intent.putExtra(RESULT_P, pSid);

                        intent.putExtra(RESULT_LA,mProvinceList.get(pPosition).getLa());
                        intent.putExtra(RESULT_LO,mProvinceList.get(pPosition).getLo());
                        setResult(RESULT_OK, intent);
                    } else {
                        // A "全部" district returns the enclosing city, with coordinates from
                        // mCityList at cPosition.
                        if (TextUtils.equals(aName, "全部")) {//定位到了市级行政区划
                            intent.putExtra(RESULT_NAME, pName + "-" + cName);
                            intent.putExtra(RESULT_CODE, cSid);
                            intent.putExtra(RESULT_P, pSid);
                            intent.putExtra(RESULT_C, cSid);

                            intent.putExtra(RESULT_LA,mCityList.get(cPosition).getLa());
                            intent.putExtra(RESULT_LO,mCityList.get(cPosition).getLo());
                            setResult(RESULT_OK, intent);
                        } else {//定位到了区县级行政区划
                            intent.putExtra(RESULT_NAME, pName + "-" + cName + "-" + aName);
                            // Only a full three-level choice fills RESULT_A, with RESULT_CODE set
                            // to that same district code.
                            intent.putExtra(RESULT_CODE, aSid);
                            intent.putExtra(RESULT_P, pSid);
                            intent.putExtra(RESULT_C, cSid);
                            intent.putExtra(RESULT_A, aSid);

                            // Coordinates for the district come from mAreaList at aPosition, which
                            // onClickAreaItem assigned before calling commit.
                            intent.putExtra(RESULT_LA,mAreaList.get(aPosition).getLa());
                            intent.putExtra(RESULT_LO,mAreaList.get(aPosition).getLo());
                            setResult(RESULT_OK, intent);
                        }
                    }
                }
            }
        }

        // Reached on every path, so a commit call always closes the screen.
        finish();
    }
}
