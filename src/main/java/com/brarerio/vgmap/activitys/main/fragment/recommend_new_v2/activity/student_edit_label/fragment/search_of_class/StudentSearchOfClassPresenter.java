/*
 * Keeps the big category list, loaded through NewStudentEditLabelUtil, and the little category
 * list of the currently selected big category. Selection lives in the beans' own isSelected flags:
 * exactly one big category is selected after processing, and a little category is selected when it
 * appears in the view's label list. Every change is pushed to the view as the whole list.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.util.NewStudentEditLabelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类查看
 */

public class StudentSearchOfClassPresenter implements StudentSearchOfClassContract.Presenter {

    private StudentSearchOfClassContract.View mView;

    private List<EditLabelBean.ListBean> mBigCategory;
    /**
     * Starts empty and is then replaced by the selected big category's hobbies list, which holds
     * the same objects as mBigCategory, so flags set here show through both; it becomes null when
     * hobbies is null.
     */
    private List<EditLabelBean.ListBean> mLittleCategory = new ArrayList<>();

    public StudentSearchOfClassPresenter(StudentSearchOfClassContract.View view) {
        this.mView = view;
        // Registers itself with the view during construction, so the view can call back as soon as
        // this returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 获取大类及 大类下相对应的小类数据
     */
    @Override
    public void getBigAndLittleCategoryList() {

        // Loaded with the fragment's context; a null or empty result leaves both lists unshown,
        // because processBigCategoryList then does nothing.
        mBigCategory = NewStudentEditLabelUtil.getBigCategoryList(mView.getFragmentContext());

        //处理大类 默认选第一个
        processBigCategoryList(0);

    }

    /**
     * 更新大类列表状态
     * @param currentPosition 选中的大类position
     */
    @Override
    public void processBigCategoryList(int currentPosition) {

        if(mBigCategory!=null &&!mBigCategory.isEmpty()){

            //清空大类之前的状态
            for(EditLabelBean.ListBean bean : mBigCategory){
                bean.isSelected = false;
            }

            // A position at or past the end falls back to the first item: for example, position 5
            // with 3 categories selects index 0, and the little list then also uses index 0.
            if(currentPosition>= mBigCategory.size()){
                currentPosition = 0;
            }

            EditLabelBean.ListBean listBean = mBigCategory.get(currentPosition);

            listBean.isSelected = true;

            mView.setBigCategoryListData(mBigCategory);

            //处理小标签
            processLittleCategoryList(currentPosition);
        }

    }


    /**
     * 根据大类列表position获取对应大类下的小类列表数据
     * @param currentPosition 当前position
     */
    @Override
    public void processLittleCategoryList(int currentPosition) {

        //更新当前位置的数据
        int position = currentPosition;

        // A position outside the big list leaves mLittleCategory and the view unchanged.
        if(mBigCategory!=null &&!mBigCategory.isEmpty() && mBigCategory.size()>position){
            mLittleCategory = mBigCategory.get(position).hobbies;

            if(mLittleCategory!=null){
                List<EditLabelBean.ListBean> myLabelList = mView.getMyLabelList();

                for(EditLabelBean.ListBean bean : mLittleCategory){

                    if(myLabelList!=null){

                        if(myLabelList.size()>0){
                            // Membership uses List.indexOf, so it depends on ListBean's equals;
                            // each hobby is selected exactly when the label list contains it, and
                            // a null or empty label list clears every flag.
                            int pos = myLabelList.indexOf(bean);
                            if(pos!=-1){
                                bean.isSelected = true;
                            }else {
                                bean.isSelected = false;
                            }
                        }else {
                            bean.isSelected = false;
                        }

                    }else {
                        bean.isSelected = false;
                    }

                }

                mView.setLittleCategoryListData(mLittleCategory);
            }
        }

    }


    /**
     * 获取小类列表对应position的对象
     */
    @Override
    public EditLabelBean.ListBean getLittleItem(int position){

        // Returns null for positions at or past the end, or when the selected category had no
        // hobbies list.
        if(mLittleCategory!=null && mLittleCategory.size()>position){

            return mLittleCategory.get(position);

        }

        return null;
    }

    //添加/删除标签成功之后的更新View 及 后续操作 -----------------------------------------------
    @Override
    public void successAddOrDelete(int position, String status){
        if(mLittleCategory!=null && mLittleCategory.size()>position){

            // "01" marks the row selected and "02" unmarks it; any other status leaves the flag
            // alone but still pushes the list to the view.
            if(TextUtils.equals(status, "01")){

                mLittleCategory.get(position).isSelected = true;

            }else if(TextUtils.equals(status, "02")){

                mLittleCategory.get(position).isSelected = false;

            }

            mView.setLittleCategoryListData(mLittleCategory);
        }

    }


}
