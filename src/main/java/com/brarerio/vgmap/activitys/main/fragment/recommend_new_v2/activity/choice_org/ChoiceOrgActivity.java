/*
 * Shows a searchable, pull-to-refresh list of organisations and returns the one the user picks to
 * whoever started it for a result. A caller passes the currently chosen id through start; the
 * activity builds its presenter, which registers itself back through setPresenter, then asks it
 * for the list. The presenter reads the search text through getRbioname and pushes results, toasts
 * and state pages back through the view methods. Tapping a row returns that row as JSON under the
 * same key used for the incoming id, while the no-select button returns RESULT_OK with no extra.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter.ChoiceOrgAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.StatePagerUtil;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceOrgActivity extends BaseActivity implements ChoiceOrgContact.View {
    /**
     * Key used both for the incoming int id and for the outgoing JSON of the picked row.
     */
    public static final String ARGS_ORG_DETAIL ="args_org_detail";
    @BindView(R.id.recyclerview_choice_org)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_no_select)
    TextView tvNoSelect;
    private int rbiid;
    private ChoiceOrgAdapter mAdapter;
    private ChoiceOrgContact.Presenter mPresenter;
    private List<ChoiceOrgBean.ListBean> mChoiceOrgList =new ArrayList<>();

    /**
     * The result goes back to the fragment or activity passed in, which must handle
     * onActivityResult for this requestCode.
     */
    public static void start(Fragment fragment, int orgDetail, int requestCode){
        Intent intent =new Intent(fragment.getActivity(),ChoiceOrgActivity.class);
        intent.putExtra(ARGS_ORG_DETAIL,orgDetail);
        fragment.startActivityForResult(intent,requestCode);
    }
    public static void start(Activity activity, int orgDetail, int requestCode){
        Intent intent =new Intent(activity,ChoiceOrgActivity.class);
        intent.putExtra(ARGS_ORG_DETAIL,orgDetail);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choice_org;
    }


    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter constructor calls setPresenter, so mPresenter is set here; this must run
        // before initData, which calls the presenter at once.
        new ChoiceOrgPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter =new ChoiceOrgAdapter();
        // A missing extra gives -1, and that value is still passed to the adapter as the checked
        // id.
        rbiid = getIntent().getIntExtra(ARGS_ORG_DETAIL,-1);
        mAdapter.setCheckedOrg(rbiid);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ChoiceOrgBean.ListBean>() {
            @Override
            public void onItemClick(ChoiceOrgBean.ListBean data, int position) {
                Intent intent =new Intent();
                // The whole row is serialized with Gson, so the caller must parse this string back
                // into ChoiceOrgBean.ListBean.
                intent.putExtra("args_org_detail",new Gson().toJson(data));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(true);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideKeyBoard(getApplicationContext(),etSearch);
                    // The reload uses the current search text, which the presenter reads back
                    // through getRbioname; returning false leaves the editor action unconsumed.
                    mPresenter.getChoiceOrgList();
                }
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getChoiceOrgList();
            }
        });

        tvNoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent();
                // The result is RESULT_OK with no extra, so the caller tells this case apart from
                // a picked row only by the missing key.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initData() {
        mPresenter.getChoiceOrgList();
    }

    @Override
    public void setPresenter(ChoiceOrgContact.Presenter presenter) {
        mPresenter =presenter;
    }

    @Override
    public String getRbioname() {
        // Trimmed search text: for example "  Park " gives "Park", and blank input yields an empty
        // string.
        String orgName = String.valueOf(etSearch.getText()).trim();
        return TextUtils.isEmpty(orgName)?"":orgName;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setChoiceOrgLiveData(ChoiceOrgBean choiceOrg) {
        // A null orgList changes nothing, not even the refresh indicator; an empty list clears the
        // rows, which the presenter relies on for empty results.
        if(null !=choiceOrg.orgList){
            mChoiceOrgList.clear();
            mChoiceOrgList.addAll(choiceOrg.orgList);
            mAdapter.setListData(mChoiceOrgList);
            mAdapter.notifyDataSetChanged();
            // The null check covers calls after the binding's unbind has cleared this field.
            if(smartRefreshLayout!=null){
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setStatePager(int resLayout) {
        StatePagerUtil.addStateViewIntoParent(resLayout,llRoot,3);
    }

    @Override
    public void removeStatePager() {
        StatePagerUtil.removeStatePage(llRoot);
    }

    @Override
    public void finishRefresh() {
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
        }
    }

}
