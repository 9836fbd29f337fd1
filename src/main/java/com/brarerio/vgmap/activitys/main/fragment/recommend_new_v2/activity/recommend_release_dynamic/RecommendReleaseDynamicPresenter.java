/*
 * Drives the release-dynamic screen. It hands the draft to a background service and picks the next
 * step from the draft's kind. It also builds the upload-choice options, opens the media browser
 * and loads the user's info. All state lives in the view except iconBeans, which initDialogBeans
 * fills and getDialogIconBeans exposes.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.model.RecommendReleaseDynamicModelImp;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service.RecommendReleaseDynamicService;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendReleaseDynamicPresenter implements RecommendReleaseDynamicContract.Presenter {

    private RecommendReleaseDynamicContract.View mView;
    /**
     * Reused across dialogs; each initDialogBeans call replaces its contents.
     */
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    public RecommendReleaseDynamicPresenter(RecommendReleaseDynamicContract.View view) {
        this.mView = view;
        // Because the presenter registers itself in the constructor, the view holds it as soon as
        // it is built.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void serviceReleaseDynamic() {

        RecommendReleaseDynamicBean bean = mView.getReleaseDynamicBean();

        Activity activity = mView.getActivity();
        //启动上传服务
        Intent intent = new Intent(activity, RecommendReleaseDynamicService.class);
        // The draft travels to the service as a JSON string under args_release_dynamic_bean; a
        // null draft is sent as the JSON text null.
        intent.putExtra("args_release_dynamic_bean", new Gson().toJson(bean));
        activity.startService(intent);


        KeyboardUtils.hideInputForce(activity);
        // Only a non-null long-video draft sets RESULT_OK and exits at once. A null or other draft
        // stays on screen and hands over to the view's registerRxBusUploadFinishAndLoading.
        if (bean != null && bean.isLongVideoDynamic()) {

            ToastUtil.toastCenter(activity, "已提交，视频动态将在上传成功后发布");

            activity.setResult(Activity.RESULT_OK);
            mView.safetyDeleteFileExit();

        } else {

            mView.registerRxBusUploadFinishAndLoading();
        }
    }

    @Override
    public void initDialogBeans(ImageVideoItem bean, int index) {

        iconBeans.clear();

        // A slot with no type that is not the first gets only the image option; slot 0 or a typed
        // slot gets both image and video. For example, index 2 with an empty type gives one
        // option.
        if (TextUtils.isEmpty(bean.type) && index != 0) {

            iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));

        } else {

            iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
            iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));

        }

        mView.showUploadSelectList();
    }

    @Override
    public List<IconDialogMultiSelectBean> getDialogIconBeans() {
        // Returns the live list, so a later initDialogBeans call changes what the caller holds.
        return iconBeans;
    }

    @Override
    public void intentMediaBrowerActivity(int position) {

        List<ImageVideoItem> list = mView.getImageVideoList();

        Activity activity = mView.getActivity();

        Intent intent = new Intent(activity, MediaBrowerActivity.class);

        // The media list must not be empty. If its last item is the add slot, a copy without it is
        // sent, so the view's own list keeps its add slot; for example, [photo, photo, add] sends
        // two items.
        if (isLastAddSignItem(list.get(list.size() - 1))) {
            List<ImageVideoItem> list2 = new ArrayList<>();
            list2.addAll(list);

            list2.remove(list2.size() - 1);

            intent.putExtra("arg_media_json", new Gson().toJson(list2));
        } else {
            intent.putExtra("arg_media_json", new Gson().toJson(list));
        }

        intent.putExtra("arg_index", position);
        activity.startActivity(intent);
    }

    @Override
    public boolean isLastAddSignItem(ImageVideoItem bean) {
        return bean != null && TextUtils.isEmpty(bean.type);
    }

    @Override
    public void getFindUserVInfo() {
        RecommendReleaseDynamicModelImp modelImp = new RecommendReleaseDynamicModelImp();

        modelImp.getFindUserVInfo(new BaseCallback<FindUserVBean>() {
            @Override
            public void onSucceed(FindUserVBean responseBean) {

                // A success that arrives after the view has finished is dropped.
                if (!mView.isViewFinish()) {


                    mView.setUserInfo(responseBean);
                }

            }

            @Override
            public void onError(String msg) {

                mView.toastMsg(msg);
                // On error the view receives null user info after the toast.
                mView.setUserInfo(null);
            }
        });
    }

}
