/*
 * Lets the user pick which of their organisations pays for SMS and returns the choice to the
 * caller. Setup reads the highlighted index from the launching intent, starts a one-time load of
 * the organisation list from the shared UserRepository, and builds the list whose adapter
 * highlights that index. When the data arrives it replaces the adapter's rows. Tapping a row
 * either rejects it with a toast or ends the activity with RESULT_OK and the row's details.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_choose_org;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.smspay.adapter.ChooseSmsOrgAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SmsChooseOrgActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rv_choose_org)
    RecyclerView rvChooseOrg;

    private ChooseSmsOrgAdapter mAdapter;

    private int currentPosition;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_choose_org;
    }

    @Override
    protected void
    initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initData must run first because it sets currentPosition, which initView hands to the
        // adapter. The observer's handler writes to mAdapter, so it depends on initView having
        // created it before the first value arrives.
        initData();
        initView();
    }

    private void initView() {
        rvChooseOrg.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseSmsOrgAdapter();
        mAdapter.setCurrentPosition(currentPosition);
        rvChooseOrg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean listBean, int position) {
                // Only rows whose identificationtype is "02" can be chosen; others show a toast
                // and leave the screen open.
                if (!TextUtils.equals(listBean.identificationtype,"02"))
                {
                    ToastUtil.toastCenter(SmsChooseOrgActivity.this,"该机构未加V认证，暂不支持在线付费");
                    return;
                }
                // The extra keys, including "is first" with its space, must match what the caller
                // reads. "position" is the same key this screen reads at startup.
                Intent intent = new Intent();
                intent.putExtra("rbiid",listBean.rbiid);
                intent.putExtra("orgid",listBean.orgid);
                intent.putExtra("rbiname",listBean.rbioname);
                intent.putExtra("rbiaddress",listBean.rbiaddress);
                intent.putExtra("is first",listBean.firstrechasta);
                intent.putExtra("position",position);
                intent.putExtra("remarklv", listBean.remarklev);
                intent.putExtra("org_sms",listBean.orgmsgcnt);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initData() {
        currentPosition = getIntent().getIntExtra("position",0);
        UserRepository.getInstance().getMyOrglistNewLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean data) {
                handlerData(data);
                // The observer removes itself after the first value, so later updates to the
                // repository's shared LiveData do not reach this screen.
                UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(SmsChooseOrgActivity.this);
            }
        });
        UserRepository.getInstance().getNewMyOrgList();
    }

    @Override
    protected String getPageName() {
        return "海报选择付费机构";
    }

    private void handlerData(MarkerListBean data) {
        rlRefresh.setVisibility(View.GONE);
        if (data != null)
        {
            // The rows are copied into a new list before they go to the adapter. A null result
            // only hides the refresh view.
            List<MarkerListBean.ListBean> list = new ArrayList<>();
            list.addAll(data.list);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
