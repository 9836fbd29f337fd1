/*
 * Holds the interest labels the user has picked, as a working list plus a snapshot taken when they
 * were loaded. processMyHabbyLabel rebuilds both lists from the comma-separated ids in the
 * preference bean that the view supplies. Add and delete then change only the working list, check
 * its bounds, and push each change back to the view. getHobbyLidLabelString turns the working list
 * into an id string. isEqualMyLabel compares the working list with the snapshot, so
 * processMyHabbyLabel must run first for that comparison to mean anything.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewOrgHabbyEditLabelPresenter implements NewOrgHabbyEditLabelContract.Presenter{

    private NewOrgHabbyEditLabelContract.View mView;
    private AddPreferenceBean mUserPreferenceBean;
    /**
     * Working list the view shows; add and delete change it in place, and this same instance is
     * passed to setMyLabelListData each time.
     */
    private List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();
    /**
     * Snapshot of the list as loaded; add and delete leave it unchanged, and only isEqualMyLabel
     * reads it.
     */
    private List<EditLabelBean.ListBean> mFirstMyLabelList = new ArrayList<>();

    public NewOrgHabbyEditLabelPresenter(NewOrgHabbyEditLabelContract.View view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void getMyHabbyLabelList() {
        processMyHabbyLabel();
    }

    /**
     * 描述：从个人偏好实体里查找我的兴趣标签
     */
    @Override
    public void processMyHabbyLabel() {
        mUserPreferenceBean = mView.getUserPreferenceBean();

        //若兴趣标签为空或偏好实体为空,直接返回
        if (mUserPreferenceBean == null || TextUtils.isEmpty(mUserPreferenceBean.interestlid)) {
            return;
        }

        String lidStr = mUserPreferenceBean.interestlid;
        // split drops trailing empty parts, so an id string of "," gives an empty list and returns
        // at the next check, while "3,,7" gives three entries, the middle one empty.
        List<String> hobbylidList = Arrays.asList(lidStr.split(","));

        if (hobbylidList == null || hobbylidList.isEmpty()) {
            return;
        }

        //创建原始标签列表和我的标签列表实例
        if (mMyLabelList == null) {
            mMyLabelList = new ArrayList<>();
        }
        mMyLabelList.clear();
        if (mFirstMyLabelList == null) {
            mFirstMyLabelList = new ArrayList<>();
        }
        mFirstMyLabelList.clear();

        //封装原始标签列表,复制到已添加的标签列表
        for (int i = 0; i < hobbylidList.size(); i++) {
            EditLabelBean.ListBean bean = new EditLabelBean.ListBean();
            bean.lname = CategoryUtil.getCategoryName(hobbylidList.get(i));
            bean.lid = hobbylidList.get(i);
            mMyLabelList.add(bean);
        }
        // Copies the bean references into the snapshot, so later adds and removes on the working
        // list do not change it.
        mFirstMyLabelList.addAll(mMyLabelList);
        //设置我的标签列表适配器数据
        mView.setMyLabelListData(mMyLabelList);
    }

    /**
     * 描述：添加数据到我的标签(从推荐列表添加)，返回boolean,若为true则表示添加成功
     */
    @Override
    public boolean addOneMyLabel(EditLabelBean.ListBean bean) {
        if (bean == null) {
            return false;
        }
        if(mMyLabelList == null){
            return false;
        }
        int myLabelCount = mMyLabelList.size();
        // The cap is five: with five labels held, a sixth is refused with a toast and the list is
        // left alone.
        if(myLabelCount == 5){
            mView.toToastMsg("最多选择5项");
            return false;
        }

        mMyLabelList.add(bean);
        mView.setMyLabelListData(mMyLabelList);
        // true tells the view the list grew; deleteOneMyLabel passes false after the list shrinks.
        mView.resetRecyclHeightAndFragmentSpan(true);
        mView.recyclScrollToLastPosition();
        return true;
    }

    /**
     * 描述：从我的标签删除一项数据,返回boolean，若为true则表示删除成功
     * 删除数据后,将删除的item数据添加到推荐列表
     */
    @Override
    public boolean deleteOneMyLabel(EditLabelBean.ListBean bean) {
        boolean isSucc = false;
        if (bean == null) {
            return false;
        }
        if(mMyLabelList == null){
            return false;
        }
        int myLabelCount = mMyLabelList.size();
        if(myLabelCount == 0){
            mView.toToastMsg("最少选择0项");
            return false;
        }

        // The match uses the bean's equals, and remove then drops only the first matching entry.
        int indexDelete = mMyLabelList.indexOf(bean);
        if (indexDelete != -1) {
            mMyLabelList.remove(bean);
            mView.setMyLabelListData(mMyLabelList);
            mView.resetRecyclHeightAndFragmentSpan(false);
            isSucc = true;
            // A removed label is handed back to the view so it can appear again among the
            // recommendations.
            mView.addToRecommendList(bean);
        }

        return isSucc;
    }

    /**
     * 描述：获取已添加的兴趣标签数量
     */
    @Override
    public int getMyHabbyLabelListCount() {
        if (mMyLabelList == null) {
            return 0;
        }
        return mMyLabelList.size();
    }

    /**
     * 描述：获取以逗号隔开的标签字符串(注：lid即为兴趣的id号)
     */
    @Override
    public String getHobbyLidLabelString() {
        if (mMyLabelList == null || mMyLabelList.size() == 0) {
            return "";
        }
        String strLabel = "";
        // Example: ids "3", "" and "7" give "3,7". Null or empty ids are skipped, and a comma is
        // added only once text exists, so there is never a leading or doubled comma.
        for (EditLabelBean.ListBean bean : mMyLabelList) {
            if (bean == null || TextUtils.isEmpty(bean.lid)) {
                continue;
            }
            if (!TextUtils.isEmpty(strLabel)) {
                strLabel += ",";
            }
            strLabel += bean.lid;
        }

        return strLabel;
    }

    /**
     * 描述：检查我的标签数量，若为大于5或者小于0，则弹Toast提示
     */
    private boolean checkLabelCount() {
        if(mMyLabelList == null){
            return true;
        }

        int myLabelCount = mMyLabelList.size();
        if(myLabelCount > 5){
            mView.toToastMsg("最多选择5项");
            return true;
        }else if(myLabelCount < 0){
            mView.toToastMsg("至少选择0项");
            return true;
        }

        return false;
    }

    /**
     * 描述：检查我的标签列表是否为空,是否显示空布局
     */
    @Override
    public void checkMyLabelIsEmpty() {
        if (mMyLabelList != null) {
            if (mMyLabelList.size() <= 0) {
                mView.showEmptyLayout(true);
            } else {
                mView.showEmptyLayout(false);
            }
        }
    }

    @Override
    public boolean isEqualMyLabel() {
        if(mMyLabelList == null || mFirstMyLabelList == null){
            return false;
        }
        // Checking containment both ways ignores order and duplicate counts, so the same labels in
        // a new order still count as equal.
        if(mMyLabelList.containsAll(mFirstMyLabelList) && mFirstMyLabelList.containsAll(mMyLabelList)){
            return true;
        }else{
            return false;
        }
    }


}
