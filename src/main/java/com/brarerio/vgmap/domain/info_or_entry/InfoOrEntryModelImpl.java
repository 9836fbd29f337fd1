package com.brarerio.vgmap.domain.info_or_entry;

import com.brarerio.vgmap.api.CensusOrgShareApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.data.InfoAndSignUpApiDataSource;
import com.brarerio.vgmap.data.InformationOrEntryDataSource;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request is served by a new data source instance; null bodies produce no callback, and
 * transport failures produce a fixed network error message.
 */
public class InfoOrEntryModelImpl implements IInfoOrEntryModel {

    public static final String SHARE_INfO = "00";
    public static final String SHARE_ENTRY = "01";

    private CensusOrgShareApi mApi = RequestUtils.createService(CensusOrgShareApi.class);

    public InfoOrEntryModelImpl() {

    }

    /**
     * The reply and any failure are ignored, so share counting never affects the caller.
     */
    @Override
    public void censusOrgShare(String id, int style, String shareType) {
        //身份：01代表机构、02代表销售、00代表其他已登录身份，03代表游客
        String identify = "";
        // Org is tested before sale, so a user who matches both is reported as 01.
        if (UserRepository.getInstance().userIsLogin()){
            if (UserRepository.getInstance().isOrgIdenty()){
                identify = "01";
            }else if (UserRepository.getInstance().isSaleIdenty()){
                identify = "02";
            }else {
                identify = "00";
            }
        }else {
            identify = "03";
        }

        String perStyle = "";

        //分享位置转换为接口参数，其余位置传空串
        if(style == 5 || style == 1) {
            perStyle = "00";
        }else if (style == 2 || style == 3) {
            perStyle = "01";
        }else if (style == 4) {
            perStyle = "02";
        }

        // The argument order must match the positional parameters of censusorgShare, because every
        // value after id is a String.
        mApi.censusorgShare(id,
                perStyle,
                identify,
                GpsManager.getInstance().getSaveDistrict(),
                CommonUtil.getPhoneModel(),
                GpsManager.getInstance().getSaveGps(),
                UserRepository.getInstance().getAuthId(),
                shareType
        ).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {}

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {}
        });
    }

    @Override
    public void addConcernRequest(int orgId, BaseCallback<AttendResponseBean> callback) {
        OrgDetailDataSource dataSource = new OrgDetailDataSource();
        // orgId goes out as its decimal string, so 42 is sent as "42".
        dataSource.addmyConcern(String.valueOf(orgId), new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
               AttendResponseBean attendBean = response.body();
                // A null body, such as one from a non-2xx response, triggers no callback.
                if(attendBean != null) {
                    if(attendBean.isSucceed()) {
                        callback.onSucceed(attendBean);
                    }else {
                        callback.onError(attendBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void cancelConcernRequest(int orgId, BaseCallback<BaseResponseBean> callback) {
        OrgDetailDataSource dataSource = new OrgDetailDataSource();
        dataSource.delRbiMyConcern(String.valueOf(orgId), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if(responseBean != null) {
                    if(responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    }else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getEntryOrInformationDetail(String id, BaseCallback<OrgInfoAndEntryDetailBean> callback) {
        InfoAndSignUpApiDataSource dataSource = new InfoAndSignUpApiDataSource();
        dataSource.getInfoAndSignUpDetail(id, new Callback<OrgInfoAndEntryDetailBean>() {
            @Override
            public void onResponse(Call<OrgInfoAndEntryDetailBean> call, Response<OrgInfoAndEntryDetailBean> response) {
               OrgInfoAndEntryDetailBean bean = response.body();
               if(bean != null) {
                   if(bean.isSucceed()) {
                       callback.onSucceed(bean);
                   }else {
                       callback.onError(bean.errmsg);
                   }
               }
            }

            @Override
            public void onFailure(Call<OrgInfoAndEntryDetailBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void addOrCancelPraise(String entryId, final BaseCallback<BaseResponseBean> callback) {
        InformationOrEntryDataSource dataSource = new InformationOrEntryDataSource();
        dataSource.addOrCanclePraise(entryId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
               BaseResponseBean responseBean = response.body();
               if(responseBean != null) {
                   if(responseBean.isSucceed()) {
                       callback.onSucceed(responseBean);
                   }else  {
                       callback.onError(responseBean.errmsg);
                   }
               }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
