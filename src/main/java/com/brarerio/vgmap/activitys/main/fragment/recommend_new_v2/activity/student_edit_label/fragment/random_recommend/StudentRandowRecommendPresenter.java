/*
 * Holds the recommend list shown by the random-recommend fragment and applies each change to it.
 * getRecommendLabelsByAge builds an age string from the preference, fetches tags through
 * UserPreferenceModelImpl and filters them against the view's "my labels". changeBatchLabels
 * replaces the list with EditLabelUtil's random pick, while successAddLabel and addLabel remove or
 * insert single entries. Each change ends by handing the same mRecommendList instance to the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.util.EditLabelUtil;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 推荐我的:随机推荐presenter类
 */
public class StudentRandowRecommendPresenter implements StudentRandomRecommendContract.Presenter {

    private StudentRandomRecommendContract.View mView;
    private AddPreferenceBean mUserPreference;
    private List<EditLabelBean.ListBean> mRecommendList = new ArrayList<>();

    public StudentRandowRecommendPresenter(StudentRandomRecommendContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }
    /**
     * 按照学员的年龄段获取推荐标签
     * 并将该数据过滤掉已添加到我的标签的数据，得到推荐标签的列表
     */
    @Override
    public void getRecommendLabelsByAge() {
        mUserPreference = mView.getUserPreferenceBean();

        // Without a preference or with an empty lid nothing is requested, and the list stays as it
        // was.
        if (mUserPreference != null && !TextUtils.isEmpty(mUserPreference.lid)) {
            UserPreferenceModelImpl.getInstance().getRecTagsByAgeOrSex(formatListToAgeString(), new BaseCallback<UserOtypeBean>() {
                @Override
                public void onSucceed(UserOtypeBean bean) {
                    if (mView.isViewFinish()) {
                        return;
                    }
                    // The toast does not stop processing: an empty or null result still clears the
                    // shown list through processFilterLabels.
                    if (bean.list == null || bean.list.size() == 0) {
                        mView.toToastMsg("无法获取推荐的标签");
                    }
                    processFilterLabels(bean.list);
                }

                @Override
                public void onError(String message) {
                    mView.toToastMsg(message);
                }
            });
        }
    }

    /**
     * 当点击【换一批】按钮，随机重新获取30个推荐标签进行显示推荐列表
     */
    @Override
    public void changeBatchLabels() {
        mRecommendList.clear();
        // Earlier removals and insertions are discarded, because the list is rebuilt from
        // EditLabelUtil's pick for the current my-label list.
        mRecommendList.addAll(EditLabelUtil.getThirtyRandomLabel(mView.getMyLabelList()));
        mView.setRecommendListData(mRecommendList);
    }

    /**
     * 当点击了【随机】中的标签进行添加成功后，移除对应位置的推荐标签
     */
    @Override
    public void successAddLabel(int position) {
        // An index at or past the end, for example 5 on a 5-item list, is ignored and the view is
        // not refreshed.
        if (mRecommendList != null && mRecommendList.size() > position) {
            mRecommendList.remove(position);
            mView.setRecommendListData(mRecommendList);
        }
    }

    /**
     * 获取到学员的推荐标签列表后，将该列表过滤掉“我的标签”中已添加的数据
     */
    private void processFilterLabels(List<UserOtypeBean.ListBean> list) {
        mRecommendList.clear();
        List<EditLabelBean.ListBean> mylabelList = mView.getMyLabelList();

        if (list != null) {
            for (UserOtypeBean.ListBean bean: list) {

                // A tag is kept when there are no my-labels or indexOf finds no equal entry; each
                // kept tag is copied into a new EditLabelBean.ListBean with only lname and lid
                // set.
                if (mylabelList == null || mylabelList.size() == 0 || mylabelList.indexOf(bean) == -1) {
                    EditLabelBean.ListBean listBean = new EditLabelBean.ListBean();
                    listBean.lname = bean.lname;
                    listBean.lid = bean.lid;
                    mRecommendList.add(listBean);
                }
            }
        }
        // Runs even for a null input, so the view then shows an empty list.
        mView.setRecommendListData(mRecommendList);
    }

    /**
     * 返回数据格式为 "7,9" 多个则以 "," 分隔成字符串
     */
    private String formatListToAgeString() {
        String result = "";
        String stulist;
        if (mUserPreference == null) {
            result = "4";   //无用户偏好时默认4岁
            return result;
        }
        if (!TextUtils.isEmpty(mUserPreference.stulist)) {
            stulist = mUserPreference.stulist;
            Gson gson = new Gson();
            // stulist holds a JSON array of students, and each one with a birthday adds its age;
            // the comma goes only before later ages, so students aged 7 and 9 give "7,9", and
            // students without a birthday are skipped.
            List<AddPreferenceBean.StuListBean> list = gson.fromJson(stulist, new TypeToken<List<AddPreferenceBean.StuListBean>>() {}.getType());

            for (AddPreferenceBean.StuListBean bean: list) {
                if (!TextUtils.isEmpty(bean.birthday)) {
                    if (!TextUtils.isEmpty(result)) {
                        result += ",";
                    }
                    result += CommonUtil.getAgeByBirth(bean.birthday);
                }
            }

        } else if (!TextUtils.isEmpty(mUserPreference.birthday)){
            // With no student list, the preference's own birthday supplies a single age; with
            // neither, an empty string is returned.
            result = String.valueOf(CommonUtil.getAgeByBirth(mUserPreference.birthday));
        }

        return result;
    }

    /**
     * 添加标签到推荐列表列表
     */
    @Override
    public void addLabel(EditLabelBean.ListBean listBean) {

        if (listBean != null && mRecommendList != null) {
            // Inserted at index 0 so the returned label appears first; no duplicate check is made.
            mRecommendList.add(0, listBean);
            mView.setRecommendListData(mRecommendList);
        }
    }
}
