/*
 * Hosts three tabbed pages, the develop, introduce and rop fragments, in a ViewPager, and keeps a
 * row of tab labels and underline views in step with the current page. Tapping a label moves the
 * pager. The pager's page-selected callback then turns every label black, hides every underline
 * and highlights the selected index. The fragments list, navViews and lines all share the order 0
 * develop, 1 introduce, 2 rop, and the index-based code relies on that.
 */
package com.brarerio.vgmap.activitys.my_follow_org.follow;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.activitys.my_follow_org.develop.MyDevelopFragment;
import com.brarerio.vgmap.activitys.my_follow_org.introduce.OrgIntroduceFragment;
import com.brarerio.vgmap.activitys.my_follow_org.rop.RopFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFollowOrgActivity extends BaseActivity {

    /**
     * Tab flag values. MyDevelopFragment sends MY_DEVELOP as its "flag" request parameter.
     */
    public static String MY_DEVELOP = "00";
    public static String ORG_INTRODUCE = "01";
    public static String MY_ROP = "02";

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindColor(R.color.color_001)
    int selected;

    @BindViews({R.id.tv_develop, R.id.tv_introduce, R.id.tv_rop})
    TextView[] navViews;

    @BindViews({R.id.line_develop, R.id.line_introduce, R.id.line_rop})
    View[] lines;

    MyDevelopFragment developFragment;
    OrgIntroduceFragment introduceFragment;
    RopFragment ropFragment;
    /**
     * List order defines the page indices and must match the order of navViews and lines.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    ViewPagerAdapter pagerAdapter;

    @Override
    protected String getPageName() {
        return "关注机构";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_follow_org;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        developFragment = new MyDevelopFragment();
        introduceFragment = new OrgIntroduceFragment();
        ropFragment = new RopFragment();
        fragments.add(developFragment);
        fragments.add(introduceFragment);
        fragments.add(ropFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
        // created while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // The listener is attached after this call, so it does not run for the starting page, and
        // the initial highlight is not set here.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reset must come before highlighting. In the other order, the new tab would
                // be cleared as well.
                resetViews();
                navViews[position].setTextColor(selected);
                lines[position].setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.img_back)
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_develop, R.id.tv_introduce,R.id.tv_rop})
    public void ClickView(View view){
        Log.e("Follow", view.getId()+"点击");
        // Only moves the pager, and the highlight follows from onPageSelected. Tapping the tab
        // already shown changes nothing.
        switch (view.getId()){
            case R.id.tv_develop:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_introduce:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_rop:
                viewPager.setCurrentItem(2);
                break;
        }

    }

    private void resetViews() {
        // Relies on navViews and lines having the same length.
        for (int i = 0; i < navViews.length; i++) {
            navViews[i].setTextColor(Color.BLACK);
            lines[i].setVisibility(View.INVISIBLE);
        }
    }
}
