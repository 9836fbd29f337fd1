/*
 * Walks the user through a three-level pick of region, province and city from a
 * PublishLocationBean passed as JSON in the "areaJsonList" extra. It shows one ListView at a time,
 * with an underline marking the active tab. Each level's list starts with a synthetic "all" row.
 * Tapping an "all" row, a 台湾 province or a city ends the walk by calling commit, which returns the
 * deepest non-empty name with its id and visibleAreaCode. The name and id fields carry the state
 * between the three item listeners and commit.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.visible_area;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishAreaAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishCityAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishProvinceAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PublishLocationBean;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:互动可见地区
 */
public class VisibleAreaActivity extends BaseActivity {

    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.line_area) View lineArea;
    @BindView(R.id.rl_area) RelativeLayout rlArea;
    @BindView(R.id.line_province) View lineProvince;
    @BindView(R.id.rl_province) RelativeLayout rlProvince;
    @BindView(R.id.line_city) View lineCity;
    @BindView(R.id.rl_city) RelativeLayout rlCity;
    @BindView(R.id.tv_cuerrent_select) TextView tvCuerrentSelect;
    @BindView(R.id.listview_area) ListView listviewArea;
    @BindView(R.id.listview_province) ListView listviewProvince;
    @BindView(R.id.listview_city) ListView listviewCity;

    /**
     * Parsed once in initData; the size of its aidlist decides the aid of the "all regions" row
     * and the code that row commits with.
     */
    PublishLocationBean locationBean;

    PublishAreaAdapter areaAdapter;
    PublishProvinceAdapter provinceAdapter;
    PublishCityAdapter cityAdapter;

    /**
     * These backing lists are shared with the adapters built in initData, so they are cleared and
     * refilled in place rather than replaced.
     */
    List<PublishLocationBean.AidlistBean> areaList = new ArrayList<>();
    List<PublishLocationBean.AidlistBean.ProlistBean> provinceList = new ArrayList<>();
    List<PublishLocationBean.AidlistBean.ProlistBean.CitlistBean> cityList = new ArrayList<>();


    /**
     * An empty string means nothing is chosen at that level; commit and the select methods test
     * these names, not the ids.
     */
    String areaName = "";
    String provinceName = "";
    String cityName = "";
    String areaId = "";
    String provinceId = "";
    String cityId = "";
    /**
     * Set by each listener just before commit and returned unchanged as result_visible_area.
     */
    String visibleAreaCode;

    @Override
    protected void initViews3() {
        super.initViews3();
        initData();
        initListener();
    }

    private void initData() {
        title.setText("地区选择");
        tvSave.setVisibility(View.GONE);
        // Precondition: the extra holds JSON whose aidlist has at least one entry, because the
        // single-region branch reads element 0.
        String areaJsonList = getIntent().getStringExtra("areaJsonList");
        locationBean = new Gson().fromJson(areaJsonList, PublishLocationBean.class);

        // 如果后台返回aid多于一个，默认添加一个全局大区，aid为空
        if (locationBean.aidlist.size() > 1) {
            areaList.add(new PublishLocationBean.AidlistBean(null, "全部大区"));
        } else {
            areaId = locationBean.aidlist.get(0).aid;
            areaList.add(new PublishLocationBean.AidlistBean(areaId, "全部大区"));
        }
        //原始的数据
        areaList.addAll(locationBean.aidlist);

        areaAdapter = new PublishAreaAdapter(areaList, this);
        provinceAdapter = new PublishProvinceAdapter(provinceList, this);
        cityAdapter = new PublishCityAdapter(cityList, this);
        listviewArea.setAdapter(areaAdapter);
        listviewProvince.setAdapter(provinceAdapter);
        listviewCity.setAdapter(cityAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visible_area;
    }

    @Override
    protected String getPageName() {
        return "发布互动地区选择";
    }

    /**
     * The area tab always opens; the province and city tabs open only once their parent names are
     * set.
     */
    @OnClick({R.id.img_back, R.id.rl_area, R.id.rl_city, R.id.rl_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_area:
                selectArea();
                break;
            case R.id.rl_city:
                selectCity();
                break;
            case R.id.rl_province:
                selectProvince();
                break;
        }
    }

    //可见地区选择完提交
    private void commit() {
        // Only a missing region blocks: no result is set and the screen stays open.
        if (TextUtils.isEmpty(areaName)) {
            ToastUtil.toastCenter(this, "请选择大区!");
            return;
        }
        Intent intent = new Intent();
        // 台湾按省份提交
        if (provinceName.contains("台湾")) {
            intent.putExtra("result_name", provinceName);
            intent.putExtra("result_sid", provinceId);
            intent.putExtra("result_visible_area", visibleAreaCode);
            setResult(RESULT_OK,intent);
        } else if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(provinceName)) {
            intent.putExtra("result_name", areaName);
            intent.putExtra("result_sid", areaId);
            intent.putExtra("result_visible_area", visibleAreaCode);
            setResult(RESULT_OK,intent);
        } else if (TextUtils.isEmpty(cityName)) {
            intent.putExtra("result_name", provinceName);
            intent.putExtra("result_sid", provinceId);
            intent.putExtra("result_visible_area", visibleAreaCode);
            setResult(RESULT_OK,intent);
        } else {
            intent.putExtra("result_name", cityName);
            intent.putExtra("result_sid", cityId);
            intent.putExtra("result_visible_area", visibleAreaCode);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    private void initListener() {

        listviewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the lower names makes a new region pick drop any earlier province or
                // city from what commit returns; the stale ids are ignored because commit selects
                // by name.
                provinceName = "";
                cityName = "";

                PublishLocationBean.AidlistBean aidlistBean = areaList.get(position);
                areaId = aidlistBean.aid;
                areaName = aidlistBean.aname;
                tvCuerrentSelect.setText(areaName);

                // Row 0 is the synthetic "all regions" row and commits at once.
                if (position == 0) {
                    // 选择全部大区
                    if (locationBean.aidlist.size() > 1) {
                        //多区域
                        visibleAreaCode = "04";
                    } else {
                        //一个区域
                        areaName = areaList.get(position + 1).aname;
                        tvCuerrentSelect.setText(areaName);
                        visibleAreaCode = "05";
                    }
                    commit();
                } else {
                    if (provinceList == null) {
                        provinceList = new ArrayList<>();
                    } else {
                        provinceList.clear();
                    }
                    //如果不是全部大区，加上全部省份
                    provinceList.add(new PublishLocationBean.AidlistBean.ProlistBean(areaId, "全部省份"));
                    provinceList.addAll(aidlistBean.prolist);
                    provinceAdapter.notifyDataSetChanged();
                    // areaName was just set, so selectProvince switches tabs instead of showing a
                    // toast.
                    selectProvince();

                }

            }
        });

        listviewProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cityName = "";
                PublishLocationBean.AidlistBean.ProlistBean prolistBean = provinceList.get(position);
                // For row 0 this takes the region id that the "all provinces" row carries.
                provinceId = prolistBean.sid;
                provinceName = prolistBean.sname;
                tvCuerrentSelect.setText(areaName + "-" + provinceName);
                // Row 0 clears provinceName so that commit falls through to returning the region.
                if (position == 0) {
                    provinceName = "";
                    tvCuerrentSelect.setText(areaName);
                    visibleAreaCode = "05";
                    commit();
                } else {
                    // Provinces whose name contains 台湾 return without a city step; commit tests
                    // the same substring first.
                    if (provinceName.contains("台湾")) {
                        visibleAreaCode = "03";
                        commit();
                    } else {
                        if (cityList == null) {
                            cityList = new ArrayList<>();
                        } else {
                            cityList.clear();
                        }
                        // The "all cities" row carries provinceId, so picking it leaves cityId
                        // equal to the province id.
                        cityList.add(new PublishLocationBean.AidlistBean.ProlistBean.CitlistBean(provinceId, "全部城市"));
                        cityList.addAll(prolistBean.citlist);
                        cityAdapter.notifyDataSetChanged();
                        selectCity();
                    }

                }

            }
        });


        listviewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublishLocationBean.AidlistBean.ProlistBean.CitlistBean citlistBean = cityList.get(position);
                cityId = citlistBean.sid;
                cityName = citlistBean.sname;
                tvCuerrentSelect.setText(areaName + "-" + provinceName + "-" + cityName);
                // 选择全部城市时提交省份
                if (position == 0) {
                    cityName = "";
                    tvCuerrentSelect.setText(areaName + provinceName);
                    visibleAreaCode = "03";
                    commit();
                } else {
                    visibleAreaCode = "02";

                    commit();
                }
            }
        });

    }

    /**
     * Each select method shows one list and its underline. The other underlines go INVISIBLE
     * rather than GONE, so the tab row keeps its layout.
     */
    private void selectArea() {
        listviewArea.setVisibility(View.VISIBLE);
        listviewProvince.setVisibility(View.GONE);
        listviewCity.setVisibility(View.GONE);
        lineArea.setVisibility(View.VISIBLE);
        lineProvince.setVisibility(View.INVISIBLE);
        lineCity.setVisibility(View.INVISIBLE);
    }

    private void selectProvince() {
        if (TextUtils.isEmpty(areaName)) {
            ToastUtil.toastCenter(this, "请先选择大区");
        } else {
            listviewArea.setVisibility(View.GONE);
            listviewProvince.setVisibility(View.VISIBLE);
            listviewCity.setVisibility(View.GONE);
            lineArea.setVisibility(View.INVISIBLE);
            lineProvince.setVisibility(View.VISIBLE);
            lineCity.setVisibility(View.INVISIBLE);
        }

    }

    private void selectCity() {
        // Both names must be set. A province pick that went through row 0 has cleared
        // provinceName, so the city tab stays locked.
        if (TextUtils.isEmpty(areaName) || TextUtils.isEmpty(provinceName)) {
            ToastUtil.toastCenter(this, "请先选择大区和省份");
        } else {
            listviewArea.setVisibility(View.GONE);
            listviewProvince.setVisibility(View.GONE);
            listviewCity.setVisibility(View.VISIBLE);
            lineArea.setVisibility(View.INVISIBLE);
            lineProvince.setVisibility(View.INVISIBLE);
            lineCity.setVisibility(View.VISIBLE);
        }

    }
}
