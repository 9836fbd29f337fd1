/*
 * Edits one multi-line text value and, for most titles, a grid of up to nine images or videos with
 * optional descriptions, then returns everything to the caller as result extras. initData2 creates
 * the progress HUD and presenter, sets up hints and counters from the intent, builds the grid, and
 * loads the existing media. The grid is backed by mImageVideoDataList, which ends with a
 * placeholder entry that acts as the add button, plus two parallel path lists (imageFiles,
 * videoFiles) indexed like the real items. New media come back through onActivityResult. A local
 * video is uploaded through the presenter, whose progress, success and error callbacks update the
 * HUD and add the item on the main thread. save joins the lists into extras and finishes.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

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
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑框，多行输入的activity
 *
 */
public class EditOrgInfoMultipleInputActivity extends BaseActivity implements EditOrgInfoMultipleInputContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Image path of each real item, in the same order as mImageVideoDataList but without its
     * trailing placeholder; its size is what every nine-item limit check reads.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Video path of each real item, parallel to imageFiles; local images get an empty string, and
     * items loaded from the intent may get null when the video array was shorter than the picture
     * list.
     */
    private List<String> videoFiles = new ArrayList<>();
    /**
     * Reorders grid items by dragging; drags are started by hand from the long-click listener
     * because long-press dragging is turned off in the callback.
     */
    private ItemTouchHelper helper;
    public final static String VIDEO_UPLOAD_URL = "http://files.example";
    /**
     * Cover image for the video being uploaded, taken from its first frame before the upload
     * starts and paired with the returned path in uploadSuccess.
     */
    private String currentImgPath;
    /**
     * Organisation id from the intent, passed with each video upload.
     */
    private String orgid;
    /**
     * Starts true and is set to false once any item is added from a picker or link; after that,
     * long clicks no longer start a drag.
     */
    private boolean isDragable = true;
    private KProgressHUD hud;
    private EditOrgInfoMultipleInputContract.Presenter mPresenter;
    //底部弹出框
    private DialogMultiSelectICON dialog = null;
    //底部弹出框数据
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    private ImageVideoAdapter adapter;
    /**
     * Shared by reference with the adapter; initImgInfo adds the isDefault placeholder first and
     * addItem inserts before it, so real items stay ahead of the add button.
     */
    private List<ImageVideoData> mImageVideoDataList = new ArrayList<>();
    //添加描述后需要获取当前选中类 用于回调

    //描述的选中项
    private ImageVideoData curSelection;
    //记录当前选中的位置
    private int currentPos;
    private boolean isFromStreetEdit = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_multiple_line_input_activity2;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The HUD cannot be dismissed by the user, so it stays up until an upload callback closes
        // it.
        hud= HUDUtils.create(this);
        hud.setCancellable(false);
        // The presenter is built with this view; mPresenter itself is only filled when
        // setPresenter is called.
        new EditOrgInfoMultipleInputPresenter(this);
        // initRecycler must run before initImgInfo, because addItem calls
        // adapter.notifyDataSetChanged and the adapter is created there.
        initView();
        initRecycler();
        initImgInfo();
    }

    public void initView(){
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        String title = getIntent().getStringExtra("arg_title");
        String value = getIntent().getStringExtra("arg_data");
        orgid = getIntent().getStringExtra("orgid");
        isFromStreetEdit = getIntent().getBooleanExtra("org_isfrom_street", false);
        // Coming from street editing only moves focus to the text box at once; the delayed task
        // does nothing more.
        if (isFromStreetEdit) {
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            etContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                    }
                }
            }, 500);
        }
        topBar.setTitle(title);
        // The right-hand text of the top bar is the save action.
        topBar.getRightTextView().setOnClickListener(v -> save());

        // The street-address title gets an 80-character limit and hides the media grid; for
        // example, an existing value "abc" shows "3/80".
        if(TextUtils.equals(title,"街道地址")){
            etContent.setHint("请输入周边熟知的街道、门牌、地铁等");
            if(!TextUtils.isEmpty(value)){
                etContent.setText(value);
                tvDescCount.setText(value.length()+"/80");
            }else{
                tvDescCount.setText("0/80");
            }
            recycler.setVisibility(View.GONE);
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 80, this, etContent, tvDescCount));

        }else{
            // With edit_stu set, the hint is just the title; otherwise it adds a note about word
            // count and rating, worded for a company only when the title is the company-profile
            // one.
            if(getIntent().getBooleanExtra("edit_stu",false)){
                etContent.setHint("请输入"+title);
            }else{
                if(TextUtils.equals("公司简介",title)){
                    etContent.setHint("请输入"+title+"（大于20个字有助于公司星级的提升）");
                }else{
                    etContent.setHint("请输入"+title+"（大于20个字有助于机构星级的提升）");
                }
            }
            if(!TextUtils.isEmpty(value)){
                etContent.setText(value);
                tvDescCount.setText(value.length()+"/1000");
            }else{
                tvDescCount.setText("0/1000");
            }
            recycler.setVisibility(View.VISIBLE);
            // Other titles allow up to 1000 characters, and MaxEditTextWatcher keeps tvDescCount
            // in step with the text.
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 1000, this, etContent, tvDescCount));

        }
        etContent.requestFocus();
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                }
            }
        }, 500);
        // Appends the three upload choices to iconBeans, whose order fixes the positions handled
        // in showAddPicVideoDialog.
        initDialogBeans();
    }

    public void initRecycler() {
        // Four cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(layoutManager);
        // Each cell gets 5dp on both sides, so neighbouring cells end up 10dp apart.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(EditOrgInfoMultipleInputActivity.this, 5);
                outRect.right = ViewUtils.dp2px(EditOrgInfoMultipleInputActivity.this, 5);
            }
        });
        adapter = new ImageVideoAdapter();
        adapter.setListData(mImageVideoDataList);
        recycler.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions; swipe flags are 0, so items cannot
                // be swiped away.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Moves an item in all three lists together, so indexes stay aligned. For example,
                // with three items plus the placeholder (size 4), dragging item 0 onto position 2
                // removes index 0 from each list and reinserts it at 2.
                int fromPos = source.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                //最后一位是添加按钮
                if(toPos != mImageVideoDataList.size()-1){
                    ImageVideoData removedData = mImageVideoDataList.remove(fromPos);
                    String removedImage = imageFiles.remove(fromPos);
                    String removedVideo = videoFiles.remove(fromPos);
                    mImageVideoDataList.add(toPos, removedData);
                    imageFiles.add(toPos, removedImage);
                    videoFiles.add(toPos, removedVideo);
                    adapter.notifyItemMoved(fromPos, toPos);

                }
                // When the target is the placeholder slot nothing is moved, yet true is still
                // returned.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags are started only through helper.startDrag in onLongClick.
                return false;
            }
        });
        helper.attachToRecyclerView(recycler);
        initListeners();
    }

    public void initListeners() {
        //图片点击
        adapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent photoBrowserIntent = new Intent(EditOrgInfoMultipleInputActivity.this,
                        PhotoVideoBrowserActivity.class);
                // The browser gets the tapped position, the descriptions as a JSON array, and both
                // path lists; the casts hold because both fields are created as ArrayList.
                photoBrowserIntent.putExtra("position", holder.getAdapterPosition());
                photoBrowserIntent.putExtra("describe",getDescbibe());
                photoBrowserIntent.putExtra("video", (ArrayList<String>) videoFiles);
                photoBrowserIntent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(photoBrowserIntent);
            }

            @Override
            public void onClickAddImageButton() {
                // Counts real items only; at nine or more the picker dialog is not shown.
                if(imageFiles.size() >= 9){
                    ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,
                            "最多只能选择9个图片或者视频");
                }else{
                    showAddPicVideoDialog();
                }
            }

            @Override
            public void onLongClick(ImageVideoData data, ImageVideoViewHolder holder) {
                // Only real items, not the trailing add button, can be dragged, and only while
                // isDragable is still true.
                if (holder.getAdapterPosition() < mImageVideoDataList.size() - 1) {
                    if (isDragable) {
                        helper.startDrag(holder);
                    }
                }
            }
        });
        //描述点击
        adapter.setmDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent intent = new Intent(EditOrgInfoMultipleInputActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc",data.description);
                // Remembers the item and its position so the returned description can be written
                // back under request code 1.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        //删除点击
        adapter.setmDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION is skipped; otherwise the same index is removed from all three lists
                // so they stay parallel.
                if(pos != RecyclerView.NO_POSITION){
                    mImageVideoDataList.remove(pos);
                    imageFiles.remove(pos);
                    videoFiles.remove(pos);
                    adapter.setListData(mImageVideoDataList);
                    adapter.notifyItemRemoved(pos);
                }
            }
        });
    }

    /**
     * Adds the placeholder, then rebuilds items from the intent. arg_pic_urls is comma-separated,
     * arg_video_urls is a JSON array, and arg_pic_descs is an optional JSON array. For example,
     * "a.jpg,b.jpg" with ["v1"] and ["x"] gives items (v1, a.jpg, x) and (null, b.jpg, null).
     */
    public void initImgInfo(){
        //addDefaultImg
        ImageVideoData data = new ImageVideoData();
        data.isDefault = true;
        mImageVideoDataList.add(data);
        String picPath = getIntent().getStringExtra("arg_pic_urls");
        String videoPicPaths = getIntent().getStringExtra("arg_video_urls");
        if(!TextUtils.isEmpty(picPath)){
            String[] picPaths = picPath.split(",");
            // Gson gives null when arg_video_urls is missing, which the padding below handles.
            String[] videoPicPathSplash = new Gson().fromJson(videoPicPaths, String[].class);
            String descbribes = getIntent().getStringExtra("arg_pic_descs");
            String[] describeSplash = null;
            // Descriptions are parsed only when the text starts with "[" and ends with "]";
            // otherwise every loaded item gets a null description.
            if(!TextUtils.isEmpty(descbribes) && descbribes.startsWith("[") && descbribes.endsWith("]")){
                describeSplash = new Gson().fromJson(descbribes, String[].class);
            }
            //视频图片字段可能为空，或者和其他字段长度不匹配，造成程序异常。下面修改数组，使之长度匹配。
            if(videoPicPathSplash == null){
                videoPicPathSplash = new String[picPaths.length];
            }else if(videoPicPathSplash.length != picPaths.length){
                videoPicPathSplash = Arrays.copyOf(videoPicPathSplash, picPaths.length);
            }

            if(picPaths.length > 0){
                for(int counter = 0; counter < picPaths.length; counter++){
                    String desc = null;
                    // A shorter description array leaves the remaining items with null
                    // descriptions.
                    if(describeSplash != null && counter < describeSplash.length){
                        desc = describeSplash[counter];
                    }

                    addItem(new ImageVideoData(videoPicPathSplash[counter], picPaths[counter], desc, false));
                }
            }
        }
    }

    /**
     * Inserts before the placeholder and appends to both path lists, keeping the item count equal
     * to imageFiles.size(); the whole grid is rebound.
     */
    public void addItem(ImageVideoData data) {
        mImageVideoDataList.add(mImageVideoDataList.size()-1,data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a JSON array with one description per real item, using empty strings for missing
     * ones. Two items described "x" and null give ["x",""]. With only the placeholder present, it
     * returns an empty string.
     */
    private String getDescbibe(){
        String descbribes = "";
        if (mImageVideoDataList.size() > 1) {
            String[] descs = new String[mImageVideoDataList.size()-1];
            for (int i = 0; i < (mImageVideoDataList.size() - 1); i++) {
                String s = mImageVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(s)) {
                    descs[i] = s;
                }else
                    descs[i] = "";
            }
            String json = new Gson().toJson(descs);
            descbribes = json;
        }
        return descbribes;
    }

    private void initDialogBeans(){
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico,"本地图片",""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico,"本地视频","视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico,"视频链接",""));
    }

    //显示添加图片、视频的对话框
    private void showAddPicVideoDialog(){
        //实例化
        dialog = new DialogMultiSelectICON(EditOrgInfoMultipleInputActivity.this,
                "请选择上传类型",iconBeans,new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow iconBeans: 0 local images, 1 local video, 2 video link.
                switch (position){
                    case 0:
                        if(imageFiles.size() >= 9){
                            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,
                                    "你最多只能选择9个图片或者视频");
                        }else{
                            // Requests only the remaining capacity; for example, six existing
                            // items allow up to three more images. Results arrive under
                            // REQUEST_CODE_CHOOSE.
                            MatissePhotoHelper.selectPhoto(EditOrgInfoMultipleInputActivity.this,
                                    9 - imageFiles.size(),
                                    MimeType.ofImage());
                            // The dialog closes only when a picker is launched; after the limit
                            // toast it stays open.
                            dialog.dismiss();
                        }
                        break;
                    case 1:
                        if(imageFiles.size() >= 9){
                            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,
                                    "你最多只能选择9个图片或者视频");
                        }else{
                            // Picks a single video; the trailing 3 matches the request code that
                            // onActivityResult handles for local video.
                            MatissePhotoHelper.selectVideo(EditOrgInfoMultipleInputActivity.this, 1,
                                    MimeType.ofVideo(), 3);
                            dialog.dismiss();
                        }

                        break;
                    case 2:
                        if(imageFiles.size() >= 9){
                            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,
                                    "你最多只能选择9个图片或者视频");
                        }else{
                            Intent intent2 = new Intent(EditOrgInfoMultipleInputActivity.this, OnLineVideoActivity.class);
                            // The link screen returns "video" and "image" extras under request
                            // code 2.
                            startActivityForResult(intent2, 2);
                            dialog.dismiss();
                        }
                        break;

                }
            }
        });
        //显示
        dialog.show();
    }

    /**
     * 保存
     */
    private void save(){
        // Although the add paths stop at nine, the limit is checked again here before the result
        // is built.
        if(imageFiles != null && imageFiles.size() > 9){
            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,"你最多只能选择9个图片或者视频");
        }else{
            Intent intent = new Intent();

            String imagePath = "";
            if(imageFiles != null){
                for (String incNode : imageFiles) {
                    // Joins the paths with commas and then strips the last comma; ["a","b"]
                    // becomes "a,b,", then "a,b". An empty list stays "".
                    imagePath = imagePath.concat(incNode).concat(",");
                }
                imagePath = TextUtils.isEmpty(imagePath) ? imagePath : imagePath.substring(0, imagePath.length() - 1);
                intent.putExtra("result_path", imagePath);
            }

            // Descriptions go out as the same JSON array the photo browser receives.
            intent.putExtra("result_desc", getDescbibe());

            if(videoFiles != null){
                // Video paths go out as a JSON array in the same order as result_path.
                String[] videoPaths = videoFiles.toArray(new String[]{});
                intent.putExtra("result_path_v",new Gson().toJson(videoPaths));
            }
            intent.putExtra("result_text", etContent.getText().toString());

            // Sends the text, media paths and descriptions back to the caller, then closes through
            // the overridden finish.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Writes the edited description into the item at currentPos and redraws only that cell.
        if(Activity.RESULT_OK == resultCode && requestCode == 1){
            if(curSelection != null){
                String s = data.getStringExtra("arg_desc");
                mImageVideoDataList.get(currentPos).description = s;
                adapter.notifyItemChanged(currentPos);
            }
        }
        // Images from the picker are each checked; a zero-length file (File.length also returns 0
        // when the file is missing) shows a toast and returns, so later paths are skipped and
        // isDragable is left unchanged.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            for(int i=0;i<Matisse.obtainPathResult(data,this).size();i++){
                String s = MatissePhotoHelper.handleReturnImagePath(data,i);
                if(new File(s).length() == 0){
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }else{
                    addItem(new ImageVideoData("", s, "", false));
                }
            }

            //禁止拖动
            isDragable = false;
        }
        // A local video is not added here: its first frame becomes the cover, the HUD is shown and
        // the presenter uploads it. The item is added only in uploadSuccess.
        if(requestCode == 3 && resultCode == Activity.RESULT_OK){
            for(int i=0;i<Matisse.obtainPathResult(data,this).size();i++){
                String s = MatissePhotoHelper.handleReturnImagePath(data,i);
                if(new File(s).length() == 0){
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;

                }else{
                    try {
                        //取视频首帧作为封面
                        currentImgPath = CommonUtil.getFirstFrame(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastCenter(this,"视频封面不正确。");
                        return;
                    }
                    hud.show();
                    mPresenter.uploadVideo(s,orgid);
                }
            }

            isDragable = false;
        }
        //在线视频
        if(requestCode == 2 && resultCode == Activity.RESULT_OK){
            // A linked video uses the returned video URL and cover image, with an empty
            // description.
            ImageVideoData imageVideoData = new ImageVideoData(data.getStringExtra("video"), data.getStringExtra("image"), "", false);
            addItem(imageVideoData);

            isDragable = false;
        }
    }

    @Override
    public void compressSuccess() {
        // Compression is done, so the label switches to upload progress starting at zero.
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void onProcess(float progress) {
        // The cast truncates, so 42.9 shows as 42%.
        int i=(int)progress;
        hud.setLabel("压缩进度:"+i+"%");
    }

    @Override
    public void onUploadProcess(float progress) {
        final int i=(int)progress;
        // The label is posted through runOnUiThread so it is set on the main thread, whatever
        // thread reports the progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:"+i+"%");
            }
        });
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void uploadSuccess(String s) {

        // Pairs the returned video path with the cover saved before upload, adds the item on the
        // main thread, then closes the HUD.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("上传完成");
                ImageVideoData data = new ImageVideoData(s,currentImgPath,"",false);
                addItem(data);
                hud.dismiss();
                // Resets the label so the next upload starts from 0%.
                hud.setLabel("正在上传:0%");
            }
        });
    }

    @Override
    public boolean isFinish() {
        // Lets the presenter check whether the screen is closing.
        return isFinishing();
    }

    @Override
    public void showError(String msg) {
        // Closes the HUD and shows the message on the main thread, ending the upload flow without
        // adding an item.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,msg);
            }
        });
    }

    @Override
    public void setPresenter(EditOrgInfoMultipleInputContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing, for both saving and any other finish call.
        KeyboardUtils.hideInputForce(EditOrgInfoMultipleInputActivity.this);
        super.finish();
    }
}
