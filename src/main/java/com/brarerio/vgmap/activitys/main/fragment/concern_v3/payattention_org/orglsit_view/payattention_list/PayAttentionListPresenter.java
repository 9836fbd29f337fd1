/*
 * Turns list actions into navigation calls or network requests and writes the outcomes back to the
 * view. Each request builds its own RecommentModelImpl and a callback that captures the arguments
 * it needs, so the only shared state is mView. The count and like callbacks check isViewFinished
 * before touching the view. The like callbacks also change the list item in place and then ask the
 * view to redraw the list.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view.payattention_list;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

public class PayAttentionListPresenter implements PayAttentionListContract.Presenter {


    private PayAttentionListContract.View mView;

    /**
     * Registers itself on the view at once, so the view holds its presenter from the moment this
     * object exists.
     */
    public PayAttentionListPresenter(PayAttentionListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void requestOrgNumSecond(final ConcernBean concernBean) {
        // The count result is handed back together with the concernBean captured here, which lets
        // the view match the counts to the bean it asked about; errors show the model's message
        // unchanged.
        RecommentModelImpl model = new RecommentModelImpl();
        model.requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean bean) {
                if (!mView.isViewFinished()) {
                    mView.setOrgNum(concernBean, bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg(msg);
                }
            }
        });
    }

    @Override
    public void goDetail(ConcernBean.ListBean listBean, int position) {
        // TextUtils.equals treats a null type as unequal to every code, so an item with no type or
        // an unknown code falls through every branch and nothing opens.
        if (TextUtils.equals(listBean.type, "03")) {
            mView.goCallDetail(listBean.cid, position);//呼唤
        } else if (TextUtils.equals(listBean.type, "01") || TextUtils.equals(listBean.type, "02")) {
            mView.intentDynamicComment(listBean.dyid, position, listBean.isMyOrg());//动态
        } else if (TextUtils.equals(listBean.type, "04")) {
            // no rbiid in the link: open the org info instead of the detail page
            if ((CommonUtil.getRbiidFromWebLink(listBean.url))==0){
                mView.jumpToOrgInfo(listBean);
            }else {
                mView.jumpToOrgDetail(listBean);
            }
        } else if (TextUtils.equals(listBean.type, "05")) {
            mView.jumpToEntry(listBean);
        }
    }

    @Override
    public void intentDynamicComment(String dyid, int position, boolean isLike) {
        mView.intentDynamicComment(dyid, position, isLike);
    }

    @Override
    public void intentCallComment(String cid) {
        mView.intentCallComment(cid);
    }


    @Override
    public void loginUserShield(int orgId, final int position) {

        // On success the fixed success text is shown and the row at the captured position is
        // refreshed; on error the model's message is shown as is. The caller chooses between this
        // method and noLoginUserShield.
        RecommentModelImpl model = new RecommentModelImpl();
        model.loginUserShield(orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.showMsg("屏蔽成功");
                mView.notifyConcernView(position);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void noLoginUserShield(int orgId, final int position) {
        // Same success and error handling as loginUserShield, but it goes through the model's call
        // for a user who is not logged in.
        RecommentModelImpl model = new RecommentModelImpl();
        model.noLoginUserShield(orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.showMsg("屏蔽成功");
                mView.notifyConcernView(position);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void setOrgDynamicZan(String dyid, final boolean isZan, final ConcernBean.ListBean listBean) {
        RecommentModelImpl model = new RecommentModelImpl();
        model.setDynamicZan(dyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {

                // Skips the bean update when the view is finished, then refreshes the list.
                if (!mView.isViewFinished()) {
                    // A like sets the status to "01" and adds one; an unlike sets "00" and
                    // subtracts one. For example, dynlikcnt 5 with isZan true becomes 6 with
                    // status "01". The change is made on the listBean the caller passed in, so
                    // notifyList redraws it without another request.
                    if (isZan) {
                        mView.showCallZanMsg(null);
                        listBean.dynliksta = "01";
                        listBean.dynlikcnt = listBean.dynlikcnt + 1;
                    } else {
                        mView.showCallZanMsg("取消点赞");
                        listBean.dynliksta = "00";
                        listBean.dynlikcnt = listBean.dynlikcnt - 1;
                    }
                    mView.notifyList();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    // The model's error text is discarded in favour of a fixed network-unavailable
                    // message.
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void setCallZan(String cid, final boolean isZan, final ConcernBean.ListBean listBean) {
        RecommentModelImpl model = new RecommentModelImpl();
        model.setCallZan(cid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if (!mView.isViewFinished()) {
                    // Mirrors setOrgDynamicZan but updates calliksta and callikcnt; for example,
                    // unliking with callikcnt 3 leaves 2 with status "00".
                    if (isZan) {
                        mView.showCallZanMsg(null);
                        listBean.calliksta = "01";
                        listBean.callikcnt = listBean.callikcnt + 1;
                    } else {
                        mView.showCallZanMsg("取消点赞");
                        listBean.calliksta = "00";
                        listBean.callikcnt = listBean.callikcnt - 1;
                    }
                    mView.notifyList();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

}
