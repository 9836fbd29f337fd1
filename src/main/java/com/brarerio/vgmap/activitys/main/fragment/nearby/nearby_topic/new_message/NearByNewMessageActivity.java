/*
 * Sets up a two-page pager with a selectable bar above it, then asks for the counts of new
 * comments and likes. The count result decides the start page and the like badge. Selecting page 1
 * for the first time loads the like list, waiting for that page's view if the pager has not built
 * it yet. The flag isFirstSelectPraisePage and the self-removing lifecycle callback keep that load
 * to at most one per activity.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.adapter.NewMessageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.NewMessagePraiseFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

/**
 * 附近动态的新消息：第0页评论，第1页赞，标签上显示新消息数"+N"；
 * 只有新的赞时直接显示赞页。赞页第一次被选中时才加载列表
 */
public class NearByNewMessageActivity extends BaseActivity {

    /**
     * Cleared on the first selection of page 1, whether that comes from a tap, a swipe or the
     * count result.
     */
    private boolean isFirstSelectPraisePage = true;

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.two_selected_bar)
    TwoSelectedBar twoSelectedBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_concern_normal_new_message;
    }

    @Override
    protected String getPageName() {
        return "附近新消息";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        // The refresh layout and both count badges start hidden; only the like badge can be shown
        // later, by initData.
        rlRefresh.setVisibility(View.GONE);
        twoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
        twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
        twoSelectedBar.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
            }
        });
        twoSelectedBar.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });
        final NewMessageAdapter adapter = new NewMessageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 选中的页即已查看，隐藏其新消息数
                twoSelectedBar.setSelectedTitleView(position);
                if (position == 0) {
                    twoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
                } else {
                    twoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
                    // The check and reset happen before the load, so returning to page 1 later
                    // does not reload it.
                    if (isFirstSelectPraisePage) {
                        isFirstSelectPraisePage = false;
                        // getItem(1) is cast to NewMessagePraiseFragment, so the adapter's page 1
                        // must be of that class.
                        loadPraisePage((NewMessagePraiseFragment) adapter.getItem(1));
                    }
                }
            }
        });
    }

    /**
     * The page can be selected before the pager has built it (the count may come back before the
     * first layout); then its list loads once its view exists.
     */
    private void loadPraisePage(final NewMessagePraiseFragment praise) {
        // A non-null view means the page is already laid out and can refresh at once.
        if (praise.getView() != null) {
            praise.refreshList();
            return;
        }
        // false limits the callback to fragments of this activity's own manager, not their
        // children.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == praise) {
                    // Unregistering before refreshing makes the callback fire at most once, even
                    // if the page view is created again later.
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    praise.refreshList();
                }
            }
        }, false);
    }

    private void initData() {
        new NearByModelImpl().getNewMesageCommentAndPraiseCount(new BaseCallback<NewMessageCommentAndPraiseCountBean>() {
            @Override
            public void onSucceed(NewMessageCommentAndPraiseCountBean bean) {
                // A response that arrives after the activity has begun finishing is ignored.
                if (isFinishing()) {
                    return;
                }
                // 数量可能在顶层也可能在map中
                int comcnt = bean.map != null ? bean.map.comcnt : bean.comcnt;
                int likecnt = bean.map != null ? bean.map.likecnt : bean.likecnt;
                // 当前显示的评论页不再提示新评论数
                if (comcnt <= 0 && likecnt > 0) {
                    // With comcnt 0 and likecnt 3, the pager jumps to page 1, whose selection
                    // hides the like badge and loads the list. With comcnt 2 and likecnt 3, it
                    // stays on comments and shows "+3". With likecnt 0, nothing changes.
                    viewpager.setCurrentItem(1);
                } else if (likecnt > 0) {
                    twoSelectedBar.getTvRightRedNum().setVisibility(View.VISIBLE);
                    twoSelectedBar.getTvRightRedNum().setText("+" + likecnt);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
