/*
 * Drives a forum question-and-answers detail screen by sending user actions to the forum models
 * and pushing their results back to the view. Paged data comes back through the
 * ForumsPostDetailModelImpl callback into handleData, which rebuilds the answer list and
 * broadcasts an AskAnswerEvent over RxBus. receiveEvent then keeps that bean as the question and
 * fills the top info. Follow changes travel the same way as QuestionConcernEvent, so each answer
 * by the same user updates together. Every asynchronous callback here touches the view only while
 * isViewFinished is false.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostDetailModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.OnBackToForumsListEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.event.QuestionConcernEvent;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.UploadCommentData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.AnswerCommentPostEvent;
import com.brarerio.vgmap.event.AskAnswerEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PostDetailDeleteEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswersDetailPresenter implements QuestionAnswersDetailContract.Presneter {
    private QuestionAnswersDetailContract.View mView;
    private ForumsPostDetailModel model;
    private ForumsPostDetailModelImpl.LiveDataCallBack callBack;
    /**
     * True until the header has been filled once. operateTopInfoData clears it and a LoginEvent
     * sets it again, so the top info and media are rebuilt only on first load and after login.
     */
    private boolean hasSetData = true;
    /**
     * Rebuilt in place by operateTopInfoData and returned as the same instance by getMediaList, so
     * holders of the list see later changes.
     */
    private List<ImageVideoItem> mMediaList = new ArrayList<>();
    /**
     * Answers gathered across loaded pages: cleared when page 1 arrives and appended for every
     * later page.
     */
    private List<ForumsPostDetailBean.CommenListBean> mAnswerList = new ArrayList<>();
    /**
     * Question bean from the latest AskAnswerEvent. clickZan, clickTopInfpConcern and the concern
     * branch of receiveEvent read it directly, so they expect a page to have loaded first.
     */
    private ForumsPostDetailBean answerListBean;
    /**
     * handleData recomputes this as currentPage < totalPages, and detailListLoarMore only requests
     * more while it holds.
     */
    private boolean canLoadMore = true;//第一次都能加载更多

    /**
     * initForumsCallBack must run before the model is built, because the model receives the
     * callBack field and would otherwise get null.
     */
    public QuestionAnswersDetailPresenter(QuestionAnswersDetailContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        initForumsCallBack();
        model=new ForumsPostDetailModelImpl(mView.getPosterId(),mView, callBack);
    }

    @Override
    public void start() {
        //do nothing
    }

    @Override
    public void clickZan() {
        // The view is cast to Activity for the login screen, so the view must be an Activity here
        // and in the other login checks.
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }
        else if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }
        else {
            // Status and count are captured before the request, so the optimistic display below
            // uses the values from the moment of the click.
            final String praiseStatus = answerListBean.postInfo.praiseStatus;
            final int praiseCount = answerListBean.postInfo.praiseCount;
            // Only status "00" triggers a request; any other status makes the click do nothing.
            // With a count of 5, the view shows "01" and 6 at once.
            if (TextUtils.equals(praiseStatus,"00")){
                //未点赞
                mView.setAssistEnable(false);
                mView.setHasZanFlg("01", praiseCount + 1);
                new PostDetailModelImpl().assistPostOperate(mView.getPosterId(), "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        // The bean is only updated on success, so the stored count goes from 5 to
                        // 6 and the view is set again from the stored value.
                        if (!mView.isViewFinished()&&TextUtils.equals(praiseStatus,"00")){
                            answerListBean.postInfo.praiseStatus = "01";
                            answerListBean.postInfo.praiseCount = answerListBean.postInfo.praiseCount+1;
                            mView.setHasZanFlg("01", answerListBean.postInfo.praiseCount);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure only a toast is shown; neither the view nor the bean is
                        // rolled back.
                        if (!mView.isViewFinished()){
                            mView.toastMsg(errorMsg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void commentPicJson(String postId, String commentId, String userId, String content, List<ForumsPublishPicJson> picList, String type) {
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }
        else {
            // Packs the arguments unchanged into one upload object for uploadAndComment.
            UploadCommentData data = new UploadCommentData();
            data.postId=postId;
            data.commentId=commentId;
            data.userId=userId;
            data.content=content;
            data.picList=picList;
            data.type=type;
            // The HUD is not dismissed here on success. In the success path, updateBottomList is
            // the next step.
            mView.showHud("正在发布");
            new PostDetailModelImpl().uploadAndComment(data, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()){
                        mView.updateBottomList();
                        mView.toastMsg("提交成功");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Only the failure path dismisses the HUD itself.
                    if (!mView.isViewFinished()){
                        mView.dismissHud();
                        mView.toastMsg(errorMsg);
                    }
                }
            });
        }
    }

    @Override
    public void detailListRefresh(String sortType, String start,String commentId) {
        // The first argument is always passed empty; the start value comes from the caller, for
        // example "" after a new comment and "00" after login.
        model.loadPostDetailData("", sortType, start,commentId);
    }

    @Override
    public void detailListLoarMore(String sortType, String start,String commentId) {
        // Once the last page has been reached, further load-more calls are dropped until a new
        // page resets the flag.
        if (canLoadMore){
            model.loadPostDetailMoreData("", sortType, start,commentId);
        }
    }

    @Override
    public void deletePostFromDetail(final String postId) {
        new ForumsModel().deletePost(postId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()){
                    // The delete event is broadcast before finishing so other screens can drop the
                    // post; the screen only closes after a successful delete.
                    RxBus.getInstance().post(new PostDetailDeleteEvent(postId));
                    mView.toastMsg("删除成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()){
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public void clickQuestionBottom() {
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }
        else if (UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }
        else {
            mView.showReplyDialogFragment();
        }
    }

    @Override
    public void operateTopInfoData(ForumsPostDetailBean bean) {
        if (hasSetData){
            mView.handleTopInfo(bean,UserRepository.getInstance().userIsLogin());
            // Only a non-empty picJson produces media; otherwise only the margins change.
            if(!TextUtils.isEmpty(bean.postInfo.picJson)){
                List<ForumsPublishPicJson> imageList = new ArrayList<>();
                try {
                    // A parse failure is swallowed and leaves imageList empty, so the media list
                    // is just cleared.
                    imageList = new Gson().fromJson(bean.postInfo.picJson, new TypeToken<List<ForumsPublishPicJson>>() {}.getType());
                } catch (Exception e) {
                }

                // mMediaList is cleared, not replaced, to keep the instance handed out by
                // getMediaList.
                mMediaList.clear();
                for(int i=0;i<imageList.size();i++){
                    mMediaList.add(CommonUtil.getMediaBean(imageList.get(i)));
                }
                // The adapter gets a new copy, so it does not share imageList.
                List<ForumsPublishPicJson> list = new ArrayList<>();
                list.addAll(imageList);
                mView.notifyAdapterData(list);
                // With media the top margin is 11dp and the bottom margin 0. Without media the
                // bottom margin is 20 as given, not converted from dp.
                mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(),11),0,0);
            }
            else {
                mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(),11),0,20);
            }
            hasSetData = false;
        }
        // Runs on every call, even after the one-time header setup, so the fields it covers
        // refresh with each page.
        mView.setCanChangeViewData(bean);
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        return mMediaList;
    }

    @Override
    public void longReplyItemClickListener(ForumsPostDetailBean.CommenListBean bean, int position) {
        // Only the logged-in author of a reply gets the delete dialog; long presses on other
        // replies are ignored.
        if (UserRepository.getInstance().userIsLogin()&&TextUtils.equals(bean.userUid,UserRepository.getInstance().getUid())){
            mView.showDeleteItemReplyDialog(bean,position);
        }
    }

    @Override
    public List<ForumsPostDetailBean.CommenListBean> getAndwerList() {
        return mAnswerList;
    }

    @Override
    public void receiveEvent(Object event) {
        if (event instanceof AskAnswerEvent){
            // Overwrites the stored question even when the event carries null; the null check
            // below then skips all view updates.
            answerListBean = ((AskAnswerEvent) event).answerListBean;
            if (answerListBean!=null){
                // A deleted question shows the deleted dialog instead of filling the top info.
                if (answerListBean.postInfo.isDelete()){
                    mView.showHasDeleteDialog();
                }
                else {
                    operateTopInfoData(answerListBean);
                }
            }
        }
        else if (event instanceof AnswerCommentPostEvent){
            // A new answer or comment reloads the list with an empty start and the view's current
            // sort and comment id.
            detailListRefresh(mView.getSortType(),"",mView.getCommentId());
        }
        else if (event instanceof QuestionConcernEvent){
            //刷新下所处页面（回答列表和问答:）
            String uid = ((QuestionConcernEvent) event).getUid();
            String concernFlg = ((QuestionConcernEvent) event).getConcernFlg();
            // Every answer by the user whose follow state changed is updated, since one user may
            // have several answers in the list.
            for(int i=0;i<mAnswerList.size();i++){
                if (TextUtils.equals(uid,mAnswerList.get(i).userUid)){
                    mAnswerList.get(i).follerflg = concernFlg;
                }
            }
            mView.bottomAdapterNotifyChange();
            // The header follow button changes only when the event's user is the question's
            // author; "01" is shown as followed.
            if (TextUtils.equals(uid,answerListBean.postInfo.userUid)){
                answerListBean.postInfo.follerflg = concernFlg;
                mView.setConcernStatus(TextUtils.equals(concernFlg,"01"));
            }
        }
        else if (event instanceof LoginEvent){
            // Resetting the flag lets the next page rebuild the header with the logged-in state.
            hasSetData=true;
            detailListRefresh(mView.getSortType(),"00",mView.getCommentId());
        }
    }

    @Override
    public ForumsPostDetailBean getQuestionBean() {
        return answerListBean;
    }

    @Override
    public void deleteItemComment(String commentId) {
        new PostDetailModelImpl().deleteDetailComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()){
                    // After deleting a reply, the list reloads from the start so positions and
                    // counts match the server.
                    detailListRefresh(mView.getSortType(),"",mView.getCommentId());
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()){
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public void clickTopInfpConcern() {
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }
        else{
            // With flag "02" a follow is sent at once unless the author is the current user; any
            // other flag first asks for confirmation through a dialog.
            if (TextUtils.equals(answerListBean.postInfo.follerflg,"02")){
                if (TextUtils.equals(UserRepository.getInstance().getUid(),answerListBean.postInfo.userUid)){
                    mView.toastMsg("无法关注自己");
                }
                else {
                    operateConcernStatus(answerListBean.postInfo.follerflg,answerListBean.postInfo.userUid);
                }
            }
            else {
                mView.showCheckRemoveConcernDialog(answerListBean.postInfo.follerflg,answerListBean.postInfo.userUid);
            }
        }
    }

    @Override
    public void operateConcernStatus(final String flag , final String userId) {
        // Flag "01" shows the cancelling message and any other flag the following message.
        mView.showHud(TextUtils.equals(flag,"01")?"正在取消":"正在关注");
        new PersonSpaceModelImpl().attendUser(userId, flag, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    // The flag is flipped for the event: "02" becomes "01" and anything else
                    // becomes "02". receiveEvent then applies it to the answers and the header.
                    RxBus.getInstance().post(new QuestionConcernEvent(userId, TextUtils.equals(flag, "02") ? "01" : "02"));
                    mView.toastMsg(TextUtils.equals(flag, "02") ? "关注成功" : "取消关注成功");
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public void clickItemConcern(ForumsPostDetailBean.CommenListBean bean) {
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }
        else if (UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }
        else if (TextUtils.equals(UserRepository.getInstance().getUid(),bean.userUid)){
            mView.toastMsg("无法关注自己");
        }
        else {
            // Unlike the header button, items use concernHsdMade to choose between the confirm
            // dialog and a direct request. The self and sales checks run before either.
            if (bean.concernHsdMade()){
                mView.showCheckRemoveConcernDialog(bean.follerflg,bean.userUid);
            }else {
                operateConcernStatus(bean.follerflg,bean.userUid);
            }
        }
    }

    @Override
    public void clickBackPressed() {
        try {
            // Passes praise and reply counts back to the list screen so it can update that post;
            // any exception is ignored so going back is never blocked.
            if (answerListBean!=null){
                RxBus.getInstance().post(new OnBackToForumsListEvent(answerListBean.postInfo.praiseCount,answerListBean.postInfo.praiseStatus,answerListBean.postInfo.replyCount,answerListBean.postInfo.postId));
            }
        }catch (Exception ignored){

        }
    }


    private void initForumsCallBack() {
        callBack = new ForumsPostDetailModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean bean) {
                // Page data reaches handleData only while the screen is alive; results for a
                // finished view are dropped.
                if (!mView.isViewFinished()){
                    handleData(bean);
                }
            }

            @Override
            public void noMoreDataCallBack() {
                if (!mView.isViewFinished()){
                    mView.finishRefreshLoadMore();
                    // No more pages: load-more is switched off after the current refresh or load
                    // finishes.
                    mView.setRefreshEnableLoarMore(false);
                }
            }

            @Override
            public void errorLoadCallBack(String error) {
                if (!mView.isViewFinished()&&!TextUtils.isEmpty(error)){
                    // An error whose text contains the deleted marker shows the deleted dialog;
                    // any other non-empty error is toasted, and empty errors are ignored.
                    if(error.contains("删除")){
                        // 当前页面已经被删除
                        mView.showHasDeleteDialog();
                    }
                    else mView.toastMsg(error);
                }
            }
        };
    }

    /**
     * Handles one page: broadcasts the whole bean for the header, updates the paging flag, then
     * merges the answers and prepares their images.
     */
    private void handleData(ForumsPostDetailBean bean) {
        //声明更新，操作回答列表
        RxBus.getInstance().post(new AskAnswerEvent(bean));
        // For example, page 2 of 3 keeps load-more on, while page 3 of 3 turns it off.
        if (bean.pager.currentPage < bean.pager.totalPages) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        mView.finishRefreshLoadMore();
        // Page 1 means a refresh, so earlier answers are dropped before the new ones are added.
        if (bean.pager.currentPage == 1) {
            mAnswerList.clear();
            if (bean.commentList == null || bean.commentList.size() == 0) {
                mView.setNoDataView();
                // An empty first page returns early, so the adapter notify, HUD dismissal and
                // refresh-layout hiding below are skipped.
                return;
            }
            // Load-more is only switched on when a second page exists.
            if (bean.pager.totalPages > 1) {
                mView.setRefreshEnableLoarMore(true);
            }
            mView.resetNoDataView();
        }

        mAnswerList.addAll(bean.commentList);
        // Every answer is parsed again, including those from earlier pages, so each page rebuilds
        // picList for the whole list.
        for(int i=0;i<mAnswerList.size();i++) {
            List<ForumsPublishPicJson> list1 = new ArrayList<>();
            try {
                // Gson returns null for a null picJson, which leaves that answer's picList as it
                // was. A parse error gives an empty list instead.
                list1 = new Gson().fromJson(mAnswerList.get(i).picJson, new TypeToken<List<ForumsPublishPicJson>>() {}.getType());
            } catch (Exception e) {
                list1 = new ArrayList<>();
            }
            if (list1 != null) {
                // Items show at most three images: a list of five keeps entries 0, 1 and 2.
                if (list1.size() > 3) {
                    List<ForumsPublishPicJson> list2 = new ArrayList<>();
                    list2.add(list1.get(0));
                    list2.add(list1.get(1));
                    list2.add(list1.get(2));
                    mAnswerList.get(i).picList = list2;
                }
                else {
                    mAnswerList.get(i).picList = list1;
                }
            }
        }
        // The HUD is dismissed here, which also ends the HUD left open by a successful comment
        // upload once its refresh arrives.
        mView.bottomAdapterNotifyChange();
        mView.dismissHud();
        mView.setRefreshLayoutVis(View.GONE);
    }
}
