/*
 * Implements the call-detail presenter on top of network models. Each action issues one
 * asynchronous request and turns its result into view calls. The constructor registers itself with
 * the view, so the view holds the presenter from construction on. Most result handlers first ask
 * isViewFinished so that a closed screen is not updated. The detail handler may also close the
 * screen itself by casting the view to Activity, which requires the view to be an Activity.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.StudentCallDetailBean;
import com.brarerio.vgmap.data.RecommendFirstDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallDetailPresenter implements CallDetailContract.Presenter{

    private CallDetailContract.View mView;
    private RecommendFirstDataSource mDataSource;
    /**
     * Uid sent with the last detail request; it is refreshed on every getStudentCallDetail call
     * and is empty when nobody is logged in.
     */
    private String mUid;

    public CallDetailPresenter(CallDetailContract.View view){
        mView = view;
        mView.setPresenter(this);

        mDataSource = new RecommendFirstDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void getStudentCallDetail(String cid) {
        // Login is checked again on each request, so a login or logout since the last load is
        // reflected.
        if(UserRepository.getInstance().userIsLogin()){
            mUid = UserRepository.getInstance().getUid();
        }else{
            mUid = "";
        }

        mDataSource.getStudentCallDetail(mUid, cid, new Callback<StudentCallDetailBean>() {
            @Override
            public void onResponse(Call<StudentCallDetailBean> call, Response<StudentCallDetailBean> response) {
                if(!mView.isViewFinished()){
                    StudentCallDetailBean bean = response.body();
                    // A null body, as Retrofit gives for unsuccessful HTTP responses, is ignored
                    // without any message.
                    if(bean != null){
                        // A missing map is treated as the call having been deleted: the screen
                        // shows a notice and closes before isSucceed is consulted.
                        if(bean.map == null){
                            mView.showMsg("该条打call已被删除");
                            ((Activity)mView).finish();
                        }else{
                            if(bean.isSucceed()){
                                mView.setData(bean);
                            }else{
                                mView.showMsg("获取打call详情失败");
                                // On failure the screen closes only when errmsg contains the
                                // deletion keyword; other errors leave it open after the message.
                                if(!TextUtils.isEmpty(bean.errmsg) && bean.errmsg.contains("删除")){
                                    ((Activity)mView).finish();
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentCallDetailBean> call, Throwable t) {
                // Transport errors append the throwable's message to the failure text.
                mView.showMsg("获取打call详情失败" + t.getMessage());
            }
        });
    }

    @Override
    public void collectionCall(String uid, String cid, final String collStat, String resType) {
        CollectModelImpl collectModel = new CollectModelImpl();
        collectModel.collectOrRemove(uid, cid, "05", collStat, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFinished()){
                    // collStat is the state being sent: "01" is reported as a removal with
                    // caollectionSuccend(false), and any other value, including null, is reported
                    // as a successful collect.
                    if(TextUtils.equals(collStat, "01")){
                        mView.showMsg("取消收藏");
                        mView.caollectionSuccend(false);
                    }else{
                        mView.showMsg("收藏成功");
                        mView.caollectionSuccend(true);
                    }
                }
            }

            @Override
            public void onError(String message) {
                mView.showMsg(message);
            }
        });
    }

    @Override
    public void setCallZan(String cid, final boolean isZan) {
        RecommentModelImpl rmodel = new RecommentModelImpl();
        rmodel.setCallZan(cid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFinished()){
                    if(isZan){
                        mView.showCallZanMsg("点赞成功");
                    }else{
                        mView.showCallZanMsg("取消点赞");
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Any error, whatever its message, is shown as the same generic connectivity
                // notice.
                if(!mView.isViewFinished()){
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void deleteCall(StudentCallDetailBean.MapBean bean) {
        RecommentModelImpl rmodel = new RecommentModelImpl();
        // bean must be non-null; rbiid is sent in its String.valueOf form, so a value of 12 goes
        // out as "12".
        rmodel.deleteCommentCall(bean.cid, String.valueOf(bean.rbiid), bean.orgid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFinished()){
                    // The view decides what follows a deletion; the presenter does not close the
                    // screen here.
                    mView.deleteCallSuccess();
                }
            }

            @Override
            public void onError(String message) {
                if(!mView.isViewFinished()){
                    mView.showMsg(message);
                }
            }
        });
    }
}
