/*
 * Lets the user pick a province, a city and, where one exists, a district from a three-level
 * region list, then hands the choice back to the caller through setResult and finishes. The choice
 * can be made by tapping through tabs, by typing into a search box, or by taking the district from
 * the device's last known location. The static start methods put the options into the Intent, and
 * initData2 binds the views before initData reads those options, loads the region tree if it is
 * missing and restores any default selection. The province and city click handlers clear the
 * deeper levels below them, and a finished choice goes through judgeCanCommit to commit, which
 * builds one of four result shapes. Location fixes arrive in onLocationChanged, and the location
 * client is released in onDestroy.
 */
package com.brarerio.vgmap.activitys.location_select;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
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
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in getGpsInfo as the listener of its location client, so onLocationChanged receives
 * each fix.
 */
public class LocationSelectActivity extends BaseActivity implements AMapLocationListener {

    private TabLayout tabLayout;
    private RecyclerView rvProvince;
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private TopBar topBar;
    private TextView tvSelected;
    private RelativeLayout rlSearch;
    private ImageView imgBack;
    private LinearLayout ltNowLocation;
    private EditText etSearch;
    private ImageView imgDelete;
    private RecyclerView rvSearch;
    private TextView tvSearch;
    private TextView tvNowLocation;
    private ImageView imgCurrentLocationSelect;

    /**
     * The three lists are given to their adapters once in initView and are afterwards only cleared
     * and refilled. The adapters and this activity therefore always share the same instances, but
     * every change still needs a notify call.
     */
    private final List<LocationBean> mProvinceList = new ArrayList<>();
    private final List<LocationBean.CityBean> mCityList = new ArrayList<>();
    private final List<LocationBean.CityBean.SiteBean> mAreaList = new ArrayList<>();

    private ProvinceLocationAdapter mProvinceAdapter;
    private CityLocationAdapter mCityAdapter;
    private AreaLocationAdapter mAreaAdapter;

    private SearchResultAdapter searchResultAdapter;
    /**
     * These flags are filled in initData from the Intent extras and only decide which parts of the
     * screen are shown.
     */
    private boolean needNowLocation;
    private boolean needSearchBack;
    private boolean needTopBar;

    /**
     * An area code that initSelectedStatus splits into its province, city and area parts to
     * restore a selection; when it is null or empty the page starts on the province tab.
     */
    private String defaultCode;
    private boolean isNeedSearch;

    /**
     * Selected row in each list, where -1 means nothing is chosen at that level; commit uses these
     * positions to read coordinates from the lists.
     */
    private int pPosition = -1;
    private int cPosition = -1;
    private int aPosition = -1;

    private String pName;       //选择的省级名
    private String cName;       //选择的市级名
    private String aName;       //选择的区级名
    private String pSid;        //选择的省级sid
    private String cSid;        //选择的市级sid
    private String aSid;        //选择的区级sid

    /**
     * Set to false by onClickCityItem when the chosen city has no sites, which makes commit return
     * the city as the final level.
     */
    boolean hasArea = true;

    private KProgressHUD mHud;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * When true, judgeCanCommit asks for confirmation in a dialog before committing.
     */
    private boolean isChangeLocation;
    /**
     * Set by tapping the current-location row and cleared by onClickProvinceItem; while it is
     * true, commit returns the values held by GpsManager instead of the list selection.
     */
    private boolean mSelectNowLocation;

    /**
     * Keys of the result extras. RESULT_CODE holds the code of the deepest level chosen, and
     * RESULT_NAME holds the chosen names joined with "-".
     */
    public static final String RESULT_CODE = "code";
    public static final String RESULT_NAME = "value";
    /**
     * Argument keys that are written by the start methods and read back in initData.
     */
    public static final String ARG_DEFAULT_AREA = "arg_default";
    public static final String ARG_NEED_SEARCH = "arg_need_search";
    public static final String ARG_NEED_TOPBAR = "arg_need_topbar";
    public static final String ARG_NEED_SEARCH_BACK = "arg_need_search_back";
    public static final String ARG_NEED_NOW_LOCATION = "arg_need_now_location";
    public static final String ARG_IS_CHANGE_LOCATION = "arg_is_change_location";
    public static final String ARG_CAN_CHANGE_LOCATION = "arg_can_change_location";

