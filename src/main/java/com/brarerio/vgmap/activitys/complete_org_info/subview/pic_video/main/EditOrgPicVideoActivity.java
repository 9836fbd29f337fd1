/*
 * Lets the user build an ordered grid of pictures and videos, then returns them to the caller as
 * result extras. Four lists move in lockstep: mImageVideoDataList backs the adapter and ends with
 * a placeholder add item that addItem keeps last, while imageFiles, imageSfiles and videoFiles
 * hold one path per real item at the same index. Items come from the launching intent, the local
 * picker, a link screen, or a video upload run by the presenter, which reports progress and the
 * play URL back through the View callbacks. Tapping the top bar's right text calls save, which
 * joins the lists into the result intent and finishes.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.Adapter.ImageVideoAdapter;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.Adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.data.ImageVideoData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Desc: 编辑机构图片/视频
 */

public class EditOrgPicVideoActivity extends BaseActivity implements EditOrgPicVideoContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Path lists parallel to the real items in mImageVideoDataList; every insert, move and delete
     * must touch all three at the same index, or the browser and the saved result pair paths with
     * the wrong item.
     */
    private List<String> imageFiles = new ArrayList<>();
    private List<String> imageSfiles = new ArrayList<>();
    private List<String> videoFiles = new ArrayList<>();

    /**
     * Read by uploadSuccess when the upload reports back, so the cover paired with a play URL is
     * whatever the most recently started upload set here.
     */
    private String currentImgPath; //当前上传视频的封面图片路径
    /**
     * Set to false after media is added through the picker or the link screen; nothing here sets
     * it back, so long-press dragging then stays off.
     */
    private boolean isDragable = true; //是否可以拖动

    private ImageVideoAdapter adapter;
    private ItemTouchHelper helper;
    private DialogMultiSelectICON dialog = null;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    /**
     * Adapter data; the isDefault placeholder is added first and real items are inserted before
     * it, so real item i sits at index i and the placeholder is last.
     */
    private List<ImageVideoData> mImageVideoDataList = new ArrayList<>();
    /**
     * Remembered when the description editor opens with request code 1, so onActivityResult knows
     * there is an item to update.
     */
    private ImageVideoData curSelection;
    private int currentPos; //当前编辑描述的位置
    private KProgressHUD hud;

    private EditOrgPicVideoContract.Presenter presenter;
    private String orgid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_pic_video2;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter's constructor calls setPresenter on this view, which is how the presenter
        // field gets set; it must run before any upload starts.
        new EditOrgPicVideoPresenter(this);
        initViews();
        initRecycler();
        // Runs after initRecycler so that addItem can notify an adapter that already exists.
        initImgInfo();
    }

    private void initViews() {
        orgid = getIntent().getStringExtra("orgid");
        topBar.setTitle("机构图片/视频");
        hud = HUDUtils.create(this);
        initDialogBeans();

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice dialog is shown until the user first commits; only commit saves and
                // sets the flag, so dismissing it saves nothing and the notice appears again next
                // time.
                if (!SharedPrefrenceManager.getInstance(EditOrgPicVideoActivity.this).getAsBoolean("key_first_edit_photo_wall")) {
                    DialogUtil.showDialogCommit(EditOrgPicVideoActivity.this,
                            "完善主页的机构新增的图片/视频将同步至“关注”列表展示",
                            new DialogUtil.showCommitCallBack() {
                                @Override
                                public void commitClick() {
                                    save();
                                    SharedPrefrenceManager.getInstance(EditOrgPicVideoActivity.this)
                                            .putBoolean("key_first_edit_photo_wall",true);
                                }
                            });
                } else {
                    save();
                }
            }
        });
    }



    public void initRecycler() {

        // Four columns; the decoration adds 5dp on the left and right of every cell.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(EditOrgPicVideoActivity.this, 5.0f);
                outRect.right = ViewUtils.dp2px(EditOrgPicVideoActivity.this, 5.0f);
            }
        });

        adapter = new ImageVideoAdapter();

        adapter.setListData(mImageVideoDataList);
        recycler.setAdapter(adapter);

        // Dragging is allowed in all four directions with no swipe; drags start only from
        // onLongClick, because long-press drag is turned off below.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();


                // A drop onto the last position, the placeholder, leaves the lists unchanged so
                // the add item stays at the end; true is returned in both cases. With three real
                // items, toPosition 3 does nothing.
                if (toPosition != mImageVideoDataList.size() - 1) {
                    // Remove-then-insert in all four lists keeps their indexes aligned: dragging
                    // item 0 to 2 turns [A,B,C,+] into [B,C,A,+], and the path lists reorder the
                    // same way.
                    ImageVideoData item = mImageVideoDataList.remove(fromPosition);
                    String imgFile = imageFiles.remove(fromPosition);
                    String imgSFile = imageSfiles.remove(fromPosition);
                    String videoFile = videoFiles.remove(fromPosition);


                    mImageVideoDataList.add(toPosition, item);

                    imageFiles.add(toPosition, imgFile);
                    imageSfiles.add(toPosition, imgSFile);
                    videoFiles.add(toPosition, videoFile);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        helper.attachToRecyclerView(recycler);

        initListeners();
    }

    public void initListeners() {
        adapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData dataEntity, ImageVideoViewHolder holder) {
                Intent intent = new Intent(EditOrgPicVideoActivity.this, PhotoVideoBrowserActivity.class);
                // The browser gets the tapped position plus the descriptions JSON and the video
                // and image path lists, all indexed alike.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescbibe());
                intent.putExtra("video", (ArrayList<String>) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onClickAddImageButton() {
                showAddPicVideoDialog();
            }

            @Override
            public void onLongClick(ImageVideoData dataEntity, ImageVideoViewHolder holder) {

                // Only real items can be dragged; the placeholder at the last index is excluded.
                if (holder.getAdapterPosition() < mImageVideoDataList.size() - 1) {
                    if (isDragable) {
                        helper.startDrag(holder);
                    }
                }
            }
        });

        adapter.setmDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData dataEntity, ImageVideoViewHolder holder) {

                Intent intent = new Intent(EditOrgPicVideoActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", dataEntity.description);
                curSelection = dataEntity;
                currentPos = holder.getAdapterPosition();
                // The edited text comes back in onActivityResult under request code 1.
                startActivityForResult(intent, 1);
            }
        });

        adapter.setmDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData dataEntity, ImageVideoViewHolder holder) {

                int position = holder.getAdapterPosition();


                // NO_POSITION is reported while the holder is not bound to a current position;
                // removing at that index would throw.
                if (position != RecyclerView.NO_POSITION) {
                    mImageVideoDataList.remove(position);

                    imageFiles.remove(position);
                    imageSfiles.remove(position);
                    videoFiles.remove(position);

                    adapter.setListData(mImageVideoDataList);
                    adapter.notifyItemRemoved(position);

                }

            }
        });
    }

    public void initImgInfo() {
        // The placeholder goes in first so that every addItem call below lands before it.
        ImageVideoData dataEntity = new ImageVideoData();
        dataEntity.isDefault = (true);
        mImageVideoDataList.add(dataEntity);
        String paths = getIntent().getStringExtra("arg_pic_urls");
        String videoPath = getIntent().getStringExtra("arg_video_urls");
        String spath = getIntent().getStringExtra("arg_pic_surls");
        if (!TextUtils.isEmpty(paths)) {
            // Picture and compressed-picture URLs arrive comma-separated, while videos and
            // descriptions arrive as JSON arrays; descriptions are parsed only when the string is
            // wrapped in brackets.
            String[] picturePaths = paths.split(",");
            String[] pictureSPaths = spath.split(",");
            String[] videos = new Gson().fromJson(videoPath, String[].class);
            String descStr = getIntent().getStringExtra("arg_pic_descs");
            String[] descs = null;
            if (!TextUtils.isEmpty(descStr) && descStr.startsWith("[") && descStr.endsWith("]")) {
                descs = new Gson().fromJson(descStr, String[].class);
            }
            // The video array is fitted to the picture count: a missing array becomes all nulls,
            // and copyOf pads with null or truncates, e.g. 3 pictures and [v] give [v,null,null].
            if (videos == null) {
                videos = new String[picturePaths.length];
            } else if (videos.length != picturePaths.length) {
                videos = Arrays.copyOf(videos, picturePaths.length);
            }
            if (picturePaths.length > 0) {
                for (int i = 0; i < picturePaths.length; i++) {
                    String desc = null;
                    // When the description array is shorter than the picture list, the remaining
                    // items get a null description.
                    if (descs != null && i < descs.length) {
                        desc = descs[i];
                    }
                    addItem(new ImageVideoData(picturePaths[i], pictureSPaths[i], videos[i], desc));
                }
            }
        }
    }

    public void addItem(ImageVideoData data) {
        // size()-1 inserts just before the placeholder; the path lists have no placeholder, so a
        // plain append keeps them aligned.
        mImageVideoDataList.add(mImageVideoDataList.size() - 1, data);

        imageFiles.add(data.imgPath);
        imageSfiles.add(data.imgCompressPath);
        videoFiles.add(data.videoPath);

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a JSON string array with one entry per real item and an empty string where a
     * description is missing, e.g. ["a",""]; returns null when only the placeholder exists.
     */
    private String getDescbibe() {
        String result = null;
        if (mImageVideoDataList.size() > 1) {
            String[] descs = new String[mImageVideoDataList.size() - 1];
            for (int i = 0; i < mImageVideoDataList.size() - 1; i++) {
                ImageVideoData item = mImageVideoDataList.get(i);
                String desc = item.description;
                if (!TextUtils.isEmpty(desc)) {
                    descs[i] = desc;
                } else {
                    descs[i] = "";
                }
            }

            result = new Gson().toJson(descs);
        }
        return result;
    }

    /**
     * 初始化 弹出dialog的资源
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));
    }

    /**
     * 显示上传 图片和视频的 dialog框
     */
    private void showAddPicVideoDialog() {
        // Row order matches initDialogBeans: 0 for local images, 1 for local video, 2 for a video
        // link; each choice closes the dialog.
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        MatissePhotoHelper.selectPhoto(EditOrgPicVideoActivity.this, 100, MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        // The video branch of onActivityResult handles request code 3, and the
                        // link branch handles 2.
                        MatissePhotoHelper.selectVideo(EditOrgPicVideoActivity.this, 1, MimeType.ofVideo(), 3);
                        dialog.dismiss();
                        break;
                    case 2:
                        startActivityForResult(new Intent(EditOrgPicVideoActivity.this, OnLineVideoActivity.class), 2);
                        dialog.dismiss();

                        break;
                }
            }
        });
        dialog.show();
    }


    /**
     * 完成后返回上一界面
     */
    private void save() {
        // Result extras: result_path and result_spath are comma-joined, result_desc is the JSON
        // from getDescbibe and is present only when non-empty, and result_path_v is a JSON array
        // of the video entries.
        Intent intent = new Intent();
        if (imageFiles != null) {
            String allPicsPath = "";
            for (String path : imageFiles) {
                allPicsPath = allPicsPath.concat(path).concat(",");
            }
            if (!TextUtils.isEmpty(allPicsPath)) {
                // Drops the trailing comma left by the loop: [a,b] builds "a,b," and becomes
                // "a,b"; an empty list stays "".
                allPicsPath = allPicsPath.substring(0, allPicsPath.length() - 1);
            }
            intent.putExtra("result_path", allPicsPath);
        }

        if (imageSfiles != null) {
            String allPicsPath = "";
            for (String path : imageSfiles) {
                allPicsPath = allPicsPath.concat(path).concat(",");
            }
            if (!TextUtils.isEmpty(allPicsPath)) {
                allPicsPath = allPicsPath.substring(0, allPicsPath.length() - 1);
            }
            intent.putExtra("result_spath", allPicsPath);
        }

        if (!TextUtils.isEmpty(getDescbibe())) {
            intent.putExtra("result_desc", getDescbibe());
        }

        if (videoFiles != null) {
            String[] videos = videoFiles.toArray(new String[0]);
            intent.putExtra("result_path_v", new Gson().toJson(videos));
        }

        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //--------------------------------------------------修改描述的情况
        if (RESULT_OK == resultCode && requestCode == 1) {
            //选择描述的时候
            if (curSelection == null) {
                // Without a remembered selection there is no item to give the new description.
                return;
            }
            String desc1 = data.getStringExtra("arg_desc");
            // The item is found by the position stored when the editor opened, not through
            // curSelection.
            mImageVideoDataList.get(currentPos).description = desc1;
            adapter.notifyItemChanged(currentPos);
        }


        //------------------------------------------------------图片选择
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Paths are added one at a time. The first empty or missing file (File.length returns
            // 0 for both) shows a toast and returns, so earlier files in the batch stay added, the
            // rest are skipped and isDragable is left unchanged.
            for (int i = 0; i < (Matisse.obtainPathResult(data, this).size()); i++) {
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                //判断下 图片是否有效, 有效的   直接加入进去
                File file = new File(imagePath);

                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                addItem(new ImageVideoData("", imagePath, "", false));
            }
            isDragable = false;
        }
        //-----------------------------------------------------视频选择
        if (requestCode == 3 && resultCode == RESULT_OK) {

            // Each valid video gets its first frame as a cover and is then uploaded through the
            // presenter with the HUD shown; the item itself is added later, by uploadSuccess.
            for (int i = 0; i < (Matisse.obtainPathResult(data, this).size()); i++) {
                String videoPath = MatissePhotoHelper.handleReturnImagePath(data, i);

                File file = new File(videoPath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                String imgPath = null;
                try {
                    imgPath = CommonUtil.getFirstFrame(videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    // Without a cover frame the upload is not started.
                    return;
                }
                currentImgPath = imgPath;

                presenter.uploadVideo(videoPath, orgid);
                hud.show();

            }
            isDragable = false;
        }

        //--------------------------------------------------视频链接
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The link screen returns the video URL under "video" and its cover image under
            // "image".
            String spath = data.getStringExtra("video");
            String imagePath = data.getStringExtra("image");
            addItem(new ImageVideoData(spath, imagePath, "", false));

            isDragable = false;

        }
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }

    /**
     * The compression callbacks set the HUD label directly, while upload progress below is posted
     * to the UI thread.
     */
    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void onProcess(float progress) {
        // Progress is truncated to an integer, so 42.7 shows as 42%.
        hud.setLabel("压缩进度:" + (int) progress + "%");
    }

    @Override
    public void onUploadProcess(final float progress) {
        final int percent = (int) progress;
        // Posted with runOnUiThread so the HUD is updated on the main thread, whichever thread the
        // upload callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + percent + "%");
            }
        });
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void uploadSuccess(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pairs the play URL with currentImgPath as its cover; after dismissing, the label
                // is reset for the HUD's next use.
                ImageVideoData dataEntity = new ImageVideoData(path, currentImgPath, "", false);
                addItem(dataEntity);
                hud.dismiss();
                hud.setLabel("正在加载");
            }
        });

    }

    @Override
    public boolean isFinish() {
        // Lets the presenter drop upload results once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void showError(String msg) {
        hud.dismiss();
        Log.d("发生错误： ", msg);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setPresenter(EditOrgPicVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
