/*
 * Screen that lists organisations for the user to pick and returns the choice to its caller
 * through setResult. startResult packs the options into the Intent, and initViews3 reads them to
 * show or hide the "no selection" and search rows. It then builds a SelectReleaseOrgPresenter,
 * which registers itself through setPresenter and loads the list in start. The presenter answers
 * through setListData or setNoDataView. Picking a list item, tapping "no selection" or a
 * successful search result each closes this screen with RESULT_OK, the data under ARG_DATA or as
 * the search screen returned it.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter.ChoiceOrgAdapter;
import com.brarerio.vgmap.activitys.special_topic.select_org.search.SearchOrgSelectActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择专题发布机构
 *
 * 可选择是否展示“搜索”按钮，该按钮跳转到搜索机构页面
 */
public class SelectReleaseOrgActivity extends BaseActivity implements SelectReleaseOrgContract.View {

    /**
     * Extra keys; ARG_DATA is also the key the caller reads the selected organisation from in the
     * result Intent.
     */
    public static final String ARG_SHOW_NO_SELECT = "arg_show_no_select";
    public static final String ARG_SHOW_SEARCH = "arg_show_search";
    public static final String ARG_DATA = "arg_data";

    private SelectReleaseOrgContract.Presenter mPresenter;
    private ChoiceOrgAdapter mAdapter;

    @BindView(R.id.recyclerview_choice_org)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    //不选择
    @BindView(R.id.tv_no_select)
    TextView tvNoSelect;
    @BindView(R.id.lt_search)
    LinearLayout ltSearch;

    /**
     * Launches for a result; rbiid marks the organisation already checked in the list, and
     * district goes to both the presenter and the search screen.
     */
    public static void startResult(Activity activity, int requestCode, String district, boolean showNoSelect, boolean showSearch, int rbiid) {
        Intent intent = new Intent(activity, SelectReleaseOrgActivity.class);
        intent.putExtra("rbiid", rbiid);
        intent.putExtra(ARG_SHOW_NO_SELECT, showNoSelect);
        intent.putExtra(ARG_SHOW_SEARCH, showSearch);
        intent.putExtra("arg_district", district);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        // When extras are missing, the defaults are no preselection (0), the "no selection" row
        // hidden and the search row shown.
        int rbiid = getIntent().getIntExtra("rbiid", 0);
        boolean showNoSelect = getIntent().getBooleanExtra(ARG_SHOW_NO_SELECT, false);
        boolean showSearch = getIntent().getBooleanExtra(ARG_SHOW_SEARCH, true);
        mAdapter = new ChoiceOrgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Preselection is set before any data arrives; the adapter is attached to the RecyclerView
        // only later, in setListData.
        mAdapter.setCheckedOrg(rbiid);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ChoiceOrgBean.ListBean>() {
            @Override
            public void onItemClick(ChoiceOrgBean.ListBean bean, int position) {
                // Tapping an item returns it at once as the result and closes the screen, with no
                // confirm step.
                Intent intent=new Intent();
                intent.putExtra(ARG_DATA,bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        if(showNoSelect){
            tvNoSelect.setVisibility(View.VISIBLE);
        }else{
            tvNoSelect.setVisibility(View.GONE);
        }

        if(showSearch){
            ltSearch.setVisibility(View.VISIBLE);
        }else{
            ltSearch.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The presenter constructor calls setPresenter(this), which fills mPresenter; without
        // that, start on the next line would hit a null field.
        new SelectReleaseOrgPresenter(this);
        mPresenter.start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_release_org;
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setListData(List<ChoiceOrgBean.ListBean> list) {
        // Hides the refresh and empty views, then attaches the adapter, so the list appears only
        // once data has arrived.
        llRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setListData(list);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    public String getDistrict() {
        // Returns null if startResult was given a null district or the extra is absent.
        return getIntent().getStringExtra("arg_district");
    }

    @Override
    public void setPresenter(SelectReleaseOrgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.tv_no_select,R.id.lt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_select:
                Intent intent=new Intent();
                // The cast selects the Serializable overload of putExtra, so the caller gets
                // RESULT_OK with a null ARG_DATA, meaning no organisation was chosen.
                intent.putExtra(ARG_DATA,(Serializable) null);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.lt_search:
                // Opens the search screen with the same district; its result comes back through
                // onActivityResult.
                SearchOrgSelectActivity.startResult(this, getDistrict());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result that carries data is forwarded unchanged to this
        // screen's caller before closing; cancelled or other results leave this screen open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == SearchOrgSelectActivity.REQ_SEARCH) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
