/*
 * Fetches place JSON from PlaceModel, parses it with fastjson into PlaceBean objects, and hands
 * the view a list of province names together with the full beans. The names are added in the
 * beans' order, so index i in both lists refers to the same province; the view relies on this when
 * a province is tapped. Loading is hidden after the data or an error message has been shown.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import com.alibaba.fastjson.JSON;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.PlaceBean;
import com.brarerio.vgmap.bean.PlaceBean.CityBean;

import java.util.ArrayList;
import java.util.List;

    public class PlacePresenter implements PlaceConstract.PlacePresenterInterface {

        private List<String> province;
        private List<CityBean> cityName;
        private CityBean city;
        private PlaceConstract.PlaceViewInterface mViewInterface;

        public PlacePresenter(PlaceConstract.PlaceViewInterface mViewInterface) {
            this.mViewInterface = mViewInterface;
        }

        @Override
        public void getData() {
            // Fresh lists on each call, so calling getData again does not append to the previous
            // names.
            cityName = new ArrayList<>();
            province = new ArrayList<>();
            city = new CityBean();
            PlaceModel placeModel = new PlaceModel();
            //返回后关闭loading
            placeModel.getData(new BaseCallback<String>() {
                @Override
                public void onSucceed(String json) {
                    List<PlaceBean> placeBeans = JSON.parseArray(json,PlaceBean.class);
                    city = new CityBean();
                    for (int i = 0; i < placeBeans.size(); i++) {
                        province.add(placeBeans.get(i).sname);
                    }
                    mViewInterface.showData(province,placeBeans);
                    mViewInterface.hideLoading();
                }

                @Override
                public void onError(String msg) {
                    mViewInterface.showFaileureMessage(msg);
                    mViewInterface.hideLoading();
                }
            });
        }
    }
