/*
 * Deletes one browsing record on the server and reports the outcome through the view's toastMsg.
 * The constructor registers itself with the view and creates the datasource, so it must be built
 * before deleteRecord is called. Results arrive through a Retrofit callback.
 */
package com.brarerio.vgmap.activitys.scan_record;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.DeleteScanRecordDatasource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanRecordListPresenter implements ScanRecordListContact.Presenter{
    private DeleteScanRecordDatasource datasource;
    private ScanRecordListContact.View mView;

    public ScanRecordListPresenter(ScanRecordListContact.View view) {
        this.mView=view;
        // Registers with the view straight away, so the view can call deleteRecord as soon as
        // construction returns.
        this.mView.setPresenter(this);
        datasource=new DeleteScanRecordDatasource();
    }

    @Override
    public void start() {

    }

    @Override
    public void deleteRecord(String orgid) {
        datasource.deleteScanRecord(orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // With Retrofit, body() is null for a non-2xx reply, and in that case no message
                // is shown.
                BaseResponseBean bean=response.body();
                if (bean!=null){
                    if (bean.isSucceed()){
                        mView.toastMsg("删除成功！");
                    }else{
                        // The server's errmsg is added after the failure prefix.
                        mView.toastMsg("删除失败："+bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Reached when the request could not be sent or its reply could not be read.
                mView.toastMsg("删除失败：当前网络不可用或连接不到服务器");
            }
        });
    }
}
