/*
 * Hosts a two-page ViewPager and keeps a two-tab top bar in step with it. The pager opens on page
 * 0 unless the launching intent carries ARG_FROM_HINT as true, in which case it opens on page 1.
 * Page changes from a swipe or from a click routed through switchFragment reach the pager's
 * listener, which records currentPage and recolors the tabs through setTopBarActivited. The pay
 * button starts PosterPayActivity with ARG_GOTOOTHERS set to true, and the back control finishes
 * the activity.
 */
package com.brarerio.vgmap.activitys.poster_startpic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.posterpay.poster_pay.PosterPayActivity;
import com.brarerio.vgmap.activitys.poster_startpic.adapter.PosterStartPicViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;

public class PosterAndStartPicActivity extends BaseActivity {

    /**
     * Extra key, put as true on the intent that opens PosterPayActivity.
     */
    public static final String ARG_GOTOOTHERS = "arg_others";
    /**
     * Boolean extra read in initView; when true the pager opens on page 1 instead of page 0.
     */
    public static final String ARG_FROM_HINT = "from_hint";

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_pay_for_poster)
    TextView tvPayForPoster;
    @BindView(R.id.rel_interest)
    RelativeLayout relInterest ;
    @BindView(R.id.rel_area)
    RelativeLayout relArea;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.line_start)
    View lineStart;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindViews({R.id.tv_poster, R.id.tv_start})
    TextView[] navViews;
    @BindViews({R.id.line_poster, R.id.line_start})
    View[] lines;
    @BindColor(R.color.color_001)
    int selected;
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindDrawable(R.drawable.bg_allforums_bluecenter)
    Drawable blueCenter;

    private PosterStartPicViewPagerAdapter mViewPagerAdapter;
    /**
     * Index of the page last shown; it is set from the launch intent, then updated on every page
     * selection.
     */
    int currentPage;

    /**
     * Builds the pager only after the base class has finished its own setup.
     */
    @Override
    protected void initViews3(){
        super.initViews3();
        initView();
    }

    private void initView() {
        // The adapter gets this activity's fragment manager, so both page fragments belong to this
        // activity.
        mViewPagerAdapter = new PosterStartPicViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mViewPagerAdapter);

        if (getIntent().getBooleanExtra(ARG_FROM_HINT,false))
            currentPage = 1;
        else
            currentPage = 0;

        // The listener is attached before setCurrentItem below, so opening on page 1 reports a
        // selection and highlights the second tab. Opening on page 0 reports none, because the
        // pager already shows that page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                PosterAndStartPicActivity.this.setTopBarActivited(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(currentPage);
    }

    /**
     * One handler serves every listed click target; rl_poster and rl_start only move the pager and
     * leave the tab colors to the page listener.
     */
    @OnClick({R.id.rl_poster, R.id.rl_start, R.id.tv_pay_for_poster,
            R.id.rel_interest, R.id.rel_area, R.id.img_back })
    public void switchFragment(View view) {
        switch(view.getId()) {
            case R.id.rl_poster:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_start:
                viewPager.setCurrentItem(1);
                break;
            // The top bar is also set here directly, because moving to the page already shown
            // reports no selection, and the listener would not run.
            case R.id.rel_interest:
                viewPager.setCurrentItem(0);
                setTopBarActivited(0);
                break;
            case R.id.rel_area:
                viewPager.setCurrentItem(1);
                setTopBarActivited(1);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_pay_for_poster:
                Intent intent = new Intent(this, PosterPayActivity.class);
                intent.putExtra(ARG_GOTOOTHERS, true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Index 0 gives the first tab white text on blueCenter and the second tab blue text with no
     * background; any other index swaps them. For example, 1 makes tvArea white on blueCenter and
     * tvInterest blue.
     */
    private void setTopBarActivited(int index) {
        tvInterest.setTextColor(index == 0 ? whiteColor : blueColor);
        tvArea.setTextColor(index == 0 ? blueColor : whiteColor);

        relInterest.setBackground(index == 0 ? blueCenter: null);
        relArea.setBackground(index == 0? null : blueCenter);
    }

    @Override
    protected String getPageName() {
        return "机构海报和开机广告界面";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_poster_and_start_pic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
