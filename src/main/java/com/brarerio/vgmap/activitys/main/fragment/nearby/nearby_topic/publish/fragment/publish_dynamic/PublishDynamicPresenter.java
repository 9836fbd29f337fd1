/*
 * Publishes a nearby "dynamic" post. The presenter first checks that the user is logged in and has
 * picked a location, then asks the view to upload any attached files. It copies the URLs returned
 * by the upload into the publish data and sends that data through NearByModelImpl. Each
 * asynchronous callback checks isViewFinish before touching the view, so a screen that has closed
 * gets no further updates.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;
import com.brarerio.vgmap.vselected.base.ICallBack;

import java.util.Map;

public class PublishDynamicPresenter implements PublishDynamicContract.Presenter{

    private PublishDynamicContract.View mView;

    /**
     * The presenter hands itself to the view through setPresenter, so the view must already exist
     * when the presenter is constructed.
     */
    public PublishDynamicPresenter(PublishDynamicContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onClickCommit(final NearByPublishData publishData) {
        // The order of the checks matters: a guest gets the login message even when no location is
        // set. A location counts as chosen when either lname or gps is non-empty.
        if(!UserRepository.getInstance().userIsLogin()){
            mView.toastMsg("游客身份暂不支持此操作，请登录~");
        }else if(TextUtils.isEmpty(publishData.lname) && TextUtils.isEmpty(publishData.gps)){
            mView.toastMsg("请选择所在位置");
        }else {
            // The upload starts before the content is checked, so a post with no files and no text
            // still calls uploadFiles and is only rejected later, in onSucceed.
            mView.uploadFiles(new ICallBack<Map<String, String>>() {
                @Override
                public void onSucceed(Map<String,String> map) {
                    // Results that arrive after the view has finished are dropped without being
                    // copied or published.
                    if(!mView.isViewFinish()){
                        String picurl = map.get("00");
                        String picsurl = map.get("01");
                        String picdesc = map.get("03");//多图描述
                        String filetype = map.get("04");
                        String videourl = map.get("06");
                        String sizeurls = map.get("07");
                        String sizesurls = map.get("08");
                        // If either image URL is present, the post is published even with empty
                        // content. Content is required only when neither image URL came back.
                        if(!TextUtils.isEmpty(picurl) || !TextUtils.isEmpty(picsurl)){
                            publishData.picurl = picurl;
                            publishData.picsurl = picsurl;
                            publishData.sizeurls = sizeurls;
                            publishData.sizesurls = sizesurls;
                            publishData.picdesc = picdesc;
                            // The video fields are set only when the value under key "04" equals
                            // "05" and key "06" is non-empty. In that case picdesc is reused as
                            // viddesc.
                            if(TextUtils.equals(filetype, "05") && !TextUtils.isEmpty(videourl)){//视频上传了才刷新
                                publishData.video = videourl;
                                publishData.viddesc = picdesc;
                                publishData.type = "01";
                            }
                            publishDynamic(publishData);
                        }else {
                            if(TextUtils.isEmpty(publishData.content)){
                                mView.toastMsg("请输入动态内容");
                            }else {
                                mView.showHud();
                                publishDynamic(publishData);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if(!mView.isViewFinish()){
                        mView.disMissHud();
                        mView.toastMsg(msg);
                    }
                }
            });
        }

    }

    /**
     * A new NearByModelImpl is created for every publish. On success the view hides the hud,
     * returns its result and finishes. On error it only hides the hud and shows the message, so
     * the screen stays open and the user can retry.
     */
    private void publishDynamic(NearByPublishData data){
        NearByModelImpl nearbyModel = new NearByModelImpl();
        nearbyModel.publishDynamic(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("发布成功");
                    mView.setResultToNearBy();
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }
}
