/*
 * Uploads the one chosen cover file and turns the server's answer into the post's picture JSON. It
 * registers itself with the view on construction. Its callbacks touch the view only while the view
 * is not finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.ArrayList;
import java.util.List;

public class SetPostCoverPresenter implements SetPostCoverContract.Presenter {
    private SetPostCoverContract.View mView;

    public SetPostCoverPresenter(SetPostCoverContract.View view) {
        this.mView = view;
        // This is how the activity gets its mPresenter, so the view must be ready to accept it at
        // construction time.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadPostCover(final String picPath) {
        // An empty or null path means no crop has been done yet, so nothing is uploaded.
        if (TextUtils.isEmpty(picPath)) {
            mView.toastMsg("请选择帖子封面");
        } else {
            mView.showHud("正在上传");
            // The upload API takes a list, so the single path is wrapped in a one-element list.
            List<String> picList = new ArrayList<>();
            picList.add(picPath);
            UploadFileModelImpl model = new UploadFileModelImpl();
            model.upLoadFiles(picList, "01", "25", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean data) {
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        //将图片信息传递回去
                        String compressUrls = data.suourls;
                        String picUrls = data.urls;
                        String widths = data.widths;
                        String heights = data.heights;
                        ForumsPublishPicJson picJson = new ForumsPublishPicJson();
                        picJson.type = "00";
                        picJson.picUrl = picUrls;
                        picJson.picCompressUrl = compressUrls;
                        // The response's heights and widths are strings parsed with
                        // Integer.valueOf, so they must be plain integers here. A non-numeric
                        // value would throw inside this callback before finishResult.
                        picJson.height = Integer.valueOf(heights);
                        picJson.width = Integer.valueOf(widths);
                        mView.finishResult(new Gson().toJson(picJson));
                    }
                }

                @Override
                public void onError(String msg) {
                    // Errors are reported only while the screen is still open. The HUD is
                    // dismissed first so the toast is not hidden behind it.
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }
}
