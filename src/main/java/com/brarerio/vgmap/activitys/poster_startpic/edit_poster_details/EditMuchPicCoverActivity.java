/*
 * Lets the user edit a poster cover that holds several pictures. The user picks either the preset
 * images or their own, can reorder their own by dragging, and edits the title, subtitle, content
 * and date. initData reads a poster JSON from the intent and hands it to the presenter. The
 * presenter calls back through the contract methods (setLastInfo, titleSetting, setViewShowOrHide
 * and others) to fill the fields and the two grids, which share their lists with the presenter.
 * Tapping an empty slot opens the photo picker, then the cropper, whose result fills the slot at
 * selectPosition. The top bar's right button copies the fields into the presenter's upload data
 * and saves either list.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter.EditMuchPicAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter.EditMuchPicViewHolder;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DatePickerDialog;
import com.brarerio.vgmap.weigets.MaxTextTwoLengthFilter;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Screen half of the contract. It shows what the presenter reports and sends the user's clicks
 * back into the presenter's lists and upload data.
 */
public class EditMuchPicCoverActivity extends BaseActivity implements EditMuchPicCoverContract.View {

    /**
     * Intent extra key for the JSON of moreInforData passed to EditMorePosterDetailActivity.
     */
    public static final String ARGS_POSTER_MORE = "poster_more_infor";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_choose_default)
    ImageView imgChooseDefault;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.rv_mang_defult)
    RecyclerView rvMangDefult;
    @BindView(R.id.img_choose_self)
    ImageView imgChooseSelf;
    @BindView(R.id.rl_self)
    RelativeLayout rlSelf;
    @BindView(R.id.img_gomore)
    ImageView imgGomore;
    @BindView(R.id.rel_gomore)
    RelativeLayout relGomore;
    @BindView(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.img_edittimr)
    ImageView imgEdittimr;
    @BindView(R.id.rel_edittime)
    RelativeLayout relEdittime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_texsum)
    TextView tvTexsum;
    @BindView(R.id.rel_edit_content)
    RelativeLayout relEditContent;
    @BindView(R.id.rv_mang_self)
    RecyclerView rvMangSelf;
    @BindView(R.id.tv_ntitle)
    TextView tvNtitle;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.tv_nnt)
    TextView tvNnt;
    @BindView(R.id.tv_ntt)
    TextView tvNtt;
    @BindView(R.id.tv_ntime)
    TextView tvNtime;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.et_subtitle)
    EditText etSubtitle;
    @BindView(R.id.rel_subtitle)
    RelativeLayout relSubtitle;
    @BindView(R.id.ll_bottom_images)
    LinearLayout llBottomImages;
    /**
     * Progress HUD created in initView and shown or hidden only through showHud and disMissHud.
     */
    private KProgressHUD mHud;

    /**
     * Spacing in pixels for the grids, equal to 5dp. Each cell gets it on all four sides, so
     * neighbouring cells end up 10dp apart.
     */
    private int margin;
    /**
     * Grid of preset images, backed by mPresenter.getDefaultList().
     */
    private EditMuchPicAdapter mDefaultAdapter;
    /**
     * Grid of the user's own images, backed by mPresenter.getAdapterList(). This list is mutated
     * in place by delete, drag, crop and setLastImageList.
     */
    private EditMuchPicAdapter mSelfAdapter;

    /**
     * Assigned only in setPresenter, so it must be set before initView's listeners or initData
     * touch it.
     */
    private EditMuchPicCoverContract.Presenter mPresenter;
    private PosterDetailBean postInfoBean;

    private int mRbiid;
    private int mPosterId;
    private String mFid;
    private String mDefaultImage;
    private String mDefaultContent;
    private String mDefaultTitle;
    private String mDefaultSectitle;
    /**
     * Crop aspect ratios per slot, split from postInfoBean.pictype on commas. The entry at a
     * slot's index is parsed as a double when that slot is filled.
     */
    String[] pictypes;

    private int mBeginCurYear;
    private int mBeginCurMon;
    private int mBeginCurDay;
    /**
     * Current date, read once when the activity is created. It supplies the date picker's initial
     * value and range, and the fallback dateline on save.
     */
    Calendar calendar = Calendar.getInstance();
    private Dialog yearmonthDialog;

    /**
     * True while the preset images are selected. The save button then submits the default list
     * instead of the user's slots.
     */
    private boolean chooseDefault = true;

    /**
     * Width-to-height ratio for the next crop. It is set from pictypes just before the picker
     * opens and multiplied by 100 in gotoTailorActivity.
     */
    private double scale = 0;

    /**
     * Drag helper attached to the own-images grid. Drags start only from itemLongClick, because
     * long-press dragging is disabled in the callback.
     */
    private ItemTouchHelper helper;

    /**
     * The context must be an Activity, since it is cast to start for a result with request code
     * 10. finishActivity and onBackPressed reply with result code 11.
     */
    public static void start(Context mCx, String postInfoJson) {
        Intent mIntent = new Intent(mCx, EditMuchPicCoverActivity.class);
        mIntent.putExtra("arg_post_detail_json", postInfoJson);
        ((Activity) mCx).startActivityForResult(mIntent, 10);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_much_pic_cover;
    }

    /**
     * The presenter is constructed before initView and initData because both read mPresenter.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        new EditMuchPicCoverPresenter(this);
        initView();
        initData();

    }

    /**
     * 将默认图片列表转换为图片浏览所需的json格式
     */
    private String getPicJson() {
        // Each preset becomes a picture item of type "00" with no video URL, in list order. The
        // positions in the browser therefore match the grid positions passed to
        // MediaBrowerActivity.start.
        List<DefaultImageData.ListBean> listBeans = mPresenter.getDefaultList();
        List<ImageVideoItem> items = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            ImageVideoItem item = new ImageVideoItem();
            item.picUrl = listBeans.get(i).defaulPath;
            item.picCompressUrl = listBeans.get(i).defaultPaths;
            item.type = "00";
            item.videoUrl = "";
            items.add(item);
        }
        return new Gson().toJson(items);
    }

    /**
     * Set once EditMorePosterDetailActivity returns. It makes the back button report result 11 so
     * the caller reloads.
     */
    private boolean canRefresh = false;
    /**
     * Slot being deleted, viewed or filled. The picker and cropper results that arrive later in
     * onActivityResult are written to this index.
     */
    private int selectPosition = 0;

    private void initView() {
        mHud = HUDUtils.createLight(this);
        margin = ViewUtils.dp2px(this, 5f);
        mDefaultAdapter = new EditMuchPicAdapter();
        mSelfAdapter = new EditMuchPicAdapter();
        rvMangDefult.setLayoutManager(new GridLayoutManager(EditMuchPicCoverActivity.this, 3));
        rvMangDefult.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right = margin;
                outRect.top = margin;
                outRect.bottom = margin;
            }
        });
        rvMangSelf.setLayoutManager(new GridLayoutManager(EditMuchPicCoverActivity.this, 3));
        rvMangSelf.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right = margin;
                outRect.top = margin;
                outRect.bottom = margin;
            }
        });
        rvMangDefult.setAdapter(mDefaultAdapter);
        rvMangSelf.setAdapter(mSelfAdapter);

        // Drag-only callback for the own-images grid. Swiping is off (swipe flags 0), and dragging
        // works in all four directions.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT; //如果你不想上下拖动可以将上下的flag去掉，左右滑动同理。如果你都不想有动作可以将dragFlags = 0
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // A move happens only when the target slot holds a picked image (isDefault false).
                // Dragging onto an empty placeholder leaves the list unchanged.
                boolean canDrag = !mPresenter.getAdapterList().get(toPosition).isDefault;
                if(canDrag){
                    // The item is removed and reinserted so the backing list changes in step with
                    // notifyItemMoved. Otherwise later position lookups would use stale order.
                    DefaultImageData.ListBean listBean = mPresenter.getAdapterList().remove(fromPosition);
                    mPresenter.getAdapterList().add(toPosition,listBean);
                    mSelfAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(rvMangSelf);

        mDefaultAdapter.setListener(new EditMuchPicViewHolder.EditListener() {
            @Override
            public void itemImgClick(DefaultImageData.ListBean item, int position) {
                // Opens the media browser over all presets, starting at the tapped index.
                MediaBrowerActivity.start(EditMuchPicCoverActivity.this, getPicJson(), position);
            }

            @Override
            public void itemDeleteClick(DefaultImageData.ListBean item, int position) {

            }

            @Override
            public void itemLongClick(DefaultImageData.ListBean listBean, int position, EditMuchPicViewHolder viewHolder) {

            }
        });

        mSelfAdapter.setListener(new EditMuchPicViewHolder.EditListener() {
            @Override
            public void itemImgClick(DefaultImageData.ListBean item, int position) {
                // Touching any own slot switches the screen to own-images mode.
                setViewActivited(false);

                selectPosition = position;
                // A filled slot opens a preview of all non-empty paths; an empty placeholder opens
                // the picker instead.
                if (!item.isDefault) {
                    ArrayList<String> mImageList = new ArrayList<>();
                    for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
                        if (!TextUtils.isEmpty(mPresenter.getAdapterList().get(i).defaulPath)) {
                            mImageList.add(mPresenter.getAdapterList().get(i).defaulPath);
                        }
                    }
                    Intent mPreviewIntent = new Intent(EditMuchPicCoverActivity.this, PhotoVideoBrowserActivity.class);
                    // The tapped path is located among the non-empty paths, because empty slots
                    // are skipped and indexes shift. With slots [a, empty, b], tapping b gives
                    // index 1. If the same path appears twice the first match wins, and 0 is used
                    // if there is no match.
                    int index = 0;
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (TextUtils.equals(mImageList.get(i), item.defaulPath)) {
                            index = i;
                            break;
                        }
                    }
                    mPreviewIntent.putExtra("position", index);
                    mPreviewIntent.putStringArrayListExtra("list", mImageList);
                    EditMuchPicCoverActivity.this.startActivity(mPreviewIntent);
                } else {
                    // Crop ratio for this slot. For example, a pictype of "0.75,1" gives 0.75 for
                    // slot 0, so the cropper later uses 75:100. The position must exist in
                    // pictypes, or the index is out of range.
                    scale = Double.parseDouble(pictypes[position]);
                    // Only one image is picked at a time. The result comes back in
                    // onActivityResult with MatissePhotoHelper.REQUEST_CODE_CHOOSE.
                    MatissePhotoHelper.selectPhoto(EditMuchPicCoverActivity.this, 1, MimeType.ofImage());
                }
            }

            @Override
            public void itemDeleteClick(DefaultImageData.ListBean item, int position) {
                selectPosition = position;
                // The slot is not removed but replaced with an empty placeholder of the same form
                // as in setLastImageList. This keeps the slot count equal to the number of
                // required pictures.
                mPresenter.getAdapterList().set(selectPosition, new DefaultImageData.ListBean("", "", true, false));
                mSelfAdapter.notifyItemChanged(selectPosition);
                // Once every slot is empty again, the screen falls back to preset mode. Otherwise
                // it stays on own images.
                boolean haveImage = false;
                for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
                    if (!TextUtils.isEmpty(mPresenter.getAdapterList().get(i).defaulPath)) {
                        haveImage = true;
                    }
                }
                setViewActivited(!haveImage);
            }

            @Override
            public void itemLongClick(DefaultImageData.ListBean listBean, int position, EditMuchPicViewHolder viewHolder) {
                if (!listBean.isDefault) {
                    // The drag starts by hand because long-press drag is disabled in the callback.
                    // Empty placeholders can never be picked up.
                    helper.startDrag(viewHolder);
                }
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save flow: copy the text fields, choose the dateline, merge moreInforData, then
                // submit one of the two lists.
                mPresenter.getUploadData().title = etTitle.getText().toString();
                mPresenter.getUploadData().content = etContent.getText().toString();

                mPresenter.getUploadData().sectitle = etSubtitle.getText().toString();

                // When the date cannot be edited, the presenter's default time is used. If that is
                // empty, today's date is built from the calendar without zero padding: March 7
                // gives year-3-7, because Calendar.MONTH starts at 0.
                if (postInfoBean.timeCanEdit) {
                    mPresenter.getUploadData().dateline = tvEdittime.getText().toString();
                } else {
                    if (TextUtils.isEmpty(mPresenter.getDefaultTime())) {
                        mPresenter.getUploadData().dateline = calendar.get(Calendar.YEAR) + "-" +
                                (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                    } else {
                        mPresenter.getUploadData().dateline = mPresenter.getDefaultTime();
                    }
                }

                // Counts slots with a non-empty path, that is, pictures the user has actually
                // filled.
                int adapterCount = 0;

                for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
                    if (!TextUtils.isEmpty(mPresenter.getAdapterList().get(i).defaulPath)) {
                        adapterCount++;
                    }
                }
                // These fields are skipped when getImportQueryField found no organisation data and
                // set moreInforData to null.
                if (moreInforData != null) {
                    mPresenter.getUploadData().rbiaddress = moreInforData.rbiaddress;
                    mPresenter.getUploadData().oname = moreInforData.oname;
                    mPresenter.getUploadData().rbiphone = moreInforData.rbiphone;
                    mPresenter.getUploadData().otype = moreInforData.otype;
                }
                mPresenter.getUploadData().type = "01";
                //默认图片
                if (chooseDefault) {
                    mPresenter.onUserClickSaveEdit(mPresenter.getDefaultList());
                } else {
                    // Own images must fill at least as many slots as there are presets. With 3
                    // presets and 2 filled slots, the toast asks for 3 pictures and nothing is
                    // saved.
                    if (adapterCount < mPresenter.getDefaultList().size()) {
                        ToastUtil.toastCenter(EditMuchPicCoverActivity.this, "请共上传" + mPresenter.getDefaultList().size() + "张图片！");
                    } else {
                        mPresenter.onUserClickSaveEdit(mPresenter.getAdapterList());
                    }
                }
            }
        });
    }

    /**
     * Extra organisation and poster fields. getImportQueryField fills them or sets this field to
     * null. It is replaced by the result of EditMorePosterDetailActivity, sent there as JSON and
     * merged into the upload data on save.
     */
    private AddNoticePosterInforData moreInforData = new AddNoticePosterInforData();

    //初始化默认数据
    private void initData() {
        Intent mIntent = getIntent();
        String postInfoJson = mIntent.getStringExtra("arg_post_detail_json");
        Gson mGson = new Gson();
        // The extra must hold valid poster JSON. Every later field read in this method depends on
        // postInfoBean.
        postInfoBean = mGson.fromJson(postInfoJson, PosterDetailBean.class);
        mPresenter.setPostInfoBean(postInfoBean);
        mDefaultImage = postInfoBean.defautpic;
        mPosterId = postInfoBean.id;
        mFid = postInfoBean.fid;
        mRbiid = postInfoBean.mrbiid;
        mDefaultContent = postInfoBean.content;
        mDefaultTitle = postInfoBean.title;
        mDefaultSectitle = postInfoBean.sectitle;

        mPresenter.getUploadData().fpid = mPosterId;
        mPresenter.getUploadData().rbiid = mRbiid;

        mBeginCurYear = calendar.get(Calendar.YEAR);
        // Stored as a 1-based month, which is why showTimeSelectDialog passes mBeginCurMon-1 to
        // the picker.
        mBeginCurMon = calendar.get(Calendar.MONTH)+1;
        mBeginCurDay = calendar.get(Calendar.DATE);
        // pictype must be non-null here, since split is called on it.
        pictypes = postInfoBean.pictype.split(",");
        scale = 1;
        mDefaultAdapter.setListData(mPresenter.getDefaultList());
        mSelfAdapter.setListData(mPresenter.getAdapterList());
        mPresenter.setShowOrNot(postInfoBean);

        // The screen starts in preset mode. getLastSaveInfo then asks the presenter for saved
        // data, which arrives later through setLastInfo and rebuilds the own-image slots.
        setViewActivited(true);

        mPresenter.getLastSaveInfo(mRbiid, mPosterId);

    }

    @OnClick({R.id.rel_edittime, R.id.rl_default, R.id.rl_self, R.id.rel_gomore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_edittime:
                showTimeSelectDialog();
                break;
            case R.id.rl_default:
                setViewActivited(true);
                break;
            case R.id.rl_self:
                setViewActivited(false);
                break;
            case R.id.rel_gomore:
                // A null moreInforData means getImportQueryField found no organisation entry.
                // Editing the extra fields is then refused with a toast.
                if (moreInforData == null) {
                    ToastUtil.toastCenter(view.getContext(), "您的机构未加V认证，暂无法自定义编辑");
                } else {
                    Intent mIntent = new Intent(EditMuchPicCoverActivity.this, EditMorePosterDetailActivity.class);
                    mIntent.putExtra(ARGS_POSTER_MORE, new Gson().toJson(moreInforData));
                    // Reuses EditPosterPicCoverActivity.REQ_MORE as the request code.
                    // onActivityResult matches the reply on that same constant.
                    EditMuchPicCoverActivity.this.startActivityForResult(mIntent, EditPosterPicCoverActivity.REQ_MORE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置两种布局的显示
     */
    private void setViewActivited(boolean choose) {
        // Keeps chooseDefault and the activated state of both option rows in step. Exactly one of
        // the two rows is activated at a time.
        chooseDefault = choose;
        rlDefault.setActivated(choose);
        imgChooseDefault.setActivated(choose);

        rlSelf.setActivated(!choose);
        imgChooseSelf.setActivated(!choose);
    }

    /**
     * 获取时间
     */
    private void showTimeSelectDialog() {
        // The picker range is the current year plus or minus 5. The initial selection comes from
        // the last chosen date, or today on first use.
        yearmonthDialog = new DatePickerDialog.Builder(this)//创建年月日对话框
                .setSelectDay(mBeginCurDay)
                .setSelectMonth(mBeginCurMon-1)
                .setSelectYear(mBeginCurYear)
                .setMinYear(calendar.get(Calendar.YEAR)-5)
                .setMaxYear(calendar.get(Calendar.YEAR)+5)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] ints) {
                        // The chosen date is kept, so reopening the dialog starts from it.
                        mBeginCurYear = ints[0];
                        mBeginCurMon = ints[1];
                        mBeginCurDay = ints[2];

                        // Month and day are passed through CommonUtil.handleZero before joining
                        // with '-'. This differs from the unpadded fallback date built on save.
                        String time = mBeginCurYear + "-" + CommonUtil.handleZero(mBeginCurMon + "")
                                + "-" + CommonUtil.handleZero(mBeginCurDay + "");
                        tvEdittime.setVisibility(View.VISIBLE);
                        tvEdittime.setText(time);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .createAnother();
        yearmonthDialog.show();
    }


    @Override
    public void showHud(String message) {
        mHud.setLabel(message);
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivity() {
        // Result 11 tells the caller started by start() that the poster changed.
        setResult(11);
        finish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinish() {
        return this.isFinishing();
    }

    @Override
    public void setLastInfo(NoticePostInfoBean infoBean) {
        if (infoBean.fesposdiy == null) {
            setTextInfo(mDefaultTitle, mDefaultContent, mPresenter.getDefaultTime(), mDefaultSectitle);
            defatltAdapterChange();
            // An empty string makes setLastImageList create one empty placeholder per preset
            // image.
            setLastImageList("");
            getImportQueryField(infoBean);
        } else {
            NoticePostInfoBean.FesposdiyBean fesposdiyBean = infoBean.fesposdiy;
            String title = TextUtils.isEmpty(fesposdiyBean.title) ? mDefaultTitle : fesposdiyBean.title;
            String content = TextUtils.isEmpty(fesposdiyBean.content) ? mDefaultContent : fesposdiyBean.content;
            String time = TextUtils.isEmpty(fesposdiyBean.dateline) ? mPresenter.getDefaultTime() : fesposdiyBean.dateline;
            String sectitle = TextUtils.isEmpty(fesposdiyBean.sectitle) ? mDefaultSectitle : fesposdiyBean.sectitle;
            setTextInfo(title, content, time, sectitle);
            defatltAdapterChange();
            setLastImageList(fesposdiyBean.picurl);
            getImportQueryField(infoBean);
        }
    }

    @Override
    public void setViewShowOrHide(int relTopTitle, int relEdittime, int relEditcontent, int relSubtitle, int llbottom) {
        this.relTopTitle.setVisibility(relTopTitle);
        this.relEdittime.setVisibility(relEdittime);
        this.relEditContent.setVisibility(relEditcontent);
        if (TextUtils.equals(mFid, "21")) {
            //fid 为 21 时始终显示副标题
            this.relSubtitle.setVisibility(View.VISIBLE);
        } else {
            this.relSubtitle.setVisibility(relSubtitle);
        }
        this.llBottomImages.setVisibility(llbottom);
    }

    @Override
    public void setErrorInfo() {
        // Only the preset grid is refreshed on error. The own-image slots keep whatever they held.
        defatltAdapterChange();
    }

    @Override
    public void titleSetting(int titleLenth) {
        // The filter is given twice the character count, matching the hint: 10 Chinese characters
        // or 20 letters when titleLenth is 10.
        etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(EditMuchPicCoverActivity.this, Integer.valueOf(titleLenth) * 2)});
        etTitle.setHint("请输入(" + titleLenth + "个汉字或" + titleLenth * 2 + "个字母)");
    }

    @Override
    public void contentSetting(int contentLenth) {
        // As with the title, the content limit is doubled before it is passed to the filter.
        etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(EditMuchPicCoverActivity.this, contentLenth * 2)});
        etContent.setHint("请输入");
    }

    @Override
    public void sectitleSetting(int sectitleLenth) {
        etSubtitle.setHint("请输入(" + sectitleLenth + "个汉字或" + sectitleLenth * 2 + "个字母)");
        etSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(EditMuchPicCoverActivity.this, Integer.valueOf(sectitleLenth) * 2)});
    }

    @Override
    public void timeSetting(String defaultTime) {
        tvEdittime.setText(defaultTime);
        tvEdittime.setHint("请输入日期");
    }

    @Override
    public void defatltAdapterChange() {
        mDefaultAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(EditMuchPicCoverContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    //设置字段
    private void setTextInfo(String title, String content, String editTime, String subtitle) {
        etTitle.setText(title);
        etContent.setText(content);
        tvEdittime.setText(editTime);
        etSubtitle.setText(subtitle);
    }

    /**
     * 将上次保存的图片显示到界面上，没有则按默认图片数量放置空位
     */

    private void setLastImageList(String picurl) {
        if (TextUtils.isEmpty(picurl)) {
            mPresenter.getAdapterList().clear();
            List<String> imgs = Arrays.asList(mDefaultImage.split(","));
            for (int i = 0; i < imgs.size(); i++) {
                mPresenter.getAdapterList().add(new DefaultImageData.ListBean("", "", true, false));
            }
            mSelfAdapter.notifyDataSetChanged();
        } else {
            // Saved pictures become filled, deletable slots, one per comma-separated path, in
            // saved order.
            List<String> imgs = Arrays.asList(picurl.split(","));
            mPresenter.getAdapterList().clear();
            for (int i = 0; i < imgs.size(); i++) {
                mPresenter.getAdapterList().add(new DefaultImageData.ListBean(imgs.get(i), imgs.get(i), false, true));
            }
            mSelfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取外跳字段
     */
    public void getImportQueryField(NoticePostInfoBean inforBean) {
        if (inforBean.list != null && inforBean.list.size() != 0) {
            NoticePostInfoBean.ListBean listBean = inforBean.list.get(0);
            moreInforData.oname = TextUtils.isEmpty(listBean.oname) ? "" : listBean.oname;
            moreInforData.otype = TextUtils.isEmpty(listBean.otype) ? "" : listBean.otype;
            moreInforData.rbiaddress = TextUtils.isEmpty(listBean.rbiaddress) ? "" : listBean.rbiaddress;
            moreInforData.rbiphone = TextUtils.isEmpty(listBean.rbiphone) ? "" : listBean.rbiphone;
            moreInforData.rbiotype = TextUtils.isEmpty(listBean.rbiotype) ? "" : listBean.rbiotype;
            // The ids come from the poster JSON read in initData, not from the server entry.
            moreInforData.rbiid = mRbiid;
            moreInforData.fpid = mPosterId;
            // The logo and QR flags default to "00" in every case where the server gives none.
            if (inforBean.posterList == null) {
                //沿用老字段
                moreInforData.rbilogo = listBean.rbilogo;
                moreInforData.rbiqrcode = listBean.rbiqrcode;
                moreInforData.posterlogoflg = "00";
                moreInforData.posterqrcodeflg = "00";
            } else {
                NoticePostInfoBean.PosterBean posterBean = inforBean.posterList;
                moreInforData.rbilogo = posterBean.postlogo;
                moreInforData.rbiqrcode = posterBean.postqrcode;
                //后台返回了开关值则沿用，否则默认为 00
                if (!TextUtils.isEmpty(posterBean.postlogoflg)) {
                    moreInforData.posterlogoflg = posterBean.postlogoflg;
                } else {
                    moreInforData.posterlogoflg = "00";
                }

                if (!TextUtils.isEmpty(posterBean.postqrcodeflg)) {
                    moreInforData.posterqrcodeflg = posterBean.postqrcodeflg;
                } else {
                    moreInforData.posterqrcodeflg = "00";
                }
            }
        } else {
            moreInforData = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // A null result intent is ignored for every request, including a cancelled picker or
        // cropper.
        if (returnIntent != null) {
            if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                // The loop runs over each picked image, though the picker is opened for one. A
                // zero-length file shows a toast and stops the whole loop.
                for (int i = 0; i < Matisse.obtainResult(returnIntent).size(); i++) {
                    String mOriginPath = MatissePhotoHelper.handleReturnImagePath(returnIntent, i);
                    if (new File(mOriginPath).length() == 0) {
                        ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                        return;
                    }
                    // 转换原图路径为外部公共存储路径
                    String realFilePath = CommonUtil.getRealFilePath(this, Uri.fromFile(BitmapUtil.saveBitmapFile(
                            BitmapUtil.fileToBitmap(new File(mOriginPath)))));
                    // The crop output is named after the slot, so slot 2 writes chosen2.jpg in the
                    // external cache directory. Recropping a slot overwrites its previous file.
                    String mClippedPath = new File(getExternalCacheDir(), "chosen" + selectPosition + ".jpg").getPath();
                    gotoTailorActivity(realFilePath, mClippedPath);
                }
            } else if (requestCode == EditPosterPicCoverActivity.REQ_MORE) {
                // Any return from the extra-details screen with a result intent, whatever the
                // result code, marks the caller for a refresh and replaces moreInforData.
                canRefresh = true;
                String morePoster = returnIntent.getStringExtra("poster_result_infor");
                moreInforData = new Gson().fromJson(morePoster, AddNoticePosterInforData.class);
            } else if (requestCode == REQ_IAMGE_TAITOR && resultCode == RESULT_OK) {
                String cover = TailorImageActivity.ClipOptions.createFromBundle(returnIntent).getOutputPath();
                // The cropped file path goes into the slot chosen before the picker opened, making
                // it a filled, deletable, draggable picture.
                DefaultImageData.ListBean listBean = mPresenter.getAdapterList().get(selectPosition);
                listBean.defaulPath = cover;
                listBean.defaultPaths = cover;
                listBean.showDelete = true;
                listBean.isDefault = false;
                mPresenter.getAdapterList().set(selectPosition, listBean);
                mSelfAdapter.notifyItemChanged(selectPosition);
            }
        }
    }

    public static final int REQ_IAMGE_TAITOR = 0x15f;

    private void gotoTailorActivity(String path, String cover) {
        // The aspect ratio is scale:1 in whole hundredths. A scale of 0.75 gives 75:100, and the
        // int cast drops any finer fraction.
        int x = (int) (scale * 100);
        TailorImageActivity.prepare().aspectX(x).aspectY(100).inputPath(path).outputPath(cover)
                .tip("").setTextColor(Color.parseColor("#F8E71C")).startForResult(this,REQ_IAMGE_TAITOR);
    }

    @Override
    public void onBackPressed() {
        // After the extra details were changed, back replies with result 11 like a save, so the
        // caller reloads.
        if (canRefresh) {
            setResult(11);
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
