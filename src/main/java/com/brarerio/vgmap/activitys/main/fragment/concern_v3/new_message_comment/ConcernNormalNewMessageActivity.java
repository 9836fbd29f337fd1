/*
 * Shows new interaction messages on two ViewPager pages, switched by tapping the left or right
 * half of a TwoSelectedBar or by swiping. initData2 runs initView before initData, so the adapter
 * and page listener exist before the red-hint counts are read. Those counts arrive as JSON in the
 * "arg_redbean" intent extra and set the right badge. Selecting a page hides its badge. The first
 * selection of page 1 also asks MessageZanFragment to refresh. When getTranewscomcnt() is at most
 * zero and getTranewslikcnt() is positive, the pager moves to page 1 after 200 ms.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.adapter.ViewPageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.MessageZanFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

/**
 * 关注模块，路人身份下关注界面的互动新消息
 */
public class ConcernNormalNewMessageActivity extends BaseActivity {

    /**
     * Cleared on the first selection of page 1, so MessageZanFragment.refreshList runs at most
     * once per activity instance.
     */
    private boolean isFirstScrollPraiseFragment = true;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.two_selected_bar)
    TwoSelectedBar twoSelectedBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Replaced in initData by the parsed extra, which can be null; showRedPoint then puts back an
     * empty bean.
     */
    private RedHintBean.MapBean mNormalRedBean = new RedHintBean.MapBean();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_concern_normal_new_message;
    }

    @Override
    protected String getPageName() {
        return "路人身份下关注界面互动新消息";
    }

    @Override
    protected void initData2(@Nullable final Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Must follow initView, because showRedPoint touches the badges and schedules
        // setCurrentItem(1), which should reach the page listener added there.
        initView();
        initData();
    }

    private void initView() {
        // No list is loaded in this activity, so rlRefresh is hidden at once.
        rlRefresh.setVisibility(View.GONE);
        twoSelectedBar.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewpager.setCurrentItem(0);
            }
        });
        twoSelectedBar.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewpager.setCurrentItem(1);
            }
        });
        // onPageSelected later reads fragments from this same support FragmentManager by index and
        // casts index 1 to MessageZanFragment.
        viewpager.setAdapter(new ViewPageAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Position 0 highlights the left title and position 1 the right one.
                twoSelectedBar.setSelectedTitleView(position);
                if (position == 0) {
                    twoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
                } else if (position == 1) {
                    //滑到赞Fragment，隐藏小红点
                    twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
                    // Later selections of page 1 only hide the badge and do not refresh again.
                    if (isFirstScrollPraiseFragment) {
                        isFirstScrollPraiseFragment = false;
                        // Guards against a null or empty fragment list. The refresh passes 0,
                        // where the organisation screen passes the chosen organisation's rbiid.
                        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                            ((MessageZanFragment) getSupportFragmentManager().getFragments().get(1)).refreshList(0);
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
        // getStringExtra gives null when the extra is absent, and Gson then returns null, which
        // showRedPoint handles.
        mNormalRedBean = new Gson().fromJson(getIntent().getStringExtra("arg_redbean"), RedHintBean.MapBean.class);
        showRedPoint();
    }

    private void showRedPoint() {
        // With no counts, both badges keep their layout state and no page switch is scheduled.
        if (mNormalRedBean == null) {
            mNormalRedBean = new RedHintBean.MapBean();
        } else {
            // Example: getTranewslikcnt() = 3 shows "+3" on the right badge, and 0 hides it. The
            // left badge is hidden whatever the counts are.
            twoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
            if (mNormalRedBean.getTranewslikcnt() > 0) {
                twoSelectedBar.getTvRightRedNum().setVisibility(View.VISIBLE);
                twoSelectedBar.getTvRightRedNum().setText("+" + mNormalRedBean.getTranewslikcnt());
            } else {
                twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
            }
            //只有赞的新消息时，延迟切到赞页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: comcnt 0 and likcnt 2 switch to page 1. That fires onPageSelected,
                    // which hides the right badge and triggers the one-time refresh.
                    if (mNormalRedBean.getTranewscomcnt() <= 0 && mNormalRedBean.getTranewslikcnt() > 0) {
                        viewpager.setCurrentItem(1);
                    }
                }
            }, 200);
        }
    }
}
