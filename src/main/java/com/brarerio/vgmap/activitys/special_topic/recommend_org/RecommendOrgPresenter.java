/*
 * Drives the recommend-organisation form: it decides when to warn before leaving, colours the
 * commit button, validates input and sends the recommendation. When pictures are present, commit
 * runs in two stages. First the pictures are uploaded, then their returned URLs are paired with
 * each picture's description, and only then is the recommendation posted through
 * RecommendOrgModelImpl. In all three image checks, a list of exactly one item counts as holding
 * no pictures. Every callback that updates the view first checks isViewFinished.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_org;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_org.model.RecommendOrgModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.util.ArrayList;
import java.util.List;

public class RecommendOrgPresenter implements RecommendOrgContract.Presenter {
    /**
     * The view this presenter drives; it is fixed at construction and used for every UI change and
     * toast.
     */
    private RecommendOrgContract.View mView;

    public RecommendOrgPresenter(RecommendOrgContract.View view) {
        this.mView = view;
        // Registers this presenter with the view at once, so the view already holds its presenter
        // when this constructor returns.
        mView.setPresenter(this);
    }

    /**
     * Nothing is loaded up front; all work here is started by user actions on the form.
     */
    @Override
    public void start() {

    }

    @Override
    public void onUserClickBack(final String orgId, final List<ImageVideoData> images,final String reason) {
        // A typed reason, a chosen organisation or a picture count other than one counts as
        // unsaved content and brings up the exit warning. For example, an empty reason and orgId
        // with a one-item list finishes straight away.
        if(!TextUtils.isEmpty(reason) || !TextUtils.isEmpty(orgId) || images.size() != 1){
            mView.showExitHintDialog();
        }else{
            mView.finishActivity();
        }
        return ;
    }

    @Override
    public void commit(final String orgId, final List<ImageVideoData> images,final String reason) {
        // Checks run in this order, so a form missing both content and an organisation shows only
        // the content message. Content means a reason, or a non-null picture list whose size is
        // not one.
        if(TextUtils.isEmpty(reason) && (images == null || images.size() == 1)){
            mView.showToast("请填写推荐理由或添加图片哦~");
        }else if(TextUtils.isEmpty(orgId)){
            mView.showToast("您还没选择要推荐的机构哦~");
        }else if(!UserRepository.getInstance().userIsLogin()){
            mView.showLoginDialog();
        }else{
            mView.showHud();
            // Runs before the list is inspected below, and is undone by addDefaultImage in both
            // error paths so the form can be edited and sent again.
            mView.removeDefaultImage();
            // With no pictures, the upload stage is skipped and both picture arguments are sent as
            // empty strings.
            if (images == null || images.isEmpty()) {
                //表示没有图片,直接请求网络提交
                commitRecomend(orgId, reason, "", "");
            } else {
                // Uploads the local paths taken from the list; the "05" argument and the null and
                // false flags are passed as they stand.
                new UploadFileModelImpl().upLoadFiles(StringUtils.getImagePathList(images), "05", null, false,
                        new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean) {
                                // After upload, the description JSON built below is sent as annex
                                // and the raw comma-joined urls string as annexThumb.
                                if(bean.urls != null) {
                                    //得到图片链接
                                    String[] imgPaths = bean.urls.split(",");
                                    String[] imgCompressPaths = bean.suourls.split(",");
                                    //描述
                                    List<ImageVideoData> descList = new ArrayList<>();
                                    // Pairs list entries with returned URLs by position and stops
                                    // at the shorter of the two. For example, three entries with
                                    // urls "a,b" and suourls "c,d" give two entries, {a,c} and
                                    // {b,d}, each keeping its source describe.
                                    for(int i=0;i<images.size() && imgPaths.length > i;i++){
                                        ImageVideoData src = images.get(i);
                                        ImageVideoData desc = new ImageVideoData();
                                        desc.imgPath = imgPaths[i];
                                        desc.imgCompressPath = imgCompressPaths[i];
                                        desc.describe = src.describe;

                                        descList.add(desc);
                                    }
                                    //描述信息
                                    String descStr = new Gson().toJson(descList);
                                    //提交服务器
                                    commitRecomend(orgId, reason, descStr, bean.urls);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // The upload result can arrive after the screen has closed, so
                                // view updates are skipped once it has finished.
                                if(!mView.isViewFinished()) {
                                    mView.addDefaultImage();
                                    mView.dismissHud();
                                    mView.showToast(errorMsg);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onContentChange(String orgId, String reason, List<ImageVideoData> images) {
        // Because && binds tighter than ||, the image test reads (images != null && size != 1).
        // For example, orgId "7", an empty reason and two list entries give color_100, while an
        // empty orgId always gives color_110.
        if(!TextUtils.isEmpty(orgId) && (!TextUtils.isEmpty(reason) || images != null && images.size() != 1)){
            mView.setCommitTextColor(R.color.color_100);
        }else{
            mView.setCommitTextColor(R.color.color_110);
        }
    }

    /**
     * Posts the recommendation, with imgDesc and imgUrl forwarded as annex and annexThumb. On
     * success commitSuccess runs before the HUD is dismissed; on error the default image is put
     * back so the user can retry.
     */
    private void commitRecomend(String orgId, String reason, String imgDesc, String imgUrl){
        new RecommendOrgModelImpl().commitRecommendOrg(reason, imgDesc, imgUrl, orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinished()) {
                    mView.commitSuccess();
                    mView.dismissHud();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(!mView.isViewFinished()) {
                    mView.addDefaultImage();
                    mView.dismissHud();
                    mView.showToast(errorMsg);
                }
            }
        });
    }


}
