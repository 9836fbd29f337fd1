/*
 * Lists organizations that can be imported over the current one, lets the user check exactly one,
 * and imports it. The request path and parameters come from getRequestUrl and getRequestParams,
 * and the response text arrives in onDataReceived, which fills listBeans and switches between the
 * list and the empty view. The adapter callbacks checkSomeOne and rmCheckSomeOne keep
 * mSelectPsition in step with the checked row. The confirm button asks for confirmation and then
 * hands the chosen rbiid to the presenter, whose success path ends in importSuccess, which returns
 * RESULT_OK and closes the activity.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import java.util.Map;

public class CopyOrgListMainFragment extends BaseListFragment implements CopyOrgInfoViewHolder.CopyOrgCallback, CopyOrgListMainContract.View {

    @BindView(R.id.tv_org_sum)
    TextView tvOrgSum;
    @BindView(R.id.tv_copy_org_sure)
    TextView tvCopyOrgSure;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Filled in by the presenter's constructor through setPresenter, not by an assignment in this
     * class.
     */
    private CopyOrgListMainContract.Presenter mPresenter;
    /**
     * Index into listBeans of the checked item, or -1 when nothing is checked; showCopyOrgDialog
     * refuses to import at -1.
     */
    private int mSelectPsition = -1;
    /**
     * Taken from the import response's hint flag and sent back to the caller as the "shared"
     * result extra.
     */
    private boolean isShare = false;
    /**
     * Both are read from the activity intent in getRequestParams; orgid is not part of the list
     * request and is only passed on to the import call.
     */
    private String mRbiid = "";
    private String mOrgid = "";

    /**
     * Reused across requests, so each call to getRequestParams overwrites the same authId and
     * rbiid keys.
     */
    private HashMap<String, String> map = new HashMap<>();
    private ArrayList<MarkerListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_org_list_main;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor registers itself through setPresenter, so the new object
        // need not be kept; this must run before the confirm button is used.
        new CopyOrgListMainPresenter(this);
        // Refresh and load-more are both switched off, so the list is shown once; rlRefresh stays
        // visible until onDataReceived hides it.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(false);
        rlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // getStringExtra yields null when the extra is missing, and that null then goes into the
        // request map and later into the import call.
        mRbiid = getActivity().getIntent().getStringExtra("rbiid");
        mOrgid = getActivity().getIntent().getStringExtra("orgid");
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("rbiid", mRbiid);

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
    protected void onNoMoreData() {

    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return new CopyOrgInfoAdapter(this);
    }

    @Override
    protected void onDataReceived(String data) {
        rlRefresh.setVisibility(View.GONE);
        MarkerListBean classMateOrgListBean = new Gson().fromJson(data, MarkerListBean.class);
        // A null parse result or a missing list falls to the else branch, which shows only the
        // empty view and leaves the adapter untouched.
        if (classMateOrgListBean != null && classMateOrgListBean.list != null){
            // The list is replaced, not appended to, so listBeans always mirrors the latest
            // response.
            listBeans.clear();
            listBeans.addAll(classMateOrgListBean.list);
            if (listBeans.size() == 0){
                recyclerView.setVisibility(View.GONE);
                srl.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.VISIBLE);
                srl.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // The count comes from the parsed list; with 3 items the label is followed by 3.
                tvOrgSum.setText("已编辑完善的机构:"+classMateOrgListBean.list.size());
            }
            // Runs for both empty and non-empty lists, so the adapter is handed the list even when
            // it holds no items.
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        }else {
            recyclerView.setVisibility(View.GONE);
            srl.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    public void showCopyOrgDialog() {
        // -1 means no item is checked, so the user gets a toast and no dialog opens.
        if (mSelectPsition == -1){
            ToastUtil.toastCenter(getContext(),"请选择机构");
            return;
        }
        IOSStyleDialog iosStyleDialog = new IOSStyleDialog(getContext(), "提示", "您确认导入并覆盖吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The checked item's rbiid, turned into a string by concatenation, goes in as
                // attrOrgrbiidStr, followed by the rbiid and orgid read from the intent.
                mPresenter.importOrgByRbiid(listBeans.get(mSelectPsition).rbiid + "", mRbiid, mOrgid);
            }
        });
        iosStyleDialog.show();

    }

    @OnClick(R.id.tv_copy_org_sure)
    public void onViewClicked() {
        showCopyOrgDialog();
    }


    @Override
    public void showErros(String errmsg) {
        ToastUtil.toastCenter(getContext(), errmsg);
    }

    @Override
    public boolean isFinish() {
        // The presenter checks this before every view call, so a reply that arrives after the
        // fragment is detached or the activity is closing is dropped.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setShareEnable(Boolean isShare) {
        // Stores the flag before importSuccess copies it into the result intent; the presenter
        // calls this only after a successful import.
        this.isShare = isShare;
        importSuccess();
    }

    @Override
    public void setPresenter(CopyOrgListMainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 单选：只保留当前位置为选中状态
     */
    @Override
    public void checkSomeOne(int position) {
        // With three items and position 1, items 0 and 2 are unchecked, item 1 is checked, and
        // mSelectPsition becomes 1; only the data flags change here, and no adapter refresh is
        // triggered.
        mSelectPsition = position;
        for (MarkerListBean.ListBean data : listBeans) {
            data.isCheck = false;
        }
        listBeans.get(position).isCheck = true;
        // The new colour marks that a choice exists; rmCheckSomeOne switches it back.
        tvCopyOrgSure.setBackgroundResource(R.color.color_001);
    }

    public void importSuccess() {
        // Posts an OrgEditEvent carrying mRbiid on RxBus before the screen closes; String.valueOf
        // turns a null mRbiid into the text "null".
        RxBus.getInstance().post(new OrgEditEvent(String.valueOf(mRbiid)));
        Intent intent = new Intent(getActivity(), CompleteOrgInfoActivity.class);
        intent.putExtra("shared", isShare);
        // The caller receives RESULT_OK with the "shared" extra taken from isShare; the presenter
        // has just checked isFinish, so the activity is attached here.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void rmCheckSomeOne() {
        // Clears the choice so that showCopyOrgDialog blocks the import until another item is
        // checked.
        mSelectPsition = -1;
        tvCopyOrgSure.setBackgroundResource(R.color.ensure_color);
    }



}
