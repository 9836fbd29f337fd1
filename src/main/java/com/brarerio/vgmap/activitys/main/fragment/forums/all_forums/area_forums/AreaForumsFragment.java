/*
 * Lets the user pick a region through a three-step province, city and district list, from browsing
 * history, or from the saved GPS location, and passes the chosen code and name to the presenter.
 * initData3 creates the presenter, wires the adapters, loads the location tree (asynchronously
 * when not yet cached) and fills the history grid. mPresenter is only assigned in setPresenter, so
 * it must be set before any click or load path uses it. Each level's click stores that level's sid
 * and name, clears the lower levels, fills the next list and selects the next tab after 250 ms.
 * When no lower level exists, commit sends the deepest chosen code, and the presenter answers
 * through setIntentResult or gotoForumsDetail.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter.AreaForumsHistoryAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter.LastAreaAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter.LastCityAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter.LastProvinceAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean.AreaHistoryBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.LocationBean;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区论坛fragment
 */

public class AreaForumsFragment extends BaseFragment implements AreaForumsContract.View {


    /**
     * Extra keys of the result intent built in setIntentResult: the first argument goes under
     * ARG_DISTRICT and the second under ARG_AREANAME.
     */
    public static final String ARG_DISTRICT = "arg_district";
    public static final String ARG_AREANAME = "arg_areaname";
    public static final String RESULT_NAME = "value";

    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.rel_local)
    RelativeLayout relLocal;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tv_selected)
    TextView tvSelected;

    @BindView(R.id.rv_province)
    RecyclerView rvProvince;

    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    @BindView(R.id.rv_area)
    RecyclerView rvArea;

    @BindView(R.id.tv_history_top)
    TextView tvHistoryTop;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_history_top)
    RelativeLayout llHistoryTop;

    /**
     * The three adapters are handed the final lists below once in initView, so every refresh
     * clears and refills those same lists and then calls a notify method.
     */
    private LastProvinceAdapter mProvinceAdapter;//省
    private LastCityAdapter mCityAdapter;//市
    private LastAreaAdapter mAreaAdapter;//区
    private AreaForumsHistoryAdapter mHisAdapter;

    private final List<LocationBean> mProvinceList = new ArrayList<>();
    private final List<LocationBean.CityBean> mCityList = new ArrayList<>();
    private final List<LocationBean.CityBean.SiteBean> mAreaList = new ArrayList<>();

    /**
     * Row index of the current choice in each list, with -1 meaning nothing is chosen; the click
     * handlers read the old value to redraw the old row before overwriting it.
     */
    private int pPosition = -1;
    private int cPosition = -1;
    private int aPosition = -1;

    /**
     * Code and name chosen at each level; choosing a higher level nulls the lower ones, so commit
     * can tell how deep the choice went.
     */
    private String pSid;
    private String cSid;
    private String aSid;
    private String pName;
    private String cName;
    private String aName;

    /**
     * Written by each city click: false when the city has no site list, which makes commit send
     * the city instead of a district; it stays true for preset restores.
     */
    boolean hasAreaLevel = true;//是否有区县

    private AreaForumsContract.Presenter mPresenter;

    /**
     * Filled from the presenter's saved district in initCacheGps and handed back to the presenter
     * through getDistrict.
     */
    private String districtCode;//当前定位的区域码

    private KProgressHUD mHud;


    /**
     * Origin read from the "arg_from" extra, defaulting to 6, and passed into every presenter call
     * that finishes a choice.
     */
    private int fromType = 6;

    /**
     * Region to preselect, read from "arg_relete_code" only when "arg_is_area" is true; null or
     * empty starts on the province list alone.
     */
    private String defaultCode ;//选中的编码


    public static AreaForumsFragment getInstance() {
        return new AreaForumsFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_forums;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Order matters: the presenter must exist before initCacheGps and initHisList query it,
        // and initView must create mHud and the adapters before initData shows the HUD or fills
        // the lists.
        super.initData3(savedInstanceState);
        new AreaForumsPresenter(this);
        initView();
        initData();
        initCacheGps();
        initHisList();
    }


    public static AreaForumsFragment newInstance() {

        Bundle args = new Bundle();

        AreaForumsFragment fragment =new AreaForumsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

        mHud = HUDUtils.create(getContext());
        mHisAdapter = new AreaForumsHistoryAdapter();
        mHisAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AreaHistoryBean.ListBean>() {
            @Override
            public void onItemClick(AreaHistoryBean.ListBean listBean, int position) {
                // A history item goes straight to the presenter with its stored code and name, so
                // the history grid is not reloaded here as it is in commit.
                mPresenter.clickFinalCommit(fromType,listBean.code,listBean.name,listBean);
            }
        });
        // History is a four-column grid with 2.5 dp added on each side of every cell.
        rvHistory.setLayoutManager(new GridLayoutManager(getContext(),4));
        rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(getContext(),2.5f);
                outRect.right = ViewUtils.dp2px(getContext(),2.5f);
            }
        });
        rvHistory.setAdapter(mHisAdapter);

        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvArea.setLayoutManager(new LinearLayoutManager(getContext()));

        mProvinceAdapter = new LastProvinceAdapter();
        mCityAdapter = new LastCityAdapter();
        mAreaAdapter = new LastAreaAdapter();

        mProvinceAdapter.setListData(mProvinceList);
        mCityAdapter.setListData(mCityList);
        mAreaAdapter.setListData(mAreaList);

        rvProvince.setAdapter(mProvinceAdapter);
        rvCity.setAdapter(mCityAdapter);
        rvArea.setAdapter(mAreaAdapter);

        mProvinceAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean>() {
            @Override
            public void onItemClick(LocationBean locationBean, int position) {
                onClickProvinceItem(locationBean, position);
            }
        });

        mCityAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean cityBean, int position) {
                onClickCityItem(cityBean, position);
            }
        });

        mAreaAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean.SiteBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean.SiteBean siteBean, int position) {
                onClickAreaItemMethod(siteBean, position);
            }
        });




        // The tab index picks the visible list: 0 province, 1 city, 2 district. Tabs are added and
        // removed as levels are chosen, so tab 2 exists only after a city that has sites.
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

    }

    private void initHisList() {
        // The header row is shown only when the presenter's history list has entries.
        mHisAdapter.setListData(mPresenter.getHisList());
        mHisAdapter.notifyDataSetChanged();
        llHistoryTop.setVisibility(mPresenter.getHisList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void judgeHasHis(List<AreaHistoryBean.ListBean> list) {
        // Hides the history header for a null or empty list and shows it otherwise.
        if (list == null) {
            llHistoryTop.setVisibility(View.GONE);
        } else {
            if (list.size() == 0) {
                llHistoryTop.setVisibility(View.GONE);
            } else {
                llHistoryTop.setVisibility(View.VISIBLE);
            }
        }
    }

    public void initData() {

        // Reads the caller's extras from the host activity's intent, so the picker's options come
        // from the activity, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        fromType = intent.getIntExtra("arg_from", 6);
        if (intent.getBooleanExtra("arg_is_area", false)) {
            defaultCode = intent.getStringExtra("arg_relete_code");
        }


        // If the location tree is already loaded, the selection is restored at once; otherwise the
        // HUD stays up while the tree loads.
        if (LocationModelImpl.getInstance().getLocationList() != null && LocationModelImpl.getInstance().getLocationList().size() != 0) {
            initSelectedStatus();
        } else {

            mHud.show();

            LocationModelImpl.getInstance().initLocation(new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    // The callback posts to the UI thread before touching views; a null activity
                    // means the fragment is detached, so nothing is done.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                initSelectedStatus();
                                mHud.dismiss();
                            }
                        }
                    });
                }
            });

        }

    }

    /**
     * 设置地域选中状态
     */
    public void initSelectedStatus() {

        // With a preset code the model supplies the code, name and list index for each level, and
        // tabs are built level by level. A province-only code stops at tab 0, a code with a city
        // but no district selects tab 1, and a full district code fills all three lists and
        // selects tab 2.
        if (TextUtils.isEmpty(defaultCode)) {
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.notifyDataSetChanged();

            tabLayout.addTab(tabLayout.newTab().setText("省份"));
            tabLayout.getTabAt(0).select();
        } else {

            // Shows the model's full name path for the preset code.
            tvSelected.setText(LocationModelImpl.getInstance().getAllLocationName(defaultCode));

            pSid = LocationModelImpl.getInstance().getProvinceCode(defaultCode);
            cSid = LocationModelImpl.getInstance().getCityCode(defaultCode);
            aSid = LocationModelImpl.getInstance().getAreaCode(defaultCode);

            pName = LocationModelImpl.getInstance().getProvinceName(defaultCode);
            cName = LocationModelImpl.getInstance().getCityName(defaultCode);
            aName = LocationModelImpl.getInstance().getAreaName(defaultCode);

            // These indexes are used directly on mProvinceList and mCityList below, so they must
            // match positions in getLocationList and its nested city and site lists.
            pPosition = LocationModelImpl.getInstance().getPListIndex(defaultCode);
            cPosition = LocationModelImpl.getInstance().getCListIndex(defaultCode);
            aPosition = LocationModelImpl.getInstance().getAListIndex(defaultCode);

            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.setSelected(pPosition);
            mProvinceAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(pPosition, 0);

            tabLayout.addTab(tabLayout.newTab().setText("省份"));

            if (TextUtils.isEmpty(cSid) && TextUtils.isEmpty(aSid)) {
                tabLayout.getTabAt(0).select();
            } else {

                mCityList.addAll(mProvinceList.get(pPosition).getCity());
                mCityAdapter.setSelected(cPosition);
                mCityAdapter.notifyDataSetChanged();
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cPosition, 0);

                tabLayout.addTab(tabLayout.newTab().setText("城市"));

                if (TextUtils.isEmpty(aSid)) {
                    tabLayout.getTabAt(1).select();
                } else {

                    mAreaList.addAll(mCityList.get(cPosition).getSite());
                    // District selection lives on flags in each SiteBean, so every flag is cleared
                    // before the restored row index is passed to the adapter.
                    resetAreaList();
                    mAreaAdapter.setmPosition(aPosition);
                    mAreaAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(aPosition, 0);

                    tabLayout.addTab(tabLayout.newTab().setText("区县"));
                    tabLayout.getTabAt(2).select();

                }
            }
        }
    }

    private void onClickProvinceItem(LocationBean locationBean, int position) {

        // Choosing a province shows its name alone and makes it the top of a new path.
        pSid = locationBean.getSid();
        pName = locationBean.getSname();
        tvSelected.setText(pName);

        mProvinceAdapter.setSelected(position);
        // Redraws only the old and new rows; this must run before pPosition is overwritten, since
        // pPosition still holds the previous choice here.
        mProvinceAdapter.notifyItemChanged(pPosition);
        mProvinceAdapter.notifyItemChanged(position);
        pPosition = position;
        ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(pPosition, 0);

        //初始化城市、区县的参数
        cSid = null;
        cName = null;
        aSid = null;
        aName = null;

        //如果是台湾则直接返回，不需要再跳转
        if (pName.contains("台湾")) {
            // A province whose name contains "台湾" has no further level here, so the province code
            // is committed at once.
            commit();
        } else {

            // For other provinces the city level is reset: the list is replaced by this province's
            // cities and scrolled to the top, any district tab and list are dropped, and the city
            // tab is added if absent.
            cPosition = -1;

            mCityAdapter.setSelected(-1);

            mCityList.clear();
            mCityList.addAll(locationBean.getCity());
            mCityAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(0, 0);

            if (tabLayout.getTabAt(2) != null) {
                mAreaList.clear();
                tabLayout.removeTabAt(2);
            }

            if (tabLayout.getTabAt(1) == null) {
                tabLayout.addTab(tabLayout.newTab().setText("城市"));
            }

            // The city tab is selected 250 ms later; the tab listener then swaps the visible list
            // to cities.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(1).select();//模拟点击
                }
            }, 250);

        }


    }

    private void onClickCityItem(LocationBean.CityBean cityBean, int position) {

        cSid = cityBean.getSid();
        cName = cityBean.getSname();
        // The label becomes "province-city", built from pName set by the earlier province click or
        // restore.
        tvSelected.setText(pName + "-" + cName);

        mCityAdapter.setSelected(position);
        // As with provinces, the old row is redrawn before cPosition takes the new index.
        mCityAdapter.notifyItemChanged(cPosition);
        mCityAdapter.notifyItemChanged(position);
        cPosition = position;
        ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cPosition, 0);

        //初始化区县参数
        aSid = null;
        aName = null;

        // A null or empty site list ends the chain: hasAreaLevel becomes false and commit sends
        // cSid and cName.
        if (cityBean.getSite() == null || cityBean.getSite().size() == 0) {//如果是只有省份和城市，因为不存在（区/县），所以到这里就可以提交数据了

            hasAreaLevel = false;
            commit();

        } else {

            hasAreaLevel = true;

            // Clears any earlier district choice before this city's sites are loaded.
            aPosition = -1;
            mAreaAdapter.setmPosition(-1);

            mAreaList.clear();

            mAreaList.addAll(cityBean.getSite());
            mAreaAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(0, 0);

            if (tabLayout.getTabAt(2) == null) {
                tabLayout.addTab(tabLayout.newTab().setText("区县"));
            }

            // Same delayed tab switch as for cities, here to the district list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(2).select();//模拟点击
                }
            }, 250);
        }

    }

    private void onClickAreaItemMethod(LocationBean.CityBean.SiteBean siteBean, int position) {
        // Choosing a district clears every site flag, sets this one and redraws the whole list,
        // since selection is stored on the beans; commit then sends aSid.
        aSid = siteBean.getSid();
        aName = siteBean.getSname();

        tvSelected.setText(pName + "-" + cName + "-" + aName);

        resetAreaList();
        siteBean.setSelected(true);
        mAreaAdapter.notifyDataSetChanged();
        aPosition = position;

        commit();
    }

    private void resetAreaList() {
        for (int i=0,len=mAreaList.size();i<len;i++){
            mAreaList.get(i).setSelected(false);
        }
    }


    //刷新指定的rv,0-province,1-city,2-area,其它的将全部隐藏
    private void refreshRecyclerView(int position) {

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
     * 提交选中的地区数据
     */
    public void commit() {
        // Runs only when the presenter returns a history list. Code and name come from the deepest
        // chosen level: the province for a "台湾" province, the city when hasAreaLevel is false,
        // else the district. Example: province A, then city B with no sites, gives code = cSid and
        // name = cName of B. The pair is also packed into curBean, and afterwards the history grid
        // and header are refreshed from the presenter's list.
        if (mPresenter.getHisList() != null) {

            AreaHistoryBean.ListBean curBean = new AreaHistoryBean.ListBean();
            String code;
            String name;

            if (pName.contains("台湾")) {
                code = pSid;
                name = pName;
                curBean.code = pSid;
                curBean.name = pName;
            } else {
                if (!hasAreaLevel) {
                    curBean.code = cSid;
                    curBean.name = cName;
                    code = cSid;
                    name = cName;
                } else {
                    curBean.code = aSid;
                    curBean.name = aName;
                    code = aSid;
                    name = aName;
                }
            }

            mPresenter.clickFinalCommit(fromType,code,name,curBean);
            mHisAdapter.setListData(mPresenter.getHisList());
            mHisAdapter.notifyDataSetChanged();
            judgeHasHis(mPresenter.getHisList());

        }
    }




    private void initCacheGps() {
        // Caches the saved district code so getDistrict can return it, then lets the presenter
        // work out the local location name.
        districtCode = mPresenter.getSaveDistrict();
        mPresenter.judgeLocalName();
    }

    @Override
    public void setPresenter(AreaForumsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setIntentResult(String value,String key) {
        // Returns to the caller with result code 11 and finishes the host activity.
        Intent intent = new Intent();
        intent.putExtra(ARG_DISTRICT,value);
        intent.putExtra(ARG_AREANAME,key);
        getActivity().setResult(11,intent);
        getActivity().finish();
    }

    @Override
    public void gotoForumsDetail(String districtCode) {

        // Opens the forum detail for the code and finishes the host activity.
        ForumsDetailActivity.start(districtCode,getContext());
        getActivity().finish();

    }


    @Override
    public String getDistrict() {
        return districtCode;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void setLocalName(String name) {
        tvLocal.setText(name);
    }

    @OnClick({R.id.rel_local, R.id.img_delete})
    public void onViewClicked(View view) {
        // rel_local completes the choice with the saved GPS location through the presenter;
        // img_delete first asks for confirmation.
        switch (view.getId()) {
            case R.id.rel_local:
                mPresenter.clickSaveGpsRel(fromType);
                break;
            case R.id.img_delete:
                showCheckClearDialog();
                break;
        }
    }

    private void showCheckClearDialog() {
        DialogUtil.showDeleteCheckCommentDialog(getActivity().getSupportFragmentManager(), "提示",
                "确认删除浏览记录？", "取消", "确认", Color.parseColor("#222222"),
                Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // Only the confirm button acts: it clears stored history through the
                        // presenter, reloads the grid from the presenter's list and hides the
                        // header outright.
                        mPresenter.clearLocalHistory();
                        mHisAdapter.setListData(mPresenter.getHisList());
                        mHisAdapter.notifyDataSetChanged();
                        llHistoryTop.setVisibility(View.GONE);
                    }

                });
    }

}
