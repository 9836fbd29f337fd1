/*
 * Uploads a local course video in the background and then registers it either as a new course or
 * as an edit of an existing one. Callers use start, which packs every argument into intent extras.
 * onHandleIntent reads them back on the IntentService worker thread and starts the video upload.
 * From the upload's success callback it calls commitData or commitEditData, depending on the edit
 * flag, passing the play and cover URLs returned by the upload. The shared latch keeps
 * onHandleIntent from returning until a commit has answered or the upload has failed.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model.ReleaseGoodCourseImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.concurrent.CountDownLatch;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class ReleaseLocalCourseService extends IntentService{
    /**
     * Extra keys are shared by start and onHandleIntent, so a key changed in one place must be
     * changed in the other. Otherwise the value arrives as null, or as 0 or false for the int and
     * boolean extras.
     */
    private static final String ARG_VIDEO_PATH="arg_video_path";
    private static final String ARG_COVER_PATH="arg_cover_path";
    private static final String ARG_TITLE="arg_title";
    private static final String ARG_INTRO="arg_intro";
    private static final String ARG_RBIID="arg_rbiid";
    private static final String ARG_TID="arg_tid";
    private static final String ARG_EDIT_FLG="arg_edit_flg";
    private static final String ARG_GLID="arg_glid";
    /**
     * Opened once the upload has failed or the course commit has answered; onHandleIntent waits
     * for it, so the service does not stop itself while the work runs.
     */
    private CountDownLatch mDone;

    /**
     * glid identifies the course being edited and is only read when isEdit is true. An rbiid of 0
     * means none, because commitData and commitEditData turn it into null.
     */
    public static final void start(Context context,
                                   boolean isEdit,
                                   String glid,
                                   String videoPath,
                                   String coverPath,
                                   String courseTitle,
                                   String courseIntro,
                                   int rbiid,
                                   String tid){
        Intent i=new Intent(context,ReleaseLocalCourseService.class);
        i.putExtra(ARG_VIDEO_PATH,videoPath);
        i.putExtra(ARG_COVER_PATH,coverPath);
        i.putExtra(ARG_EDIT_FLG,isEdit);
        i.putExtra(ARG_GLID,glid);
        i.putExtra(ARG_TITLE,courseTitle);
        i.putExtra(ARG_INTRO,courseIntro);
        i.putExtra(ARG_RBIID,rbiid);
        i.putExtra(ARG_TID,tid);
        // startService only queues the intent, and IntentService runs queued intents one after
        // another, so several starts upload in sequence rather than in parallel.
        context.startService(i);
    }

    private void commitData(String videoUrl,String coverUrl,String title,String intro,int rbiid,String tid){
        // 0 is sent as null and any other id as its decimal text; for example, 0 becomes null and
        // 42 becomes "42".
        String rbiidStr=rbiid==0?null:String.valueOf(rbiid);
        new ReleaseGoodCourseImpl()
                .releaseLocalVideoCourse(videoUrl, coverUrl, title, intro, rbiidStr, tid,
                        new BaseCallback<BaseForumsResponseBean>() {
                            @Override
                            public void onSucceed(BaseForumsResponseBean data) {
                                ToastUtil.toastCenter(getApplicationContext(),"上传好课视频成功");
                                // Both the success and the error path count down, so the waiting
                                // worker thread is released whichever way the commit ends.
                                mDone.countDown();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.toastCenter(getApplicationContext(),"上传好课视频失败："+msg);
                                mDone.countDown();
                            }
                        });
    }

    /**
     * Works like commitData but targets the existing course glid through editLocalVideoCourse, and
     * its callbacks release the latch in the same way.
     */
    private void commitEditData(String glid,String videoUrl,String coverUrl,String title,String intro,int rbiid,String tid){
        String rbiidStr=rbiid==0?null:String.valueOf(rbiid);
        new ReleaseGoodCourseImpl()
                .editLocalVideoCourse(glid,videoUrl, coverUrl, title, intro, rbiidStr, tid,
                        new BaseCallback<BaseResponseBean>() {
                            @Override
                            public void onSucceed(BaseResponseBean data) {
                                ToastUtil.toastCenter(getApplicationContext(),"编辑好课视频成功");
                                mDone.countDown();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.toastCenter(getApplicationContext(),
                                        "编辑好课视频失败："+msg);
                                mDone.countDown();
                            }
                        });
    }

    public ReleaseLocalCourseService() {
        super("ReleaseLocalCourseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent does nothing and returns at once.
        if(intent!=null){
            String videoPath=intent.getStringExtra(ARG_VIDEO_PATH);
            intent.getStringExtra(ARG_COVER_PATH);
            final String title=intent.getStringExtra(ARG_TITLE);
            final String intro=intent.getStringExtra(ARG_INTRO);
            final String tid=intent.getStringExtra(ARG_TID);
            // A missing rbiid reads as 0 and a missing edit flag as false, so such a start is
            // treated as a new course with no rbiid.
            final int rbiid=intent.getIntExtra(ARG_RBIID,0);
            final boolean isEdit=intent.getBooleanExtra(ARG_EDIT_FLG,false);
            final String glid=intent.getStringExtra(ARG_GLID);

            // The upload runs asynchronously and the commit calls happen from its callbacks;
            // onHandleIntent returns only once they have ended.
            mDone=new CountDownLatch(1);
            AliVideoModelImpl videoModel = new AliVideoModelImpl();
            // mDone is already set when the upload starts, so even a callback that fires at once
            // counts down this intent's own latch.
            videoModel.upLoadVideo(MyApplication.getContext(),videoPath,
                    new BaseCallBack<VideoInfoBean>() {
                        @Override
                        public void onSuccess(VideoInfoBean bean) {
                            // Upload success does not count down by itself; the chosen commit's
                            // callback does, so the wait covers both the upload and the commit.
                            if(isEdit){
                                commitEditData(glid,bean.getPlayUrl(),bean.getCoverUrl(),title,intro,rbiid,tid);
                            }else{
                                commitData(bean.getPlayUrl(),bean.getCoverUrl(),title,intro,rbiid,tid);
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            ToastUtil.toastCenter(getApplicationContext(),"上传好课视频失败");
                            // Upload failure skips the commit entirely, so this is the only
                            // count-down on that path.
                            mDone.countDown();
                        }

                        @Override
                        public void onProgress(float progress) {

                        }
                    });
            try {
                // This blocks the worker thread. If the wait is interrupted, the stack trace is
                // printed and the method returns, letting the service move on without waiting any
                // further.
                mDone.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
