/*
 * Registers itself with the view when constructed. onChangeDistrict sends district, province and
 * city through EditPersonInfoModelImpl; on success it updates the cached user and the view's
 * location label. editpersonal chooses between uploading files and a plain edit depending on
 * whether files are given. Both onChangeDistrict callbacks do nothing once the view reports it is
 * finished.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.EditPersonalMsgDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.edit_person.EditPersonInfoModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;

import java.io.File;

import retrofit2.Callback;

public class EditPersonalMsgPresenter implements EditPersonalMsgContract.Presenter {


    private EditPersonalMsgDataSource dataSource = new EditPersonalMsgDataSource();
    private EditPersonalMsgContract.View mView;

    public EditPersonalMsgPresenter(EditPersonalMsgContract.View view) {
        mView = view;
        // setPresenter is called here, so the view holds its presenter as soon as this constructor
        // returns.
        mView.setPresenter(this);
    }


    @Override
    public void onChangeDistrict(final String district, final String pronviceName, final String cityName) {
        // The hud is dismissed in both callbacks below, but only while the view is not finished.
        mView.showHud("正在加载");
        EditPersonInfoModelImpl model = new EditPersonInfoModelImpl();
        model.editPersonInfo(district, pronviceName, cityName, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("保存成功！");
                    UserBean userBean= UserRepository.getInstance().getUser().getUserBean();
                    // The local copy is updated only when a user and its usercity exist. Otherwise
                    // the change is saved remotely, but the cached user and the label stay as they
                    // were.
                    if(userBean!=null && userBean.usercity!=null) {
                        userBean.timeflg="02";
                        userBean.usercity.district=district;
                        userBean.usercity.province=pronviceName;
                        userBean.usercity.city=cityName;
                        UserRepository.getInstance().saveUser(userBean);
                        // The label is rebuilt from the district just stored, through
                        // LocationModelImpl.
                        mView.setLocationName( LocationModelImpl.getInstance().getAllLocationName(userBean.usercity.district));
                    }


                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                    mView.dismissHud();
                }
            }
        });
    }


    @Override
    public void start() {

    }


    @Override
    public void editpersonal(File[] pic_files, Callback<BaseResponseBean> callback) {

        // A null or zero-length array takes the plain edit; for example, an array with one file
        // goes to upLoadFiles. The same callback receives the response in both cases.
        if (pic_files != null && pic_files.length != 0) {
            dataSource.upLoadFiles(pic_files, callback);
        } else {
            dataSource.editpersonal(callback);
        }

    }
}
