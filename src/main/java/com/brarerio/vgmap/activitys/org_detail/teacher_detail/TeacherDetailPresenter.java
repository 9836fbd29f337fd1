/*
 * Drives a teacher detail screen as the presenter of its view. start() builds a list data source
 * that is never cached and picks its endpoint from the view's index flag. The source sends the
 * teacher id, plus the user id for a logged-in user, and passes no-more-data and load-error events
 * to the view. Adding or deleting a comment shows a progress HUD, calls a model and, on success,
 * reloads the list through onPullToRefresh. Every callback first checks isViewFinish so that a
 * finished view is not touched. start() must run before getListLiveDataSource or either comment
 * action, because the data source is created there.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.model.TeacherDetailActivityModelImp;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class TeacherDetailPresenter implements TeacherDetailContract.Presenter {
    private TeacherDetailContract.View mView;

    /**
     * Null until start() calls initData(); both comment callbacks reuse it to reload the list.
     */
    private BaseListLiveDataSource<TeacherDetailListBean> teacherListLiveDataSource;

    public TeacherDetailPresenter(TeacherDetailContract.View view){
        this.mView = view;
        // Registers itself on the view in the constructor, so the view can call start() once it is
        // ready.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        // The overrides read the view when they are called rather than at construction, so they
        // see its current teacher id and index flag.
        teacherListLiveDataSource = new BaseListLiveDataSource<TeacherDetailListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                // With the index flag set the star-detail endpoint is used, otherwise the lookup
                // by rteaid.
                return mView.getFromIndexFlg() ? "code/appMapTeacherStarDetail" : "code/appletGetTeacherByRteaid";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // Example: a logged-in user gives {rteaid, uid}, while a guest gives only
                // {rteaid}.
                params.put("rteaid", mView.getRteaid());
                if (UserRepository.getInstance().userIsLogin()){
                    String uid = UserRepository.getInstance().getUid();
                    params.put("uid", uid);
                }
                return params;
            }
        };
        teacherListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Events that arrive after the view has finished are dropped.
                if(!mView.isViewFinish()){
                    mView.onTeacherCommentListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if(!mView.isViewFinish()){
                    mView.onTeacherCommentListOnLoadError();
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<TeacherDetailListBean> getListLiveDataSource() {
        return teacherListLiveDataSource;
    }

    @Override
    public void addTeacherDetailComment() {
        mView.showHud();

        // A new model instance is made per call; the user id is read at call time, and the comment
        // text comes from the view's edit field.
        TeacherDetailActivityModelImp teacherDetailModel = new TeacherDetailActivityModelImp();
        teacherDetailModel.addTeacherDetailComment(mView.getRteaid(), UserRepository.getInstance().getUid(), mView.getEditCommentContent(), "00",
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if(!mView.isViewFinish()){
                            // On success the list reloads so the new comment appears, then the HUD
                            // closes, the comment layout hides and the list scrolls to the bottom.
                            teacherListLiveDataSource.onPullToRefresh();
                            mView.dismissHud();
                            mView.toToastMessage("评论成功！");
                            mView.hideCommentLayout();
                            mView.recyclerToBottom();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The HUD is closed on both paths; on error the model's message is shown
                        // as it is.
                        if(!mView.isViewFinish()){
                            mView.dismissHud();
                            mView.toToastMessage(msg);
                        }
                    }
                }
        );

    }

    @Override
    public void deleteComment(String id) {
        mView.showHud();
        OperateMonthSeletedModelImpl operateMonthSeletedModel = new OperateMonthSeletedModelImpl();
        // Uses the same HUD and reload pattern as adding a comment, without the scroll; id is
        // passed straight to the model.
        operateMonthSeletedModel.deleteTeacherComment(id, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinish()){
                    teacherListLiveDataSource.onPullToRefresh();
                    mView.dismissHud();
                    mView.toToastMessage("删除成功！");
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinish()){
                    mView.dismissHud();
                    mView.toToastMessage(msg);
                }
            }
        });
    }

    @Override
    public String getFirstDesc(String inputDesc) {
        String desc = "";
        try {
            // Expects inputDesc to be a JSON array of strings and returns the first entry that is
            // not blank, trimmed. Example: ["  ", " Piano ", "Violin"] gives "Piano". With no
            // non-blank entry the result stays the empty string.
            String[] strs = new Gson().fromJson(inputDesc, String[].class);
            if(strs != null){
                for(int i = 0;i < strs.length;i++){
                    if(!TextUtils.isEmpty(strs[i].trim())){
                        desc = strs[i].trim();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A parse exception is logged and the empty string is returned.
            LogUtils.e("getFirstDesc异常", e.getMessage());
        }

        return desc;
    }
}
