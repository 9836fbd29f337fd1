/*
 * Holds the reply dialog's rules. It rejects an empty submit, converts the media list for the
 * callback on success, and resets the View. It also adds captured photos, removes deleted ones,
 * and sets the finish color from text and media. All state lives in the View; the presenter only
 * holds a reference to it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply;

import android.graphics.Color;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.List;

public class PostDetailReplyPresenter implements PostDetailReplyContract.Presenter {

    private PostDetailReplyContract.View mView;

    /**
     * Registering through setPresenter is how the View receives this instance, since the creator
     * does not keep it.
     */
    public PostDetailReplyPresenter(PostDetailReplyContract.View view){
        mView=view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void finishClick(String content, List<ImageVideoItem> picArray) {
        // A submit is refused only when both the text and the image list are empty; either one
        // alone is enough.
        if(TextUtils.isEmpty(content)&&picArray.size()==0){
            mView.toastMsg("请输入回帖内容");
        }else{
            // The result is delivered before anything is cleared, so CommonUtil.getJsonBean
            // converts the list while it still holds the items.
            mView.finishResult(content,CommonUtil.getJsonBean(picArray));
            mView.clearMediaList();
            mView.cleatContentEdit();
            mView.resetNowCount();
            mView.dismissDialog();
        }
    }

    @Override
    public void delItemClick(int position) {
        // The removal, count decrease, refresh and color check run together so nowCount keeps
        // matching the list size.
        mView.removeItem(position);
        mView.nowCountReduce();
        mView.adapterNotifyChange();
        checkCanPush();
    }

    @Override
    public void LocalTakePhoto(String picUrl) {

        mView.nowCountIncrease();
        ImageVideoItem item = new ImageVideoItem();
        item.picUrl = picUrl;
        item.picCompressUrl = picUrl;
        item.type = "00";
        mView.addItem(item);
        mView.adapterNotifyChange();
        checkCanPush();
    }

    @Override
    public void checkCanPush() {
        mView.setFinishTextColor(Color.parseColor("#b1b9bf"));
        // With text or at least one image, the second color replaces the first.
        if(!TextUtils.isEmpty(mView.getContent())||mView.getMediaList().size()>0){
            mView.setFinishTextColor(Color.parseColor("#1797ce"));
        }
    }

    @Override
    public void takePhotoResult(int degree, String currentPhotoPath) {
        String path= BitmapUtil.getDegreePath(currentPhotoPath);
        LocalTakePhoto(path);
    }


}
