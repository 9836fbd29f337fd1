/*
 * Lists the branch organisations of one mini-program. The mini-program arrives as JSON in the
 * ORG_BRANCECHANGE extra, and NEED_RETUN_FLG and ORG_FROMTYE set which columns and highlight the
 * adapter uses. mOrgList is given to the adapter once and later refilled in place when the branch
 * list for the mini-program's appid comes back. In return mode a tap on a row sends that
 * organisation back as JSON under the same key with RESULT_OK and finishes. The ORG_BRANCECHANGE
 * extra is required: if it is missing, Gson gives null and the first access to smallBean fails.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.adapter.BranceOrgAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.model.BranceOrgListModelImpl;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序的分支机构列表；need_retun_flg 时点选一家机构后带回（org_brancechange）
 * org_fromtye: 1 小程序首页 2 访客记录（显示访问人数/次数） 3 管理员（显示管理员数）
 */
public class BranceOrgsActivity extends BaseActivity {
    /**
     * The same key carries a SmallAppListBean.ListBean in the incoming intent and a
     * BranceListBean.ListBean in the result.
     */
    public static final String ORG_BRANCECHANGE = "org_brancechange";
    public static final String ORG_FROMTYE = "org_fromtye";
    public static final String NEED_RETUN_FLG = "need_retun_flg";

    /**
     * A missing ORG_FROMTYE falls back to FROM_SMALLAPP, which turns on neither the visitor
     * columns nor the manager column.
     */
    public static final int FROM_SMALLAPP = 1;
    public static final int FROM_VISITOR = 2;
    public static final int FROM_MANAGER = 3;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_orglist)
    RecyclerView rvOrglist;

    private BranceOrgAdapter mAdapter;
    /**
     * Starts empty, so the list shows no rows until the request succeeds.
     */
    private List<BranceListBean.ListBean> mOrgList = new ArrayList<>();
    /**
     * Read from the starting intent, and supplies the orgid, the category and the appid used
     * below.
     */
    private SmallAppListBean.ListBean smallBean;
    private boolean needReturn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_switch_orgs;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        smallBean = new Gson().fromJson(getIntent().getStringExtra(ORG_BRANCECHANGE), SmallAppListBean.ListBean.class);
        needReturn = getIntent().getBooleanExtra(NEED_RETUN_FLG, false);
        int fromType = getIntent().getIntExtra(ORG_FROMTYE, FROM_SMALLAPP);

        // The title follows return mode: picking a replacement organisation or just browsing
        // branches.
        tvTitle.setText(needReturn ? "更换机构" : "分支机构");
        mAdapter = new BranceOrgAdapter();
        // Only FROM_VISITOR shows visit counts and only FROM_MANAGER shows manager counts, so at
        // most one of the two is on.
        mAdapter.setShowVis(fromType == FROM_VISITOR);
        mAdapter.setShowManager(fromType == FROM_MANAGER);
        mAdapter.setShowBluePosition(needReturn);
        mAdapter.setmOrgid(smallBean.orgid);
        // The category flag is true only for cate exactly "S03".
        mAdapter.setCompany(TextUtils.equals(smallBean.cate, "S03"));
        mAdapter.setListData(mOrgList);
        rvOrglist.setLayoutManager(new LinearLayoutManager(this));
        rvOrglist.setAdapter(mAdapter);

        // Outside return mode no item listener is set here, so tapping a row does nothing in this
        // screen.
        if (needReturn) {
            mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<BranceListBean.ListBean>() {
                @Override
                public void onItemClick(BranceListBean.ListBean bean, int position) {
                    Intent intent = new Intent();
                    // Only the tapped row's BranceListBean.ListBean goes back, serialised to JSON.
                    intent.putExtra(ORG_BRANCECHANGE, new Gson().toJson(bean));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        // The branch list is requested once per screen, by the mini-program's appid.
        new BranceOrgListModelImpl().getBranceList(smallBean.appid, null, new BaseCallback<BranceListBean>() {
            @Override
            public void onSucceed(BranceListBean data) {
                // A reply that arrives after the screen started finishing is dropped, so the views
                // are not touched.
                if (isFinishing()) {
                    return;
                }
                // Clearing before adding leaves an empty list when the reply has no list, instead
                // of keeping stale rows.
                mOrgList.clear();
                if (data.list != null) {
                    mOrgList.addAll(data.list);
                }
                // A full refresh is needed because the rows change in place and no single position
                // is known.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.toastCenter(BranceOrgsActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
