/*
 * Lets the user choose carousel content from the local album, a local video, or the organisation's
 * trends screen, then hands the choice back to the caller and finishes. initData2 first reads the
 * Intent extras (limits, crop aspect, page source, organisation JSON), and onViewClicked starts
 * the matching picker. onActivityResult turns each picker result into a distinct result code for
 * the caller; album images are first sent to a crop screen, and only its output path is returned.
 * mMaxCount and nowCount cap how many album images may be picked, and mFromPage turns off video
 * choice and the crop tip.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainCarouselActivity extends BaseActivity {
    /**
     * Request codes for pickers started here; REQ_LOCAL_VIDEO is also used as the result code when
     * a local video path is returned.
     */
    public static final int REQ_VIDEO = 20;
    public static final int REQ_LOCAL_IMAGE=123;
    public static final int REQ_LOCAL_VIDEO=124;
    public static final int REQ_HTTP_DYNAMIC=125;
    /**
     * Result codes returned to the caller in place of RESULT_OK, so the caller can tell a trends
     * picture, a trends video list and a cropped local image apart.
     */
    public static final int RES_IMAGE_HTTPTOLOCAL=127;
    public static final int RES_VIDEO_HTTP=128;
    public static final int RES_IMAGE_LOCAL=129;
    /**
     * Extra keys for the returned local video path and cropped image path.
     */
    public static final String LOCAL_VIDEO="org_local_video";
    public static final String LOCAL_AFTER_CUT="local_aftercut";
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.upload_from_album_item)
    TextShowMainView uploadFromAlbumItem;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.rv_carousel)
    RecyclerView rvCarousel;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.upload_from_video)
    TextShowMainView uploadFromVideo;
    /**
     * Maximum slide count from the Intent, defaulting to 1; the remaining free slots are this
     * minus nowCount.
     */
    private int mMaxCount;
    private int nowCount = 0;
    private OrgInfoBean orgInfoBean = new OrgInfoBean();
    /**
     * Same value as REQ_HTTP_DYNAMIC, so results from the trends screen started with this code
     * land in the REQ_HTTP_DYNAMIC branches of onActivityResult.
     */
    private static final int REQ_IMAGE_VIDEO = 125;
    public List<TrendsImageData> mImageData = new ArrayList<>();
    /**
     * Free slots: for example, a maximum of 5 with 2 already uploaded gives 3.
     */
    private int lastCount = 0;
    /**
     * Album images accumulated in onActivityResult; the top bar's right button returns them as
     * arg_carous_bean.
     */
    private List<TrendsImageData> uploadData = new ArrayList<>();
    private List<Integer> selectIntList = new ArrayList<>();


    /**
     * Extra key telling the trends screen whether it may offer videos.
     */
    public static String CHOOSE_CANVIDEO = "choose_canvideo";
    public static final String PAGE_FROM = "arg_frompage";
    /**
     * Caller identifiers; FROM_CLASS hides video upload, bars video choice on the trends screen
     * and removes the crop tip.
     */
    public static final int FROM_BASE = 0x001;
    public static final int FROM_CLASS = 0x002;
    @BindView(R.id.upload_from_trends)
    TextShowMainView uploadFromTrends;
    private int mFromPage = FROM_BASE;
    private boolean canChooseVideo = true;

    /**
     * Crop aspect ratio parts; gotoTailorActivity casts them to int, so 1.5 becomes 1.
     */
    private double mWidthScale=1.0d;
    private double mHeightScale=1.0d;

    /**
     * Forwarded unchanged to the trends screen.
     */
    private String mRbiid="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_carousel;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData replaces a null orgInfoBean that
        // initView's JSON parse can leave.
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mRbiid=getIntent().getStringExtra("rbiid");
        mWidthScale=getIntent().getDoubleExtra("org_image_width",1.0d);
        mHeightScale=getIntent().getDoubleExtra("org_image_height",1.0d);


        mMaxCount = getIntent().getIntExtra("org_maxcount", 1);
        //已经上传的图片个数
        nowCount = getIntent().getIntExtra("info_counts", 0);
        // Can go negative when nowCount exceeds the maximum, and the loop below then adds nothing.
        lastCount = this.mMaxCount - nowCount;

        // Fills selectIntList with 1..lastCount, e.g. [1, 2, 3] for three free slots.
        for (int i = 1; i <= lastCount; i++) {
            selectIntList.add(i);
        }
        String json = getIntent().getStringExtra("arg_orgbean_json");
        // Gson returns null for a null JSON string, which initData then handles.
        orgInfoBean = new Gson().fromJson(json, OrgInfoBean.class);

        mFromPage = getIntent().getIntExtra(PAGE_FROM, FROM_BASE);
        if (mFromPage == FROM_CLASS) {
            this.canChooseVideo = false;
            uploadFromVideo.setVisibility(View.GONE);
        }
        // The top bar's right button ends the screen: RESULT_OK with the album picks if there are
        // any, otherwise RESULT_CANCELED.
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadData.size() > 0) {
                    Intent intent = new Intent();
                    // uploadData is an ArrayList, so the cast to Serializable holds.
                    intent.putExtra("arg_carous_bean", (Serializable) uploadData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
    }

    private void initData() {
        mImageData.clear();
        // Keeps a usable bean for later serialisation to the trends screen.
        if (orgInfoBean == null) {
            orgInfoBean = new OrgInfoBean();
        }
    }

    @OnClick({R.id.upload_from_album_item, R.id.upload_from_trends, R.id.upload_from_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_from_video:
                // Allows exactly one video, returned under REQ_VIDEO.
                MatissePhotoHelper.selectVideo(this, 1, MimeType.ofVideo(), REQ_VIDEO);
                break;
            case R.id.upload_from_album_item:
                //上传机构本地相册
                MatissePhotoHelper.selectPhoto(this, mMaxCount - nowCount, MimeType.ofImage());
                break;
            case R.id.upload_from_trends:
                //从机构动态选择
                selectCircleImageActivity();
                break;
        }
    }

    /**
     * Storage write and camera permissions must be granted before the trends screen opens.
     */
    private  String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private void selectCircleImageActivity(){
        // Requests the permissions at runtime; on denial it shows a hint and opens the app
        // settings only if a permission is permanently denied, and on grant it starts the trends
        // screen with all current limits, flags and the organisation JSON.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        LogUtils.i("权限判断","拒绝");
                        if (AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(),
                                permissions)) {
                            ToastUtil.toastCenter(getApplicationContext(), "请先开启示例应用拍照及读写权限哦～");
                            startActivity(CommonUtil.getAppDetailSettingIntent());
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.i("权限判断","允许");
                        Intent intent = new Intent(MainCarouselActivity.this, OrgImageAndVideoTrendActivity.class);
                        intent.putExtra("arg_orgbean_json", new Gson().toJson(orgInfoBean));
                        intent.putExtra("info_counts", nowCount);
                        intent.putExtra("org_maxcount", mMaxCount);
                        intent.putExtra(CHOOSE_CANVIDEO, canChooseVideo);
                        intent.putExtra(PAGE_FROM, mFromPage);
                        intent.putExtra("rbiid",mRbiid);
                        intent.putExtra("org_image_width",mWidthScale);
                        intent.putExtra("org_image_height",mHeightScale);
                        startActivityForResult(intent, REQ_IMAGE_VIDEO);
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //本地相册剪切返回
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The crop output directory must exist before the crop screen writes into it.
            File file = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
            if (!file.exists()){
                // Creates any missing parent folders as well, such as "vgmap".
                file.mkdirs();
            }

            //通过裁剪方式
            for(int i=0;i<Matisse.obtainPathResult(data,this).size();i++){
                String mSelected=MatissePhotoHelper.handleReturnImagePath(data,i);
                File file2 = new File(mSelected);
                // A zero-length file stops the whole loop with a hint; images handled before it
                // stay in uploadData and their crop screens are already started.
                if (file2.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                uploadData.add(new TrendsImageData(mSelected, mSelected,0));

                // Output name is the current time in milliseconds, so each crop gets its own file.
                File file3 = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut",
                        System.currentTimeMillis()+ ".jpg");
                gotoTailorActivity(mSelected,file3.getPath());
            }
            return;
        }
        //本地相册视频
        if (requestCode == REQ_VIDEO && resultCode == RESULT_OK) {
            String video = MatissePhotoHelper.handleReturnImagePath(data,0);
            File videoFile = new File(video);
            if (videoFile.length() == 0) {
                ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(LOCAL_VIDEO, video);
            setResult(REQ_LOCAL_VIDEO, intent);
            finish();
        } else if (requestCode == REQ_HTTP_DYNAMIC && resultCode == REQ_HTTP_DYNAMIC + 1) {
            String pictureId=data.getStringExtra("http_picurl");
            Intent intent=new Intent();
            intent.putExtra("arg_carous_bean",pictureId);
            setResult(RES_IMAGE_HTTPTOLOCAL,intent);

            finish();
        } else if (requestCode == REQ_HTTP_DYNAMIC && resultCode == RESULT_OK) {

            List<TrendsImageData> mData = (List<TrendsImageData>) data.getSerializableExtra("http_video");
            Intent intent=new Intent();
            intent.putExtra("arg_carous_bean",(Serializable)mData);
            setResult(RES_VIDEO_HTTP,intent);
            finish();
        }else if(requestCode==TailorImageActivity.REQUEST_CODE_CLIP&&resultCode==RESULT_OK&&data!=null){
            Intent intent=new Intent();
            TailorImageActivity.ClipOptions options=TailorImageActivity.ClipOptions.createFromBundle(data);
            String resultPath=options.getOutputPath();

            if(resultPath!=null){
                intent.putExtra(LOCAL_AFTER_CUT,resultPath);
                setResult(RES_IMAGE_LOCAL,intent);
                finish();
            }
        }
    }
    /**
     * Starts the crop screen with the caller's aspect ratio; the tip text appears only for the
     * FROM_BASE caller.
     */
    private void gotoTailorActivity(String imagePath,String savePath){
        String maskContent="";
        if(mFromPage==FROM_CLASS){
            maskContent="";
        }else{
            maskContent="为了轮播图的美观性，请裁剪图片展示区域";
        }
        TailorImageActivity.prepare()
                .aspectX((int)mWidthScale)
                .aspectY((int)mHeightScale)
                .inputPath(imagePath)
                .outputPath(savePath)
                .tip(maskContent)
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this,TailorImageActivity.REQUEST_CODE_CLIP);
    }
    /**
     * Resolves a "destination" URI extra to a file path and returns it exactly as the crop branch
     * does, with RES_IMAGE_LOCAL.
     */
    public void handleCorp(Intent data) {
        Uri destination = Uri.parse(data.getStringExtra("destination"));
        String path = PathUtils.getPath(MainCarouselActivity.this, destination);

        Intent intent = new Intent();
        intent.putExtra(LOCAL_AFTER_CUT, path);
        setResult(RES_IMAGE_LOCAL, intent);
        finish();
    }
}
