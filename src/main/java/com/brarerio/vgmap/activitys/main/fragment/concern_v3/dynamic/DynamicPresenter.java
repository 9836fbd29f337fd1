/*
 * Drives the dynamic list. It builds the fixed request url and a parameter map from user, device
 * and location state, and routes item taps to view navigation by item type. Shield and like
 * requests go through a new RecommentModelImpl each time. Results come back in BaseCallback
 * methods that update the view; for likes they also change the passed list bean before asking the
 * view to redraw. The flag field is the only state kept between calls: onGetListData sets it and
 * getRequestParams reads it.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.HashMap;
import java.util.Map;

public class DynamicPresenter implements DynamicContract.Presenter {
    private DynamicContract.View mView;
    /**
     * Holds the last key recorded by onGetListData. It is sent only when no user is logged in.
     */
    private String flag;

    public DynamicPresenter(DynamicContract.View view){
        this.mView = view;
        // Registers itself on the view, so the view has its presenter as soon as this constructor
        // returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public String getRequestUrlByIndetity() {
        return "code/appMapListTouAttention";
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String,String> map=new HashMap<>();
        // authId and uid are added only when they are non-null, so a null value leaves its key out
        // of the map.
        if(UserRepository.getInstance().getAuthId()!=null)
            map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("deviceid", UUIDUtil.getMyUUID(MyApplication.getContext()));
        // An empty saved city sends the placeholder 暂无 instead of leaving rbicity out.
        if(TextUtils.isEmpty(GpsManager.getInstance().getSaveCity())){
            map.put("rbicity", "暂无");
        }else{
            map.put("rbicity", GpsManager.getInstance().getSaveCity());
        }
        // The province code is derived from the saved district code. The lookup runs twice, once
        // for the test and once for the value.
        if(TextUtils.isEmpty(LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))){
            map.put("rbiprovince", "暂无");
        }else{
            map.put("rbiprovince", LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
        }
        // For example, flag "abc" is sent while no user is logged in and left out once one is. An
        // empty flag is never sent.
        if(!TextUtils.isEmpty(flag)&&!UserRepository.getInstance().userIsLogin()){
            map.put("flag",flag);
        }
        map.put("status","00");
        map.put("lng",String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
        map.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
        if(UserRepository.getInstance().getUid()!=null)
            map.put("uid",UserRepository.getInstance().getUid());
        return map;
    }

    @Override
    public void onGetListData(String key) {
        flag=key;
    }

    /**
     * Picks the navigation from bean.type. Type 03 opens call details with cid. Types 01 and 02
     * open dynamic comments with dyid and bean.isMyOrg(). Type 04 opens an org page and type 05
     * opens the entry list. Any other type does nothing.
     */
    @Override
    public void goDetail(ConcernBean.ListBean bean, int pos) {
        //03代表电话拨打详情
        if (TextUtils.equals(bean.type, "03")) {
            mView.goCallDetail(bean.cid, pos);
        } else if (TextUtils.equals(bean.type, "01") || TextUtils.equals(bean.type, "02")) {
            //01机构动态详情
            //02志愿动态详情
            mView.intentDynamicComment(bean.dyid, pos, bean.isMyOrg());
        } else if (TextUtils.equals(bean.type, "04")) {
            //判断公益还是企业
            if (CommonUtil.getRbiidFromWebLink(bean.url) == 0) {
                mView.jumpToOrgInfo(bean);
            }else{
                mView.jumpToOrgDetail(bean);
            }
        } else if (TextUtils.equals(bean.type, "05")) {
            mView.jumpToEntry(bean);
        }
    }

    @Override
    public void requestOrgNum() {
        // On success the counts go to the view; on failure the error text is shown unchanged.
        new RecommentModelImpl().requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean response) {
                mView.setOrgNum(response);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    /**
     * Only forwards to the view, passing the first argument on as the dynamic id.
     */
    @Override
    public void intentDynamicComment(String orgid, int pos, boolean fromOrg) {
        mView.intentDynamicComment(orgid, pos, fromOrg);
    }

    @Override
    public void intentCallComment(String cid) {
        mView.intentCallComment(cid);
    }

    @Override
    public void loginUserShield(int uid, int pos) {
        // The logged-in and logged-out shield calls differ only in the model method. Both report
        // success and then tell the view which position to update.
        new RecommentModelImpl().loginUserShield(uid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                mView.showMsg("屏蔽成功");
                mView.notifyConcernView(pos);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void noLoginUserShield(int uid, int pos) {
        new RecommentModelImpl().noLoginUserShield(uid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                mView.showMsg("屏蔽成功");
                mView.notifyConcernView(pos);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void setOrgDynamicZan(String dynid, boolean iszan, ConcernBean.ListBean bean) {
        // iszan tells the callback which change to apply. True sets dynliksta to 01 and raises
        // dynlikcnt, for example from 5 to 6. False sets it to 00 and lowers the count, from 6 to
        // 5.
        new RecommentModelImpl().setDynamicZan(dynid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                // Here the bean changes without a finished-view check; notifyList then redraws it.
                if (iszan) {
                    mView.showCallZanMsg(null);
                    bean.dynliksta = "01";
                    bean.dynlikcnt = bean.dynlikcnt + 1;
                } else {
                    mView.showCallZanMsg("取消点赞");
                    bean.dynliksta = "00";
                    bean.dynlikcnt = bean.dynlikcnt - 1;
                }
                mView.notifyList();
            }

            @Override
            public void onError(String msg) {
                // An error shows one fixed network message, skipped once the view reports it is
                // finished.
                if (!mView.isViewFinished()) {
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void setCallZan(String cid, boolean iszan, ConcernBean.ListBean bean) {
        new RecommentModelImpl().setCallZan(cid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                // A finished view returns here before anything changes, so the bean keeps its old
                // like state and count.
                if(mView.isViewFinished()){
                    return;
                }
                // Applies the same rule to calliksta and callikcnt: liking turns 3 into 4 with
                // state 01, and unliking turns 4 into 3 with state 00.
                if (iszan) {
                    mView.showCallZanMsg(null);
                    bean.calliksta = "01";
                    bean.callikcnt = bean.callikcnt + 1;
                } else {
                    mView.showCallZanMsg("取消点赞");
                    bean.calliksta = "00";
                    bean.callikcnt = bean.callikcnt - 1;
                }
                mView.notifyList();
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }
}
