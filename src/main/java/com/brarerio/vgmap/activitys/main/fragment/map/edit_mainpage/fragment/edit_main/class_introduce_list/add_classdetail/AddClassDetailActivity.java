/*
 * Runs the screen that adds or edits one course or one product entry: a cover image, a grid of up
 * to nine pictures or videos, several text fields and a price, all handed to a presenter on save.
 * Intent extras choose the mode (course or product, add or edit). In edit mode they also carry a
 * JSON bean whose comma-separated picture URLs and JSON arrays of video URLs and descriptions are
 * unpacked into parallel lists. Those lists are the high and low quality paths, upload paths,
 * video URLs, descriptions and the adapter's item list. They share indexes, so every add, remove,
 * drag and description edit must touch all of them the same way. Picker and cropper results arrive
 * in onActivityResult, video uploads report back through the contract's View callbacks, and the
 * top-right button copies the form into the bean and calls the presenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageViewHolder;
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
 * Acts as the View side of AddClassDetailContract: the presenter drives the progress HUD, toasts
 * and the finishing result codes through the overridden callbacks below.
 */
public class AddClassDetailActivity extends BaseActivity implements AddClassDetailContract.View {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_topbar)
    LinearLayout mLlTopbar;
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;
    @BindView(R.id.img_user_logo)
    ImageView imgUserLogo;
    @BindView(R.id.img_echo)
    ImageView imgEcho;
    @BindView(R.id.tv_please_upload)
    TextView tvPleaseUpload;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.tv_classLevel_top)
    TextView tvClassLevelTop;
    @BindView(R.id.et_classLevel)
    EditText etClassLevel;
    @BindView(R.id.ll_classLevel)
    LinearLayout llClassLevel;
    @BindView(R.id.tv_classLevel_point)
    TextView tvClassLevelPoint;
    @BindView(R.id.tv_classLong_top)
    TextView tvClassLongTop;
    @BindView(R.id.et_classLong)
    EditText etClassLong;
    @BindView(R.id.ll_classLong)
    LinearLayout llClassLong;
    @BindView(R.id.tv_classLong_point)
    TextView tvClassLongPoint;
    @BindView(R.id.tv_selfDetail_top)
    TextView tvSelfDetailTop;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout llSelfDetail;
    @BindView(R.id.tv_selfDetail_point)
    TextView tvSelfDetailPoint;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindColor(R.color.color_110)
    int lowBlack;
    @BindColor(R.color.weilai_color_101)
    int highBlack;
    @BindView(R.id.tv_name_point)
    TextView tvNamePoint;
    @BindView(R.id.rv_class_images)
    RecyclerView rvClassImages;
    @BindView(R.id.et_selfDetail)
    ScrollEditText etSelfDetail;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_please_choose)
    LinearLayout tvPleaseChoose;
    @BindView(R.id.scrollview_class)
    ScrollviewEdit mScrollviewClass;
    @BindView(R.id.ll_class_please)
    LinearLayout mLlClassPlease;
    @BindView(R.id.ll_big_pic_top)
    LinearLayout mLlBigPicTop;
    @BindView(R.id.ll_store_please)
    LinearLayout mLlStorePlease;
    @BindView(R.id.ll_store_big_pic)
    LinearLayout mLlStoreBigPic;
    @BindView(R.id.img_store_logo)
    ImageView mImgStoreLogo;
    @BindView(R.id.scrollview_store)
    ScrollviewEdit mScrollviewStore;
    @BindView(R.id.img_store_echo)
    ImageView mImgStoreEcho;
    @BindView(R.id.tv_store_name_top)
    TextView mTvStoreNameTop;
    @BindView(R.id.ll_store_Name)
    LinearLayout mLlStoreName;
    @BindView(R.id.et_storeusername)
    EditText mEtStoreusername;
    @BindView(R.id.view_store_center)
    View mViewStoreCenter;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;
    @BindView(R.id.tv_store_name_point)
    TextView mTvStoreNamePoint;
    @BindView(R.id.tv_storeLevel_point)
    TextView mTvStoreLevelPoint;
    @BindView(R.id.et_storeLevel)
    EditText mEtStoreLevel;
    @BindView(R.id.ll_storeLevel)
    LinearLayout mLlStoreLevel;
    @BindView(R.id.tv_storeTarget_top)
    TextView mTvStoreTargetTop;
    @BindView(R.id.et_storeTarget)
    EditText mEtStoreTarget;
    @BindView(R.id.ll_storeTarget)
    LinearLayout mLlStoreTarget;
    @BindView(R.id.tv_storeTarget_point)
    TextView mTvStoreTargetPoint;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;
    @BindView(R.id.tv_storeDetail_point)
    TextView mTvStoreDetailPoint;
    @BindView(R.id.et_storeDetail)
    ScrollEditText mEtStoreDetail;
    @BindView(R.id.ll_storeDetail)
    RelativeLayout mLlStoreDetail;
    @BindView(R.id.rv_store_images)
    RecyclerView mRvStoreImages;
    @BindView(R.id.tv_store_delete)
    TextView mTvStoreDelete;
    @BindView(R.id.tv_store_image_upload)
    TextView mTvStoreImageUpload;
    @BindView(R.id.tv_store_please_choose)
    LinearLayout mTvStorePleaseChoose;
    @BindView(R.id.tv_class_change)
    TextView mTvClassChange;
    @BindView(R.id.tv_store_change)
    TextView mTvStoreChange;
    @BindView(R.id.rel_alpha)
    RelativeLayout mRelAlpha;
    @BindView(R.id.rel_add_store)
    RelativeLayout mRelAddStore;
    @BindView(R.id.rel_add_class)
    RelativeLayout mRelAddClass;
    @BindView(R.id.rel_topbar)
    RelativeLayout mRelTopbar;
    @BindView(R.id.tv_classPrice_top)
    TextView mTvClassPriceTop;
    @BindView(R.id.et_classPrice)
    EditText mEtClassPrice;
    @BindView(R.id.ll_classPrice)
    LinearLayout mLlClassPrice;
    @BindView(R.id.tv_classPrice_point)
    TextView mTvClassPricePoint;
    @BindView(R.id.tv_storePrice_top)
    TextView mTvStorePriceTop;
    @BindView(R.id.et_storePrice)
    EditText mEtStorePrice;
    @BindView(R.id.ll_storePrice)
    LinearLayout mLlStorePrice;
    @BindView(R.id.tv_storePrice_point)
    TextView mTvStorePricePoint;

    /**
     * Items shown by the shared grid adapter, in the same order as the other lists, plus a
     * trailing placeholder (isDefaulr true) that acts as the "+" button while fewer than MAX_COUNT
     * real items exist.
     */
    private List<AddClassImageData> mCurrentBottomImageDataList = new ArrayList<>();
    /**
     * High quality path or URL per item; for a local picture it is the picked file path, for an
     * uploaded video it is the first-frame image path.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    /**
     * Low quality path or URL per item; it gets the same value as the high quality list for local
     * pictures and videos, and differs only for server items loaded in edit mode.
     */
    private List<String> mLowQualityList = new ArrayList<>();
    /**
     * Video URL per item, with an empty string for pictures; in edit mode padded entries can be
     * null, which getCourseVideoList turns into "".
     */
    private List<String> mVideoList = new ArrayList<>();
    /**
     * 描述列表
     */
    private List<String> mDescList = new ArrayList<>();
    /**
     * Paths handed to the presenter on save; in edit mode it starts with the server's high quality
     * URLs, and later local picks and video cover frames are appended to it.
     */
    private List<String> mPresenterList = new ArrayList<>();//需要上传服务器的图片
    /**
     * Course bean that is overwritten in initView from the intent JSON and again with a fresh
     * instance in add mode, so its initial value here never reaches the presenter.
     */
    private ClassListBean.ListBean courseListBean = new ClassListBean.ListBean();
    private ShippingListBean.ListBean storeListBean = new ShippingListBean.ListBean();
    /**
     * Both ids come from intent extras; mRbiid must hold decimal integer text when saving, because
     * the save handler runs Integer.valueOf on it.
     */
    private String mRbiid = "";
    private String mOrgid = "";
    private AddClassDetailContract.Presenter mPresenter;
    /**
     * Value of the "arg_type" extra that selects add mode; ARG_EDIT selects edit mode, and any
     * other value falls into the edit branch of editView without setting addFlg.
     */
    public static final String ARG_ADD = "arg_addd";
    public static final String ARG_EDIT = "arg_edit";
    /**
     * 控制界面跳转的类型
     */
    public static final String TYPE_CLASS_STORE = "type_class_type";
    /**
     * 跳转回来的返回码
     */
    public static final int DELETE_RESULT_CODE = 22;

    /**
     * 编辑模式标识
     */
    private boolean addFlg;
    /**
     * 视频
     */
    private static final int REQ_COURSE_VIDEO = 100;
    /**
     * 图片
     */
    private static final int REQ_CHOOSE_PICURL = 120;

    /**
     * 裁剪后的封面
     */
    public static final int REQ_CHOOSE_HEAD = 202;


    /**
     * Options for the upload-type dialog; their order matters, because showDialog treats position
     * 0 as local pictures and position 1 as local video.
     */
    private List<IconDialogMultiSelectBean> iconCourseBeans = new ArrayList<>();
    public static final int REQ_VIDEO_URLS = 21;
    /**
     * Rebuilt on every showDialog call and kept in a field so the item click handler can dismiss
     * it.
     */
    private DialogMultiSelectICON mClickShowDialog = null;
    /**
     * 当前点击的图片位置
     */
    private int mCurrentDescPosition;

    /**
     * 进度框
     */
    private KProgressHUD hud;
    /**
     * A single drag helper, first attached to the course grid in initView and moved to the product
     * grid by editView in product mode.
     */
    private ItemTouchHelper mHelper;
    /**
     * One adapter serves both grids; editView installs it only on the grid that matches mNowType.
     */
    private AddClassImageAdapter mBottomAdapter;
    /**
     * Count of real pictures and videos, with the placeholder excluded. A pick or upload raises
     * it, a delete lowers it, and showDialog uses it to cap new picks; for example, with 6 items
     * the picture picker may return at most 3.
     */
    private int nowBottomSize;
    private static final int MAX_COUNT = 9;

    //视频封面
    private String mVideoFacePath;
    /**
     * Raw "arg_type" extra, compared with ARG_ADD and ARG_EDIT to pick add or edit behaviour.
     */
    private String mType;
    /**
     * Cover image path, either the bean's logosurl when editing or the local path from the cropper
     * after a new pick.
     */
    private String mHeadImagePath;

    /**
     * Current form: 1 is the course form, 2 the product form, matching classType and storeType; it
     * defaults to 1 when the intent lacks TYPE_CLASS_STORE.
     */
    private int mNowType = 1;
    /**
     * Compared with == against mNowType everywhere, so these two values must stay distinct.
     */
    public static int classType = 1;
    public static int storeType = 2;
    /**
     * Last text typed into either price field; both price watchers write it, and getCoursePaySum
     * and getStorePaySum normalize it on save.
     */
    private String mCurrentPriceCount;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_class_detail;

    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // Calls the base setup first, presumably so the views bound above exist before initView
        // uses them.
        super.initData2(savedInstanceState);

        // The presenter instance is not stored here; mPresenter is assigned only through
        // setPresenter, so that call must happen before any save, delete or upload reaches
        // mPresenter.
        new AddClassDetailPresenter(this);
        initDialogBeans();
        initView();
    }

    private void initView() {
        // The adapter is created before editView so editView can attach it and feed it the initial
        // item list.
        mBottomAdapter = new AddClassImageAdapter();
        // Four columns, so nine items fill three rows, and eight items plus the "+" placeholder
        // also fill exactly two rows.
        rvClassImages.setLayoutManager(new GridLayoutManager(this, 4));
        rvClassImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 3 dp on the left and right of every cell, which puts 6 dp between
                // neighbouring cells; the top and bottom offsets stay 0.
                outRect.left = ViewUtils.dp2px(AddClassDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(AddClassDetailActivity.this, 3);
            }
        });
        //商品相关改变
        mRvStoreImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvStoreImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(AddClassDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(AddClassDetailActivity.this, 3);
            }
        });

        // Drag-only callback: swipe flags are 0 and long-press dragging is off, so moves start
        // only from mHelper.startDrag in the long-click callback.
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // All four directions are allowed because in a grid a cell can move sideways as
                // well as between rows.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int fromPosition = viewHolder.getAdapterPosition();//拖动的position
                final int toPosition = target.getAdapterPosition();//目标position

                // Neither the "+" placeholder nor a drop onto it moves anything, which keeps the
                // placeholder at the end of the list.
                if (mCurrentBottomImageDataList.get(fromPosition).isDefaulr || mCurrentBottomImageDataList.get(toPosition).isDefaulr) {
                    //只要有一个是＋按钮 不交换
                } else {
                    // All parallel lists are moved by the same remove-then-insert so index i keeps
                    // pointing at the same picture in every list, mPresenterList included.
                    AddClassImageData fromItem = mCurrentBottomImageDataList.remove(fromPosition);
                    String mPresenterItem = mPresenterList.remove(fromPosition);
                    String mLowItem = mLowQualityList.remove(fromPosition);
                    String mHighItem = mHighQualityList.remove(fromPosition);
                    String mVideoItem = mVideoList.remove(fromPosition);
                    String mDescItem = mDescList.remove(fromPosition);

                    mCurrentBottomImageDataList.add(toPosition, fromItem);//交换数据位置

                    mLowQualityList.add(toPosition, mLowItem);//交换数据位置
                    mHighQualityList.add(toPosition, mHighItem);//交换数据位置
                    mVideoList.add(toPosition, mVideoItem);//交换数据位置
                    mDescList.add(toPosition, mDescItem);//交换数据位置
                    mPresenterList.add(toPosition, mPresenterItem);//交换数据位置

                    // Only the moved item is reported rather than the whole data set, which lets
                    // the drag keep running. Example: [A,B,C,D] moved from 0 to 2 becomes
                    // [B,C,A,D].
                    mBottomAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Returns true even when the placeholder blocks the swap; the lists are then left
                // unchanged.
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //拖动由长按回调手动触发
                return false;
            }

            // Never triggered, because getMovementFlags passes 0 as the swipe flags.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        // Hooks drag handling to the course grid; in product mode editView re-attaches the helper
        // to the product grid, which detaches it from this one.
        mHelper.attachToRecyclerView(rvClassImages);
        // Asks each grid's parent not to intercept touch events, so grid gestures are less likely
        // to be taken over by the surrounding scroll views.
        mRvStoreImages.getParent().requestDisallowInterceptTouchEvent(true);
        rvClassImages.getParent().requestDisallowInterceptTouchEvent(true);

        hud = KProgressHUD.create(this);
        // These extras must be read before editView, which branches on mNowType and mType.
        mNowType = getIntent().getIntExtra(TYPE_CLASS_STORE, 1);
        mType = getIntent().getStringExtra("arg_type");
        mRbiid = getIntent().getStringExtra("rbiid");
        mOrgid = getIntent().getStringExtra("orgid");
        etSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etSelfDetail));
        etUsername.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etUsername));
        etClassLong.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etClassLong));
        etClassLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etClassLevel));
        mEtStoreDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, mEtStoreDetail));
        mEtStoreusername.addTextChangedListener(new MaxEditTextWatcher(0, 18, this, mEtStoreusername));
        mEtStoreTarget.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreTarget));
        mEtStoreLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreLevel));

        // Gson returns null for a null JSON string, so in add mode both beans become null here;
        // editView replaces them with new instances, so it must run after these lines.
        courseListBean = new Gson().fromJson(getIntent().getStringExtra("arg_class_bean"), ClassListBean.ListBean.class);
        storeListBean = new Gson().fromJson(getIntent().getStringExtra("arg_store_bean"), ShippingListBean.ListBean.class);

        // Edit mode hides the dashed cover placeholders and sets addFlg, which is later passed
        // unchanged to the presenter's save calls.
        if (TextUtils.equals(mType, ARG_EDIT)) {
            imgUserLogo.setVisibility(View.GONE);
            mImgStoreLogo.setVisibility(View.GONE);
            addFlg = true;
        }
        // Keeps the course price to at most 9 integer digits and 2 decimals, with no leading zero
        // before a digit and a "0" added before a leading dot. Each setText re-enters this
        // watcher, and the rewritten text passes every check, which ends that recursion.
        mEtClassPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Too many digits before the point: "1234567890.5" has the point at index 10,
                    // so it becomes "123456789" + ".5" and the cursor is placed after the ninth
                    // digit.
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                } else {
                    // Without a point the text is cut to 9 characters, so "1234567890" becomes
                    // "123456789".
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                }

                if (s.toString().contains(".")) {
                    // Counts the digits after the point: in "12.345" that is 6 - 1 - 2 = 3, which
                    // exceeds 2, so the text is cut at index 2 + 3 to give "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(s.length());
                    }
                }
                // A leading zero followed by anything but a point collapses to "0", so "05"
                // becomes "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtClassPrice.setText(s.subSequence(0, 1));
                        mEtClassPrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading point gets a zero in front: ".5" becomes "0.5" and the cursor goes to
                // index 2, just after the point. The final text is then copied into
                // mCurrentPriceCount.
                if (!mEtClassPrice.getText().toString().trim().isEmpty() && mEtClassPrice.getText().toString().trim().substring(0, 1).equals(".")) {
                    mEtClassPrice.setText("0" + mEtClassPrice.getText().toString().trim());
                    mEtClassPrice.setSelection(2);
                    mEtClassPrice.requestFocus();
                }
                //实时赋值
                mCurrentPriceCount = mEtClassPrice.getText().toString();
            }
        });

        //商品 输入监听

        mEtStorePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same integer, decimal, leading-zero and leading-point rules as the
                // course price watcher, here for the product price field. This watcher also writes
                // mCurrentPriceCount.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                }

                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(s.length());
                    }
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtStorePrice.setText(s.subSequence(0, 1));
                        mEtStorePrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEtStorePrice.getText().toString().trim().isEmpty() && mEtStorePrice.getText().toString().trim().substring(0, 1).equals(".")) {
                    mEtStorePrice.setText("0" + mEtStorePrice.getText().toString().trim());
                    mEtStorePrice.setSelection(2);
                    mEtStorePrice.requestFocus();
                }
                //实时赋值
                mCurrentPriceCount = mEtStorePrice.getText().toString();
            }
        });


        // Runs after both beans are parsed and mHelper exists, because the edit branches read the
        // beans and the product branch re-attaches mHelper.
        editView();

        // Deleting item pos removes that index from all six lists. The placeholder is re-added
        // only when exactly 8 real items remain. In that case the list was full before, at 9 items
        // with no "+", and otherwise the placeholder is still at the end.
        mBottomAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData data, int pos) {
                nowBottomSize -= 1;
                mCurrentBottomImageDataList.remove(pos);
                mHighQualityList.remove(pos);
                mLowQualityList.remove(pos);
                mPresenterList.remove(pos);
                mDescList.remove(pos);
                mVideoList.remove(pos);
                if (mHighQualityList.size() == MAX_COUNT - 1)
                    mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                // A full refresh is used because a placeholder may have been appended in addition
                // to the removal.
                mBottomAdapter.notifyDataSetChanged();
            }
        });

        mBottomAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData data, int pos) {
                // The "+" cell opens the upload-type dialog. Any other cell opens the browser at
                // that position, with the high quality list, the descriptions as a JSON array and
                // the video URLs.
                if (data.isDefaulr) {
                    showDialog();
                } else {
                    Intent intent = new Intent(AddClassDetailActivity.this, PhotoVideoBrowserActivity.class);

                    intent.putExtra("position", pos);
                    // The casts hold because these fields are always ArrayList instances in this
                    // class.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getCourseDescbibe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);

                }
            }
        });

        mBottomAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData data, int pos) {
                // The description editor starts with the item's current text. The edited position
                // is remembered in mCurrentDescPosition, and request code 109 is matched in
                // onActivityResult.
                Intent intent = new Intent(AddClassDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.picdes);
                mCurrentDescPosition = pos;
                startActivityForResult(intent, 109);
            }
        });

        mBottomAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData data, int pos, AddClassImageViewHolder holders) {
                // Manual drag start, needed because isLongPressDragEnabled returns false; a long
                // press on the placeholder does nothing.
                if (!data.isDefaulr) {
                    mHelper.startDrag(holders);
                }
            }
        });
    }

    //修改图片比例
    private void setTopBigImageScale(double scale, int type) {
        // Sets the cover block height to the screen width times scale. For example, a 1080 px wide
        // screen with 0.643 gives 694 px for the course cover, while the product cover uses 1.0
        // and is square.
        if (type == classType) {
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) mLlBigPicTop.getLayoutParams();
            imageParams.height = (int) (ViewUtils.getScreenWidth(this) * scale);
        } else {
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) mLlStoreBigPic.getLayoutParams();
            imageParams.height = (int) (ViewUtils.getScreenWidth(this) * scale);
        }
    }

    private void initDialogBeans() {
        // Position 0 offers local pictures and position 1 local videos, the order showDialog's
        // switch depends on.
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    /**
     * Normalizes mCurrentPriceCount for saving. Null or empty gives "". A trailing point keeps the
     * integer part ("12." gives "12", "0." gives "0"), except that "00." gives null. "0.0" and
     * "0.00" give "0", and anything else such as "12.5" is returned unchanged.
     */
    public String getCoursePaySum() {
        String coursePaySum = null;
        if (!TextUtils.isEmpty(mCurrentPriceCount)) {

            if (mCurrentPriceCount.contains(".")) {
                if (mCurrentPriceCount.endsWith(".")) {
                    String substring = mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf("."));
                    if (TextUtils.equals(substring, "00")) {
                        coursePaySum = null;
                    } else {
                        coursePaySum = mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf("."));
                    }
                } else if (TextUtils.equals(mCurrentPriceCount, "0.") || TextUtils.equals(mCurrentPriceCount, "0.00") || TextUtils.equals(mCurrentPriceCount, "0.0")) {
                    coursePaySum = "0";
                } else {
                    coursePaySum = mCurrentPriceCount;
                }
            } else {
                coursePaySum = mCurrentPriceCount;
            }
        } else {
            coursePaySum = "";
        }
        return coursePaySum;
    }


    /**
     * Same normalization as getCoursePaySum, used by the product form; both read the shared
     * mCurrentPriceCount.
     */
    public String getStorePaySum() {
        String storePaySum = null;
        if (!TextUtils.isEmpty(mCurrentPriceCount)) {

            if (mCurrentPriceCount.contains(".")) {
                if (mCurrentPriceCount.endsWith(".")) {
                    String substring = mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf("."));
                    if (TextUtils.equals(substring, "00")) {
                        storePaySum = null;
                    } else {
                        storePaySum = mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf("."));
                    }
                } else if (TextUtils.equals(mCurrentPriceCount, "0.") || TextUtils.equals(mCurrentPriceCount, "0.00") || TextUtils.equals(mCurrentPriceCount, "0.0")) {
                    storePaySum = "0";
                } else {
                    storePaySum = mCurrentPriceCount;
                }
            } else {
                storePaySum = mCurrentPriceCount;
            }
        } else {
            storePaySum = "";
        }
        return storePaySum;
    }

    /**
     * 根据界面是否为 编辑 还是 新增 初始化界面
     */
    private void editView() {
        // Course form: it sets the cover ratio and shows the course scroll view, then fills the
        // grid either with just the "+" placeholder (add) or with the bean's pictures (edit).
        if (mNowType == classType) {
            setTopBigImageScale(0.643, classType);
            mScrollviewClass.setVisibility(View.VISIBLE);
            mScrollviewStore.setVisibility(View.GONE);
            // Add mode replaces the beans Gson left null with empty ones and starts the grid with
            // only the placeholder, so nowBottomSize stays 0.
            if (TextUtils.equals(ARG_ADD, mType)) {
                mTvClassChange.setText("添加课程");
                courseListBean = new ClassListBean.ListBean();
                storeListBean = new ShippingListBean.ListBean();
                tvDelete.setVisibility(View.GONE);
                rvClassImages.setAdapter(mBottomAdapter);
                mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                mBottomAdapter.setListData(mCurrentBottomImageDataList);
                mBottomAdapter.notifyDataSetChanged();

            } else {
                rvClassImages.setAdapter(mBottomAdapter);
                mTvClassChange.setText("编辑课程");
                // Edit mode copies the bean into the form; mHeadImagePath keeps the existing cover
                // so a save without a new crop still refers to it.
                mHeadImagePath = courseListBean.logosurl;
                tvDelete.setVisibility(View.VISIBLE);
                etUsername.setText(courseListBean.name);
                etClassLevel.setText(courseListBean.difficulty);
                etClassLong.setText(courseListBean.duration);
                etSelfDetail.setText(courseListBean.introduction);
                // A stored price of zero is shown as an empty field. A non-empty price must be
                // numeric text, because Double.parseDouble throws on anything else.
                if (!TextUtils.isEmpty(courseListBean.price)) {
                    if (Double.parseDouble(courseListBean.price) == 0) {
                        mEtClassPrice.setText("");
                    } else {
                        mEtClassPrice.setText(courseListBean.price);
                    }
                } else {
                    mEtClassPrice.setText("");
                }

                // A non-empty logosurl decides whether the cover preview is shown; the preview
                // itself is loaded from logourl, and a failed load shows the grey default image.
                if (!TextUtils.isEmpty(courseListBean.logosurl)) {
                    imgEcho.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(courseListBean.logourl)
                            .error(R.mipmap.head_default_grey2)
                            .centerCrop()
                            .into(imgEcho);
                    mLlClassPlease.setVisibility(View.GONE);
                } else {
                    //无图片 显示提示
                    mLlClassPlease.setVisibility(View.VISIBLE);
                    mImgStoreEcho.setVisibility(View.GONE);
                }

                // picurl gives the high quality list and picsurl the low one, both split on
                // commas. The loop indexes the low array by the high array's length, so picsurl
                // must hold at least as many entries as picurl.
                if (!TextUtils.isEmpty(courseListBean.picsurl)) {
                    String[] bottomHighs = courseListBean.picurl.split(",");
                    String[] bottomLows = courseListBean.picsurl.split(",");
                    nowBottomSize = bottomHighs.length;

                    String videoList = courseListBean.video;
                    String descbibeList = courseListBean.picviddesc;
                    String[] descArray = null;
                    String[] videoArray = null;

                    // Descriptions and videos are stored as JSON string arrays; they are parsed
                    // only when the text starts with "[" and ends with "]", and a parse error
                    // leaves the array null.
                    if (!TextUtils.isEmpty(descbibeList) && descbibeList.startsWith("[") && descbibeList.endsWith("]")) {
                        try {
                            descArray = new Gson().fromJson(descbibeList, String[].class);
                        } catch (JsonSyntaxException e) {
                            descArray = null;
                        }
                    }

                    if (!TextUtils.isEmpty(videoList) && videoList.startsWith("[") && videoList.endsWith("]")) {
                        try {
                            videoArray = new Gson().fromJson(videoList, String[].class);
                        } catch (JsonSyntaxException e) {
                            videoArray = null;
                        }
                    }

                    // The video array is forced to the picture count. Null becomes an array of
                    // nulls, a short array is padded with nulls and a long one is cut, so 3
                    // pictures with ["v1"] give ["v1", null, null].
                    if (videoArray == null) {
                        videoArray = new String[bottomHighs.length];
                    } else {
                        if (videoArray.length != bottomHighs.length) {
                            videoArray = Arrays.copyOf(videoArray, bottomHighs.length);
                        }
                    }

                    if (descArray == null) {
                        descArray = new String[bottomHighs.length];
                    } else {
                        if (descArray.length != bottomHighs.length) {
                            descArray = Arrays.copyOf(descArray, bottomHighs.length);
                        }
                    }

                    // Fills all six lists at the same index per picture; the upload list starts
                    // from the high quality URLs.
                    for (int i = 0; i < bottomHighs.length; i++) {
                        mCurrentBottomImageDataList.add(new AddClassImageData(bottomHighs[i], bottomLows[i], false, videoArray[i], descArray[i]));
                        mHighQualityList.add(bottomHighs[i]);
                        mLowQualityList.add(bottomLows[i]);
                        mPresenterList.add(bottomHighs[i]);
                        mVideoList.add(videoArray[i]);
                        mDescList.add(descArray[i]);
                    }
                    // The placeholder is added only while fewer than 9 pictures exist, so a full
                    // set of 9 shows no "+" cell.
                    if (bottomHighs.length < MAX_COUNT) {
                        mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                    }
                    mBottomAdapter.setListData(mCurrentBottomImageDataList);
                    mBottomAdapter.notifyDataSetChanged();
                } else {
                    //无组图
                    nowBottomSize = 0;
                    // With no stored pictures the grid holds just the placeholder and the count is
                    // 0.
                    mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                    mBottomAdapter.setListData(mCurrentBottomImageDataList);
                    mBottomAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // Product form: square cover, the shared adapter on the product grid, and the drag
            // helper moved to that grid before any items are added.
            setTopBigImageScale(1.0, storeType);
            mScrollviewStore.setVisibility(View.VISIBLE);
            mScrollviewClass.setVisibility(View.GONE);
            mRvStoreImages.setAdapter(mBottomAdapter);
            mHelper.attachToRecyclerView(mRvStoreImages);
            // Add mode resets both beans, because Gson left them null, and starts with only the
            // placeholder.
            if (TextUtils.equals(ARG_ADD, mType)) {
                mTvClassChange.setText("添加商品");
                storeListBean = new ShippingListBean.ListBean();
                courseListBean = new ClassListBean.ListBean();
                mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                mBottomAdapter.setListData(mCurrentBottomImageDataList);
                mBottomAdapter.notifyDataSetChanged();
            } else {
                mTvClassChange.setText("编辑商品");
                // Product fields map to productstandard, applytargets and intro instead of the
                // course's difficulty, duration and introduction.
                mHeadImagePath = storeListBean.logosurl;
                mEtStoreusername.setText(storeListBean.name);
                mEtStoreLevel.setText(storeListBean.productstandard);
                mEtStoreTarget.setText(storeListBean.applytargets);
                mEtStoreDetail.setText(storeListBean.intro);
                // As in the course branch, a zero price shows as an empty field and a non-empty
                // price must parse as a double.
                if (!TextUtils.isEmpty(storeListBean.price)) {
                    if (Double.parseDouble(storeListBean.price) == 0) {
                        mEtStorePrice.setText("");
                    } else {
                        mEtStorePrice.setText(storeListBean.price);
                    }
                } else {
                    mEtStorePrice.setText("");
                }

                if (!TextUtils.isEmpty(storeListBean.logosurl)) {
                    mImgStoreEcho.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(storeListBean.logourl)
                            .error(R.mipmap.head_default_grey2)
                            .centerCrop()
                            .into(mImgStoreEcho);
                    mLlStorePlease.setVisibility(View.GONE);
                } else {
                    //无图片 显示提示
                    mLlStorePlease.setVisibility(View.VISIBLE);
                    mImgStoreEcho.setVisibility(View.GONE);
                }

                // Unpacks pictures, videos and descriptions exactly as the course branch does,
                // including padding or cutting the JSON arrays to the picture count.
                if (!TextUtils.isEmpty(storeListBean.picsurl)) {
                    String[] bottomHighs = storeListBean.picurl.split(",");
                    String[] bottomLows = storeListBean.picsurl.split(",");
                    nowBottomSize = bottomHighs.length;
                    String videoList = storeListBean.video;
                    String descbibeList = storeListBean.picviddesc;
                    String[] descArray = null;
                    String[] videoArray = null;

                    if (!TextUtils.isEmpty(descbibeList) && descbibeList.startsWith("[") && descbibeList.endsWith("]")) {
                        try {
                            descArray = new Gson().fromJson(descbibeList, String[].class);
                        } catch (JsonSyntaxException e) {
                            descArray = null;
                        }
                    }

                    if (!TextUtils.isEmpty(videoList) && videoList.startsWith("[") && videoList.endsWith("]")) {
                        try {
                            videoArray = new Gson().fromJson(videoList, String[].class);
                        } catch (JsonSyntaxException e) {
                            videoArray = null;
                        }
                    }

                    if (videoArray == null) {
                        videoArray = new String[bottomHighs.length];
                    } else {
                        if (videoArray.length != bottomHighs.length) {
                            videoArray = Arrays.copyOf(videoArray, bottomHighs.length);
                        }
                    }

                    if (descArray == null) {
                        descArray = new String[bottomHighs.length];
                    } else {
                        if (descArray.length != bottomHighs.length) {
                            descArray = Arrays.copyOf(descArray, bottomHighs.length);
                        }
                    }

                    for (int i = 0; i < bottomHighs.length; i++) {
                        mCurrentBottomImageDataList.add(new AddClassImageData(bottomHighs[i], bottomLows[i], false, videoArray[i], descArray[i]));
                        mHighQualityList.add(bottomHighs[i]);
                        mLowQualityList.add(bottomLows[i]);
                        mPresenterList.add(bottomHighs[i]);
                        mVideoList.add(videoArray[i]);
                        mDescList.add(descArray[i]);
                    }
                    if (bottomHighs.length < MAX_COUNT) {
                        mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                    }
                    mBottomAdapter.setListData(mCurrentBottomImageDataList);
                    mBottomAdapter.notifyDataSetChanged();
                } else {
                    //无组图
                    nowBottomSize = 0;
                    mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                    mBottomAdapter.setListData(mCurrentBottomImageDataList);
                    mBottomAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    /**
     * Builds a fresh chooser each time. When the grid already holds 9 items, both options show a
     * toast and return before dismiss, so the dialog stays open. Otherwise the picture picker gets
     * the remaining slots (for example 9 - 7 = 2) and the video picker allows 1 file.
     */
    private void showDialog() {

        mClickShowDialog = new DialogMultiSelectICON(this, "请选择上传类型", iconCourseBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //本地图片
                        if (nowBottomSize >= MAX_COUNT) {
                            ToastUtil.toastCenter(AddClassDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                            return;
                        }

                        // The results come back as REQ_CHOOSE_PICURL, which is handled in
                        // onActivityResult.
                        MatissePhotoHelper.selectPhotoChooseRequestCode(AddClassDetailActivity.this, MAX_COUNT - nowBottomSize, REQ_CHOOSE_PICURL, MimeType.ofImage());
                        mClickShowDialog.dismiss();
                        break;
                    case 1:
                        //本地视频
                        if (nowBottomSize >= MAX_COUNT) {
                            ToastUtil.toastCenter(AddClassDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                            return;
                        }
                        // The selected video comes back as REQ_COURSE_VIDEO and is uploaded before
                        // it enters the grid.
                        MatissePhotoHelper.selectVideo(AddClassDetailActivity.this, 1, MimeType.ofVideo(), REQ_COURSE_VIDEO);
                        mClickShowDialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });

        mClickShowDialog.show();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Shows the HUD before setting its label; the same HUD instance is reused for compression and
     * upload progress.
     */
    @Override
    public void showHud(String prompt) {
        hud.show();
        hud.setLabel(prompt);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    /**
     * Lets the presenter skip view updates once the screen is finishing.
     */
    @Override
    public boolean isViewFiished() {
        return this.isFinishing();
    }

    /**
     * RESULT_OK tells the caller a save completed.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * DELETE_RESULT_CODE (22) lets the caller tell a deletion apart from a save.
     */
    @Override
    public void deleteFinish() {
        setResult(DELETE_RESULT_CODE);
        finish();
    }

    /**
     * Both compression callbacks reset the label to upload progress at 0 percent.
     */
    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:" + 0 + "%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("正在上传:" + 0 + "%");
    }

    /**
     * Adds the uploaded video as a new grid item. The URL goes to the video list, the first frame
     * stored in mVideoFacePath fills the three image lists, and the description starts empty.
     * mVideoFacePath must therefore be set before the upload starts, as onActivityResult does.
     */
    @Override
    public void uploadSuccess(final String url) {

        // The work is posted to the UI thread because it changes the lists and the adapter.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              mVideoList.add(url);
                              //添加占位图
                              mLowQualityList.add(mVideoFacePath);
                              mHighQualityList.add(mVideoFacePath);
                              mPresenterList.add(mVideoFacePath);
                              //添加视频描述
                              mDescList.add("");
                              // Rebuilds the adapter list from the parallel lists so the new item
                              // lands before the placeholder rather than after it.
                              mCurrentBottomImageDataList.clear();
                              for (int i = 0; i < mHighQualityList.size(); i++) {
                                  mCurrentBottomImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
                              }

                              // The placeholder is kept only while at most 8 items exist; the
                              // ninth item removes the "+" cell.
                              if (mCurrentBottomImageDataList.size() <= MAX_COUNT - 1) {
                                  mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                              }
                              mBottomAdapter.setListData(mCurrentBottomImageDataList);
                              mBottomAdapter.notifyDataSetChanged();
                              nowBottomSize += 1;
                              // The label is reset after dismissing, so the next showing of the
                              // HUD does not start with stale upload progress.
                              hud.dismiss();
                              hud.setLabel("正在加载");
                          }
                      }
        );
    }


    @Override
    public void onProcess(float progress) {
        // Progress is truncated, not rounded, so 42.7 shows as 42 percent.
        hud.setLabel("压缩进度:" + (int) (progress) + "%");
    }

    @Override
    public void onUploadProcess(float progress) {
        // The value is captured in a final local so the posted Runnable can use it on the UI
        // thread.
        final int pg = (int) progress;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + pg + "%");
            }
        });
    }


    @Override
    public void setFinishWithCompleteReq(int statusCode) {
        // Finishes with whatever status code the presenter chose instead of a fixed one.
        setResult(statusCode);
        finish();
    }

    /**
     * Opens the carousel picker for exactly one image. It asks for a 140:90 crop for courses,
     * which is about 0.643 and matches the course cover scale, or 1:1 for products. The cropped
     * file returns under requstCode with result code 129 and extra "local_aftercut".
     */
    private void showPickImage(int requstCode) {
        Intent pickIntent = new Intent(this, MainCarouselActivity.class);
        pickIntent.putExtra("info_counts", 0);
        pickIntent.putExtra("org_maxcount", 1);
        if (mNowType == classType) {
            pickIntent.putExtra("org_image_width", 140.00);
            pickIntent.putExtra("org_image_height", 90.00);
        } else {
            pickIntent.putExtra("org_image_width", 1);
            pickIntent.putExtra("org_image_height", 1);
        }
        pickIntent.putExtra("rbiid", mRbiid);
        pickIntent.putExtra("arg_frompage", 2);
        startActivityForResult(pickIntent, requstCode);
    }


    @Override
    public void setPresenter(AddClassDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked picture must be a non-empty file, and a zero-length file ends processing
        // with a toast. Every accepted file adds one entry to each of the five parallel lists and
        // raises nowBottomSize.
        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            // The picker result is read again on every iteration, and its size bounds the loop.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                nowBottomSize += 1;
                mHighQualityList.add(path);
                mLowQualityList.add(path);
                mPresenterList.add(path);
                mVideoList.add("");
                mDescList.add("");
            }
            //多图片选择刷新
            mCurrentBottomImageDataList.clear();
            // The adapter list is rebuilt so the new pictures come before the placeholder.
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mCurrentBottomImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            // As in uploadSuccess, the "+" placeholder stays only while the grid holds at most 8
            // items.
            if (mCurrentBottomImageDataList.size() <= MAX_COUNT - 1) {
                mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
            }
            mBottomAdapter.setListData(mCurrentBottomImageDataList);
            mBottomAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK) {
            //视频上传
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                // For the picked video, the first frame is extracted as its cover; if that fails,
                // the upload never starts. Otherwise the presenter uploads it with the HUD
                // showing, and uploadSuccess adds the grid item later.
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    mVideoFacePath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                mPresenter.uploadCourseVideo(path, mOrgid);
                hud.show();

            }
        } else if (requestCode == 109 && resultCode == RESULT_OK) {
            // Result of the description editor started with code 109. It updates the description
            // at mCurrentDescPosition and replaces only that grid item, followed by a single-item
            // refresh.
            if (data != null) {
                String desc = data.getStringExtra("arg_desc");
                mDescList.set(mCurrentDescPosition, desc);
                mCurrentBottomImageDataList.set(mCurrentDescPosition, new AddClassImageData(mLowQualityList.get(mCurrentDescPosition), mHighQualityList.get(mCurrentDescPosition), false, mVideoList.get(mCurrentDescPosition), mDescList.get(mCurrentDescPosition)));
                mBottomAdapter.setListData(mCurrentBottomImageDataList);
                mBottomAdapter.notifyItemChanged(mCurrentDescPosition);
            }
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 129) {
            // The cropped cover arrives only with result code 129, as a local path in
            // "local_aftercut".
            if (data != null) {
                String mPath = data.getStringExtra("local_aftercut");
                handleHeadImage(mPath);
            }
        }

    }

    /**
     * Shows the new cover in the current form's preview and records the local path on that form's
     * bean. Glide's memory and disk caches are skipped, so a new crop written to an earlier path
     * is not served from cache.
     */
    private void handleHeadImage(String mPath) {
        if (mNowType == classType) {
            imgUserLogo.setVisibility(View.GONE);//原本的虚线框
            imgEcho.setVisibility(View.VISIBLE);//图片呈现
            Glide.with(this)
                    .load(mPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(imgEcho);
            mHeadImagePath = mPath;
            // highImagePath carries the local cover file to the presenter, while logosurl still
            // holds the server URL from edit mode.
            courseListBean.highImagePath = mHeadImagePath;
            // Reapplies the cover height for the form that received the new image.
            setTopBigImageScale(0.643, classType);
        } else {
            mImgStoreLogo.setVisibility(View.GONE);
            mImgStoreEcho.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(mPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(mImgStoreEcho);
            mHeadImagePath = mPath;
            storeListBean.highImagePath = mHeadImagePath;
            setTopBigImageScale(1.0, storeType);
        }
    }

    /**
     * Serializes the descriptions as a JSON string array with nulls turned into "", so ["a", null]
     * becomes ["a",""]. An empty list returns a string resource instead of "[]", and both forms
     * use this method.
     */
    private String getCourseDescbibe() {
        String[] descList = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String string = mDescList.get(i);
            if (!TextUtils.isEmpty(string)) {
                descList[i] = string;
            } else {
                descList[i] = "";
            }
        }

        if (mDescList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        } else {
            return new Gson().toJson(descList);
        }
    }

    /**
     * Same serialization for video URLs: null or empty entries become "", and an empty list
     * returns the same resource string.
     */
    private String getCourseVideoList() {
        String[] videoList = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String string = mVideoList.get(i);
            if (!TextUtils.isEmpty(string)) {
                videoList[i] = string;
            } else {
                videoList[i] = "";
            }
        }

        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        } else {
            return new Gson().toJson(videoList);
        }
    }

    @OnClick({R.id.img_user_logo, R.id.tv_delete, R.id.img_echo, R.id.iv_left, R.id.tv_right, R.id.ll_topbar, R.id.rel_add_class, R.id.rel_add_store,
            R.id.rel_alpha, R.id.img_store_echo, R.id.img_store_logo, R.id.tv_store_delete, R.id.ll_big_pic_top, R.id.ll_store_big_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save: the form that matches mNowType is copied into its bean and sent to the
            // presenter, with addFlg and the upload list.
            case R.id.tv_right:
                if (mNowType == classType) {
                    // An empty price field or a sum of "0" stores "0" in mCurrentPriceCount. The
                    // bean's price is then recomputed from it, so an empty field saves "0" and
                    // "12." saves "12".
                    if (TextUtils.isEmpty(mEtClassPrice.getText().toString()) || TextUtils.isEmpty(mEtClassPrice.getText().toString()) || TextUtils.equals("0", getCoursePaySum())) {
                        mCurrentPriceCount = "0";
                    } else {
                        mCurrentPriceCount = getCoursePaySum();
                    }
                    courseListBean.price = mCurrentPriceCount;
                    courseListBean.name = etUsername.getText().toString();
                    courseListBean.difficulty = etClassLevel.getText().toString();
                    courseListBean.duration = etClassLong.getText().toString();
                    courseListBean.introduction = etSelfDetail.getText().toString();
                    courseListBean.orgid = mOrgid;
                    courseListBean.price = getCoursePaySum();
                    // Throws NumberFormatException unless mRbiid holds decimal integer text.
                    courseListBean.rbiid = Integer.valueOf(mRbiid);
                    // The bean gets the live list objects, not copies, so later changes to these
                    // lists are visible through the bean.
                    courseListBean.highList = mHighQualityList;
                    courseListBean.lowList = mLowQualityList;
                    courseListBean.picviddesc = getCourseDescbibe();
                    courseListBean.video = getCourseVideoList();
                    courseListBean.rbiid = Integer.valueOf(mRbiid);
                    mPresenter.requestClassNowWith(mRbiid, courseListBean, addFlg, mPresenterList);
                } else {
                    // The product price goes through the same normalization as the course price
                    // before the product fields are copied.
                    if (TextUtils.isEmpty(mEtStorePrice.getText().toString()) || TextUtils.isEmpty(mEtStorePrice.getText().toString()) || TextUtils.equals("0", getStorePaySum())) {
                        mCurrentPriceCount = "0";
                    } else {
                        mCurrentPriceCount = getStorePaySum();
                    }

                    storeListBean.name = mEtStoreusername.getText().toString();
                    storeListBean.productstandard = mEtStoreLevel.getText().toString();
                    storeListBean.applytargets = mEtStoreTarget.getText().toString();
                    storeListBean.intro = mEtStoreDetail.getText().toString();
                    storeListBean.orgid = mOrgid;
                    storeListBean.price = getStorePaySum();
                    storeListBean.rbiid = Integer.valueOf(mRbiid);
                    storeListBean.highList = mHighQualityList;
                    storeListBean.lowList = mLowQualityList;
                    storeListBean.picviddesc = getCourseDescbibe();
                    storeListBean.video = getCourseVideoList();
                    storeListBean.rbiid = Integer.valueOf(mRbiid);
                    mPresenter.requestStoreNowWith(mRbiid, storeListBean, addFlg, mPresenterList);
                }
                break;
            // Every cover target, large block or small preview, opens the same cropper with
            // REQ_CHOOSE_HEAD, and handleHeadImage applies the result.
            case R.id.ll_big_pic_top:
                //大图
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.img_echo:
                //小图
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.ll_store_big_pic:
                //大图
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.img_store_echo:
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.img_store_logo:
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            // Switches to the course form if needed and hides the mRelAlpha overlay in either
            // case.
            case R.id.rel_add_class:
                if (mNowType != classType) {
                    setTopBarTexSize(classType);
                }
                mRelAlpha.setVisibility(View.GONE);
                break;
            // Switches to the product form if needed and hides the overlay.
            case R.id.rel_add_store:
                if (mNowType != storeType) {
                    setTopBarTexSize(storeType);
                }
                mRelAlpha.setVisibility(View.GONE);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rel_alpha:
                mRelAlpha.setVisibility(View.GONE);
                break;
            // Asks for confirmation, then deletes the course by its cid; a successful delete ends
            // through deleteFinish.
            case R.id.tv_delete:
                new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteClass(courseListBean.cid, mOrgid);
                    }
                }).show();
                break;
            // The product delete uses rbicdid as the id instead of cid.
            case R.id.tv_store_delete:
                new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteStore(storeListBean.rbicdid, mOrgid);
                    }
                }).show();
                break;
            case R.id.img_user_logo:
                showPickImage(REQ_CHOOSE_HEAD);
                break;
        }

    }

    /**
     * Only sets mNowType, swaps which form is visible and sets the add-mode title; the grid
     * adapter and drag helper stay where editView put them.
     */
    private void setTopBarTexSize(int type) {
        if (type == classType) {
            mNowType = classType;
            mScrollviewClass.setVisibility(View.VISIBLE);
            mScrollviewStore.setVisibility(View.GONE);
            mTvClassChange.setText("添加课程");
        } else {
            mNowType = storeType;
            mScrollviewClass.setVisibility(View.GONE);
            mScrollviewStore.setVisibility(View.VISIBLE);
            mTvClassChange.setText("添加商品");
        }
    }

    /**
     * Runs on every exit path, including save and delete. It hides the soft keyboard and clears
     * the cropped-image directory on a background thread, so the activity does not wait for the
     * file deletion.
     */
    @Override
    public void finish() {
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
