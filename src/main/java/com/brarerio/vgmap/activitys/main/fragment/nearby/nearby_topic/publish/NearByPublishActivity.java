/*
 * Hosts the screen for publishing nearby content: a tabbed or single-title top bar over a pager
 * built by PublishPagerAdapter from the only-dynamic flag. initData2 first wires the bars, pager
 * and listeners, then starts a nearby place search whose results are handed to the pages as
 * default addresses. The publish button of whichever bar is visible commits the page currently
 * shown, and the pages call setPublishBtnStatus to activate or deactivate that button. Pages are
 * reached by their index in the fragment manager, with index 0 cast to the dynamic page and index
 * 1 to the topic page.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter.FragmentInfoChangeListener;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter.PublishPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.create_topic.CreateTopicFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic.PublishDynamicFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.NearByLocationItemBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.poi_search.IPoiSearchManager;
import com.brarerio.vgmap.domain.poi_search.PosSearchManagerImpl;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.SwitchTopBar;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

public class NearByPublishActivity extends BaseActivity implements NearbyPublishContract.View, FragmentInfoChangeListener {

    @BindView(R.id.nearby_publish_topbar)
    SwitchTopBar switchTopBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.top_bar)
    TopBar topBar;

    //KProgressHUD
    private KProgressHUD hud;
    private NearbyPublishContract.Presenter mPresenter;
    /**
     * Boolean intent extra; when true the single-title TopBar is shown instead of the tabbed
     * SwitchTopBar, and when absent it counts as false.
     */
    public static final String ARG_ONLY_PUBLISH_DYNAMIC = "arg_only_publish_dynamic";
    private boolean isOnlyPublishDynamic;
    private IPoiSearchManager poiSearchManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_near_by_publish;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView runs first so the bars and pager adapter are set up before the place search
        // started in initData can report back.
        initView();
        initData();
    }

    private void initView() {

        hud = KProgressHUD.create(this);
        // The instance is not kept here; mPresenter is only assigned through setPresenter.
        new NearbyPublishPresenter(this);


        switchTopBar.getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is forced closed before the screen finishes.
                KeyboardUtils.hideInputForce(NearByPublishActivity.this);
                finish();
            }
        });

        switchTopBar.setLeftTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        switchTopBar.setRightTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });


        // Both bars' publish controls call the same handler; which bar is visible is decided by
        // the flag read below.
        switchTopBar.getTvPublish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPublshBtn();
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPublshBtn();
            }
        });

        isOnlyPublishDynamic = getIntent().getBooleanExtra(ARG_ONLY_PUBLISH_DYNAMIC,false);
        switchTopBar.setVisibility(isOnlyPublishDynamic ? View.GONE : View.VISIBLE);
        topBar.setVisibility(isOnlyPublishDynamic ? View.VISIBLE : View.GONE);

        viewPager.setAdapter(new PublishPagerAdapter(getSupportFragmentManager(),isOnlyPublishDynamic));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes, while the tab listeners above move
                // the pager on taps.
                switchTopBar.setSelectedTitleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData(){
        poiSearchManager = new PosSearchManagerImpl(
                this,
                true,
                "120201|120302|141400|141200|170100|060101|050101|110101|150500",
                new PosSearchManagerImpl.PoiInfoListener() {
                    @Override
                    public void searchOnSuccess(@NonNull List<NearByLocationItemBean> list, int checkedIndex) {
                        // With no fragments yet the results are dropped; otherwise they go to the
                        // fragment at index 0 and, when a second one exists, to index 1, and the
                        // casts require the manager to list the dynamic page before the topic
                        // page.
                        if(getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0){
                            ((PublishDynamicFragment)getSupportFragmentManager().getFragments().get(0)).getDefaultAddress(list);
                            if(getSupportFragmentManager().getFragments().size() > 1){
                                ((CreateTopicFragment)getSupportFragmentManager().getFragments().get(1)).getDefaultAddress(list);
                            }
                        }
                    }
                } );
        // Longitude is passed before latitude.
        poiSearchManager.surroundSearch(GpsManager.getInstance().getLongitudeWithDefault(), GpsManager.getInstance().getLatitudeWithDefault());
    }

    private void onClickPublshBtn(){
        if(getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0){
            // Commits only the page on screen: 0 is the dynamic page, 1 the topic page, and any
            // other index does nothing.
            if(viewPager.getCurrentItem() == 0){
                ((PublishDynamicFragment)getSupportFragmentManager().getFragments().get(0)).commit();
            }else if(viewPager.getCurrentItem() == 1){
                ((CreateTopicFragment)getSupportFragmentManager().getFragments().get(1)).commit();
            }
        }
    }


    //改变发表按钮的状态

    /**
     *
     * @param index 页面位置
     * @param state true----activated状态下，可提交数据，false----inactivated状态下，不可提交数据
     */
    @Override
    public void setPublishBtnStatus(int index,boolean state) {

        // A report from a page that is not on screen is ignored, e.g. page 1 sending true while
        // page 0 is shown changes nothing; both bars are updated so the visible one matches.
        if(viewPager.getCurrentItem() == index){
            switchTopBar.getTvPublish().setActivated(state);

            topBar.getRightTextView().setActivated(state);
        }

    }

    @Override
    public void setPresenter(NearbyPublishContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //把onActivityResult传递给当前选中的Fragment(viewpager关系)
        if(getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0){
            // The result goes to the fragment whose index equals the pager's current item, so the
            // page shown when the result arrives receives it.
            getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem()).onActivityResult(requestCode,resultCode,data);
        }
    }
}
