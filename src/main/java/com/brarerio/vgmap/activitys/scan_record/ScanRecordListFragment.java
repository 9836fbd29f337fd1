/*
 * Lists the places the user has browsed, deletes an entry when it is swiped left, and opens an
 * organisation's page when a row is tapped. BaseListFragment builds the request from getRequestUrl
 * and getRequestParams, then passes the JSON reply to onDataReceived. That method parses the reply
 * into listBeans and fills the adapter. The swipe callback reads the same listBeans to find the
 * orgid to delete, so both must refer to the list the adapter shows. The presenter is created in
 * initData3 and wires itself in through setPresenter.
 */
package com.brarerio.vgmap.activitys.scan_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.adapter.NearbyOrgAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScanRecordListFragment extends BaseListFragment implements ScanRecordListContact.View{


    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private ScanRecordListContact.Presenter mPresenter;
    /**
     * The same map is reused for every request; put replaces a key that is already present but
     * never removes one.
     */
    private Map<String,String>map=new HashMap<>();
    /**
     * Replaced by the parsed list on each reply; onSwiped reads and removes entries from it by
     * adapter position.
     */
    private ArrayList<NearbyListBean.ListBean> listBeans=new ArrayList<>();

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createNearbyAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle arguments) {
        super.initData3(arguments);
        // Refresh and load-more are both turned off because the whole history comes back in one
        // reply.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is set
        // before any swipe can occur.
        new ScanRecordListPresenter(this);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean listBean, int position) {
                IntentOrgModelImpl intentOrgModelImpl = new IntentOrgModelImpl();
                intentOrgModelImpl.judgeGoToWitchActivity(getContext(),listBean.rbiid);
            }
        });

        helper=new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only a left swipe is allowed and no drag direction is given, so onMove is never
                // reached in practice.
                return makeMovementFlags(0, ItemTouchHelper.LEFT);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;       //关闭长按拖拽功能
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read before the entry is removed, so it still points at the
                // swiped record.
                int position=viewHolder.getAdapterPosition();
                // The delete request is sent first, and the row is removed locally at once without
                // waiting for the server's answer; a failed delete shows only a toast.
                mPresenter.deleteRecord(listBeans.get(position).orgid);
                listBeans.remove(position);
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                // When the last row goes, the list is hidden and the empty view shown, matching
                // what onDataReceived does for an empty reply.
                if(listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }

            }
        });
        helper.attachToRecyclerView(recyclerView);

    }

    private ItemTouchHelper helper;

    @Override
    protected Map<String, String> getRequestParams() {
        // Logged-in users are identified by phone and guests by the device UUID, so guests still
        // have their own history.
        if(UserRepository.getInstance().userIsLogin()){
            map.put("phone", UserRepository.getInstance().getUserPhone());
        }else{
            map.put("deviceid", UUIDUtil.getMyUUID(getContext()));
        }
        // The current location is sent with the request.
        map.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));
        map.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapListRbiHistory";
    }

    @Override
    protected boolean shouldCache() {
        return true;
    }

    @Override
    protected void onNoMoreData() {

    }

    protected NearbyOrgAdapter createNearbyAdapter() {
        return new NearbyOrgAdapter();
    }

    @Override
    protected void onDataReceived(String json) {
        // The loading view is hidden before parsing.
        llRefresh.setVisibility(View.GONE);
        NearbyListBean bean=new Gson().fromJson(json, NearbyListBean.class);
        // A null list leaves both views unchanged; an empty one switches to the no-data view.
        listBeans= (ArrayList<NearbyListBean.ListBean>) bean.list;
        if (listBeans!=null){
            if (listBeans.size()==0){
                refreshLayout.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }else{
                adapter.setListData(listBeans);
                adapter.notifyDataSetChanged();
            }
        }
        // Called on every reply because there is only a single page.
        refreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes this fragment from RxBus before the base class tears down the views.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_record;
    }

    @Override
    public void setPresenter(ScanRecordListContact.Presenter presenter) {
       mPresenter=presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }
}
