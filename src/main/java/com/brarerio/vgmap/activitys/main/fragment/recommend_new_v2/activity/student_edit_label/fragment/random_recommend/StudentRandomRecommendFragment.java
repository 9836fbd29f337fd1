/*
 * Shows the recommended labels as a wrapping flexbox of chips and lets the user move them into the
 * host NewStudentEditLabelActivity's "my labels" list. initData3 creates the presenter, which
 * registers itself via setPresenter; initView then sets up the list and reads the preference JSON
 * from the activity intent, and initData asks the presenter for age-based labels. The presenter
 * pushes every result back through setRecommendListData. Tapping a chip adds it to the activity
 * and, on success, the presenter removes it here. Becoming visible resizes viewSpan to the
 * activity's my-label panel and reshuffles the list.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.NewStudentEditLabelActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.adapter.StudentRandomRecommendAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

/**
 * Describe: 推荐我的: 随机推荐fragment
 */
public class StudentRandomRecommendFragment extends BaseFragment implements StudentRandomRecommendContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.view_span)
    View viewSpan;
    private StudentRandomRecommendContract.Presenter mPresenter;
    private AddPreferenceBean mUserPreferenceBean;  //入参用户偏好填写对象
    private StudentRandomRecommendAdapter mAdapter;

    private boolean isFirstRecommend = true;//是否是第一次请求推荐，用于加载标签的标记

    public static StudentRandomRecommendFragment newInstance() {
        Bundle args = new Bundle();
        StudentRandomRecommendFragment fragment = new StudentRandomRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_random_recommend;
    }

    @Override
    public void setPresenter(StudentRandomRecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is set
        // before initView and initData use it.
        new StudentRandowRecommendPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        // Cleared here, so every visibility change after initView reaches changeOnceRecommendList
        // in setUserVisibleHint.
        isFirstRecommend = false;
        Gson gson = new Gson();
        // The preference object arrives as JSON in the args_user_preference extra; a missing extra
        // gives null, and the presenter then loads nothing.
        mUserPreferenceBean = gson.fromJson(getActivity().getIntent().getStringExtra("args_user_preference"), AddPreferenceBean.class);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴方向
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置item的摆放方式

        recyclerView.setLayoutManager(flexboxLayoutManager);

        mAdapter = new StudentRandomRecommendAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        //设置动画
        recyclerView.setItemAnimator(new EditLabelAnimator());

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean listBean, int position) {

                if (listBean != null) {
                    // The activity decides whether the label is accepted; only on true does the
                    // presenter drop the chip at this position, so a rejected label stays in the
                    // recommend list.
                    boolean result = addLabelToMyLabel(listBean);

                    if (result) {   //添加成功
                        mPresenter.successAddLabel(position);
                    }
                }
            }
        });
    }

    private void initData() {
        mPresenter.getRecommendLabelsByAge();
    }

    /**
     * 点击换一批按钮
     */
    public void changeOnceRecommendList() {
        mPresenter.changeBatchLabels();
    }

    /**
     * 动态设置viewSpan的高度
     */
    public void setViewSpanHeight() {
        // Posting to the activity's recyclerView runs the resize after pending layout work, when
        // llMyLabel has a measured height instead of 0.
        if (getActivity() != null && getActivity() instanceof NewStudentEditLabelActivity) {
            final NewStudentEditLabelActivity activity = ((NewStudentEditLabelActivity) getActivity());
            activity.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int height = activity.llMyLabel.getHeight();

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSpan.getLayoutParams();
                    layoutParams.height = height;
                    viewSpan.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 获取本页面的入参用户偏好实体（包括有标签，用户偏好数据）
     */
    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    /**
     * 接口判断：判断对应上下文的结束状态
     */
    @Override
    public boolean isViewFinish() {
        // A missing or finishing activity counts as finished, so the presenter drops network
        // results that arrive after the page closes.
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * 吐丝信息弹窗
     */
    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }


    /**
     * 获取添加到我的标签的列表，用于后边判断随机推荐列表中，筛选掉
     */
    @Override
    public List<EditLabelBean.ListBean> getMyLabelList() {
        // Returns the activity's own list rather than a copy, so the presenter filters against
        // live data; gives null without a NewStudentEditLabelActivity host or when its list is
        // null.
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() instanceof NewStudentEditLabelActivity) {
            NewStudentEditLabelActivity activity = (NewStudentEditLabelActivity) getActivity();

            if (activity != null && activity.mMyLabelList != null) {
                return activity.mMyLabelList;
            }
        }

        return null;
    }

    @Override
    public void setRecommendListData(List<EditLabelBean.ListBean> list) {
        // A null list is ignored and the old chips stay; otherwise the adapter is given the list
        // and every chip is redrawn.
        if (list != null) {
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // recyclerView is null until the views are bound, which a visibility hint can come before;
        // once bound, the resize is posted 20 ms later.
        if (isVisibleToUser) {
            if (recyclerView != null) {
                Log.d("zxx", "随机推荐可见");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setViewSpanHeight();
                    }
                }, 20);

            }
        }
        if (isVisibleToUser && !isFirstRecommend) { //第一次进来由于还没有走完initView,所以再加一层判断保险，如果不是第一次，则可以走后边刷新逻辑，由于第一次进来本身就数据请求就是获取数据，所以第一次进来不需要再次动态刷新数据
            changeOnceRecommendList();
        }
    }

    /**
     * 往我的标签中添加标签的数据
     */
    private boolean addLabelToMyLabel(EditLabelBean.ListBean listBean) {
        // Returns false without an activity or with a different host, so the chip is not removed
        // in those cases.
        if (getActivity() == null) {
            return false;
        }
        if (getActivity() instanceof NewStudentEditLabelActivity) {
            NewStudentEditLabelActivity activity = (NewStudentEditLabelActivity) getActivity();
            return activity.addToMyLabel(listBean);
        }

        return false;
    }

    /**
     * 从我的标签中添加数据到当前推荐数据列表中
     */
    public void addLabelToRecommendListFromMyLabel(EditLabelBean.ListBean listBean) {
        // Null labels are ignored; the presenter inserts others at index 0, so the returned label
        // shows first.
        if (listBean != null) {
            mPresenter.addLabel(listBean);
        }
    }
}
