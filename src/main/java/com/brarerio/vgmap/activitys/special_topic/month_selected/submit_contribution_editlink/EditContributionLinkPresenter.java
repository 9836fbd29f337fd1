/*
 * Submits an outside link and its title, with rbiid and stid, to one of two lists chosen by
 * publishtype: 1 goes through OperateMonthSeletedModelImpl and 2 through ReleaseGoodCourseImpl.
 * clickRightOperate makes a new post, and reClickRightOperate edits the post from getPostId. Both
 * entry points read the form from the view, validate it and set type to "02", then either send at
 * once or show the login dialog. uploadData and isReEdit carry the pending request across that
 * login, so receiveEvent can resume the matching path. Every network callback checks isViewFinish
 * before touching the view.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model.ReleaseGoodCourseImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;

public class EditContributionLinkPresenter implements EditContributionLinkContract.Presenter {
    private EditContributionLinkContract.View mView;

    /**
     * Form read by the last submit click and read again by receiveEvent after login, so it stays
     * null until clickRightOperate or reClickRightOperate has run.
     */
    private UploadSelecedData uploadData;

    /**
     * Set true only by reClickRightOperate and false by clickRightOperate; it picks
     * reUploadSpecial over uploadMonthSelected when a login completes.
     */
    private boolean isReEdit;

    /**
     * Registers itself on the view through setPresenter, so constructing it is enough to wire the
     * pair.
     */
    public EditContributionLinkPresenter(EditContributionLinkContract.View view){
        mView = view;
        mView.setPresenter(this);
    }


    /**
     * Nothing is loaded here; existing post data comes only through getLinkDetail.
     */
    @Override
    public void start() {

    }

    /**
     * Checks run in order and stop at the first failure, so an empty link and an empty title show
     * only the link toast. The organisation check applies only when isOrgIdenty is true. isReEdit
     * is cleared so that a login started here resumes as a new post, even after an earlier edit
     * attempt.
     */
    @Override
    public void clickRightOperate() {
        uploadData = mView.getUploadData();
        isReEdit = false;
        if(TextUtils.isEmpty(uploadData.outsideLink)){
            mView.toastMsg("请输入链接");
        }else if(TextUtils.isEmpty(uploadData.title)){
            mView.toastMsg("请输入链接标题");
        }else if(UserRepository.getInstance().isOrgIdenty() && TextUtils.isEmpty(uploadData.rbiid)){
            mView.toastMsg("请选择所在机构");
        }else{
            // Set before the login check, so the post retried after login carries the same type.
            uploadData.type = "02";
            //已经登录就进行发帖操作，否则权限验证
            if(!UserRepository.getInstance().userIsLogin()){
                // No request is sent on this path; receiveEvent sends it when a LoginBackEvent
                // arrives.
                mView.showLoginDialog();
                //接受登录成功后，再次补充发布
            }else{
                uploadMonthSelected();
            }
        }
    }

    /**
     * Handles the login-success event by refreshing the view and retrying the publish or edit
     * with the saved snapshot.
     */
    @Override
    public void receiveEvent(Object object) {
        //登录成功刷新页面，再重新发布
        if(object instanceof  LoginBackEvent){
            mView.resetView();
            // The organisation rule is checked again because isOrgIdenty is now read for the user
            // who just logged in.
            if(UserRepository.getInstance().isOrgIdenty() && TextUtils.isEmpty(uploadData.rbiid)){
                mView.toastMsg("请选择所在机构");
            }else{
                // This takes the edit path when the dialog was opened from reClickRightOperate.
                if(isReEdit){
                    reUploadSpecial();
                }else{
                    uploadMonthSelected();
                }
            }
        }

    }

    /**
     * getUploadType 1 loads a month-selected post into setMonthDetail and 2 loads a course into
     * setCourseDetail; any other value does nothing and shows no HUD. If the view has finished by
     * the time the reply arrives, the callback leaves the view untouched.
     */
    @Override
    public void getLinkDetail(String selcId) {
        switch (mView.getUploadType()){
            case 1:
                mView.showHud("正在加载");
                new OperateMonthSeletedModelImpl().getMonthSelectedBean(selcId, new BaseCallback<ForumsPostDetailBean>() {
                    @Override
                    public void onSucceed(ForumsPostDetailBean data) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.setMonthDetail(data);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });
                break;
            case 2:
                mView.showHud("正在加载");
                new OperateGoodCourseModelImpl().getGoodCourseDetail(selcId, new BaseCallback<ForumsPostDetailBean>() {
                    @Override
                    public void onSucceed(ForumsPostDetailBean data) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.setCourseDetail(data);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });
                break;
        }


    }

    /**
     * Same validation and login flow as clickRightOperate, but isReEdit is set, so both this call
     * and the retry after login edit the existing post.
     */
    @Override
    public void reClickRightOperate() {
        uploadData = mView.getUploadData();
        isReEdit = true;
        if(TextUtils.isEmpty(uploadData.outsideLink)){
            mView.toastMsg("请输入链接");
        }else if(TextUtils.isEmpty(uploadData.title)){
            mView.toastMsg("请输入链接标题");
        }else if(UserRepository.getInstance().isOrgIdenty() && TextUtils.isEmpty(uploadData.rbiid)){
            mView.toastMsg("请选择所在机构");
        }else{
            uploadData.type = "02";
            //已经登录就进行发帖操作，否则权限验证
            if(!UserRepository.getInstance().userIsLogin()){
                // A login made from this dialog still raises LoginBackEvent, and receiveEvent then
                // runs reUploadSpecial.
                mView.showLoginDialog();
            }else{
                reUploadSpecial();
            }
        }
    }

    /**
     * Edits the post identified by mView.getPostId according to publishtype; a publishtype other
     * than 1 or 2 sends nothing and leaves the view as it was.
     */
    private void reUploadSpecial() {
        switch (uploadData.publishtype){
            case 1:
                PostPublishData publishData = new PostPublishData();
                publishData.stid = uploadData.stid;
                // An empty rbiid is sent as 0, the server's "no organisation", instead of being
                // parsed. A non-empty, non-numeric value throws NumberFormatException.
                publishData.rbiid = TextUtils.isEmpty(uploadData.rbiid) ? 0 :  Integer.valueOf(uploadData.rbiid);
                publishData.title = uploadData.title;
                publishData.outsideLink = uploadData.outsideLink;
                publishData.type = uploadData.type;
                publishData.postId = mView.getPostId();

                mView.showHud("正在发布");
                new OperateMonthSeletedModelImpl().monthSelectedEdited(publishData, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.showSuccessDialog();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });

                break;
            case 2:
                mView.showHud("正在加载");
                // editLinkCourse takes rbiid before stid and as its raw string, while
                // releaseLinkCourse in uploadMonthSelected takes stid before rbiid; mind both
                // orders when changing either call.
                new ReleaseGoodCourseImpl().editLinkCourse(mView.getPostId(), uploadData.title, uploadData.outsideLink, uploadData.rbiid, uploadData.stid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.showSuccessDialog();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Creates a new post: publishtype 1 sends the whole uploadData object, with rbiid still a
     * string, and 2 sends its fields one by one; any other value sends nothing. Both branches end
     * in the success dialog or a toast of the error text.
     */
    private void uploadMonthSelected() {
        switch (uploadData.publishtype){
            case 1:
                mView.showHud("正在发布");
                new OperateMonthSeletedModelImpl().monthSelectedUpload(uploadData, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.showSuccessDialog();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });
                break;
            case 2:
                mView.showHud("正在发布");
                new ReleaseGoodCourseImpl().releaseLinkCourse(uploadData.title, uploadData.outsideLink, uploadData.stid, uploadData.rbiid, new BaseCallback<BaseForumsResponseBean>() {
                    @Override
                    public void onSucceed(BaseForumsResponseBean data) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.showSuccessDialog();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toastMsg(msg);
                        }
                    }
                });
                break;
        }
    }
}
