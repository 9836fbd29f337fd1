/*
 * Presenter for the call-comment detail screen. It returns a fixed request path and a parameter
 * map for the view, and runs like and reply requests through a new RecommentModelImpl on each
 * call. Each callback first asks the view whether it is finishing and drops the result if so;
 * otherwise it shows a message and calls the matching success method. A successful reply also
 * posts a RefreshCommentEvent on RxBus so that subscribers elsewhere can reload.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.HashMap;
import java.util.Map;

public class CallCommentDetailPresenter implements CallCommentDetailContract.Presenter {
    private CallCommentDetailContract.View mView;

    /**
     * The constructor registers itself through setPresenter, so the view gets its presenter just
     * by constructing this object.
     */
    public CallCommentDetailPresenter(CallCommentDetailContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public String getRequestUrl() {
        return "code/appMapListRepCallcomment";
    }

    @Override
    public Map<String, String> getRequestParams(String coid) {
        Map<String, String> map = new HashMap<>();
        map.put("coid",coid);

        // uid is added only when the repository holds a non-empty id, while coid is always put
        // into the map.
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUid())) {
            map.put("uid", UserRepository.getInstance().getUid());
        }
        return map;
    }

    @Override
    public void setCommentZan(String coid, final boolean isZan) {
        // isZan is not passed to the model; it only picks the message and the flag handed to
        // zanSuccend.
        new RecommentModelImpl().setCommentCallZan(coid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(mView.isViewFinished()){
                    return;
                }
                if(isZan){
                    mView.showMsg("点赞成功");
                    mView.zanSuccend(true);
                }else{
                    mView.showMsg("取消点赞");
                    mView.zanSuccend(false);
                }
            }

            @Override
            public void onError(String message) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.showMsg(message);
            }
        });
    }

    @Override
    public void replyCallComment(String stucallid,String orgid,String coid,
                                 String replytext,String uid,String cotouserid) {
        new RecommentModelImpl().replyCallComment(stucallid,orgid,coid,replytext,uid,cotouserid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(mView.isViewFinished()){
                    return;
                }
                // The refresh event is posted before the view is told, and only while the view is
                // still alive.
                RxBus.getInstance().post(new RefreshCommentEvent());
                mView.showMsg("回复成功");
                mView.replySuccend();

            }

            @Override
            public void onError(String message) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.showMsg(message);
            }
        });
    }
}
