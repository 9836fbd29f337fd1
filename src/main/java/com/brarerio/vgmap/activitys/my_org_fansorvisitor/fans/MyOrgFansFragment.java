/*
 * Lists the user's organisations with their fan counts and opens a fans detail screen for the one
 * that is tapped. Rows come from the user repository's no-cache organisation LiveData, observed
 * with the fragment as lifecycle owner. Each update replaces the list contents and shows or hides
 * an empty-state view. A tap passes the organisation's name, counts and ids as extras and waits
 * for a result. An OK result asks the repository to load the organisation list again.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.fans;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.OrgVistorAndFansActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter.MyOrgFansAdapter;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.detail.MyOrgFansDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的机构-粉丝：每个机构的粉丝数，点击进入该机构的粉丝详情
 */
public class MyOrgFansFragment extends BaseFragment {

    /**
     * 跳转到粉丝详情的request code
     */
    public static final int REQ_FANS_DETAIL = 2;
    private MyOrgFansAdapter mAdapter;
    /**
     * Passed to the adapter once in initData3. Later updates clear and refill this same instance
     * instead of creating a new list.
     */
    private List<MarkerListBean.ListBean> mList = new ArrayList<>();
    private View llNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_org_fans;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        llNoData = rootView.findViewById(R.id.ll_no_data);
        mAdapter = new MyOrgFansAdapter();
        mAdapter.setListData(mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean bean, int position) {
                Intent intent = new Intent(getActivity(), MyOrgFansDetailActivity.class);
                intent.putExtra(OrgVistorAndFansActivity.ORGNAME, bean.rbioname);
                intent.putExtra(OrgVistorAndFansActivity.FAN_COUNT, bean.concerncount);
                intent.putExtra(OrgVistorAndFansActivity.AD_FANS_COUNT, bean.adconcnt);
                intent.putExtra(OrgVistorAndFansActivity.COP_FANS_COUNT, bean.unioncnt);
                intent.putExtra(OrgVistorAndFansActivity.ORGID, bean.orgid);
                intent.putExtra(OrgVistorAndFansActivity.RBIID, bean.rbiid);
                // REQ_FANS_DETAIL is matched in onActivityResult to decide whether to reload.
                startActivityForResult(intent, REQ_FANS_DETAIL);
            }
        });
        // Registered with the fragment as lifecycle owner, so updates arrive only while the
        // fragment is started, and the observer is removed when the fragment is destroyed.
        UserRepository.getInstance().getMyOrgNoCacheLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                // A null bean or a null list leaves the previous rows and the empty-state view
                // unchanged. Only a non-null list, even an empty one, replaces them.
                if (markerListBean == null || markerListBean.list == null) {
                    return;
                }
                mList.clear();
                mList.addAll(markerListBean.list);
                mAdapter.notifyDataSetChanged();
                // Zero organisations show the no-data view; one or more hide it.
                llNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Seen fans clear the unseen badge, so the counts are fetched again.
        if (requestCode == REQ_FANS_DETAIL && resultCode == Activity.RESULT_OK) {
            UserRepository.getInstance().getMyOrgList();
        }
    }
}
