/*
 * Drives the four-column picker grid. A tap on the add cell either opens the image picker at once
 * or shows a dialog of upload choices, and a delete takes the entry out of the grid. It works on
 * state held by the base class (selectedType, maxSize, the two data lists, adapter, activity).
 * addDefaultButtons must run before the dialog is first shown, because it fills the option list
 * the dialog is built from. Picks are started for result, so their data comes back through the
 * activity's result callbacks rather than here.
 */
package com.brarerio.vgmap.vselected;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.vselected.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.vselected.data.ImageVideoData;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;

import java.util.ArrayList;
import java.util.List;

public class SmallImageVideoOperate extends BaseImageVideoOperate {

    /**
     * Options for the upload dialog, filled by addDefaultButtons; their order fixes the click
     * positions handled in showAddPicVideoDialog.
     */
    private final List<IconDialogMultiSelectBean> iconBeanList = new ArrayList<>();
    /**
     * Built on the first dialog request and reused for every later one.
     */
    private DialogMultiSelectICON mDialog;

    public SmallImageVideoOperate(Activity activity, RecyclerView mRecyclerView, KProgressHUD kpHUD) {
        super(activity, mRecyclerView, kpHUD);
    }
    @Override
    protected int getSpanCount() {
        return 4;
    }

    @Override
    protected int getItemSpacing() {
        return 5;
    }

    @Override
    protected int getImageCornerRadius() {
        return 21;
    }

    @Override
    protected void onAddClick(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder) {
        // 11: images only, pick directly; otherwise let the user choose the upload type
        if (selectedType == 11) {
            if (selectedDataList.size() >= maxSize) {
                ToastUtil.toastCenter(activity, "您最多只能选择" + maxSize + "个文件");
                return;
            }
            // Asks only for the room that is left: maxSize 9 with 3 selected requests up to 6
            // images.
            MatissePhotoHelper.selectPhoto(activity, maxSize - selectedDataList.size(), MimeType.ofImage());
        }else {
            showAddPicVideoDialog();
        }
    }

    @Override
    protected void onDeleteClick(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder) {
        // getAdapterPosition returns -1 when the holder has no current position, and then nothing
        // is removed; otherwise the same index is removed from both lists.
        int index = mImageVideoViewHolder.getAdapterPosition();
        if (index != -1) {
            displayDataList.remove(index);
            selectedDataList.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    protected void addDefaultButtons() {
        // Here the add cell (type 1) goes into displayDataList only.
        displayDataList.add(new ImageVideoData(1));
        // Type 12 offers local images and videos, type 13 adds a video-link choice as a third
        // option, and any other type leaves the option list empty.
        if (selectedType == 12) {
            iconBeanList.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
            iconBeanList.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        }else if (selectedType == 13){
            iconBeanList.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
            iconBeanList.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
            iconBeanList.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));
        }
    }

    private void showAddPicVideoDialog(){
        if (mDialog == null) {
            mDialog = new DialogMultiSelectICON(activity, "请选择上传类型", iconBeanList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The limit is checked before dismissing, so when the selection is full the
                    // dialog stays open and nothing is launched.
                    if (selectedDataList.size() >= maxSize) {
                        ToastUtil.toastCenter(activity, "您最多只能选择" + maxSize + "个文件");
                        return;
                    }

                    mDialog.dismiss();
                    switch (position){
                        case 0://本地图片
                            MatissePhotoHelper.selectPhoto(activity, maxSize - selectedDataList.size(), MimeType.ofImage());
                            break;
                        case 1://本地视频
                            // The video pick always requests a single item with request code 2,
                            // however much room is left.
                            MatissePhotoHelper.selectVideo(activity, 1, MimeType.ofVideo(), 2);
                            break;
                        case 2://视频链接
                            activity.startActivityForResult(new Intent(activity, OnLineVideoActivity.class), 3);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        mDialog.show();
    }


}
