/*
 * Loads and saves an organization's linked details through a Retrofit service built once in the
 * constructor, and stamps each request with the current user's auth id. Loading forwards the type
 * unchanged. Saving picks one of two endpoints by type. Both paths reduce the reply to onSucceed
 * with the body, or onError with a message.
 */
package com.brarerio.vgmap.domain.connect_us;

import com.brarerio.vgmap.api.ConnectUsApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectOneOrgModelImpl implements ConnectOneOrgModel {

    private ConnectUsApi mApi;

    public ConnectOneOrgModelImpl() {
        mApi = RequestUtils.createService(ConnectUsApi.class);
    }

    /**
     * 获取机构的主页信息和扩展信息
     */
    @Override
    public void getConnectOrgInfo(final int type, final BaseCallback<ConnectOrgBean> callback) {
        // The auth id is read from UserRepository on every call rather than cached in the model.
        mApi.connectUsManyOrgs(UserRepository.getInstance().getAuthId(), type).enqueue(new Callback<ConnectOrgBean>() {
            @Override
            public void onResponse(Call<ConnectOrgBean> call, Response<ConnectOrgBean> response) {
                final ConnectOrgBean responseBean = response.body();
                // A null body calls neither callback method.
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConnectOrgBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 保存关联机构信息，可能修改的是扩展信息，也可能是主页信息
     */
    @Override
    public void saveConnectOrgInfo(final MainEditedBean.MapBean map, int type, final String content, final BaseCallback<BaseResponseBean> callback) {
        Call<BaseResponseBean> call;
        // Only 0 selects the main-page edit; any other type, such as 1, saves the extended company
        // info. The two endpoints read different MapBean fields: the rbi-prefixed ones here and
        // the unprefixed ones below. content is sent only on the second path.
        if (type == 0) {
            // map is dereferenced directly, so it must be non-null. rbiid is turned into a string
            // by concatenation, while the other endpoint takes it unchanged. The auth id goes last
            // here but first in the other call.
            call = mApi.editOrgInfoNew(map.orgid,
                    map.rbiid + "",
                    map.rbiprovince,
                    map.rbicity,
                    map.rbidistrict,
                    map.rbigps,
                    map.rbicontphone,
                    map.rbiqqid,
                    map.rbiwsid,
                    map.rbiwechat,
                    UserRepository.getInstance().getAuthId());
        } else {
            call = mApi.saveConnectCompanyInfo(UserRepository.getInstance().getAuthId(),
                    content,
                    map.orgid,
                    map.rbiid,
                    map.province,
                    map.city,
                    map.district,
                    map.address,
                    map.gps,
                    map.contphone,
                    map.wsid,
                    map.qqid,
                    map.wechat);
        }
        // Both endpoints share one reply handler, so a save of either type reports its result the
        // same way.
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                final BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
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
