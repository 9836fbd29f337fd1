/*
 * Loads and saves the poster's organisation texts for an EditStartPicSelfContract view. The
 * constructor registers the presenter with the view. getStartPicturePoster shows the hud, fetches
 * a StartPictureBean through SalersInvitePosterModelImpl, and fills the name, type and short-name
 * fields. Null or empty values become "", and a missing short name is derived from the name.
 * judgePrintText checks the fields in order and calls saveStartPicture only when all three are
 * set; saving then toasts and closes the view. Each callback returns at once if the view reports
 * it is finishing, which also leaves the hud as it was.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.edit_startpic_self;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.StartPictureBean;
import com.brarerio.vgmap.domain.salers_invite.SalersInvitePosterModelImpl;

public class EditStartPicSelfPresenter implements EditStartPicSelfContract.Presenter {

    private EditStartPicSelfContract.View mView;
    public EditStartPicSelfPresenter(EditStartPicSelfContract.View view) {
        mView = view;
        // Registration happens inside the constructor, so the view has a presenter as soon as this
        // object exists.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    /**
     * @explain: 接口获取海报数据
     * @param1-hostParam: [orgId]
     */
    @Override
    public void getStartPicturePoster(String orgId) {
        mView.showHud();
        // A new model is made for each request; nothing is kept between calls.
        SalersInvitePosterModelImpl mModel = new SalersInvitePosterModelImpl();
        mModel.getStartPicturePoster(orgId, new BaseCallback<StartPictureBean>() {
            @Override
            public void onSucceed(StartPictureBean startPictureBean) {
                // Returns before touching any view, so the hud is not dismissed for a finishing
                // activity.
                if (mView.isViewBindFinished()) {
                    return;
                }
                mView.dismissHud();
                // The bean is stored before the fields are filled, so a later save can read its
                // picid.
                mView.setStartPicture(startPictureBean);
                String orgTypes = startPictureBean.getMap().getRbiotype();
                if (!TextUtils.isEmpty(orgTypes)){
                    mView.setOrgTyoes(orgTypes);
                }else {
                    mView.setOrgTyoes("");
                }
                String orgnName = startPictureBean.getMap().getOname();
                if (TextUtils.isEmpty(orgnName)){
                    mView.setOrgNames("");
                }else {
                    mView.setOrgNames(orgnName);
                }
                String shortName = startPictureBean.getMap().getOabbreviation();
                if (TextUtils.isEmpty(shortName)){
                    if (TextUtils.isEmpty(orgnName)) {
                        mView.setOrgShort("");
                    } else if (orgnName.length() >= 4) {
                        mView.setOrgShort(orgnName.substring(0, 4));
                    } else {
                        mView.setOrgShort(orgnName);
                    }
                }else {
                    mView.setOrgShort(shortName);
                }
            }

            @Override
            public void onError(String text) {
                if (mView.isViewBindFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(text);
            }
        });
    }


    /**
     * @explain: 判断输入内容
     * @param1-hostParam: [orgId, picId, orgName, orgType, orgShort]
     */
    @Override
    public void judgePrintText(String orgId, String picId, String orgName, String orgType,String orgShort) {
        // Only the first empty field is reported. If both name and type are empty, only the name
        // message is shown.
        if (TextUtils.isEmpty(orgName)){
            mView.toastMsg("机构名称不能为空!");
        }else if (TextUtils.isEmpty(orgType)){
            mView.toastMsg("课程分类和其他内容不能为空!");
        }else if (TextUtils.isEmpty(orgShort)){
            mView.toastMsg("机构简称不能为空!");
        }else {
            saveStartPicture(orgId, picId, orgName, orgType,orgShort);
        }

    }

    /**
     * @explain: 保存信息
     * @param1-hostParam: [orgId, picId, orgName, orgType, orgShort]
     */
    private void saveStartPicture(String orgId, String picId, String orgName, String orgType, String orgShort) {
        // The hud stays up until a callback dismisses it.
        mView.showHud();
        SalersInvitePosterModelImpl mModel = new SalersInvitePosterModelImpl();
        mModel.saveStartPicturePoster(orgId, picId, orgName, orgType,orgShort, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (mView.isViewBindFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("保存成功");
                // Toast first, then close; the toast is shown even though the activity finishes
                // right after.
                mView.finishActivity();
            }

            @Override
            public void onError(String text) {
                if (mView.isViewBindFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(text);
            }
        });
    }
}
