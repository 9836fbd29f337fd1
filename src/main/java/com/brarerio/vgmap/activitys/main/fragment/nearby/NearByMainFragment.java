/*
 * Hosts the two pages of the nearby tab inside a child-fragment pager: topics at index 0 and
 * messages at index 1. A switching top bar is kept in step with the pager in both directions.
 * After the base class's setup, the fragment lays out its views and then subscribes to the app's
 * event bus. Unread-count events update the badge on the messages tab, and a select-messages event
 * jumps to page 1.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.NearByIMFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearByFragment;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.event.IMUnreadCountEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SelectImFragmentEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.SwitchTopBar;

import rx.functions.Action1;

/**
 * 附近tab：附近的话题动态和消息（云信会话列表）
 */
public class NearByMainFragment extends BaseFragment {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.top_bar)
    SwitchTopBar topBar;
    @BindView(R.id.vp)
    ViewPager vp;

    public static NearByMainFragment newInstance() {
        return new NearByMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_main;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Views are set up before subscribing so an event arriving at once finds the pager with
        // its adapter and the bar ready.
        initView();
        rxBusRegister();
    }

    private void initView() {
        // 顶部留出状态栏的高度
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && TextUtils.equals(CommonUtil.getPhoneModel(), "OPPO R7sm"))) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
            layoutParams.height = ViewUtils.getSystemBarHeight(getActivity());
            viewTop.setLayoutParams(layoutParams);
        }
        // The back, publish and right-image views of the bar are hidden on this page.
        topBar.getImgBack().setVisibility(View.GONE);
        topBar.getTvPublish().setVisibility(View.GONE);
        topBar.getImgRight().setVisibility(View.GONE);

        // The child fragment manager is used because the pages are nested in this fragment.
        // FragmentPagerAdapter calls getItem only when no page for that position exists yet, and
        // each call creates a new instance.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the messages page; with a count of 2 that is
                // only position 1.
                return position == 0 ? NearByFragment.newInstance() : NearByIMFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Swipes update the bar's selected title, while the tab listeners below move the pager, so
        // either input leaves both in agreement.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                topBar.setSelectedTitleView(position);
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

    private void rxBusRegister() {
        // The subscription accepts every event type and filters by class inside call. It is handed
        // to RxBusUtils together with this fragment, to be released on destroy.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof IMUnreadCountEvent) {
                    // 消息tab上显示云信未读数
                    topBar.setRightRedCount(((IMUnreadCountEvent) o).unReadCount);
                } else if (o instanceof SelectImFragmentEvent) {
                    // Switching to index 1 also fires the page-change listener above, which marks
                    // the messages title as selected.
                    vp.setCurrentItem(1);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }
}
