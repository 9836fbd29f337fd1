/*
 * Pairs a view that shows messages and clears picked files with a presenter that submits a
 * communication record, optionally uploading files first; the presenter reports the outcome
 * through a Retrofit Callback.
 */
package com.brarerio.vgmap.activitys.addcommunicate;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.AddCommunicationBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.io.File;

import retrofit2.Callback;

interface AddCommunicationContract {
    interface View extends BaseView<Presenter> {
        //提示信息
        void toastMsg(String msg);
        void cleanFile();
    }

    interface Presenter extends BasePresenter {
        //添加沟通记录
        void addCommunication(int type, AddCommunicationBean bean, File[] files, Callback<BaseResponseBean> callback);
        void uploadFiles(int type,AddCommunicationBean bean,File[] files);
    }
}
