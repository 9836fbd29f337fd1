/*
 * Runs an identity-check submission in the background. The intent carries the upload bean as JSON,
 * which is parsed and handed to IdentityCheckServiceImp, and the outcome is published on RxBus as
 * a success or error event rather than returned to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.even.IdentityCheckErrorEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.even.IdentityCheckEven;
import com.brarerio.vgmap.event.RxBus;

/**
 * 认证发布service
 */
public class IdentityCheckService extends IntentService {

    public static final String ARGS_IDENTITY_CHECK_BEAN = "args_identity_check_bean";
    /**
     * Set for each handled intent and read by selectUploadData; it is null when the extra is
     * missing, since Gson returns null for null input.
     */
    private IdentityCheckUploadBean mUploadBean;

    public IdentityCheckService() {
        super("IdentityCheckService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            mUploadBean = new Gson().fromJson(intent.getStringExtra(ARGS_IDENTITY_CHECK_BEAN), IdentityCheckUploadBean.class);
            if (mUploadBean != null) {
                selectUploadData();
            }
        }
    }

    private void selectUploadData() {
        IdentityCheckServiceImp imp = new IdentityCheckServiceImp();
        // A new IdentityCheckServiceImp is made for every intent, so no upload state carries over
        // between submissions.
        imp.handleReleaseData(mUploadBean, new IdentityCheckUpLoadServiceCallBack() {
            @Override
            public void onSuccess() {
                RxBus.getInstance().post(new IdentityCheckEven());
            }

            @Override
            public void onError(String err) {
                RxBus.getInstance().post(new IdentityCheckErrorEven(err));
            }
        });
    }

    public interface IdentityCheckUpLoadServiceCallBack {
        void onSuccess();

        void onError(String err);
    }
}
