/*
 * Loads an organization's visitor records for a chosen filter and turns their GPS strings into map
 * markers. It also limits how often the visitor-distribution screen may be opened for each
 * organization. The view drives it: judgeShowDialog decides whether a viewing is allowed, reports
 * it through updateVisDistributedCnt and asks the view to request the filtered visitors.
 * getRecordList fetches the list, and handleData parses it and hands the points back through
 * showMarkersOnMap.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.AddOrgVisitorDistributeCntDataSource;
import com.brarerio.vgmap.data.GetVistorListDataSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorDistributedPresenter implements VisitorDistributedContract.Presenter {
    private VisitorDistributedContract.View mView;
    private GetVistorListDataSource dataSource;
    private AddOrgVisitorDistributeCntDataSource addOrgVisitorDistributeCntDataSource;
    /**
     * Bounding box of the visitor points from the last handleData pass, in degrees; reset from the
     * entry at index 0 and widened by each later non-zero point.
     */
    private double mMaxlng;
    private double mMinLng;
    private double mMaxlat;
    private double mMinLat;

    /**
     * Registers itself with the view at once, so the view can call back into this presenter as
     * soon as the constructor returns.
     */
    public VisitorDistributedPresenter(VisitorDistributedContract.View view) {
        mView = view;
        mView.setPresenter(this);
        dataSource = new GetVistorListDataSource();
        addOrgVisitorDistributeCntDataSource = new AddOrgVisitorDistributeCntDataSource();
    }

    @Override
    public void start() {

    }

    /**
     * Shows the progress indicator, then asks for visitors of organization orgId filtered by otype
     * and tagId; the result arrives asynchronously in the callback below.
     */
    @Override
    public void getRecordList(String otype, String orgId, String tagId) {
        mView.showHud();
        // The data source takes orgId before otype, the reverse of this method's parameter order.
        dataSource.getVistorlist(orgId, otype, tagId, new Callback<OrgVisitorBean>() {
            @Override
            public void onResponse(@NonNull Call<OrgVisitorBean> call, @NonNull Response<OrgVisitorBean> response) {
                // Skips all UI work if the view has already finished, so a late response does not
                // touch a closed screen.
                if(!mView.isViewFinish()) {
                    mView.disMissHud();
                    OrgVisitorBean bean = response.body();
                    // A null body only dismisses the progress indicator and shows no message.
                    if(bean != null) {
                        if(bean.isSucceed()) {
                            // A null list and an empty list both end in the same
                            // no-matching-visitors message; only a non-empty list reaches
                            // handleData.
                            if(bean.list != null) {
                                if(bean.list.size() > 0) {
                                    handleData(bean);
                                } else {
                                    mView.toastMsg("暂无符合筛选类型的访客");
                                }

                            } else {
                                mView.toastMsg("暂无符合筛选类型的访客");
                            }

                        } else {
                            mView.toastMsg("查询访客出错:"+bean.errmsg);
                        }

                    }

                }
            }

            // Called when the request fails without a usable response: hides the progress
            // indicator and shows a connection-error message.
            @Override
            public void onFailure(@NonNull Call<OrgVisitorBean> call, @NonNull Throwable t) {
                mView.disMissHud();
                mView.toastMsg("获取访客信息失败当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Converts each visitor's gps text into a map point and tracks the bounding box, then shows
     * all points at once.
     */
    private void handleData(OrgVisitorBean bean) {
        if(bean != null && bean.list != null) {
            List<com.amap.api.maps.model.LatLng> listLatLng = new ArrayList<>();
            for (int i = 0; i < bean.list.size(); i++) {
                String gps = bean.list.get(i).getGps();
                if(!TextUtils.isEmpty(gps)) {
                    // The gps text is "longitude,latitude"; entries with fewer than two
                    // comma-separated parts are skipped.
                    String[] gpsArr = gps.split(",");
                    if(gpsArr.length>1){
                        double gpslng = Double.parseDouble(gpsArr[0]);
                        double gpslat = Double.parseDouble(gpsArr[1]);
                        // A point at exactly 0,0 is treated as having no location and is left off
                        // the map and out of the bounds.
                        boolean isZero = gpslng == 0 && gpslat == 0;
                        // LatLng takes latitude first, so the parts are swapped: "120.1,30.2"
                        // becomes LatLng(30.2, 120.1).
                        if (!isZero) {
                            //将地址转换成经纬度，以便地图标点
                            //标点
                            LatLng latLng = new LatLng(Double.parseDouble(gpsArr[1]),
                                    Double.parseDouble(gpsArr[0]));
                            listLatLng.add(latLng);

                            // The first list entry seeds all four bounds and later entries only
                            // widen them, e.g. latitudes 30.2 then 30.5 give min 30.2 and max
                            // 30.5.
                            if (i == 0) {
                                mMaxlng = gpslng;
                                mMinLng = gpslng;
                                mMinLat = gpslat;
                                mMaxlat = gpslat;
                            } else {
                                if (mMaxlat < gpslat)
                                    mMaxlat = gpslat;
                                if (mMinLat > gpslat)
                                    mMinLat = gpslat;
                                if (mMaxlng < gpslng)
                                    mMaxlng = gpslng;
                                if (mMinLng > gpslng)
                                    mMinLng = gpslng;
                            }
                        } }}
            }
            // Markers are shown only while the view is alive; an empty point list is still passed
            // on.
            if(!mView.isViewFinish()) {
                mView.showMarkersOnMap(listLatLng);
                mView.disMissHud();
            }

        }
    }

    @Override
    public void updateVisDistributedCnt(String orgid) {
        // Reports one viewing to the server; the outcome is ignored either way, and the caller
        // raises the local count itself.
        addOrgVisitorDistributeCntDataSource.updateVisDistributeCnt(orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

            }
        });
    }

    /**
     * tagId is an index into orgBean.list. Organizations with remarklev 5 or higher may always
     * open the screen; lower ones get 30 openings, tracked in that entry's rviscnt.
     */
    @Override
    public void judgeShowDialog(NewConcrenMarketListBeans orgBean, int tagId) {
        if(orgBean.list.get(tagId).remarklev>=5){
            mView.requestFileterVistor();
            mView.setOrgName(tagId);
            mView.setPopWindowState(tagId);
            updateVisDistributedCnt(orgBean.list.get(tagId).orgid);
            // The count is also raised locally so the next check on this same bean sees it.
            orgBean.list.get(tagId).rviscnt++;

        }else {
            // Example: rviscnt 29 passes, shows the limit dialog, reports and becomes 30; the next
            // call falls through to the refusal message.
            if(orgBean.list.get(tagId).rviscnt<30) {
                mView.requestFileterVistor();
                mView.setOrgName(tagId);
                mView.setPopWindowState(tagId);
                if (orgBean.list.get(tagId).rviscnt == 29) {
                    mView.showDialog();

                }
                updateVisDistributedCnt(orgBean.list.get(tagId).orgid);
                orgBean.list.get(tagId).rviscnt++;

            }else {
                // Refused: nothing is requested or reported and rviscnt stays unchanged.
                mView.toastMsg("您的用户等级只能查看30次访客分布界面！");
            }
        }

    }

}
