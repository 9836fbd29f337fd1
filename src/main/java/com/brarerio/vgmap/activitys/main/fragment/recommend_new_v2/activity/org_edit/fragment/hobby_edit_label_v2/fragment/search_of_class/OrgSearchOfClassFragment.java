/*
 * Shows the big categories, and the little categories of the selected one, in two RecyclerViews
 * inside NewOrgHabbyEditLabelFragment. On setup it creates OrgSearchOfClassPresenter, which
 * registers itself here, then wires the adapters and asks the presenter to load data. The
 * presenter pushes lists back through setBigCategoryListData and setLittleCategoryListData. Add
 * and delete taps go to the parent fragment, which owns the label list; on success the presenter
 * updates the tapped item's selection. Each time the page becomes visible, it sizes a spacer to
 * the parent's label area and re-marks the little list against the parent's labels.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.search_of_class;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.NewOrgHabbyEditLabelFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.big_category_adapter.StudentSearchOfClassBigCategoryAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.little_category_adapter.StudentSearchOfClassLittleCategoryAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

import java.util.List;

public class OrgSearchOfClassFragment extends BaseFragment implements OrgSearchOfClassContract.View {


    @BindView(R.id.view_span)
    View viewSpan;
    @BindView(R.id.recyclerview_big_category)
    RecyclerView recyclerViewBigCategory;
    @BindView(R.id.recyclerview_little_category)
    RecyclerView recyclerViewLittleCategory;

    private OrgSearchOfClassContract.Presenter mPresenter;

    private StudentSearchOfClassBigCategoryAdapter mBigAdapter;
    private StudentSearchOfClassLittleCategoryAdapter mLittleAdapter;

    /**
     * Lets upDateLittleCategoryList rebuild the little list for the last clicked big category when
     * the page is shown again.
     */
    private int mCheckBigPosition=0;//记录大类选中的position，大小类进入时都是0

    public static OrgSearchOfClassFragment newInstance() {

        Bundle args = new Bundle();

        OrgSearchOfClassFragment fragment = new OrgSearchOfClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_search_of_class;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is
        // already set when initView and initData use it.
        new OrgSearchOfClassPresenter(this);
        initView();
        initData();
    }

    private void initView() {

        //添加大类分类
        mBigAdapter = new StudentSearchOfClassBigCategoryAdapter();
        recyclerViewBigCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewBigCategory.setAdapter(mBigAdapter);
        recyclerViewBigCategory.setNestedScrollingEnabled(false);


        //当点击大类时
        mBigAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean listBean, int position) {
                mPresenter.processBigCategoryList(position);
                mCheckBigPosition = position;
            }
        });

        //添加小类分类
        mLittleAdapter = new StudentSearchOfClassLittleCategoryAdapter();
        recyclerViewLittleCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewLittleCategory.setAdapter(mLittleAdapter);
        recyclerViewLittleCategory.setNestedScrollingEnabled(false);

        //添加和删除的回调
        mLittleAdapter.setLittleCategoryCallBack(new StudentSearchOfClassLittleCategoryAdapter.LittleCategoryCallBack() {
            @Override
            public void addButtonClick(int position) {
                EditLabelBean.ListBean item = mPresenter.getLittleItem(position);
                if (item != null) {
                    boolean add = userActivityAddOrDeleteFunction(item);
                    if (add) {
                        mPresenter.successAddOrDelete(position, "01");
                    }
                }
            }

            @Override
            public void deleteButtonClick(int position) {
                EditLabelBean.ListBean item = mPresenter.getLittleItem(position);
                if (item != null) {
                    boolean delete = userActivityAddOrDeleteFunction(item);
                    if (delete) {
                        mPresenter.successAddOrDelete(position, "02");
                    }
                }
            }
        });

    }

    private void initData() {
        mPresenter.getBigAndLittleCategoryList();
    }

    /**
     * Posting to the parent's RecyclerView defers the work until that view's queue runs, so
     * llMyLabel is read after pending layout rather than during this call. The spacer then takes
     * that height; for example, a 240 px label area gives a 240 px spacer. The cast requires the
     * spacer to sit in a LinearLayout. With any other parent type nothing happens.
     */
    public void setViewSpanHeight() {
        if (getParentFragment() != null && getParentFragment() instanceof NewOrgHabbyEditLabelFragment) {

            final NewOrgHabbyEditLabelFragment parentFragment = (NewOrgHabbyEditLabelFragment) getParentFragment();
            parentFragment.recyclerView.post(new Runnable() {
                @Override
                public void run() {

                    //我的标签列表的高度
                    int height = parentFragment.llMyLabel.getHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSpan.getLayoutParams();
                    layoutParams.height = height;
                    viewSpan.setLayoutParams(layoutParams);
                }
            });


        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page turns visible: the spacer resize after a 20 ms delay, and a
        // refresh that re-marks little categories against the parent's current labels.
        // upDateLittleCategoryList skips the refresh until a presenter exists.
        if (isVisibleToUser) {
            Log.d("zxx", "按类查看可见");
            //变更viewSpan的值
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewSpanHeight();
                }
            },20);
            upDateLittleCategoryList();
        }
    }

    @Override
    public void setPresenter(OrgSearchOfClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setBigCategoryListData(List<EditLabelBean.ListBean> list) {
        // A null or empty list leaves the adapter's previous data on screen instead of clearing
        // it.
        if (list != null && !list.isEmpty()) {
            mBigAdapter.setListData(list);
            mBigAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLittleCategoryListData(List<EditLabelBean.ListBean> list) {
        if (list != null && !list.isEmpty()) {
            mLittleAdapter.setListData(list);
            mLittleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    @Override
    public List<EditLabelBean.ListBean> getMyLabelList() {
        // Returns the parent's mMyLabelList as it is, or null when there is no parent or the
        // parent is another type. The presenter treats null as no labels.
        if (getParentFragment() == null) {
            return null;
        } else if (getParentFragment() instanceof NewOrgHabbyEditLabelFragment) {
            NewOrgHabbyEditLabelFragment parentFragment = (NewOrgHabbyEditLabelFragment) getParentFragment();
            if (parentFragment != null) {
                return parentFragment.mMyLabelList == null ? null : parentFragment.mMyLabelList;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns true only when the parent NewOrgHabbyEditLabelFragment reports success. A selected
     * bean is removed from the parent's labels and an unselected one is added. With no suitable
     * parent or a null bean it returns false, so the caller leaves the selection unchanged.
     */
    public boolean userActivityAddOrDeleteFunction(EditLabelBean.ListBean bean) {

        boolean flag = false;

        if (getParentFragment() != null && bean != null && getParentFragment() instanceof NewOrgHabbyEditLabelFragment) {
            NewOrgHabbyEditLabelFragment parentFragment = (NewOrgHabbyEditLabelFragment) getParentFragment();
            //如果爱好标签是选中的，点击后是删除功能
            if (bean.isSelected) {
                flag = parentFragment.deleteFromMyLabel(bean);
            } else {
                flag = parentFragment.addToMyLabel(bean);
            }
        }

        return flag;
    }

    public void upDateLittleCategoryList() {
        if (mPresenter != null) {
            mPresenter.processLittleCategoryList(mCheckBigPosition);
        }
    }
}
