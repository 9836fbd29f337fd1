/*
 * Lets the user compose and publish a post made of text, up to nine images or one uploaded video,
 * and an organization to post as. The grid list mImageVideoDataList ends with a placeholder "add"
 * tile while more media can be added. imageFiles and videoFiles are kept in step with the grid by
 * position. Picker and editor results return through onActivityResult. A picked video is uploaded
 * by the presenter, whose callbacks drive the progress HUD and add the grid item once upload
 * succeeds. The top bar's right text calls setUploadData, which fills ReleaseDynamicData from this
 * state and hands it to the presenter's uploadMesg, finishing with result 19 on success.
 */
package com.brarerio.vgmap.activitys.release_dynamic;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.release_dynamic.adapter.ReleaseDynamicAdapter;
import com.brarerio.vgmap.activitys.release_dynamic.adapter.ReleaseDynamicViewHolder;
import com.brarerio.vgmap.activitys.release_dynamic.publish_list.PublishOrgListActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.vselected.constants.Constants;
import com.brarerio.vgmap.data.ImageVideoData;
import com.brarerio.vgmap.data.ReleaseDynamicData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the TextWatcher for the content counter and as the contract View that receives the
 * presenter's compress and upload callbacks.
 */
public class ReleaseDynamicActivity extends BaseActivity implements TextWatcher,ReleaseDynamicContract.View{
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_upload_pic)
    ImageView imgUploadPic;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_right_select)
    ImageView imgRightSelect;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.rl_select_org)
    RelativeLayout rlSelectOrg;
    @BindView(R.id.ll_pic_img)
    LinearLayout llPicImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    /**
     * Level copied from whichever organization is currently selected.
     */
    private int mRemarklev;
    /**
     * Picks the picker opened by the grid's add tile: true opens the video picker, false the photo
     * picker.
     */
    private boolean mFlg;
    /**
     * Set to true when the current organization's identification type is "02".
     */
    private boolean judgeIsAddV; //默认为false，不是V
    /**
     * Path of the picked video's first frame; it is the video tile's thumbnail, the cover
     * compressed at publish time, and the browser's fallback image.
     */
    private String currentImgPath;
    /**
     * True only when the user owns more than one organization; gates opening the organization
     * list.
     */
    private boolean mFlgSelectOrg;
    /**
     * Latest organization list from the repository; cached as JSON before the list screen opens.
     */
    private MarkerListBean mBean;
    /**
     * Light HUD shown only while the organization list is being cached.
     */
    private KProgressHUD mHud;
    /**
     * HUD for compress and upload progress and for publishing; its label is rewritten by the
     * presenter callbacks.
     */
    private KProgressHUD hud;
    private ReleaseDynamicContract.Presenter mPresenter;
    /**
     * Image paths in grid order; also the count checked against the nine-item cap.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Video URLs; filled by addItem only when isVideoBoolean is true.
     */
    private List<String> videoFiles = new ArrayList<>();

    /**
     * Request object built up across the screen; rbivideo is set when a video upload succeeds and
     * cleared when the grid empties.
     */
    private ReleaseDynamicData mReleaseDynamicData;
    /**
     * Starts true and becomes false after any picker result, after which long-press dragging is
     * refused.
     */
    private boolean isDragable = true;
    /**
     * Intent extra whose value is copied into the request's identity.
     */
    public static final String ARG_IDENTITY = "arg_identity";
    private int mSelectRbiid;
    /**
     * Row of the chosen organization in the list screen, sent back to it when reopened.
     */
    private int mSelectOrgPosition = 0;
    private ReleaseDynamicAdapter adapter;
    /**
     * Grid data; addItem inserts before the last element, which is the placeholder whenever one is
     * present.
     */
    private List<ImageVideoData> mImageVideoDataList = new ArrayList<>();
    private ItemTouchHelper helper;
    /**
     * Placeholder "add" tile, flagged isDefault in initImgInfo; found by contains and remove on
     * this exact instance.
     */
    private ImageVideoData defaultView = new ImageVideoData();
    /**
     * Item and adapter position whose description is being edited under request code 20.
     */
    private ImageVideoData curSelection;
    private int currentPos;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * One-slot array that receives the compressed cover file in setUploadData; passed to
     * uploadCover and uploadMesg.
     */
    private File videofiles[] = new File[1];
    /**
     * Descriptions gathered for one publish attempt, serialized into the request as JSON.
     */
    private List<String> mlistDesc = new ArrayList<>();
    /**
     * Single-entry list holding currentImgPath, used by the browser when no image paths exist.
     */
    private List<String> mListcurrentImgPath = new ArrayList<>();

    private String mOrgid;
    /**
     * Organization passed in as JSON; when present it fixes the organization instead of letting
     * the user choose.
     */
    private MainEditedBean.MapBean allBean;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initViews3() {
        // Order matters: initImgInfo may call addItem, which needs the adapter from initRecycler,
        // and the HUD must exist before any presenter callback.
        super.initViews3();
        hud = HUDUtils.create(this);
        // mPresenter is assigned only through setPresenter.
        new ReleaseDynamicPresenter(this);
        initView();

        initData();

        initRecycler();
        initImgInfo();
    }

    private void initView(){
        mHud = HUDUtils.createLight(this);
        etContent.addTextChangedListener(this);
        mReleaseDynamicData = new ReleaseDynamicData();
        // Copies the caller's identity extra into the request.
        mReleaseDynamicData.identity = getIntent().getStringExtra(ARG_IDENTITY);
        // The top bar's right text publishes directly through setUploadData.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUploadData();
            }
        });

        // Square tile side for the two large buttons: a third of the screen width less 30dp, e.g.
        // a 1080px screen at density 3 gives (1080 - 90) / 3 = 330px.
        int imgWidth=(ViewUtils.getScreenWidth(this)- ViewUtils.dp2px( this,30))/3;
        ViewGroup.LayoutParams imgParams=imgUploadPic.getLayoutParams();
        ViewGroup.LayoutParams videoParams=imgVideo.getLayoutParams();
        imgParams.height=imgWidth;
        imgParams.width=imgWidth;
        videoParams.height=imgWidth;
        videoParams.width=imgWidth;
        imgUploadPic.setLayoutParams(imgParams);
        imgVideo.setLayoutParams(videoParams);
    }

    /**
     * Warning dialog about posting from an organization without V or with an incomplete profile;
     * confirming publishes and cancelling does nothing.
     */
    private void showIsVDialog() {

        DialogUtil.showConcernReminderDialog(this, "提示",
                "未加V的机构或主页未完善的机构发布的“圈子”将不在“动态”列表展示，确认继续发布?",
                new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        setUploadData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    public void initRecycler() {

        // Three columns, matching the tile width computed in initView.
        GridLayoutManager layoutManager = new GridLayoutManager(ReleaseDynamicActivity.this, 3);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 3dp on each side gives a 6dp gap between neighbouring tiles.
                outRect.left= ViewUtils.dp2px(ReleaseDynamicActivity.this, 3);
                outRect.right= ViewUtils.dp2px(ReleaseDynamicActivity.this, 3);
            }
        });

        adapter = new ReleaseDynamicAdapter();
        adapter.setListData(mImageVideoDataList);
        recycler.setAdapter(adapter);
        // Dragging starts only from onLongClick through helper.startDrag, because long-press
        // dragging is switched off here.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {

                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag in all four directions; swipe flags are 0, so onSwiped never has work to
                // do.
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // 不让它和最后一个互相拖拽
                if (toPosition != (mImageVideoDataList).size() - 1) {
                    ImageVideoData item = (mImageVideoDataList).remove(fromPosition);
                    // imageFiles and videoFiles are moved by the same indices so they stay aligned
                    // with the grid. videoFiles is only moved when it holds an entry at fromPosition.
                    String curImg = imageFiles.remove(fromPosition);
                    String curVideo = fromPosition < videoFiles.size() ? videoFiles.remove(fromPosition) : null;
                    (mImageVideoDataList).add(toPosition, item);
                    imageFiles.add(toPosition, curImg);
                    if (curVideo != null) {
                        videoFiles.add(toPosition, curVideo);
                    }
                    // Only the grid data and the path lists are reordered; nothing is sent until
                    // publish.
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Returns true even when the drop onto the last slot is refused.
                return true;
            }
        };
        (helper = new ItemTouchHelper(callback)).attachToRecyclerView(recycler);
        // Must run after the adapter is created, because the listeners are set on it.
        initListeners();
    }

    public void initListeners() {
        adapter.setmImageOnItemClickListener(new ReleaseDynamicAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData item, ReleaseDynamicViewHolder vh) {
                // Opens the browser at the tapped position and passes the descriptions JSON, the
                // video list and the image list.
                Intent intent = new Intent(ReleaseDynamicActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", vh.getAdapterPosition());
                intent.putExtra("describe", getDescbibe());
                intent.putExtra("video", (ArrayList<String>) videoFiles);
                if (imageFiles.size() > 0) {
                    intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                }else{
                    // A video-only post has no image paths, so the browser gets the video's
                    // first-frame path as its single image.
                    mListcurrentImgPath.clear();
                    mListcurrentImgPath.add(currentImgPath);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mListcurrentImgPath);
                }
                startActivity(intent);
            }

            @Override
            public void onClickAddImageButton() {
                // The nine-item cap counts imageFiles only.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, "最多只能选择9个图片或者视频");
                    return;
                }
                if (mFlg) {
                    // Request code 3 selects one video; the photo branch asks for the remaining
                    // slots, e.g. with 4 images up to 5 more.
                    MatissePhotoHelper.selectVideo(ReleaseDynamicActivity.this, 1, MimeType.ofVideo(), 3);
                } else {
                    MatissePhotoHelper.selectPhoto(ReleaseDynamicActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                }
            }

            @Override
            public void onLongClick(ImageVideoData item, ReleaseDynamicViewHolder vh) {
                // The last position is refused, since it is normally the placeholder, and so is
                // any drag after a picker result.
                if (vh.getAdapterPosition() >= mImageVideoDataList.size() - 1 || !isDragable) {
                    return;
                }
                helper.startDrag(vh);
            }
        });
        adapter.setmDescOnItemClickListener(new ReleaseDynamicAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData item, ReleaseDynamicViewHolder vh) {
                Intent intent = new Intent(ReleaseDynamicActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                // Stored so the result for request 20 writes the new description into the item at
                // this position.
                curSelection = item;
                currentPos = vh.getAdapterPosition();
                startActivityForResult(intent, 20);
            }
        });

        adapter.setmDeleteOnItemClickListener(new ReleaseDynamicAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData item, ReleaseDynamicViewHolder vh) {
                int pos = vh.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to data, so the click is
                // ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    mImageVideoDataList.remove(pos);
                    int count = (mImageVideoDataList).size();
                    // Restores the placeholder when the grid drops below nine, e.g. nine images
                    // with no add tile, delete one, leaving 8 plus the add tile.
                    if (count == 8 && !mImageVideoDataList.contains(defaultView)) {
                        mImageVideoDataList.add(defaultView);
                    }
                    // The parallel path lists are trimmed at the same position, only when it
                    // exists in each.
                    if (pos < imageFiles.size()) {
                        imageFiles.remove(pos);
                    }
                    if (pos < videoFiles.size()) {
                        videoFiles.remove(pos);
                    }

                    // One element left is the placeholder, or nothing is left after deleting the
                    // only video; either way the large buttons return and the uploaded video is
                    // dropped from the request.
                    if ((mImageVideoDataList).size() == 1) {
                        imgUploadPic.setVisibility(View.VISIBLE);
                        imgVideo.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                        mReleaseDynamicData.rbivideo=null;
                    } else {
                        if ((mImageVideoDataList).size() == 0){
                            mImageVideoDataList.add(defaultView);
                            imgUploadPic.setVisibility(View.VISIBLE);
                            imgVideo.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                            mReleaseDynamicData.rbivideo=null;

                        }else {
                            imgUploadPic.setVisibility(View.GONE);
                            imgVideo.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }
                    // Re-sets the list on the adapter before announcing the removed row.
                    adapter.setListData(mImageVideoDataList);
                    adapter.notifyItemRemoved(pos);
                }
            }
        });
    }

    /**
     * Builds a JSON array of descriptions for every grid item except the last, with empty strings
     * for missing ones, e.g. items "a", no text, placeholder give ["a",""]; a grid of one item
     * gives "".
     */
    private String getDescbibe() {
        String descibe = "";
        if (mImageVideoDataList.size() > 1) {
            String[] descArray = new String[mImageVideoDataList.size() - 1];
            for (int i = 0; i < mImageVideoDataList.size() - 1; i++) {
                String desc = mImageVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descArray[i] = desc;
                } else {
                    descArray[i] = "";
                }
            }
            descibe = new Gson().toJson(descArray);
        }
        return descibe;
    }

    /**
     * Handles the two large picker buttons and the organization row.
     */
    @OnClick({R.id.img_upload_pic, R.id.img_video, R.id.rl_select_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_upload_pic:
                // 上传图片
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, "你最多只能选择9个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectPhoto(ReleaseDynamicActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                break;
            case R.id.img_video:
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, "你最多只能选择9个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectVideo(ReleaseDynamicActivity.this, 1, MimeType.ofVideo(), 3);
                break;
            case R.id.rl_select_org:
                // The organization row does nothing unless more than one organization exists.
                if (mFlgSelectOrg) {
                    mHud.show();
                    // Caches the organization list under "my_orgs" on a worker thread, then opens
                    // the list screen with request code 1 on the UI thread, passing the current
                    // position and id.
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {

                            if (mBean != null) {
                                ACache aCache = ACache.get(ReleaseDynamicActivity.this);
                                Gson gson = new Gson();
                                aCache.put("my_orgs", gson.toJson(mBean));
                            }
                            ReleaseDynamicActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the navigation when the screen closed while caching.
                                    if (!ReleaseDynamicActivity.this.isFinishing()) {
                                        mHud.dismiss();
                                        Intent intent = new Intent(ReleaseDynamicActivity.this, PublishOrgListActivity.class);
                                        intent.putExtra("position", mSelectOrgPosition);
                                        intent.putExtra("new_id", String.valueOf(mSelectRbiid));
                                        ReleaseDynamicActivity.this.startActivityForResult(intent, 1);
                                    }
                                }
                            });

                        }
                    });
                }
                break;
        }
    }

    /**
     * Adds the placeholder first, then rebuilds the grid from intent extras for republishing.
     */
    public void initImgInfo() {

        defaultView.isDefault = true;

        mImageVideoDataList.add(defaultView);

        String picurl = getIntent().getStringExtra("arg_pic_urls");
        String viurl = getIntent().getStringExtra("arg_video_urls");
        if(!TextUtils.isEmpty(picurl)){
            // Picture URLs arrive comma-separated, while video URLs and descriptions arrive as
            // JSON arrays.
            String[] picurls = picurl.split(",");
            String[] viurls = new Gson().fromJson(viurl, String[].class);
            String picdescsJson = getIntent().getStringExtra("arg_pic_descs");
            String[] picdescs =null;
            if(!TextUtils.isEmpty(picdescsJson)) {
                // Descriptions are parsed only when the text is bracketed like a JSON array;
                // otherwise every item gets a null description.
                if (picdescsJson.startsWith("[") && picdescsJson.endsWith("]")) {
                    picdescs = new Gson().fromJson(picdescsJson, String[].class);
                }
            }
            // Lines the video URLs up with the pictures: 3 pictures and 1 video URL give [v, null,
            // null], and extra video URLs are cut off.
            if(viurls==null){
                viurls=new String[picurls.length];
            }else{
                if(viurls.length!=picurls.length) {
                    viurls = Arrays.copyOf(viurls, picurls.length);
                }
            }
            if(picurls.length>0) {
                for (int i = 0; i < picurls.length; i++) {
                    String picdesc = null;
                    if (picdescs != null && i < picdescs.length) {
                        picdesc = picdescs[i];
                    }
                    // Each entry goes in as an image item, so its picture URL is added to
                    // imageFiles.
                    addItem(new ImageVideoData(viurls[i],picurls[i],picdesc, false),false);
                }
            }
        }

    }

    private void initData() {
        // Gson returns null when the extra is absent, which leaves allBean null for handlerData.
        allBean = new Gson().fromJson(getIntent().getStringExtra("arg_orgbean_json"), MainEditedBean.MapBean.class);
        if( UserRepository.getInstance().isOrgIdenty()) {
            // Observes the organization list once; the observer removes itself after its first
            // delivery.
            UserRepository.getInstance().getMyOrglistNewLiveData().observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@Nullable MarkerListBean beans) {
                    handlerData(beans);
                    //观察后移除监听
                    UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(ReleaseDynamicActivity.this);

                }
            });
        }else {
            // Without an organization identity, the organization comes from the passed bean and
            // the row stays disabled.
            rlSelectOrg.setEnabled(false);
            mFlgSelectOrg = false;
            tvOrgName.setText(allBean.rbioname);
            tvOrgAddress.setText(allBean.rbiaddress);
            mSelectRbiid = allBean.rbiid;
            mOrgid = allBean.orgid;
            mRemarklev = allBean.remarklev;
            imgRightSelect.setVisibility(View.GONE);
            // An identification type of "02" marks the organization as V.
            judgeIsAddV = TextUtils.equals(allBean.identificationtype, "02");
        }
        // Requests a fresh organization list in both branches.
        UserRepository.getInstance().getNewMyOrgList();
    }

    /**
     * A null list is ignored.
     */
    private void handlerData(MarkerListBean beans) {
        if (beans != null) {
            mBean = new MarkerListBean();
            mBean = beans;
            // With no passed organization, the first entry is the default and must exist; the row
            // becomes a picker only when there are two or more.
            if (allBean == null) {
                tvOrgName.setText(mBean.list.get(0).rbioname);
                tvOrgAddress.setText(mBean.list.get(0).rbiaddress);
                mSelectRbiid = mBean.list.get(0).rbiid;
                mOrgid=mBean.list.get(0).orgid;
                mRemarklev=mBean.list.get(0).remarklev;
                if (mBean.list != null && mBean.list.size() > 1) {
                    mFlgSelectOrg = true;
                    imgRightSelect.setVisibility(View.VISIBLE);
                } else {
                    mFlgSelectOrg = false;
                    imgRightSelect.setVisibility(View.GONE);
                }
                rlSelectOrg.setEnabled(true);
                judgeIsAddV = TextUtils.equals(mBean.list.get(0).identificationtype, "02");
            } else {
                // With a passed organization, the matching entry by rbiid, compared as strings,
                // fills the fields and the row is locked.
                for (int i = 0; i < beans.list.size(); i++) {
                    if (TextUtils.equals(String.valueOf(allBean.rbiid), String.valueOf(beans.list.get(i).rbiid))) {
                        tvOrgName.setText(beans.list.get(i).rbioname);
                        tvOrgAddress.setText(beans.list.get(i).rbiaddress);
                        mOrgid=beans.list.get(i).orgid;
                        mSelectRbiid = beans.list.get(i).rbiid;
                        mRemarklev=beans.list.get(i).remarklev;
                        imgRightSelect.setVisibility(View.GONE);
                        rlSelectOrg.setEnabled(false);
                        judgeIsAddV = TextUtils.equals(beans.list.get(i).identificationtype, "02");
                    }
                }
            }

        }
    }

    /**
     * Inserts before the last element, e.g. [a, b, add] plus c gives [a, b, c, add]; the list must
     * not be empty, which initImgInfo guarantees.
     */
    public void addItem(ImageVideoData data, boolean isVideoBoolean) {
        mImageVideoDataList.add(mImageVideoDataList.size() - 1, data);
        if (isVideoBoolean) {
            // A video removes the trailing placeholder, so nothing more can be added after it.
            mImageVideoDataList.remove(mImageVideoDataList.size() - 1);
            videoFiles.add(data.videoPath); //单独处理视频
        } else {
            imageFiles.add(data.imgPath);
        }
        recycler.setVisibility(View.VISIBLE);
        // Full refresh, since the placeholder may also have been removed.
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Organization list result; rbiid comes back as a string and is parsed, while position and
        // remarklev fall back to 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tvOrgName.setText(data.getStringExtra("rbiname"));
            tvOrgAddress.setText(data.getStringExtra("rbiaddress"));
            mSelectRbiid = Integer.valueOf(data.getStringExtra("rbiid"));
            mOrgid = data.getStringExtra("orgid");
            mSelectOrgPosition = data.getIntExtra("position", 1);
            mRemarklev=data.getIntExtra("remarklev", 1);
            judgeIsAddV = TextUtils.equals(data.getStringExtra("isv"), "02");
        } else if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                // An empty file stops the loop with a toast, keeping items already added and
                // skipping the steps after the loop.
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                addItem(new ImageVideoData("", path, "", false), false);
            }
            imgVideo.setVisibility(View.GONE);
            imgUploadPic.setVisibility(View.GONE);
            isDragable = false;
            // At nine images the placeholder is removed so the add tile disappears.
            if (imageFiles.size() >= 9) {
                mImageVideoDataList.remove(defaultView);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                LogUtils.i("选择的视频地址:",path);
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    currentImgPath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, "视频封面不正确。");
                    return;
                }
                imgUploadPic.setVisibility(View.GONE);
                hud.show();
                //调取接口
                mPresenter.uploadVideo(path, mOrgid);
            }
            isDragable = false;

        }
        // Description editor result; the text is written into the item at the position stored when
        // the editor was opened.
        if (RESULT_OK == resultCode) {
            if (20 == requestCode && curSelection != null) {
                String desc = data.getStringExtra("arg_desc");
                ImageVideoData item = mImageVideoDataList.get(currentPos);
                Log.d("CURRENT DESCRIPTION:", desc);
                item.description = desc;
                adapter.notifyItemChanged(currentPos);
            }
        }

    }


    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(ReleaseDynamicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void compressSuccess() {
        // Switches the progress label from compression to upload at 0%.
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void uploadSuccess(String url) {
        // Posted to the UI thread because addItem and the HUD touch views.
        ReleaseDynamicActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds the video tile from the uploaded URL and the first-frame thumbnail.
                ImageVideoData item=new ImageVideoData(url,currentImgPath,"",false);
                addItem(item, true);
                mReleaseDynamicData.video = url;
                mReleaseDynamicData.rbivideo = url;
                hud.dismiss();
                // Resets the label for the next use of the shared HUD.
                hud.setLabel("正在加载");
                imgVideo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean isFinish() {
        // Lets the presenter check whether this screen is closing.
        return isFinishing();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the HUD does not outlive the screen.
        hud.dismiss();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        hud.dismiss();
        Log.d("发生错误： ",error);
        ToastUtil.toastCenter(ReleaseDynamicActivity.this,error);
    }

    @Override
    public void onProcess(final float percent) {

        // The percentage is truncated, e.g. 42.7 shows "42%"; unlike onUploadProcess this sets the
        // label directly.
        hud.setLabel("压缩进度:" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(final float percent) {
        ReleaseDynamicActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + (int) percent + "%");
            }
        });

    }

    @Override
    public void onUploadDone() {
        hud.setLabel("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counter for a 1000-character limit; past it only the label is clamped and a toast shown.
        if (etContent.getText().toString().length() <= 1000) {
            tvContentNum.setText(String.valueOf(etContent.getText().toString().length() + "/1000"));
        } else {
            tvContentNum.setText("1000/1000");
            ToastUtil.toastCenter(ReleaseDynamicActivity.this, "最多输入1000字");
        }
    }

    /**
     * Validates the selection, fills the request from screen state, then sends it with the image
     * paths and cover file.
     */
    private void setUploadData() {

        if (imageFiles != null && imageFiles.size() > 9) {
            ToastUtil.toastCenter(ReleaseDynamicActivity.this, "最多只能选择9张图片");
            return;
        }
        mReleaseDynamicData.rbiid = mSelectRbiid;
        mReleaseDynamicData.orgid= mOrgid;
        mReleaseDynamicData.content = etContent.getText().toString();
        // At least one image or an uploaded video is required.
        if (TextUtils.isEmpty(mReleaseDynamicData.rbivideo)&&imageFiles.size()==0) {
            ToastUtil.toastCenter(ReleaseDynamicActivity.this, "请选择视频或者图片");
            return;
        }

        // 重新发布时不重复累加描述
        mlistDesc.clear();
        // Images only: type "00", with one description per non-placeholder item, e.g. two images
        // with "x" and "y" give ["x","y"] in both description fields.
        if (TextUtils.isEmpty(mReleaseDynamicData.rbivideo) && imageFiles.size()>0) {
            mReleaseDynamicData.type = "00";
            for (int i = 0; i < mImageVideoDataList.size(); i++) {
                if (mImageVideoDataList.get(i).isDefault) {
                    continue;
                }
                mlistDesc.add(mImageVideoDataList.get(i).description);
            }
            mReleaseDynamicData.picdesc=new Gson().toJson(mlistDesc);
            mReleaseDynamicData.rbiwalldescribe=new Gson().toJson(mlistDesc);
        } else if (!TextUtils.isEmpty(mReleaseDynamicData.rbivideo) && imageFiles.size()==0) {
            for (int i = 0; i < mImageVideoDataList.size(); i++) {

                mlistDesc.add(mImageVideoDataList.get(i).description);
            }
            mReleaseDynamicData.type = "01";
                       mReleaseDynamicData.viddesc=new Gson().toJson(mlistDesc);
            mReleaseDynamicData.rbiwalldescribe=new Gson().toJson(mlistDesc);

            try {
                Compressor compressor = new Compressor(MyApplication.getContext());
                compressor.setDestinationDirectoryPath(Constants.TMP_DirectoryPath);
                // Compresses the first-frame cover into the temp directory; an IOException leaves
                // the slot unchanged.
                videofiles[0] = compressor.compressToFile(new File(currentImgPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // When checked, the post is also synced ("01"); for a video the video URL, descriptions
        // and uploaded cover URL are copied into the introduction fields.
        if(checkbox.isChecked()){
            mReleaseDynamicData.synsta = "01";
            if(TextUtils.equals(mReleaseDynamicData.type, "01")){
                mReleaseDynamicData.rbistuintroductionvideo = mReleaseDynamicData.rbivideo;
                mReleaseDynamicData.rbistuintroductionpicurldesc=new Gson().toJson(mlistDesc);
                mReleaseDynamicData.rbistuintroductinopicurl = mPresenter.uploadCover(videofiles);
            }else{
                mReleaseDynamicData.rbistuintroductionpicurldesc=new Gson().toJson(mlistDesc);
            }
        }else{
            // "00" means the post is not synced.
            mReleaseDynamicData.synsta = "00";
        }

        // The HUD stays up until the response or failure callback.
        hud.show();
        mPresenter.uploadMesg(mReleaseDynamicData, imageFiles, videofiles, new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Responses arriving after the screen began finishing are ignored.
                if (!ReleaseDynamicActivity.this.isFinishing()) {
                    BaseResponseBean body = response.body();
                    if (body != null) {
                        // Removes the temp directory used for the compressed cover.
                        if (new File(Constants.TMP_DirectoryPath).exists()) {
                            new File(Constants.TMP_DirectoryPath).delete();
                        }
                        hud.dismiss();
                        if (body.isSucceed()) {
                            ToastUtil.toastCenter(ReleaseDynamicActivity.this, "发布成功");
                            // Result code 19 tells the caller the post was published.
                            setResult(19);
                            finish();
                        } else {
                            ToastUtil.toastCenter(ReleaseDynamicActivity.this, "发布失败" + body.errmsg);
                        }
                    } else {
                        hud.dismiss();
                        ToastUtil.toastCenter(ReleaseDynamicActivity.this, "发布失败");
                    }
                }
            }

            // A network failure only clears the HUD and shows a toast, so the user can publish
            // again.
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!ReleaseDynamicActivity.this.isFinishing()) {
                    hud.dismiss();
                    //网络错误
                    ToastUtil.toastCenter(ReleaseDynamicActivity.this, "当前网络不可用或连接不到服务器");
                }
            }
        });

    }
}
