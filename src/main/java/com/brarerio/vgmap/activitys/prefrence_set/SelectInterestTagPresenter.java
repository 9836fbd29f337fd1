/*
 * Drives the interest-tag screen. start requests recommended tags for the saved ages, requests
 * recommended organisations, and parks a background thread on a two-count latch. The organisation
 * result and a successful preference upload each count the latch down, and at zero the thread
 * opens the next screen through the view. onUserClickNext joins the picked tag ids into the saved
 * preference parameters, fills in a missing city and district, and uploads them. The parameters
 * live in the UserPreferenceModelImpl singleton, read with getParams and written back with
 * saveParams.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SelectInterestTagPresenter implements SelectInterestTagContract.Presenter {

    private SelectInterestTagContract.View mView;
    private CountDownLatch mCountDownLatch;

    /**
     * Registers itself with the view first, so the view's presenter field is set as soon as this
     * constructor returns.
     */
    public SelectInterestTagPresenter(SelectInterestTagContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
        // Counts two events: the organisation load finishing and the preference upload
        // succeeding.
        this.mCountDownLatch = new CountDownLatch(2);
    }
    @Override
    public void start() {
        getRecTagsByAgeAndSex();
        getRecommendOrg();
        waitToNextActivity();

    }


    // 推荐机构与偏好设置都完成后，跳转到 下一个activity
    private void waitToNextActivity() {
        // await blocks, so it runs off the UI thread. If the wait is interrupted, the stack trace
        // is printed and the next screen is opened anyway.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {

                try {
                    mCountDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mView.toNextActivity();
            }
        });

    }

    private void getRecommendOrg() {
        UserPreferenceModelImpl.getInstance().getRecomendOrg(new BaseCallback<MarkerListBean>() {
            @Override
            public void onSucceed(MarkerListBean markerListBean) {
                if (mView.isViewFinished()){
                    return;
                }

                // onError also counts down, so a failed load does not keep the next screen from
                // opening.
                mCountDownLatch.countDown();

                AddPreferenceBean preferenceBean = UserPreferenceModelImpl.getInstance().getParams();
                // Copies the returned organisations into the saved parameters.
                preferenceBean.orgList = markerListBean.orgList;
                UserPreferenceModelImpl.getInstance().saveParams(preferenceBean);
            }

            @Override
            public void onError(String status) {
                mView.showToast(status);
                mCountDownLatch.countDown();
            }
        });

    }

    private void getRecTagsByAgeAndSex() {
        AddPreferenceBean preferenceBean = UserPreferenceModelImpl.getInstance().getParams();
        StringBuilder sb = new StringBuilder();
        // Builds a comma list of ages: the saved age first, then each non-empty entry with an age
        // above zero and a sex set. E.g. age 35 with entries (8, "f") and (0, "m") gives "35,8".
        sb.append(String.valueOf(preferenceBean.age));
        if (preferenceBean.list != null && !preferenceBean.list.isEmpty()){
            for (AddPreferenceBean.StuListBean listBean:preferenceBean.list) {
                if (listBean.isEmpty)continue;
                if (listBean.age>0&&!TextUtils.isEmpty(listBean.sex)){
                    sb.append(",").append(String.valueOf(listBean.age));
                }
            }
        }
        LogUtils.i("选择年龄包括",sb.toString());
        UserPreferenceModelImpl.getInstance().getRecTagsByAgeOrSex(sb.toString(), new BaseCallback<UserOtypeBean>() {
            @Override
            public void onSucceed(UserOtypeBean userPreferenceBean) {
                if (mView.isViewFinished()){
                    return;
                }
                // An empty or missing list only adds a toast; the list is still handed to the
                // view.
                if (userPreferenceBean.list == null || userPreferenceBean.list.size()==0){
                    mView.showToast("无法获取推荐的标签");
                }
                mView.showRecTags(userPreferenceBean.list);
            }

            @Override
            public void onError(String status) {
                mView.showToast(status);
            }
        });
    }

    @Override
    public void onUserClickNext() {

        AddPreferenceBean preferenceBean = UserPreferenceModelImpl.getInstance().getParams();
        List<UserOtypeBean.ListBean> tags = mView.getUserSelectTags();
        // The count is checked here as well, because the Next button forwards clicks however it
        // looks.
        if (tags!=null&&tags.size()>=3){
            mView.showHud();

            // 上传标签开始
            StringBuilder sb = new StringBuilder();
            // Same comma join the activity uses, e.g. "4,9,15".
            for (UserOtypeBean.ListBean bean:tags){
                if (sb.toString().isEmpty()){
                    sb.append(bean.lid);
                }else {
                    sb.append(",").append(bean.lid);
                }
            }

            preferenceBean.lid = sb.toString();
            LogUtils.i("选择的兴趣标签有：",preferenceBean.lid);

            // Missing location parts fall back upward: an empty city takes the province, then an
            // empty district takes the city, or the province if both were empty. E.g. province "P"
            // with no city or district ends as city "P" and district "P".
            if (TextUtils.isEmpty(preferenceBean.city)){
                preferenceBean.city = preferenceBean.province;
            }

            if (TextUtils.isEmpty(preferenceBean.district)){
                preferenceBean.district = TextUtils.isEmpty(preferenceBean.city)?preferenceBean.province:preferenceBean.city;
            }

            if (UserRepository.getInstance().userIsLogin()){
                UserRepository.getInstance().refreshLogin(UserRepository.getInstance().getUserPhone(),
                        UserRepository.getInstance().getAuthId(),null);
            }

            // Saved before the upload, whose call takes only a callback.
            UserPreferenceModelImpl.getInstance().saveParams(preferenceBean);

            UserPreferenceModelImpl.getInstance().setUserPreference(new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean baseResponseBean) {
                    if (mView.isViewFinished()){
                        return;
                    }

                    // If the latch is already at zero, the waiting thread has finished, so a later
                    // successful upload opens the next screen directly. Otherwise this success is
                    // one of the two counts.
                    if (mCountDownLatch.getCount()==0){
                        mView.toNextActivity();
                    }else {
                        mCountDownLatch.countDown();
                    }

                    LogUtils.i("设置偏好","设置本地缓存已设置偏好");
                    // Records in shared preferences that the user has set preferences.
                    hasSetUserPrefer();
                }

                @Override
                public void onError(String status) {
                    if (mView.isViewFinished()){
                        return;
                    }

                    mView.showToast(status);
                    // The progress HUD is closed so the user can press Next again.
                    mView.disMissHud();
                }
            });

        }else {
            mView.showToast("至少选择3个标签哦~");
        }
    }
    private void hasSetUserPrefer(){
        SharedPrefrenceManager.getInstance(MyApplication.getContext()).putBoolean("key_user_preference_has_set",true);
    }


}
