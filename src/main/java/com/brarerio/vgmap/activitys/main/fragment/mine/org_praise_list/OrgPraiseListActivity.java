/*
 * Shows the list of praise entries for orgs, hosting the list fragment in frame_layout under a top
 * bar whose title doubles as an org filter. initView reuses or adds the fragment, observes the
 * repository's org-list LiveData and then asks the repository for the list. Each update stores the
 * list in mOrgList, retitles the bar and hides rlRefresh. Tapping the title opens a dialog over
 * mOrgList, and picking an entry records mOrgIndex, retitles the bar and reloads the fragment for
 * that org. The title's activated state is set while the dialog is open.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.fragment.OrgListPariseFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import java.util.List;

public class OrgPraiseListActivity extends BaseActivity {

    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * A new dialog is built on each showDialog call; it is kept here so the item callback can
     * dismiss it.
     */
    private OrgListFilterCountDialog mDialog;

    /**
     * Null until the first LiveData update arrives; replaced on every later update.
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;
    /**
     * Position of the last chosen entry, 0 until a pick is made, and handed to the dialog as its
     * current selection.
     */
    private int mOrgIndex;

    /**
     * Either restored from the fragment manager or newly added in initView; item picks call
     * refreshData on it.
     */
    private OrgListPariseFragment orgListPariseFragment;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_praise_list;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
    }

    private void initView() {

        // The fragment is added only when frame_layout holds none, so a recreated activity keeps
        // the restored one.
        orgListPariseFragment = (OrgListPariseFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (orgListPariseFragment == null) {
            orgListPariseFragment = new OrgListPariseFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout,orgListPariseFragment);
            fragmentTransaction.commit();
        }

        // Observed with this activity as owner, so updates are delivered only while it is active.
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@Nullable NewConcrenMarketListBeans newConcrenMarketListBeans) {
                mOrgList = newConcrenMarketListBeans.list;

                // The first entry stands for all orgs, so two entries mean a single org
                if (mOrgList.size() == 2){
                    // With one real org there is nothing to choose, so the arrow drawable and
                    // click handling are dropped. For example, [all, A] shows A as the title.
                    topOrgBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                    topOrgBar.getTvTitle().setClickable(false);
                    topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                } else {
                    // The first entry is left out of the count: 5 entries give the number 4 in the
                    // label.
                    topOrgBar.getTvTitle().setText("全部"+(mOrgList.size()-1)+"家机构");
                }

                // The refresh area is hidden once any org list has been received.
                rlRefresh.setVisibility(View.GONE);
            }
        });

        // Sent after the observer is registered, and its result reaches the activity through that
        // LiveData.
        OrgListFilterCountRepository.getInstance().requestOrgList();

        topOrgBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }


    private void showDialog() {
        // The dialog gets the current list and mOrgIndex, plus one callback for picks and one for
        // cancel.
        mDialog = new OrgListFilterCountDialog(this, 7, mOrgIndex, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean itemData, int position) {
                mDialog.dismiss();
                // Undoes the activated state set when the dialog opened.
                topOrgBar.getTvTitle().setActivated(false);
                // Kept so that the next dialog opens with this entry selected.
                mOrgIndex = position;

                // Position 0 is the all-orgs entry and gets the same count label as onChanged.
                if (position == 0) {
                    topOrgBar.getTvTitle().setText("全部"+String.valueOf(mOrgList.size() - 1)+"家机构");
                } else {
                    topOrgBar.getTvTitle().setText(itemData.rbioname);
                }

                // An id of 0 requests the list for all orgs
                if (mOrgList.get(position).rbiid == 0) {
                    orgListPariseFragment.refreshData("");
                } else{
                    orgListPariseFragment.refreshData(String.valueOf(mOrgList.get(position).rbiid));
                }
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                topOrgBar.getTvTitle().setActivated(false);

            }
        });
        mDialog.show();

        // Marks the title while the dialog is up; both the pick and cancel callbacks clear it.
        topOrgBar.getTvTitle().setActivated(true);
    }
}
