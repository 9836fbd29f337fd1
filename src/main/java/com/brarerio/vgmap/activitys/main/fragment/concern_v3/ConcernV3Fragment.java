/*
 * Hosts a two-page pager under a SwitchTopBar: the dynamic feed at index 0 and the followed-org
 * list at index 1. Tab clicks, swipes and RxBus events all switch pages. initData3 runs setup in
 * order: observe red-hint LiveData, configure views, create the presenter and request org counts,
 * then subscribe to RxBus. The pager adapter exists only after the presenter calls setOrgNum, and
 * setOrgIdentityOrgNum and onActivityResult expect it. The latest red-hint bean decides whether
 * switching to a page refreshes that page's list, and the publish icon shows only for the org
 * identity.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.adapter.ConcernViewPageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.DynamicFragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.PayAttentionFragment;
import com.brarerio.vgmap.activitys.release_dynamic.ReleaseDynamicActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ConcernEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RefreshDynamicEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.SwitchTopBar;

import rx.Subscription;
import rx.functions.Action1;

public class ConcernV3Fragment extends BaseFragment implements ConcrenV3Contract.View {

    /**
     * Request code for ReleaseDynamicActivity; onActivityResult refreshes both pages when that
     * screen returns result code 19.
     */
    public static final int REQUEST_CODE_RELEASE = 18;

    private ConcernViewPageAdapter mAdapter;

    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.oder_color)
    int grayColor;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.top_bar)
    SwitchTopBar topBar;
    @BindView(R.id.view_top)
    View viewTop;

    private ConcrenV3Contract.Presenter mPresenter;
    /**
     * Last counts delivered by the presenter, reused when a login, logout or identity event
     * updates the adapter.
     */
    private ConcernOrgNumBean bean;
    /**
     * Latest red-hint data from LiveData; null until the first emission, and then page switches
     * skip their refresh.
     */
    private RedHintBean redPointBean;

    public static ConcernV3Fragment newInstance() {
        return new ConcernV3Fragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initRedPointSum();
        initView();
        // When no user is logged in, the presenter calls setOrgNum(null) at once, so the pager
        // must already be set up.
        initPresenter();
        rxBusRegister();
    }

    private void initView() {
        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown.
        vp.setOffscreenPageLimit(2);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // For pre-Lollipop devices of that model the spacer keeps its layout height; all others
        // get the status bar height so content starts below the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && TextUtils.equals(CommonUtil.getPhoneModel(),"OPPO R7sm")) {

        } else {
            layoutParams.height = ViewUtils.getSystemBarHeight(getActivity());
            viewTop.setLayoutParams(layoutParams);
        }

        topBar.setRightImgRightMargin(10);
        topBar.getImgBack().setVisibility(View.GONE);
        topBar.getTvPublish().setVisibility(View.GONE);
        //控制发布的显示
        topBar.getImgRight().setVisibility(UserRepository.getInstance().isOrgIdenty() ? View.VISIBLE : View.GONE);
        topBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReleaseDynamicActivity.class);
                intent.putExtra("arg_identity", "00");
                // Started for a result so onActivityResult can refresh both pages after
                // publishing.
                startActivityForResult(intent, REQUEST_CODE_RELEASE);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                topBar.setSelectedTitleView(position);
                // Only page 1 gets the refresh-and-visibility step on a swipe or tab change.
                if (position == 1) {
                    setConcernSelect();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topBar.setLeftTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(0);
            }
        });
        topBar.setRightTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_concren_v3;
    }

    private void rxBusRegister() {
        //登录和身份切换时都要重新初始化
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RefreshDynamicEvent) { // 跳转到第一个tab
                    vp.setCurrentItem(0);
                } else if(o instanceof ConcernEvent) {
                    vp.setCurrentItem(1);
                } else if(o instanceof ChangeIdentyEvent || o instanceof LoginEvent || o instanceof LogoutEvent){
                    // mAdapter is only set once setOrgNum has run, so a login or identity event
                    // arriving earlier skips the adapter update.
                    if (mAdapter != null) {
                        mAdapter.updateData(bean);
                        // Also moves to page 0 and may refresh the feed there.
                        setDynamicItem();
                    }
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        topBar.getImgRight().setVisibility(View.VISIBLE);
                    } else {
                        topBar.getImgRight().setVisibility(View.GONE);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Stored under this fragment so onDestroy can drop it by the same key.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }

    public void setViewPagerCurrentItem(int num){
        vp.setCurrentItem(num);
    }

    //设置动态item被点击
    private void setDynamicItem() {
        vp.setCurrentItem(0);

        ConcernViewPageAdapter adapter = (ConcernViewPageAdapter) vp.getAdapter();
        if (adapter.instantiateItem(vp, 0) instanceof DynamicFragment) {
            DynamicFragment dynamicFragment = (DynamicFragment) adapter.instantiateItem(vp, 0);
            // An early return here also skips setReleaseIsVisible at the end.
            if (redPointBean == null || redPointBean.map == null) {
                return;
            }
            // The feed reloads only when its own counter is above zero.
            if (redPointBean.map.getTouattcnt() > 0) {
                dynamicFragment.refreshList();
            }
        }

        setReleaseIsVisible();
    }

    private void setConcernSelect() {
        vp.setCurrentItem(1);

        ConcernViewPageAdapter adapter = (ConcernViewPageAdapter) vp.getAdapter();
        if (adapter.instantiateItem(vp, 1) instanceof PayAttentionFragment) {
            PayAttentionFragment fragment = (PayAttentionFragment) adapter.instantiateItem(vp, 1);

            //instantiateItem如果已经加载，则返回已经加载的引用
            if (redPointBean == null || redPointBean.map == null) {
                return;
            }
            // The counter checked depends on identity: normal uses traattcnt, org uses admattcnt,
            // sale uses salattcnt; logged-out users get no refresh.
            if(UserRepository.getInstance().userIsLogin()){
                if (UserRepository.getInstance().isNormalIdenty()) {
                    if (redPointBean.map.getTraattcnt() > 0) {
                        fragment.refreshList();
                    }
                } else if (UserRepository.getInstance().isOrgIdenty()) {
                    if (redPointBean.map.getAdmattcnt() > 0) {
                        fragment.refreshList();
                    }
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    if (redPointBean.map.getSalattcnt() > 0) {
                        fragment.refreshList();
                    }
                }
            }
        }

        setReleaseIsVisible();
    }

    //====================P && V=====================//
    @Override
    public void setPresenter(ConcrenV3Contract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initPresenter() {
        // The constructor calls setPresenter(this), which fills mPresenter before the next line
        // uses it.
        new ConcrenV3Presenter(this);
        mPresenter.start();
        // State 0 makes the presenter answer through setOrgNum, which builds the adapter.
        mPresenter.requestOrgNum(0);
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void setOrgNum(ConcernOrgNumBean bean) {
        this.bean = bean;

        // A new adapter replaces any earlier one; bean is null when the user is logged out.
        mAdapter = new ConcernViewPageAdapter(getChildFragmentManager(), bean);
        vp.setAdapter(mAdapter);
    }

    @Override
    public void setOrgIdentityOrgNum(ConcernOrgNumBean bean) {
        this.bean = bean;

        // Needs mAdapter from an earlier setOrgNum call.
        mAdapter.updateData(bean);

        setDynamicItem();
        setReleaseIsVisible();
    }

    @Override
    public void setRedHintVisiblity(int visible) {
        topBar.setLeftRedDotVisibility(visible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 19 is the result code expected back from the release screen.
        if (requestCode == REQUEST_CODE_RELEASE && resultCode == 19) {
            mAdapter.refreshDynamic();

            if (mAdapter.getItem(1) instanceof PayAttentionFragment) {
                ((PayAttentionFragment) mAdapter.getItem(1)).refreshList();
            }
        }
    }

    /**
     * Observed with the activity as lifecycle owner, so updates follow the activity's lifecycle.
     * On the right tab, a comment-plus-like total above zero shows as a count with the dot hidden;
     * otherwise a follow counter above zero shows a bare dot; otherwise both are cleared. Example:
     * 2 comments and 3 likes show a count of 5.
     */
    private void initRedPointSum() {
        RedHintRepository.getInstance().getRedHintLiveData().observe(getActivity(), new Observer<RedHintBean>() {
            @Override
            public void onChanged(@Nullable RedHintBean redHintBean) {
                redPointBean = redHintBean;
                // Logged-out users have both counts zeroed; dot visibility is left as it was.
                if (!UserRepository.getInstance().userIsLogin()) {
                    topBar.setRightRedCount(0);
                    topBar.setLeftRedCount(0);
                } else {
                    if (UserRepository.getInstance().isNormalIdenty()) { // 个人

                        if (redHintBean.map.getTranewscomcnt() + redHintBean.map.getTranewslikcnt() > 0) {
                            topBar.setRightRedCount(redHintBean.map.getTranewscomcnt() + redHintBean.map.getTranewslikcnt());
                            topBar.setRightRedDotVisibility(View.INVISIBLE);
                        } else if (redHintBean.map.getTraattcnt() + redHintBean.map.getTouattcnt() > 0) {
                            topBar.setRightRedDotVisibility(View.VISIBLE);
                            topBar.setRightRedCount(0);
                        } else {
                            topBar.setRightRedDotVisibility(View.INVISIBLE);
                            topBar.setRightRedCount(0);
                        }
                    } else if (UserRepository.getInstance().isOrgIdenty()) { // 机构
                        if (redHintBean.map.getAdmnewscomcnt() + redHintBean.map.getAdmnewslikcnt() > 0) {
                            topBar.setRightRedCount(redHintBean.map.getAdmnewscomcnt() + redHintBean.map.getAdmnewslikcnt());
                            topBar.setRightRedDotVisibility(View.INVISIBLE);
                        } else if (redHintBean.map.getAdmattcnt() > 0) {
                            topBar.setRightRedDotVisibility(View.VISIBLE);
                            topBar.setRightRedCount(0);
                        } else {
                            topBar.setRightRedDotVisibility(View.INVISIBLE);
                            topBar.setRightRedCount(0);
                        }
                    } else if (UserRepository.getInstance().isSaleIdenty()) {
                        // Sale identity shows only a dot, never a count.
                        topBar.setRightRedDotVisibility(redHintBean.map.getSalconcnt() + redHintBean.map.getTouattcnt() > 0 ? View.VISIBLE : View.INVISIBLE);
                        topBar.setRightRedCount(0);
                    }
                }
            }
        });
    }

    /**
     * Shared by both page-switch paths and by setOrgIdentityOrgNum so the icon follows the current
     * identity.
     */
    private void setReleaseIsVisible() {
        if (UserRepository.getInstance().isOrgIdenty()) {
            topBar.getImgRight().setVisibility(View.VISIBLE);
        } else {
            topBar.getImgRight().setVisibility(View.GONE);
        }
    }
}