    public static final String RESULT_P = "result_p";
    public static final String RESULT_C = "result_c";
    public static final String RESULT_A = "result_A";
    public static final String RESULT_LA = "location_La";
    public static final String RESULT_LO = "location_Lo";
    public static final String ARG_TITLE = "arg_bar_title";

    /**
     * Activity内部调用,有返回值
     *
     * @param activity      activity
     * @param requestCode   请求码
     * @param isNowLocation 是否可以 选择当前位置
     */
    public static void start(Activity activity, int requestCode, String defaultCode, boolean isNeedSearch, boolean needTopBar, boolean needSearchBack, boolean isNowLocation, boolean isChangeLocation) {
        // Passes an empty title, which initData skips, so the top bar keeps the title it already
        // has.
        start(activity, "", requestCode, defaultCode, isNeedSearch, needTopBar, needSearchBack, isNowLocation, isChangeLocation);
    }

    /**
     * Activity内部调用,有返回值
     *
     * @param activity      activity
     * @param title         标题
     * @param requestCode   请求码
     * @param isNowLocation 是否可以 选择当前位置
     */
    public static void start(Activity activity, String title, int requestCode, String defaultCode, boolean isNeedSearch, boolean needTopBar, boolean needSearchBack, boolean isNowLocation, boolean isChangeLocation) {
        Intent intent = new Intent(activity, LocationSelectActivity.class);
        intent.putExtra(ARG_DEFAULT_AREA, defaultCode);
        intent.putExtra(ARG_NEED_SEARCH, isNeedSearch);
        intent.putExtra(ARG_NEED_TOPBAR, needTopBar);
        intent.putExtra(ARG_NEED_SEARCH_BACK, needSearchBack);
        intent.putExtra(ARG_NEED_NOW_LOCATION, isNowLocation);
        intent.putExtra(ARG_IS_CHANGE_LOCATION, isChangeLocation);
        intent.putExtra(ARG_TITLE, title);
        // The caller gets the result in onActivityResult under requestCode; commit is the only
        // path that sets RESULT_OK.
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Fragment内部调用,有返回值
     *
     * @param fragment      fragment
     * @param requestCode   请求码
     * @param defaultCode   默认code
     * @param isNeedSearch  是否需要搜索
     * @param needTopBar    是否需要topbar
     * @param needSearchBack 搜索是否需要返回键
     * @param needNowLocation 是否允许定位
     */
    public static void startInFragment(Fragment fragment, int requestCode, String defaultCode, boolean isNeedSearch, boolean needTopBar, boolean needSearchBack, boolean needNowLocation) {
        // No title and no change-location extra are set here, so initData finds no title and
        // isChangeLocation stays false, and a choice is committed without the confirmation dialog.
        Intent intent = new Intent(fragment.getActivity(), LocationSelectActivity.class);
        intent.putExtra(ARG_DEFAULT_AREA, defaultCode);
        intent.putExtra(ARG_NEED_SEARCH, isNeedSearch);
        intent.putExtra(ARG_NEED_TOPBAR, needTopBar);
        intent.putExtra(ARG_NEED_SEARCH_BACK, needSearchBack);
        intent.putExtra(ARG_NEED_NOW_LOCATION, needNowLocation);
        // Calling through the fragment sends the result to the fragment's own onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location_selected;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into views such as topBar,
        // tvNowLocation and rlSearch.
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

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
        tvNowLocation = findViewById(R.id.tv_now_location);
        imgCurrentLocationSelect = findViewById(R.id.img_now_location_select);
        // Shown by initData while the region tree is loaded in the background.
        mHud = HUDUtils.create(this);

        searchResultAdapter = new SearchResultAdapter();
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setLayoutManager(new LinearLayoutManager(this));

        mProvinceAdapter = new ProvinceLocationAdapter();
        mCityAdapter = new CityLocationAdapter();
        mAreaAdapter = new AreaLocationAdapter();
        // Hands each adapter the shared list that the click handlers refill.
        mProvinceAdapter.setListData(mProvinceList);
        mCityAdapter.setListData(mCityList);
        mAreaAdapter.setListData(mAreaList);

        rvProvince.setAdapter(mProvinceAdapter);
        rvCity.setAdapter(mCityAdapter);
        rvArea.setAdapter(mAreaAdapter);
        rvSearch.setAdapter(searchResultAdapter);

        //内容点击回调
        mProvinceAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean>() {
            @Override
            public void onItemClick(LocationBean bean, int position) {
                // Search results call the same handlers, so a tap in a list and a picked search
                // result update the state in the same way.
                onClickProvinceItem(bean, position);
            }
        });

        //内容点击回调
        mCityAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean bean, int position) {
                onClickCityItem(bean, position);
            }
        });

        //内容点击回调
        mAreaAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean.SiteBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean.SiteBean bean, int position) {
                onClickAreaItem(bean, position);
            }
        });

        //选择tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab indexes match the indexes used by refreshRecyclerView. Tabs exist only down
                // to the deepest level loaded, so with only the province tab present, only case 0
                // can run.
                switch (tab.getPosition()) {
                    case 0:
                        refreshRecyclerView(0);
                        // Rebinds the list that was just made visible, so the highlight set
                        // through setSelected is drawn.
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
                    default:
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

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs again after every edit, using the full current text; a non-empty
                // text shows the result list and the clear button.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    List<LocSearchBean> listRes = LocationModelImpl.getInstance().getSearchResultList(etSearch.getText().toString());
                    // A null result leaves the previous results in the adapter and still on
                    // screen.
                    if (listRes != null) {
                        searchResultAdapter.setListData(listRes);
                        searchResultAdapter.notifyDataSetChanged();
                    }

                    imgDelete.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                } else {
                    // Empty text hides the result list and the clear button; the old results stay
                    // in the adapter.
                    rvSearch.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay open over the calling
                // screen.
                KeyboardUtils.hideInputForce(LocationSelectActivity.this);
                finish();
            }
        });

        searchResultAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocSearchBean>() {
            @Override
            public void onItemClick(LocSearchBean bean, int position) {
                // Moves focus away from the edit text so that hiding the keyboard is not undone by
                // the focused field.
                rlSearch.requestFocus();
                KeyboardUtils.hideInputForce(LocationSelectActivity.this);
                // Level 1 is a province match, level 2 a city and anything else an area. The
                // clicks are replayed from the top down, so each indexOf runs on the list the
                // previous click has just refilled. For a level-2 result, onClickProvinceItem
                // fills mCityList with that province's cities, and then indexOf(bean.cityBean)
                // finds the city in that new list.
                if (bean.level == 1) {
                    //1级选择
                    onClickProvinceItem(bean.locationBean, mProvinceList.indexOf(bean.locationBean));
                    // For province and city matches the result list is hidden. For an area match
                    // it stays visible with the tapped row marked, while onClickAreaItem goes on
                    // through judgeCanCommit.
                    rvSearch.setVisibility(View.GONE);
                } else if (bean.level == 2) {
                    onClickProvinceItem(bean.locationBean, mProvinceList.indexOf(bean.locationBean));
                    onClickCityItem(bean.cityBean, mCityList.indexOf(bean.cityBean));
                    rvSearch.setVisibility(View.GONE);
                } else {
                    onClickProvinceItem(bean.locationBean, mProvinceList.indexOf(bean.locationBean));
                    onClickCityItem(bean.cityBean, mCityList.indexOf(bean.cityBean));
                    onClickAreaItem(bean.siteBean, mAreaList.indexOf(bean.siteBean));

                    searchResultAdapter.setSelected(position);
                    searchResultAdapter.notifyDataSetChanged();
                }
            }
        });
        ltNowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前位置 已获取情况下
                if (TextUtils.isEmpty(aSid)) {
                    aSid = GpsManager.getInstance().getSaveDistrict();
                }
                if (!TextUtils.isEmpty(aSid)) {
                    // The row still showing the placeholder string means no location name was
                    // resolved, so the toast is shown instead of selecting.
                    if (!TextUtils.equals(getString(R.string.not_get_current_location_hint), tvNowLocation.getText().toString())) {
                        KeyboardUtils.hideInputForce(LocationSelectActivity.this);
                        // The displayed full name becomes aName, which commit returns as
                        // RESULT_NAME in the current-location branch.
                        aName = tvNowLocation.getText().toString();
                        imgCurrentLocationSelect.setVisibility(View.VISIBLE);

                        // The area tab is removed before the city tab; removing index 1 first
                        // would shift the area tab to index 1, and the check at index 2 would then
                        // find nothing.
                        if (tabLayout.getTabAt(2) != null) {
                            mAreaList.clear();
                            tabLayout.removeTabAt(2);
                        }
                        if (tabLayout.getTabAt(1) != null) {
                            mCityList.clear();
                            tabLayout.removeTabAt(1);
                        }

                        // Switches commit to the branch that returns GpsManager values.
                        mSelectNowLocation = true;
                        // Clears the province highlight, since the chosen location does not come
                        // from the lists.
                        mProvinceAdapter.setSelected(-1);
                        mProvinceAdapter.notifyDataSetChanged();
                        tvSelected.setText("");

                        judgeCanCommit();
                    } else {
                        ToastUtil.toastCenter(getApplicationContext(), "无法获取当前位置");
                    }
                }
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the result list and the
                // clear button.
                etSearch.setText("");
                etSearch.requestFocus();
                KeyboardUtils.showKeyBoard(LocationSelectActivity.this, etSearch);
            }
        });
    }


    public void initData() {
        Intent intent = getIntent();
        // Every flag defaults to false when the extra is missing, except the top bar, which is
        // shown unless turned off.
        needNowLocation = intent.getBooleanExtra(ARG_NEED_NOW_LOCATION, false);
        needSearchBack = intent.getBooleanExtra(ARG_NEED_SEARCH_BACK, false);
        needTopBar = intent.getBooleanExtra(ARG_NEED_TOPBAR, true);
        defaultCode = intent.getStringExtra(ARG_DEFAULT_AREA);
        isNeedSearch = intent.getBooleanExtra(ARG_NEED_SEARCH, false);
        isChangeLocation = intent.getBooleanExtra(ARG_IS_CHANGE_LOCATION, false);
        String title = intent.getStringExtra(ARG_TITLE);
        if (!TextUtils.isEmpty(title)) {
            topBar.setTitle(title);
        }

        // The region tree is cached in LocationModelImpl. When it is absent or empty, it is loaded
        // asynchronously behind the HUD. The callback switches to the UI thread before touching
        // views and does nothing if the page is already finishing.
        if (LocationModelImpl.getInstance().getLocationList() == null || LocationModelImpl.getInstance().getLocationList().size() == 0) {
            mHud.show();
            LocationModelImpl.getInstance().initLocation(new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                initSelectedStatus();
                                mHud.dismiss();
                            }
                        }
                    });
                }
            });
        } else {
            // The data is already loaded, so the selection is restored at once.
            initSelectedStatus();
        }

        if (isNeedSearch) {
            rlSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            etSearch.setHint("输入城市名查询");
            // Shows the full name of a district saved earlier by GpsManager, when there is one.
            if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict())) {
                tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
            }
            if (needSearchBack) {
                imgBack.setVisibility(View.VISIBLE);
            } else {
                imgBack.setVisibility(View.GONE);
            }
        } else {
            rlSearch.setVisibility(View.GONE);
        }

        if(needTopBar){
            topBar.setVisibility(View.VISIBLE);
        }else {
            topBar.setVisibility(View.GONE);
        }

        if (needNowLocation) {
            ltNowLocation.setVisibility(View.VISIBLE);
        } else {
            ltNowLocation.setVisibility(View.GONE);
        }

        String[] permissions;
        permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        // Requests fine location at runtime. A denial is only logged, so the current-location row
        // keeps whatever text it has.
        AndPermission.with(MyApplication.getContext())
                .runtime()
                .permission(permissions)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //拒绝

                        LogUtils.i("权限判断", "拒绝");
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //允许
                        LogUtils.i("权限判断", "允许");

                        // A new location request is started only when no district is saved yet;
                        // otherwise the saved one is shown.
                        if (needNowLocation) {
                            if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict())) {
                                tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
                            } else {
                                //开启定位
                                getGpsInfo();
                            }
                        }
                    }
                }).start();

    }


    /**
     * Must run only after the region tree is loaded, and only once, because it appends to
     * mProvinceList and adds tabs without clearing them first. Tabs are created only down to the
     * deepest level that defaultCode contains.
     */
    public void initSelectedStatus() {
        //初始化Location
        if (TextUtils.isEmpty(defaultCode)) {
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.notifyDataSetChanged();

            tabLayout.addTab(tabLayout.newTab().setText("省份"));
            tabLayout.getTabAt(0).select();
        } else {
            //回显默认选择数据
            tvSelected.setText(LocationModelImpl.getInstance().getAllLocationName(defaultCode));
            // All parts of the selection, including the list positions, come from
            // LocationModelImpl, so those indexes must match the order of getLocationList and of
            // each child list.
            pSid = LocationModelImpl.getInstance().getProvinceCode(defaultCode);
            cSid = LocationModelImpl.getInstance().getCityCode(defaultCode);
            aSid = LocationModelImpl.getInstance().getAreaCode(defaultCode);
            pName = LocationModelImpl.getInstance().getProvinceName(defaultCode);
            cName = LocationModelImpl.getInstance().getCityName(defaultCode);
            aName = LocationModelImpl.getInstance().getAreaName(defaultCode);
            pPosition = LocationModelImpl.getInstance().getPListIndex(defaultCode);
            cPosition = LocationModelImpl.getInstance().getCListIndex(defaultCode);
            aPosition = LocationModelImpl.getInstance().getAListIndex(defaultCode);

            // The province list is filled before setSelected and scrolling, so that pPosition
            // refers to a real row.
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.setSelected(pPosition);
            mProvinceAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(pPosition, 0);

            tabLayout.addTab(tabLayout.newTab().setText("省份"));
            // For example, a code that yields a city code but an empty area code adds two tabs,
            // selects the city tab and leaves the area list empty.
            if (TextUtils.isEmpty(cSid) && TextUtils.isEmpty(aSid)) {
                tabLayout.getTabAt(0).select();
            } else {
                // Fills the city list from the province at pPosition, then selects cPosition in
                // it.
                mCityList.addAll(mProvinceList.get(pPosition).getCity());
                mCityAdapter.setSelected(cPosition);
                mCityAdapter.notifyDataSetChanged();
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cPosition, 0);

                tabLayout.addTab(tabLayout.newTab().setText("城市"));
                if (TextUtils.isEmpty(aSid)) {
                    tabLayout.getTabAt(1).select();
                } else {
                    // Fills the area list from the city at cPosition; the area tab is added and
                    // selected only in this branch.
                    mAreaList.addAll(mCityList.get(cPosition).getSite());
                    mAreaAdapter.setSelected(aPosition);
                    mAreaAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(aPosition, 0);

                    tabLayout.addTab(tabLayout.newTab().setText("区县"));
                    tabLayout.getTabAt(2).select();
                }
            }
        }
    }


    /**
     * 点击省份item
     */
    private void onClickProvinceItem(LocationBean bean, int pPosition) {
        //显示所有城市
        mSelectNowLocation = false;
        // Any list choice cancels the current-location choice and hides its check mark.
        imgCurrentLocationSelect.setVisibility(View.GONE);
        pSid = bean.getSid();
        pName = bean.getSname();
        tvSelected.setText(pName);
        // Notifies the old row (this.pPosition) and then the new one before the field is
        // overwritten, so the old highlight is removed; on the first click the old value is -1.
        mProvinceAdapter.setSelected(pPosition);
        mProvinceAdapter.notifyItemChanged(this.pPosition);
        mProvinceAdapter.notifyItemChanged(pPosition);
        this.pPosition = pPosition;
        ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(this.pPosition, 0);

        // Clears the deeper choices so that commit cannot pair a new province with a city or area
        // from an earlier pick.
        cSid = null;
        cName = null;
        aSid = null;
        aName = null;
        // A province whose name contains this text ends the choice at province level: no city tab
        // is added, and judgeCanCommit runs at once.
        if (pName.contains("台湾")) {
            judgeCanCommit();
        } else {
            // Resets the city selection and refills the city list from the tapped province,
            // scrolled back to the top.
            cPosition = -1;
            mCityAdapter.setSelected(-1);
            mCityList.clear();
            mCityList.addAll(bean.getCity());
            mCityAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(0, 0);

            // An area tab left from an earlier city pick is removed, and the city tab is added
            // only when missing, so exactly two tabs remain.
            if (tabLayout.getTabAt(2) != null) {
                mAreaList.clear();
                tabLayout.removeTabAt(2);
            }

            if (tabLayout.getTabAt(1) == null) {
                tabLayout.addTab(tabLayout.newTab().setText("城市"));
            }

            // After 250 ms the city tab is selected, and onTabSelected then shows the city list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟一段时间后选中城市tab
                    tabLayout.getTabAt(1).select();
                }
            }, 250);
        }

    }

    /**
     * 点击城市item
     */
    private void onClickCityItem(LocationBean.CityBean bean, int cPosition) {
        //显示所有地区
        imgCurrentLocationSelect.setVisibility(View.GONE);
        // cName is joined after pName, so the province must already be chosen.
        cSid = bean.getSid();
        cName = bean.getSname();
        tvSelected.setText(pName + "-" + cName);
        mCityAdapter.setSelected(cPosition);
        // Notifies the old and then the new position before the field is updated, as in the
        // province handler.
        mCityAdapter.notifyItemChanged(this.cPosition);
        mCityAdapter.notifyItemChanged(cPosition);
        this.cPosition = cPosition;
        ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(this.cPosition, 0);

        // Clears the area choice so that commit never returns an area left from another city.
        aSid = null;
        aName = null;
        // A city with sites leads on to the area tab. A city whose site list is null or empty sets
        // hasArea to false and commits the city, so commit returns cSid as RESULT_CODE.
        if (bean.getSite() != null && bean.getSite().size() != 0) {
            hasArea = true;
            aPosition = -1;
            mAreaAdapter.setSelected(-1);
            mAreaList.clear();
            mAreaList.addAll(bean.getSite());
            mAreaAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(0, 0);

            if (tabLayout.getTabAt(2) == null) {
                tabLayout.addTab(tabLayout.newTab().setText("区县"));
            }

            // After the same 250 ms delay the area tab is selected, which shows the area list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟一段时间后选中区县tab
                    tabLayout.getTabAt(2).select();
                }
            }, 250);
        } else {
            //没有区县,只选择到城市
            hasArea = false;
            judgeCanCommit();
        }

    }


    /**
     * 点击地区item
     */
    private void onClickAreaItem(LocationBean.CityBean.SiteBean bean, int aPosition) {
        imgCurrentLocationSelect.setVisibility(View.GONE);
        aSid = bean.getSid();
        aName = bean.getSname();
        tvSelected.setText(pName + "-" + cName + "-" + aName);
        mAreaAdapter.setSelected(aPosition);
        // A full refresh clears the old highlight without needing the previous position.
        mAreaAdapter.notifyDataSetChanged();
        this.aPosition = aPosition;

        // An area is the last level, so every area click ends in judgeCanCommit.
        judgeCanCommit();
    }

    /**
     * 刷新选择的recyclerview显示情况
     *
     * @param position 刷新位置 0--省 1--市 2--区
     */
    private void refreshRecyclerView(int position) {
        // Exactly one of the three lists is visible for positions 0 to 2; any other value changes
        // nothing.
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
            default:
                break;
        }
    }


    /**
     * 判断是否可以提交，有些特殊情况还需要二次提醒
     */
    private void judgeCanCommit() {
        // commit runs only when the dialog's click listener fires; otherwise the page stays open
        // with its current selection.
        if (isChangeLocation) {
            new IOSStyleDialog(this, "3个月内不能再次修改常居地，确认修改吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    commit();
                }
            }).show();
        } else {
            commit();
        }
    }


    /**
     * 将选择结果返回并关闭页面
     */
    public void commit() {
        Intent intent = new Intent();
        // The branch order matters: the current location comes first, then the special province,
        // then a city without areas, and otherwise a full three-level choice. For example, with
        // pName "A", cName "B" and aName "C", the last branch returns RESULT_NAME "A-B-C" and
        // RESULT_CODE aSid.
        if (mSelectNowLocation) {
            intent.putExtra(RESULT_NAME, aName);
            intent.putExtra(RESULT_LA, GpsManager.getInstance().getLatitude());
            intent.putExtra(RESULT_LO, GpsManager.getInstance().getLongitude());
            intent.putExtra(RESULT_CODE, GpsManager.getInstance().getSaveDistrict());
            intent.putExtra(RESULT_A, GpsManager.getInstance().getSaveDistrict());
            intent.putExtra(RESULT_P, LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict()));
            intent.putExtra(RESULT_C, GpsManager.getInstance().getSaveCity());
        } else if (pName.contains("台湾")) {
            intent.putExtra(RESULT_NAME, pName);
            intent.putExtra(RESULT_CODE, pSid);
            intent.putExtra(RESULT_P, pSid);
            // Coordinates are read from the list row at the stored position, so these positions
            // must still match the lists when commit runs.
            intent.putExtra(RESULT_LA, mProvinceList.get(pPosition).getLa());
            intent.putExtra(RESULT_LO, mProvinceList.get(pPosition).getLo());
        } else if (!hasArea) {
            // Also taken when a search match or default code leaves hasArea false from an earlier
            // city without sites.
            intent.putExtra(RESULT_NAME, pName + "-" + cName);
            intent.putExtra(RESULT_CODE, cSid);
            intent.putExtra(RESULT_P, pSid);
            intent.putExtra(RESULT_C, cSid);
            intent.putExtra(RESULT_LA, mCityList.get(cPosition).getLa());
            intent.putExtra(RESULT_LO, mCityList.get(cPosition).getLo());
        } else {
            intent.putExtra(RESULT_NAME, pName + "-" + cName + "-" + aName);
            intent.putExtra(RESULT_CODE, aSid);
            intent.putExtra(RESULT_P, pSid);
            intent.putExtra(RESULT_C, cSid);
            intent.putExtra(RESULT_A, aSid);
            intent.putExtra(RESULT_LA, mAreaList.get(aPosition).getLa());
            intent.putExtra(RESULT_LO, mAreaList.get(aPosition).getLo());
        }

        // Sets the result before finish so that the caller receives it.
        setResult(RESULT_OK, intent);

        KeyboardUtils.hideInputForce(this);
        finish();
    }

    /**
     * 获取位置信息
     */
    public void getGpsInfo() {
        // A new client is created on each call. With the 5000 ms interval set below, it keeps
        // reporting until stopLocation is called.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Each fix is cached through GpsManager before the error check, so a failed fix is stored
        // as well.
        if (amapLocation != null) {

            //缓存定位结果
            GpsManager.getInstance().saveCacheLocation(amapLocation);

            // An error code of 0 marks a successful fix; any other code is only logged.
            if (amapLocation.getErrorCode() == 0) {
                LogUtils.i("amapLocation", "gps--" + amapLocation.getLongitude() + "-" + amapLocation.getLatitude()
                        + "district--" + amapLocation.getDistrict() + "AdCode--" + amapLocation.getAdCode());
                // Updates stop after the first fix that carries an ad code. A fix without one
                // leaves the client reporting every 5 seconds.
                if (!TextUtils.isEmpty(amapLocation.getAdCode())) {
                    // The ad code becomes aSid, which the current-location row then uses as the
                    // selected area.
                    aSid = amapLocation.getAdCode();
                    tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(aSid));
                    mlocationClient.stopLocation();
                }
            } else {
                //定位失败
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The client is null when getGpsInfo never ran, for example when a district was already
        // saved or the permission was denied.
        super.onDestroy();
        //销毁定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
