/*
 * Sends a reply to an experience comment through the special-topic model and reports the outcome
 * to the view. The constructor registers itself through setPresenter, so the view holds it as soon
 * as construction ends. On success it dismisses the HUD, shows a message, lets the view add the
 * reply and posts an ExperCommentEvent on RxBus. On error it shows the failure text. Both paths do
 * nothing once the view is finishing.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.detail;

import com.brarerio.vgmap.activitys.special_topic.model.SpecialTopicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.event.ExperCommentEvent;
import com.brarerio.vgmap.event.RxBus;

public class ExperCommentDetailPresenter implements ExperCommentDetailContract.Presenter {

    private ExperCommentDetailContract.View mView;

    public ExperCommentDetailPresenter(ExperCommentDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void replyDynamicComment(String coid, String eid, String uid, String content) {
        // The model takes eid first and coid second, which is the reverse of this method's
        // parameter order.
        new SpecialTopicModelImpl().commentExpericence(eid, coid, uid, content, "01", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.showMsg("评论成功");
                    mView.replySuccend();

                    RxBus.getInstance().post(new ExperCommentEvent());
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.showMsg("评论失败：" + msg);
                }
            }
        });
    }

    @Override
    public void start() {

    }
}
