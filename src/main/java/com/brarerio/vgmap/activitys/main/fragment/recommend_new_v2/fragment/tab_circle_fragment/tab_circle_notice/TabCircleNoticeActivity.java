/*
 * Shows two pages of notices in a ViewPager, switched either by swiping or by tapping the left or
 * right half of a TwoSelectedBar. A caller launches it through start, which serialises a
 * HomeAttentionRedDotBean to JSON in the intent. initView parses that JSON back and wires up the
 * pager and the taps; initData then fills in the totals and "+n" badges and picks the opening
 * page. Every page change goes through changeTabStyle, which keeps the bar selection, pager
 * position and badges in step. Finishing always hands RESULT_OK back to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.adapter.TabCircleNoticeViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class TabCircleNoticeActivity extends BaseActivity {

    public static String ARGS_TOTAL_NOTICE = "args_total_notice";
    @BindView(R.id.top)
    TopBar top;
    @BindView(R.id.twoSelect)
    TwoSelectedBar twoSelect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    //是否显示的是评论和@消息列表页面
    private boolean mIsShowComment = true;

    /**
     * Null when the extra is absent, because Gson returns null for null input; initData then skips
     * the counts and opens the first page.
     */
    private HomeAttentionRedDotBean mNoticebean;

    /**
     * Uses startActivityForResult so that the fragment's onActivityResult receives requestCode
     * when this screen finishes.
     */
    public static void start(Fragment fragment, HomeAttentionRedDotBean notice, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TabCircleNoticeActivity.class);
        intent.putExtra(ARGS_TOTAL_NOTICE, new Gson().toJson(notice));
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tab_circle_notice;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView must run first: it parses mNoticebean and attaches the adapter that initData's
        // call to changeTabStyle relies on.
        initView();
        initData();
    }

    private void initView() {
        String jsonObject = getIntent().getStringExtra(ARGS_TOTAL_NOTICE);
        mNoticebean = new Gson().fromJson(jsonObject, HomeAttentionRedDotBean.class);

        viewpager.setAdapter(new TabCircleNoticeViewPagerAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        twoSelect.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap moves the pager, which can also fire onPageSelected and run changeTabStyle
                // a second time for the same position.
                changeTabStyle(0);
            }
        });

        twoSelect.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTabStyle(1);
            }
        });
    }

    private void initData() {
        if (mNoticebean != null) {
            twoSelect.getTvLeftCount().setText(String.valueOf(mNoticebean.totallunnum));
            if (mNoticebean.lunnum > 0) {
                twoSelect.getTvLeftRedNum().setVisibility(View.VISIBLE);
                twoSelect.getTvLeftRedNum().setText("+" + mNoticebean.lunnum);
            } else {
                twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
            }

            twoSelect.getTvRightCount().setText(String.valueOf(mNoticebean.totalzannum));
            if (mNoticebean.zannum > 0) {
                twoSelect.getTvRightRedNum().setVisibility(View.VISIBLE);
                twoSelect.getTvRightRedNum().setText("+" + mNoticebean.zannum);
            } else {
                twoSelect.getTvRightRedNum().setVisibility(View.GONE);
            }

        }

        // Opens the second page only when zannum is positive and lunnum is zero. For example,
        // lunnum 0 with zannum 3 opens page 1. With lunnum 2 and zannum 5, page 0 opens, the left
        // badge is hidden, and "+5" stays on the right badge.
        if (mNoticebean == null){
            mIsShowComment = true;
        }else if (mNoticebean.zannum > 0 && mNoticebean.lunnum == 0){
            mIsShowComment = false;
        }else {
            mIsShowComment = true;
        }

        if (mIsShowComment) {
            twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
        } else {
            twoSelect.getTvRightRedNum().setVisibility(View.GONE);
        }
        int position = mIsShowComment ? 0 : 1;
        changeTabStyle(position);
    }

    private void changeTabStyle(int position) {
        twoSelect.setSelectedTitleView(position);
        viewpager.setCurrentItem(position);
        //改变标签右上角的红点显示
        if (position == 0) {
            twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
        } else {
            twoSelect.getTvRightRedNum().setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // Set on every finish() call, so the caller receives RESULT_OK whatever happened on this
        // screen.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 隐藏红点
     * @param hideComment 是否隐藏左边的红点
     * @param hideLike 是否隐藏右边的红点
     */
    public void hintRedNumCommmentAndLike(boolean hideComment, boolean hideLike) {
        // Only hides badges and never shows one again, so passing false for a flag leaves that
        // badge as it is.
        if (hideComment) {
            twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
        }
        if (hideLike) {
            twoSelect.getTvRightRedNum().setVisibility(View.GONE);
        }
    }
}
