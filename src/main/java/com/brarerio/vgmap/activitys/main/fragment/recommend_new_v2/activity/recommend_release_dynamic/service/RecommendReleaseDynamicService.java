/*
 * Publishes a dynamic post from a background IntentService. The intent carries the post as a JSON
 * string, which is parsed into a bean. Long-video posts from the attention page or the org home
 * page are first added to the local repository. The bean is then handed to
 * RecommendReleaseDynamicServiceImp, whose callback reports progress, the uploaded cover URL and
 * the final result. On success or error, the local long-video entry is removed on another thread,
 * an RxBus event matching the source and media kind is posted, and a centered toast shows the
 * outcome.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadAttentionVideoFailEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadAttentionVideoSuccessEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadFailEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadOrgHomeVideoFailEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadOrgHomeVideoSuccessEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadSuccessEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadingVideoEven;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;

//发布动态服务
public class RecommendReleaseDynamicService extends IntentService {
    /**
     * Intent extra key whose value must be the bean serialized as a JSON string, since
     * onHandleIntent reads it with getStringExtra and parses it with Gson.
     */
    public static final String ARGS_RELEASE_DYNAMIC_BEAN="args_release_dynamic_bean"; //传递给服务的intent
    //原始发布动态对象
    private RecommendReleaseDynamicBean mUploadBean;
    public RecommendReleaseDynamicService() {
        super("RecommendReleaseDynamicService");
    }
    //耗时操作在这里处理
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent, a missing extra or JSON that Gson parses to null ends the work with no
        // callback, event or toast.
        if(intent!=null){
            String uploadBeanJson = intent.getStringExtra(ARGS_RELEASE_DYNAMIC_BEAN);
            Gson gson=new Gson();
            mUploadBean=gson.fromJson(uploadBeanJson, RecommendReleaseDynamicBean.class);
            if(mUploadBean!=null){
                selectUploadData();
            }
        }
    }

    /**
     * A long-video entry is added to the local repository before the upload starts and removed in
     * both onSuccess and onError, so a finished upload leaves no local entry for that bean,
     * whatever its result.
     */
    private void selectUploadData() {
        // The local final copy pins the bean for this upload: the anonymous callbacks capture it,
        // so a later intent that reassigns the field does not change which bean they update or
        // report on.
        final RecommendReleaseDynamicBean mUploadBean=this.mUploadBean;
        if(mUploadBean!=null){
            //如果是长视频动态保存到本地
            if(mUploadBean.isSourseFromAttention()&&mUploadBean.isLongVideoDynamic()){
                //关注界面的长视频
                RecommendReleaseDynamicLocalRepository.getInstance().addAttentionLocalDynamic(mUploadBean);
            }else if(mUploadBean.isSourseFromOrgHome()&&mUploadBean.isLongVideoDynamic()){
                //机构主页 长视频
                RecommendReleaseDynamicLocalRepository.getInstance().addOrgHomeLocalDynamic(mUploadBean);
            }
            //发布服务
            RecommendReleaseDynamicServiceImp imp = new RecommendReleaseDynamicServiceImp();
            // The repository add above runs before this call, so the entry exists before any
            // callback can try to remove it.
            imp.handleReleaseData(mUploadBean, new RecommendReleaseCallBack() {
                @Override
                public void onSuccess(final int rbiid, final String dyid) {
                    // Cleanup and event posting run through ThreadUtils.exec, while the toast
                    // below is shown directly from the callback. Non-video posts raise a plain
                    // UploadSuccessEven. Long-video posts raise a source-specific event keyed by
                    // uniqueCreateTime and carrying the server's rbiid and dyid; the org home
                    // event also carries the cover URL stored earlier by onVideoCoverNetWorkPath.
                    // A long video with neither source flag removes nothing and posts nothing.
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            //删除数据
                            if(mUploadBean.isSourseFromAttention()&&mUploadBean.isLongVideoDynamic()){
                                //关注页面的视频
                                RecommendReleaseDynamicLocalRepository.getInstance().removeAttentionLocalData(mUploadBean);
                            }else if(mUploadBean.isSourseFromOrgHome()&&mUploadBean.isLongVideoDynamic()){
                                //机构主页的视频
                                RecommendReleaseDynamicLocalRepository.getInstance().removeOrgHomeLocalData(mUploadBean);
                            }
                            //通知上传结果
                            if(!mUploadBean.isLongVideoDynamic()){
                                //非视频更新数据
                                RxBus.getInstance().post(new UploadSuccessEven());
                            }else{
                                //通知界面刷新对应创建时间的UI
                                if(mUploadBean.isSourseFromAttention()){
                                    //视频 从关注界面来
                                    RxBus.getInstance().post(new UploadAttentionVideoSuccessEven(mUploadBean.uniqueCreateTime,rbiid,dyid));
                                }else if(mUploadBean.isSourseFromOrgHome()){
                                    //机构主页 视频
                                    RxBus.getInstance().post(new UploadOrgHomeVideoSuccessEven(mUploadBean.uniqueCreateTime,rbiid,dyid, mUploadBean.netWorkVideoCover));
                                }
                            }
                        }
                    });
                    ToastUtil.toastCenter(getApplicationContext(), "发布成功");
                }

                @Override
                public void onError(String msg) {
                    // Follows onSuccess: the same local removal, then a fail event. Video fail
                    // events carry only uniqueCreateTime to identify the entry.
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            //删除数据
                            if(mUploadBean.isSourseFromAttention()&&mUploadBean.isLongVideoDynamic()){
                                //关注
                                RecommendReleaseDynamicLocalRepository.getInstance().removeAttentionLocalData(mUploadBean);
                            }else if(mUploadBean.isSourseFromOrgHome()&&mUploadBean.isLongVideoDynamic()){
                                //机构主页
                                RecommendReleaseDynamicLocalRepository.getInstance().removeOrgHomeLocalData(mUploadBean);
                            }
                            //通知上传结果
                            if(!mUploadBean.isLongVideoDynamic()){
                                // 非视频
                                RxBus.getInstance().post(new UploadFailEven());
                            }else{
                                //视频
                                if(mUploadBean.isSourseFromAttention()){
                                    //关注
                                    RxBus.getInstance().post(new UploadAttentionVideoFailEven(mUploadBean.uniqueCreateTime));
                                }else if(mUploadBean.isSourseFromOrgHome()){
                                    //机构主页的视频
                                    RxBus.getInstance().post(new UploadOrgHomeVideoFailEven(mUploadBean.uniqueCreateTime));
                                }
                            }
                        }
                    });
                    // Shows the message from whichever step failed (video upload, file upload,
                    // cover or publish) as the toast text.
                    ToastUtil.toastCenter(getApplicationContext(), msg);
                }

                @Override
                public void onProgress(float progress) {
                    // Stores the latest progress on the bean and posts it with uniqueCreateTime.
                    // Progress only comes from the video upload step, so image and text posts
                    // raise no progress events.
                    mUploadBean.percent=progress;
                    RxBus.getInstance().post(new UploadingVideoEven(mUploadBean.uniqueCreateTime,progress));
                }

                @Override
                public void onVideoCoverNetWorkPath(String netWorkVideoCover) {
                    // An empty cover URL is ignored and netWorkVideoCover keeps its old value; the
                    // stored value is later sent in UploadOrgHomeVideoSuccessEven.
                    if(mUploadBean!=null&&!TextUtils.isEmpty(netWorkVideoCover)){
                        Log.d("zxx","上传视频---------"+netWorkVideoCover);
                        mUploadBean.netWorkVideoCover=netWorkVideoCover;
                    }
                }
            });
        }
    }

    //回调
    public interface RecommendReleaseCallBack{
        /**
         * Called once the publish request returns a succeeded response, with the server ids rbiid
         * and dyid.
         */
        void onSuccess(int rbiid,String dyid);
        /**
         * Called with a message from whichever step fails first; the flow stops there.
         */
        void onError(String msg);
        void onProgress(float progress); //监控进度
        /**
         * Receives the uploaded cover URL of a video before the publish request is sent.
         */
        void onVideoCoverNetWorkPath(String netWorkVideoCover);
    }
}
