/*
 * Drives an editable grid of picked images and videos in a RecyclerView, with a subclass supplying
 * the layout sizes, the trailing buttons and what add and delete do. Two parallel lists hold the
 * state: selectedDataList holds only the chosen media, and displayDataList holds the same items in
 * the same order followed by any trailing buttons, so an index below the selected count names the
 * same item in both. start() builds the grid and adds the buttons. Activity results for picked
 * images, videos, links and edited descriptions then insert or change items, and save() hands the
 * selected list to UploadFileModelImpl.
 */
package com.brarerio.vgmap.vselected;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.vselected.adapter.ImageVideoAdapter;
import com.brarerio.vgmap.vselected.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.vselected.base.ICallBack;
import com.brarerio.vgmap.vselected.base.IProcessCallBack;
import com.brarerio.vgmap.vselected.constants.SelectedType;
import com.brarerio.vgmap.vselected.data.ImageVideoData;
import com.brarerio.vgmap.vselected.domain.UploadFileModelImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseImageVideoOperate {
    protected final Activity activity;
    protected final RecyclerView recyclerView;
    protected final KProgressHUD progressHud;

    protected ItemTouchHelper itemTouchHelper;

    /**
     * Every insert, swap and remove must be applied to both lists at the same index, or the
     * positions passed to the browser and the description editor stop matching.
     */
    protected final List<ImageVideoData> selectedDataList = new ArrayList<>();
    protected final List<ImageVideoData> displayDataList = new ArrayList<>();
    protected String uploadUrl;
    protected String videoCoverPath;
    protected ImageVideoAdapter adapter;
    /**
     * Set when the description editor is opened and read back in onResultDesc; until the first
     * click clickedData is null, so an earlier result is ignored.
     */
    protected ImageVideoData clickedData;
    protected int clickedPosition;
    protected boolean descEnabled = false;
    protected int maxSize = 9;
    /**
     * Defaults to 11, which BigImageVideoOperate.addDefaultButtons treats as the single-button
     * layout.
     */
    protected int selectedType = 11;
    protected BigImageVideoOperate.UploadVideoOrDeleteSuccessListener uploadListener;

    public BaseImageVideoOperate(Activity activity, RecyclerView recyclerView, KProgressHUD hud){
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.progressHud = hud;
    }

    /**
     * Called by start(), so descEnabled and the subclass sizes must be set before start(): the
     * adapter takes descEnabled once, at construction.
     */
    protected void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, getSpanCount());
        recyclerView.setLayoutManager(layoutManager);
        // Each side gets the full spacing, so two neighbours are separated by twice the value;
        // with BigImageVideoOperate's 2 dp the visible gap is 4 dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(activity, getItemSpacing());
                outRect.right = ViewUtils.dp2px(activity, getItemSpacing());
                outRect.top = ViewUtils.dp2px(activity, getItemSpacing());
                outRect.bottom = ViewUtils.dp2px(activity, getItemSpacing());
            }
        });

        adapter = new ImageVideoAdapter(descEnabled, getImageCornerRadius());
        adapter.setListData(displayDataList);
        recyclerView.setAdapter(adapter);

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int nextPosition = target.getAdapterPosition();
                boolean isContainAddButton = (displayDataList.get(displayDataList.size() - 1).type != 0);
                // Any index past the selected items is a trailing button, however many there are.
                boolean changePositionIsDeleteButton = (fromPosition >= selectedDataList.size() || nextPosition >= selectedDataList.size());

                // the trailing add button must not be moved
                if (isContainAddButton && changePositionIsDeleteButton) return false;

                // A drag over several cells is done as adjacent swaps, so everything in between
                // shifts by one: moving from 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
                if (fromPosition < nextPosition) {
                    for (int i = fromPosition; i < nextPosition; i++) {
                        Collections.swap(displayDataList, i, i + 1);
                        Collections.swap(selectedDataList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > nextPosition; i--) {
                        Collections.swap(displayDataList, i, i - 1);
                        Collections.swap(selectedDataList, i, i - 1);
                    }
                }
                // Only notifyItemMoved is sent, because the lists were already reordered to match.
                adapter.notifyItemMoved(fromPosition, nextPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions because items move across a grid;
                // swipe flags are 0, so onSwiped is never reached.
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off; onLongClick starts the drag by hand so that
                // only items of type 0 can be picked up.
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData data, ImageVideoViewHolder holder) {
                // The adapter position is sent as the start index, and the description, video and
                // image lists are all built from selectedDataList in the same order as the grid.
                Intent intent = new Intent(activity, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescription());
                intent.putExtra("video", (ArrayList)getVideoPathList());
                intent.putStringArrayListExtra("list", (ArrayList<String>) getImagePathList());
                activity.startActivity(intent);
            }

            @Override
            public void onLongClick(ImageVideoData data, ImageVideoViewHolder holder) {
                if (data.type != 0) return;
                itemTouchHelper.startDrag(holder);
            }

            @Override
            public void onClickAddImageButton(ImageVideoData data, ImageVideoViewHolder holder) {
                onAddClick(data, holder);
            }
        });

        adapter.setDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent intent = new Intent(activity, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.describe);
                clickedData = data;
                clickedPosition = holder.getAdapterPosition();
                // Request code 4 is the one onResultDesc checks before applying the edited text.
                activity.startActivityForResult(intent, 4);
            }
        });

        adapter.setDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                onDeleteClick(data, holder);
            }
        });
    }



    /**
     * Returns one entry per selected item, in grid order; the entry is whatever imgPath holds,
     * even when it is null.
     */
    private List<String> getImagePathList() {
        List<String> imagePathList = new ArrayList<>();
        for (int i = 0 ; i < selectedDataList.size(); i ++) {
            imagePathList.add(selectedDataList.get(i).imgPath);
        }
        return imagePathList;
    }

    /**
     * Builds the same per-item list from imgCompressPath.
     */
    private List<String> getImageComPressPathList() {
        List<String> imageComPressPathList = new ArrayList<>();
        for (int i = 0 ; i < selectedDataList.size(); i ++) {
            imageComPressPathList.add(selectedDataList.get(i).imgCompressPath);
        }
        return imageComPressPathList;
    }

    /**
     * Video paths are listed for every item, including items without a video, so index i lines up
     * with image index i.
     */
    private List<String> getVideoPathList() {
        List<String> videoPathList = new ArrayList<>();
        for (int i = 0 ; i < selectedDataList.size(); i ++) {
            videoPathList.add(selectedDataList.get(i).videoPath);
        }
        return videoPathList;
    }

    /**
     * Returns null when nothing is selected; otherwise a JSON string array with one entry per
     * item, where a missing description becomes "" and newlines are removed. Example: descriptions
     * "a\nb" and null give ["ab",""].
     */
    private String getDescription() {
        String descString = null;
        if (selectedDataList.size() > 0) {
            String[] desc = new String[selectedDataList.size()];
            for (int i = 0; i < selectedDataList.size(); i++) {
                String s = selectedDataList.get(i).describe;
                if (!TextUtils.isEmpty(s)) {
                    desc[i] = s;
                } else {
                    desc[i] = "";
                }
            }
            for (int i = 0; i < desc.length; i++) {
                desc[i] = desc[i].replace("\n", "");
            }
            descString = new Gson().toJson(desc);
        }
        return descString;
    }

    /**
     * Inserts before the last display entry, so the trailing button stays at the end;
     * displayDataList must not be empty, which start() ensures by adding the buttons.
     */
    protected void addItem(ImageVideoData data) {
        displayDataList.add(displayDataList.size() - 1, data);
        selectedDataList.add(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Items from UploadFileModelImpl.getExistedData are inserted before the last display entry, so
     * start() must have run first; a null or empty result changes nothing.
     */
    public void setExistedData(String imageUrlString, String videoUrlString, String describeString, String imageCoverUrlString) {
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        List<ImageVideoData> dataList = fileModel.getExistedData(imageUrlString, videoUrlString, describeString, imageCoverUrlString);
        if (dataList != null && dataList.size() != 0) {
            displayDataList.addAll(displayDataList.size() - 1, dataList);
            selectedDataList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedType(@SelectedType int type) {
        selectedType = type;
    }

    public void setDescEnable(boolean descEnable) {
        descEnabled = descEnable;
    }
    public void setMaxSize(int size) {
        maxSize = size;
    }
    public void setUrl(String url) {
        uploadUrl = url;
    }
    public void setUploadVideoOrDeleteSuccessListener(BigImageVideoOperate.UploadVideoOrDeleteSuccessListener listener) {
        uploadListener = listener;
    }

    public void start() {
        setupRecyclerView();
        addDefaultButtons();
    }

    /**
     * Only a successful result with MatissePhotoHelper.REQUEST_CODE_CHOOSE is handled. A
     * zero-length file stops the loop and shows a toast, but items added before it stay: with
     * three paths where the second is empty, only the first is added.
     */
    public void onResultImage(int requestCode, int resultCode, Intent data) {
        if (requestCode != MatissePhotoHelper.REQUEST_CODE_CHOOSE || resultCode != Activity.RESULT_OK) {
            return;
        }
        int size = Matisse.obtainPathResult(data, activity).size();
        for (int i = 0; i < size; i++) {
            String path = MatissePhotoHelper.handleReturnImagePath(data, i);
            File file = new File(path);
            long l = file.length();
            if (l == 0) {
                ToastUtil.toastCenter(activity,activity.getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }
            ImageVideoData imageVideoData = new ImageVideoData(path, "", "", "");
            addItem(imageVideoData);
        }
    }


    /**
     * Takes only the first returned path and stores its first frame in videoCoverPath, which
     * uploadVideo later uses as the item's image. If the frame cannot be read, a toast is shown
     * and no upload starts.
     */
    public void onResultVideo(int requestCode, int resultCode, Intent data) {
        if (requestCode != 2 || resultCode != Activity.RESULT_OK) {
            return;
        }

        String videoPath = Matisse.obtainPathResult(data, activity).get(0);

        try {
            videoCoverPath = CommonUtil.getFirstFrame(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastCenter(activity, "视频封面不正确。");
            return;
        }

        progressHud.show();

        uploadVideo(videoPath);
    }

    /**
     * The new text is written at the same index in both lists so they stay aligned.
     */
    public void onResultDesc(int requestCode, int resultCode, Intent data) {
        // clickedPosition was captured when the editor opened, so a reorder or delete in the
        // meantime would update a different item.
        if(Activity.RESULT_OK == resultCode && requestCode == 4 && clickedData != null){
            String desc = data.getStringExtra("arg_desc");
            displayDataList.get(clickedPosition).describe = desc;
            selectedDataList.get(clickedPosition).describe = desc;
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Request code 3 carries an image path and a video path in the "image" and "video" extras, and
     * the result becomes one item.
     */
    public void onResultLink(int requestCode, int resultCode, Intent data) {
        if (requestCode != 3 ||
                resultCode != Activity.RESULT_OK) return;

        ImageVideoData data1 = new ImageVideoData(data.getStringExtra("image"),
                "",
                data.getStringExtra("video"),
                "");
        addItem(data1);
    }

    public boolean isExistImageOrVideo() {
        return selectedDataList.size() != 0;
    }

    /**
     * The HUD is dismissed on both the success and the failure path before the result is passed on
     * to the caller's callback.
     */
    public void save(final ICallBack<Map<String, String>> callback) {
        progressHud.show();
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.makeUpImage(uploadUrl, activity, selectedDataList, new ICallBack<Map<String, String>>() {
            @Override
            public void onSucceed(Map<String, String> stringStringMap) {
                progressHud.dismiss();
                callback.onSucceed(stringStringMap);
            }

            @Override
            public void onFailed(String message) {
                progressHud.dismiss();
                callback.onFailed(message);
            }
        });
    }

    /**
     * Every upload callback does its work through runOnUiThread, so the HUD and the adapter are
     * only touched on the UI thread. On success the returned string becomes the item's video path
     * and the cover comes from videoCoverPath, so onResultVideo has to set it first.
     */
    public void uploadVideo(String path) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressHud.show();
            }
        });
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadVideo(uploadUrl, path, new IProcessCallBack<String>() {
            @Override
            public void onSucceed(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressHud.setLabel("上传完成");
                        ImageVideoData uploadImageVideoData = new ImageVideoData(videoCoverPath, "", s, "");
                        addItem(uploadImageVideoData);
                        progressHud.dismiss();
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
                        // The cast drops the fraction, so a progress of 42.7 is shown as 42%.
                        progressHud.setLabel("正在上传:" + (int)process + "%");
                    }
                });
            }
        });
    }





    /**
     * Hooks the subclass must supply: the add and delete actions, the grid's column count, spacing
     * in dp and corner radius, and the initial trailing buttons.
     */
    protected abstract void onAddClick(ImageVideoData imageDateList,ImageVideoViewHolder holder);
    protected abstract void onDeleteClick(ImageVideoData imageDateList,ImageVideoViewHolder holder);
    protected abstract int getSpanCount();
    protected abstract int getItemSpacing();
    protected abstract int getImageCornerRadius();
    protected abstract void addDefaultButtons();
}
