/*
 * Shows fans split over three pager tabs, with an institution selector in the title bar. On start
 * it builds the pager and hud, asks the presenter for the institution list and observes red-hint
 * counts. The presenter answers through the View callbacks, which fill the title, the fans total
 * and the per-tab counts. The pager adapter is attached only once the list arrives. Picking an
 * institution in the filter dialog stores its id in mRbiid, requests new counts and posts a
 * FansRefreshEvent on RxBus. The four tab-header arrays, indexed 0 to 2, must stay in the same
 * order as the pager pages.
 */
package com.brarerio.vgmap.activitys.institutional_fans;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.institutional_fans.adapter.MainFansViewPagerAdapter;
import com.brarerio.vgmap.activitys.institutional_fans.event.FansRefreshEvent;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;

import java.util.List;

public class InstitutionActivity extends BaseActivity implements InstitutionContract.View {
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_shaixuan)
    ImageView imgShaixuan;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_fansOunt)
    TextView tvFansOunt;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_all_fans)
    TextView tvAllFans;
    @BindView(R.id.tv_allfans_count)
    TextView tvAllfansCount;
    @BindView(R.id.tv_all_point)
    TextView tvAllPoint;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.rel_all_fans)
    RelativeLayout relAllFans;
    @BindView(R.id.tv_adfans)
    TextView tvAdfans;
    @BindView(R.id.tv_ad_fans_count)
    TextView tvAdFansCount;
    @BindView(R.id.tv_adfans_point)
    TextView tvAdfansPoint;
    @BindView(R.id.view_ad)
    View viewAd;
    @BindView(R.id.rel_adfans)
    RelativeLayout relAdfans;
    @BindView(R.id.tv_hubao_fans)
    TextView tvHubaoFans;
    @BindView(R.id.tv_hubaofans_count)
    TextView tvHubaofansCount;
    @BindView(R.id.tv_hubao_point)
    TextView tvHubaoPoint;
    @BindView(R.id.view_hubao)
    View viewHubao;
    @BindView(R.id.rel_hubao_fans)
    RelativeLayout relHubaoFans;
    @BindView(R.id.ll_fans_type)
    LinearLayout llFansType;
    @BindView(R.id.fans_viewPager)
    ViewPager fansViewPager;

    /**
     * Only assigned in setPresenter, so it stays null until the presenter has called back.
     */
    private InstitutionContract.Presenter mPresenter;

    /**
     * The four arrays below are indexed by pager position (0 all fans, 1 ad fans, 2 hubao fans).
     * onPageSelected and resetHeaders both depend on all four having the same length and order.
     */
    @BindViews({
            R.id.tv_all_fans,
            R.id.tv_adfans,
            R.id.tv_hubao_fans
    })
    TextView[] fansTitle;

    @BindViews({
            R.id.view_all,
            R.id.view_ad,
            R.id.view_hubao
    })
    View[] line;

    @BindViews({
            R.id.tv_all_point,
            R.id.tv_adfans_point,
            R.id.tv_hubao_point
    })
    TextView[] redPoint;

    @BindViews({
            R.id.tv_allfans_count,
            R.id.tv_ad_fans_count,
            R.id.tv_hubaofans_count
    })
    TextView[] countViews;

    /**
     * blueColor marks the selected tab's title and count; blackColoe restores the others.
     */
    @BindColor(R.color.color_001)
    int blueColor;
    @BindColor(R.color.weilai_color_005)
    int blackColoe;

    private KProgressHUD mHud;
    /**
     * Position 0 is handled as the all-institutions row, which is why titles count size() - 1
     * institutions.
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;
    //筛选默认为全部结构
    private int mSelectorPosition = 0;

    /**
     * Cleared by the first showRedDot call, so only the first red-hint value delivered is ever
     * shown.
     */
    private boolean canShowRed = true;

    private MainFansViewPagerAdapter mViewPagerAdapter;
    private OrgListFilterCountDialog mDialog;
    /**
     * Last total from setFansCount, reused when the dialog's all-institutions row is picked.
     */
    private int allfansTypes = 0;
    /**
     * Selected institution id as a string, where empty means all institutions. It is sent in
     * FansRefreshEvent and returned by getmRbiid.
     */
    private String mRbiid="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_institution;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        //初始化presenter
        new InstitutionPresenter(this);
        // Runs before the list request, so mHud already exists if the presenter calls showHud or
        // dismissHud.
        initView();

        getMarketListBean();

        initLiveData();
    }

    private void getMarketListBean() {
        mPresenter.getNewConcrenList();
    }

    private void initView() {
        //初始化结构名称不可点
        relTitle.setEnabled(false);
        mViewPagerAdapter = new MainFansViewPagerAdapter(getSupportFragmentManager());
        // A limit of 3 keeps all three pages alive when switching tabs.
        fansViewPager.setOffscreenPageLimit(3);
        mHud = HUDUtils.createLight(this);
        fansViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every header first, so only the selected position ends up highlighted.
                resetHeaders();

                //设置高亮颜色
                fansTitle[position].setTextColor(blueColor);
                line[position].setVisibility(View.VISIBLE);

                //隐藏当前页的小红点
                redPoint[position].setVisibility(View.GONE);

                countViews[position].setTextColor(blueColor);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 将粉丝类型的title恢复到原始标题
     */
    private void resetHeaders(){
        for (int i = 0; i < fansTitle.length; i++) {
            fansTitle[i].setTextColor(blackColoe);
            line[i].setVisibility(View.GONE);
            countViews[i].setTextColor(blackColoe);
        }
    }

    /**
     * The filter icon is activated while the dialog is open. A pick or a cancel deactivates it and
     * shows tvFansOunt again, which the rel_title click hid.
     */
    private void showDialog() {
        mDialog = new OrgListFilterCountDialog(this, 2, mSelectorPosition,
                mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean data, int position) {
                mDialog.dismiss();
                tvFansOunt.setVisibility(View.VISIBLE);

                mSelectorPosition = position;
                imgShaixuan.setActivated(false);

                // Hides the red dot of whichever tab is currently shown.
                if (fansViewPager.getCurrentItem() == 0) {
                    tvAllPoint.setVisibility(View.GONE);
                }else if (fansViewPager.getCurrentItem() == 1) {
                    tvAdfansPoint.setVisibility(View.GONE);
                }else {
                    tvHubaoPoint.setVisibility(View.GONE);
                }
                // Example: with 4 entries in mOrgList, picking row 0 clears mRbiid, shows the
                // stored total and sets the title to 全部3家机构. Any other row uses that entry's
                // rbiid, rbioname and allfanscnt instead.
                if (mSelectorPosition == 0) {
                    mRbiid = "";
                    tvFansOunt.setText("全部" + allfansTypes + "粉丝");
                    tvTitle.setText("全部".concat(String.valueOf(mOrgList.size() - 1)).concat("家机构"));
                    mPresenter.getFansTypesCountS("");
                } else {
                    mRbiid = String.valueOf(data.rbiid);
                    tvTitle.setText(data.rbioname);
                    tvFansOunt.setText("全部" + data.allfanscnt + "粉丝");
                    mPresenter.getFansTypesCountS(String.valueOf(data.rbiid));
                }

                // Posted after mRbiid is updated, so receivers get the new selection, or an empty
                // string for all.
                RxBus.getInstance().post(new FansRefreshEvent(mRbiid));
            }
        }, new OrgListFilterCountDialog.CancelListener(){

            @Override
            public void onCancel() {
                imgShaixuan.setActivated(false);
                tvFansOunt.setVisibility(View.VISIBLE);
            }
        });

        mDialog.show();
        imgShaixuan.setActivated(true);
    }

    private void initLiveData() {
        // Observed with this activity as lifecycle owner. requestRedHintNum then triggers a fetch,
        // and the observer acts only while canShowRed is still true.
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                if(canShowRed){
                    showRedDot(redHintBean.map);
                }
            }
        });
        RedHintRepository.getInstance().requestRedHintNum();
    }

    /**
     * Always hides the all-fans dot. The third tab's dot shows as "+n" when getAdmdbfanscnt is
     * positive (5 gives "+5"); the second tab's dot is left untouched.
     */
    private void showRedDot(RedHintBean.MapBean map){
        canShowRed = false;
        tvAllPoint.setVisibility(View.GONE);
        if (map.getAdmdbfanscnt() > 0) {
            tvHubaoPoint.setVisibility(View.VISIBLE);
            tvHubaoPoint.setText("+" + String.valueOf(map.getAdmdbfanscnt()));
        } else {
            tvHubaoPoint.setVisibility(View.GONE);
        }
    }

    /**
     * The tab headers only switch the pager; the restyling happens in onPageSelected.
     */
    @OnClick({R.id.img_back, R.id.rel_title, R.id.rel_all_fans, R.id.rel_adfans, R.id.rel_hubao_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rel_title:
                // Hidden while the dialog is open; restored by the dialog's pick or cancel
                // callback.
                tvFansOunt.setVisibility(View.GONE);
                showDialog();
                break;
            case R.id.rel_all_fans:
                fansViewPager.setCurrentItem(0);
                break;
            case R.id.rel_adfans:
                fansViewPager.setCurrentItem(1);
                break;
            case R.id.rel_hubao_fans:
                fansViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void setPresenter(InstitutionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean onViewFinished() {
        // True once finish has been requested for this activity.
        return isFinishing();
    }

    @Override
    public void setFansCount(int allfanscnt) {
        // Kept for the dialog's all row. This label starts with 共, while the dialog's label starts
        // with 全部.
        allfansTypes = allfanscnt;
        tvFansOunt.setText("共" + allfanscnt + "粉丝");
    }

    @Override
    public void setMyOrgList(List<NewConcrenMarketListBeans.ListBean> orgList) {
        relTitle.setEnabled(true);
        mOrgList = orgList;
        // More than two entries means at least two institutions besides row 0: the title shows the
        // count, the filter icon appears and mRbiid is cleared. With exactly two entries, the one
        // at index 1 is used directly and the title is not clickable. With fewer, a generic title
        // is shown and mRbiid keeps its previous value.
        if (mOrgList.size() > 2) {
            tvTitle.setText("全部".concat(String.valueOf(mOrgList.size() - 1)).concat("家机构"));
            imgShaixuan.setVisibility(View.VISIBLE);
            mRbiid = "";
        } else if (mOrgList.size() == 2) {
            tvTitle.setText(mOrgList.get(1).rbioname);
            imgShaixuan.setVisibility(View.GONE);
            imgShaixuan.setVisibility(View.GONE);
            relTitle.setClickable(false);
            mRbiid = String.valueOf(mOrgList.get(1).rbiid);
        } else {
            tvTitle.setText("粉丝列表");
            relTitle.setClickable(false);
            imgShaixuan.setVisibility(View.GONE);
        }

        // Pages are created only after the institution list is known; the refresh layout is then
        // hidden.
        fansViewPager.setAdapter(mViewPagerAdapter);
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void setFansCounts(int allonscnt, int adcerfanscnt, int adbatfanscnt) {
        // The arguments map to tab positions 0, 1 and 2 in the same order as countViews.
        tvAllfansCount.setText(String.valueOf(allonscnt));
        tvAdFansCount.setText(String.valueOf(adcerfanscnt));
        tvHubaofansCount.setText(String.valueOf(adbatfanscnt));
    }

    public String getmRbiid() {
        return mRbiid;
    }

    @Override
    public void onBackPressed() {
        // setResult is called before super, which finishes the activity and sends the result, so
        // the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
