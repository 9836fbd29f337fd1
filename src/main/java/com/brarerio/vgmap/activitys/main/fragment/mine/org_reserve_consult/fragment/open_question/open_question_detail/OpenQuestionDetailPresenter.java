/*
 * Sends a reply to an open question and reports the outcome to the view. onReplyConsult checks its
 * inputs, shows the HUD and posts through OrgCommentDataSource. The callback then hides the HUD
 * and either calls onReplySuccess or shows a message. The constructor registers the presenter with
 * the view, so creating it is enough to wire the pair.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.open_question_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OpenQuestionBean;
import com.brarerio.vgmap.data.OrgCommentDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenQuestionDetailPresenter implements OpenQuestionDetailContract.Presenter {

    private OpenQuestionDetailContract.View mView;

    public OpenQuestionDetailPresenter(OpenQuestionDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void onReplyConsult(String content, OpenQuestionBean.ListBean bean) {
        // Empty content is dropped without a message; the view already keeps commit disabled for
        // blank input.
        if(TextUtils.isEmpty(content)){
            return;
        }
        if(bean == null){
            mView.toastMsg("老板，实在抱歉，数据跑偏了~");
            return;
        }
        mView.showHud();

        // The question's coid and rbiid are sent as strings and uid unchanged, together with the
        // reply text.
        new OrgCommentDataSource().addOrgCommentReply(String.valueOf(bean.coid), String.valueOf(bean.rbiid), bean.uid, content, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                // With a null body the progress indicator is hidden and an error message is shown.
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                if (body == null) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                    return;
                }
                // A body that is present but not successful shows the server's errmsg.
                if (body.isSucceed()) {
                    mView.onReplySuccess();
                } else {
                    mView.toastMsg(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Network failures get the same finishing check and the same generic message as a
                // null body.
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });

    }
}
