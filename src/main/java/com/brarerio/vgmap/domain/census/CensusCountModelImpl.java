/*
 * Sends analytics (census) events to the server through three Retrofit services built once in the
 * constructor. Each public method fires an asynchronous request with enqueue and mostly ignores
 * the reply. Only the festival poster call passes a successful body back to its caller, and the
 * search call logs its outcome. Phone and view events read login state and the auth id from
 * UserRepository at call time. The view event also waits for LocationModelImpl to report readiness
 * before it reads the saved GPS position and district.
 */
package com.brarerio.vgmap.domain.census;

import com.brarerio.vgmap.api.AddReadCountApi;
import com.brarerio.vgmap.api.CensusInfoApi;
import com.brarerio.vgmap.api.FestivalPosterSharedRecordApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CensusCountModelImpl implements CensusCountModel {

    /**
     * Retrofit services created in the constructor and never reassigned: addService carries view
     * counts, censusApi phone and search events, and fesService poster sharing.
     */
    private AddReadCountApi addService;
    private CensusInfoApi censusApi;
    private FestivalPosterSharedRecordApi fesService;

    /**
     * Sent as the first argument of every phone consultation request.
     */
    private static final String APPUSER = "APPUSER";

    public CensusCountModelImpl() {
        addService = RequestUtils.createService(AddReadCountApi.class);
        censusApi = RequestUtils.createService(CensusInfoApi.class);
        fesService = RequestUtils.createService(FestivalPosterSharedRecordApi.class);
    }

    @Override
    public void phoneCensus(String sid) {
        // Both branches send the same request except for the second argument, which is "00" when
        // the user is logged in and "01" otherwise; the auth id is read and sent either way.
        if (UserRepository.getInstance().userIsLogin()) {
            censusApi.phoneConsultation(APPUSER,
                    "00",
                    UserRepository.getInstance().getAuthId(),
                    sid,
                    "00").enqueue(new Callback<BaseResponseBean>() {
                // The reply and the failure are both ignored, so a lost event is neither retried
                // nor reported.
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                }
            });
        } else {
            censusApi.phoneConsultation(APPUSER,
                    "01",
                    UserRepository.getInstance().getAuthId(),
                    sid,
                    "00").enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                }
            });
        }
    }

    /**
     * 地址查看、机构信息查看埋点统计
     */
    @Override
    public void entryAndInfoCensus(final String orgId) {
        // The request waits until LocationModelImpl calls initSuccess, because it includes a
        // district name looked up through LocationModelImpl; if that callback never fires, no
        // event is sent.
        LocationModelImpl.getInstance().isLoadingSuccess(new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                entryAndInfoCensusTemp(orgId);
            }
        });
    }

    /**
     * Builds the view-count request from the saved GPS position with its default, the auth id, the
     * district name and the phone model; only the first argument differs, "00" when logged in and
     * "01" otherwise.
     */
    private void entryAndInfoCensusTemp(String orgId) {
        if (UserRepository.getInstance().userIsLogin()) {
            addService.addReadCount("00",
                    orgId, "APPUSER",
                    "00",
                    GpsManager.getInstance().getSaveGpsWithDefault(),
                    UserRepository.getInstance().getAuthId(),

                    LocationModelImpl.getInstance().getLocationNameByCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                    CommonUtil.getPhoneModel()

            ).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                }
            });
        } else {
            addService.addReadCount("01",
                    orgId, "APPUSER",
                    "00",
                    GpsManager.getInstance().getSaveGpsWithDefault(),
                    UserRepository.getInstance().getAuthId(),

                    LocationModelImpl.getInstance().getLocationNameByCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                    CommonUtil.getPhoneModel()

            ).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void censusFesPosterShared(String categoryCode, int pageIndex, int pageSize, String from, int pageType, final BaseCallback<BaseResponseBean> callback) {
        // getFestivalType converts the page type to a festival code before sending.
        fesService.getFesPosterSharedRecord(UserRepository.getInstance().getAuthId(),
                categoryCode,
                pageIndex,
                pageSize,
                from,
                getFestivalType(pageType))
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        // callback.onSucceed runs only for a non-null body whose isSucceed is
                        // true; a failed request, an empty body or an unsuccessful body never
                        // calls the callback, so callers must not wait on it.
                        BaseResponseBean bean = response.body();
                        if (bean != null && bean.isSucceed()) {
                            callback.onSucceed(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    }
                });
    }

    /**
     * 将页面类型转换为上报的节日类型编码
     */
    private String getFestivalType(int value) {
        // Maps 3 to "01", 2 to "00", 5 to "02", 1 to "03" and 4 to "04"; any other value, such as
        // 0 or 6, falls through to "05", so a pageType of 5 is reported as "02".
        return value == 3 ? "01" :
                value == 2 ? "00" :
                        value == 5 ? "02" :
                                value == 1 ? "03" : value == 4 ? "04" : "05";
    }

    /**
     * 借助用户搜索机构，并埋点
     */
    @Override
    public void censusSearchOrg(int type) {
        censusApi.censusSearchOrg(type, UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        // A null body logs nothing, so only replies with a body or transport
                        // failures leave a log line.
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                LogUtils.i("统计搜索机构", "成功");
                            } else {
                                LogUtils.i("统计搜索机构", "失败：" + bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        LogUtils.i("统计搜索机构", "失败：" + t.getMessage());
                    }
                });
    }
}
