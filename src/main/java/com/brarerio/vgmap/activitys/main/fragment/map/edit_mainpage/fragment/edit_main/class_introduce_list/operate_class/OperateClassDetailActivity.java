/*
 * Lets the user add a new course or edit an existing one: name, price, duration, level,
 * introduction, a cover image, and a grid of up to nine pictures or videos with per-item
 * descriptions. Intent extras choose the mode and carry the course as JSON, and editView fills the
 * form and builds the media lists from it. Six lists stay index-aligned: mBottomList feeds the
 * grid and, while there are fewer than nine items, ends with an extra placeholder tile; the other
 * five hold per-item image paths, video URLs and descriptions. Picking, dragging, deleting and
 * uploading update all of them together. Saving copies the form into mListBean and hands it to the
 * presenter, which reports back through the Contract.View methods for the HUD, progress and
 * finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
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
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperateClassDetailActivity extends BaseActivity implements OperateClassDetailContract.View {
    /**
     * Passed to setResult by deleteFinish, so the caller can tell a deletion apart from other
     * results.
     */
    public static final int DELETE_RESULT_CODE = 100;
    /**
     * Request code for the cover picker; its results come back with result codes 129 or 127, not
     * RESULT_OK.
     */
    public static final int REQ_CHOOSE_HEAD = 103;

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.ll_class_please)
    LinearLayout mLlClassPlease;
    @BindView(R.id.tv_name_top)
    TextView mTvNameTop;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.ll_userName)
    LinearLayout mLlUserName;
    @BindView(R.id.tv_name_point)
    TextView mTvNamePoint;
    @BindView(R.id.tv_classPrice_top)
    TextView mTvClassPriceTop;
    @BindView(R.id.et_classPrice)
    EditText mEtClassPrice;
    @BindView(R.id.ll_classPrice)
    LinearLayout mLlClassPrice;
    @BindView(R.id.tv_classLong_top)
    TextView mTvClassLongTop;
    @BindView(R.id.et_classLong)
    EditText mEtClassLong;
    @BindView(R.id.ll_classLong)
    LinearLayout mLlClassLong;
    @BindView(R.id.tv_classLevel_top)
    TextView mTvClassLevelTop;
    @BindView(R.id.et_classLevel)
    EditText mEtClassLevel;
    @BindView(R.id.ll_classLevel)
    LinearLayout mLlClassLevel;
    @BindView(R.id.tv_selfDetail_top)
    TextView mTvSelfDetailTop;
    @BindView(R.id.et_selfDetail)
    ScrollEditText mEtSelfDetail;
    @BindView(R.id.tv_selfDetail_point)
    TextView mTvSelfDetailPoint;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout mLlSelfDetail;
    @BindView(R.id.ll_big_pic_top)
    LinearLayout mLlBigPicTop;
    @BindView(R.id.img_user_logo)
    ImageView mImgUserLogo;
    @BindView(R.id.img_echo)
    ImageView mImgEcho;
    @BindView(R.id.view_center)
    View mViewCenter;
    @BindView(R.id.tv_please_upload)
    TextView mTvPleaseUpload;
    @BindView(R.id.tv_please_choose)
    LinearLayout mTvPleaseChoose;
    @BindView(R.id.rv_class_images)
    RecyclerView mRvClassImages;
    @BindView(R.id.tv_classLong_point)
    TextView mTvClassLongPoint;
    @BindView(R.id.tv_classPrice_point)
    TextView mTvClassPricePoint;
    @BindView(R.id.tv_classLevel_point)
    TextView mTvClassLevelPoint;

    /**
     * Request codes for the Matisse video and picture pickers; onActivityResult handles both only
     * with RESULT_OK.
     */
    private static final int REQ_COURSE_VIDEO = 101;
    private static final int REQ_CHOOSE_PICURL = 102;

    /**
     * True means adding a new course. It is read from the "add_or_edit" extra, which defaults to
     * false (edit).
     */
    private boolean addFlg;//添加或编辑
    /**
     * Replaced by the parsed JSON in initData, and again by a fresh bean in add mode; the save
     * click writes the form values into it.
     */
    private ClassListBean.ListBean mListBean = new ClassListBean.ListBean();
    private OperateClassDetailContract.Presenter mPresenter;
    private String mHeadImagePath;
    /**
     * Grid index whose description editor was opened with request 109, read back when that result
     * returns.
     */
    private int mCurrentDescPosition;

    private DialogMultiSelectICON mClickShowDialog = null;
    private List<IconDialogMultiSelectBean> iconCourseBeans = new ArrayList<>();
    private KProgressHUD mHud;
    private String mCoursePaySum;
    /**
     * First-frame image of the most recently picked video; uploadSuccess uses it as that video's
     * tile image.
     */
    private String mVideoFacePath;
    private AddClassImageAdapter mBottomAdapter;
    /**
     * Count of real media items, not counting the placeholder; the pickers allow at most 9 -
     * nowSize more.
     */
    private int nowSize;
    private String mOrgid;
    private ItemTouchHelper mHelper;
    /**
     * Per-item image paths. In edit mode they come from picurl and picsurl; for a picked picture
     * or video both lists get the same path.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    /**
     * Video URL per item; an empty string or null marks a picture.
     */
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    /**
     * Starts out equal to the high-quality paths and is handed to the presenter alongside the bean
     * on save.
     */
    private List<String> mPresenterList = new ArrayList<>();
    /**
     * Grid data: one entry per media item plus, while there are fewer than nine, a trailing tile
     * with isDefaulr set.
     */
    private List<AddClassImageData> mBottomList = new ArrayList<>();
    private String mRbiid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_operate_class_detail;
    }

    @Override
    protected void initViews3() {
        // The presenter instance is not kept here; mPresenter is assigned only through
        // setPresenter. initAdapter must run before initData because editView fills
        // mBottomAdapter, and initView creates mHud before any callback shows it.
        super.initViews3();
        new OperateClassDetailPresenter(this);

        initDialogBeans();
        initEditView();
        initView();
        initAdapter();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        addFlg = intent.getBooleanExtra("add_or_edit", false);
        String json = intent.getStringExtra("class_json_bean");
        // Gson returns null for a missing extra; editView's edit branch checks for that, and add
        // mode replaces the bean anyway.
        mListBean = new Gson().fromJson(json, ClassListBean.ListBean.class);
        mOrgid = intent.getStringExtra("arg_orgid");
        mRbiid = getIntent().getStringExtra("rbiid");
        editView(addFlg);
    }


    private void initAdapter() {
        mBottomAdapter = new AddClassImageAdapter();
        // Four-column grid, with 3dp of padding on each side of every tile.
        mRvClassImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvClassImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(OperateClassDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(OperateClassDetailActivity.this, 3);
            }
        });
        mRvClassImages.setAdapter(mBottomAdapter);
        // Drag is allowed in all four directions and swipe is off. Long-press drag is disabled, so
        // a drag starts only from the adapter's long-click callback.
        mHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                        int fromPosition = source.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();
                        // A move onto or off the placeholder changes nothing, which keeps the
                        // placeholder last.
                        if (mBottomList.get(fromPosition).isDefaulr || mBottomList.get(toPosition).isDefaulr) {
                            return true;
                        }

                        //交换数据
                        AddClassImageData sourceData = mBottomList.remove(fromPosition);
                        String sourceUrl = mLowQualityList.remove(fromPosition);
                        String sourceHUrl = mHighQualityList.remove(fromPosition);
                        String sourceVUrl = mVideoList.remove(fromPosition);
                        String sourceDUrl = mDescList.remove(fromPosition);
                        String sourcePUrl = mPresenterList.remove(fromPosition);

                        mBottomList.add(toPosition, sourceData);
                        mLowQualityList.add(toPosition, sourceUrl);
                        mHighQualityList.add(toPosition, sourceHUrl);
                        mVideoList.add(toPosition, sourceVUrl);
                        mDescList.add(toPosition, sourceDUrl);
                        mPresenterList.add(toPosition, sourcePUrl);
                        mBottomAdapter.notifyItemMoved(fromPosition, toPosition);

                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return false;
                    }
                }
        );
        mHelper.attachToRecyclerView(mRvClassImages);
        // Stops the parent from intercepting touch events, so a drag inside the grid is not taken
        // over by the enclosing layout.
        mRvClassImages.getParent().requestDisallowInterceptTouchEvent(true);
        mEtClassPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the integer part at nine digits and keeps any fraction. "1234567890.5"
                // becomes "123456789.5" and "1234567890" becomes "123456789", with the cursor at
                // 9. Each setText re-enters this watcher, and the rewritten text already meets the
                // rule, so the recursion stops.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                }
                // Keeps at most two decimals: "12.345" has three digits after the point at index
                // 2, so it becomes substring(0, 5), which is "12.34".
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mEtClassPrice.setText(s);
                    mEtClassPrice.setSelection(s.length());
                }
                // A leading zero followed by anything other than a point collapses the field to
                // "0", so "05" becomes "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    mEtClassPrice.setText(s.subSequence(0, 1));
                    mEtClassPrice.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prefixes a leading point with a zero: ".5" becomes "0.5", with the cursor placed
                // after "0.".
                if (!mEtClassPrice.getText().toString().trim().isEmpty() && mEtClassPrice.getText().toString().trim().substring(0, 1).equals(".")) {
                    mEtClassPrice.setText("0" + mEtClassPrice.getText().toString().trim());
                    mEtClassPrice.setSelection(2);
                    mEtClassPrice.requestFocus();
                }
                // mCoursePaySum mirrors the field after every edit; getCoursePaySum and the save
                // click read it from here.
                mCoursePaySum = mEtClassPrice.getText().toString();
            }
        });
        mBottomAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData data, int position) {
                // Removes the same index from all six lists. When exactly eight items remain, the
                // list was full with no placeholder, so one is appended again.
                nowSize--;
                mBottomList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mPresenterList.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                if (mHighQualityList.size() == 8) {
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                // A full refresh is used because every later position shifts by one.
                mBottomAdapter.notifyDataSetChanged();
            }
        });
        mBottomAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData data, int position) {
                // The placeholder opens the upload-type dialog. A real tile opens the browser at
                // its position, with all high-quality paths, the description JSON and the video
                // list.
                if (data.isDefaulr) {
                    showDialog();
                } else {
                    Intent intent = new Intent(OperateClassDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getCourseDescbibe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });
        mBottomAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData data, int position) {
                Intent intent = new Intent(OperateClassDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.picdes);
                // The position is remembered because the edited text comes back asynchronously in
                // onActivityResult under request 109.
                mCurrentDescPosition = position;
                startActivityForResult(intent, 109);
            }
        });
        mBottomAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData data, int position, AddClassImageViewHolder holder) {
                // Only real items can be dragged; the placeholder stays put.
                if (!data.isDefaulr) {
                    mHelper.startDrag(holder);
                }
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field or an amount equal to "0" is stored as "0"; anything else goes
                // through getCoursePaySum's normalising.
                if (TextUtils.isEmpty(mEtClassPrice.getText().toString()) || TextUtils
                        .isEmpty(mEtClassPrice.getText().toString())
                        || TextUtils.equals("0", getCoursePaySum())) {
                    mCoursePaySum = "0";
                } else {
                    mCoursePaySum = getCoursePaySum();
                }
                mListBean.price = mCoursePaySum;
                mListBean.name = mEtUsername.getText().toString();
                mListBean.difficulty = mEtClassLevel.getText().toString();
                mListBean.duration = mEtClassLong.getText().toString();
                mListBean.introduction = mEtSelfDetail.getText().toString();
                mListBean.orgid = mOrgid;
                // getCoursePaySum reads mCoursePaySum as set above, so an empty field is still
                // sent as "0".
                mListBean.price = getCoursePaySum();
                // mRbiid must hold a decimal integer, or Integer.valueOf throws.
                mListBean.rbiid = Integer.valueOf(mRbiid);
                // The bean gets references to the same list objects, not copies made here.
                mListBean.highList = mHighQualityList;
                mListBean.lowList = mLowQualityList;
                // Both fields are JSON string arrays aligned with the media lists, or the
                // no_desc_tex resource string when there are no items.
                mListBean.picviddesc = getCourseDescbibe();
                mListBean.video = getCourseVideoList();

                mPresenter.requestClassNowWith(mListBean, addFlg, mPresenterList);
            }
        });
    }

    private void initEditView() {
        // Every text field gets a MaxEditTextWatcher with a limit of 2000 for the introduction and
        // 16 for the name, duration and level.
        mEtSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, mEtSelfDetail));
        mEtUsername.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtUsername));
        mEtClassLong.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtClassLong));
        mEtClassLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtClassLevel));
    }

    /**
     * The order matters: showDialog treats position 0 as pictures and position 1 as video.
     */
    private void initDialogBeans() {
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    private void showDialog() {
        mClickShowDialog = new DialogMultiSelectICON(this, "请选择上传类型", iconCourseBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Either option is refused once nine items exist; the dialog stays open
                        // after the toast.
                        if (nowSize >= 9) {
                            ToastUtil.toastCenter(OperateClassDetailActivity.this, "你最多只能选择9个图片或者视频");
                            break;
                        }
                        // Several pictures can be picked at once, up to the free slots. With six
                        // items, for example, the picker allows three.
                        MatissePhotoHelper.selectPhotoChooseRequestCode(OperateClassDetailActivity.this, 9 - nowSize, REQ_CHOOSE_PICURL,
                                MimeType.ofImage());
                        mClickShowDialog.dismiss();
                        break;
                    case 1:
                        if (nowSize >= 9) {
                            ToastUtil.toastCenter(OperateClassDetailActivity.this, "你最多只能选择9个图片或者视频");
                            break;
                        }
                        // Videos are picked one at a time, because each needs its own cover frame
                        // and upload.
                        MatissePhotoHelper.selectVideo(OperateClassDetailActivity.this, 1,
                                MimeType.ofVideo(), REQ_COURSE_VIDEO);
                        mClickShowDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        mClickShowDialog.show();
    }

    private void editView(boolean addFlg) {
        // The banner height is set in both modes before anything else is shown.
        setTopBigImageScale(0.643);
        if (addFlg) {
            // Add mode starts from an empty bean, hides delete, and shows a grid holding only the
            // placeholder.
            mListBean = new ClassListBean.ListBean();
            mTopBar.setTitle("添加课程");
            mTvDelete.setVisibility(View.GONE);
            mBottomList.add(new AddClassImageData("", "", true));
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();
        } else {
            if (mListBean != null) {
                mTopBar.setTitle("编辑课程");
                mTvDelete.setVisibility(View.VISIBLE);
                GlideUtils.displayImageWithError(mImgEcho, mListBean.logourl
                        , R.mipmap.pre_default_image, R.mipmap.head_default_grey2);
                mImgEcho.setVisibility(View.VISIBLE);
                mEtUsername.setText(mListBean.name);
                mEtClassLevel.setText(mListBean.difficulty);
                mEtClassLong.setText(mListBean.duration);
                mEtSelfDetail.setText(mListBean.introduction);
                mHeadImagePath = mListBean.logosurl;
                // A price that parses to zero is shown as an empty field, which the save click
                // turns back into "0".
                if (!TextUtils.isEmpty(mListBean.price)) {
                    if (Double.parseDouble(mListBean.price) == 0) {
                        mEtClassPrice.setText("");
                    } else {
                        mEtClassPrice.setText(mListBean.price);
                    }
                } else {
                    mEtClassPrice.setText("");
                }
                // picurl gives the high-quality paths and picsurl the low-quality ones, paired by
                // index. picsurl must therefore split into at least as many entries as picurl.
                if (!TextUtils.isEmpty(mListBean.picsurl)) {
                    String[] split = mListBean.picurl.split(",");
                    String[] split1 = mListBean.picsurl.split(",");
                    nowSize = split.length;
                    String video = mListBean.video;
                    String description = mListBean.picviddesc;
                    String[] descArray = null;
                    String[] videoArray = null;
                    //只解析JSON数组格式的数据
                    if (!TextUtils.isEmpty(description) && description.startsWith("[") && description.endsWith("]")) {
                        try {
                            descArray = new Gson().fromJson(description, String[].class);
                        } catch (JsonSyntaxException e) {
                        }
                    }

                    if (!TextUtils.isEmpty(video) && video.startsWith("[") && video.endsWith("]")) {
                        try {
                            videoArray = new Gson().fromJson(video, String[].class);
                        } catch (JsonSyntaxException e) {
                        }
                    }

                    // Both arrays are forced to the item count, with Arrays.copyOf padding them
                    // with null. Three pictures with two descriptions give a null third
                    // description, and getCourseDescbibe later sends that as "".
                    if (videoArray == null) {
                        videoArray = new String[split.length];
                    } else if (videoArray.length!=split.length) {
                        videoArray = Arrays.copyOf(videoArray, split.length);
                    }
                    if (descArray == null) {
                        descArray = new String[split.length];
                    } else if (descArray.length!=split.length) {
                        descArray = Arrays.copyOf(descArray, split.length);
                    }
                    for (int i = 0; i < split.length; i++) {
                        mBottomList.add(new AddClassImageData(split[i], split1[i], false, videoArray[i], descArray[i]));
                        mHighQualityList.add(split[i]);
                        mLowQualityList.add(split1[i]);
                        mPresenterList.add(split[i]);
                        mVideoList.add(videoArray[i]);
                        mDescList.add(descArray[i]);
                    }
                    // The placeholder is added only while there are fewer than nine items,
                    // matching the dialog's nine-item limit.
                    if (split.length < 9) {
                        mBottomList.add(new AddClassImageData("", "", true));
                    }
                    mBottomAdapter.setListData(mBottomList);
                    mBottomAdapter.notifyDataSetChanged();
                } else {
                    // A course with no pictures resets the count and shows only the placeholder.
                    nowSize = 0;
                    mBottomList.add(new AddClassImageData("", "", true));
                    mBottomAdapter.setListData(mBottomList);
                    mBottomAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Serialises the descriptions as a JSON array, with null or empty entries written as "". For
     * example, ["a", null] becomes ["a",""]. An empty list returns the no_desc_tex string instead
     * of "[]".
     */
    private String getCourseDescbibe() {
        String[] descArray = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String s = mDescList.get(i);
            if (!TextUtils.isEmpty(s)) {
                descArray[i] = s;
            } else {
                descArray[i] = "";
            }
        }
        if (mDescList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        } else {
            return new Gson().toJson(descArray);
        }
    }

    /**
     * Normalises the typed price. A trailing point is dropped ("12." and "0." give "12" and "0"),
     * "00." gives null, and "0.0" or "0.00" give "0". Other text is returned as typed, and null or
     * empty gives "".
     */
    public String getCoursePaySum() {
        if (!TextUtils.isEmpty(mCoursePaySum)) {
            if (mCoursePaySum.contains(".")) {
                if (mCoursePaySum.endsWith(".")) {
                    if (TextUtils.equals(mCoursePaySum.substring(0, mCoursePaySum.indexOf(".")), "00")) {
                        return null;
                    }
                    return mCoursePaySum.substring(0, mCoursePaySum.indexOf("."));
                } else {
                    if (TextUtils.equals(mCoursePaySum, "0.") || TextUtils.equals(mCoursePaySum, "0.00") || TextUtils.equals(mCoursePaySum, "0.0")) {
                        return "0";
                    } else {
                        return mCoursePaySum;
                    }
                }
            } else {
                return mCoursePaySum;
            }
        } else {
            return "";
        }
    }

    /**
     * Same shape as the description JSON, with "" for each picture entry; an empty list also
     * yields the no_desc_tex string.
     */
    private String getCourseVideoList() {
        String[] videoArray = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String s = mVideoList.get(i);
            if (!TextUtils.isEmpty(s)) {
                videoArray[i] = s;
            } else {
                videoArray[i] = "";
            }
        }
        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        } else {
            return new Gson().toJson(videoArray);
        }
    }

    @OnClick({R.id.img_echo, R.id.ll_big_pic_top, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_echo:
            case R.id.ll_big_pic_top:
                // Both cover views open the same single-image picker.
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.tv_delete:
                // After confirmation, the presenter deletes the course by its cid and the org id.
                new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteClass(mListBean.cid, mOrgid);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(OperateClassDetailContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        this.mPresenter = presenter;
    }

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
        // Result code 100 tells the caller that the course was deleted rather than saved.
        setResult(DELETE_RESULT_CODE);
        finish();
    }

    @Override
    public void compressSuccess() {
        // Compression finishing resets the HUD label to show the upload starting at 0%.
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void uploadSuccess(final String url) {
        // The work is posted to the UI thread because it changes adapter data and the HUD. It
        // appends the uploaded video URL to every list, with the first-frame path as its image and
        // an empty description, so mVideoFacePath must be set before the upload starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoList.add(url);
                mLowQualityList.add(mVideoFacePath);
                mHighQualityList.add(mVideoFacePath);
                mPresenterList.add(mVideoFacePath);
                mDescList.add("");
                mBottomList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mBottomList.add(new AddClassImageData(mHighQualityList.get(i),
                            mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
                }
                // The grid is rebuilt from the aligned lists. The placeholder returns while there
                // are at most eight items: going from seven to eight keeps it, and going from
                // eight to nine drops it.
                if (mBottomList.size() <= 8) {
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();

                nowSize++;
                mHud.dismiss();
                // The label is reset after dismissing, so the next showing does not start with a
                // stale upload percentage.
                mHud.setLabel("正在加载");
            }
        });

    }

    @Override
    public void onProcess(float percent) {
        // Compression progress is cut to a whole number, so 42.7 shows as 42. Unlike upload
        // progress, this label is set without posting to the UI thread.
        mHud.setLabel("压缩进度" + ":" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(float percent) {
        // The percent is captured in a final int so the posted Runnable can use it.
        final int a = (int) percent;
        OperateClassDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传" + ":" + a + "%");
            }
        });
    }

    @Override
    public void setFinishWithCompleteReq(int requestCode) {
        // The presenter-chosen code becomes the activity result before closing.
        setResult(requestCode);
        finish();
    }

    private void showPickImage(int requestCode) {
        // Opens the carousel picker with the extras it reads: a count of 0, a maximum of 1, width
        // 140.0, height 90.0, the rbiid, and from-page 2. It answers with result code 129 or 127.
        Intent intent = new Intent(this, MainCarouselActivity.class);
        intent.putExtra("info_counts", 0);
        intent.putExtra("org_maxcount", 1);
        intent.putExtra("org_image_width", 140.0);
        intent.putExtra("org_image_height", 90.0);
        intent.putExtra("rbiid", mRbiid);
        intent.putExtra("arg_frompage", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            // Each picked picture is checked. File.length reports 0 for an empty or missing file,
            // and such a file stops processing with a toast.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String filePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(filePath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(OperateClassDetailActivity.this,
                            getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                nowSize++;
                mHighQualityList.add(filePath);
                mLowQualityList.add(filePath);
                mPresenterList.add(filePath);
                mVideoList.add("");
                mDescList.add("");
            }
            // The grid is rebuilt from scratch so it matches the aligned lists, with the
            // placeholder kept while there are at most eight items. For example, five existing
            // plus three picked gives eight items and a placeholder; four picked gives nine and
            // none.
            mBottomList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mBottomList.add(new AddClassImageData(mHighQualityList.get(i),
                        mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            if (mBottomList.size() <= 8) {
                mBottomList.add(new AddClassImageData("", "", true));
            }
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();

        } else if (requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data, this);
            for (int i = 0; i < list.size(); i++) {
                String filePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(filePath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                // The existing comment covers the first frame; if it cannot be taken, no upload
                // starts and a toast explains why.
                try {
                    //取视频第一帧作为封面
                    mVideoFacePath = CommonUtil.getFirstFrame(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                // The upload runs asynchronously, and the new item appears only when uploadSuccess
                // is called.
                mPresenter.uploadCourseVideo(filePath, mOrgid);
                mHud.show();
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK) {
            if (data != null) {
                String desc = data.getStringExtra("arg_desc");
                // Only the remembered slot changes, so just that tile is notified.
                mDescList.set(mCurrentDescPosition, desc);
                mBottomList.set(mCurrentDescPosition, new AddClassImageData
                        (mLowQualityList.get(mCurrentDescPosition), mHighQualityList.get(mCurrentDescPosition)
                                , false, mVideoList.get(mCurrentDescPosition), mDescList.get(mCurrentDescPosition)));
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyItemChanged(mCurrentDescPosition);
            }
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 129) {
            if (data != null) {
                handleHeadImage(data.getStringExtra("local_aftercut"));
            }
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 127) {
            if (data != null) {
                handleHeadImage(data.getStringExtra("arg_carous_bean"));
            }
        }
    }

    private void handleHeadImage(String filePath) {
        mImgUserLogo.setVisibility(View.GONE);
        mImgEcho.setVisibility(View.VISIBLE);
        // Glide's memory and disk caches are skipped so the image is loaded fresh from the path
        // each time. The path is also stored on the bean as highImagePath.
        Glide.with(this).load(filePath).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(mImgEcho);

        mHeadImagePath = filePath;
        mListBean.highImagePath = mHeadImagePath;
        setTopBigImageScale(0.643);
    }

    private void setTopBigImageScale(double scale) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlBigPicTop.getLayoutParams();
        // The height is screen width times scale, truncated. On a 1080 px wide screen with scale
        // 0.643, that gives 694 px. Only the existing params object is changed here.
        layoutParams.height = (int) (ViewUtils.getScreenWidth(this) * scale);
    }

    @Override
    protected void onResume() {
        // The soft keyboard is forced closed every time the screen resumes, for example after
        // returning from a picker.
        KeyboardUtils.hideInputForce(this);
        super.onResume();
    }

    @Override
    public void finish() {
        // Every exit path, including deleteFinish and setFinishWithCompleteReq, passes through
        // here and hands deletion of the crop image directory to ThreadUtils.exec.
        super.finish();
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }
}
