/*
 * Checks a comment or reply and sends it through SpecialTopicModelImpl, then reports the result to
 * the dialog view. The constructor registers itself with the view, and each send creates a new
 * model. The success and error callbacks update the view only while its activity is alive and not
 * finishing.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperComBean;
import com.brarerio.vgmap.activitys.special_topic.model.SpecialTopicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ExperCommentEvent;
import com.brarerio.vgmap.event.RxBus;

public class ExperCommentPresenter implements ExperCommentContract.Presenter {

    /**
     * Type codes passed to the model: REPLY when isreply is true, COMMENT otherwise.
     */
    public static final String REPLY = "01";//回复
    public static final String COMMENT = "00";//评论

    private ExperCommentContract.View mView;

    public ExperCommentPresenter(ExperCommentContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void onClickPublishBtn(ExperienceBean.ListBean dtata, ExperComBean.ListBean data, String touid, String tcoid, String content, boolean isreply) {
        // Empty content is refused first, then users with a sales identity. Both checks happen
        // before any request is made.
        if (TextUtils.isEmpty(content)) {
            mView.toastMsg("请输入评论内容");
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售无法评论哦~");
        } else {
            SpecialTopicModelImpl model = new SpecialTopicModelImpl();
            // The request carries the experience's eid, the target comment and user ids, the
            // content and the type code. For a top-level comment the fragment passes null target
            // ids.
            model.commentExpericence(dtata.eid, tcoid, touid, content, isreply ? REPLY : COMMENT, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean suc) {
                    if (!mView.isViewFinish()) {
                        mView.toastMsg("评论成功");
                        mView.onCommentSucced();
                        // Once the dialog has closed, an ExperCommentEvent is posted on RxBus so
                        // other subscribers learn a comment was added.
                        RxBus.getInstance().post(new ExperCommentEvent());
                        mView.disMissHud();
                    }
                }

                @Override
                public void onError(String info) {
                    if (!mView.isViewFinish()) {
                        mView.disMissHud();
                        mView.toastMsg("评论失败：" + info);
                    }
                }
            });
        }
    }


}
