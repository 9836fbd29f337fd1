/*
 * Lets the user pick one or more cities, grouped by province, and returns them as one string under
 * ARG_CODE. Cities passed in through ARG_CODE, separated by commas, seed mSelectCitys. That one
 * list is shared by the city adapter and the selected-name adapter, so adding, removing or
 * reordering it changes what both show. The first province's cities are shown first, and tapping a
 * province swaps in its cities. The adjust button opens ChangePlaceActivity for reordering, and
 * its result replaces the list contents.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter.CityAdapter;
import com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter.CityNameAdapter;
import com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter.ProvinceAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PlaceBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ExpandableLayout;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
     * describe 选择公司地址
     **/

    public class SelectWorkPlaceActivity extends BaseActivity implements PlaceConstract.PlaceViewInterface,
            CityAdapter.OnCityItemClickListener, CityNameAdapter.OnCityNameItemClickListener,
            ProvinceAdapter.OnItemClickListener {

        @BindView(R.id.top_bar)
        TopBar topBar;
        @BindView(R.id.recycler_province)
        RecyclerView rvProvince;
        @BindView(R.id.recycler_city)
        RecyclerView rvCity;
        @BindView(R.id.recycler_city_title)
        RecyclerView rvSelectCity;
        @BindView(R.id.layout_tags_work)
        ExpandableLayout tags;
        @BindView(R.id.tv_adjust)
        TextView tvChangeSort;

        /**
         * Extra key for the selected cities, used in both directions.
         */
        public static final String ARG_CODE = "area_code";
        /**
         * Request code for the reordering screen, checked in onActivityResult.
         */
        public static final int REQ_SORT = 0x16;

        private ProvinceAdapter mProvinceAdapter;
        private CityAdapter mCityAdapter;
        private PlacePresenter mPresenter;
        private KProgressHUD kProgressHUD;
        private LinearLayoutManager layoutManagerCity;
        private List<PlaceBean> mPlaceBeans;
        /**
         * Selected city names. initLists replaces this list, and every adapter that shows
         * selections is built afterwards, so they all share that one instance.
         */
        private List<String> mSelectCitys = new ArrayList<>();
        /**
         * Cities of the province currently shown; cleared and refilled in place so the city
         * adapter keeps the same list.
         */
        private List<PlaceBean.CityBean> mCityBeans ;
        private CityNameAdapter mCityNameAdapter;

        @Override
        protected int getLayoutResId() {
            return R.layout.activity_select_work_place;
        }

        @Override
        protected void initData2(@Nullable Bundle savedInstanceState) {
            super.initData2(savedInstanceState);
            initLists();
            initViews2();
            mPresenter = new PlacePresenter(this);
            // PlaceModel invokes the callback before getData returns, so showData has already
            // filled mPlaceBeans and set the adapters by the next line.
            mPresenter.getData();

            String code = getIntent().getStringExtra(ARG_CODE);
            if (!TextUtils.isEmpty(code)) {
                // For example "A,B" becomes [A, B]; the fixed-size list from Arrays.asList is
                // copied into the resizable selection list.
                List<String> list = Arrays.asList(code.split(","));
                mSelectCitys.addAll(list);
            }
            //有添加的地址名称，隐藏提示标签
            if (!mSelectCitys.isEmpty()){
                tags.setVisibility(View.GONE);
            }
            mCityNameAdapter = new CityNameAdapter(this,mSelectCitys);
            mCityNameAdapter.setCityNameItemClickListener(this);
            rvSelectCity.setAdapter(mCityNameAdapter);
            // Shows the first province's cities at the start; this needs at least one province in
            // the loaded data, or get(0) throws.
            mCityBeans.addAll(mPlaceBeans.get(0).city);
            // Replaces the city adapter created in showData with a fresh one over the same two
            // lists, which now hold the first province's cities.
            mCityAdapter = new CityAdapter(mSelectCitys,mCityBeans);
            mCityAdapter.setCityItemClickListener(this);
            rvCity.setAdapter(mCityAdapter);

        }

        protected void initViews2() {
            LinearLayoutManager layoutManagerProvince = new LinearLayoutManager(this);
            rvProvince.setLayoutManager(layoutManagerProvince);
            layoutManagerProvince.setOrientation(OrientationHelper.VERTICAL);
            layoutManagerCity = new LinearLayoutManager(this);
            rvCity.setLayoutManager(layoutManagerCity);
            layoutManagerCity.setOrientation(OrientationHelper.VERTICAL);
            rvSelectCity.setLayoutManager(new AutoLineFeedLayoutManager());
            kProgressHUD = new KProgressHUD(this);
            // The listener is set on the top bar view itself, so a tap on it returns the selection
            // as one string and closes the screen.
            topBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //处理成字符串后回传
                    String s = CommonUtil.listToString(mSelectCitys);
                    intent.putExtra(ARG_CODE, s);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            tvChangeSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reordering needs at least one selected city; with none, a toast asks the
                    // user to add one.
                    if (mSelectCitys!=null && mSelectCitys.size()>0){
                        Intent changeSort = new Intent(SelectWorkPlaceActivity.this, ChangePlaceActivity.class);
                        changeSort.putExtra(ChangePlaceActivity.ARG_LIST,(Serializable)mSelectCitys);
                        startActivityForResult(changeSort,REQ_SORT);
                    }else {
                        Toast.makeText(MyApplication.getContext(),"至少添加一个城市",Toast.LENGTH_LONG).show();
                    }
                }
            });
        }


        /**
         * Must run before initViews2 and the presenter, because showData and the adapters use
         * these lists.
         */
        protected void initLists(){
            mPlaceBeans = new ArrayList<>();
            mSelectCitys = new ArrayList<>();
            mCityBeans = new ArrayList<>();
        }

        @Override
        public void showLoading() {
            // These checks avoid showing the dialog twice or dismissing one that is not showing.
            if (!kProgressHUD.isShowing()){
                kProgressHUD.show();
            }
        }

        @Override
        public void hideLoading() {
            if (kProgressHUD.isShowing()){
                kProgressHUD.dismiss();
            }
        }

        @Override
        public void showData(List<String> province, List<PlaceBean> city) {
            // Copies the beans into the existing list rather than replacing it, so the index used
            // by onItemClick matches the province names.
            mPlaceBeans.clear();
            mPlaceBeans.addAll(city);
            mProvinceAdapter = new ProvinceAdapter(SelectWorkPlaceActivity.this,province);
            mProvinceAdapter.setItemClickListener(this);
            rvProvince.setAdapter(mProvinceAdapter);
            mCityAdapter = new CityAdapter(mSelectCitys,mCityBeans);
            mCityAdapter.setCityItemClickListener(this);
            rvCity.setAdapter(mCityAdapter);

        }

        @Override
        public void showFaileureMessage(String msg) {
            ToastUtil.toastCenter(this,msg);
        }

        @Override
        public void onItemClick(int position) {
            mCityBeans.clear();
            // position indexes the province list, which the presenter built in the same order as
            // mPlaceBeans; tapping province 2 loads mPlaceBeans.get(2).city.
            mCityBeans.addAll(mPlaceBeans.get(position).city);
            mCityAdapter.notifyDataSetChanged();
            // The province adapter records the tapped position before it rebinds.
            mProvinceAdapter.setThisPosition(position);
            mProvinceAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCityItemClick(CityAdapter.ViewName viewName,String cityName) {
            // Only ADD is handled; other view names are ignored.
            switch (viewName){
                case ADD:
                    //隐藏提示标签
                    tags.setVisibility(View.GONE);
                    mSelectCitys.add(cityName);
                    mCityNameAdapter.notifyDataSetChanged();
                    //更新城市对应的item
                    mCityAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    @Override
    public void onCityNameItemClick(View view, int position) {
        removeData(position);
    }

    public void removeData(int position){
        // position comes from the selected-name adapter, which shows mSelectCitys in order, so it
        // indexes this list directly.
        mSelectCitys.remove(position);
        //列表中部分数据被移除
        mCityNameAdapter.notifyItemRemoved(position);
        //更新列表数据当前position对应的数值
        mCityNameAdapter.notifyDataSetChanged();
        //更新城市对应的item
        mCityAdapter.notifyDataSetChanged();
    }


        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled results leave the selection unchanged.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQ_SORT:
                        mSelectCitys.clear();
                        // Clearing and then refilling keeps the same list instance that both
                        // adapters hold, so both see the new order.
                        mSelectCitys.addAll(data.getStringArrayListExtra(ChangePlaceActivity.ARG_LIST));
                        mCityNameAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }
