/*
 * Submits a communication record, first uploading the files named in bean.postList when there are
 * any and storing their URLs on the bean. After that, commitData chooses a data-source call from
 * bean.communicationtype, and the home type also sends the given files. uploadFiles is a separate
 * path: it uploads media and writes the resulting URLs into the video or position fields chosen by
 * type, then asks the view to clear its files. The constructor registers the presenter with the
 * view.
 */
package com.brarerio.vgmap.activitys.addcommunicate;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AddCommunicationBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.AddCommunicationDataSource;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class AddCommunicationPresenter implements AddCommunicationContract.Presenter {

    private AddCommunicationContract.View mView;
    private AddCommunicationDataSource dataSource;
    public AddCommunicationPresenter(AddCommunicationContract.View view){
        this.mView = view;
        // Registers the presenter on the view during construction, so the view can call back as
        // soon as this constructor returns.
        this.mView.setPresenter(this);
        dataSource = new AddCommunicationDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void addCommunication(int type, AddCommunicationBean bean, File[] files, Callback<BaseResponseBean> callback) {
        // A null or empty postList goes straight to commitData; otherwise commitData runs only
        // from the upload's success callback.
        if(bean.postList != null && !bean.postList.isEmpty()){
            uploadPostFiles(type,bean,files,callback);
            return;
        }
        commitData(type,bean,files,callback);
    }
    private void commitData(int type, AddCommunicationBean bean, File[] files, Callback<BaseResponseBean> callback) {
        // TextUtils.equals accepts null; a communicationtype that is null or not "00", "01" or
        // "02" sends nothing, and callback is never invoked.
        if (TextUtils.equals(bean.communicationtype,"00")) {
            //电话沟通
            dataSource.uploadPhoneCommunicationMsg(bean, callback);
        } else if (TextUtils.equals(bean.communicationtype,"01")) {
            // For the home type, a null or empty files array sends only the message; any files are
            // sent through upLoaHomedFiles together with type and bean.
            if(files != null && files.length !=0){
                    dataSource.upLoaHomedFiles(files,callback,type,bean);
                    return;
            }
            dataSource.uploadHomeCommunicationMsg(bean, callback);
        } else if (TextUtils.equals(bean.communicationtype,"02")) {
            //远程沟通
            dataSource.uploadLongCommunicationMsg(bean, callback);
        }
    }

    @Override
    public void uploadFiles(int type, AddCommunicationBean bean, File[] files) {
        // files itself must not be null, because files.length is read first; null entries are
        // skipped, so the list can be shorter than the array.
        List<String> list = new ArrayList<>(files.length);
        for (File file : files) {
            if (file != null) {
                list.add(file.getAbsolutePath());
            }
        }
        new UploadFileModelImpl().upLoadFiles(list, "01", null, false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadResult) {
                // type 0 fills the video URL fields and type 1 the position URL fields; for any
                // other type the upload result is dropped and the view's files are not cleared.
                if (type == 0) {
                    bean.videopicurl = uploadResult.urls;
                    bean.videopicsurl = uploadResult.suourls;
                    mView.cleanFile();
                } else if (type == 1) {
                    //上传现场图片
                    bean.positionpicurl = uploadResult.urls;
                    bean.positionpicsurl = uploadResult.suourls;
                    mView.cleanFile();
                }
            }

            @Override
            public void onError(String msg) {
                // A failure only shows a toast; the bean keeps its earlier URL fields and
                // cleanFile is not called.
                ToastUtil.toastCenter(MyApplication.getContext(),msg);

            }
        });
    }
    public void uploadPostFiles(int type, AddCommunicationBean bean, File[] files,Callback<BaseResponseBean> callback){
        new UploadFileModelImpl().upLoadFiles(bean.postList, "01", null, false, new BaseCallback<UploadImageBean>() {
           @Override
            public void onSucceed(UploadImageBean uploadResult) {
               // The post URLs are set before commitData, so whichever data-source call it picks
               // sends the bean with spcpicurl filled in.
               bean.spcpicurl = uploadResult.urls;
               commitData(type,bean,files,callback);
            }

            @Override
            public void onError(String msg) {
               // A failed upload is reported to the view and to callback; the record is not
               // committed.
               mView.toastMsg(msg);
               // The Call argument passed to onFailure is null, so callback implementations must
               // not dereference it.
               callback.onFailure(null, new Exception(msg));
            }
        });
    }
}
