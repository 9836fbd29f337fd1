/*
 * Hosts two pages in a ViewPager, a course list at index 0 and a store list at index 1, with tab
 * headers whose underline, size, colour and bold weight follow the selected page. The add button
 * opens the course or store detail screen for whichever page is showing. It passes along the rbiid
 * and arg_orgid read from the launching Intent. A return with result code 121 switches to that
 * page and refreshes its fragment. onPageSelected, gotoEditDetailActivity and onActivityResult all
 * rely on index 0 meaning course and 1 meaning store, so the order in which the fragments are
 * added must stay fixed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.ClassListFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.OperateClassDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.OperateStoreDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.StoreListFragment;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassAndStoreListActivity extends BaseActivity {


    public static final String ARG_CLASS_TYPE = "arg_type";
    public static final String ARG_CLASS_BEAN = "arg_class_bean";
    public static final String ARG_STORE_BEAN = "arg_store_bean";
    public static final int REQ_CLASS = 100;//跳转到课程详细界面的请求
    public static final int REQ_STORE = 101;//跳转到门市详细界面的请求
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.view_class)
    View mViewClass;
    @BindView(R.id.ll_class)
    RelativeLayout mLlClass;
    @BindView(R.id.tv_ship)
    TextView mTvShip;
    @BindView(R.id.view_org)
    View mViewOrg;
    @BindView(R.id.ll_org)
    RelativeLayout mLlOrg;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.ll_centerPoint)
    LinearLayout mLlCenterPoint;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.tv_ship_posit)
    TextView mTvShipPosit;
    @BindView(R.id.view_red_ship)
    View mViewRedShip;
    @BindView(R.id.v_tab_recommend_red_dot)
    View mVTabRecommendRedDot;

    @BindColor(R.color.weilai_color_005)
    int boldBlackColor;

    @BindColor(R.color.oder_color)
    int noBoldBlackColor;

    /**
     * Index 0 is the course underline and index 1 the store underline, matching the page indices
     * used in onPageSelected.
     */
    @BindViews({R.id.view_class,R.id.view_org})
    View[] viewArray;

    /**
     * Taken from the TextViews in initView and kept, so onPageSelected can toggle fake bold
     * directly on each tab's own paint.
     */
    private TextPaint classPaint;
    private TextPaint shipPaint;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private ClassListFragment clasFragment;
    private StoreListFragment storeFagment;
    /**
     * Defaults hold until initData runs. rbiid then becomes a decimal string ("0" when the
     * launching Intent has no rbiid extra), while orgis becomes null if arg_orgid is missing.
     */
    private String rbiid="";
    private String  orgis="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_and_store_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        classPaint = mTvClass.getPaint();
        shipPaint = mTvShip.getPaint();
        // Only the course tab is styled here; the store tab keeps its layout styling until
        // onPageSelected first runs, which fits page 0 being shown first.
        classPaint.setFakeBoldText(true);

        mTvClass.setTextSize(17);
    // With two pages and a limit of 2, both list fragments stay attached while switching tabs.
    mViewpager.setOffscreenPageLimit(2);
        clasFragment = new ClassListFragment();
        storeFagment = new StoreListFragment();
        fragmentList.add(clasFragment);
        fragmentList.add(storeFagment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(viewPagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the store page. The selected tab gets
                // size 17, boldBlackColor and fake bold; the other gets size 15 and
                // noBoldBlackColor.
                if (position == 0) {
                    viewArray[0].setVisibility(View.VISIBLE);
                    viewArray[1].setVisibility(View.INVISIBLE);
                    mTvClass.setTextSize(17);
                    mTvClass.setTextColor(boldBlackColor);
                    mTvShip.setTextSize(15);
                    mTvShip.setTextColor(noBoldBlackColor);
                    classPaint.setFakeBoldText(true);
                    shipPaint.setFakeBoldText(false);
                } else {
                    viewArray[0].setVisibility(View.INVISIBLE);
                    viewArray[1].setVisibility(View.VISIBLE);
                    mTvClass.setTextSize(15);
                    mTvClass.setTextColor(noBoldBlackColor);
                    mTvShip.setTextSize(17);
                    mTvShip.setTextColor(boldBlackColor);
                    classPaint.setFakeBoldText(false);
                    shipPaint.setFakeBoldText(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData(){
        // The id arrives as an int extra but is kept as a String. Below, putExtra forwards it as a
        // String extra named rbiid.
        rbiid = String.valueOf(getIntent().getIntExtra("rbiid",0));
        orgis=getIntent().getStringExtra("arg_orgid");
    }

    @OnClick({R.id.img_back, R.id.tv_class, R.id.tv_ship, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:this.finish();
                break;
            case R.id.tv_class:mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_ship:mViewpager.setCurrentItem(1);
                break;
            // The target screen follows the page currently shown, whether it was reached by
            // tapping a tab or by swiping.
            case R.id.tv_add:gotoEditDetailActivity(mViewpager.getCurrentItem());
                break;
            default:
                break;
        }
    }


    /**
     * description:前往编辑课程实体界面
     *
     * @param position
     */
    private void gotoEditDetailActivity(int position) {
        //当前是课程列表
        if (position == 0) {
            Intent intent = new Intent(this, OperateClassDetailActivity.class);
            // true is the only add_or_edit value this screen sends.
            intent.putExtra("add_or_edit",true);
            intent.putExtra("arg_orgid",orgis);
            intent.putExtra("rbiid",rbiid);
            // The outcome returns to onActivityResult under REQ_CLASS; the store branch below uses
            // REQ_STORE.
            startActivityForResult(intent, REQ_CLASS);
        }
        else //当前是门市列表
        {
            Intent intent = new Intent(this, OperateStoreDetailActivity.class);
            intent.putExtra("add_or_edit",true);
            intent.putExtra("arg_orgid",orgis);
            intent.putExtra("rbiid",rbiid);
            startActivityForResult(intent, REQ_STORE);
        }
    }

    /**
     * description:监听请求码，刷新界面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 121 triggers a refresh; any other result leaves both lists as they are.
        // The pager is switched before refreshing so the refreshed list is the visible one.
        if (requestCode == REQ_CLASS && resultCode == 121) {//刷新课程列表
            mViewpager.setCurrentItem(0);
            clasFragment.refreshData();

        } else if (requestCode == REQ_STORE && resultCode == 121) {//刷新门市列表
            mViewpager.setCurrentItem(1);
            storeFagment.refreshData();
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes without calling super.onBackPressed, so the caller receives RESULT_OK whether
        // or not any entry was added or changed here.
        setResult(RESULT_OK);
        this.finish();
    }
}
