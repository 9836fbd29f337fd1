/*
 * Shows a three-column grid of one record's dynamic images and videos, lets the user tick them up
 * to a quota with numbered corner badges, and hands the choice back to the calling screen.
 * initData2 builds the presenter, whose constructor calls setPresenter, then reads the intent
 * extras and asks the presenter for data, which comes back through setDynamicData into mImageData.
 * Tapping the top bar's right text either returns the selected videos directly, or downloads the
 * first selected picture with Glide and opens the crop screen, whose output path is returned with
 * RES_HTTPIMAGE. Selection state lives in the counters nowCount, lastCount and nowCanShowInteger,
 * the uploadData list and each item's own flags, and these must change together.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter.MainCarouselBigImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter.MainCarouselBigImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.DynamicImageVideoBean;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgImageAndVideoTrendActivity extends BaseActivity implements OrgImageAndVideoTrendContract.View {

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.rv_smallAndVideo)
    RecyclerView rvSmallAndVideo;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    private OrgImageAndVideoTrendContract.Presenter mPresenter;
    private MainCarouselBigImageAdapter mAdapter;
    /**
     * Index into selectIntList for the badge the next selection gets; it goes up by one on each
     * select and down by one on each deselect.
     */
    private int nowCanShowInteger = 0;
    /**
     * Slots already used against mMaxCount: it starts from the "info_counts" extra and changes by
     * one on each toggle.
     */
    private int nowCount = 0;
    private int mMaxCount;//根据传递过来的直接设置
    public List<TrendsImageData> mImageData = new ArrayList<>();
    /**
     * Recomputed as mMaxCount - nowCount after every toggle; a value of zero blocks further
     * selection.
     */
    private int lastCount = 0;//剩下的count
    /**
     * Selected items in tap order; the first element decides whether confirming returns videos or
     * goes to cropping.
     */
    private List<TrendsImageData> uploadData = new ArrayList<>();
    /**
     * Holds 1..lastCount as computed at startup, so the k-th selection shows badge k; with a max
     * of 5 and 2 existing items it holds [1, 2, 3].
     */
    private List<Integer> selectIntList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();


    /**
     * When false, items with a non-empty videoUrl cannot be selected.
     */
    private boolean canChooseVideo = true;


    /**
     * Result extra key for the cropped image path; HTTP_VIDEO below carries the selected list.
     */
    public static final String HTTP_PICURL = "http_picurl";
    public static final String HTTP_VIDEO = "http_video";
    private static final int REQ_IMAGE = 333;
    /**
     * Result code used in place of RESULT_OK when an image path is returned.
     */
    public static final int RES_HTTPIMAGE = 126;
    /**
     * Deleted after a 6709 crop result if it is set and the file exists.
     */
    private File pictureWallFile;

    /**
     * Crop aspect values; gotoTailorActivity casts them to int, so 16.0 and 9.0 give 16:9 while
     * 1.5 becomes 1.
     */
    private double mWidthScale =1;
    private double mHeightScale = 1;

    private String mRbiid = "";

    private int fromPage = 1;//来自哪个页面 为2时裁剪页不显示提示

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_image_and_video_trend;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // The presenter must be built first, because its constructor fills mPresenter, which
        // initData uses.
        super.initData2(savedInstanceState);
        new OrgImageAndVideoTrendPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        fromPage = getIntent().getIntExtra("arg_frompage",1);
        mRbiid = getIntent().getStringExtra("rbiid");
        mWidthScale = getIntent().getDoubleExtra("org_image_width",1.0);
        mHeightScale = getIntent().getDoubleExtra("org_image_height",1.0);
        canChooseVideo = getIntent().getBooleanExtra(MainCarouselActivity.CHOOSE_CANVIDEO,true);
        mMaxCount = getIntent().getIntExtra("org_maxcount",1);
        mAdapter = new MainCarouselBigImageAdapter();
        // A GridLayoutManager is a LinearLayoutManager subclass, so the declared type accepts it;
        // three cells per row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        rvSmallAndVideo.setLayoutManager(linearLayoutManager);
        rvSmallAndVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 3dp on both sides of every cell; the vertical offsets stay zero.
                outRect.left = ViewUtils.dp2px(OrgImageAndVideoTrendActivity.this,3);
                outRect.right = ViewUtils.dp2px(OrgImageAndVideoTrendActivity.this, 3);
            }
        });
        rvSmallAndVideo.setAdapter(mAdapter);
        nowCount = getIntent().getIntExtra("info_counts",0);
        // Remaining quota, for example max 5 and 2 existing items leaves 3; a non-positive value
        // leaves selectIntList empty.
        lastCount = mMaxCount - nowCount;

        for(int i=1;i<=lastCount;i++){
            selectIntList.add(i);
        }

        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the caller gets RESULT_CANCELED and no data.
                if(uploadData.size()>0){
                    // Only the first selected item's videoUrl is checked; for videos the whole
                    // uploadData list goes back as a Serializable extra with RESULT_OK.
                    if(TextUtils.isEmpty(uploadData.get(0).videoUrl)){
                        //说明不是视频 是图片 跳转截图
                        downPicWallAndCrop(uploadData);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra(HTTP_VIDEO,(Serializable)uploadData);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else{
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        // Runs when an item's top-right corner is tapped and toggles that item's selection.
        mAdapter.setTopRightCallBack(new MainCarouselBigImageViewHolder.TopRightCallBack() {
            @Override
            public void setRightTop(TrendsImageData item, int position) {
                if (!item.isChecked){
                    //说明需要设置选中该数据
                    //1.判断还可以选择多少
                    //2.如果可以选择多 的话 ， 就需要选择
                    //3.如果不可以选择多的话，就要弹出toast
                    if (lastCount == 0){
                        ToastUtil.toastCenter(OrgImageAndVideoTrendActivity.this,"无法选择更多图片");
                    }else if(!canChooseVideo && !TextUtils.isEmpty(item.videoUrl)){
                        //说明不可以选择视频 而且本条数据属于视频
                        ToastUtil.toastCenter(OrgImageAndVideoTrendActivity.this, "无法选择视频为头像");
                    }else {
                        item.isChecked = true;
                        uploadData.add(item);
                        nowCount++;
                        lastCount = mMaxCount - nowCount;
                        // The badge is taken from selectIntList at the current index, so after two
                        // selections the third item shows 3.
                        item.righttopCount = selectIntList.get(nowCanShowInteger);
                        nowCanShowInteger++;
                        mAdapter.notifyDataSetChanged();

                        // Once the quota is used up, every unchecked item gets the hasWhite
                        // overlay.
                        if(lastCount == 0){
                            setAllDataWhite();
                        }
                    }
                }else{
                    //说明需要取消该条数据 的选择状态
                    item.isChecked = false;
                    // The deselected item keeps its old righttopCount, which the loop below
                    // compares against.
                    mAdapter.notifyItemChanged(position);
                    nowCount--;
                    lastCount = mMaxCount - nowCount;
                    if(uploadData.contains(item)){
                        uploadData.remove(item);
                    }
                    // Badges above the removed one shift down by one, so badges 1, 2 and 3 with 2
                    // removed become 1 and 2, and the next selection gets 3 again.
                    nowCanShowInteger--;

                    //设置最小与之相关的所有数据 的数字都需要改变
                    for(int i=0;i<uploadData.size();i++){
                        if(uploadData.get(i).righttopCount > item.righttopCount){
                            // The update goes through mImageData at the item's dataPosition, so
                            // dataPosition must equal the item's index in mImageData, which
                            // setDynamicData keeps.
                            mImageData.get(uploadData.get(i).dataPosition).righttopCount--;
                            mAdapter.notifyItemChanged(uploadData.get(i).dataPosition);
                        }
                    }
                    // A slot has been freed, so the overlay is cleared from every item.
                    setAllDataNoWhite();
                }
            }
        });

    }

    /**
     * Requires a non-empty list and uses only the first item's dynpicurl; the click handler calls
     * it only when uploadData has items.
     */
    public void downPicWallAndCrop(List<TrendsImageData> data) {
        File imageCutFolder = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
        if (!imageCutFolder.exists()) {
            imageCutFolder.mkdirs();
        }

        String url = data.get(0).dynpicurl;

        // Glide delivers the bitmap asynchronously; the bitmap is saved to the cut folder before
        // the crop screen opens.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                // 这里调用了一个保存bitmap的方法，返回的是保存后的文件
                final File bitmapFile = BitmapUtil.saveBitmapFileToImageCut(resource);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips opening the crop screen if the activity closed while the download
                        // ran; the output file is named after the current time in milliseconds.
                        if (!isFinishing()) {
                            gotoTailorActivity(bitmapFile.getPath(),new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut", System.currentTimeMillis() + ".jpg").getPath());
                        }
                    }
                });
            }

        });
    }

    /**
     * Opens the crop screen with the integer aspect ratio and a yellow tip; its result comes back
     * to onActivityResult under REQUEST_CODE_CLIP.
     */
    private void gotoTailorActivity(String inPath, String outPath) {
        String title = "为了轮播图的美观性，请裁剪图片展示区域";
        // fromPage 2 clears the tip text.
        if(fromPage == 2){
            title = "";
        }

        TailorImageActivity.prepare()
                .aspectX((int) mWidthScale).aspectY((int) mHeightScale)
                .inputPath(inPath)
                .outputPath(outPath)
                .tip(title)
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    /**
     * Turns the "destination" extra into a file path with PathUtils and closes this screen,
     * returning that path under HTTP_PICURL.
     */
    public void handleCorp(Intent intent) {
        String path = PathUtils.getPath(this, Uri.parse(intent.getStringExtra("destination")));
        Intent i = new Intent();
        i.putExtra(HTTP_PICURL, path);
        setResult(RES_HTTPIMAGE, i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored, so a crop result without data leaves this screen open.
        if (data != null) { // 裁剪图片结果
            if (requestCode == 6709 && resultCode == RESULT_OK) {
                handleCorp(data);
                if(pictureWallFile!=null && pictureWallFile.exists()){
                    pictureWallFile.delete();
                }
            } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {
                // The crop screen's output path is read from the returned bundle; a null path
                // leaves this screen open.
                TailorImageActivity.ClipOptions outputOptions = TailorImageActivity.ClipOptions.createFromBundle(data);
                String imagePath = outputOptions.getOutputPath();
                if (imagePath != null) {
                    Intent i = new Intent();
                    i.putExtra(HTTP_PICURL, imagePath);
                    setResult(RES_HTTPIMAGE, i);
                    finish();
                }
            }
        }
    }

    private void initData() {
        mPresenter.getUserDynamicBean(mRbiid);
    }



    /**
     * Marks every unchecked item hasWhite, then hands the list to the adapter again and redraws
     * all rows.
     */
    public void  setAllDataWhite(){
        for(int i=0;i<mImageData.size();i++){
            if(!mImageData.get(i).isChecked){
                mImageData.get(i).hasWhite = true;
            }
        }
        mAdapter.setListData(mImageData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears hasWhite on every item, checked or not, and redraws all rows.
     */
    public void setAllDataNoWhite(){
        for(int i=0;i<mImageData.size();i++){
            mImageData.get(i).hasWhite = false;
        }
        mAdapter.setListData(mImageData);
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void setPresenter(OrgImageAndVideoTrendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String errmsg) {
        ToastUtil.toastCenter(this, errmsg);
    }

    /**
     * Rebuilds mImageData from comma-separated URL strings in the body's map: videos only,
     * pictures only, or pictures followed by videos. Each entry's index argument is its position
     * in the list. When map is null or it has neither pictures nor video covers, only the no-data
     * view is shown and the adapter is not updated.
     */
    @Override
    public void setDynamicData(DynamicImageVideoBean body) {
        mImageData.clear();
        if(body.map == null){
            noDataView.setVisibility(View.VISIBLE);
        }else{
            String dynpicurl =body.map.dynpicurl;
            String dynpicsurl = body.map.dynpicsurl;
            String dynvideo = body.map.dynvideo;
            String dynvideocover = body.map.dynvideocover;
            if(TextUtils.isEmpty(dynpicurl)&&TextUtils.isEmpty(dynvideocover)){
                noDataView.setVisibility(View.VISIBLE);
            }else{
                if(TextUtils.isEmpty(dynpicurl)&&!TextUtils.isEmpty(dynvideocover)){
                    //说明只有视频没有图片 ，处理视频
                    //为了防止有null ，需要判断是否有实体
                    String[] videoImageBig =dynvideocover.split(",");
                    String[] videoUrl;
                    // Without a video URL string, the URL array is filled with nulls and sized to
                    // the covers, so every cover still becomes an entry.
                    if(TextUtils.isEmpty(dynvideo)){
                        videoUrl = new String[videoImageBig.length];
                    }else{
                        videoUrl = dynvideo.split(",");
                    }

                    // Entries are made for the shorter of the two arrays; covers "a,b,c" with
                    // videos "x,y" give two entries.
                    if(videoImageBig.length > videoUrl.length){
                        for(int i=0;i<videoUrl.length;i++){
                            TrendsImageData trendsImageData = new TrendsImageData(videoImageBig[i], videoImageBig[i], videoUrl[i], i);
                            mImageData.add(trendsImageData);
                        }
                    }else{
                        for(int i=0;i<videoImageBig.length;i++){
                            TrendsImageData trendsImageData = new TrendsImageData(videoImageBig[i], videoImageBig[i], videoUrl[i], i);
                            mImageData.add(trendsImageData);
                        }
                    }

                    mAdapter.setListData(mImageData);
                    mAdapter.notifyDataSetChanged();

                }else {
                    if(!TextUtils.isEmpty(dynpicurl)&&TextUtils.isEmpty(dynvideocover)){
                        //说明有图片没视频
                        String[] smallImages = dynpicurl.split(",");
                        String[] bigImages = dynpicsurl.split(",");

                        // Small and big picture lists are paired by index, and the loop stops at
                        // the shorter one.
                        for(int i=0;i<smallImages.length&&i<bigImages.length;i++){
                            if(i<smallImages.length){
                                mImageData.add(new TrendsImageData(smallImages[i],bigImages[i],"",i));
                            }
                        }

                        mAdapter.setListData(mImageData);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        //视频和图片都有，需要先把图片添加进去，然后视频
                        String[] smallImages = dynpicurl.split(",");
                        String[] bigImages = dynpicsurl.split(",");

                        for(int i=0;i<smallImages.length&&i<bigImages.length;i++){
                            if(i<smallImages.length){
                                mImageData.add(new TrendsImageData(smallImages[i],bigImages[i],"",i));
                            }
                        }

                        //视频需要添加已添加的图片数量后面
                        String[] videoImageBig =dynvideocover.split(",");
                        String[] videoUrl;
                        if(TextUtils.isEmpty(dynvideo)){
                            videoUrl = new String[videoImageBig.length];
                        }else{
                            videoUrl = dynvideo.split(",");
                        }

                        // count walks the video arrays from zero while i starts after the
                        // pictures.
                        int count = 0;
                        // Both loops make as many video entries as the shorter of the two arrays;
                        // with 4 pictures, 3 covers and 2 URLs the videos get indexes 4 and 5.
                        if(videoImageBig.length >= videoUrl.length){
                            // The index stored with each video is its position in mImageData, so
                            // it matches the list position even if bigImages was shorter.
                            for(int i=smallImages.length;i<smallImages.length+videoUrl.length;i++){
                                TrendsImageData trendsImageData = new TrendsImageData(videoImageBig[count], videoImageBig[count], videoUrl[count], mImageData.size());
                                mImageData.add(trendsImageData);
                                count++;
                            }
                        }else{
                            for(int i=smallImages.length;i<smallImages.length + videoImageBig.length;i++){
                                TrendsImageData trendsImageData = new TrendsImageData(videoImageBig[count], videoImageBig[count], videoUrl[count], mImageData.size());
                                mImageData.add(trendsImageData);
                                count++;
                            }
                        }

                        mAdapter.setListData(mImageData);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    public void setBeanNullView() {
        noDataView.setVisibility(View.VISIBLE);
        rvSmallAndVideo.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
