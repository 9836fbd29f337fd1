/*
 * Declares the two sides of the map screen: View holds display operations and navigation requests,
 * while Presenter holds reactions to map, location, geocoding and user events. View extends
 * BaseView parameterized by Presenter, and Presenter extends BasePresenter. Results come back
 * across the boundary through return values and callbacks: for example, View.addMarker returns a
 * Marker and Presenter.onMarkerAddFinish receives a list of markers.
 */
package com.brarerio.vgmap.activitys.main.fragment.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.weigets.ScrollTabLayout;

import java.util.ArrayList;
import java.util.List;

public interface MapContract {
    /**
     * Of these methods, only addMarker, isLoadingShowing, isViewFinished, getMapZoom and
     * getMapMarkerData return values; all the others are void.
     */
    interface View extends BaseView<Presenter> {

        void toGeocodeSearched(String nowDistrict, String newDistrict);

        void initTopTab(List<ScrollTabLayout.Tab> tabItem);

        void setLeftBottomButton(int type);

        void setRightBottomButton(int type);

        void showUserPreferenceLogo();

        void dismissUserPreferenceLogo();

        void setCityName(String cityName);

        void setMyOrgIconVisibility(int type);

        void setCityNameTwoLine();

        void setCityNameOneLine();

        void setAreaIconSelect();

        void setAreaIconNotSelect();

        void setMyOrgSelect();

        void toastMsg(String msg);

        void setMyOrgNotSelect();

        /**
         * Returns the Marker the view created from the given options, giving the presenter a
         * handle to it.
         */
        Marker addMarker(MarkerOptions markerOptions);

        void clearMarkers();

        void clearTabs();

        void toAddMarkersOnMap(ArrayList<MarkerOptions> options, boolean isFullName);

        void disMissProgressBar();

        void setFullNameIconNotSelect();

        void setFullNameIconSelect();

        void setBottomButtonVisliblity(int visibility);

        void hideBottomSingleOrgInfo();

        void showBottomSingleOrgInfo(List<MarkerListBean.ListBean> bean);

        void onGetMyOrgsFinish(List<MarkerListBean.ListBean> beanList);

        void toNearbyOrgActivity(List<NearbyListBean.ListBean> beanList);

        void showProgressBar();

        void hideLoading();

        /**
         * Together with isViewFinished, this gives the presenter a boolean read of the view's
         * current state.
         */
        boolean isLoadingShowing();

        boolean isViewFinished();

        void toChangeMapZoom(float mapSmallZoom);

        void onCheckHasPerssion();

        void toGetMapData();

        void toScanCodeActivity();

        void toLoginActivity();

        float getMapZoom();

        MapMarkerData getMapMarkerData();

        void toOrgdetailActivity(int adminId, String thirdCode, String orgId);

        void toShowSaleAddOrgHint();

        void showNoPerssionDialog();

        void toNormalAddOrgActivity();

        void toMoveMapCamera(LatLng latLng);

        void toShowMixZoomHint();

        void showAddOrgFinishDialog();
    }

    /**
     * All but two of these methods are on-prefixed void callbacks; getNowMapDistrict and getCate
     * return strings.
     */
    interface Presenter extends BasePresenter {
        void onMapLoadFinish();

        void onMarkerAddFinish(List<Marker> markers);

        void onReceiveEvent(Object object);

        void onGetGeocodeSearched(GeocodeResult result);

        void onUserScrollMap();

        void onGetRegeocodeSearched(RegeocodeResult result);

        /**
         * Receives the clicked bean together with an int position.
         */
        void onUserClickMyOrgLocationIcon(MarkerListBean.ListBean info, int position);

        void onUserClickFullName(float zoom);

        void onUserClickAddOrg();

        void onUserLocationChange(AMapLocation location);

        void onUserClickNearbyOrg();

        void onUserClickNowLocation();

        void onUserClickSmallZoom(float zoom);

        /**
         * Unlike onUserClickSmallZoom, this handler also receives a distance along with the zoom.
         */
        void onUserClickLargeZoom(float zoom, float distance);

        void onUserClickMyOrg();

        void onUserClickScanCode();

        void onUserInfoChange(UserBean userBean);

        void onUserClickTopTab(int position);

        /**
         * The chosen city arrives as a district name plus an adCode string.
         */
        void onUserSelectCity(String district, String adCode);

        void onUserClickMarker(Marker marker);

        void onUserSingleTapMap();

        String getNowMapDistrict();

        String getCate();

        /**
         * Receives the settled camera position, the map's Projection for converting between screen
         * points and LatLng, and an end center. onMapCameraChange below carries no arguments.
         */
        void onMapCameraChangeFinish(CameraPosition cameraPosition, Projection projection,LatLng endCenter );

        void onMapCameraChange();

    }
}
