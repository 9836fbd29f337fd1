/*
 * Runs the reply and ignore requests for the consultation detail screen through ConsultModelImpl.
 * Results are sent back to the view only while it is not finishing. A reply shows the HUD first;
 * the view dismisses it on success and the presenter dismisses it on error. Ignore shows no HUD.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.domain.consult.ConsultModelImpl;

public class ConsultDetailPresenter implements ConsultDetailContract.Presenter {

    private ConsultDetailContract.View mView;

    public ConsultDetailPresenter(ConsultDetailContract.View baseView) {
        mView = baseView;
        // Registers itself with the view on construction, so creating it is enough to wire both
        // sides.
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void onReplyConsult(String content,OrgAuditionListBean.ListBean data) {
        // Empty content returns silently; the view already disables commit in that case.
        if (TextUtils.isEmpty(content)){
            //输入框无内容，返回
            return;
        }
        if (data==null){
            mView.toastMsg("老板，实在抱歉，数据跑偏了~");
            return;
        }
        mView.showHud();
        // The reply is addressed by the consultation's toorgid and reid together with the text.
        new ConsultModelImpl().onReplyConsult(data.toorgid, content,data.reid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.onReplySuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the HUD is dismissed here and the message shown; on success the
                // view's onReplySuccess dismisses the HUD.
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void onIgnoreCounsult(OrgAuditionListBean.ListBean data) {
        // Ignoring needs only reid; failures show just a toast.
        new ConsultModelImpl().onIgnoreConsult(data.reid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.onIgnoreSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.toastMsg(msg);
                }
            }
        });
    }
}
