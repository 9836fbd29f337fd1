/*
 * Fetches the recommend screen's data through the model classes and forwards each result to the
 * view, in most callbacks only while isViewFinish is false. It keeps the user's preference bean,
 * filled either from the network or from a SharedPreferences cache. getUserPreference writes that
 * cache after a successful fetch, and loadTopLabelCache reads it back on a worker thread. Cache
 * keys combine the user id with an identity suffix chosen at the moment of use.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.ReleaseTipsBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.model.NewRecommendModelImp;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.util.NewRecommendUtil;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;

public class NewRecommendPresenter implements NewRecommendContract.Presenter {
    private NewRecommendContract.View mView;
    /**
     * Null until a network fetch or a cache read succeeds. After that, it holds whichever of the
     * two finished last.
     */
    private AddPreferenceBean mUserPreferenceBean;
    /**
     * Base cache key, built from the user id when the presenter is created. addAcacheData rebuilds
     * it before each write, so writes pick up a changed user id.
     */
    private String mAacheKey = "acache/appMapFindUserPreference"
            + UserRepository.getInstance().getUid();
    /**
     * Suffixes appended by getHasIdentityAcacheKey. For example, with user id 42 an organisation
     * identity gives "acache/appMapFindUserPreference4200".
     */
    private String mOrgFlag = "00";
    private String mNormalFlag = "01";
    private String TAG = "NewRecommendPresenter";

    public NewRecommendPresenter(NewRecommendContract.View view) {
        mView = view;
        // Registers with the view, so the view and the presenter each hold a reference to the
        // other.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSubjectsAndLabels() {
        new NewRecommendModelImp().getSubjectsAndLabels(new BaseCallback<SubjectsAndLabelsBean>() {
            @Override
            public void onSucceed(SubjectsAndLabelsBean result) {
                if (!mView.isViewFinish()) {
                    if (result != null) {
                        // The subject grid and the shrink-height request run only when list is
                        // non-null. AlternativeList is passed on even when it is null.
                        if (result.list != null) {
                            mView.setSubjectData(result.list);
                            mView.getShrinkHeight();
                        }
                        mView.setMoreSubjectList(result.AlternativeList);
                    }
                }
            }

            @Override
            public void onError(String result) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(result);
                    // The shrink height is requested on failure too, so the layout is measured
                    // even when no subjects load.
                    mView.getShrinkHeight();
                }
            }
        });
    }

    @Override
    public void getUserPreference() {
        UserPreferenceModelImpl.getInstance().getUserPreference(new BaseCallback<PreResponseBean>() {
            @Override
            public void onSucceed(PreResponseBean result) {
                if (!mView.isViewFinish() && result != null) {
                    // The map is kept for getUserPreferenceBean, and the full response is both
                    // shown and cached.
                    mUserPreferenceBean = result.map;
                    mView.setMyLabels(result);
                    addAcacheData(result);
                }
            }

            @Override
            public void onError(String result) {
                mView.toToastMsg(result);
            }
        });
    }

    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }


    @Override
    public void loadTopLabelCache() {
        // Runs on a worker thread, so setMyLabels is called off the UI thread and
        // mUserPreferenceBean is written from that thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                //该catch用于获取缓存的意图选择的标签数据，由于是对可能为空的对象进行操作，所以需要加上try/catch;
                try {
                    String key = getHasIdentityAcacheKey();

                    if (!TextUtils.isEmpty(key)) {
                        String acacheData = NewRecommendUtil.getLabelFromSharedPreference(key, mView.getFragmentContext());
                        if (!TextUtils.isEmpty(acacheData)) {
                            // Malformed cached JSON makes Gson throw. The catch below logs it and
                            // leaves mUserPreferenceBean as it was.
                            PreResponseBean preResponse = new Gson().fromJson(acacheData, PreResponseBean.class);
                            if (preResponse != null && preResponse.map != null) {
                                mUserPreferenceBean = preResponse.map;
                                mView.setMyLabels(preResponse);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e.toString());
                }
            }
        });
    }

    @Override
    public void deleteTopLabelCache() {
        try {
            // Any failure while clearing the cache is logged and not rethrown.
            NewRecommendUtil.clearLabelSharedPreferences(mView.getFragmentContext());
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    @Override
    public void getReleaseButtonTipsStatus() {
        new NewRecommendModelImp().getReleaseButtonTipsStatus(new BaseCallback<ReleaseTipsBean>() {
            @Override
            public void onSucceed(ReleaseTipsBean result) {
                if (!mView.isViewFinish()) {
                    // The tip shows only when the response exists, tkflg is non-empty and
                    // isShowTips is true. Every other success response hides it.
                    if (result != null && !TextUtils.isEmpty(result.tkflg) && result.isShowTips()) {
                        mView.setTipsStatus(true);
                    } else {
                        mView.setTipsStatus(false);
                    }
                }
            }

            @Override
            public void onError(String result) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(result);
                }
            }
        });
    }

    @Override
    public void updateReleaseTipsStatus() {
        new NewRecommendModelImp().updateReleaseTipsStatus(new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if (!mView.isViewFinish()) {
                    // A successful update is only logged. The view state is not changed here.
                    Log.d("zxx", "修改首页提示弹窗成功");
                }
            }

            @Override
            public void onError(String result) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(result);
                }
            }
        });
    }

    private void addAcacheData(final PreResponseBean preResponse) {
        if (null == preResponse) {
            return;
        }

        // Rebuilt with the current user id, so the cache entry belongs to whoever is signed in
        // now.
        mAacheKey = "acache/appMapFindUserPreference"
                + UserRepository.getInstance().getUid();

        // Serialising and writing run on a worker thread. Errors there are logged and do not reach
        // the caller.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                if (preResponse != null) {
                    try {
                        String data = new Gson().toJson(preResponse);
                        // The key is computed when the task runs, so the identity at that moment
                        // chooses the suffix.
                        String key = getHasIdentityAcacheKey();
                        if (!TextUtils.isEmpty(key)) {
                            NewRecommendUtil.addLabelToSharedPreferencesP(key, data, mView.getFragmentContext());
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.toString());
                    }
                }
            }
        });
    }

    /**
     * Organisation identity is checked first, so it wins if both checks are true. With neither
     * identity, the bare key is returned, for example "acache/appMapFindUserPreference42".
     */
    private String getHasIdentityAcacheKey() {
        if (UserRepository.getInstance().isOrgIdenty()) {
            return mAacheKey + mOrgFlag;
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            return mAacheKey + mNormalFlag;
        } else {
            //既非机构身份也非普通身份
            return mAacheKey;
        }
    }
}
