/*
 * Loads visitor records for the current item, org and time code, then turns each record's gps
 * string into a map point for the view. getInfoRecord shows the HUD and calls the model. On
 * success it stores the bean, plots its points and shows a toast when there are none; on error it
 * shows the message.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.info_visitor_diatribute;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModel;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

import java.util.ArrayList;
import java.util.List;

public class VisitorInfoDistributePresenter implements VisitorInfoDistributeContract.Presenter {

    private VisitorInfoDistributeContract.View mView;
    private VistorRecordModel model;

    public VisitorInfoDistributePresenter(VisitorInfoDistributeContract.View mView) {
        this.mView = mView;
        // Registers itself with the view here, which is why the activity does not need to keep the
        // object it creates.
        mView.setPresenter(this);
        model = new VistorRecordModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void getInfoRecord() {
        mView.showHud("正在加载");
        // The ids and time code are read from the view at call time, so a tab or dialog change
        // made just before the call is used.
        model.getInfoVisitorRecordWithoutPageNo(mView.getNid(), mView.getOrgid(), mView.getTime(), "00",
                new BaseCallback<InfoVisitorRecordBean>() {
                    @Override
                    public void onSucceed(InfoVisitorRecordBean infoVisitorRecordBean) {
                        // Results that arrive after the activity has started finishing are dropped
                        // without touching the view.
                        if (!mView.isViewFinished()){
                            mView.dismissHud();
                            mView.setInfoVisitorBean(infoVisitorRecordBean);
                            handleData(infoVisitorRecordBean);
                            // A null bean or list counts as empty, as handleData tolerates it.
                            if (infoVisitorRecordBean == null || infoVisitorRecordBean.list == null
                                    || infoVisitorRecordBean.list.size() == 0){
                                mView.toastMsg("暂无符合筛选条件的访客");
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });
    }

    /**
     * Skips entries whose gps is empty, has fewer than two comma-separated parts, or has both
     * parts equal to zero. The first part is used as longitude and the second as latitude, so
     * "120.5,30.2" becomes LatLng(30.2, 120.5). A non-numeric part makes parseDouble throw
     * NumberFormatException.
     */
    private void handleData(InfoVisitorRecordBean bean) {
        if (bean == null || bean.list == null){
            return;
        }

        List<LatLng> mlatLngs = new ArrayList<>();

        for (int i = 0; i < bean.list.size(); i++) {
            String gps = bean.list.get(i).gps;

            if (!TextUtils.isEmpty(gps)) {
                String[] split = gps.split(",");
                if (split.length > 1) {
                    boolean isZeroLocation = Double.parseDouble(split[0]) ==
                            0 && Double.parseDouble(split[1]) == 0;
                    if (!isZeroLocation) {
                        mlatLngs.add(
                                new LatLng(
                                        Double.parseDouble(split[1]),
                                        Double.parseDouble(split[0])));
                    }
                }

            }

        }

        // Repeats the finishing check made in onSucceed before drawing the points.
        if (!mView.isViewFinished()) {
            mView.showMarketPoint(mlatLngs);
            mView.dismissHud();
        }
    }
}
