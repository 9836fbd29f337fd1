/*
 * Holds the category data for the browse-by-category screen and keeps each bean's isSelected flag
 * in step with what the view shows. getBigAndLittleCategoryList loads the big categories and
 * selects the first. processBigCategoryList marks one big category and passes on to
 * processLittleCategoryList, which points mLittleCategory at that category's hobbies and marks
 * each one found in the view's label list. getLittleItem and successAddOrDelete work on that same
 * list, so they rely on processLittleCategoryList having run for the current category.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.search_of_class;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.util.NewStudentEditLabelUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchOfClassPresenter implements OrgSearchOfClassContract.Presenter{

    private OrgSearchOfClassContract.View mView;
    private List<EditLabelBean.ListBean> mBigCategory;
    /**
     * Reassigned later to the selected big category's own hobbies list, not a copy, so flag
     * changes here change the beans held in mBigCategory.
     */
    private List<EditLabelBean.ListBean> mLittleCategory = new ArrayList<>();

    public OrgSearchOfClassPresenter(OrgSearchOfClassContract.View view){
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBigAndLittleCategoryList() {

        //获取大类列表
        mBigCategory = NewStudentEditLabelUtil.getBigCategoryList(mView.getFragmentContext());

        processBigCategoryList(0);

    }


    @Override
    public void processBigCategoryList(int position) {

        if (mBigCategory != null && !mBigCategory.isEmpty()) {

            for (EditLabelBean.ListBean listBean:mBigCategory) {
                listBean.isSelected = false;
            }

            //超出长度就置为0
            if (position>=mBigCategory.size()){
               position=0;
            }

            mBigCategory.get(position).isSelected = true;

            mView.setBigCategoryListData(mBigCategory);

            processLittleCategoryList(position);

        }

    }

    @Override
    public void processLittleCategoryList(int bigCategoryPosition) {

        if (mBigCategory != null && !mBigCategory.isEmpty() && mBigCategory.size() > bigCategoryPosition) {

            //小类列表
            mLittleCategory = mBigCategory.get(bigCategoryPosition).hobbies;

            if (mLittleCategory != null) {

                //我的兴趣标签
                List<EditLabelBean.ListBean> myLabelList = mView.getMyLabelList();

                for (EditLabelBean.ListBean lb:mLittleCategory) {//遍历小类，找到与兴趣标签相同的，把isSelect变更
                    //如果命中，就是选中状态，否则就是未选中状态
                    if (myLabelList!=null&&myLabelList.size()>0&&myLabelList.indexOf(lb)!= -1) {//如果对象存在列表中,选中状态
                        lb.isSelected = true;
                    }else{
                        lb.isSelected = false;
                    }
                }

                mView.setLittleCategoryListData(mLittleCategory);

            }

        }

    }

    @Override
    public EditLabelBean.ListBean getLittleItem(int position) {
        return (mLittleCategory!=null&&mLittleCategory.size()>position)?mLittleCategory.get(position):null;
    }

    @Override
    public void successAddOrDelete(int position, String addOrDeleteType) {

        //删除或者添加成功后，对应的重置数据
        if (mLittleCategory != null && mLittleCategory.size() > position) {

            //添加就是被选中，删除就是没有被选中
            if (TextUtils.equals(addOrDeleteType, "01")) {
                mLittleCategory.get(position).isSelected = true;
            } else if (TextUtils.equals(addOrDeleteType, "02")) {
                mLittleCategory.get(position).isSelected = false;
            }

            //点击刷新
            mView.setLittleCategoryListData(mLittleCategory);


        }

    }
}
