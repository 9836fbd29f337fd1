/*
 * Lets the user add or edit either a service entry or a shipped product entry, chosen by the
 * NOW_TYPE extra, and prefills the form from a Gson-decoded bean passed in the intent. Up to nine
 * images or videos are held in five index-aligned string lists plus the adapter's item list. The
 * adapter list gets a trailing placeholder tile that opens the picker, and drag, delete,
 * description edits and picker results all update every list at the same index. The cover image
 * comes back from MainCarouselActivity, and videos are uploaded through the presenter, whose
 * callbacks drive the progress HUD. Saving copies the form fields into the bean and hands it, with
 * the media lists, to the presenter.
 */
package com.brarerio.vgmap.activitys.company.service_ship.add_service_ship;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddStoreImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddStoreImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel.MainCarouselActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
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
import com.brarerio.vgmap.weigets.ScrollviewEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the View side of AddServiceShipContact: the presenter is created in initViews3 and
 * reports back through the HUD, toast, upload and finish methods further down.
 */
public class AddServiceShipActivity extends BaseActivity implements AddServiceShipContact.View {
    /**
     * Intent extra keys. BEAN_SHIP and BEAN_SERVICE carry a JSON string that initView decodes with
     * Gson. TYPE_ADD_EDIT is compared against ARG_ADD, and NOW_TYPE holds TYPE_SERVICE or
     * TYPE_SHIP.
     */
    public static final String BEAN_SHIP = "bean_ship";
    public static final String BEAN_SERVICE = "bean_service";
    public static final String ARG_EDIT="arg_edit";
    public static final String ARG_ADD="arg_addd";
    public static final String NOW_TYPE="now_typee";
    /**
     * Entries for the upload-type dialog, filled by initDialogBeans. Dialog position 0 maps to the
     * image picker and position 1 to the video picker in showStoreDialog.
     */
    private List<IconDialogMultiSelectBean> iconStoreBeans=new ArrayList<>();
    private DialogMultiSelectICON storeDialog=null;
    /**
     * Both come from the intent extras "rbiid" and "orgid" in initView. On save mRbiid goes
     * through Integer.valueOf, so a null or non-numeric extra throws there.
     */
    private String mRbiid="";
    private String mOrgid="";
    public static final String TYPE_ADD_EDIT="type_add_edit";
    public static final int TYPE_SERVICE=0;
    public static final int TYPE_SHIP=1;
    /**
     * The TYPE_SHIP default is overwritten in initView, where TYPE_SERVICE is the fallback when
     * the extra is absent.
     */
    public int nowType=TYPE_SHIP;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_store_name_top)
    TextView mTvStoreNameTop;
    @BindView(R.id.tv_store_name_point)
    TextView mTvStoreNamePoint;
    @BindView(R.id.et_storeusername)
    EditText mEtStoreusername;
    @BindView(R.id.ll_store_Name)
    LinearLayout mLlStoreName;
    @BindView(R.id.tv_storeTarget_top)
    TextView mTvStoreTargetTop;
    @BindView(R.id.tv_storeTarget_point)
    TextView mTvStoreTargetPoint;
    @BindView(R.id.et_storeTarget)
    EditText mEtStoreTarget;
    @BindView(R.id.ll_storeTarget)
    LinearLayout mLlStoreTarget;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;
    @BindView(R.id.tv_storeLevel_point)
    TextView mTvStoreLevelPoint;
    @BindView(R.id.et_storeLevel)
    EditText mEtStoreLevel;
    @BindView(R.id.ll_storeLevel)
    LinearLayout mLlStoreLevel;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;
    @BindView(R.id.tv_storeDetail_point)
    TextView mTvStoreDetailPoint;
    @BindView(R.id.et_storeDetail)
    ScrollEditText mEtStoreDetail;
    @BindView(R.id.ll_storeDetail)
    RelativeLayout mLlStoreDetail;
    @BindView(R.id.tv_storePrice_top)
    TextView mTvStorePriceTop;
    @BindView(R.id.tv_storePrice_point)
    TextView mTvStorePricePoint;
    @BindView(R.id.et_storePrice)
    EditText mEtStorePrice;
    @BindView(R.id.rv_store_images)
    RecyclerView mRvStoreImages;
    /**
     * Drag-only touch helper for the store grid. Drags start from the adapter's long-click
     * callback, not from the helper's own long-press detection.
     */
    private ItemTouchHelper storeHelper;
    /**
     * Count of real media items, not counting the placeholder tile. It is compared against 9
     * before a picker opens and sets the image picker's remaining quota.
     */
    private int nowSelectedCount;
    /**
     * Latest raw text of the price field, refreshed in afterTextChanged. On save it is normalized
     * through getStorePaySum.
     */
    private String nowPaySum;
    private static final int REQ_SELECT_IMAGE = 220;
    private static final int REQ_SELECT_VIDEO = 200;
    /**
     * True only when TYPE_ADD_EDIT equals ARG_ADD. It is passed to the presenter with each save
     * request.
     */
    private boolean addFlg;
    private KProgressHUD mHud;
    private AddServiceShipContact.Presenter mPresenter;
    /**
     * initView replaces this with the Gson result, which is null when the extra is missing.
     * editView then swaps in a fresh instance, so the save and delete handlers always find a bean.
     */
    private ClassListBean.ListBean mServiceBean=new ClassListBean.ListBean();
    private ShippingListBean.ListBean mStoreBean=new ShippingListBean.ListBean();
    private AddStoreImageAdapter mAdapter;
    /**
     * Grid items shown by mAdapter. Indexes 0 to n-1 match the five string lists below. When fewer
     * than nine items exist a placeholder with isDefaulr true is appended, so this list can be one
     * entry longer than the others.
     */
    private List<AddClassImageData> mAdapterDatList = new ArrayList<>();
    /**
     * Parallel per-item lists: high and low quality image paths or URLs, the video URL (empty for
     * images), the description, and the path list handed to the presenter on save. Every add,
     * remove or move must touch all of them at the same index.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    private List<String> mPathList = new ArrayList<>();
    @BindView(R.id.view_store_center)
    View mViewStoreCenter;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rel_topbar)
    RelativeLayout mRelTopbar;
    @BindView(R.id.tv_name_top)
    TextView mTvNameTop;
    @BindView(R.id.tv_name_point)
    TextView mTvNamePoint;
    @BindView(R.id.et_setvicename)
    EditText mEtSetvicename;
    @BindView(R.id.ll_serviceName)
    LinearLayout mLlServiceName;
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;
    @BindView(R.id.tv_selfDetail_top)
    TextView mTvSelfDetailTop;
    @BindView(R.id.tv_selfDetail_point)
    TextView mTvSelfDetailPoint;
    @BindView(R.id.et_selfDetail)
    ScrollEditText mEtSelfDetail;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout mLlSelfDetail;
    @BindView(R.id.rv_class_images)
    RecyclerView mRvClassImages;
    @BindView(R.id.view_center)
    View mViewCenter;
    @BindView(R.id.ll_store_big_pic)
    LinearLayout mLlStoreBigPic;

    @BindView(R.id.ll_topbar)
    LinearLayout mLlTopbar;
    @BindView(R.id.scrollview_class)
    ScrollviewEdit mScrollviewClass;
    @BindView(R.id.ll_storePrice)
    LinearLayout mLlStorePrice;
    @BindView(R.id.ll_store_please)
    LinearLayout mLlStorePlease;
    @BindView(R.id.ll_class_please)
    LinearLayout mLlClassPlease;
    @BindView(R.id.img_echo)
    ImageView mImgEcho;
    @BindView(R.id.img_store_echo)
    ImageView mImgStoreEcho;
    @BindView(R.id.tv_store_please_choose)
    LinearLayout mTvStorePleaseChoose;
    @BindView(R.id.tv_please_choose)
    LinearLayout mTvPleaseChoose;
    @BindView(R.id.img_store_logo)
    ImageView mImgStoreLogo;
    @BindView(R.id.img_user_logo)
    ImageView mImgUserLogo;
    @BindView(R.id.tv_please_upload)
    TextView mTvPleaseUpload;
    @BindView(R.id.tv_class_change)
    TextView mTvClassChange;
    @BindView(R.id.tv_store_change)
    TextView mTvStoreChange;
    @BindView(R.id.rel_alpha)
    RelativeLayout mRelAlpha;
    @BindView(R.id.rel_add_class)
    RelativeLayout mRelAddClass;
    @BindView(R.id.tv_store_delete)
    TextView mTvStoreDelete;
    @BindView(R.id.ll_big_pic_top)
    LinearLayout mLlBigPicTop;
    @BindView(R.id.tv_store_image_upload)
    TextView mTvStoreImageUpload;
    @BindView(R.id.rel_add_store)
    RelativeLayout mRelAddStore;
    @BindView(R.id.scrollview_store)
    ScrollviewEdit mScrollviewStore;
    /**
     * Cover image path. It comes from the bean's logosurl when editing and from the newly picked
     * image in handleHeadImage.
     */
    private String mHeadImagePath;
    /**
     * MainCarouselActivity returns RES_NORMAL with a locally cropped image under "local_aftercut";
     * result code 127 instead carries the image under "arg_carous_bean".
     */
    public static final int RES_NORMAL = 0x81;
    public static final int REQ_TO_UPLOAD = 0x12e;
    private String mType;
    /**
     * Upper bound on grid items. Once this many are present the placeholder tile is left out.
     */
    private static final int MAX_COUNT = 9;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_service_ship;
    }

    /**
     * Order matters here. The presenter must exist before any click can reach mPresenter, and the
     * dialog entries are filled before initView wires the placeholder tile that opens the dialog.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        // the presenter registers itself through setPresenter
        new AddServiceShipPresenter(this);
        initDialogBeans();
        initView();
        initData();
    }

    /**
     * Fills the dialog entries once. showStoreDialog reuses this list each time it builds a new
     * dialog.
     */
    private void initDialogBeans() {
        iconStoreBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico,"本地图片",""));
        iconStoreBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico,"本地视频","视频时长最多为5分钟"));
    }

    /**
     * Reads the intent extras and sets up both four-column grids. It then calls editView to
     * populate the form and, after that, attaches length limits, the price filter and the drag,
     * delete, preview, description and long-click callbacks.
     */
    private void initView() {
        mHud = KProgressHUD.create(this);
        Intent intent = getIntent();
        nowType = intent.getIntExtra(NOW_TYPE, TYPE_SERVICE);
        mType=intent.getStringExtra(TYPE_ADD_EDIT);
        mRbiid=intent.getStringExtra("rbiid");
        mOrgid=intent.getStringExtra("orgid");
        // Gson returns null for a null JSON string, and editView uses that null to tell add from
        // edit for each type. A malformed string throws JsonSyntaxException here.
        mServiceBean=new Gson().fromJson(intent.getStringExtra(BEAN_SERVICE),ClassListBean.ListBean.class);
        mStoreBean=new Gson().fromJson(intent.getStringExtra(BEAN_SHIP),ShippingListBean.ListBean.class);
        mAdapter = new AddStoreImageAdapter();
        // Both grids are configured, but editView attaches the single adapter only to the grid of
        // the current type.
        mRvStoreImages.setLayoutManager(new GridLayoutManager(this, 4) );
        mRvStoreImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 3dp on each side of every tile, so neighbouring tiles end up 6dp apart.
                outRect.left = ViewUtils.dp2px(AddServiceShipActivity.this, 3);
                outRect.right = ViewUtils.dp2px(AddServiceShipActivity.this, 3);
            }
        });
        mRvClassImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvClassImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(AddServiceShipActivity.this, 3);
                outRect.right = ViewUtils.dp2px(AddServiceShipActivity.this, 3);
            }
        });
        // editView runs before the text watchers below are attached. The prefilled text therefore
        // does not pass through MaxEditTextWatcher or the price filter, and nowPaySum stays unset
        // until the user edits the price.
        editView();
        // Each field gets a MaxEditTextWatcher with 0 and a per-field number: 2000 for the two
        // detail fields, 18 for both name fields, and 16 for target and level.
        mEtStoreDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000,this, mEtStoreDetail));
        mEtStoreusername.addTextChangedListener(new MaxEditTextWatcher(0, 18,this, mEtStoreusername));
        mEtStoreTarget.addTextChangedListener(new MaxEditTextWatcher(0, 16,this, mEtStoreTarget));
        mEtStoreLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16,this, mEtStoreLevel));
        mEtSetvicename.addTextChangedListener(new MaxEditTextWatcher(0, 18, this, mEtSetvicename));
        mEtSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000,this, mEtSelfDetail));
        // Price filter: keeps at most 9 digits before the dot and 2 after it, and collapses a
        // leading zero unless a dot follows it.
        mEtStorePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: for 1234567890.5 the dot index is 10, which is over 9, so the text is
                // rebuilt as the first nine characters plus the part from the dot, 123456789.5,
                // with the cursor after the ninth digit.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                } else {
                    // Without a dot the whole text is cut to 9 characters, so 1234567890 becomes
                    // 123456789.
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                }

                // Counts the characters after the dot. For 12.345 that is 6 - 1 - 2 = 3, which is
                // over 2, so the text is cut to dot index + 3, giving 12.34.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(s.length());
                    }
                }
                // A leading 0 followed by anything but a dot collapses to 0, so 05 becomes 0,
                // while 0.5 is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    mEtStorePrice.setText(s.subSequence(0, 1));
                    mEtStorePrice.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A value that starts with a dot gets a 0 prefix, so .5 becomes 0.5, with the
                // cursor placed after "0.".
                if (!mEtStorePrice.getText().toString().trim().isEmpty()) {
                    if (mEtStorePrice.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtStorePrice.setText("0" + mEtStorePrice.getText().toString().trim());
                        mEtStorePrice.setSelection(2);
                        mEtStorePrice.requestFocus();
                    }
                }
                // Recorded after each edit, including the setText calls this watcher makes itself.
                nowPaySum = mEtStorePrice.getText().toString();
            }
        });
        storeHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Tiles can be dragged in all four directions. Swiping is turned off by passing 0.
                final int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlag = 0;
                return makeMovementFlags(dragFlag, swipeFlag);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // A move involving the placeholder tile changes nothing, so the placeholder keeps
                // its place at the end of the list.
                if (mAdapterDatList.get(fromPosition).isDefaulr || mAdapterDatList.get(toPosition).isDefaulr) {
                } else {
                    // Removing from and reinserting into all six lists at the same indexes keeps
                    // them aligned. For example, moving 0 to 2 on [A,B,C] gives [B,C,A] in every
                    // list.
                    AddClassImageData remove = mAdapterDatList.remove(fromPosition);
                    String removeLow = mLowQualityList.remove(fromPosition);
                    String removeHigh = mHighQualityList.remove(fromPosition);
                    String removeVideo = mVideoList.remove(fromPosition);
                    String removeDesc = mDescList.remove(fromPosition);
                    String removePath = mPathList.remove(fromPosition);
                    mAdapterDatList.add(toPosition, remove);
                    mLowQualityList.add(toPosition, removeLow);
                    mHighQualityList.add(toPosition, removeHigh);
                    mVideoList.add(toPosition, removeVideo);
                    mDescList.add(toPosition, removeDesc);
                    mPathList.add(toPosition, removePath);
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Turned off so that only the adapter's long-click callback, which skips the
                // placeholder, can start a drag.
                return false;
            }
        });
        storeHelper.attachToRecyclerView(mRvStoreImages);
        mAdapter.setDelImageClickCallBack(new AddStoreImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData addStoreImageData, int position) {
                // Removes the item at position from all six lists. If the high-quality list drops
                // to 8, the grid was full and had no placeholder, so one is appended again. Below
                // that, a placeholder already exists.
                nowSelectedCount--;
                mAdapterDatList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mPathList.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                if (mHighQualityList.size() == 8) {
                    mAdapterDatList.add(new AddClassImageData("", "", true));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setImageClickCallBack(new AddStoreImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData addStoreImageData, int nowPostion) {
                // The placeholder opens the upload-type dialog. A real item opens the browser at
                // the tapped index, with the full high-quality list, the descriptions as a JSON
                // array and the video URLs.
                if (addStoreImageData.isDefaulr) {
                    showStoreDialog();
                } else {
                    Intent intent = new Intent(AddServiceShipActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", nowPostion);
                    // The casts rely on these fields holding the ArrayList instances created at
                    // construction. The save handler also assigns the same list objects to the
                    // beans.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getStoreDescbibe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setImageDescCallBack(new AddStoreImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData addStoreImageData, int nowPosition) {
                Intent intent = new Intent(AddServiceShipActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", addStoreImageData.picdes);
                // Stores the tapped index so that the result for request 109 in onActivityResult
                // knows which entry to update.
                mCurrentDescPosition = nowPosition;
                startActivityForResult(intent, 109);
            }
        });
        mAdapter.setLongClickCallBack(new AddStoreImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData addStoreImageData, int nowPosition,AddStoreImageViewHolder holder) {
                // Placeholder tiles cannot be dragged.
                if(!addStoreImageData.isDefaulr){
                    storeHelper.startDrag(holder);
                }
            }
        });
    }

    private void initData() {
    }

    /**
     * Normalizes nowPaySum for saving. Empty or null gives "". A trailing dot is cut off, so 12.
     * gives 12 and 0. gives 0, except that 00. gives null. 0.0 and 0.00 give "0", and anything
     * else is returned as typed.
     */
    public String getStorePaySum() {
        if (!TextUtils.isEmpty(nowPaySum)) {
            if (nowPaySum.contains(".")) {
                if (nowPaySum.endsWith(".")) {
                    if(TextUtils.equals(nowPaySum.substring(0, nowPaySum.indexOf(".")),"00")){
                        return null;
                    }else{
                        return nowPaySum.substring(0, nowPaySum.indexOf("."));
                    }
                } else if (TextUtils.equals(nowPaySum, "0.") || TextUtils.equals(nowPaySum, "0.00") || TextUtils.equals(nowPaySum, "0.0")) {
                    return "0";
                } else {
                    return nowPaySum;
                }
            } else {
                return nowPaySum;
            }
        } else {
            return "";
        }

    }
    /**
     * Builds a new dialog on each call. Position 0 opens the image picker limited to MAX_COUNT
     * minus the current count (9 - 6 = 3 images when six exist), and position 1 opens the video
     * picker for one video. With 9 items already present it only shows a toast and leaves the
     * dialog open.
     */
    private void showStoreDialog() {
        storeDialog = new DialogMultiSelectICON(this, "请选择上传类型",iconStoreBeans,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                if (nowSelectedCount >= 9) {
                                    ToastUtil.toastCenter(AddServiceShipActivity.this, "你最多只能选择9个图片或者视频");
                                } else {
                                    MatissePhotoHelper.selectPhotoChooseRequestCode(AddServiceShipActivity.this, MAX_COUNT - nowSelectedCount, REQ_SELECT_IMAGE, MimeType.ofImage());
                                    storeDialog.dismiss();
                                }
                                break;
                            case 1:
                                if (nowSelectedCount >= 9) {
                                    ToastUtil.toastCenter(AddServiceShipActivity.this, "你最多只能选择9个图片或者视频");
                                } else {
                                    MatissePhotoHelper.selectVideo(AddServiceShipActivity.this, 1, MimeType.ofVideo(), REQ_SELECT_VIDEO);
                                    storeDialog.dismiss();
                                }
                                break;
                        }
                    }
                });
        storeDialog.show();
    }

    /**
     * Serializes mVideoList as a JSON string array, writing null or empty entries as "". For
     * example [url, null] becomes ["url",""]. An empty list returns the no_desc_tex string
     * resource instead of JSON.
     */
    private String getStoreVideoList() {
        String[] strings = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String s = mVideoList.get(i);
            if (!TextUtils.isEmpty(s)) {
                strings[i] = s;
            } else {
                strings[i] = "";
            }
        }
        return mVideoList.size() == 0 ? getResources().getString(R.string.no_desc_tex) : new Gson().toJson(strings);
    }

    /**
     * Same conversion for descriptions: null or empty entries become "", and an empty list returns
     * the no_desc_tex resource string. The result feeds both the photo browser and the saved bean.
     */
    private String getStoreDescbibe() {
        String[] strings = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String s = mDescList.get(i);
            if (!TextUtils.isEmpty(s)) {
                strings[i] = s;
            } else {
                strings[i] = "";
            }
        }
        return mDescList.size() == 0 ? getResources().getString(R.string.no_desc_tex) : new Gson().toJson(strings);
    }

    /**
     * Shows the form for the current type and fills it. A non-null bean prefills the fields, the
     * cover and the existing media. A null bean is replaced by an empty one, and the grid shows
     * only the placeholder. addFlg and the delete button follow ARG_ADD, but in the ship branch a
     * non-null bean also makes the delete button visible.
     */
    public void editView() {
        if (nowType==TYPE_SERVICE ) {
            mRvClassImages.setAdapter(mAdapter);
            // The service cover area is 0.643 of the screen width in height, while products use a
            // square (scale 1).
            setTopBigImageScale(0.643,nowType);
            mScrollviewClass.setVisibility(View.VISIBLE);
            mScrollviewStore.setVisibility(View.GONE);
            if(TextUtils.equals(mType,ARG_ADD)){
                mTvDelete.setVisibility(View.GONE);
                addFlg=true;
            }else{
                addFlg=false;
                mTvDelete.setVisibility(View.VISIBLE);
            }
            if(mServiceBean!=null){
                mLlClassPlease.setVisibility(View.GONE);
                mImgEcho.setVisibility(View.VISIBLE);
                mEtSetvicename.setText(mServiceBean.name);
                if(!TextUtils.isEmpty(mServiceBean.name)){
                    mEtSetvicename.setSelection(mServiceBean.name.length());
                }
                mEtSelfDetail.setText(mServiceBean.introduction);
                // The stored cover path takes logosurl, while the preview loads logourl and shows
                // a grey default image on error.
                mHeadImagePath=mServiceBean.logosurl;
                mImgEcho.setVisibility(View.VISIBLE);
                Glide.with(this).load(mServiceBean.logourl).error(R.mipmap.head_default_grey2).centerCrop().into(mImgEcho);
                mTvClassChange.setText("编辑业务");
                // picsurl decides whether existing media is present. When it is empty, the grid
                // starts with just the placeholder and a count of 0.
                if(TextUtils.isEmpty(mServiceBean.picsurl)){
                    nowSelectedCount = 0;
                    mAdapterDatList.add(new AddClassImageData("", "", true));
                    mAdapter.setListData(mAdapterDatList);
                    mAdapter.notifyDataSetChanged();
                }else{
                    // picurl feeds the high-quality list and picsurl the low-quality list. The
                    // loop indexes both by split's length, so the two strings need the same number
                    // of comma-separated parts.
                    String[] split = mServiceBean.picurl.split(",");
                    String[] split1 = mServiceBean.picsurl.split(",");
                    nowSelectedCount=split.length;
                    String video = mServiceBean.video;
                    String descTemp = mServiceBean.picviddesc;
                    String[] desc2=null;
                    // picviddesc and video are parsed only when they look like JSON arrays. A
                    // parse failure leaves the array null, and it is then replaced by an all-null
                    // array of the image count.
                    if(!TextUtils.isEmpty(descTemp)&&descTemp.startsWith("[")&&descTemp.endsWith("]")){
                        try {
                            desc2 = new Gson().fromJson(descTemp,String[].class);
                        } catch (JsonSyntaxException ignore) {}
                    }
                    String[] videoTemp=null;
                    if(!TextUtils.isEmpty(video)&&video.startsWith("[")&&video.endsWith("]")){
                        try {
                            videoTemp = new Gson().fromJson(video,String[].class);
                        } catch (JsonSyntaxException ignored) { }
                    }
                    // Each array is padded with nulls or truncated to the image count. For
                    // example, 3 images with a 2-entry video array give [v1, v2, null].
                    if(videoTemp==null){
                        videoTemp = new String[split.length];
                    }else{
                        if(videoTemp.length!=split.length){
                            videoTemp = Arrays.copyOf(videoTemp,split.length);
                        }
                    }
                    if(desc2==null){
                        desc2 = new String[split.length];
                    }else{
                        if(desc2.length!=split.length){
                            desc2 = Arrays.copyOf(desc2,split.length);
                        }
                    }
                    for (int i=0;i<split.length;i++) {
                        mAdapterDatList.add(new AddClassImageData(split[i], split1[i], false,videoTemp[i],desc2[i]));
                        mHighQualityList.add(split[i]);
                        mLowQualityList.add(split1[i]);
                        mPathList.add(split[i]);
                        mVideoList.add(videoTemp[i]);
                        mDescList.add(desc2[i]);
                    }
                    // The placeholder is added only below 9 items, so a full grid shows no add
                    // tile.
                    if (split.length < 9) {
                        mAdapterDatList.add(new AddClassImageData("", "", true));
                    }
                    mAdapter.setListData(mAdapterDatList);
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                mTvClassChange.setText("添加业务");
                mServiceBean=new ClassListBean.ListBean();
                nowSelectedCount = 0;
                mAdapterDatList.add(new AddClassImageData("", "", true));
                mAdapter.setListData(mAdapterDatList);
                mAdapter.notifyDataSetChanged();
            }
        } else  {
            mRvStoreImages.setAdapter(mAdapter);
            setTopBigImageScale(1,nowType);
            mScrollviewClass.setVisibility(View.GONE);
            mScrollviewStore.setVisibility(View.VISIBLE);
            if(TextUtils.equals(mType,ARG_ADD)){
                addFlg=true;
                mTvStoreDelete.setVisibility(View.GONE);
            }else{
                addFlg=false;
                mTvStoreDelete.setVisibility(View.VISIBLE);
            }
            if(mStoreBean!=null){
                mLlStorePlease.setVisibility(View.GONE);
                mImgStoreEcho.setVisibility(View.VISIBLE);
                mTvStoreDelete.setVisibility(View.VISIBLE);
                mEtStoreusername.setText(mStoreBean.name);
                mEtStoreLevel.setText(mStoreBean.productstandard);
                mEtStoreTarget.setText(mStoreBean.applytargets);
                mEtStoreDetail.setText(mStoreBean.intro);
                if(!TextUtils.isEmpty(mStoreBean.price)){
                    // A stored price that parses to zero leaves the field empty.
                    // Double.parseDouble throws NumberFormatException on a non-numeric price.
                    if(Double.parseDouble(mStoreBean.price)==0){
                        mEtStorePrice.setText("");
                    }else{
                        mEtStorePrice.setText(mStoreBean.price);
                    }
                }else{
                    mEtStorePrice.setText("");
                }
                mTvStoreDelete.setVisibility(View.VISIBLE);
                mHeadImagePath=mStoreBean.logosurl;
                mImgStoreEcho.setVisibility(View.VISIBLE);
                Glide.with(this).load(mStoreBean.logourl).error(R.mipmap.head_default_grey2).centerCrop().into(mImgStoreEcho);
                mTvClassChange.setText("编辑商品");
                if(!TextUtils.isEmpty(mStoreBean.picsurl)){
                    // Same media rebuild as the service branch, here read from mStoreBean, with
                    // the same comma-split, JSON-array and padding rules.
                    String[] split = mStoreBean.picurl.split(",");
                    String[] split1 = mStoreBean.picsurl.split(",");
                    nowSelectedCount=split.length;
                    String video = mStoreBean.video;
                    String descTemp = mStoreBean.picviddesc;
                    String[] desc2=null;
                    if(!TextUtils.isEmpty(descTemp)&&descTemp.startsWith("[")&&descTemp.endsWith("]")){
                        try {
                            desc2 = new Gson().fromJson(descTemp,String[].class);
                        } catch (JsonSyntaxException ignore) {}
                    }
                    String[] videoTemp=null;
                    if(!TextUtils.isEmpty(video)&&video.startsWith("[")&&video.endsWith("]")){
                        try {
                            videoTemp = new Gson().fromJson(video,String[].class);
                        } catch (JsonSyntaxException ignored) { }
                    }
                    if(videoTemp==null){
                        videoTemp = new String[split.length];
                    }else{
                        if(videoTemp.length!=split.length){
                            videoTemp = Arrays.copyOf(videoTemp,split.length);
                        }
                    }
                    if(desc2==null){
                        desc2 = new String[split.length];
                    }else{
                        if(desc2.length!=split.length){
                            desc2 = Arrays.copyOf(desc2,split.length);
                        }
                    }
                    for (int i=0;i<split.length;i++) {
                        mAdapterDatList.add(new AddClassImageData(split[i], split1[i], false,videoTemp[i],desc2[i]));
                        mHighQualityList.add(split[i]);
                        mLowQualityList.add(split1[i]);
                        mPathList.add(split[i]);
                        mVideoList.add(videoTemp[i]);
                        mDescList.add(desc2[i]);
                    }
                    if (split.length < 9) {
                        mAdapterDatList.add(new AddClassImageData("", "", true));
                    }
                    mAdapter.setListData(mAdapterDatList);
                    mAdapter.notifyDataSetChanged();
                }else{
                    nowSelectedCount = 0;
                    mAdapterDatList.add(new AddClassImageData("", "", true));
                    mAdapter.setListData(mAdapterDatList);
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                mTvClassChange.setText("添加商品");
                // A fresh bean lets the save handler assign fields without a null check.
                mStoreBean=new ShippingListBean.ListBean();
                nowSelectedCount = 0;
                mAdapterDatList.add(new AddClassImageData("", "", true));
                mAdapter.setListData(mAdapterDatList);
                mAdapter.notifyDataSetChanged();
            }
        } 
    }
    /**
     * Sets the cover container height to screen width times scale, so a 1080px-wide screen at
     * 0.643 gives 694px for services. The type picks which container is resized.
     */
    private void setTopBigImageScale(double scale,int type){
        if(type==TYPE_SERVICE){
            ((LinearLayout.LayoutParams)mLlBigPicTop.getLayoutParams()).height=(int)(ViewUtils.getScreenWidth(this)*scale);
        }else{
            ((LinearLayout.LayoutParams)mLlStoreBigPic.getLayoutParams()).height=(int)(ViewUtils.getScreenWidth(this)*scale);
        }
    }

    @OnClick({R.id.iv_left, R.id.ll_big_pic_top, R.id.ll_store_big_pic, R.id.tv_delete, R.id.tv_right, R.id.tv_store_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_big_pic_top:
                // Both cover areas open the same request, and handleHeadImage routes the result by
                // nowType.
                showPickImage(REQ_TO_UPLOAD);
                break;
            case R.id.ll_store_big_pic:
                showPickImage(REQ_TO_UPLOAD);
                break;
            case R.id.tv_delete:
                //业务删除点击
                new IOSStyleDialog(this,"您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion goes through the presenter with the bean's cid. deleteFinish
                        // closes the screen with result code 126.
                        mPresenter.deleteClass(mServiceBean.cid,mOrgid);
                    }
                }).show();
                break;
            case R.id.tv_right:
                //业务和商品的保存提交
                if (nowType==TYPE_SERVICE) {
                    // The service save copies the form into mServiceBean and assigns the live high
                    // and low lists by reference. It also stores descriptions and videos as JSON
                    // strings and passes mPathList to the presenter along with addFlg.
                    mServiceBean.name=mEtSetvicename.getText().toString();
                    mServiceBean.introduction=mEtSelfDetail.getText().toString();
                    mServiceBean.orgid=mOrgid;
                    mServiceBean.rbiid=Integer.valueOf(mRbiid);
                    mServiceBean.highList = mHighQualityList;
                    mServiceBean.lowList = mLowQualityList;
                    mServiceBean.picviddesc=getStoreDescbibe();
                    mServiceBean.video=getStoreVideoList();
                    mPresenter.requestClassNowWith(mRbiid,mServiceBean,addFlg,mPathList);
                } else{
                    // Price resolution: an empty field, or a value that normalizes to "0", stores
                    // "0" in nowPaySum, and otherwise the normalized value is kept. The bean's
                    // price then runs getStorePaySum once more. For example, 12. ends as 12, 0.00
                    // ends as 0, and 00. gives null and then "".
                    if(!TextUtils.isEmpty(mEtStorePrice.getText().toString())){
                        if(!TextUtils.isEmpty(mEtStorePrice.getText().toString())&&!TextUtils.equals("0",getStorePaySum())){
                            nowPaySum = getStorePaySum();
                        }else{
                            nowPaySum = "0";
                        }
                    }else{
                        nowPaySum = "0";
                    }
                    mStoreBean.name=mEtStoreusername.getText().toString();
                    mStoreBean.productstandard=mEtStoreLevel.getText().toString();
                    mStoreBean.applytargets=mEtStoreTarget.getText().toString();
                    mStoreBean.intro=mEtStoreDetail.getText().toString();
                    mStoreBean.orgid=mOrgid;
                    mStoreBean.price=getStorePaySum();
                    mStoreBean.rbiid=Integer.valueOf(mRbiid);
                    mStoreBean.highList = mHighQualityList;
                    mStoreBean.lowList = mLowQualityList;
                    mStoreBean.picviddesc=getStoreDescbibe();
                    mStoreBean.video=getStoreVideoList();
                    mPresenter.requestStoreNowWith(mRbiid,mStoreBean,addFlg,mPathList);
                }
                break;
            case R.id.tv_store_delete:
                //商品删除点击
                new IOSStyleDialog(this,"您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Products are deleted by rbicdid, not by cid as services are.
                        mPresenter.deleteStore(mStoreBean.rbicdid,mOrgid);
                    }
                }).show();
                break;
        }
    }

    /**
     * Opens MainCarouselActivity for a single image. Services pass a 280 by 180 shape as the
     * doubles 140.0 and 90.0, while products pass the ints 1 and 1. The result comes back under
     * requestCode with RES_NORMAL or 127.
     */
    private void showPickImage(int requestCode) {
        Intent intent = new Intent(this, MainCarouselActivity.class);
        intent.putExtra("info_counts", 0);
        intent.putExtra("org_maxcount", 1);
        if (nowType==TYPE_SERVICE) {
            intent.putExtra("org_image_width", (double) 280 / 2);
            intent.putExtra("org_image_height", (double) 180 / 2);
        } else {
            intent.putExtra("org_image_width", 1);
            intent.putExtra("org_image_height", 1);
        }
        intent.putExtra("rbiid", mRbiid);
        intent.putExtra("arg_frompage", 2);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void setPresenter(AddServiceShipContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String title) {
        mHud.setLabel(title);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFiished() {
        // Reports isFinishing, so the presenter can check it before touching views.
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        // Distinct result codes let the caller tell outcomes apart: RESULT_OK after a save, 126
        // after a delete, and whatever code setFinishWithCompleteReq is given.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteFinish() {
        setResult(126);
        finish();
    }

    @Override
    public void compressSuccess() {
        // Both compression callbacks reset the HUD label to the 0% upload text. onProcess shows
        // compression progress in between.
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        mHud.setLabel("正在上传:0%");
    }

    /**
     * First-frame image of the video being uploaded. onActivityResult sets it before calling
     * uploadCourseVideo, and uploadSuccess reads it as the tile's image.
     */
    private String mCurrentVideoImagePath;

    @Override
    public void uploadSuccess(String path) {
        // Posts to the UI thread before touching the lists and views. It appends the uploaded
        // video URL, with its first-frame image in all three image lists and an empty description,
        // then rebuilds the adapter list from scratch.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoList.add(path);
                mLowQualityList.add(mCurrentVideoImagePath);
                mHighQualityList.add(mCurrentVideoImagePath);
                mPathList.add(mCurrentVideoImagePath);
                mDescList.add("");
                mAdapterDatList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mAdapterDatList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i),mDescList.get(i)));
                }
                // The size is checked before the placeholder goes in, so 9 items leave no add
                // tile.
                if (mAdapterDatList.size() <= 8) {
                    mAdapterDatList.add(new AddClassImageData("", "", true));
                }
                mAdapter.setListData(mAdapterDatList);
                mAdapter.notifyDataSetChanged();
                nowSelectedCount++;
                mHud.dismiss();
                // Resets the label after dismissing, so the next mHud.show starts with the loading
                // text rather than the last upload percentage.
                mHud.setLabel("正在加载");
            }
        });
    }

    @Override
    public void onProcess(float percent) {
        // Truncates the percentage, so 42.9 shows as 42%. Unlike onUploadProcess, it sets the
        // label on whatever thread calls it.
        mHud.setLabel("压缩进度:" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(float percent) {
        // Captured as a final int for the runnable. 99.6 shows as 99%.
        final int progress = (int) percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + progress + "%");
            }
        });
    }

    @Override
    public void setFinishWithCompleteReq(int reqCode) {
        setResult(reqCode);
        finish();
    }

    /**
     * Index of the tile whose description is being edited. The description callback sets it, and
     * the result for request 109 consumes it.
     */
    private int mCurrentDescPosition;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image pick: each returned path is checked for a zero-length file, and the first empty
        // one shows a toast and returns without processing the rest. Each valid path goes into the
        // three image lists, with an empty video and description.
        if (requestCode == REQ_SELECT_IMAGE && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for(int i=0;i<uris.size();i++){
                String imageChoosePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(imageChoosePath);
                if (file.length()==0L){
                    ToastUtil.toastCenter(AddServiceShipActivity.this,"所选图片中包含非法图片，请重新选择");
                    return;
                }
                nowSelectedCount++;
                mHighQualityList.add(imageChoosePath);
                mLowQualityList.add(imageChoosePath);
                mPathList.add(imageChoosePath);
                mVideoList.add("");
                mDescList.add("");
            }
            // Rebuilding from the string lists drops the old placeholder. A new one is added when
            // 8 or fewer items remain.
            mAdapterDatList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mAdapterDatList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i),mDescList.get(i)));
            }
            if (mAdapterDatList.size() <= 8) {
                mAdapterDatList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mAdapterDatList);
            mAdapter.notifyDataSetChanged();
        }else if(requestCode==REQ_SELECT_VIDEO && resultCode==RESULT_OK){
            List<String> stringVideoList = Matisse.obtainPathResult(data, this);
            for(int i=0;i<stringVideoList.size();i++){
                String videoImagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(videoImagePath);
                if(file.length()==0L){
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    // If the first frame cannot be read, a toast is shown and the method returns
                    // before any upload starts.
                    mCurrentVideoImagePath = CommonUtil.getFirstFrame(videoImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this,"视频封面不正确。");
                    return;
                }
                mPresenter.uploadCourseVideo(videoImagePath,mOrgid);
                mHud.show();
            }
        }else if(requestCode==109&&resultCode==RESULT_OK){
            //添加描述后更新描述信息
            if(data!=null){
                String desc = data.getStringExtra("arg_desc");
                // Replaces only the description at the remembered index and refreshes that one
                // tile, leaving the other lists untouched.
                mDescList.set(mCurrentDescPosition,desc);
                AddClassImageData data1 = new AddClassImageData(mLowQualityList.get(mCurrentDescPosition), mHighQualityList.get(mCurrentDescPosition), false, mVideoList.get(mCurrentDescPosition),mDescList.get(mCurrentDescPosition));
                mAdapterDatList.set(mCurrentDescPosition, data1);
                mAdapter.setListData(mAdapterDatList);
                mAdapter.notifyItemChanged(mCurrentDescPosition);
            }
        }else if(requestCode==REQ_TO_UPLOAD&&resultCode==AddServiceShipActivity.RES_NORMAL){
            //本地修改图片后选择图片后返回
            if(data!=null){
                // This local variable shadows the field. handleHeadImage is what updates the field
                // and the bean.
                String mHeadImagePath=data.getStringExtra("local_aftercut");
                handleHeadImage(mHeadImagePath);
            }
        }else if(requestCode==REQ_TO_UPLOAD&&resultCode==127){
            if(data!=null){
                String  mHeadImagePath=data.getStringExtra("arg_carous_bean");
                handleHeadImage(mHeadImagePath);
            }
        }
    }
    /**
     * Shows the new cover for the current type and stores its path in the bean's highImagePath,
     * which the save handler hands to the presenter. Memory and disk caching are off, so a file
     * rewritten at the same path is read fresh each time.
     */
    private void handleHeadImage(String headImagePath){
        if(nowType==TYPE_SERVICE) {
            mLlClassPlease.setVisibility(View.GONE);
            mImgEcho.setVisibility(View.VISIBLE);
            Glide.with(this).load(headImagePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy( DiskCacheStrategy.NONE )
                    .centerCrop()
                    .into(mImgEcho);
            mHeadImagePath=headImagePath;
            mServiceBean.highImagePath=mHeadImagePath;
            setTopBigImageScale(0.643,TYPE_SERVICE);
        }else{
            mLlStorePlease.setVisibility(View.GONE);
            mImgStoreEcho.setVisibility(View.VISIBLE);
            Glide.with(this).load(headImagePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy( DiskCacheStrategy.NONE )
                    .centerCrop()
                    .into(mImgStoreEcho);
            mHeadImagePath=headImagePath;
            mStoreBean.highImagePath=mHeadImagePath;
            setTopBigImageScale(1,TYPE_SHIP);
        }
    }
    @Override
    public void finish() {
        // Every finish call in this class ends up here. After the framework finish, the keyboard
        // is hidden and the cropped-image directory is cleared on a background thread through
        // ThreadUtils.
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
