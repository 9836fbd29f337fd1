/*
 * Keeps the user's working list of labels, built from a comma-separated id string, together with a
 * snapshot of that first list for later comparison. processMyHabbyLabel fills both lists from the
 * View's preference bean. Adding and deleting change only the working list, then push it back to
 * the View along with a resize call. saveMyLabel checks the count, joins the ids into a comma
 * string and sends it through the preference model, reporting the outcome through the View.
 * isEquealMyLabel compares the working list with the snapshot.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewStudentEditLabelPresenter implements NewStudentEditLabelContract.Presenter {
    private NewStudentEditLabelContract.View mView;
    /**
     * The working list: add and delete change it, and save sends it.
     */
    private List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();
    private AddPreferenceBean mUserPreferenceBean;
    /**
     * The snapshot is a separate list holding the same bean objects, so later adds and removes on
     * the working list leave it unchanged.
     */
    private List<EditLabelBean.ListBean> mSaveFirstMyLabel=new ArrayList<>();

    public NewStudentEditLabelPresenter(NewStudentEditLabelContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyHabbyLabelList() {
    }

    @Override
    public void processMyHabbyLabel() {
        mUserPreferenceBean = mView.getUserPreferenceBean();
        if (mUserPreferenceBean == null || TextUtils.isEmpty(mUserPreferenceBean.lid)) {
            return;
        }
        // Example: lid "3,7,12" becomes ["3","7","12"]; "3,,7" keeps an empty middle id, which
        // still becomes a bean here.
        List<String> lidList = Arrays.asList(mUserPreferenceBean.lid.split(","));
        if (lidList == null || lidList.isEmpty()) {
            return;
        }

        if (mMyLabelList == null) {
            mMyLabelList = new ArrayList<>();
        }

        if (mSaveFirstMyLabel==null){
            mSaveFirstMyLabel=new ArrayList<>();
        }
        // Clearing both lists makes a repeated call rebuild them rather than append to them.
        mMyLabelList.clear();
        mSaveFirstMyLabel.clear();
        for (int i = 0; i < lidList.size(); i++) {
            EditLabelBean.ListBean labelbean = new EditLabelBean.ListBean();
            labelbean.lname = CategoryUtil.getCategoryName(lidList.get(i));
            labelbean.lid = lidList.get(i);
            mMyLabelList.add(labelbean);
        }

        //保存我的标签最初的值，用来做对比判断是否相同
       mSaveFirstMyLabel.addAll(mMyLabelList);
        mView.setMyLabelListData(mMyLabelList);
    }

    @Override
    public boolean addOneMyLabel(EditLabelBean.ListBean listBean) {
        if (listBean==null||mMyLabelList==null){
            return false;
        }
        // At exactly 20 labels it shows the toast and returns false, so this path cannot grow the
        // list past 20; duplicates are not checked.
        if (mMyLabelList.size()==20){
            mView.toToastMsg("最多选择20项");
        }else {
            mMyLabelList.add(listBean);
            mView.setMyLabelListData(mMyLabelList);
            mView.resetRecyclHeightAndFragmentSpan(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteOneMyLabel(EditLabelBean.ListBean listBean) {
        // indexOf relies on ListBean.equals; a bean not in the list returns false without touching
        // the View.
        if (listBean == null || mMyLabelList == null || mMyLabelList.size()<=0||(mMyLabelList.indexOf(listBean)==-1)) {
            return false;
        }
        // Order: the View gets the shorter list first, then resizes, then the removed bean is
        // handed back to the recommend list.
        mMyLabelList.remove(listBean);
        mView.setMyLabelListData(mMyLabelList);
        mView.resetRecyclHeightAndFragmentSpan(false);
        mView.addToRecommendList(listBean);
        return true;
    }

    @Override
    public void saveMyLabel() {
        // True means a toast was already shown and nothing is sent.
        if(checkLabelCount()){
            return;
        }
        mView.showHud("正在保存");
        String lids = "";
        // Example: ids "3", "", "7" give "3,7". Empty ids are skipped, and a comma goes only
        // before each kept id after the first.
        for (EditLabelBean.ListBean labelbean : mMyLabelList) {
            if (!TextUtils.isEmpty(labelbean.lid)) {
                if (!TextUtils.isEmpty(lids)) {
                    lids = lids.concat(",");
                }
                lids = lids.concat(labelbean.lid);
            }
        }
        UserPreferenceModelImpl.getInstance().modifyPreference(lids, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean res) {
                // On success the HUD and the callback are skipped once the view is finishing;
                // onError has no such check.
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.saveLabelSuccess();
                }
            }

            @Override
            public void onError(String error) {
                mView.dismissHud();
                mView.toToastMsg(error);
            }
        });
    }

    /**
     * 标签选择的数量>20不能保存，<3不能保存
     *
     * @return true：不能保存;false:可以
     */
    private boolean checkLabelCount() {

        // A null list passes the check; otherwise valid sizes are 3 through 20 inclusive, so 2 and
        // 21 are both rejected.
        if (mMyLabelList != null) {
            int size = mMyLabelList.size();
            if (size > 20) {
                mView.toToastMsg("最多选择20项");
                return true;
            }

            if (size < 3) {
                mView.toToastMsg("至少选择3项");
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkMyLabelIsEmpty() {

        if(mMyLabelList!=null){
            // A null list leaves the View unchanged; an empty list shows the empty layout.
            if (mMyLabelList.size()<=0){
                mView.showEmptyLayout(true);
            }else {
                mView.showEmptyLayout(false);
            }
        }
    }

    @Override
    public boolean isEquealMyLabel() {
        if (mMyLabelList==null||mSaveFirstMyLabel==null){
            return false;
        }

        //mMyLabelList和mSaveFirstMyLabel互相包含时为true，否则为false
        if (mMyLabelList.containsAll(mSaveFirstMyLabel)&&mSaveFirstMyLabel.containsAll(mMyLabelList)){
            return true;
        }else {
            return false;
        }
    }
}
