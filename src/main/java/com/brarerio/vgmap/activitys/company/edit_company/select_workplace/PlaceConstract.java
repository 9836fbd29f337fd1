/*
 * Declares the view, model and presenter roles for the place picker: the model yields raw location
 * JSON, the presenter parses it, and the view displays the result.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.PlaceBean;

import java.util.List;

    public interface PlaceConstract {
        interface PlaceViewInterface{
            void showLoading();
            void hideLoading();
            void showData(List<String> province,List<PlaceBean> city);
            void showFaileureMessage(String msg);
        }

        interface PlaceModelInterface{
            //获取位置信息数据
            void getData(BaseCallback<String> baseCallback);
        }

        interface PlacePresenterInterface{
            //调用model获取数据
            void getData();
        }
    }
