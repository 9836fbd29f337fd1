/*
 * Shows label categories to students in two vertical lists: tapping a big category asks the
 * presenter to select it and load its little categories, and the add or delete buttons on a little
 * category go through the host NewStudentEditLabelActivity before the presenter updates that row.
 * The presenter is created in initData3 and registers itself through setPresenter, which has to
 * happen before the lists are set up and loaded. Each time the page becomes visible, it sizes a
 * spacer to the host's my-label area and re-marks the little categories against the host's current
 * labels.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class;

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
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.NewStudentEditLabelActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.big_category_adapter.StudentSearchOfClassBigCategoryAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.little_category_adapter.StudentSearchOfClassLittleCategoryAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

import java.util.List;

/**
 * 按类查看（学生端）
 */

public class StudentSearchOfClassFragment extends BaseFragment implements StudentSearchOfClassContract.View {

    @BindView(R.id.view_span)
    View viewSpan;

    @BindView(R.id.recyclerview_big_category)
    RecyclerView recyclerViewBigCategory;

    @BindView(R.id.recyclerview_little_category)
    RecyclerView recyclerViewLittleCategory;

    /**
     * Null until initData3 builds the presenter; setUserVisibleHint can run before that, which is
     * why upDateLittleCategoryList checks it.
     */
    private StudentSearchOfClassContract.Presenter mPresenter;
    private StudentSearchOfClassBigCategoryAdapter mBigAdapter;
    private StudentSearchOfClassLittleCategoryAdapter mLittleAdapter;

    /**
     * Last tapped big-category position, reused to rebuild the little list when the page becomes
     * visible; it starts at 0, matching the presenter's default selection.
     */
    private int mCheckBigPosition = 0;

    public static StudentSearchOfClassFragment newInstance(){
        Bundle bundle = new Bundle();
        StudentSearchOfClassFragment fragment = new StudentSearchOfClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_search_of_class;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // The presenter's constructor calls setPresenter(this), so mPresenter is set here before
        // initView installs listeners that use it and before initData loads data.
        new StudentSearchOfClassPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        mBigAdapter = new StudentSearchOfClassBigCategoryAdapter();
        recyclerViewBigCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewBigCategory.setAdapter(mBigAdapter);
        recyclerViewBigCategory.setNestedScrollingEnabled(false);

        mBigAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean data, int position) {
                // The presenter clears every big-category flag, selects this one, and pushes both
                // lists back to this view.
                mPresenter.processBigCategoryList(position);

                mCheckBigPosition = position;

            }
        });

        //小类列表
        mLittleAdapter = new StudentSearchOfClassLittleCategoryAdapter();
        recyclerViewLittleCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewLittleCategory.setAdapter(mLittleAdapter);
        recyclerViewLittleCategory.setNestedScrollingEnabled(false);

        mLittleAdapter.setLittleCategoryCallBack(new StudentSearchOfClassLittleCategoryAdapter.LittleCategoryCallBack() {
            @Override
            public void addButtonClick(int position) {
                // The item comes from the presenter's current little list; a position past its end
                // yields null and the click is ignored.
                EditLabelBean.ListBean item = mPresenter.getLittleItem(position);
                if(item!=null){
                    // Whether the host adds or deletes depends on the item's isSelected flag, not
                    // on which button was pressed; the presenter is told "01" (now selected) only
                    // if the host reports success.
                    if(userActivityAddOrDeleteFunction(item)){
                        mPresenter.successAddOrDelete(position, "01");
                    }
                }
            }

            @Override
            public void deleteButtonClick(int position) {
                EditLabelBean.ListBean item = mPresenter.getLittleItem(position);
                if(item!=null){
                    if(userActivityAddOrDeleteFunction(item)){
                        // Only on success does "02" clear the row's selected flag and push the
                        // little list again.
                        mPresenter.successAddOrDelete(position, "02");
                    }
                }
            }

        });



    }

    private void initData() {
        //获取大小类数据
        mPresenter.getBigAndLittleCategoryList();
    }

    /**
     * Copies the height of the host's llMyLabel into viewSpan's layout height; it does nothing
     * unless the host is NewStudentEditLabelActivity.
     */
    public void setViewSpanHeight(){
        if(getActivity()!=null && getActivity() instanceof NewStudentEditLabelActivity){
            NewStudentEditLabelActivity activity = (NewStudentEditLabelActivity) getActivity();

            //重要 计算高度. recycleView 加载完成后,再设置占位高度
            activity.recyclerView.post(new Runnable() {
                @Override
                public void run() {

                    int myLabelHeight = activity.llMyLabel.getHeight();

                    // The cast assumes viewSpan's parent is a LinearLayout; any other parent type
                    // throws ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSpan.getLayoutParams();
                    layoutParams.height = myLabelHeight;

                    viewSpan.setLayoutParams(layoutParams);

                }
            });
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        //可见时重新设置占位高度
        if(isVisibleToUser){
            Log.d("zxx", "按类查看可见");

            // Waits 20 ms before measuring, while upDateLittleCategoryList below runs at once to
            // re-mark the little categories against the host's current label list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewSpanHeight();
                }
            },20);

            //刷新小类列表数据
            upDateLittleCategoryList();

        }

    }

    @Override
    public void setPresenter(StudentSearchOfClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setBigCategoryListData(List<EditLabelBean.ListBean> bigCategoryListData) {
        // A null or empty list is ignored, and the adapter keeps showing its previous rows.
        if(bigCategoryListData!=null && !bigCategoryListData.isEmpty()){
            mBigAdapter.setListData(bigCategoryListData);
            mBigAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setLittleCategoryListData(List<EditLabelBean.ListBean> littleCategoryListData) {

        // Same rule as the big list: null or empty lists are skipped without touching the adapter.
        if(littleCategoryListData!=null && !littleCategoryListData.isEmpty()){

            mLittleAdapter.setListData(littleCategoryListData);
            mLittleAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    @Override
    public List<EditLabelBean.ListBean> getMyLabelList(){

        if(getActivity()!=null){
            if(getActivity() instanceof NewStudentEditLabelActivity){

                NewStudentEditLabelActivity activity = (NewStudentEditLabelActivity) getActivity();

                if(activity!=null && activity.mMyLabelList!=null){
                    return activity.mMyLabelList;
                }

            }
        }

        return null;
    }

    //通过宿主Activity添加或删除标签
    public boolean userActivityAddOrDeleteFunction(EditLabelBean.ListBean data){

        if(getActivity()!=null) {
            if(data!=null){
                if (getActivity() instanceof NewStudentEditLabelActivity) {
                    NewStudentEditLabelActivity activity = (NewStudentEditLabelActivity) getActivity();

                    if (data.isSelected) {

                        return activity.deleteFromMyLabel(data);
                    } else {

                        return activity.addToMyLabel(data);
                    }

                }
            }

        }

        return false;
    }


    //被动更新小类列表
    public void upDateLittleCategoryList(){

        if(mPresenter!=null){
            mPresenter.processLittleCategoryList(mCheckBigPosition);
        }

    }

}
