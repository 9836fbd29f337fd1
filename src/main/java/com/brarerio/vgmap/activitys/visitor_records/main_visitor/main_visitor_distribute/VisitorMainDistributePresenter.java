/*
 * Loads the visitor locations of one organization and hands them to the view as map points.
 * judgeMarketItem checks the user's level and view count, stores the chosen orgid on the view, and
 * then starts the fetch, the count update and an event post. getMainVisitorWithoutPageNo reads
 * orgid and time back from the view, so setOrgid has to run before it. handleData turns each "x,y"
 * GPS string into a LatLng, with the second part as latitude, and drops 0,0 pairs. Every callback
 * checks isViewFinished before it touches the view.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor.main_visitor_distribute;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.activitys.visitor_records.event.OrgIncreasrVisitEvent;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModel;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class VisitorMainDistributePresenter implements VisitorMainDistributeContract.Presenter {

    private VisitorMainDistributeContract.View mView;
    private VistorRecordModel model;

    /**
     * Registers itself with the view through setPresenter and builds its own model, so the view
     * and presenter refer to each other from here on.
     */
    public VisitorMainDistributePresenter(VisitorMainDistributeContract.View view){
        mView = view;
        mView.setPresenter(this);
        model = new VistorRecordModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMainVisitorWithoutPageNo() {
        // The view's time value is passed as the model's filter argument.
        model.getMainVisitorRecordWithoutPageNo(mView.getOrgid(), mView.getTime(), new BaseCallback<OrgVisitorBean>() {
            @Override
            public void onSucceed(OrgVisitorBean bean) {
                if(!mView.isViewFinished()){
                    // An empty but non-null list shows a toast, and handleData still runs, so the
                    // view receives an empty point list and the hud is dismissed.
                    if(bean.list != null && bean.list.size() == 0){
                        mView.toastMsg("暂无符合筛选类型的访客");
                    }
                    handleData(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void updateVisitorCount(String orgid) {
        model.updateOrgVisitorSpread(orgid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(mView.isViewFinished()){

                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void judgeMarketItem(NewConcrenMarketListBeans beans, int position) {
        // position must be a valid index into beans.list, or get throws IndexOutOfBoundsException.
        NewConcrenMarketListBeans.ListBean bean = beans.list.get(position);
        // A remarklev of 5 or higher skips the view-count limit entirely.
        if(bean.remarklev >= 5){
            mView.setOrgid(bean.orgid);
            getMainVisitorWithoutPageNo();
            mView.setOrgNameAndPosition(bean.rbioname,position);
            updateVisitorCount(bean.orgid);
            RxBus.getInstance().post(new OrgIncreasrVisitEvent(position));
        } else{
            //可以查看
            if(bean.rviscnt < 30){

                // Any rviscnt below 30 passes; for example, 12 is allowed and 30 falls through to
                // the toast.
                mView.setOrgid(bean.orgid);
                getMainVisitorWithoutPageNo();
                mView.setOrgNameAndPosition(bean.rbioname,position);
                // 29 is the highest count that still passes the check, so the dialog appears only
                // on that view.
                if((bean.rviscnt) == 29){
                    mView.showWhiteDialog();
                }
                updateVisitorCount(bean.orgid);
                RxBus.getInstance().post(new OrgIncreasrVisitEvent(position));
            }else{
                mView.toastMsg("您的用户等级只能查看30次访客分布界面！");
            }
        }
    }

    /**
     * Does nothing when bean or its list is null, and in that case the hud is not dismissed.
     */
    private void handleData(OrgVisitorBean bean){
        if(bean != null && bean.list !=null){
            List<LatLng> list = new ArrayList<>();
            for (int i = 0; i < bean.list.size(); i++) {
                String gpsvis = bean.list.get(i).getGps();
                if(!TextUtils.isEmpty(gpsvis)){
                    // For example, "120.15,30.28" becomes LatLng(30.28, 120.15); a part that is
                    // not a number makes parseDouble throw NumberFormatException.
                    String[] gps = gpsvis.split(",");
                    if(gps.length > 1){
                        double gpsDouble = Double.parseDouble(gps[0]);
                        double gpsDouble1 = Double.parseDouble(gps[1]);
                        //数据异常过滤
                        boolean bool = (gpsDouble == 0 && gpsDouble1 == 0);
                        if(!bool){
                            // Parses both parts again instead of reusing gpsDouble and gpsDouble1,
                            // in swapped order because LatLng takes latitude first.
                            list.add(new LatLng(Double.parseDouble(gps[1]), Double.parseDouble(gps[0])));
                        }
                    }
                }
            }
            if(!mView.isViewFinished()){
                mView.setMarketList(list);
                mView.dismissHud();
            }
        }
    }
}
