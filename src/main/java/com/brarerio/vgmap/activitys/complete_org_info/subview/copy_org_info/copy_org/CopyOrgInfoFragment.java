/*
 * Shows records whose data can be imported into the record this screen was opened for, lets the
 * user pick exactly one, and after confirmation asks the presenter to copy it over. The target
 * record arrives as JSON in the "json_bean" argument. The list request uses the URL and parameters
 * supplied here, and its response is handled in onDataReceived. A successful import returns
 * through setShareEnable, which posts an edit event and closes the activity with RESULT_OK and a
 * "shared" flag.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.copy_org;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.CompleteOrgInfoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.adapter.CopyOrgInfoAdapter;
import com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.adapter.CopyOrgInfoViewHolder;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CopyOrgInfoFragment extends BaseListFragment implements CopyOrgInfoViewHolder.CopyOrgCallback, CopyOrgInfoContract.View {

    /**
     * Index into listBeans of the chosen row, or -1 when nothing is chosen; -1 blocks the confirm
     * dialog.
     */
    private int mSelectPosition=-1;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_org_sum)
    TextView tvOrgSum;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_copy_org_sure)
    TextView tvCopyOrgSure;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds the rows of the last response that had a list; the adapter is given this same list
     * object.
     */
    private ArrayList<MarkerListBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Record being overwritten, parsed from the arguments; its rbiid filters the list request, and
     * its rbiid and orgid name the import target.
     */
    private MarkerListBean.ListBean bean;
    private CopyOrgInfoContract.Presenter mPresenter;
    /**
     * Returned to the caller as the "shared" extra; it is set from the server's show-hint flag
     * just before the activity finishes.
     */
    private boolean isShare = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_org_info;
    }

    /**
     * Reused for every request; put replaces the same two keys on each call instead of adding new
     * entries.
     */
    private HashMap<String,String> map=new HashMap<>();
    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createOrgAdapter();
    }
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Gson gson=new Gson();
            // Parsed before the presenter and base setup run, because getRequestParams reads
            // bean.rbiid.
            bean= gson.fromJson(arguments.getString("json_bean"), MarkerListBean.ListBean.class);
        // The presenter's constructor calls setPresenter, which fills mPresenter; that field is
        // the only reference kept to the instance.
        new CopyOrgInfoPresenter(this);
        super.initData3(savedInstanceState);
        // Refresh and load-more are turned off, so the list is fetched once and shown whole;
        // rlRefresh stays visible until onDataReceived hides it.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(false);
        rlRefresh.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.tv_copy_org_sure)
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_copy_org_sure:
                showCopyOrgDialog();
                break;
            default:
                break;
        }
    }
    @Override
    protected Map<String, String> getRequestParams() {
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("rbiid",bean.rbiid+"");
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListImportOrg";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }
    @Override
    protected void onNoMoreData() {}

    protected CopyOrgInfoAdapter createOrgAdapter() {
        return new CopyOrgInfoAdapter(this);
    }

    @Override
    protected void onDataReceived(String result) {
        rlRefresh.setVisibility(View.GONE);
        Gson gson = new Gson();
        MarkerListBean markerListBean = gson.fromJson(result, MarkerListBean.class);

        // When the result is null or has no list, the no-data layout is shown without touching
        // listBeans or the adapter, so earlier rows stay in memory.
        if (markerListBean != null && markerListBean.list != null) {
            listBeans.clear();
            listBeans.addAll(markerListBean.list);
            // An empty list also shows the no-data layout, but unlike the null case the adapter
            // still receives the now-empty list.
            if (listBeans.size()==0){
                recyclerView.setVisibility(View.GONE);
                srl.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.VISIBLE);
                srl.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                tvOrgSum.setText("已编辑完善的机构:"+markerListBean.list.size());

            }
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        }else {
            recyclerView.setVisibility(View.GONE);
            srl.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }
    public void showCopyOrgDialog() {
        // -1 means no row is selected, either because none was ever chosen or because
        // rmCheckSomeOne cleared it; the user gets a toast and no request is sent.
        if (mSelectPosition == -1) {
            ToastUtil.toastCenter(getContext(), "请选择机构");
            return;
        }
        // The import is started only from this listener's onClick.
        IOSStyleDialog dialog = new IOSStyleDialog(getContext(), "提示", "您确认导入并覆盖吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Copies from the selected row onto the record this screen was opened for;
                // mSelectPosition must still index listBeans.
                mPresenter.importOrgByRbiid(listBeans.get(mSelectPosition).rbiid+"",bean.rbiid+"",bean.orgid);
            }
        });
        dialog.show();
    }
    @Override
    public void checkSomeOne(int position) {
        // Keeps a single selection: every row's isCheck is cleared before the chosen row is set,
        // so picking row 2 after row 0 leaves only row 2 checked. The adapter is not notified
        // here; only the confirm button changes colour.
        mSelectPosition = position;
        for (MarkerListBean.ListBean bean : listBeans) {
            bean.isCheck = false;
        }
        listBeans.get(position).isCheck = true;
        tvCopyOrgSure.setBackgroundResource(R.color.color_001);
    }

    @Override
    public void rmCheckSomeOne() {
        // Returns to no selection; the button goes back to its other colour, and showCopyOrgDialog
        // will refuse to open.
        mSelectPosition=-1;
        tvCopyOrgSure.setBackgroundResource(R.color.ensure_color);
    }

    @Override
    public void setPresenter(CopyOrgInfoContract.Presenter presenter) {

        this.mPresenter=presenter;
    }

    public void importSuccess() {
        // Posts the target's rbiid on the bus before the activity closes.
        RxBus.getInstance().post(new OrgEditEvent(String.valueOf(bean.rbiid)));

        Intent intent = new Intent(getActivity(), CompleteOrgInfoActivity.class);
        intent.putExtra("shared", isShare);
            // The caller receives RESULT_OK together with the shared flag once finish runs.
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
    }

    @Override
    public void showErros(String errmsg) {
        ToastUtil.toastCenter(getContext(),errmsg);
    }

    @Override
    public boolean isFinish() {
        // True when the fragment is detached or its activity is closing; the presenter checks this
        // before touching the view in its network callbacks.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setShareEnable(Boolean showHint) {
        // The flag is stored before importSuccess copies it into the result intent; in this code
        // this call is the only caller of importSuccess.
        isShare = showHint;
        importSuccess();
    }
}
