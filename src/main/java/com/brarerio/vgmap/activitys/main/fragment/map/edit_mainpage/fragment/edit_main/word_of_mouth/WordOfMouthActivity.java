/*
 * Shows two list pages in a ViewPager: GoBailFragment at index 0 and HitCallFragment at index 1. A
 * TwoSelectedBar header switches between them, and its left and right count labels show the totals
 * each fragment reports. The fragments call back through their listener interfaces when they load
 * a total or remove an item. The activity then rewrites or decrements the matching label and sets
 * canRefresh. On back, both label values and canRefresh go back to the caller as result extras.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.GoBailFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.HitCallFragment;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both fragment callback interfaces because each fragment casts its host context to
 * these listeners in onAttach.
 */
public class WordOfMouthActivity extends BaseActivity implements GoBailFragment.removeIndexReceiveCount, HitCallFragment.removeEventCallBack {
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.twoSelect)
    TwoSelectedBar twoSelect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Becomes true after any item removal and is returned as the "can_refresh" result extra.
     */
    private boolean canRefresh =false;
    private GoBailFragment goBailFragment;
    private HitCallFragment hitCallFragment;
    /**
     * The list order fixes the page indexes: 0 is GoBailFragment and 1 is HitCallFragment. The tab
     * clicks and callbacks depend on this order.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Index of the page to open first, read from the intent.
     */
    private int mintentPosition =0;

    @Override
    protected int getLayoutResId() {
        return  R.layout.activity_word_of_mouth;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Views and the adapter must exist before initData, because initData selects a page.
        initView();
        initData();
    }

    private void initView() {
        // The "info_counts" extra picks the starting page, so passing 1 opens the HitCall page and
        // leaving it out opens page 0.
        mintentPosition = getIntent().getIntExtra("info_counts",0);

        goBailFragment = new GoBailFragment();
        hitCallFragment = new HitCallFragment();
        fragmentList.add(goBailFragment);
        fragmentList.add(hitCallFragment);
        viewpager.setOffscreenPageLimit(2);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setOffscreenPageLimit(2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                twoSelect.setSelectedTitleView(position);
                // Selecting any page, by swipe or by tab click, keeps the header highlight in step
                // and hides the left red badge.
                twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置两者滚动联动
        twoSelect.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
            }
        });
        twoSelect.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });

    }

    private void initData() {
        // This runs after the adapter is set, so the requested page can be selected.
        viewpager.setCurrentItem(mintentPosition);
    }

    @Override
    public void delPlay(String frag) {
        canRefresh = true;
        int aa = Integer.valueOf(twoSelect.getTvRightCount().getText().toString()) - 1;
        if (aa >= 0) {
            twoSelect.getTvRightCount().setText("" + aa);
            if (aa == 0) {
                hitCallFragment.setSmartGone();
            }
        } else {
            twoSelect.getTvRightCount().setText("");
        }
    }

    @Override
    public void getCallBlueTex(int count) {
        twoSelect.getTvRightCount().setText(String.valueOf(count));
    }

    @Override
    public void dropOneCount(String msg) {
        canRefresh = true;
        int cc = Integer.valueOf(twoSelect.getTvLeftCount().getText().toString()) - 1;
        twoSelect.getTvLeftCount().setText(cc + "");
        if (cc == 0) {
            goBailFragment.setSmartGone();
        }
    }

    @Override
    public void getBailBlueTex(int count) {
        twoSelect.getTvLeftCount().setText(String.valueOf(count));
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent();
        if(!TextUtils.isEmpty(twoSelect.getTvLeftCount().getText().toString()))
            it.putExtra("info_counts",Integer.valueOf(twoSelect.getTvLeftCount().getText().toString()));
        if(!TextUtils.isEmpty(twoSelect.getTvRightCount().getText().toString()))
            it.putExtra("info_calls",Integer.valueOf(twoSelect.getTvRightCount().getText().toString()));
        it.putExtra("can_refresh",canRefresh);
        setResult(Activity.RESULT_OK,it);
        finish();
    }
}
