/*
 * Hosts a five-page ViewPager of interaction lists under a row of tab headers, with a header
 * highlight and per-tab count badges. Page indexes are 0 nearby, 1 city, 2 province, 3 country and
 * 4 hubao; onPageSelect, getTabByVisible and the result handlers all share this mapping. The
 * user's org list comes from UserRepository LiveData; until it arrives, the progress HUD stays up
 * and the filter icon does nothing. The filter and publish flows cache that list under "my_orgs"
 * on a worker thread and then start a screen for a result. Their results, and RxBus delete events,
 * reconfigure the adapter and force a reload with notifyDataSetChanged.
 */
package com.brarerio.vgmap.activitys.org_interact.main;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.OrgInteractPagerAdapter;
import com.brarerio.vgmap.activitys.org_interact.filter.InteractFilterActivity;
import com.brarerio.vgmap.activitys.org_interact.message.InteractMessageActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.InteractPublishActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractRedNumBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.InteractListDeleteEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

public class OrgInteractActivity extends BaseActivity implements OrgInteractContract.View {

    @BindView(R.id.tv_hubao)
    TextView tvHubao;
    @BindView(R.id.line_hubao)
    View lineHubao;
    @BindView(R.id.rl_hubao)
    RelativeLayout rlHubao;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.line_nearby)
    View lineNearby;
    @BindView(R.id.rl_nearby)
    RelativeLayout rlNearby;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_my_nearby_hint)
    TextView tvMyNearbyHint;
    @BindView(R.id.view_line_hint)
    View viewLineHint;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.line_province)
    View lineProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.tv_hubao_num)
    TextView tvHubaoNum;
    @BindView(R.id.tv_nearby_num)
    TextView tvNearbyNum;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_num)
    TextView tvCityNum;
    @BindView(R.id.line_city)
    View lineCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_province_num)
    TextView tvProvinceNum;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_country_num)
    TextView tvCountryNum;
    @BindView(R.id.line_country)
    View lineCountry;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;

    /**
     * Header text colours: blueColor marks the selected tab and textColor is used for all others
     * in resetTabView.
     */
    @BindColor(R.color.color_001)
    int blueColor;
    @BindColor(R.color.color_100)
    int textColor;

    @BindView(R.id.img_user_logo)
    CircleImageView imgHead;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.rl_new_message_parent)
    RelativeLayout rlNewMessageParent;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;

    private OrgInteractPagerAdapter mAdapter;
    private OrgInteractContract.Presenter mPresenter;
    /**
     * Org and column chosen on the filter screen; both stay null until that screen first returns
     * OK, and they are passed to the adapter before every reload.
     */
    private String mCurrentOrgid;
    private String mCurrentColumn;
    /**
     * Null until the repository delivers the org list; the filter click and the publish-result
     * counters depend on it being loaded.
     */
    private MarkerListBean mMarkerListbean;
    private KProgressHUD mHud;
    /**
     * JSON snapshot of mMarkerListbean, refreshed when the list loads and after a publish that
     * changes a counter.
     */
    private String mOrgJson;

    @Override
    protected void initViews3() {
        super.initViews3();
        // mPresenter is only assigned in setPresenter, so start() on the next line depends on that
        // happening while the presenter is constructed.
        new OrgInteractPresenter(this);
        mPresenter.start();
        // initView must run before initData, because the LiveData observer can fire immediately
        // and dismisses mHud, which initView creates.
        initView();
        initData();
        initRxBusRegister();
    }

    private void initData() {
        // Observation is bound to this activity's lifecycle; a null value is ignored, so the HUD
        // stays visible until a real list arrives.
        UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                if (markerListBean != null) {
                    mMarkerListbean = markerListBean;
                    mOrgJson = new Gson().toJson(mMarkerListbean);
                    mHud.dismiss();
                    // Publishing is only offered once the org list exists, because the publish
                    // screen is handed that list through the cache.
                    OrgInteractActivity.this.imgPublish.setVisibility(View.VISIBLE);

                }
            }
        });

        // Triggers the fetch whose result arrives through the observer registered above.
        UserRepository.getInstance().getMyOrgList();
    }

    private void initView() {
        setTopStatusBarColor(R.color.color_108);
        mHud = HUDUtils.create(this);
        mHud.show();
        mAdapter = new OrgInteractPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // A limit of 4 with five pages keeps every page's fragment alive, so switching tabs does
        // not recreate lists.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and programmatic changes that move to a new page update the header
                // styling here.
                onPageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent filterIntent = new Intent(OrgInteractActivity.this, InteractFilterActivity.class);
                // Clicks are ignored until the org list has loaded.
                if (mMarkerListbean != null) {
                    mHud.show();
                    // Serialising and writing the cache happens off the UI thread, and the filter
                    // screen is started only after the write completes.
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because this runs on another thread, after the
                            // UI-thread check.
                            if (mMarkerListbean != null) {
                                ACache.get(OrgInteractActivity.this).put("my_orgs", new Gson().toJson(mMarkerListbean));
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips dismissing the HUD and launching the filter if the
                                    // user left while the cache was being written.
                                    if (!isFinishing()) {
                                        mHud.dismiss();
                                        // Passes the current selection, which is null before the
                                        // first filter; request code 22 is handled in
                                        // onActivityResult.
                                        filterIntent.putExtra("orgid", mCurrentOrgid);
                                        filterIntent.putExtra("arg_column", mCurrentColumn);
                                        startActivityForResult(filterIntent, 22);
                                    }
                                }
                            });
                        }
                    });

                }
            }
        });
    }

    public void initRxBusRegister() {
        // Receives every object posted on the bus and reacts only to InteractListDeleteEvent.
        final Subscription s = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof InteractListDeleteEvent) {
                    mAdapter.setOrgid(mCurrentOrgid);
                    mAdapter.setHaveNoRefreshTab(true);
                    // The event's flag and visible strings are both area codes, converted to page
                    // indexes; for example "02" becomes page 1.
                    mAdapter.setNoRefreshTab(getTabByVisible(((InteractListDeleteEvent) o).flag));
                    mAdapter.setVisibleTab(getTabByVisible(((InteractListDeleteEvent) o).visible));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registers the subscription under this activity so onDestroy can release it.
        RxBus.getInstance().addSubscription(this, s);
    }

    /**
     * Clears all headers first, then highlights the chosen one and hides its badge, treating that
     * tab's new items as seen. The hint line and text appear only on page 4.
     */
    private void onPageSelect(int position) {
        resetTabView();
        switch (position) {
            case 0:
                tvNearby.setTextColor(blueColor);
                lineNearby.setVisibility(View.VISIBLE);
                tvNearbyNum.setVisibility(View.GONE);

                viewLineHint.setVisibility(View.GONE);
                tvMyNearbyHint.setVisibility(View.GONE);
                break;
            case 1:
                tvCity.setTextColor(blueColor);
                lineCity.setVisibility(View.VISIBLE);
                tvCityNum.setVisibility(View.GONE);

                viewLineHint.setVisibility(View.GONE);
                tvMyNearbyHint.setVisibility(View.GONE);
                break;
            case 2:
                tvProvince.setTextColor(blueColor);
                lineProvince.setVisibility(View.VISIBLE);
                tvProvinceNum.setVisibility(View.GONE);

                viewLineHint.setVisibility(View.GONE);
                tvMyNearbyHint.setVisibility(View.GONE);
                break;
            case 3:
                tvCountry.setTextColor(blueColor);
                lineCountry.setVisibility(View.VISIBLE);
                tvCountryNum.setVisibility(View.GONE);

                viewLineHint.setVisibility(View.GONE);
                tvMyNearbyHint.setVisibility(View.GONE);
                break;
            case 4:
                tvHubao.setTextColor(blueColor);
                lineHubao.setVisibility(View.VISIBLE);
                tvHubaoNum.setVisibility(View.GONE);

                viewLineHint.setVisibility(View.VISIBLE);
                tvMyNearbyHint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void resetTabView() {
        tvHubao.setTextColor(textColor);
        tvNearby.setTextColor(textColor);
        tvProvince.setTextColor(textColor);
        tvCity.setTextColor(textColor);
        tvCountry.setTextColor(textColor);

        lineNearby.setVisibility(View.GONE);
        lineProvince.setVisibility(View.GONE);
        lineCity.setVisibility(View.GONE);
        lineCountry.setVisibility(View.GONE);
        lineHubao.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_interact;
    }

    @Override
    protected String getPageName() {
        return "机构互动";
    }

    @Override
    public void setPresenter(OrgInteractContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showRedNum(OrgInteractRedNumBean.MapBean bean) {
        // Every badge and the message banner are hidden first, so counts from an earlier call
        // disappear when they drop to zero.
        tvHubaoNum.setVisibility(View.GONE);
        tvNearbyNum.setVisibility(View.GONE);
        tvCityNum.setVisibility(View.GONE);
        tvProvinceNum.setVisibility(View.GONE);
        tvCountryNum.setVisibility(View.GONE);
        rlNewMessageParent.setVisibility(View.GONE);

        if (bean.crecnt != 0) {
            tvHubaoNum.setVisibility(View.VISIBLE);
            // Badges are capped at 99; for example a crecnt of 150 shows "+99". The nearby badge
            // is never shown by this method.
            tvHubaoNum.setText("+" + String.valueOf(bean.crecnt > 99 ? 99 : bean.crecnt));
        }

        if (bean.citycnt != 0) {
            tvCityNum.setVisibility(View.VISIBLE);
            tvCityNum.setText("+" + String.valueOf(bean.citycnt > 99 ? 99 : bean.citycnt));
        }

        if (bean.procnt != 0) {
            tvProvinceNum.setVisibility(View.VISIBLE);
            tvProvinceNum.setText("+" + String.valueOf(bean.procnt > 99 ? 99 : bean.procnt));
        }

        if (bean.natcnt != 0) {
            tvCountryNum.setVisibility(View.VISIBLE);
            tvCountryNum.setText("+" + String.valueOf(bean.natcnt > 99 ? 99 : bean.natcnt));
        }

        // A nonzero comment count shows the new-message banner with the count uncapped, followed
        // by the text 条新消息, and loads rbilogosurl as the avatar.
        if (bean.comcnt != 0) {
            rlNewMessageParent.setVisibility(View.VISIBLE);
            tvNewMessage.setText(String.valueOf(bean.comcnt).concat("条新消息"));
            Glide.with(this).load(bean.rbilogosurl).into(imgHead);
        }
    }

    /**
     * Each header jumps to its page without animation.
     */
    @OnClick({R.id.rl_hubao, R.id.rl_nearby, R.id.rl_province, R.id.rl_city, R.id.rl_country, R.id.img_publish, R.id.rl_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_country:
                viewPager.setCurrentItem(3, false);
                // Called directly because ViewPager does not fire onPageSelected when the page is
                // already current; when the page does change, the styling runs twice with the same
                // result.
                onPageSelect(3);
                break;
            case R.id.rl_city:
                viewPager.setCurrentItem(1, false);
                onPageSelect(1);
                break;
            case R.id.rl_province:
                viewPager.setCurrentItem(2, false);
                onPageSelect(2);
                break;
            case R.id.rl_hubao:
                viewPager.setCurrentItem(4, false);
                onPageSelect(4);
                break;
            case R.id.rl_nearby:
                viewPager.setCurrentItem(0, false);
                onPageSelect(0);
                break;
            case R.id.img_publish:
                final Intent publishIntent = new Intent(OrgInteractActivity.this, InteractPublishActivity.class);
                // Same cache-then-launch sequence as the filter icon, but the null check happens
                // only on the worker thread; request code 12 comes back with the target tab.
                mHud.show();
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        if (mMarkerListbean != null) {
                            ACache.get(OrgInteractActivity.this).put("my_orgs", new Gson().toJson(mMarkerListbean));
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    mHud.dismiss();
                                    startActivityForResult(publishIntent, 12);
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.rl_new_message:
                startActivity(new Intent(this, InteractMessageActivity.class));
                // Hides the banner immediately instead of waiting for the next count refresh.
                rlNewMessageParent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter result replaces the org and column; setTab gets -1 here rather than a page
        // index, unlike the publish branch.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mCurrentOrgid = data.getStringExtra("orgid");
                mCurrentColumn = data.getStringExtra("arg_column");
                mAdapter.setOrgid(mCurrentOrgid);
                mAdapter.setColumn(mCurrentColumn);
                mAdapter.setTab(-1);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The tab defaults to 0 if the extra is missing; the pager moves to it before the
                // reload.
                int tab = data.getIntExtra("arg_tab", 0);
                mAdapter.setOrgid(mCurrentOrgid);
                mAdapter.setColumn(mCurrentColumn);
                mAdapter.setTab(tab);
                viewPager.setCurrentItem(tab, false);

                mAdapter.notifyDataSetChanged();

                // position indexes mMarkerListbean.list and defaults to 0. The post's org gets its
                // counter for the target area incremented: tab 1 citcnt, 2 procnt, 3 natcnt. Tabs
                // 0 and 4 have no counter.
                int position = data.getIntExtra("position", 0);
                if (tab == 1) {
                    mMarkerListbean.list.get(position).citcnt++;
                } else if (tab == 2) {
                    mMarkerListbean.list.get(position).procnt++;
                } else if (tab == 3) {
                    mMarkerListbean.list.get(position).natcnt++;
                }

                // Tab 4 also reserialises here, although none of the counters above changed for
                // it.
                if (tab != 0) {
                    mOrgJson = new Gson().toJson(mMarkerListbean);
                }
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Runs only when the edit or delete was confirmed; visible_area and old_visible are
            // area codes.
            if (data != null && data.getBooleanExtra("result_edit_or_delete_yes", false)) {
                String visibleArea = data.getStringExtra("visible_area");
                String oldVisible = data.getStringExtra("old_visible");

                mAdapter.setOrgid(mCurrentOrgid);
                mAdapter.setColumn(mCurrentColumn);
                // If the area changed to a non-empty value, the pager moves to the new area's
                // page. For example, old "02" and new "03" move it from page 1 to page 2.
                // Otherwise the old area's tab is reloaded in place.
                if (!TextUtils.equals(visibleArea, oldVisible) && !TextUtils.isEmpty(visibleArea)) {
                    mAdapter.setTab(-1);
                    viewPager.setCurrentItem(getTabByVisible(visibleArea), false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setTab(getTabByVisible(oldVisible));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Maps an area code to a page: "00" is 4, "01" is 0, "02" is 1, and "03" or "05" is 2.
     * Anything else, including null, empty or "04", falls through to 3.
     */
    public int getTabByVisible(String visible) {
        return TextUtils.equals(visible, "00") ? 4 :
                TextUtils.equals(visible, "01") ? 0 :
                        TextUtils.equals(visible, "02") ? 1 :
                                TextUtils.equals(visible, "03") || TextUtils.equals(visible, "05") ? 2 : 3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every bus subscription registered under this activity, so delete events no
        // longer reach the destroyed screen.
        RxBus.getInstance().unSubscribe(this);
    }
}
