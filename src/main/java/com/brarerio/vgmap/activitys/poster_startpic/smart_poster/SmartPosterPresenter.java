/*
 * Fills one shared poster object with organization details and pushes it to the smart-poster view.
 * judgeMyOrgListNeedQrCode picks an organization from a marker list and hands it to
 * setSmartPosterOrginfo. That method either uses the QR code already in the list entry and calls
 * setOnDisplay, or fetches a code through getMyOrgCode and later calls setOnPosterData. Both paths
 * write into the same posterBean, so the view receives the same instance each time.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.bean.QrCodeBean;
import com.brarerio.vgmap.domain.new_poster.NewPosterModelImpl;

import java.util.ArrayList;
import java.util.List;

public class SmartPosterPresenter implements SmartPosterContract.Presenter {

    private SmartPosterContract.View mView;
    /**
     * Created once in the constructor and mutated by every call below rather than replaced.
     */
    private NewPosterBean.MyPoster posterBean;

    public SmartPosterPresenter(SmartPosterContract.View view) {
        mView = view;
        posterBean = new NewPosterBean.MyPoster();
        // The view gets this presenter as soon as it is built, before any other method here runs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 获取我的机构二维码
     */
    @Override
    public void getMyOrgCode(final int rbiid) {
        NewPosterModelImpl impl = new NewPosterModelImpl();
        impl.getOrgQrCode(rbiid, new BaseCallback<QrCodeBean>() {
            @Override
            public void onSucceed(QrCodeBean bean) {
                // The request finishes asynchronously, so the view is touched only if it has not
                // finished in the meantime; the same check guards the error path.
                if (!mView.isViewFinish()) {
                    posterBean.qrCode = bean.qrcode;
                    mView.setOnPosterData(posterBean);
                }
            }

            @Override
            public void onError(String errmsg) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(errmsg);
                }
            }
        });
    }

    //判断所有机构里有没有认证机构
    @Override
    public void judgeMyOrgListNeedQrCode(MarkerListBean bean) {
        // A null or empty list leaves posterBean untouched and triggers no view call at all.
        if (bean.list != null && bean.list.size() != 0) {

            List<MarkerListBean.ListBean> list = new ArrayList<>();
            list.addAll(bean.list);
            boolean isRenZhengOrg = false;
            // Takes the first entry whose isAddV is true. For example, flags [false, true, true]
            // select index 1 and the loop stops there.
            for (int i = 0; i < list.size(); i++) {
                MarkerListBean.ListBean listBean = list.get(i);
                if (listBean.isAddV()) {
                    isRenZhengOrg = true;
                    setSmartPosterOrginfo(listBean);
                    break;
                }
            }
            //如果没有认证机构 设置默认的id name logo
            if (!isRenZhengOrg) {
                // No flagged entry was found, so the first entry in the list is used.
                setSmartPosterOrginfo(list.get(0));
            }
        }
    }

    private void setSmartPosterOrginfo(MarkerListBean.ListBean listBean) {
        posterBean.rbioaddress = listBean.rbiaddress;
        posterBean.logourl = listBean.rbilogosurl;
        posterBean.rbioname = listBean.rbioname;
        posterBean.rbiid = listBean.rbiid;
        posterBean.orgid = listBean.orgid;
        // When needQrcode is true the code is fetched from the server and the view is updated in
        // the callback through setOnPosterData. Otherwise the entry's own qrcode is copied and
        // setOnDisplay fires at once.
        if (listBean.needQrcode()) {
            getMyOrgCode(listBean.rbiid);
        } else {
            posterBean.qrCode = listBean.qrcode;
            mView.setOnDisplay(posterBean);
        }
    }
}
