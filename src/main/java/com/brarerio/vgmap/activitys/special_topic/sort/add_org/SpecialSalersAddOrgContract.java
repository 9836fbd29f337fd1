package com.brarerio.vgmap.activitys.special_topic.sort.add_org;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.AddOrgResponseBean;
import com.brarerio.vgmap.data.SaleAddOrgData;

import retrofit2.Callback;

/**
 * Contract between the add-organisation screen and its presenter.
 */
public interface SpecialSalersAddOrgContract {
    interface Presenter extends BasePresenter{

        /**
         * Shows progress and sends the form with the token held; without one it asks for the
         * token again and sends nothing.
         */
        void commit(SaleAddOrgData data);

        /**
         * 销售上传机构
         *
         * @param saleAddOrgData
         * @param token
         * @param callback
         */
        void addOrg(SaleAddOrgData saleAddOrgData, String token, Callback callback);

        /**
         * 获取用户成功定位后的所在区域
         *
         * @return 地区编码
         */
        String getSaveDistrict();
    }

    interface View extends BaseView<Presenter>{
        /**
         * Shows or hides the blocking progress indicator while the request is in flight.
         */
        void setHudShowing(boolean isShowing);
        void toastCenter(@NonNull String msg);
        void sendAddSucceedEventAndFinish(@NonNull AddOrgResponseBean data);
        void finishActivity();

        Context getContext();


    }
}
