/*
 * Hosts the interest-forum and area-forum pages in a two-page ViewPager controlled by a
 * SwitchTopBar. Page and tab stay in step in both directions: swiping calls setSelectedTitleView,
 * and tapping the left or right tab sets the pager item. ARG_IS_AREA chooses the starting page,
 * and the start overloads decide whether the caller gets a result back.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.AreaForumsFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.InterestForumsFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.SwitchTopBar;

/**
 * 全部论坛：兴趣论坛（按分类）和地区论坛（按省市区，带浏览记录）两页。
 * arg_from 为7时选中的论坛以结果返回（兴趣论坛 resultCode 10，地区论坛 resultCode 11），
 * 否则进入论坛详情。
 */
public class AllForumsActivity extends BaseActivity {

    public static final String ARG_IS_AREA = "arg_is_area";
    public static final String ARG_FROM = "arg_from";
    public static final String ARG_RELETE_CODE = "arg_relete_code";
    /**
     * 选择论坛的请求码，调用方在 onActivityResult 中按它接收结果
     */
    public static final int REQ_SELECT_FORUMS = 5;

    @BindView(R.id.top_bar)
    SwitchTopBar topBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Starts with no extras, so the interest page opens first.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AllForumsActivity.class));
    }

    /**
     * Passes a null releteCode, so no current forum is sent along.
     */
    public static void start(Context context, boolean isArea, int from) {
        start(context, isArea, from, null);
    }

    /**
     * @param isArea     是否先显示地区论坛
     * @param from       7：以结果返回选中的论坛；其它：进入论坛详情
     * @param releteCode 当前选中的论坛id或区域码，用于回显
     */
    public static void start(Context context, boolean isArea, int from, String releteCode) {
        Intent intent = new Intent(context, AllForumsActivity.class);
        intent.putExtra(ARG_IS_AREA, isArea);
        intent.putExtra(ARG_FROM, from);
        intent.putExtra(ARG_RELETE_CODE, releteCode);
        // Only an Activity can receive a result. From any other Context the screen starts normally
        // and no REQ_SELECT_FORUMS result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQ_SELECT_FORUMS);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_forums;
    }

    @Override
    protected String getPageName() {
        return "全部论坛";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // This screen does not use the publish button or the right image of the shared top bar, so
        // both are hidden.
        topBar.getTvPublish().setVisibility(View.GONE);
        topBar.getImgRight().setVisibility(View.GONE);

        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position yet, so each newInstance normally runs once per page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is interest and 1 is area. These indices match the left and right
                // tabs and the isArea mapping below.
                return position == 0 ? InterestForumsFragment.newInstance() : AreaForumsFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                topBar.setSelectedTitleView(position);
            }
        });
        topBar.setLeftTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        topBar.setRightTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        // For example, start(ctx, true, 7) sets isArea to true and opens page 1 (area). The title
        // is also set directly, because setting item 0 on a fresh pager does not fire
        // onPageSelected.
        boolean isArea = getIntent().getBooleanExtra(ARG_IS_AREA, false);
        viewPager.setCurrentItem(isArea ? 1 : 0);
        topBar.setSelectedTitleView(isArea ? 1 : 0);
    }
}
