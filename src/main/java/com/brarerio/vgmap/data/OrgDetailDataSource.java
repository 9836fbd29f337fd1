/*
 * Sends organisation-detail actions for the current user: view and share counts, follow and
 * unfollow, deletion and blocking, deletion requests, claim checks, call logging and a
 * credit-insurance list query. Each method reads the auth id or the profile from UserRepository at
 * call time. Where needed it adds location data from GpsManager and LocationModelImpl, then
 * enqueues one Retrofit call whose result goes only to the caller's callback. The methods share no
 * state apart from the two service instances, so they can be called in any order.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.OrgDetailApi;
import com.brarerio.vgmap.api.OrgMutuaCreditEnsureApi;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.bean.OrgCountBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class OrgDetailDataSource {

    private OrgDetailApi mOrgDetailApi = RequestUtils.createService(OrgDetailApi.class);
    private OrgMutuaCreditEnsureApi mGetCanCreditOrgApi = RequestUtils.createService(OrgMutuaCreditEnsureApi.class);



    // 地图浏览量统计
    public void readorshareNum(String rbiid, String type, String content, Callback<BaseResponseBean> callback) {

        // These stay null for a guest, so a guest request carries only the user type.
        String uid = null, utype = null, phone = null, uname = null;
        // Every link from the session down to the nested user record is checked, so a logged-in
        // session with a missing profile is treated like a guest.
        if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().getUser() != null
                && UserRepository.getInstance().getUser().getUserBean() != null && UserRepository.getInstance().getUser().getUserBean().user != null) {
            uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
            phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
            uid = UserRepository.getInstance().getUser().getUserBean().user.uid;
            // Org identity gives "00", normal identity "01" and any other logged-in identity "02".
            // The org check runs first, so a user who matches both gets "00".
            utype = UserRepository.getInstance().isOrgIdenty() ? "00" : (UserRepository.getInstance().isNormalIdenty() ? "01" : "02");
        } else {
            // Guests, and sessions that lack a profile, report "03".
            utype = "03";
        }

        // The stored district, with GpsManager's fallback, feeds the province code, the
        // second-level code and the district argument, so all three describe the same area.
        String address = GpsManager.getInstance().getSaveDistrictWithDeault();
        // The arguments are positional and must follow the parameter order of
        // OrgDetailApi.readorshareNum. The phone model and the stored GPS value (with default) are
        // added, and the last argument is always "02".
        mOrgDetailApi.readorshareNum(rbiid, type, uname, phone, uid, utype, content, CommonUtil.getPhoneModel(),
                LocationModelImpl.getInstance().getProvinceCodeByAreaCode(address), LocationModelImpl.getInstance().getSecondCode(address),
                address, GpsManager.getInstance().getSaveGpsWithDefault(), "02").enqueue(callback);
    }


    public void addmyConcern(String orgid, Callback<AttendResponseBean> callback) {

        // Follows the organisation for the signed-in user; the reply type is AttendResponseBean,
        // not the plain response used by the unfollow call.
        mOrgDetailApi.addmyConcern(orgid, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    // 取消关注机构
    public void delRbiMyConcern(String orgid, Callback<BaseResponseBean> callback) {

        mOrgDetailApi.delRbiMyConcern(orgid, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    // 删除/屏蔽机构
    public void deleteorg(int delstate, String rbiid, Callback<BaseResponseBean> callback) {

        // delstate is passed through unchanged; no range is enforced on it here.
        mOrgDetailApi.deleteorg(UserRepository.getInstance().getAuthId(), delstate, rbiid).
                enqueue(callback);
    }

    // 删除我的机构
    public void deletMyOrg(int delstate, String rbiid, String orgoriginal, String name, String phone, String content,
                           String adminuid, Callback<OrgCountBean> callback) {

        // Deleting one's own organisation also sends contact fields and adminuid, and the reply is
        // an OrgCountBean.
        mOrgDetailApi.deleteMyOrg(delstate, rbiid, orgoriginal
                , UserRepository.getInstance().getAuthId(), name, phone, content, adminuid).enqueue(callback);
    }

    // 删除别人的机构
    public void deleteOthersOrg(String type, int rbiid, String oname, String orgid, String rubbishtype, String msg,
                                String cidtype, String reasontype, Callback<BaseResponseBean> callback) {

        mOrgDetailApi.deleteOthersOrg(UserRepository.getInstance().getAuthId(),
                type, rbiid, oname, orgid, rubbishtype, msg, cidtype, reasontype
        ).enqueue(callback);
    }

    // 获取是否可以认领机构
    public void checkOrgCanClaim(String orgid, Callback<BaseResponseBean> callback) {

        // The check is made through claimOrg, and the server's reply decides whether claiming is
        // allowed.
        mOrgDetailApi.claimOrg(UserRepository.getInstance().getAuthId(), orgid)
                .enqueue(callback);
    }

    public void saveUserCallData(String rbiid, String callphone, String type, Callback<BaseResponseBean> callback) {

        // This method uses its own type codes, which differ from readorshareNum's; here a guest is
        // "01".
        String uid = null, utype = null;
        if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().getUser() != null
                && UserRepository.getInstance().getUser().getUserBean() != null && UserRepository.getInstance().getUser().getUserBean().user != null) {
            uid = UserRepository.getInstance().getUser().getUserBean().user.uid;
            // Normal and org identities both give "00" and sale identity gives "02". A logged-in
            // user with none of these identities leaves utype null.
            if (UserRepository.getInstance().isNormalIdenty() || UserRepository.getInstance().isOrgIdenty()) {
                utype = "00";
            } else if (UserRepository.getInstance().isSaleIdenty()) {
                utype = "02";
            }
        } else {
            utype = "01";
        }
        // Unlike readorshareNum, this reads GPS and district through the getters without a
        // default. It also sends the saved address and the device UUID, so even a guest call is
        // tied to this device.
        mOrgDetailApi.saveUserCallPhoneData(uid, UUIDUtil.getMyUUID(MyApplication.getContext()),
                type, utype, callphone, GpsManager.getInstance().getSaveGps(),
                LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrict()),
                LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrict()),
                GpsManager.getInstance().getSaveDistrict(), GpsManager.getInstance().getSavaAddress(), rbiid
        ).enqueue(callback);
    }

    public void getCanCreditOrgList(String rbiid, Callback<MyOrgCanCreditInsurBean> callback) {

        // Uses the second service, OrgMutuaCreditEnsureApi, to fetch a MyOrgCanCreditInsurBean for
        // rbiid and the signed-in user.
        mGetCanCreditOrgApi.myorgCanCreditInsur(UserRepository.getInstance().getAuthId(), rbiid).enqueue(callback);
    }
}
