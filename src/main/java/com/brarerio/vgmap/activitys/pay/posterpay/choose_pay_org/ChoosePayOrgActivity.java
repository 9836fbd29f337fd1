/*
 * Lists the user's organisations and hands the one picked back to the calling screen as an
 * activity result. initData2 runs initData before initView: initData reads the preselected
 * position, subscribes to the repository's organisation LiveData and starts the fetch, and
 * initView builds the adapter that handlerData later fills. A tap on an entry either shows a toast
 * or returns the entry's fields with RESULT_OK and closes.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.choose_pay_org;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.ChoosePayOrgAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayOrgActivity extends BaseActivity{
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rv_choose_org)
    RecyclerView rvChooseOrg;
    private ChoosePayOrgAdapter mAdapter;
    /**
     * Row index passed in under the "position" extra (0 when absent); it is given to the adapter
     * and must be read before initView runs.
     */
    private int currentPosition;
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initData();
        initView();
    }
    private void initView() {
        rvChooseOrg.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new ChoosePayOrgAdapter();
        mAdapter.setCurrentPosition(currentPosition);
        rvChooseOrg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean item, int position) {
                // Only entries whose identificationtype equals "02" can be chosen; any other
                // value, null included, gets a centred toast and the screen stays open.
                if(!TextUtils.equals(item.identificationtype,"02")) {
                    ToastUtil.toastCenter(ChoosePayOrgActivity.this, "该机构未加V认证，暂不支持在线付费");
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("rbiid",item.rbiid);
                    intent.putExtra("orgid",item.orgid);
                    intent.putExtra("rbiname",item.rbioname);
                    intent.putExtra("rbiaddress",item.rbiaddress);
                    // The caller reads the entry's fields back under these exact keys, including
                    // "is first" with its space, so renaming a key changes what the caller
                    // receives.
                    intent.putExtra("is first",item.firstrechasta);
                    intent.putExtra("position",position);
                    intent.putExtra("remarklv",item.remarklev);
                    intent.putExtra("org_sms",item.orgmsgcnt);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

    }
    private void initData() {
        currentPosition=getIntent().getIntExtra("position",0);
    UserRepository.getInstance().getMyOrglistNewLiveData().observe(this, new Observer<MarkerListBean>() {
        @Override
        public void onChanged(@Nullable MarkerListBean markerListBean) {
            handlerData(markerListBean);
            // The observer removes itself after its first delivery, so only one result is shown
            // and later emissions of the shared LiveData are ignored here.
            UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(ChoosePayOrgActivity.this);
        }
    });
        UserRepository.getInstance().getNewMyOrgList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choosepay_org;
    }

    @Override
    protected String getPageName() {
        return "海报选择付费机构";
    }
    private void handlerData(MarkerListBean bean){
        // The refresh layout is hidden even when the bean is null; in that case the list stays
        // empty.
        rlRefresh.setVisibility(View.GONE);
        if(bean!=null){
            List<MarkerListBean.ListBean> list=new ArrayList<>();
            // The rows are copied into a new list before they go to the adapter.
            list.addAll(bean.list);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();

        }

    }

}
