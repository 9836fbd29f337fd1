/*
 * Organisation version of the interaction-message screen: the same two pages, plus a
 * SelectedOrgTopBar title that opens an organisation filter dialog. initViews3 creates the
 * presenter, whose constructor calls setPresenter, so mPresenter is set before initData calls
 * getOrgList. The list returns in setOrgListData, which puts a "全部机构" entry at index 0, sets the
 * title, hides rlRefresh and may move to page 1. Picking an organisation refreshes both fragments
 * with its rbiid and hides both badges. The first selection of page 1 refreshes MessageZanFragment
 * with the selected organisation's rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.adapter.ViewPageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.MessageCommentFragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.MessageZanFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import java.util.List;

/**
 * 关注模块，机构身份下关注界面的互动新消息
 */
public class ConcernOrgNewMessageActivity extends BaseActivity implements ConcernOrgNewMessageContract.View {

    /**
     * Cleared on the first selection of page 1 even when mOrgList is still null. In that case no
     * refresh happens then or later from this listener.
     */
    private boolean isFirstScrollPraiseFragment = true;
    @BindView(R.id.selected_org_topbar)
    SelectedOrgTopBar selectedOrgTopbar;
    @BindView(R.id.two_selected_bar)
    TwoSelectedBar twoSelectedBar;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Assigned only through setPresenter, which the presenter's constructor calls.
     */
    private ConcernOrgNewMessageContract.Presenter mPresenter;
    private OrgListFilterCountDialog mDialog;
    /**
     * Null until setOrgListData runs. Index 0 is the synthetic all-organisations entry, and its
     * rbiid is never set here.
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList; //机构列表
    /**
     * Starts at 0, the all-organisations entry. It is handed to the dialog as the current choice.
     */
    private int mOrgIndex; //选中的机构索引
    private RedHintBean.MapBean mOrgRedBean = new RedHintBean.MapBean();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_concren_comment;
    }

    @Override
    protected String getPageName() {
        return "机构身份下关注界面互动新消息";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The instance is not kept here; its constructor registers itself through setPresenter.
        new ConcernOrgNewMessagePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        selectedOrgTopbar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFilterDialog();
            }
        });
        twoSelectedBar.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewPager.setCurrentItem(0);
            }
        });
        twoSelectedBar.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewPager.setCurrentItem(1);
            }
        });
        viewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                twoSelectedBar.setSelectedTitleView(position);
                if (position == 0) {
                    twoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
                } else if (position == 1) {
                    //滑到赞Fragment，隐藏小红点
                    twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
                    if (isFirstScrollPraiseFragment) {
                        isFirstScrollPraiseFragment = false;
                        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                            // Until the list has loaded, the first visit to page 1 does no
                            // refresh.
                            if (mOrgList != null)
                                ((MessageZanFragment) getSupportFragmentManager().getFragments().get(1)).refreshList(mOrgList.get(mOrgIndex).rbiid);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    private void initData() {
        // A missing extra yields null, which showRedPoint replaces with an empty bean.
        mOrgRedBean = new Gson().fromJson(getIntent().getStringExtra("arg_redbean"), RedHintBean.MapBean.class);
        showRedPoint();
        // Asynchronous: the result comes back through setOrgListData or toastMsg.
        mPresenter.getOrgList();
    }

    private void showFilterDialog() {
        // mOrgIndex marks the current choice, and mOrgList is still null if the list has not
        // loaded yet.
        mDialog = new OrgListFilterCountDialog(this, 8, mOrgIndex, mOrgList,
                new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
                    @Override
                    public void onItemClick(final NewConcrenMarketListBeans.ListBean bean, final int position) {
                        // Closing the dialog also drops the title's activated state set when it
                        // opened.
                        mDialog.dismiss();
                        selectedOrgTopbar.getTvTitle().setActivated(false);
                        selectedOrgTopbar.getTvTitle().setText(mOrgList.get(position).rbioname);
                        // position indexes mOrgList including the prepended entry, so 0 selects
                        // all organisations.
                        mOrgIndex = position;
                        //刷新评论赞列表
                        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                            ((MessageCommentFragment) getSupportFragmentManager().getFragments().get(0)).refreshList(bean.rbiid);
                            ((MessageZanFragment) getSupportFragmentManager().getFragments().get(1)).refreshList(bean.rbiid);
                        }
                        //隐藏小红点
                        twoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
                        // Any pick hides both badges, whatever the counts were.
                        twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
                    }
                },
                new OrgListFilterCountDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        selectedOrgTopbar.getTvTitle().setActivated(false);
                    }
                });
        mDialog.show();
        // Stays activated while the dialog is open. An item click or a cancel resets it.
        selectedOrgTopbar.getTvTitle().setActivated(true);
    }

    private void showRedPoint() {
        // Unlike the normal screen, this leaves the left badge alone and schedules no page switch;
        // setOrgListData makes that choice instead.
        if (mOrgRedBean == null) {
            mOrgRedBean = new RedHintBean.MapBean();
        } else {
            if (mOrgRedBean.getAdmnewslikcnt() > 0) {
                twoSelectedBar.getTvRightRedNum().setVisibility(View.VISIBLE);
                twoSelectedBar.getTvRightRedNum().setText("+" + mOrgRedBean.getAdmnewslikcnt());
            } else {
                twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPresenter(final ConcernOrgNewMessageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before delivering any result.
        return isFinishing();
    }

    @Override
    public void toastMsg(final String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setOrgListData(final NewConcrenMarketListBeans beans) {
        // The entry added below goes into the list object taken from beans.
        mOrgList = beans.list;

        //列表首项为"全部机构"
        NewConcrenMarketListBeans.ListBean bean = new NewConcrenMarketListBeans.ListBean();
        bean.rbioname = "全部机构";
        // Example: 3 organisations returned gives size 4 and the title "全部3家机构". 1 returned gives
        // size 2, so the title shows that organisation's name, loses its drawables and stops being
        // clickable, and the filter dialog cannot open.
        mOrgList.add(0, bean);

        if (mOrgList.size() == 2) {
            selectedOrgTopbar.getTvTitle().setCompoundDrawables(null, null, null, null);
            selectedOrgTopbar.getTvTitle().setClickable(false);
            selectedOrgTopbar.getTvTitle().setText(mOrgList.get(1).rbioname);
        } else {
            selectedOrgTopbar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
        }

        rlRefresh.setVisibility(View.GONE);
        // Same rule as the normal screen but using the Admnews counts. It runs once the list has
        // loaded rather than on a timer.
        if (mOrgRedBean.getAdmnewscomcnt() <= 0 && mOrgRedBean.getAdmnewslikcnt() > 0) {
            viewPager.setCurrentItem(1);
        }
    }
}
