/*
 * Shows the invitation management screen for the user's organizations. It has a top bar whose
 * title opens an organization picker, a fragment in frame_layout that holds the list, and an
 * invite button shown only to super managers. initData2 runs initView before initData, so the
 * title starts disabled and the fragment exists before the organization list arrives. The
 * repository's LiveData fills mOrgList, where entry 0 stands for all organizations. Picking an
 * entry in the dialog updates the title, records its orgid for the invite screen and asks the
 * fragment to reload, while the fragment reports removals through inviteRemove, which adjusts the
 * cached counts.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.invite_colleague.InviteColleagueActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.fragment.OrgInviteFragment;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import java.util.List;

/**
 * Implements the fragment's removal listener so the counts in mOrgList follow the invitations
 * removed from the list shown.
 */
public class OrgInviteCollageActivity extends BaseActivity implements OrgInviteFragment.delRemoveListener{
    @BindView(R.id.tv_invite_woker)
    TextView tvInviteWoker;
    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.pb) ProgressBar pb;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.rel_invite) RelativeLayout relInvite;
    /**
     * Index into mOrgList of the last picked entry, passed to each new dialog as the preselected
     * row; 0 is the all-organizations row.
     */
    private int mIndexPosition;
    private OrgListFilterCountDialog mDialog;
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;
    @BindView(R.id.rl_refresh) LinearLayout rlRefresh;
    /**
     * orgid of the last entry picked in the dialog, sent as the orgId extra when the invite screen
     * starts; it keeps its initial value until the first pick.
     */
    private String org_id="";
    private OrgInviteFragment orgInviteFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_invite_collage;
    }

    @Override
    protected void initData2(@Nullable Bundle bundle) {
        super.initData2(bundle);
        initView();
        initData();
    }

    private void initData() {
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@Nullable NewConcrenMarketListBeans listBeans) {
                // A null value leaves the title disabled and the refresh view unchanged.
                if (listBeans != null) {
                    mOrgList = listBeans.list;
                    // Two entries mean the all-organizations row plus one organization, so the
                    // picker has nothing to offer: the drawable is removed, clicks are turned off
                    // and that organization's name is shown.
                    if (mOrgList.size() == 2) {
                        topOrgBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                        topOrgBar.getTvTitle().setClickable(false);
                        topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                    } else {
                        // Entry 0 is the all-organizations row, so the count leaves it out; a list
                        // of 4 entries reads as 全部3家机构.
                        topOrgBar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
                    }
                    topOrgBar.getTvTitle().setEnabled(true);
                    rlRefresh.setVisibility(View.GONE);
                }

            }
        });
        // The observer is registered first, so the response to this request arrives through
        // onChanged above.
        OrgListFilterCountRepository.getInstance().requestOrgList();
        // The invite button is shown only when a user is loaded and that user is a super manager.
        if (UserRepository.getInstance().getUser()!=null&&UserRepository.getInstance().getUser().isSuperManager()){
            relInvite.setVisibility(View.VISIBLE);
        }else{
            relInvite.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Stays disabled until onChanged has a list, because showDialog reads mOrgList.
        topOrgBar.getTvTitle().setEnabled(false);
        // A recreated activity keeps the fragment restored in frame_layout.
        orgInviteFragment=(OrgInviteFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (orgInviteFragment==null) {
            orgInviteFragment=new OrgInviteFragment();
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout,orgInviteFragment);
            transaction.commit();
        }
        topOrgBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        topOrgBar.getTvRight().setVisibility(View.VISIBLE);
        // The right-hand action opens the permissions explanation page in WebPageActivity.
        topOrgBar.getTvRight().setText("权限说明");
        topOrgBar.getTvRight().setCompoundDrawables(null,null,null,null);
        topOrgBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebPageActivity.start(OrgInviteCollageActivity.this, "https://www.vendor.example/jsp/webh5/Jurisdiction.html", "权限说明");

            }
        });
    }


    private void showDialog() {
        // A new dialog is built on every open, so it shows the current mOrgList and preselects
        // mIndexPosition.
        mDialog = new OrgListFilterCountDialog(this, 6, mIndexPosition, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean listBean, int position) {
                mDialog.dismiss();
                topOrgBar.getTvTitle().setActivated(false);
                mIndexPosition = position;
                // Saved here so that a later tap on the invite button carries this organization.
                org_id=mOrgList.get(mIndexPosition).orgid;
                if (mIndexPosition == 0) {
                    topOrgBar.getTvTitle().setText("全部" + (String.valueOf(mOrgList.size() - 1)) + "家机构");
                } else {
                    topOrgBar.getTvTitle().setText(listBean.rbioname);
                }
                // The fragment reloads its list for the picked entry's orgid.
                orgInviteFragment.refreshData(listBean.orgid);
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                topOrgBar.getTvTitle().setActivated(false);
            }
        });

/**
 * 注：
 * 全部机构是：0
 *
 */

        mDialog.show();
    }

    @OnClick(R.id.rel_invite)
    public void onViewClicked() {
        Intent intent = new Intent(OrgInviteCollageActivity.this, InviteColleagueActivity.class);
        intent.putExtra("orgId", org_id);
        startActivity(intent);
    }

    @Override
    public void inviteRemove(String org_id) {
        if (mOrgList == null) {
            return;
        }
        // Entry 0 holds the total across all organizations, so it loses one on every removal.
        int child=mOrgList.get(0).worcnt;
        child--;
        mOrgList.get(0).worcnt=child;
        int size=mOrgList.size();
        int pos=0;
        // Finds the entry for the removed invitation's organization and lowers its worcnt as well,
        // so totals of 5 and 2 become 4 and 1.
        for (int i=0;i<size;i++){
            if (TextUtils.equals(mOrgList.get(i).orgid,org_id)){
                pos=i;
                break;
            }
        }
        child=mOrgList.get(pos).worcnt;
        child--;
        mOrgList.get(pos).worcnt=child;

    }
}
