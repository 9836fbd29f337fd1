/*
 * Contract pairing the recommend presenter, which supplies URL, parameters and parsed coordinates,
 * with a view that reports whether it has finished and shows toasts.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.Map;

public interface RecommendContract {
    interface Presenter extends BasePresenter{
        String getRequestUrlByIndetity();

        Map<String, String> getRequestParams();

        String getLa();

        String getLo();

        void getGps(String gps);
    }

    interface View extends BaseView<Presenter>{
        boolean isViewFinsih();

        void toastMsg(String msg);
    }
}
