/*
 * Keeps the identity-check picture list, where real items may be followed by one placeholder that
 * the grid shows as an add slot, and hands the whole list to the view after changes. Items go to
 * the index the view passes: an existing entry there, normally the placeholder, is replaced, and
 * an index equal to the list size appends. A new placeholder follows only while at most eight
 * entries exist, so the grid tops out at nine pictures. getUploadImageList strips the placeholder
 * before the form is sent to IdentityCheckService as JSON.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.service.IdentityCheckService;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class IdentityCheckPresenter implements IdentityCheckContract.Presenter {

    private IdentityCheckContract.View mView;
    /**
     * Grid model handed to the view; a trailing entry with an empty type is the add slot.
     */
    private List<ImageVideoItem> mImageVideoList = new ArrayList<>();

    public IdentityCheckPresenter(IdentityCheckContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void firstLoadPlaceholder() {
        if(mImageVideoList==null){
            mImageVideoList = new ArrayList<>();
        }
        mImageVideoList.clear();
        addPlaceholderBean();
        mView.setImageVideoListData(mImageVideoList);
    }

    @Override
    public void loadPreviousImages(String picurl) {
        // picurl is a JSON array of ImageVideoItem; unparsable, null or empty content falls back
        // to a lone placeholder.
        if(TextUtils.isEmpty(picurl)){
            firstLoadPlaceholder();
        }else{
            mImageVideoList.clear();
            try{
                mImageVideoList = new Gson().fromJson(picurl, new TypeToken<List<ImageVideoItem>>() {}.getType());
            }catch (Exception e){
                firstLoadPlaceholder();
                return;
            }
            if(mImageVideoList ==null||mImageVideoList.isEmpty()){
                firstLoadPlaceholder();
                return;
            }
            for (ImageVideoItem item:mImageVideoList){
                // Every restored item gets type "00", the tag addImageFromMedia gives pictures, so
                // none is taken for the placeholder.
                item.type = "00" ;
            }
            // Eight restored items get a ninth add slot; nine leave the grid full with none.
            if(mImageVideoList.size()<=8){
                addPlaceholderBean();
            }
            mView.setImageVideoListData(mImageVideoList);
        }
    }

    private void addPlaceholderBean() {
        ImageVideoItem bean = new ImageVideoItem();
        mImageVideoList.add(bean);
    }

    @Override
    public boolean isLastPlaceholderItem(ImageVideoItem bean) {
        if (bean == null) {
            return false;
        }
        return TextUtils.isEmpty(bean.type);
    }

    @Override
    public int getNowImageVideoListCount() {
        if (mImageVideoList == null || mImageVideoList.isEmpty()) {
            return 0;
        }
        // Counts real items only: [picture, picture, placeholder] gives 2.
        return isLastPlaceholderItem(mImageVideoList.get(mImageVideoList.size() - 1)) ? mImageVideoList.size() - 1 : mImageVideoList.size();
    }

    @Override
    public void addVideoFromMedia(String imagePath, int i) {
        String firstFrame = null;
        try {
            // The first frame becomes the cover; if it cannot be read the clip is skipped with a
            // toast and the list stays unchanged.
            firstFrame = CommonUtil.getFirstFrame(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            mView.toToastMsg("视频封面不正确");
            return;
        }
        ImageVideoItem bean = new ImageVideoItem();
        bean.type = "01";
        bean.videoUrl = imagePath;
        bean.picUrl = firstFrame;
        if (i != mImageVideoList.size()) {
            mImageVideoList.set(i, bean);
        } else {
            mImageVideoList.add(bean);
        }
        if (mImageVideoList.size() <= 0) {
            addPlaceholderBean();
        }
    }

    @Override
    public void addImageFromMedia(String imagePath, int i) {
        ImageVideoItem item = new ImageVideoItem();
        item.picUrl = imagePath;
        item.localImagePath = imagePath;
        item.picCompressUrl = imagePath;
        item.type = "00";
        // From a lone placeholder, picking two pictures: index 0 replaces it and, at size 1, a
        // slot is added; index 1 then replaces that slot and another follows, giving [pic, pic,
        // placeholder].
        if (i != mImageVideoList.size()) {
            mImageVideoList.set(i, item);
        } else {
            mImageVideoList.add(item);
        }

        // At nine entries nothing is appended, so a ninth picture fills the last slot and leaves
        // the grid full.
        if (mImageVideoList.size() <= 8) {
            addPlaceholderBean();
        }
    }


    @Override
    public void notifyAdapter() {
        mView.setImageVideoListData(mImageVideoList);
    }

    @Override
    public void startMediaBrowerActivity(Activity activity, ImageVideoItem bean) {
        if (bean == null) {
            return;
        }
        // Pictures open by picUrl with their description, videos by videoUrl with picUrl as cover;
        // an item lacking the needed URL opens nothing.
        if (bean.isImage() && !TextUtils.isEmpty(bean.picUrl)) {
            MediaBrowerActivity.startSingleImage(activity, bean.picUrl, bean.desc);
        } else if (bean.isVideo() && !TextUtils.isEmpty(bean.videoUrl)) {
            MediaBrowerActivity.startSingleVideo(activity, bean.videoUrl,bean.picUrl);
        }
    }

    @Override
    public void deleteImageVideo(ImageVideoItem bean, int position) {
        if (bean == null) return;
        if (mImageVideoList != null && position < mImageVideoList.size()) {
            if (bean.isImage()) {
                // With nine real pictures there is no add slot, so one is appended before
                // removing, e.g. deleting index 3 from nine pictures leaves eight followed by a
                // placeholder; positions at or past the end are ignored.
                if (mImageVideoList.size() == 9 && !isLastPlaceholderItem(mImageVideoList.get(8))) {
                    addPlaceholderBean();
                }
                mImageVideoList.remove(position);
            } else if (bean.isVideo()) {
                if (mImageVideoList.size() == 1 && !isLastPlaceholderItem(mImageVideoList.get(0))) {
                    addPlaceholderBean();
                }
                mImageVideoList.remove(position);
            }
            mView.setImageVideoListData(mImageVideoList);
        }
    }

    @Override
    public void processItemDesc(Intent intent, int mAddPosition) {
        if (intent != null && mImageVideoList != null && mAddPosition < mImageVideoList.size()) {
            Bundle bundle = intent.getExtras();
            // A missing key yields an empty description.
            String desc = bundle.getString("args_release_desc", "");
            mImageVideoList.get(mAddPosition).desc = desc;
            mView.setImageVideoListData(mImageVideoList);
        }
    }

    @Override
    public void startUploadService(Activity activity) {
        // Null means the view has already toasted a validation failure, so nothing is sent.
        IdentityCheckUploadBean identityCheckInfo = mView.getIdentityCheckInfo();
        if (identityCheckInfo == null) {
            return;
        }
        Intent intent = new Intent(activity, IdentityCheckService.class);
        // The whole form, picture list included, travels as one JSON string under
        // "args_identity_check_bean".
        intent.putExtra("args_identity_check_bean",new Gson().toJson(identityCheckInfo));
        activity.startService(intent);
        KeyboardUtils.hideInputForce(activity);
        mView.showHud("提交中");
    }

    @Override
    public List<ImageVideoItem> getUploadImageList() {
        List<ImageVideoItem> nowTopicImgVideoList = null;
        // Removes the trailing placeholder from the held list itself and returns that same list;
        // null only when the list is null or empty.
        if (mImageVideoList != null && mImageVideoList.size() >= 1) {
            if (isLastPlaceholderItem(mImageVideoList.get(mImageVideoList.size() - 1))) {
                mImageVideoList.remove(mImageVideoList.get(mImageVideoList.size() - 1));
            }
            nowTopicImgVideoList = mImageVideoList;
        }
        return nowTopicImgVideoList;
    }


}
