/*
 * Checks the teacher form before saving, handles delete, and reports back to the view. addTeacher
 * branches on whether a new image file was supplied: without one, the bean must already have a
 * logosurl, and with one that check is skipped. Both branches then require a name and a position,
 * show the HUD and hand requestAddData a callback. That callback and the delete callback stop if
 * the view is finishing; otherwise they dismiss the HUD, show errmsg on a failed response or a
 * fixed message on a network failure, and on success post an AddTeacherEvent and close the screen.
 */
package com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.EditorAddTeacherDataSource;
import com.brarerio.vgmap.event.AddTeacherEvent;
import com.brarerio.vgmap.event.RxBus;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑导师Presenter
 */
public class EditorAddTeacherPresenter implements EditorAddTeacherContract.Presenter {


    /**
     * The only state, set once in the constructor.
     */
    private EditorAddTeacherContract.View mView;

    public EditorAddTeacherPresenter(EditorAddTeacherContract.View mView) {
        this.mView = mView;

        // Registers itself so the view's mPresenter points here even if the view has not assigned
        // it.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addTeacher(String rbiId, String tutorId, String name, String sex, String school, String introduction, String position, String certificate, String opration, File[] files, EditTeacherListBean.ListBean bean) {
        // Example: add mode with no image picked gives files null and an empty bean, so the avatar
        // toast is shown and nothing is sent. Edit mode with an existing logosurl passes this
        // check.
        if (files == null) {
            if (TextUtils.isEmpty(bean.logosurl)) {
                mView.toastMsg("请为您的导师添加头像");
                return;
            } else {
                // Name is checked before position; the first empty one is reported and the method
                // returns without showing the HUD.
                if (TextUtils.isEmpty(name)) {
                    mView.toastMsg("请填写姓名");
                    return;
                } else if (TextUtils.isEmpty(position)) {
                    mView.toastMsg("请填写职位");
                    return;
                } else {
                    // The HUD is shown before the request and dismissed only inside the callback.
                    mView.showHud();

                    requestAddData(rbiId, tutorId, name, sex, school, introduction, position, certificate, opration, files, new Callback<BaseResponseBean>() {
                        @Override
                        public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                            // Returning early keeps toasts and navigation away from a screen that
                            // is already closing.
                            if (mView.isViewFinish()) {
                                return;
                            }
                            BaseResponseBean responseBean = response.body();
                            mView.dismissHud();
                            // A null body, as Retrofit returns for a non-2xx response, dismisses
                            // the HUD but shows no message.
                            if (null != responseBean) {
                                if (responseBean.isSucceed()) {
                                    // Subscribers are notified through RxBus before the view
                                    // exits.
                                    RxBus.getInstance().post(new AddTeacherEvent());

                                    // TYPE_ADD picks the add message; any other value, including
                                    // TYPE_EDIT, gets the edit message.
                                    if (TextUtils.equals(opration, EditorAddTeacherActivity.TYPE_ADD)) {
                                        mView.toastMsg("添加教师成功");
                                    } else {
                                        mView.toastMsg("修改教师成功");
                                    }
                                    mView.onEditOrgAddFinish();
                                } else {
                                    mView.toastMsg(responseBean.errmsg);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                            if (mView.isViewFinish()) {
                                return;
                            }
                            mView.dismissHud();
                            mView.toastMsg("当前网络不可用或连接不到服务器");
                        }
                    });
                }
            }
        } else {

            // A new image was supplied, so the existing-avatar check is skipped; the rest mirrors
            // the branch above.
            if (TextUtils.isEmpty(name)) {
                mView.toastMsg("请填写姓名");
                return;
            } else if (TextUtils.isEmpty(position)) {
                mView.toastMsg("请填写职位");
                return;
            } else {
                mView.showHud();
                requestAddData(rbiId, tutorId, name, sex, school, introduction, position, certificate, opration, files, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        BaseResponseBean responseBean = response.body();
                        mView.dismissHud();
                        if (null != responseBean) {
                            if (responseBean.isSucceed()) {
                                RxBus.getInstance().post(new AddTeacherEvent());
                                if (TextUtils.equals(opration, EditorAddTeacherActivity.TYPE_ADD)) {
                                    mView.toastMsg("添加教师成功");
                                } else {
                                    mView.toastMsg("修改教师成功");
                                }
                                mView.onEditOrgAddFinish();
                            } else {
                                mView.toastMsg(responseBean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        mView.dismissHud();
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                    }
                });
            }
        }

    }

    private void requestAddData(String rbiId, String tutorId, String name, String sex, String school, String introduction, String position, String certificate, String opration,
                                File[] files, Callback<BaseResponseBean> callback) {
    }

    @Override
    public void deleteTeacher(String tutorId, String rbiId) {
        mView.showHud();

        // A new data source is created for each delete call.
        EditorAddTeacherDataSource editorAddTeacherDataSource = new EditorAddTeacherDataSource();
        editorAddTeacherDataSource.deleteTeacher(tutorId, rbiId,new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    BaseResponseBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mView.toastMsg("删除成功");
                            RxBus.getInstance().post(new AddTeacherEvent());
                            // A delete closes through finishActivity rather than
                            // onEditOrgAddFinish, so the teacher list is not reopened even when
                            // fromOrgEdit is set.
                            mView.finishActivity();
                        } else {
                            mView.toastMsg(bean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

}
