/*
 * Hosts two fragments in a ViewPager, a service list at page 0 and a ship list at page 1, under
 * two tab headers that switch pages when tapped and are restyled (text size, color, fake bold,
 * indicator visibility) whenever the selected page changes. The ids read from the launching intent
 * in initData are passed on to AddServiceShipActivity when the add button is tapped. The current
 * page decides the type and the request code sent with that call. When that screen returns result
 * code 129, onActivityResult selects the matching page and calls refreshData on its fragment.
 */
package com.brarerio.vgmap.activitys.company.service_ship;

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
import com.brarerio.vgmap.activitys.company.service_ship.add_service_ship.AddServiceShipActivity;
import com.brarerio.vgmap.activitys.company.service_ship.fragment.CompantShipFragment;
import com.brarerio.vgmap.activitys.company.service_ship.fragment.CompanyServiceFragment;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Depction:企业服务与ship两个页面的切换界面
 */
public class ServiceAndShipActivity extends BaseActivity {

    //企业产品服务设置
    public final static int REQ_SERVICE = 100;
    /**
     * The request codes tell onActivityResult which page launched the add screen, and so which
     * fragment to refresh.
     */
    public final static int REQ_SHIP = 101;
    public final static int RES_NORMAL = 125;
    public final static int DELETE_RESULT_CODE = 126;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.view_class)
    View mViewClass;
    @BindView(R.id.ll_class)
    RelativeLayout mLlClass;
    @BindView(R.id.v_tab_recommend_red_dot)
    View mVTabRecommendRedDot;
    @BindView(R.id.tv_ship)
    TextView mTvShip;
    @BindView(R.id.view_org)
    View mViewOrg;
    @BindView(R.id.ll_org)
    RelativeLayout mLlOrg;
    @BindView(R.id.ll_centerPoint)
    LinearLayout mLlCenterPoint;
    @BindView(R.id.tv_ship_posit)
    TextView mTvShipPosit;
    @BindView(R.id.view_red_ship)
    View mViewRedShip;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Both fragment instances are kept so that onActivityResult can call refreshData on the same
     * objects that were handed to the adapter.
     */
    private CompanyServiceFragment mServiceFragment;
    private CompantShipFragment mShipFragment;
    private ViewPagerAdapter mAdapter;
    private List<BaseFragment> mFragmentList;
    /**
     * These are the paints of the two tab labels; toggling fake bold on them changes how the text
     * is drawn without switching typeface.
     */
    private TextPaint classPaint;
    private TextPaint shipPaint;
    /**
     * Both fields start as empty strings and are replaced in initData.
     */
    private String rbiid = "";
    private String orgis = "";

    /**
     * Index 0 is the service tab indicator and index 1 the ship indicator; onPageSelected relies
     * on this order matching the page positions.
     */
    @BindViews({R.id.view_class, R.id.view_org})
    View[] viewArray;
    @BindColor(R.color.weilai_color_005)
    int boldBlackColor;
    @BindColor(R.color.oder_color)
    int noBoldBlackColor;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_and_ship;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    /**
     * Sets the service label to bold at size 17 so the first page already looks selected before
     * any page change happens.
     */
    private void initView() {
        //获取画笔
        classPaint = mTvService.getPaint();
        shipPaint = mTvShip.getPaint();
        //设置为加粗
        classPaint.setFakeBoldText(true);
        //设置字体大小
        mTvService.setTextSize(17);
        mViewpager.setOffscreenPageLimit(2);

        // Insertion order fixes the page positions, service at 0 and ship at 1, which both the tab
        // clicks and onActivityResult use as indices.
        mFragmentList = new ArrayList<>();
        mServiceFragment = new CompanyServiceFragment();
        mShipFragment = new CompantShipFragment();
        mFragmentList.add(mServiceFragment);
        mFragmentList.add(mShipFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(mAdapter);
        // Only onPageSelected does any work; the two scroll callbacks are left empty.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is styled as the ship page; with two fragments that
                // can only be position 1.
                if (position == 0) {
                    viewArray[0].setVisibility(View.VISIBLE);
                    viewArray[1].setVisibility(View.INVISIBLE);
                    mTvService.setTextSize(17);
                    mTvService.setTextColor(boldBlackColor);
                    mTvShip.setTextSize(15);
                    mTvShip.setTextColor(noBoldBlackColor);
                    classPaint.setFakeBoldText(true);
                    shipPaint.setFakeBoldText(false);
                } else {
                    viewArray[0].setVisibility(View.INVISIBLE);
                    viewArray[1].setVisibility(View.VISIBLE);
                    mTvService.setTextSize(15);
                    mTvService.setTextColor(noBoldBlackColor);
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


    private void initData() {
        // The id arrives as an int extra, defaults to 0 when absent and is stored as text, so 42
        // becomes "42"; orgid is a string extra and stays null if it was not supplied.
        rbiid = String.valueOf(getIntent().getIntExtra("rbiid",0));
        orgis = getIntent().getStringExtra("orgid");
    }

    @OnClick({R.id.img_back, R.id.ll_class, R.id.ll_org,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_class:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.ll_org:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.tv_add:
                // The type and request code follow the visible page: page 1 sends type 1 with
                // REQ_SHIP, and any other page sends type 0 with REQ_SERVICE.
                if(mViewpager.getCurrentItem() == 1){
                    gotoAddServiceShipActivity(1,REQ_SHIP);
                }else{
                    gotoAddServiceShipActivity(0,REQ_SERVICE);
                }
                break;
        }
    }

    /**
     * Passes nowType, the org id and rbiid together with a fixed value under "type_add_edit"; the
     * result comes back to onActivityResult under the given code.
     */
    private void gotoAddServiceShipActivity(int nowType,int code){
        Intent intent = new Intent(ServiceAndShipActivity.this, AddServiceShipActivity.class);
        intent.putExtra("type_add_edit", "arg_addd");
        intent.putExtra("now_typee", nowType);
        intent.putExtra("orgid", orgis);
        intent.putExtra("rbiid",rbiid);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加后 切换并刷新对应页面
        if (requestCode == REQ_SERVICE && resultCode == 129) {
           mViewpager.setCurrentItem(0);
            mServiceFragment.refreshData();
        }else
        if (requestCode == REQ_SHIP && resultCode == 129) {
            mViewpager.setCurrentItem(1);
            mShipFragment.refreshData();
        }
    }
}
