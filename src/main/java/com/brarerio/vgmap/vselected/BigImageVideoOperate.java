/*
 * Fills in the base grid as three columns with 2 dp spacing and a corner radius of 20, and keeps
 * the trailing buttons in step with the selection. A button of type 2 opens the image picker and
 * one of type 3 opens the video picker. Picking images removes the type 3 button, and reaching
 * maxSize removes the remaining one. A finished video upload replaces the whole grid with that
 * single video, and a delete puts back the buttons the layout needs.
 */
package com.brarerio.vgmap.vselected;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.vselected.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.vselected.base.IProcessCallBack;
import com.brarerio.vgmap.vselected.data.ImageVideoData;
import com.brarerio.vgmap.vselected.domain.UploadFileModelImpl;

import java.util.List;

public class BigImageVideoOperate extends BaseImageVideoOperate {

    /**
     * Lets the host react after a video upload finishes or after an item is deleted.
     */
    public interface UploadVideoOrDeleteSuccessListener{
        void onUploadVideoSuccess();
        void onDeleteItemSuccess();
    }

    public BigImageVideoOperate(Activity activity, RecyclerView recyclerView, KProgressHUD hud) {
        super(activity, recyclerView, hud);
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    protected int getItemSpacing() {
        return 2;
    }

    @Override
    protected int getImageCornerRadius() {
        return 20;
    }

    @Override
    protected void onAddClick(ImageVideoData imageVideoData,ImageVideoViewHolder holder) {
        if (imageVideoData.type == 2) {
            // Asks only for the remaining slots: with maxSize 9 and 4 selected, up to 5 images can
            // be picked.
            MatissePhotoHelper.selectPhoto(activity, maxSize - selectedDataList.size(), MimeType.ofImage());
        } else if (imageVideoData.type == 3) {
            MatissePhotoHelper.selectVideo(activity, 1, MimeType.ofVideo(), 2);
        }
    }


    @Override
    protected void onDeleteClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
        // -1 means the holder is no longer bound to a position, so the tap is ignored.
        int pos = holder.getAdapterPosition();
        if (pos == -1) return;

        // A type 0 last entry means no button is showing, because the grid is full or shows one
        // video. Buttons are appended first, so pos still points at the tapped item. Deleting a
        // lone video turns [V] into [V,2,3] and then into [2,3].
        if (displayDataList.get(displayDataList.size() - 1).type == 0) {
            if (TextUtils.isEmpty(displayDataList.get(pos).videoPath)) displayDataList.add(new ImageVideoData(2));
            else {
                displayDataList.add(new ImageVideoData(2));
                displayDataList.add(new ImageVideoData(3));
            }
        }
        displayDataList.remove(pos);
        selectedDataList.remove(pos);

        // In layout 12, removing the last image leaves only the type 2 button, so the video button
        // is added back.
        if (selectedType == 12
                && displayDataList.size() == 1
                && displayDataList.get(0).type == 2) {
            displayDataList.add(new ImageVideoData(3));
        }
        adapter.notifyDataSetChanged();
        if (uploadListener != null) uploadListener.onDeleteItemSuccess();
    }

    @Override
    protected void addDefaultButtons() {
        // Layout 11 gets only the image button, and any other value gets both the image and the
        // video button.
        if (selectedType == 11) {
            displayDataList.add(new ImageVideoData(2));
        } else {
            displayDataList.add(new ImageVideoData(2));
            displayDataList.add(new ImageVideoData(3));
        }
    }

    @Override
    public void setExistedData(String imageUrlString, String videoUrlString, String describeString, String imageCoverUrlString) {
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        List<ImageVideoData> dataList = fileModel.getExistedData(imageUrlString, videoUrlString, describeString, imageCoverUrlString);
        if (dataList != null && dataList.size() != 0) {
            // The default buttons are cleared first. An existing video is shown with no buttons.
            // Images get the image button at the end only while below maxSize: with maxSize 9,
            // four images give [i1,i2,i3,i4,button 2].
            displayDataList.clear();
            if (!TextUtils.isEmpty(dataList.get(0).videoPath)) {
                displayDataList.addAll(dataList);
                selectedDataList.addAll(dataList);
            } else {
                if (dataList.size() < maxSize) {
                    displayDataList.add(new ImageVideoData(2));
                    displayDataList.addAll(displayDataList.size() - 1, dataList);
                    selectedDataList.addAll(dataList);
                } else {
                    displayDataList.addAll(dataList);
                    selectedDataList.addAll(dataList);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResultImage(int requestCode, int resultCode, Intent data) {
        if (requestCode != MatissePhotoHelper.REQUEST_CODE_CHOOSE || resultCode != Activity.RESULT_OK) {
            return;
        }

        int size = Matisse.obtainPathResult(data, activity).size();
        // An empty pick returns early, before the video button is removed.
        if (size == 0) return;

        // The video button is removed so that the base addItem, which inserts before the last
        // entry, puts the images ahead of the image button.
        if (displayDataList.get(displayDataList.size() - 1).type == 3) {
            displayDataList.remove(displayDataList.size() - 1);
        }

        super.onResultImage(requestCode,resultCode,data);
        // Once the limit is reached, the remaining trailing button is removed: with maxSize 9, 7
        // selected plus 2 picked makes 9, so the button goes.
        if (selectedDataList.size() >= maxSize){
            displayDataList.remove(displayDataList.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Nothing happens once the activity is gone or finishing. Otherwise the display list is
     * cleared so the video appears alone with no buttons, while it is appended to
     * selectedDataList.
     */
    protected void showUploadedVideo(final ImageVideoData data) {
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayDataList.clear();
                displayDataList.add(data);
                selectedDataList.add(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void uploadVideo(String path) {
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadVideo(uploadUrl, path, new IProcessCallBack<String>() {
            @Override
            public void onSucceed(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressHud.setLabel("上传完成");
                        ImageVideoData uploadImageVideoData = new ImageVideoData(videoCoverPath, "", s, "");
                        showUploadedVideo(uploadImageVideoData);
                        progressHud.dismiss();
                        if (uploadListener != null) uploadListener.onUploadVideoSuccess();
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressHud.dismiss();
                        ToastUtil.toastCenter(activity, message);
                    }
                });
            }

            @Override
            public void onProcess(final float process) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressHud.setLabel("正在上传:" + (int)process + "%");
                    }
                });
            }
        });
    }
}
