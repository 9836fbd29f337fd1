/*
 * Screen for adding or editing one tutor's profile: name, job, seniority, self-introduction, an
 * avatar and a grid of up to nine images or videos. initData reads a JSON bean and ids from the
 * launching Intent and, through editInfoView, fills the fields and five parallel lists
 * (high-quality URL, low-quality URL, video URL, description, path). Index i in each of these
 * lists describes the same media item. mImageDataList mirrors them for the adapter and ends with
 * an add-tile placeholder while fewer than nine items exist. Picker, cropper, viewer and
 * description results come back through onActivityResult and are appended to or written into those
 * lists. Save copies the fields and lists into editListBean and hands it to the presenter, which
 * reports back through the View callbacks for progress, toasts and finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.corp.CorpActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto.CheckPhotoBigImageActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToturDetailActivity extends BaseActivity implements ToturDetailContract.View {

    /**
     * Caps images and videos together; nowCount is checked against it before a picker opens, and
     * the image picker may return at most MAX_COUNT - nowCount files.
     */
    private static final int MAX_COUNT = 9;
    /**
     * Request code for images added to the grid; handled by the REQ_CHOOSE_PICURL branch of
     * onActivityResult.
     */
    private static final int REQ_CHOOSE_PICURL = 120;
    /**
     * Request code for the avatar viewer opened by gotoCheckImageBigActivity; its result carries a
     * replacement avatar path.
     */
    private static final int REQ_TOTUER_IMAGE = 110;
    /**
     * Handled in onActivityResult without a resultCode check; the result Intent must carry "video"
     * and "image" extras.
     */
    public static final int REQ_VIDEO_URLS = 21;
    /**
     * The "arg_totur_addorupdate" extra is read into type and copied unchanged into
     * editListBean.type on save, so its value comes from the caller.
     */
    public static final String TYPE_ADD = "00";
    public static final String TYPE_EDIT = "01";

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.img_userLogo)
    ImageView imgUserLogo;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_seniority)
    EditText etSeniority;
    @BindView(R.id.et_selfDetail)
    ScrollEditText etSelfDetail;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_name_point)
    TextView tvNamePoint;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.tv_job_top)
    TextView tvJobTop;
    @BindView(R.id.tv_job_point)
    TextView tvJobPoint;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.tv_seniority_top)
    TextView tvSeniorityTop;
    @BindView(R.id.tv_seniority_point)
    TextView tvSeniorityPoint;
    @BindView(R.id.ll_seniority)
    LinearLayout llSeniority;
    @BindView(R.id.tv_selfDetail_top)
    TextView tvSelfDetailTop;
    @BindView(R.id.tv_selfDetail_point)
    TextView tvSelfDetailPoint;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout llSelfDetail;
    @BindView(R.id.rel_all)
    LinearLayout relAll;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_teacher_images)
    RecyclerView rvTeacherImages;
    /**
     * Replaced in initData by the bean parsed from the Intent. If that parse yields null,
     * editInfoView creates a fresh empty bean, so save never sees null.
     */
    private EditTeacherListBean.ListBean editListBean = new EditTeacherListBean.ListBean();
    /**
     * Assigned only through setPresenter; every save, delete and upload call goes through it.
     */
    private ToturDetailContract.Presenter mPresenter;

    private KProgressHUD hud;
    /**
     * Taken from the "rbiid" extra and sent with both the save request and the delete request.
     */
    private String mrbiid = "";
    /**
     * Taken from the "orgid" extra; passed only to uploadVideo.
     */
    private String mOrgid;
    private String mHeadImagesHighPath;//图片的保存路径

    /**
     * Local path of the newly chosen avatar; each branch that sets it also copies it into
     * editListBean.highImagePath.
     */
    private String mHeadImageLowPath;
    public String mUsername = "";
    public String mUserJob = "";
    public String mUserSeniority = "";
    public String mIntroduce = "";
    /**
     * String form of the bean's rteaid in edit mode and the id passed to deleteTeacher; it stays
     * empty in add mode, where the delete button is hidden.
     */
    public String mId = "";

    private AddClassImageAdapter mAdapter;
    /**
     * Number of real media items, excluding the placeholder tile; it should equal the size of each
     * parallel list.
     */
    private int nowCount;

    private String type;

    private File[] files;

    /**
     * Adapter data: one entry per media item plus an optional trailing placeholder whose isDefaulr
     * is true.
     */
    private List<AddClassImageData> mImageDataList = new ArrayList<>();
    /**
     * Parallel lists. Every add, remove or move is applied to all of them at the same index, or
     * their entries would pair the wrong video, cover and description.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    private List<String> mListPath = new ArrayList<>();
    private ItemTouchHelper helper;
    /**
     * Avatar URL or path; when empty, tapping the avatar opens the picker, otherwise the big-image
     * viewer.
     */
    private String mImagePath = "";
    /**
     * Two entries, an image entry at position 0 and a video entry at position 1, matching the
     * cases in showDialog.
     */
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    private DialogMultiSelectICON dialog = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_totur_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        new ToturDetailPresenter(this);
        initDialogBeans();
        initView();
        initData();
    }

    private void initView() {
        // Each text field gets a MaxEditTextWatcher with its own upper bound: 200 for seniority,
        // 2000 for the introduction, 12 for the name and 16 for the job.
        etSeniority.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etSeniority));
        etSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etSelfDetail));
        etUsername.addTextChangedListener(new MaxEditTextWatcher(0, 12, this, etUsername));
        etJob.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etJob));
        hud = KProgressHUD.create(this);

        // Save action: gathers the current field text and media data into editListBean and asks
        // the presenter to submit it along with the path list.
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    editListBean.type = type;
                    editListBean.introduction = etSelfDetail.getText().toString();
                    editListBean.name = etUsername.getText().toString();
                    editListBean.position = etJob.getText().toString();
                    editListBean.certificate = etSeniority.getText().toString();
                    // These assign the list objects themselves, not copies, so later edits to the
                    // lists also show in the bean.
                    editListBean.highList = mHighQualityList;
                    editListBean.lowList = mLowQualityList;
                    // Descriptions and video URLs are sent as JSON string arrays; when a list is
                    // empty, a string resource is sent instead of "[]".
                    editListBean.picviddesc = getDescbibe();
                    editListBean.video = getVideoList();
                    editListBean.rbiid = mrbiid;
                    mPresenter.requesttNowWith(editListBean, mListPath);
            }
        });
    }

    private void initData() {

        mAdapter = new AddClassImageAdapter();
        // Four columns. The 3dp inset on each side puts 6dp between neighbouring tiles.
        rvTeacherImages.setLayoutManager(new GridLayoutManager(this, 4));
        rvTeacherImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(ToturDetailActivity.this, 3.0f);
                outRect.right = ViewUtils.dp2px(ToturDetailActivity.this, 3.0f);
            }
        });
        // Launch extras. A missing "arg_toturbean" leaves beanStr null, Gson then returns null,
        // and editInfoView switches to add mode.
        type = getIntent().getStringExtra("arg_totur_addorupdate");
        String beanStr = getIntent().getStringExtra("arg_toturbean");
        mrbiid = getIntent().getStringExtra("rbiid");
        mOrgid = getIntent().getStringExtra("orgid");
        editListBean = new Gson().fromJson(beanStr, EditTeacherListBean.ListBean.class);
        editInfoView(editListBean);
        // Drag is allowed in all four directions, and swipe flags are 0 so items can't be swiped
        // away. Long-press drag is off, so dragging starts only from longClickCallBack, which
        // skips the placeholder.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

                // A move happens only between two real items, so the placeholder never moves and
                // stays last. Example: [A,B,C,+] dragging 0 to 2 removes A to give [B,C,+], then
                // inserts it at 2 to give [B,C,A,+], and the same two steps run on all six lists.
                if (!mImageDataList.get(fromPosition).isDefaulr && !mImageDataList.get(toPosition).isDefaulr) {

                    AddClassImageData object = mImageDataList.remove(fromPosition);
                    String low = mLowQualityList.remove(fromPosition);
                    String high = mHighQualityList.remove(fromPosition);
                    String video = mVideoList.remove(fromPosition);
                    String des = mDescList.remove(fromPosition);
                    String list = mListPath.remove(fromPosition);

                    mImageDataList.add(toPosition, object);
                    mLowQualityList.add(toPosition, low);
                    mHighQualityList.add(toPosition, high);
                    mVideoList.add(toPosition, video);
                    mDescList.add(toPosition, des);
                    mListPath.add(toPosition, list);

                    mAdapter.notifyItemMoved(fromPosition, toPosition);

                }
                // Returns true even when the move was skipped because the placeholder was
                // involved.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(rvTeacherImages);
        rvTeacherImages.getParent().requestDisallowInterceptTouchEvent(true);
        rvTeacherImages.setAdapter(mAdapter);

        mAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData object, int position) {
                nowCount--;
                mImageDataList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mListPath.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                if (mHighQualityList.size() == (MAX_COUNT - 1)) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.notifyDataSetChanged();
            }
        });


        mAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData object, int position) {
                // The placeholder opens the upload-type dialog. A real item opens the browser at
                // its position with all covers, the description JSON and the video URLs.
                if (object.isDefaulr) {
                    showDialog();
                } else {
                    Intent intent = new Intent(ToturDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    // The casts hold because these fields are only ever assigned new ArrayList
                    // instances.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getDescbibe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });

        mAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData data, int position) {
                Intent intent = new Intent(ToturDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.picdes);
                // Remembered so the result under request code 1 updates this same index.
                currentDescPosition = position;
                startActivityForResult(intent, 1);
            }
        });
        mAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData addClassImageData, int postion, AddClassImageViewHolder holder) {
                // Long press starts a drag only on real items.
                if (!addClassImageData.isDefaulr) {
                    helper.startDrag(holder);
                }
            }
        });
    }

    private int currentDescPosition;

    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        // The second entry's subtitle states a five-minute video limit; nothing in this class
        // checks duration.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));

    }

    private void showDialog() {
        // Position 0 opens the multi-image picker and position 1 the single-video picker. When the
        // grid is full, a toast is shown and the dialog stays open.
        dialog = new DialogMultiSelectICON(this,
                "请选择上传类型",
                iconBeans,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0://图片
                                if (nowCount >= MAX_COUNT) {
                                    ToastUtil.toastCenter(ToturDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                                } else {

                                    // Asks for at most the remaining slots. Example: with nowCount
                                    // 7, the picker allows 2 more images.
                                    MatissePhotoHelper.selectPhotoChooseRequestCode(
                                            ToturDetailActivity.this,
                                            MAX_COUNT - nowCount,
                                            REQ_CHOOSE_PICURL,
                                            MimeType.ofImage()
                                    );

                                    dialog.dismiss();
                                }
                                break;
                            case 1://视频
                                if (nowCount >= MAX_COUNT) {
                                    ToastUtil.toastCenter(ToturDetailActivity.this,
                                            "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                                } else {

                                    // One video per pick; request code 100 is handled by the video
                                    // branch of onActivityResult, which uploads it.
                                    MatissePhotoHelper.selectVideo(
                                            ToturDetailActivity.this,
                                            1,
                                            MimeType.ofVideo(),
                                            100
                                    );

                                    dialog.dismiss();
                                }

                                break;

                        }
                    }
                }
        );
        dialog.show();
    }

    private void editInfoView(EditTeacherListBean.ListBean listBean) {
        // Add mode: the delete button and bottom bar are hidden, and the grid shows only the add
        // tile.
        if (listBean == null) {
            tvDelete.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            editListBean = new EditTeacherListBean.ListBean();
            mImageDataList.add(new AddClassImageData("", "", true));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            mUsername = listBean.name;
            mUserJob = listBean.position;
            mUserSeniority = listBean.certificate;
            mIntroduce = listBean.introduction;
            // String.valueOf converts the numeric rteaid into the string id used for delete.
            mId = String.valueOf(listBean.rteaid);
            etUsername.setText(listBean.name);
            etJob.setText(listBean.position);
            etSeniority.setText(listBean.certificate);
            etSelfDetail.setText(listBean.introduction);

            Glide.with(this).load(listBean.logosurl).error(R.mipmap.head_default_grey2).into(imgUserLogo);
            // editInfoView is called with editListBean, so this reads the same bean as listBean.
            mImagePath = editListBean.logosurl;

            if (!TextUtils.isEmpty(listBean.picsurl)) {
                // Cover URLs are stored as comma-separated strings, with high quality from picurl
                // and low quality from picsurl; nowCount starts at the number of high-quality
                // entries.
                String[] highList = listBean.picurl.split(",");
                String[] lowList = listBean.picsurl.split(",");
                nowCount = highList.length;
                String videoList = listBean.video;
                String desc = listBean.picviddesc;

                String[] descList = null;
                // Descriptions and videos are stored as JSON string arrays. They are parsed only
                // when wrapped in brackets, and malformed JSON leaves the array null.
                if (!TextUtils.isEmpty(desc) && desc.startsWith("[") && desc.endsWith("]")) {
                    try {
                        descList = new Gson().fromJson(desc, String[].class);
                    } catch (JsonSyntaxException e) {
                        // malformed json: fall back to empty descriptions
                    }
                }
                String[] videoLists = null;
                if (!TextUtils.isEmpty(videoList) && videoList.startsWith("[") && videoList.endsWith("]")) {
                    try {
                        videoLists = new Gson().fromJson(videoList, String[].class);
                    } catch (JsonSyntaxException e) {
                        // malformed json: fall back to empty video entries
                    }
                }

                // Both arrays are sized to the image count so the fill loop can index them safely.
                // Example: 3 images with 2 descriptions gives [d0,d1,null]; with 5 descriptions
                // only the first 3 are kept. Missing entries stay null in the lists.
                if (videoLists == null) {
                    videoLists = new String[highList.length];
                } else if (videoLists.length != highList.length) {
                    videoLists = Arrays.copyOf(videoLists, highList.length);
                }

                if (descList == null) {
                    descList = new String[highList.length];
                } else if (descList.length != highList.length) {
                    descList = Arrays.copyOf(descList, highList.length);
                }

                for (int i = 0; i < highList.length; i++) {
                    mImageDataList.add(new AddClassImageData(highList[i], lowList[i], false, videoLists[i], descList[i]));
                    mHighQualityList.add(highList[i]);
                    mLowQualityList.add(lowList[i]);
                    mListPath.add(highList[i]);
                    mVideoList.add(videoLists[i]);
                    mDescList.add(descList[i]);
                }
                // 9 equals MAX_COUNT; a full grid gets no add tile.
                if (highList.length < 9) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
            } else {
                // Edit mode with no stored pictures starts empty, showing only the add tile.
                nowCount = 0;
                mImageDataList.add(new AddClassImageData("", "", true));
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    private void showPickImage() {
        // Single-image pick for the avatar.
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    @Override
    public void onEditOrgAddFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String label) {
        hud.show();
        hud.setLabel(label);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("正在上传:0%");
    }

    /**
     * Cover image taken from the first frame of the video being uploaded. It is set just before
     * uploadVideo and read back in uploadSuccess.
     */
    private String currentImgPath;

    @Override
    public void uploadSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoList.add(msg);
                mLowQualityList.add(currentImgPath);
                mHighQualityList.add(currentImgPath);
                mListPath.add(currentImgPath);
                mDescList.add("");

                mImageDataList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
                }
                // 8 or fewer real items means a free slot remains, so the add tile is appended; at
                // 9 it is left out.
                if (mImageDataList.size() <= 8) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
                hud.dismiss();
                // Label reset so the next showHud or upload starts from a neutral label.
                hud.setLabel("正在加载");
                nowCount++;
            }
        });
    }

    @Override
    public void onProcess(float percent) {
        // The fraction is dropped, so 42.7 shows as 42%.
        hud.setLabel("压缩进度:" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(float percent) {
        // Converted before posting so the Runnable captures a final value.
        final int p = (int) percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + p + "%");
            }
        });

    }

    @Override
    public void setPresenter(ToturDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.img_userLogo, R.id.ll_selfDetail, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_userLogo:
                // With no avatar yet, the picker opens directly; otherwise the current avatar is
                // shown large, and a replacement can come back from there.
                if (TextUtils.isEmpty(mImagePath)) {
                    showPickImage();
                } else {
                    gotoCheckImageBigActivity();
                }
                break;
            case R.id.ll_selfDetail:
                // Tapping the surrounding area focuses the introduction field, opens the keyboard
                // and puts the cursor at the end of any existing text.
                etSelfDetail.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etSelfDetail, 1);
                if (TextUtils.isEmpty(etSelfDetail.getText().toString())) {
                    etSelfDetail.setSelection(0);
                } else {
                    etSelfDetail.setSelection(etSelfDetail.getText().length());
                }
                break;
            case R.id.tv_delete:
                // Deletion needs confirmation and sends the tutor id and rbiid to the presenter.
                IOSStyleDialog deleteDialog = new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.deleteTeacher(mId, mrbiid);
                    }
                });
                deleteDialog.show();
                break;
        }
    }

    /**
     * 获取说明的json
     */
    private String getDescbibe() {
        // Null or empty descriptions become "" so the JSON array keeps one string per item.
        // Example: ["a", null] becomes ["a",""].
        String[] list = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String desc = mDescList.get(i);
            if (!TextUtils.isEmpty(desc)) {
                list[i] = desc;
            } else {
                list[i] = "";
            }
        }
        // With no items, the string resource is returned instead of an empty JSON array.
        if (mDescList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        return new Gson().toJson(list);
    }

    private String getVideoList() {
        // Same conversion as getDescbibe, applied to the video URLs.
        String[] list = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String desc = mVideoList.get(i);
            if (!TextUtils.isEmpty(desc)) {
                list[i] = desc;
            } else {
                list[i] = "";
            }
        }
        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        return new Gson().toJson(list);
    }


    /**
     * 查看大图
     */
    private void gotoCheckImageBigActivity() {
        Intent intent = new Intent(this, CheckPhotoBigImageActivity.class);
        // Width and height 1 request a 1:1 aspect for the avatar viewer.
        intent.putExtra("org_imagepath", mImagePath);
        intent.putExtra("org_image_width", 1);
        intent.putExtra("org_image_height", 1);
        startActivityForResult(intent, REQ_TOTUER_IMAGE);
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent is ignored in every branch, including REQ_VIDEO_URLS.
        if (data == null) {
            return;
        }
        // Avatar image branch. Each pick is checked, straightened if its stored rotation is
        // non-zero, then sent to TailorImageActivity for a 1:1 crop into a timestamped jpg under
        // img_cut.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            File folder = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");

            if (!folder.exists()) {
                folder.mkdirs();
            }

            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                // File.length is 0 for empty or missing files; the first such file shows a toast
                // and stops processing the remaining picks.
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    return;
                }

                final File file = new File(path);
                final int degree = BitmapUtil.readPictureDegree(file.getPath());
                // Decoding and rotating run on a background thread behind the HUD. The cropper is
                // started back on the UI thread from the saved rotated copy.
                if (degree != 0) {
                    showHud("正在处理");
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapUtil.toTurnImage(BitmapUtil.fileToBitmap(file), degree);
                            final File f = BitmapUtil.saveBitmapFileToImageCut(bitmap);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips starting the cropper if the activity began finishing
                                    // while the rotation ran.
                                    if (!isFinishing()) {
                                        TailorImageActivity.start(ToturDetailActivity.this,
                                                CommonUtil.getRealFilePath(ToturDetailActivity.this, Uri.fromFile(f)),
                                                new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut",
                                                        System.currentTimeMillis() + ".jpg").getPath(), 1, 1);
                                        dismissHud();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    TailorImageActivity.start(this, CommonUtil.getRealFilePath(this, Uri.fromFile(file)),
                            new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut", System.currentTimeMillis() + ".jpg").
                                    getPath(), 1, 1);
                }
            }
        } else if (requestCode == 6709 && resultCode == RESULT_OK) {
            handleCorp(data);
        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            //获取本地图片的路径
            mHeadImageLowPath = imageUri.getPath();
            editListBean.highImagePath = mHeadImageLowPath;
            Glide.with(this).load(imageUri.getPath()).into(imgUserLogo);
        } else if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            // Grid image branch. Each valid path is appended to all five lists with empty video
            // and description, nowCount rises per image, and then the adapter list is rebuilt with
            // an add tile while 8 or fewer items remain.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    return;
                }
                nowCount++;
                mHighQualityList.add(path);
                mLowQualityList.add(path);
                mListPath.add(path);
                mVideoList.add("");
                mDescList.add("");
            }

            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            if (mImageDataList.size() <= 8) {
                mImageDataList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_TOTUER_IMAGE && resultCode == RESULT_OK) {

            // The avatar viewer returns a path. The caches are skipped so the image reloads even
            // if the new file reuses an old path.
            mImagePath = data.getStringExtra("org_imagepath");
            Glide.with(this).load(mImagePath).skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(imgUserLogo);
            mHeadImageLowPath = mImagePath;
            editListBean.highImagePath = mHeadImageLowPath;
        } else if (requestCode == 100 && resultCode == RESULT_OK) {

            // Video branch for request code 100. The first frame becomes the cover in
            // currentImgPath, and a failure there shows a toast and stops before uploading. The
            // grid entry is added later, in uploadSuccess.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法文件，请重新选择");
                    return;
                }
                Log.d("视频地址", path);
                try {
                    String firstpath = CommonUtil.getFirstFrame(path);
                    currentImgPath = firstpath;
                } catch (final Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }

                mPresenter.uploadVideo(path, mOrgid);
                hud.show();
            }


        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Description editor result: the text is written at the index remembered in
            // descClickCallBack, and only that tile is refreshed.
            String desc = data.getStringExtra("arg_desc");
            mDescList.set(currentDescPosition, desc);
            mImageDataList.set(currentDescPosition, new AddClassImageData(mLowQualityList.get(currentDescPosition), mHighQualityList.get(currentDescPosition),
                    false, mVideoList.get(currentDescPosition), mDescList.get(currentDescPosition)));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyItemChanged(currentDescPosition);
        } else if (requestCode == REQ_VIDEO_URLS) {

            // Appends a video and its cover image as a new item, then rebuilds the adapter list
            // the same way as the other add branches.
            mVideoList.add(data.getStringExtra("video"));
            mHighQualityList.add(data.getStringExtra("image"));
            mLowQualityList.add(data.getStringExtra("image"));
            mListPath.add(data.getStringExtra("image"));
            mDescList.add("");

            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            if (mImageDataList.size() <= 8) {
                mImageDataList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {
            // Cropper result: its output path becomes the avatar in the view, in mImagePath and in
            // the bean.
            TailorImageActivity.ClipOptions options = TailorImageActivity.ClipOptions.createFromBundle(data);
            String path = options.getOutputPath();
            Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgUserLogo);
            mHeadImageLowPath = path;
            editListBean.highImagePath = mHeadImageLowPath;
            mImagePath = mHeadImageLowPath;
        }
    }

    public void startCorp(Uri uri) {
        // Opens CorpActivity with the source URI; its result returns under 6709 and is handled by
        // handleCorp.
        Intent intent = new Intent(this, CorpActivity.class);
        intent.putExtra("source", uri.toString());
        startActivityForResult(intent, 6709);
    }

    public void handleCorp(Intent data) {
        // The "destination" extra holds the cropped image URI. PathUtils turns it into a file path
        // for the bean and mImagePath.
        Uri uri = Uri.parse(data.getStringExtra("destination"));
        Glide.with(this).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgUserLogo);
        mHeadImageLowPath = PathUtils.getPath(this, uri);
        editListBean.highImagePath = mHeadImageLowPath;
        mImagePath = mHeadImageLowPath;
    }

    Uri imageUri;

    @Override
    public void finish() {
        // Runs on every close, including those started by the presenter callbacks. It hides the
        // keyboard, then deletes the crop folder on a background thread so leftover cropped and
        // rotated files don't persist.
        super.finish();
        KeyboardUtils.hideInputForce(this);
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }
}
