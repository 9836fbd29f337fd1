/*
 * Screen for adding or editing one product entry: it reads the add/edit flag, the entry as JSON,
 * an org id and an rbiid from the launching intent, fills the form, and shows a grid of up to nine
 * images or videos. The grid is backed by six lists kept index-aligned (mBottomList plus the
 * high-quality, low-quality, video, description and upload-path lists). mBottomList also carries a
 * trailing "add" placeholder tile while fewer than nine items exist. Picker results come back
 * through onActivityResult, videos are uploaded through the presenter and land in uploadSuccess,
 * and the top bar's right text sends the assembled bean, the add flag and the upload paths to the
 * presenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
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
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.ScrollviewEdit;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 服务商列表 添加 编辑 商品
 */
public class OperateStoreDetailActivity extends BaseActivity implements OperateStoreDetailContract.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.img_store_logo)
    ImageView mImgStoreLogo;
    @BindView(R.id.img_store_echo)
    ImageView mImgStoreEcho;
    @BindView(R.id.ll_store_big_pic)
    LinearLayout mLlStoreBigPic;
    @BindView(R.id.ll_store_please)
    LinearLayout mLlStorePlease;
    @BindView(R.id.tv_store_please_choose)
    LinearLayout mTvStorePleaseChoose;
    @BindView(R.id.ll_store_Name)
    LinearLayout mLlStoreName;
    @BindView(R.id.tv_store_name_point)
    TextView mTvStoreNamePoint;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;
    @BindView(R.id.tv_storeDetail_point)
    TextView mTvStoreDetailPoint;
    @BindView(R.id.ll_storeDetail)
    RelativeLayout mLlStoreDetail;
    @BindView(R.id.et_storeDetail)
    ScrollEditText mEtStoreDetail;
    @BindView(R.id.et_storeusername)
    EditText mEtStoreusername;
    @BindView(R.id.tv_storePrice_point)
    TextView mTvStorePricePoint;
    @BindView(R.id.ll_storePrice)
    LinearLayout mLlStorePrice;
    @BindView(R.id.et_storePrice)
    EditText mEtStorePrice;
    @BindView(R.id.tv_storePrice_top)
    TextView mTvStorePriceTop;
    @BindView(R.id.ll_storeLevel)
    LinearLayout mLlStoreLevel;
    @BindView(R.id.tv_storeLevel_point)
    TextView mTvStoreLevelPoint;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;
    @BindView(R.id.et_storeLevel)
    EditText mEtStoreLevel;
    @BindView(R.id.tv_storeTarget_point)
    TextView mTvStoreTargetPoint;
    @BindView(R.id.ll_storeTarget)
    LinearLayout mLlStoreTarget;
    @BindView(R.id.et_storeTarget)
    EditText mEtStoreTarget;
    @BindView(R.id.tv_storeTarget_top)
    TextView mTvStoreTargetTop;
    @BindView(R.id.tv_store_name_top)
    TextView mTvStoreNameTop;
    @BindView(R.id.scrollview_store)
    ScrollviewEdit mScrollviewStore;
    @BindView(R.id.rv_store_images)
    RecyclerView mRvStoreImages;
    @BindView(R.id.tv_store_image_upload)
    TextView mTvStoreImageUpload;
    @BindView(R.id.view_store_center)
    View mViewStoreCenter;
    @BindView(R.id.tv_store_delete)
    TextView mTvStoreDelete;

    /**
     * Cover image path, taken from logosurl when editing or from the cover picker result in
     * handleHeadImage.
     */
    private String mHeadImagePath;

    /**
     * Passed to the presenter with the bean so it can tell creating from updating.
     */
    private boolean addFlg;//新增还是编辑
    private OperateStoreDetailContract.Presenter mPresenter;
    /**
     * Replaced in initData by the entry parsed from the intent JSON, and replaced again by a fresh
     * bean in add mode; the save click writes the form fields into whichever instance is current.
     */
    private ShippingListBean.ListBean mListBean = new ShippingListBean.ListBean();
    private String mOrgid;
    private String mRbiid;
    /**
     * Raw price text, refreshed after every edit of the price field and normalised by
     * getStorePaySum before it is saved.
     */
    private String mStorePaySum;
    private KProgressHUD mHud;

    private AddClassImageAdapter mBottomAdapter;
    private ItemTouchHelper mHelper;

    /**
     * Recreated on every tap of the add tile so that its item listener can dismiss this same
     * instance.
     */
    private DialogMultiSelectICON mClickShowDialog = null;

    /**
     * Order matters: index 0 is the image option and index 1 the video option, matching the switch
     * in showDialog.
     */
    private List<IconDialogMultiSelectBean> iconCourseBeans = new ArrayList<>();

    /**
     * 当前选过多少张图了
     */
    private int nowSize;

    //数据源list 由于要上传参数的时候组成高清图及低清图参数 所以必须有高清和低清的两组主数据
    private List<String> mHighQualityList = new ArrayList<>();
    /**
     * Entries must stay at the same index as mHighQualityList and mBottomList; every add, remove
     * and move in this class updates all of these lists together.
     */
    private List<String> mLowQualityList = new ArrayList<>();
    /**
     * One entry per grid item, empty for plain images and holding the uploaded path for videos.
     */
    private List<String> mVideoList = new ArrayList<>();

    //轮播图描述的数组
    private List<String> mDescList = new ArrayList<>();
    //提交给presenter的图片路径
    private List<String> mPresenterList = new ArrayList<>();
    //底部recycleriview 的数据源
    private List<AddClassImageData> mBottomList = new ArrayList<>();

    /**
     * Result code set by deleteFinish so the caller can tell a deletion from a save.
     */
    public static final int DELETE_RESULT_CODE = 100;

    /**
     * Upper bound on grid items; it caps the picker request in showDialog and decides when the add
     * placeholder is shown.
     */
    private static final int MAX_COUNT = 9;
    public static final int REQ_CHOOSE_HEAD = 103;//封面
    private static final int REQ_CHOOSE_PICURL = 102;// 多张图的请求码
    /**
     * Request code for the video picker; 109, used as a literal, is the code for the description
     * editor.
     */
    private static final int REQ_COURSE_VIDEO = 101;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_operate_store_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter is assigned only through setPresenter, so mPresenter is set only if this
        // presenter calls it back. initAdapter must run before initData, because editView installs
        // and fills mBottomAdapter.
        new OperateStoreDetailPresenter(this);

        initDialogBeans();
        initEditView();
        initView();
        initAdapter();

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        addFlg = intent.getBooleanExtra("add_or_edit",false);
        String strData = intent.getStringExtra("store_json_bean");
        // The bean arrives as a JSON string under store_json_bean and is parsed here.
        mListBean = new Gson().fromJson(strData, ShippingListBean.ListBean.class);
        mOrgid = intent.getStringExtra("arg_orgid");
        mRbiid = getIntent().getStringExtra("rbiid");
        editView(addFlg);
    }

    private void editView(boolean isAdd) {
        mScrollviewStore.setVisibility(View.VISIBLE);
        // Re-sets the adapter that initAdapter already attached, so the lists filled below are
        // what it displays.
        mRvStoreImages.setAdapter(mBottomAdapter);

        if (isAdd) {//新建
            mListBean = new ShippingListBean.ListBean();
            mTopBar.setTitle("添加商品");
            // A new entry starts with only the add placeholder tile, and nowSize keeps its default
            // of zero.
            mBottomList.add(new AddClassImageData("", "", true));
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();

        } else { //编辑
            mTopBar.setTitle("编辑商品");
            mHeadImagePath = mListBean.logosurl;
            mEtStoreusername.setText(mListBean.name);
            mEtStoreLevel.setText(mListBean.productstandard);
            mEtStoreTarget.setText(mListBean.applytargets); //适用人群
            mEtStoreDetail.setText(mListBean.intro);
            if (!TextUtils.isEmpty(mListBean.price)) {
                // A stored price that parses to zero, such as "0" or "0.00", is shown as an empty
                // field rather than as a number.
                if (Double.parseDouble(mListBean.price) == 0.00) { //如果是0
                    mEtStorePrice.setText("");//显示成空
                } else {
                    mEtStorePrice.setText(mListBean.price);
                }
            } else {
                mEtStorePrice.setText("");
            }
            if (!TextUtils.isEmpty(mListBean.logosurl)) {//有封面
                mImgStoreEcho.setVisibility(View.VISIBLE);
                // Glide loads logourl into the preview and shows the grey default image if the
                // load fails.
                Glide.with(this).load(mListBean.logourl)
                        .error(R.mipmap.head_default_grey2)
                        .centerCrop()
                        .into(mImgStoreEcho);
                mLlStorePlease.setVisibility(View.GONE);

            } else { //没有封面
                mLlStorePlease.setVisibility(View.VISIBLE);

                mImgStoreEcho.setVisibility(View.GONE);

            }
            // 轮播图描述和视频各是单独的一组数据 如果没有数据就根据现有的图片个数生成一组相应个数的空数据
            if (!TextUtils.isEmpty(mListBean.picsurl)) {//底部多图片编辑初始
                // Index i of the high-quality list and index i of the low-quality list describe
                // the same grid item.
                String bigPic = mListBean.picurl;//高清和低清字段都是逗号分割的一串url
                String littlePic = mListBean.picsurl;
                String[] bigPicStringArr = bigPic.split(",");
                String[] littlePicStringArr = littlePic.split(",");
                // The media count is taken from the high-quality list, so later picks are limited
                // to nine minus this number.
                nowSize = bigPicStringArr.length;
                String video = mListBean.video;
                String[] videoStringArr = null;
                String picDes = mListBean.picviddesc;
                String[] picDecsStringArr = null;
                // Only a string shaped like a JSON array is parsed; a parse error leaves the array
                // null, and it is then padded below like a missing one.
                if (!TextUtils.isEmpty(picDes) && picDes.startsWith("[") && picDes.endsWith("]")) {
                    try {
                        picDecsStringArr = new Gson().fromJson(picDes, String[].class);
                    } catch (JsonSyntaxException e) {

                    }
                }
                if (!TextUtils.isEmpty(video) && video.startsWith("[") && video.endsWith("]")) {
                    try {
                        videoStringArr = new Gson().fromJson(video, String[].class);
                    } catch (JsonSyntaxException e) {

                    }
                }

                // Video and description arrays are fitted to the picture count. Example: three
                // pictures with video JSON ["a"] gives ["a", null, null], and five entries are cut
                // down to three, so indexing inside the loop stays in range.
                if (videoStringArr == null) {
                    videoStringArr = new String[bigPicStringArr.length];
                } else if (videoStringArr.length != bigPicStringArr.length) {
                    videoStringArr = Arrays.copyOf(videoStringArr, bigPicStringArr.length);
                }

                if (picDecsStringArr == null) {
                    picDecsStringArr = new String[bigPicStringArr.length];
                } else if (picDecsStringArr.length != bigPicStringArr.length) {
                    picDecsStringArr = Arrays.copyOf(picDecsStringArr, bigPicStringArr.length);
                }

                for (int i = 0; i < bigPicStringArr.length; i++) {
                    // Fills all six lists at the same index so that drag, delete and preview can
                    // address one item by one position.
                    mBottomList.add(new AddClassImageData(bigPicStringArr[i], littlePicStringArr[i], false, videoStringArr[i], picDecsStringArr[i]));
                    mHighQualityList.add(bigPicStringArr[i]);
                    mLowQualityList.add(littlePicStringArr[i]);
                    mPresenterList.add(bigPicStringArr[i]);
                    mVideoList.add(videoStringArr[i]);
                    mDescList.add(picDecsStringArr[i]);
                }
                // The placeholder is added only while fewer than nine pictures exist, so the grid
                // never goes past nine media tiles plus one add tile.
                if (bigPicStringArr.length < 9) {
                    mBottomList.add(new AddClassImageData("", "", true));
                }

                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();


            } else { //初始无照片信息
                nowSize = 0;
                mBottomList.add(new AddClassImageData("", "", true));
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();

            }

        }
    }


    private void initAdapter() {
        mBottomAdapter = new AddClassImageAdapter();
        // Four tiles per row; the decoration below adds 3 dp on the left and right of each tile.
        mRvStoreImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvStoreImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(OperateStoreDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(OperateStoreDetailActivity.this, 3);

            }
        });
        mRvStoreImages.setAdapter(mBottomAdapter);
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows drag in all four directions and no swipe, since the swipe flags are 0.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);//直接返回四个方向set进去就可以了
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

                // Returning true without touching the lists makes any move onto or from the add
                // tile do nothing, so the placeholder stays last.
                if (mBottomList.get(fromPosition).isDefaulr || mBottomList.get(toPosition).isDefaulr) {//不能和加号交换 也不能往加号的位置拖动
                    return true;
                }
                // Each list is shifted by the same remove-then-insert, which keeps them aligned.
                // Example: [A,B,C] dragged from 0 to 2 becomes [B,C] and then [B,C,A] in every
                // list.
                AddClassImageData removeBeans = mBottomList.remove(fromPosition);//得到当前拖动的bean
                String mLowPicNowBeans = mLowQualityList.remove(fromPosition);//得到当前拖动的bean对应的低分辨率图
                String mHighPicNowBeans = mHighQualityList.remove(fromPosition);//得到当前拖动的bean对应的高分辨率图
                String mVideoNowbeans = mVideoList.remove(fromPosition);//当前拖动的bean对应的视频
                String mDescNowBeans = mDescList.remove(fromPosition);//当前拖动的bean对应的描述
                String mPresenterNowBeans = mPresenterList.remove(fromPosition);//当前拖动的bean对应的上传路径
                mBottomList.add(toPosition, removeBeans);//把拖动的item放到拖动到的位置
                mLowQualityList.add(toPosition, mLowPicNowBeans);//把拖动的item对应的低分辨率图放到拖动到的位置
                mHighQualityList.add(toPosition, mHighPicNowBeans);//把拖动的item对应的高分辨率图放到拖动到的位置
                mVideoList.add(toPosition, mVideoNowbeans);//把拖动的item对应的视频放到拖动到的位置
                mDescList.add(toPosition, mDescNowBeans); //把拖动的item对应的描述放到拖动到的位置
                mPresenterList.add(toPosition, mPresenterNowBeans); //把拖动的item对应的上传路径放到拖动到的位置
                mBottomAdapter.notifyItemMoved(fromPosition, toPosition);//刷新UI
                return true;
            }


            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only from the adapter's long-click callback, which skips the add
                // tile.
                return false;//关闭默认的长按拖动，拖动在长按回调里手动开始
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //侧滑删除的时候才会有用
            }
        });
        mHelper.attachToRecyclerView(mRvStoreImages);
        // Asks the grid's parent not to intercept touch events, so the enclosing scroll view does
        // not take over drag gestures.
        mRvStoreImages.getParent().requestDisallowInterceptTouchEvent(true);
        mEtStorePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText inside this watcher runs the watcher again on the shortened text, which
                // then passes unchanged. Example: "1234567890.5" has its dot at index 10, so it
                // becomes "123456789" plus ".5", giving "123456789.5".
                if (s.toString().contains(".")) { // .前面不能大于9位数
                    if ((s.toString().indexOf(".")) > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtStorePrice.setText(s);
                        // Puts the cursor right after the ninth integer digit.
                        mEtStorePrice.setSelection(9);
                    }

                } else {
                    if (s.toString().length() > 9) { //没有小数的情况下不能超过9位数
                        s = s.toString().subSequence(0, 9);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                }

                if (s.toString().contains(".")) {//.后面不能大于2位数
                    // Counts the digits after the dot. Example: "12.345" gives 6 - 1 - 2 = 3,
                    // which is more than 2, so it is cut to substring(0, 5), giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(s.length());

                    }

                }
                // A leading zero may only be followed by a dot. Example: "05" is reduced to "0",
                // while "0.5" is left as it is.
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
                if (!mEtStorePrice.getText().toString().trim().isEmpty()) {
                    // A price that begins with a dot gets a zero in front. Example: ".5" becomes
                    // "0.5", with the cursor placed after the dot.
                    if (mEtStorePrice.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtStorePrice.setText("0" + mEtStorePrice.getText().toString().trim());
                        mEtStorePrice.setSelection(2);
                        mEtStorePrice.requestFocus();
                    }
                }
                // Saves the latest text for getStorePaySum and for the save click.
                mStorePaySum = mEtStorePrice.getText().toString();
            }
        });


        mBottomAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData beans, int position) {
                // The delete removes the same index from every list and lowers the media count
                // used by the picker limit.
                nowSize--;
                mBottomList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mPresenterList.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                // Exactly eight left means there were nine before, with no add tile, so the
                // placeholder has to come back. With fewer left, the placeholder is already at the
                // end.
                if (mHighQualityList.size() == 8) {//小于9张显示 添加
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.notifyDataSetChanged();
            }
        });

        mBottomAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData beans, int position) {
                if (beans.isDefaulr) { //点击了“添加”
                    // The add tile opens the image-or-video chooser, and any other tile opens the
                    // full-screen browser at its own position.
                    showDialog();

                } else {
                    // 跳转多图预览的界面
                    Intent intent = new Intent(OperateStoreDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    // The casts hold because these fields are created as ArrayList and are only
                    // ever changed in place.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList); //最高清晰度
                    // Descriptions are passed as the JSON array string built by getStoreDescribe,
                    // in grid order.
                    intent.putExtra("describe", getStoreDescribe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });

        mBottomAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData beans, int position) {
                Intent i = new Intent(OperateStoreDetailActivity.this, CreateShareAddDescActivity.class);
                i.putExtra("arg_desc", beans.picdes);
                // Remembers which tile is being described, so that the result for request 109
                // updates that index.
                mCurrentDescPosition = position;
                startActivityForResult(i, 109);
            }
        });

        mBottomAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData beans, int position, AddClassImageViewHolder holder) {
                if (!beans.isDefaulr) {  //点击加号不允许拖拽
                    mHelper.startDrag(holder);//开始拖拽
                }
            }
        });


    }

    private void initView() {
        mHud = HUDUtils.createLight(this);

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price, or one that normalises to "0", is saved as "0". Example: an
                // empty field sets mStorePaySum to "0", so getStorePaySum below also returns "0"
                // for price.
                if (TextUtils.isEmpty(mEtStorePrice.getText().toString()) //如果为""或者为0.即传”0“到后台
                        || TextUtils.isEmpty(mEtStorePrice.getText().toString())
                        || TextUtils.equals("0",getStorePaySum())) {
                    mStorePaySum = "0";
                } else {
                    mStorePaySum = getStorePaySum();
                }

                mListBean.name = mEtStoreusername.getText().toString();
                mListBean.productstandard = mEtStoreLevel.getText().toString();
                mListBean.applytargets = mEtStoreTarget.getText().toString();
                mListBean.intro = mEtStoreDetail.getText().toString();
                mListBean.orgid = mOrgid;
                // Normalised price. Example: "12." is saved as "12", and "0.00" is saved as "0".
                mListBean.price = getStorePaySum();

                // mRbiid must hold an integer string, because Integer.valueOf throws
                // NumberFormatException otherwise.
                mListBean.rbiid = Integer.valueOf(mRbiid);
                // The bean keeps references to the live lists rather than snapshots.
                mListBean.highList = mHighQualityList;
                mListBean.lowList = mLowQualityList;
                // Descriptions and videos are sent as JSON arrays aligned with the picture order;
                // with no items, both use the no_desc_tex string instead.
                mListBean.picviddesc = getStoreDescribe();
                mListBean.video = getStoreVideoList();
                mListBean.rbiid = Integer.valueOf(mRbiid);
                // mPresenterList holds the local or remote path of each item, in the same order as
                // the grid.
                mPresenter.requestStoreNowWith(mListBean, addFlg, mPresenterList);
            }
        });

    }

    /**
     * 对编辑文字的数量限制
     */
    private void initEditView() {
        // The second argument is the character limit for each field: 2000 for the detail text, 18
        // for the name and 16 each for the target group and specification.
        mEtStoreDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, mEtStoreDetail));
        mEtStoreusername.addTextChangedListener(new MaxEditTextWatcher(0, 18, this, mEtStoreusername)); // 商品名称
        mEtStoreTarget.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreTarget)); // 适用人群
        mEtStoreLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreLevel)); // 商品规格

    }

    private void initDialogBeans() {
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }


    /**
     * 获取描述
     */
    private String getStoreDescribe() {
        // Builds a JSON array with one entry per grid item, turning null or empty descriptions
        // into "". Example: ["a", null] becomes ["a",""].
        String[] arr = new String[mDescList.size()];

        for (int i = 0; i < mDescList.size(); i++) {
            String s = mDescList.get(i);
            if (!TextUtils.isEmpty(s)) {
                arr[i] = s;
            } else {
                arr[i] = "";
            }
        }
        // With no items, the no_desc_tex string resource is returned instead of "[]".
        if (mDescList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        Gson gson = new Gson();
        return gson.toJson(arr);

    }

    /**
     * 当前点的是哪个轮播图上传的描述
     */
    private int mCurrentDescPosition;

    private void showDialog() {
        mClickShowDialog = new DialogMultiSelectICON(this, "请选择上传类型", iconCourseBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://本地图片
                        // The picker may return only the remaining room. Example: with nowSize 6
                        // it is asked for at most 9 - 6 = 3 images.
                        if (nowSize < MAX_COUNT) { //判断最多添加多少张照片
                            MatissePhotoHelper.selectPhotoChooseRequestCode(OperateStoreDetailActivity.this, (MAX_COUNT - nowSize), REQ_CHOOSE_PICURL, MimeType.ofImage());
                            // The chooser closes only when a picker opens; at the limit, a toast
                            // is shown and the chooser stays open.
                            mClickShowDialog.dismiss();

                        } else {
                            ToastUtil.toastCenter(OperateStoreDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                        }
                        break;
                    case 1://本地视频
                        if (nowSize < MAX_COUNT) { //判断最多添加多少张照片
                            // Videos are picked one at a time and are uploaded before they join
                            // the grid.
                            MatissePhotoHelper.selectVideo(OperateStoreDetailActivity.this, 1, MimeType.ofVideo(), REQ_COURSE_VIDEO);
                            mClickShowDialog.dismiss();

                        } else {
                            ToastUtil.toastCenter(OperateStoreDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");

                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mClickShowDialog.show();
    }


    /**
     * Normalises mStorePaySum: empty becomes ""; a trailing dot is dropped, so "12." gives "12"
     * and "0." gives "0"; "00." gives null; "0.0" and "0.00" give "0"; any other value is returned
     * unchanged.
     */
    public String getStorePaySum() {
        if (!TextUtils.isEmpty(mStorePaySum)) {
            if (mStorePaySum.contains(".")) {
                if (mStorePaySum.endsWith(".")) {
                    if (TextUtils.equals((mStorePaySum.substring(0, mStorePaySum.indexOf("."))), "00")) {
                        return null;

                    } else {
                        return mStorePaySum.substring(0, mStorePaySum.indexOf("."));

                    }

                } else {
                    if (TextUtils.equals(mStorePaySum, "0.") || TextUtils.equals(mStorePaySum, "0.00") || TextUtils.equals(mStorePaySum, "0.0")) {
                        return "0";

                    } else {
                        return mStorePaySum;
                    }
                }
            } else {
                return mStorePaySum;
            }

        } else {
            return "";
        }
    }

    /**
     * 获取视频列表，并转换成 JSON
     */
    private String getStoreVideoList() {
        // Same layout as getStoreDescribe: one JSON entry per grid item, with "" for items that
        // have no video, and the no_desc_tex string when the list is empty.
        String[] arr = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String s = mVideoList.get(i);
            if (!TextUtils.isEmpty(s)) {
                arr[i] = s;
            } else {
                arr[i] = "";
            }
        }
        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        Gson gson = new Gson();
        return gson.toJson(arr);
    }

    /**
     * 上传视频的时候保存封面的照片path
     */
    private String mVideoFacePath;


    @OnClick({R.id.img_store_echo, R.id.ll_store_please, R.id.tv_store_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_store_echo: //封面
                // The preview and the empty-cover prompt both open the same single-image picker
                // with REQ_CHOOSE_HEAD.
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.ll_store_please: //封面
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.tv_store_delete://删除
                IOSStyleDialog dialog = new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after confirmation; the presenter is given the entry's rbicdid
                        // and the org id, and on completion it reaches deleteFinish.
                        mPresenter.deleteStore(mListBean.rbicdid, mOrgid);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void showPickImage(int reqCode) {
        //选择图片
        Intent intent2 = new Intent(this, MainCarouselActivity.class);
        // Asks the carousel screen for one image (org_maxcount 1) with width and height extras of
        // 1 and arg_frompage 2. Its answer arrives in onActivityResult as result code 129 or 127.
        intent2.putExtra("info_counts", 0);
        intent2.putExtra("org_maxcount", 1);
        intent2.putExtra("org_image_width", 1);
        intent2.putExtra("org_image_height", 1);
        intent2.putExtra("rbiid", mRbiid);
        intent2.putExtra("arg_frompage", 2);
        startActivityForResult(intent2, reqCode);
    }

    @Override
    public void setPresenter(OperateStoreDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    //公共方法
    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFiished() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void deleteFinish() {
        // Lets the caller distinguish a deletion from a save, which returns the presenter's flag
        // through setFinishWithCompleteReq.
        setResult(DELETE_RESULT_CODE);
        finish();
    }

    @Override
    public void compressSuccess() {
        // Resets the HUD label to zero upload progress, ready for onUploadProcess to update it.
        mHud.setLabel("正在上传:0%");

    }

    @Override
    public void compressFile() {
        mHud.setLabel("正在上传:0%");

    }

    @Override
    public void uploadSuccess(String path) {
        // Posted to the UI thread because it changes the lists and the adapter; it may therefore
        // be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A video joins the grid as its uploaded path plus the first-frame image saved in
                // mVideoFacePath. That image fills the high-quality, low-quality and upload-path
                // slots, and the description starts empty.
                mVideoList.add(path);
                mLowQualityList.add(mVideoFacePath);
                mHighQualityList.add(mVideoFacePath);
                mPresenterList.add(mVideoFacePath);
                mDescList.add("");
                mBottomList.clear();

                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mBottomList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
                }
                // Rebuilt from the data lists, so a size of 8 or less (fewer than nine items) gets
                // the add tile back.
                if (mBottomList.size() <= 8) { //小于9张显示 添加
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
                // The count rises only after a successful upload, so a failed upload does not use
                // up a slot.
                nowSize++;
                mHud.dismiss();
                // Restores the default label so that the next showing of the HUD does not keep the
                // upload text.
                mHud.setLabel("正在加载");

            }
        });


    }

    @Override
    public void onProcess(float process) {
        // The cast truncates the progress. Example: 42.7 is shown as "42%".
        mHud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void onUploadProcess(final float process) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int progress = (int) process;
                mHud.setLabel("正在上传:" + progress + "%");
            }
        });

    }

    @Override
    public void setFinishWithCompleteReq(int addFlag) {
        //设置成功回退
        setResult(addFlag);
        finish();
    }


    //界面的回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**选择多张图片之后的回调*/
        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            //获取到选定之后的照片集合 挨个加入数据源
            for (int array = 0; array < Matisse.obtainResult(data).size(); array++) {
                // Each selected image is checked before it is added; a zero-length file
                // (File.length also gives 0 for a missing file) stops the handler with a toast.
                String picPath = MatissePhotoHelper.handleReturnImagePath(data, array);
                File mImageFile = new File(picPath);
                if (mImageFile.length() == 0) { //无效图片
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                nowSize++;//当前多少张图片做是否超过9张的判定
                mHighQualityList.add(picPath);
                // A locally picked image fills the high-quality, low-quality and upload-path slots
                // with the same path.
                mLowQualityList.add(picPath);
                mPresenterList.add(picPath);
                mVideoList.add(""); //图片没有视频
                mDescList.add("");
            }
            // The grid list is rebuilt from scratch, which drops the old placeholder and adds it
            // again only if there is room.
            mBottomList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mBottomList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }

            if (mBottomList.size() <= 8) { //小于9张显示 添加
                mBottomList.add(new AddClassImageData("", "", true));
            }
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();


        } else if (requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK) {//视频
            for (int array = 0; array < Matisse.obtainPathResult(data, this).size(); array++) {
                String picPath = MatissePhotoHelper.handleReturnImagePath(data, array);
                File mImageFile = new File(picPath);
                if (mImageFile.length() == 0) { //无效图片
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    // The first frame becomes the grid thumbnail; if it cannot be taken, a toast
                    // is shown and nothing is uploaded.
                    mVideoFacePath = CommonUtil.getFirstFrame(picPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                // The upload result arrives in uploadSuccess, and progress arrives through
                // onProcess and onUploadProcess while the HUD is shown.
                mPresenter.uploadCourseVideo(picPath, mOrgid);
                mHud.show();
            }


        } else if (requestCode == 109 && resultCode == RESULT_OK) {
            //轮播图的描述回调
            if (data != null) {
                String s = data.getStringExtra("arg_desc");

                // Only the remembered tile changes: its description is replaced and its grid item
                // is rebuilt from the other lists at the same index.
                mDescList.set(mCurrentDescPosition, s); //修改描述集合的内容
                mBottomList.set(mCurrentDescPosition, new AddClassImageData(mHighQualityList.get(mCurrentDescPosition),
                        mLowQualityList.get(mCurrentDescPosition),
                        false,
                        mVideoList.get(mCurrentDescPosition),
                        mDescList.get(mCurrentDescPosition)));//封装数据
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyItemChanged(mCurrentDescPosition);

            }

        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 129) {// 封面回调
            if (data != null) {
                String path = data.getStringExtra("local_aftercut");
                handleHeadImage(path);
            }
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 127) {
            if (data != null) {
                // Result code 127 returns the arg_carous_bean string, which is used directly as
                // the image path.
                String orgBean = data.getStringExtra("arg_carous_bean");
                handleHeadImage(orgBean);
            }
        }

    }

    private void handleHeadImage(String path) {
        mImgStoreLogo.setVisibility(View.GONE);
        mImgStoreEcho.setVisibility(View.VISIBLE);
        // Memory and disk caching are skipped so that a new image saved under a path that was used
        // before still shows its new content.
        Glide.with(this)
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(mImgStoreEcho);
        this.mHeadImagePath = path;
        // The bean gets the new cover path as highImagePath, and the save click sends it to the
        // presenter.
        mListBean.highImagePath = mHeadImagePath;
        setTopBigImageScale(1);

    }

    /**
     * Sets the cover container's height to the screen width times rate; with a rate of 1 it
     * becomes square.
     */
    private void setTopBigImageScale(double rate) {
        int screenWidth = ViewUtils.getScreenWidth(this);
        int height = (int) (screenWidth * rate);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlStoreBigPic.getLayoutParams();
        params.height = height;
    }


    @Override
    public void finish() {
        // Every exit through finish, including deleteFinish, finishActivity and
        // setFinishWithCompleteReq, also starts the crop-directory cleanup on a background thread.
        super.finish();
        // 在finish时删除裁剪用的图片目录
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }
}
