/*
 * Hosts an OrgCallListFragment under a top bar whose title opens an organization picker. On start
 * the activity disables the title and adds the fragment to frame_layout unless one was restored.
 * It then observes the shared OrgListFilterCountRepository live data and only after that asks the
 * repository for the organization list. Each delivery stores the list in mOrgList, sets the title
 * text and re-enables the title. Picking an entry in the dialog records its index and tells the
 * fragment to reload for that organization. Index 0 of the list is the all-organizations entry,
 * and delPlay adjusts counts inside that same list.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.OrgCallListFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import java.util.List;

/**
 * Implementing removeEventCallBack lets the fragment call delPlay on this activity.
 */
public class OrgCallListActivity extends BaseActivity implements OrgCallListFragment.removeEventCallBack {

    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.view_top)
    View viewTop;
    private OrgCallListFragment orgCallFragment;
    /**
     * Position in mOrgList of the chosen entry; 0, the default, is the all-organizations entry.
     */
    private int mOrgIndex;
    /**
     * Id handed to refreshOrgData: empty for the all-organizations entry, otherwise the chosen
     * entry's orgid.
     */
    private String orgid;
    /**
     * Reassigned on every showFilterDialog call; the item listener dismisses the dialog through
     * this field.
     */
    private OrgListFilterCountDialog mDialog;
    /**
     * Null until the first repository delivery, and replaced by each later delivery.
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_call_list;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // A disabled view does not fire its click listener, so the picker cannot open before the
        // first delivery sets mOrgList, which showFilterDialog passes to the dialog.
        topOrgBar.getTvTitle().setEnabled(false);

        // A recreated activity keeps the fragment restored in frame_layout.
        orgCallFragment = (OrgCallListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (orgCallFragment == null) {
            orgCallFragment = new OrgCallListFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout, orgCallFragment);
            fragmentTransaction.commit();
        }

        topOrgBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
    }

    private void initData() {

        //机构list接口，第一次请求
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@NonNull NewConcrenMarketListBeans listBeans) {
                mOrgList = listBeans.list;
                // Two entries means the all-organizations entry plus one organization. The title
                // shows that organization's name, loses its drawables and stops taking clicks.
                // setClickable(false) comes after setOnClickListener, which would otherwise mark
                // the view clickable again.
                if (mOrgList.size() == 2) {
                    topOrgBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                    topOrgBar.getTvTitle().setClickable(false);
                    topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                } else {
                    // With more entries the title follows the current mOrgIndex, so a repeated
                    // delivery keeps the picked organization. For example, five entries at index 0
                    // read 全部4家机构.
                    if (mOrgIndex == 0) {
                        topOrgBar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
                    } else {
                        topOrgBar.getTvTitle().setText(mOrgList.get(mOrgIndex).rbioname);
                    }

                }

                topOrgBar.getTvTitle().setEnabled(true);

                //数据请求之后,隐藏刷新页面
                rlRefresh.setVisibility(View.GONE);
            }
        });

        OrgListFilterCountRepository.getInstance().requestOrgList();
    }

    /**
     * 弹出机构列表
     */
    private void showFilterDialog() {

        // A new dialog is built on each open from the current mOrgIndex and mOrgList. mDialog is
        // assigned before show, so the item listener can dismiss it through the field.
        mDialog = new OrgListFilterCountDialog(OrgCallListActivity.this, 5, mOrgIndex, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean rBean, int position) {

                mDialog.dismiss();
                // Activated marks the title while the dialog is open; it is cleared here on a pick
                // and in onCancel below.
                topOrgBar.getTvTitle().setActivated(false);
                mOrgIndex = position;

                //第一个位置是全部机构
                if (mOrgIndex == 0) {
                    orgid = "";
                    topOrgBar.getTvTitle().setText("全部" + String.valueOf(mOrgList.size() - 1) + "家机构");
                } else {
                    orgid = mOrgList.get(mOrgIndex).orgid;
                    topOrgBar.getTvTitle().setText(rBean.rbioname);
                }

                //请求数据
                orgCallFragment.setOrgListBean(rBean, position, mOrgList.size());
                orgCallFragment.refreshOrgData(orgid);
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                //取消了dialog的弹出
                topOrgBar.getTvTitle().setActivated(false);
            }
        });

        mDialog.show();
        topOrgBar.getTvTitle().setActivated(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so it can handle replies to activities it launched
        // from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance held for this activity, after the base teardown has
        // run.
        UMShareAPI.get(this).release();
    }

    /**
     * Lowers callnum by one on entry 0, the all-organizations total, and on the first entry whose
     * rbiid equals orgId parsed as an integer, so the total and that organization's count drop
     * together. For example, a total of 10 and a matching count of 3 become 9 and 2.
     * Integer.valueOf throws NumberFormatException for a non-numeric orgId. Only the list changes;
     * the title is not redrawn here.
     */
    @Override
    public void delPlay(String orgId) {
        //播放量自减
        int num = mOrgList.get(0).callnum;
        num--;
        mOrgList.get(0).callnum = num;

        int j = 0;
        for (int i = 0; i < mOrgList.size(); i++) {
            if (mOrgList.get(i).rbiid == Integer.valueOf(orgId)) {
                j = i;
                break;
            }
        }

        int num2 = mOrgList.get(j).callnum;
        num2--;
        mOrgList.get(j).callnum = num2;
    }
}
