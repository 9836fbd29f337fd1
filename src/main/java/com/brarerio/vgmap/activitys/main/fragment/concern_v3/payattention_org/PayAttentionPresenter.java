/*
 * Drives the followed-organizations list. It picks the list endpoint and query parameters from the
 * user's login state and role, and maps each tapped item's type code to a navigation call on the
 * view. Like, block and organization-count requests go through a new RecommentModelImpl on each
 * call, and results are reported back to the view. The only state is the view and a flag set by
 * onGetListData, which getRequestParams reads later. Successful like callbacks also change the
 * passed list item in place.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org;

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

public class PayAttentionPresenter implements PayAttentionContract.Presenter {
    private PayAttentionContract.View mView;
    /**
     * Last value given to onGetListData, null until then.
     */
    private String flag;

    public PayAttentionPresenter(PayAttentionContract.View view) {
        this.mView = view;

        // Registers itself with the view, so constructing the presenter is enough to wire both
        // sides.
        view.setPresenter(this);
    }

    @Override
    public String getRequestUrlByIndetity() {
        // Order matters: organization identity wins before the login check, a logged-out user gets
        // the code/ endpoint, then sales, and every other logged-in user falls through to the last
        // path.
        if(UserRepository.getInstance().isOrgIdenty()){
            return "exempt/appMapListAdminAttention";
        }else if(!UserRepository.getInstance().userIsLogin()){
            return "code/appMapListTouAttention";
        }else if(UserRepository.getInstance().isSaleIdenty()){
            return "exempt/appMapListSalAttention";
        }else{
            return "exempt/appMapListTraAttention";
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String,String> map = new HashMap<>();
        // deviceid, status, lng and lat are sent in every case; only the identity fields depend on
        // login.
        map.put("deviceid", UUIDUtil.getMyUUID(MyApplication.getContext()));
        if(UserRepository.getInstance().userIsLogin()){
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("uid",UserRepository.getInstance().getUid());
        }else{
            // Logged-out users send an empty authId plus their saved city and province code, each
            // replaced by a placeholder text when the lookup is empty.
            map.put("authId", "");
            if(TextUtils.isEmpty(GpsManager.getInstance().getSaveCity())){
                map.put("rbicity", "暂无");
            }else{
                map.put("rbicity", GpsManager.getInstance().getSaveCity());
            }
            // The province code is derived from the saved district, falling back to a default, and
            // is looked up twice here.
            if(TextUtils.isEmpty(LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))){
                map.put("rbiprovince","暂无");
            }else{
                map.put("rbiprovince",LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
            }
        }
        // The flag is sent only when it is non-empty and the user is logged out; logged-in
        // requests never carry it.
        if(!TextUtils.isEmpty(flag) && !UserRepository.getInstance().userIsLogin()){
            map.put("flag",flag);
        }
        map.put("status","00");
        // Coordinates become text through String.valueOf; for example, 116.4 becomes "116.4".
        map.put("lng",String.valueOf(GpsManager.getInstance().getLongitude()));
        map.put("lat",String.valueOf(GpsManager.getInstance().getLatitude()));
        return map;
    }

    @Override
    public void start() {

    }

    @Override
    public void onGetListData(String flag) {
        this.flag = flag;
    }

    /**
     * 点击每一项条目跳转到不同界面
     */
    @Override
    public void goDetail(ConcernBean.ListBean listBean, int position) {
        // Type "03" opens a call; "01" and "02" open a dynamic's comments; "04" opens an
        // organization; "05" opens an entry; any other type does nothing. A null listBean throws
        // here.
        if(TextUtils.equals(listBean.type,"03")){
            mView.goCallDetail(listBean.cid,position);
        }else if(TextUtils.equals(listBean.type,"01") ||
                TextUtils.equals(listBean.type,"02")){
            mView.intentDynamicComment(listBean.dyid,position, listBean.isMyOrg());
        }else if(TextUtils.equals(listBean.type,"04")){
            // A link that yields id 0 goes to organization info, and any other id goes to
            // organization detail.
            if(CommonUtil.getRbiidFromWebLink(listBean.url) == 0){
                mView.jumpToOrgInfo(listBean);
            }else {
                mView.jumpToOrgDetail(listBean);
            }
        }else if(TextUtils.equals(listBean.type,"05")){
            mView.jumpToEntry(listBean);
        }
    }


    @Override
    public void requestOrgNum() {
        new RecommentModelImpl().requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean response) {
                mView.setOrgNum(response);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        });
    }

    @Override
    public void intentDynamicComment(String dyid, int position, boolean isMyOrg) {
        mView.intentDynamicComment(dyid,position,isMyOrg);
    }
    @Override
    public void intentCallComment(String cid) {
        mView.intentCallComment(cid);
    }
    @Override
    public void loginUserShield(int userId, int position) {
        new RecommentModelImpl().loginUserShield(userId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                mView.showMsg("屏蔽成功");
                // The position passes through unchanged so the view can update that row.
                mView.notifyConcernView(position);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        });
    }

    @Override
    public void noLoginUserShield(int userId, int position) {
        new RecommentModelImpl().noLoginUserShield(userId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                mView.showMsg("屏蔽成功");
                mView.notifyConcernView(position);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        });
    }

    @Override
    public void setOrgDynamicZan(String dyid, final boolean isZan, final ConcernBean.ListBean listBean) {
        new RecommentModelImpl().setDynamicZan(dyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                // The item changes only on success. For example, liking with dynlikcnt 4 sets
                // dynliksta "01" and dynlikcnt 5. This callback neither checks isViewFinished nor
                // calls notifyList.
                if(isZan){
                    mView.showCallZanMsg(null);
                    listBean.dynliksta = "01";
                    listBean.dynlikcnt = listBean.dynlikcnt+1;
                }else{
                    mView.showCallZanMsg("取消点赞");
                    listBean.dynliksta = "00";
                    listBean.dynlikcnt = listBean.dynlikcnt-1;
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The error text appears only while the view is still alive.
                if(!mView.isViewFinished()){
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void setCallZan(String cid, final boolean isZan, final ConcernBean.ListBean listBean) {
        new RecommentModelImpl().setCallZan(cid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                // If the view has finished, the whole success branch is skipped, and the item
                // keeps its old status and count.
                if(!mView.isViewFinished()){
                    if(isZan){
                        mView.showCallZanMsg(null);
                        listBean.calliksta = "01";
                        listBean.callikcnt = listBean.callikcnt+1;
                    }else{
                        mView.showCallZanMsg("取消点赞");
                        listBean.calliksta = "00";
                        listBean.callikcnt = listBean.callikcnt-1;
                    }
                    // Redraws the list so the changed calliksta and callikcnt become visible.
                    mView.notifyList();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(!mView.isViewFinished()){
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void requestOrgNumSecond() {
        // Sends the same request as requestOrgNum, but the result goes to setGetSum instead of
        // setOrgNum.
        new RecommentModelImpl().requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean response) {
                mView.setGetSum(response);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        });
    }
}
