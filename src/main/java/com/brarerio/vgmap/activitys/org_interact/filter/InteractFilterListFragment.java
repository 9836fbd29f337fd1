/*
 * Lets the user narrow the interaction list by organisation and by column, each with an "all"
 * checkbox and a recycler of items. Organisations come from the cached "my_orgs" JSON through
 * onDataReceived. Columns come from a bundled assets file. Preselections arrive as comma-separated
 * "orgid" and "arg_column" intent extras. The item listeners and the "all" checkbox listeners keep
 * the two in step: checking "all" clears the selection, and an empty selection forces "all" back
 * on. Pressing the top bar's right text calls commit, which returns both selections as extras with
 * RESULT_OK and finishes the activity.
 */
package com.brarerio.vgmap.activitys.org_interact.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.InteractFilterColumnListAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.InteractFilterOrgListAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InteractColumnBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构互动  板块跳转到筛选
 */
public class InteractFilterListFragment extends BaseListFragment {

    /**
     * Kept as a field and refilled on every call to getRequestParams, so repeated calls overwrite
     * the same keys.
     */
    Map<String, String> requestParams = new HashMap<>();

    @BindColor(R.color.color_001)
    int blueColor;

    /**
     * Holds the organisations parsed in onDataReceived. It stays empty when the cache has no
     * "my_orgs" entry.
     */
    ArrayList<MarkerListBean.ListBean> orgList = new ArrayList<>();
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.cb_all_org)
    CheckBox cbAllOrg;
    @BindView(R.id.ll_org)
    LinearLayout llOrg;
    @BindView(R.id.cb_all_column)
    CheckBox cbAllColumn;
    @BindView(R.id.recyclerview_column)
    RecyclerView recyclerviewColumn;

    /**
     * Shared with mOrgFilterAdapter, so emptiness checks here reflect the items ticked in the
     * list. Whenever this field is replaced, the new list has to be handed to the adapter again.
     */
    private List<String> mSelectedOrgList = new ArrayList<>();
    private InteractFilterOrgListAdapter mOrgFilterAdapter;
    private List<String> mSelectedColumnList = new ArrayList<>();
    private InteractFilterColumnListAdapter mColumnFilterAdapter;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The base setup runs first, so refreshLayout exists before it is used here.
        // mOrgFilterAdapter also has to be created through createAdapter before initData uses it.
        super.initData3(savedInstanceState);

        // 此列表不需要下拉刷新/上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        // initData must run before initView, because initView attaches listeners to
        // mColumnFilterAdapter, which initData creates.
        initData();
        initView();
    }

    private void initData() {
        // A missing or empty cache entry skips onDataReceived. In that case the organisation list
        // stays empty while the column list still loads.
        String json = ACache.get(getActivity()).getAsString("my_orgs");


        if (!TextUtils.isEmpty(json)) {
            onDataReceived(json);
        }

        String fileJson = CommonUtil.getDataFromAssets(getActivity(), "orginteractioncolumn.txt");
        // Gson returns null for a null or empty input string, so the assets file must hold valid
        // column JSON or reading columnBean.list throws.
        InteractColumnBean columnBean = new Gson().fromJson(fileJson, InteractColumnBean.class);

        recyclerviewColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        mColumnFilterAdapter = new InteractFilterColumnListAdapter(mSelectedColumnList);
        mColumnFilterAdapter.setListData(columnBean.list);
        recyclerviewColumn.setAdapter(mColumnFilterAdapter);

        String orgid = getActivity().getIntent().getStringExtra("orgid");
        String column = getActivity().getIntent().getStringExtra("arg_column");
        if (!TextUtils.isEmpty(orgid)) {
            // Example: an "orgid" extra of "3,7" becomes the mutable list ["3","7"]. It is wrapped
            // in an ArrayList because Arrays.asList alone cannot grow or shrink, and the adapter
            // and clear() both change it.
            mSelectedOrgList = new ArrayList<>(Arrays.asList(orgid.split(",")));
            mOrgFilterAdapter.setSelectedListData(mSelectedOrgList);
            mOrgFilterAdapter.notifyDataSetChanged();
        } else {
            // No preselection means every organisation. Checking the box here happens before
            // initView attaches its listener, so nothing is cleared at this point.
            cbAllOrg.setChecked(true);
        }

        if (!TextUtils.isEmpty(column)) {
            mSelectedColumnList = new ArrayList<>(Arrays.asList(column.split(",")));
            mColumnFilterAdapter.setSelectedListData(mSelectedColumnList);
            mColumnFilterAdapter.notifyDataSetChanged();
        } else {
            // With no "arg_column" extra, the "all" column box starts checked and the column
            // selection stays empty.
            cbAllColumn.setChecked(true);
        }
    }

    private void initView() {
        cbAllOrg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The box cannot be switched off while nothing is selected: unchecking it with an
                // empty selection immediately checks it again.
                if (mSelectedOrgList.size() == 0){
                    cbAllOrg.setChecked(true);
                }
                // Choosing "all" drops every individual choice and redraws the list so the item
                // checkboxes appear cleared.
                if (isChecked) {
                    mSelectedOrgList.clear();
                    mOrgFilterAdapter.notifyDataSetChanged();
                }
            }
        });
        mOrgFilterAdapter.setOnCheckBoxChangeListener(new InteractFilterOrgListAdapter.OnItemCheckBoxChangeListener() {
            @Override
            public void onItemCheckBoxChange(boolean isChecked) {
                // Ticking an item leaves the "all" state. Unticking the last item returns to
                // "all", because the adapter has already removed it from the shared list by the
                // time this check runs.
                if(isChecked){
                    if (cbAllOrg.isChecked()){
                        cbAllOrg.setChecked(false);
                    }
                }else{
                    if (mSelectedOrgList.size() == 0){
                        cbAllOrg.setChecked(true);
                    }
                }
            }
        });

        cbAllColumn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // This mirrors the organisation box: "all" stays on while no column is selected,
                // and turning it on clears the column choices.
                if(mSelectedColumnList.size() == 0){
                    cbAllColumn.setChecked(true);
                }
                if (isChecked) {
                    mSelectedColumnList.clear();
                    mColumnFilterAdapter.notifyDataSetChanged();
                }
            }
        });
        mColumnFilterAdapter.setOnCheckBoxChangeListener(new InteractFilterColumnListAdapter.OnItemCheckBoxChangeListener() {
            @Override
            public void onItemCheckBoxChange(boolean isChecked) {
                // Same pairing as the organisation list. An item tick unchecks "all", and emptying
                // the selection rechecks it.
                if(isChecked){
                    if(cbAllColumn.isChecked()){
                        cbAllColumn.setChecked(false);
                    }
                }else{
                    if (mSelectedColumnList.size() == 0){
                        cbAllColumn.setChecked(true);
                    }
                }
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // pageNo is sent empty, so the server gets no page index for this request.
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("pageNo", "");
        requestParams.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        return requestParams;
    }

    /**
     * Left empty, and pull-to-refresh is disabled in initData3, so this fragment adds no reload of
     * its own.
     */
    @Override
    public void refreshData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_filter_list;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapSelectOrgsByUid";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        // The base list machinery receives the organisation adapter, which is also kept in
        // mOrgFilterAdapter for the selection handling.
        return createOrgAdapter();
    }

    protected InteractFilterOrgListAdapter createOrgAdapter() {
        mOrgFilterAdapter = new InteractFilterOrgListAdapter(mSelectedOrgList);
        return mOrgFilterAdapter;
    }

    @Override
    protected void onDataReceived(String json) {
        llRefresh.setVisibility(View.GONE);
        // Parses the MarkerListBean JSON and keeps only its list. A null list leaves the screen
        // unchanged apart from hiding the refresh row.
        orgList = (ArrayList<MarkerListBean.ListBean>) (new Gson().fromJson(json, MarkerListBean.class)).list;
        if (orgList != null) {
            // With exactly one organisation there is nothing to choose between, so the whole
            // organisation section is hidden and that list is never filled.
            if (orgList.size() == 1) {
                llOrg.setVisibility(View.GONE);
            } else {
                adapter.setListData(orgList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void commit() {
        Intent intent = new Intent();

        // An empty string means "all". Any selection is joined by CommonUtil.listToString,
        // matching the comma-split format that initData reads back.
        if (cbAllOrg.isChecked() && mSelectedOrgList.size() == 0){
            intent.putExtra("orgid", "");
        }else{
            String orgid = CommonUtil.listToString(mSelectedOrgList);
            intent.putExtra("orgid", orgid);
        }

        // Columns follow the same rule as organisations: "all" with nothing selected yields an
        // empty "arg_column" extra.
        if (cbAllColumn.isChecked() && mSelectedColumnList.size() == 0){
            intent.putExtra("arg_column", "");
        }else{
            String column = CommonUtil.listToString(mSelectedColumnList);
            intent.putExtra("arg_column", column);
        }

        // The extras reach the activity that started InteractFilterActivity for a result, and the
        // screen closes at once.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
