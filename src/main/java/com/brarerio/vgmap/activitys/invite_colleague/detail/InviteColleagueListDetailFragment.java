/*
 * Shows the colleagues of one organisation and lets the user remove one of them. initFragment
 * reads the organisation id, name, auth id and colleague count from the launching Intent, and
 * getRequestParams sends the id and auth id to the list endpoint through the base list fragment.
 * Each response is merged into the workmates list, which the adapter displays. A confirmed long
 * press calls DeleteWMDataSource and, on success, removes that row from the same list. A tap on
 * rl_next opens InviteColleagueActivity for this organisation.
 */
package com.brarerio.vgmap.activitys.invite_colleague.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.invite_colleague.InviteColleagueActivity;
import com.brarerio.vgmap.activitys.invite_colleague.adapter.InviteColleagueListDetailAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.DeleteWMDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteColleagueListDetailFragment extends BaseListFragment{

    /**
     * The same map is reused for every request, and getRequestParams overwrites the same three
     * keys each time instead of building a new map.
     */
    Map<String, String> params = new HashMap<>();
    @BindView(R.id.tb_org_name)
    TopBar tb_org_name;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;
    @BindView(R.id.ll_org_colleagues)
    LinearLayout ll_org_colleagues;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout ll_refresh;

    private String org_id;
    private String auth_id;

    /**
     * The adapter receives this same list through setListData, so a removal here shows after
     * notifyDataSetChanged.
     */
    List<MarkerListBean.ListBean> workmates = new ArrayList<>();

    private int workmate_count;

    DeleteWMDataSource workmateDataSource;
    private String org_name;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createDetailAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {

        // This runs before the base setup so that org_id and auth_id, which getRequestParams
        // reads, are already filled if that setup requests data. initListen comes afterwards and
        // attaches listeners to adapter.
        initFragment();
        super.initData3(savedInstanceState);

        initListen();
        // Load-more is turned off, and every request sends an empty pageNo.
        refreshLayout.setEnableLoadmore(false);

    }

    public void initFragment(){
        // These keys match the extras set by the list screen's item click: orgid, orgName, authId
        // and workmateCount.
        Intent intent = getActivity().getIntent();
        org_id = intent.getStringExtra("orgid");
        org_name = intent.getStringExtra("orgName");
        auth_id = intent.getStringExtra("authId");
        tb_org_name.setTitle(org_name);
        // A count of zero shows the empty panel straight away, before any response arrives.
        workmate_count = intent.getIntExtra("workmateCount",0);
        if(workmate_count == 0){
            showNodata();
        }
        workmateDataSource = new DeleteWMDataSource();
    }

    public void initListen(){

        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),InviteColleagueActivity.class);
                intent.putExtra("orgId",org_id);
                startActivity(intent);
            }
        });

        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemLongClick(MarkerListBean.ListBean item, final int position) {

                // uid is made final so the dialog and network callbacks can still use it after
                // this handler returns. position is captured the same way and is used to remove
                // the row later.
                final String uid = item.uid;
                // items with these statuses cannot be deleted
                if(TextUtils.equals("01",item.mystatus) || TextUtils.equals("09",item.ridchildren)){

                }else {
                    new IOSStyleDialog(getContext(), "你确定要删除该同事么?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The auth id comes from UserRepository here, not from the auth_id
                            // passed in the Intent.
                            workmateDataSource.deleteWM(UserRepository.getInstance().getAuthId(),uid,org_id, new Callback<BaseResponseBean>() {
                                @Override
                                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                                    // The reply can arrive after the screen has closed, and this
                                    // check stops the toast and the list update from touching an
                                    // activity that is gone.
                                    if(getActivity() == null || getActivity().isFinishing()){
                                        return;
                                    }
                                    BaseResponseBean responseBean = response.body();
                                    // Retrofit gives a null body for a non-success HTTP status,
                                    // and in that case no message is shown at all.
                                    if(responseBean != null){

                                        if(responseBean.isSucceed()){
                                            ToastUtil.toastCenter(getActivity(),"删除成功");
                                            // The row is removed by the position recorded at
                                            // long-press time, from the same list the adapter
                                            // shows.
                                            workmates.remove(position);
                                            adapter.notifyDataSetChanged();
                                        }else{
                                            ToastUtil.toastCenter(getActivity(),responseBean.errmsg);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                                    if(getActivity() == null || getActivity().isFinishing()){
                                        return;
                                    }
                                    // Every transport failure gets the same generic network toast.
                                    ToastUtil.toastCenter(getContext(),"当前网络不可用或连接不到服务器");
                                }
                            });
                        }
                    }).show();
                }
            }
        });
    }

    public void showNodata(){
        // Hides the loading row and the colleague section so that only the empty-state panel is
        // visible.
        ll_refresh.setVisibility(View.GONE);
        ll_org_colleagues.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_list_detail;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        params.put("authId",auth_id);
        params.put("orgid",org_id);
        // pageNo is sent empty on every request because this screen does not page.
        params.put("pageNo","");
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListWorkmateByOrgid";
    }

    @Override
    protected boolean shouldCache() {
        // Returning false tells the base list fragment not to cache this response.
        return false;
    }

    @Override
    protected void onDataReceived(String data) {
        // The loading row is hidden on every response, including a failed one.
        ll_refresh.setVisibility(View.GONE);
        MarkerListBean bean = new Gson().fromJson(data, MarkerListBean.class);
        if(bean.isSucceed()){
            // pageNo comes from the base class, and on the first page the old rows are dropped.
            // For example, a refresh that returns 3 colleagues clears workmates and then adds
            // those 3, so the adapter shows exactly 3.
            if(pageNo==1){
                workmates.clear();
                // An empty first page shows the no-data panel and hides refreshLayout, so
                // pull-to-refresh is no longer visible on this screen.
                if(bean.list.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
            workmates.addAll(bean.list);
            // Passing the same list each time keeps the adapter and workmates in step, which the
            // delete path depends on.
            adapter.setListData(workmates);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onNoMoreData() {

    }

    /**
     * Returns a new adapter on each call, and createAdapter hands it to the base class.
     */
    protected InviteColleagueListDetailAdapter createDetailAdapter(){return new InviteColleagueListDetailAdapter();}
}
