/*
 * Carries out the dynamic contract's presenter actions: like or unlike, favourite or unfavourite,
 * and delete a dynamic post, and it also builds a request parameter map. The constructor stores
 * the view and registers itself through setPresenter. Each action creates a model object,
 * RecommentModelImpl or CollectModelImpl, and passes it a BaseCallback. On success the callback
 * changes the given list bean in place and notifies the view with clickSuccend or deleteSuccend;
 * on error it passes the message to showMsg.
 */
package com.brarerio.vgmap.activitys.company.companydynamic;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CompanyDynamicPresenter implements CompanyDynamicContract.Presenter {

    private CompanyDynamicContract.View mView;
    public CompanyDynamicPresenter(CompanyDynamicContract.View view) {
        mView = view;
        mView.setPresenter(CompanyDynamicPresenter.this);
    }

    @Override
    public void start() {

    }



    @Override
    public void getStaffList(int page) {

    }

    /**
     * A logged-in user's authId and uid are used; otherwise both keys hold empty strings, so the
     * map always has the keys authId, uid and rbiid. A null rbiid is stored as a null value.
     */
    @Override
    public Map<String, String> getRequestParams(String rbiid) {
        Map<String,String> map = new HashMap<>();
        if(UserRepository.getInstance().userIsLogin()) {
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("uid", UserRepository.getInstance().getUid());
        } else {
            map.put("authId", "");
            map.put("uid", "");
        }
        map.put("rbiid", rbiid);

        return map;
    }

    /**
     * 动态 点赞/取消点赞
     * @param dynamicRbiid
     * @param isLike
     * @param bean
     */
    @Override
    public void setDynamicZan(String dynamicRbiid, boolean isLike, OrgDynamicDetailBean.ListBean bean) {
        // Only dynamicRbiid is sent to the model; isLike is used only after success, to decide how
        // the local bean changes.
        new RecommentModelImpl().setDynamicZan(dynamicRbiid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // The bean mirrors the new state: a like sets liksta to 01 and adds one to likcnt,
                // and an unlike sets 00 and subtracts one. For example, a likcnt of 5 becomes 6 or
                // 4.
                if (isLike) {
                    bean.liksta = "01";
                    bean.likcnt ++;
                } else {
                    bean.liksta = "00";
                    bean.likcnt --;
                    mView.showMsg("取消点赞");
                }
                mView.clickSuccend();
            }
            @Override
            public void onError(String errMsg) {
                mView.showMsg(errMsg);
            }
        });
    }

    @Override
    public void setCollectionDynamic(String rbiid, String dynamicId, final String status, final OrgDynamicDetailBean.ListBean bean) {
        // The first two arguments reach collectOrRemove in the order received, followed by the
        // fixed code 06, status and a null.
        new CollectModelImpl().collectOrRemove(rbiid,dynamicId, "06", status, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
            // The bean is changed only while the view is alive. A status of 01 is treated as
            // removal and sets favsta to 00; any other status, null included, sets favsta to 01.
            if(!mView.isViewFinished()) {
                if (TextUtils.equals(status, "01")) {
                    mView.showMsg("取消收藏");
                    bean.favsta = "00";
                } else {
                    mView.showMsg("收藏成功");
                    bean.favsta = "01";
                }
                mView.clickSuccend();
            }
            }
            @Override
            public void onError(String errMsg) {
                mView.showMsg(errMsg);
            }
        });
    }

    @Override
    public void setDeleteDynamic(String rbiid) {
        // Nothing local is changed here; on success the view is only told through deleteSuccend.
        new RecommentModelImpl().setDeleteDynamic(rbiid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.deleteSuccend();
            }

            @Override
            public void onError(String errMsg) {
                mView.showMsg(errMsg);
            }
        });
    }

}
