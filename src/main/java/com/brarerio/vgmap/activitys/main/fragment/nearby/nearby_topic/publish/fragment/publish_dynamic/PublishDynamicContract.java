/*
 * Contract between the dynamic-post presenter and its view. The presenter receives the collected
 * post data on commit. The view supplies the HUD, toasts, a lifecycle check, the result and finish
 * hooks, and uploadFiles, which hands media upload results back through a callback carrying a
 * string map.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.vselected.base.ICallBack;

import java.util.Map;

public interface PublishDynamicContract {

    interface Presenter extends BasePresenter {
        void onClickCommit(NearByPublishData mData);
    }

    interface View extends BaseView<com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic.PublishDynamicContract.Presenter> {
        void showHud();

        void disMissHud();

        boolean isViewFinish();

        void toastMsg(String msg);

        void finishActivity();

        void setResultToNearBy();

        void uploadFiles(ICallBack<Map<String,String>> callBack);
    }
}
