/*
 * Hosts a hobby-label editor: a wrapping list of the user's chosen labels above a two-page pager,
 * one page of random recommendations and one of labels by category. Label additions and deletions
 * go to the presenter, which pushes the new list back through `setMyLabelListData`. That method
 * refreshes the adapter and the host activity's count. After the list changes, posted layout
 * passes cap the chosen-label area at a fixed height once its content grows past a threshold. They
 * then ask both pager fragments to recompute their spacer heights. The presenter must be created
 * before `initData` runs, because that method calls it directly.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.OrgEditActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.adapter.NewOrgHabbyEditLabelViewPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.adapter.NewStudentEditLabelAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewOrgHabbyEditLabelFragment extends BaseFragment implements NewOrgHabbyEditLabelContract.View {

    @BindView(R.id.tv_random_recommend)
    TextView tvRandomRecommend;
    @BindView(R.id.tv_search_of_class)
    TextView tvSearchOfClass;
    @BindView(R.id.view_random_recommend)
    View viewRandomRecommend;
    @BindView(R.id.view_search_of_class)
    View viewSearchOfClass;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.ll_change_once)
    LinearLayout llChangeOnce;
    @BindView(R.id.ll_my_label)
    public LinearLayout llMyLabel;
    @BindView(R.id.ll_label_no_layout)
    LinearLayout llLabelNoLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Parsed from the host activity's intent JSON; Gson yields null if the extra is absent, and
     * the presenter reads it through `getUserPreferenceBean`.
     */
    private AddPreferenceBean mUserPreferenceBean;

    private NewOrgHabbyEditLabelViewPagerAdapter mViewPagerAdapter;
    private NewStudentEditLabelAdapter mAdapter;

    private KProgressHUD hud;

    /**
     * Copy of the list last passed to `setMyLabelListData`; it is cleared and refilled on every
     * update rather than replaced.
     */
    public List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();//我所选择的标签

    private NewOrgHabbyEditLabelContract.Presenter mPresenter;

    /**
     * 根据标签行数设置的RecyclerView高度
     */
    public static int OVER_THREE_MAX_HEIGHT = DensityUtil.dp2px(196);
    /**
     * Threshold and cap, converted to pixels once at class load: once the chosen labels' scroll
     * range reaches 140dp, their container is fixed at 196dp. For example, at density 2 a range of
     * 300px (threshold 280px) gives a height of 392px, while 200px keeps wrap_content.
     */
    public static int RECYCLERVIEW_MAX_HEIGHT = DensityUtil.dp2px(140);

    /**
     * Arguments are an empty bundle; the preference data comes from the activity intent instead.
     */
    public static NewOrgHabbyEditLabelFragment newInstance() {
        Bundle args = new Bundle();
        NewOrgHabbyEditLabelFragment fragment = new NewOrgHabbyEditLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(NewOrgHabbyEditLabelContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_org_habby_edit_label;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // presenter registers itself with this view
        new NewOrgHabbyEditLabelPresenter(this);
        // `initView` must run before `initData`, because `setRecyclHeight` uses `recyclerView`,
        // `llMyLabel` and the pager adapter created there.
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mUserPreferenceBean = new Gson().fromJson(getActivity().getIntent().getStringExtra("args_user_preference"), AddPreferenceBean.class);
        hud = KProgressHUD.create(getContext());

        // A row-wrapping, start-aligned flex layout places labels side by side, so the list's
        // vertical scroll range grows by whole rows; the height threshold relies on this.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        mAdapter = new NewStudentEditLabelAdapter();
        recyclerView.setAdapter(mAdapter);
        // Disabled so that the list does not take part in nested scrolling; its height is instead
        // managed through `llMyLabel`.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new EditLabelAnimator());

        mViewPagerAdapter = new NewOrgHabbyEditLabelViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mViewPagerAdapter);
        // Keeps the tab styling in step when the user swipes the pager instead of tapping a tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean item, int position) {
                // The category page's list is refreshed only when the presenter reports that the
                // label was actually removed.
                if (deleteFromMyLabel(item)) {
                    mViewPagerAdapter.getSearchOfClassFragment().upDateLittleCategoryList();
                }
            }
        });

        // Starts with dragging the app bar by touch turned off.
        setCoordinatorLayoutDrag(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Load first, then evaluate the empty state, then size the list area once its rows are
        // laid out.
        mPresenter.getMyHabbyLabelList();
        mPresenter.checkMyLabelIsEmpty();
        setRecyclHeight();
    }

    public String getHobbyLidLabelString() {
        return mPresenter.getHobbyLidLabelString();
    }

    /**
     * 改变顶部Tab样式
     */
    private void changeTabStyle(int pos) {
        // Both tabs are reset to 13sp with normal weight and a hidden underline before the
        // selected one is raised to 15sp bold. Position 0 selects the random tab and any other
        // value selects the category tab.
        viewRandomRecommend.setVisibility(View.INVISIBLE);
        viewSearchOfClass.setVisibility(View.INVISIBLE);
        tvRandomRecommend.setTextSize(13);
        tvSearchOfClass.setTextSize(13);

        tvRandomRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSearchOfClass.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (pos == 0) {
            viewRandomRecommend.setVisibility(View.VISIBLE);
            tvRandomRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRandomRecommend.setTextSize(15);
        } else {
            viewSearchOfClass.setVisibility(View.VISIBLE);
            tvSearchOfClass.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSearchOfClass.setTextSize(15);
        }
        setCoordinatorLayoutDrag(false);

        // INVISIBLE rather than GONE keeps the change-once button's space, so the header does not
        // shift between tabs.
        if (pos == 0) {
            llChangeOnce.setVisibility(View.VISIBLE);
        } else {
            llChangeOnce.setVisibility(View.INVISIBLE);
        }
        // When reached from `onPageSelected` the pager is already on `pos`; this call matters for
        // tab clicks.
        viewPager.setCurrentItem(pos);
        // Switching pages changes the pager content, so the list height and both pages' spacer
        // heights are recomputed.
        resetRecyclHeightAndFragmentSpan(false);
    }

    /**
     * 改变顶部Toolbar的个数
     */
    public void changeTopBarCount() {
        // Only an `OrgEditActivity` host receives the count; a detached fragment or another host
        // makes this a no-op.
        if (getActivity() != null && getActivity() instanceof OrgEditActivity) {
            OrgEditActivity activity = (OrgEditActivity) getActivity();
            if (activity != null) {
                activity.setActivityHobbyCount(mPresenter.getMyHabbyLabelListCount());
            }
        }
    }

    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    @Override
    public void setMyLabelListData(List<EditLabelBean.ListBean> list) {
        // Empty-state checking is delegated back to the presenter before the list is applied.
        mPresenter.checkMyLabelIsEmpty();

        if (list == null || list.isEmpty()) {
            mMyLabelList.clear();
            mAdapter.notifyDataSetChanged();
            changeTopBarCount();
        } else {
            mMyLabelList.clear();
            mMyLabelList.addAll(list);
            // The adapter gets the caller's list itself, while `mMyLabelList` keeps a separate
            // copy.
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
            changeTopBarCount();
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void recyclScrollToLastPosition() {
        if (recyclerView != null) {
            // Targets the last adapter index; for example, 5 labels scroll to position 4.
            recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 设置我所选择的标签RecyclerView的高度
     */
    @Override
    public void setRecyclHeight() {
        // Posted so that `computeVerticalScrollRange` reflects the rows after the adapter's latest
        // layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = llMyLabel.getLayoutParams();
                if (recyclerView.computeVerticalScrollRange() >= RECYCLERVIEW_MAX_HEIGHT) {
                    layoutParams.height = OVER_THREE_MAX_HEIGHT;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                llMyLabel.setLayoutParams(layoutParams);
                // It then runs the same sizing in a second posted pass that also updates the pager
                // pages' spacer heights.
                resetRecyclHeightAndFragmentSpan(false);
            }
        });
    }

    @Override
    public void resetRecyclHeightAndFragmentSpan(final boolean canMove) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = llMyLabel.getLayoutParams();
                if (recyclerView.computeVerticalScrollRange() >= RECYCLERVIEW_MAX_HEIGHT) {
                    layoutParams.height = OVER_THREE_MAX_HEIGHT;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                llMyLabel.setLayoutParams(layoutParams);

                // Both pager fragments size their spacers from the header, so each is told after
                // `llMyLabel` has a new height.
                mViewPagerAdapter.getSearchOfClassFragment().setViewSpanHeight();
                mViewPagerAdapter.getRandomRecommendFragment().setViewSpanHeight();

                if (canMove) {
                    // The 100ms delay lets the new heights lay out before the scroll view moves to
                    // y = 196dp in pixels, just past the capped label area.
                    nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.smoothScrollTo(0, OVER_THREE_MAX_HEIGHT);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void showHud(String msg) {
        if (hud != null) {
            // The label is set after showing, on the same HUD instance that was created once in
            // `initView`.
            hud.show();
            hud.setLabel(msg);
        }
    }

    @Override
    public void dismissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        // Reports finished when detached as well as when the activity is finishing, so presenter
        // callbacks can be skipped in both cases.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void saveLabelSuccess() {
        toToastMsg("保存成功");
    }

    @Override
    public void showEmptyLayout(boolean isShow) {
        // The null check covers callbacks that arrive after the view bindings are cleared.
        if (llLabelNoLayout != null) {
            if (isShow) {
                llLabelNoLayout.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the empty-state layout from layout, unlike the INVISIBLE used for
                // the change-once button.
                llLabelNoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 删除标签推入到ChangOnce
     */
    @Override
    public void addToRecommendList(EditLabelBean.ListBean bean) {
        // Null beans are ignored; others go back into the random-recommend page's list.
        if (bean != null) {
            mViewPagerAdapter.getRandomRecommendFragment().addLabelToRecommendListFromMyLabel(bean);
        }
    }

    /**
     * 是否可以拖动
     */
    private void setCoordinatorLayoutDrag(final boolean canMove) {
        // Posted and guarded by `isLaidOut`, because the app bar's behavior is read from its
        // layout params. If the bar is not laid out by the time the post runs, the drag setting is
        // skipped.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (ViewCompat.isLaidOut(appBarLayout)) {
                    final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                    AppBarLayout.Behavior.DragCallback dragCallback = new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            // Captures `canMove` once, so later calls replace the callback instead
                            // of changing it.
                            return canMove;
                        }
                    };
                    behavior.setDragCallback(dragCallback);
                }
            }
        });
    }

    /**
     * 回归到顶部
     */
    private void coordinatorBackToTop() {
        // coordinatorLayout回到顶部
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Only an `AppBarLayout.Behavior` has an offset; an offset of 0 means the app bar is fully
        // expanded, so the write is skipped when already there.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * 增加一个我的标签
     */
    public boolean addToMyLabel(EditLabelBean.ListBean bean) {
        // Entry point for the pager pages; the boolean is the presenter's verdict on whether the
        // label was added.
        return mPresenter.addOneMyLabel(bean);
    }

    /**
     * 删除一个我的标签
     */
    public boolean deleteFromMyLabel(EditLabelBean.ListBean bean) {
        return mPresenter.deleteOneMyLabel(bean);
    }

    @OnClick({R.id.view_random_recommend, R.id.view_search_of_class,
            R.id.tv_random_recommend, R.id.tv_search_of_class,
            R.id.ll_change_once})
    public void onViewClicked(View view) {
        // Each tab's text and its underline view map to the same page index.
        switch (view.getId()) {
            case R.id.ll_change_once:
                // The change-once button swaps the random-recommend page's current list.
                mViewPagerAdapter.getRandomRecommendFragment().changeOnceRecommendList();
                break;

            case R.id.tv_random_recommend:
            case R.id.view_random_recommend:
                changeTabStyle(0);
                break;

            case R.id.tv_search_of_class:
            case R.id.view_search_of_class:
                changeTabStyle(1);
                break;
        }
    }

    /**
     * 判断我的标签是否一致
     */
    public boolean isEqualMyLabel() {
        // Delegates to the presenter's comparison of the current selection with its reference
        // copy.
        return mPresenter.isEqualMyLabel();
    }
}
