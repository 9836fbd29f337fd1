/*
 * Runs the screen for editing a poster cover: title, body text, subtitle, date, image groups, and
 * extra organisation details, with an EditPosterPicCoverContract presenter holding the image-group
 * list and the upload data. The screen starts from poster detail JSON in the intent. initView and
 * initData use mPresenter right after the presenter is constructed, so they rely on setPresenter
 * having been called by then. Tapping an empty image slot opens a one-image picker, then a crop
 * screen at the slot's aspect ratio. The cropped file is written into the tapped slot, and a group
 * with no empty slots left is marked chosen and uploaded. The save button copies the form into the
 * presenter's upload data, and canRefresh decides whether closing reports result 11 to the caller.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter.EditMuchListImageViewHodler;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter.EditMuchListPicAdaper;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.PosterMuchBean;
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
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DatePickerDialog;
import com.brarerio.vgmap.weigets.MaxTextTwoLengthFilter;
import com.brarerio.vgmap.weigets.NoAlphaAnimation;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter calls back into the show/hide, hint, toast and
 * adapter-refresh methods below.
 */
public class EditPosterPicCoverActivity extends BaseActivity implements EditPosterPicCoverContract.View {
    /**
     * Request code for the extra-details screen; its result is read in onActivityResult without
     * checking the result code.
     */
    public static final int REQ_MORE = 3;
    /**
     * Request code for the crop screen, matched in onActivityResult together with RESULT_OK.
     */
    public static final int REQ_IAMGE_TAITOR = 351;
    /**
     * Intent extra key carrying moreInforData as JSON to EditMorePosterDetailActivity.
     */
    public static final String ARGS_POSTER_MORE = "poster_more_infor";

    /**
     * The context is cast to Activity, so callers must pass an Activity; it is started with
     * request code 10, and this screen finishes with result 11 when something changed.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, EditPosterPicCoverActivity.class);
        intent.putExtra("arg_post_detail_json", json);
        ((Activity) context).startActivityForResult(intent, 10);
    }

    @BindView(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.rel_edittime)
    RelativeLayout relEdittime;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.img_edittimr)
    ImageView imgEdittimr;
    @BindView(R.id.rel_edit_content)
    RelativeLayout relEditContent;
    @BindView(R.id.rel_subtitle)
    RelativeLayout relSubtitle;
    @BindView(R.id.et_subtitle)
    EditText etSubtitle;
    @BindView(R.id.ll_change_images)
    LinearLayout llChangeImages;
    @BindView(R.id.rel_gomore)
    RelativeLayout relGomore;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_gomore)
    ImageView imgGomore;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nnt)
    TextView tvNnt;
    @BindView(R.id.tv_ntime)
    TextView tvNtime;
    @BindView(R.id.tv_ntitle)
    TextView tvNtitle;
    @BindView(R.id.tv_ntt)
    TextView tvNtt;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_texsum)
    TextView tvTexsum;

    private EditPosterPicCoverContract.Presenter mPresenter;
    private int mPosterId;
    private int mRbiid;
    private EditMuchListPicAdaper mAdapter;
    private int mBeginCurYear;
    private Dialog yearmonthDialog;
    private int mBeginCurMon;
    private int mBeginCurDay;
    private KProgressHUD mHud;
    private String mDefaultTitle;
    private String mDefaultContent;
    private String mDefaultSectitle;
    private AddNoticePosterInforData moreInforData = new AddNoticePosterInforData();

    //标记item在哪个位置
    private int outPosition;
    private int insidePosition;
    //目标裁剪大小比例
    private double scale = 1;
    Calendar calendar = Calendar.getInstance();

    //是否需要刷新 更多信息输入或者有图片变更时刷新
    private boolean canRefresh = false;

    private PosterDetailBean postInfoBean;
    private String mFid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_poster_pic_cover;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        new EditPosterPicCoverPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mAdapter = new EditMuchListPicAdaper();
        // Asks the parent not to intercept touches, so touch gestures reach the list and its rows.
        recyclerview.getParent().requestDisallowInterceptTouchEvent(true);
        // The list never scrolls vertically itself, so all groups are laid out in full and move
        // with the surrounding page.
        recyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setItemAnimator(new NoAlphaAnimation());
        recyclerview.setAdapter(mAdapter);
        // The adapter is handed the presenter's list, and edits made through getAdapterList show
        // up once the adapter is notified.
        mAdapter.setListData(mPresenter.getAdapterList());
        mAdapter.setListenr(new EditMuchListImageViewHodler.EidtMuchListenr() {
            @Override
            public void itemClickListener(PosterMuchBean.InfoBean infoBean, DefaultImageData.ListBean imageBean, int groupPosition, int imagePosition) {
                // Remembers the tapped group and slot, because the crop result returns later in
                // onActivityResult and is written back to these positions.
                outPosition = groupPosition;
                insidePosition = imagePosition;
                // Crop ratio comes from the presenter's scale strings, indexed by slot position
                // within the group; for example, "0.75" later gives a 75:100 crop.
                scale = Double.parseDouble(mPresenter.getScaleArray()[imagePosition]);
                // An empty placeholder slot opens the picker for one image; a filled slot opens
                // the media browser instead.
                if (imageBean.isDefault) {
                    MatissePhotoHelper.selectPhoto(EditPosterPicCoverActivity.this, 1, MimeType.ofImage());
                } else {
                    List<DefaultImageData.ListBean> list = infoBean.list;
                    List<ImageVideoItem> pas = new ArrayList<>();
                    // Collects only the filled slots of this group as browser items, skipping
                    // placeholders.
                    for (int i = 0; i < list.size(); i++) {
                        DefaultImageData.ListBean listBean = list.get(i);
                        if (!listBean.isDefault) {
                            ImageVideoItem p = new ImageVideoItem();
                            p.type = "00";
                            p.picUrl = listBean.defaulPath;
                            p.picCompressUrl = listBean.defaultPaths;
                            pas.add(p);
                        }
                    }
                    // Finds the tapped image among the filled ones by path; if no path matches,
                    // the browser opens at index 0. For example, with three filled slots and the
                    // second tapped, the index is 1.
                    int currentIndex = 0;
                    for (int i = 0; i < pas.size(); i++) {
                        currentIndex = TextUtils.equals(imageBean.defaulPath, pas.get(i).picUrl) ? i : currentIndex;
                    }
                    MediaBrowerActivity.start(EditPosterPicCoverActivity.this, new Gson().toJson(pas), currentIndex);
                }
            }

            @Override
            public void itemDeleteListener(PosterMuchBean.InfoBean infoBean, DefaultImageData.ListBean imageBean, int groupPosition, int imagePosition) {
                // Turns the slot back into an empty placeholder with no paths and no delete
                // button.
                imageBean.isDefault = true;
                imageBean.showDelete = false;
                imageBean.defaulPath = "";
                imageBean.defaultPaths = "";
                mPresenter.getAdapterList().get(groupPosition).list.set(imagePosition, imageBean);
                // If every slot in the group is now a placeholder, the whole group is removed. A
                // fresh placeholder group is appended only when checMaxSize passes and no
                // all-placeholder group remains.
                if (mPresenter.checkItemWithAllDefault(groupPosition)) {
                    mPresenter.getAdapterList().remove(groupPosition);
                    if (mPresenter.checMaxSize()) {
                        if (!mPresenter.checkListHasAllDefault()) {
                            mPresenter.addDefaultItem();
                        }
                    }
                    mPresenter.deleteOperate();
                    // Marks the screen as changed so that closing it reports result 11.
                    canRefresh = true;
                } else {
                    // Other slots still hold images, so only this group's row is redrawn.
                    mAdapter.notifyItemChanged(groupPosition);
                }

            }

            @Override
            public void outItemClickListener(PosterMuchBean.InfoBean infoBean, int position) {
                // Already chosen groups ignore taps. A type 12 group is chosen straight away after
                // uploadDefaultPicUrl. Any other group is chosen and uploaded only when it has no
                // placeholder slot left.
                if (!infoBean.isChooed) {
                    if (infoBean.type == 12) {
                        canRefresh = true;
                        mPresenter.uploadDefaultPicUrl();
                        mPresenter.setItemChoosed(position);
                    } else {
                        if (!checkItemWithDefault(position)) {
                            canRefresh = true;
                            mPresenter.setItemChoosed(position);
                            mAdapter.notifyDataSetChanged();
                            mPresenter.uploadSingleLine(infoBean.list, position);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The extra must hold valid detail JSON; the fields below are read from the parsed bean
        // without a null check.
        postInfoBean = new Gson().fromJson(intent.getStringExtra("arg_post_detail_json"), PosterDetailBean.class);
        mPresenter.setPostInfoBean(postInfoBean);
        mPosterId = postInfoBean.id;
        mFid = postInfoBean.fid;
        mRbiid = postInfoBean.mrbiid;
        mDefaultContent = postInfoBean.content;
        mDefaultTitle = postInfoBean.title;
        mDefaultSectitle = postInfoBean.sectitle;
        // Seeds the upload data with the poster and rbiid ids before any save.
        mPresenter.getUploadData().fpid = mPosterId;
        mPresenter.getUploadData().rbiid = mRbiid;

        // The date picker starts on today's date; the month is stored 1-based here.
        mBeginCurYear = calendar.get(Calendar.YEAR);
        mBeginCurMon = calendar.get(Calendar.MONTH) + 1;
        mBeginCurDay = calendar.get(Calendar.DATE);
        //获取上一次保存的信息；
        mPresenter.getLastSaveInfo(postInfoBean.mrbiid, postInfoBean.id);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current text of the form into the presenter's upload data at the
                // moment of saving.
                mPresenter.getUploadData().title = etTitle.getText().toString();
                mPresenter.getUploadData().content = etContent.getText().toString();
                mPresenter.getUploadData().sectitle = etSubtitle.getText().toString();
                // With an editable date, whatever the date view shows is sent. Otherwise the
                // presenter's default time is sent, or, if that is empty, today's date as
                // year-month-day without zero padding.
                if (postInfoBean.timeCanEdit) {
                    mPresenter.getUploadData().dateline = tvEdittime.getText().toString();
                } else {
                    if (TextUtils.isEmpty(mPresenter.getDefaultTime())) {
                        mPresenter.getUploadData().dateline = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                    } else {
                        mPresenter.getUploadData().dateline = mPresenter.getDefaultTime();
                    }
                }
                // moreInforData is null when no organisation info was loaded; these four upload
                // fields are then left as they were.
                if (moreInforData != null) {
                    mPresenter.getUploadData().rbiaddress = moreInforData.rbiaddress;
                    mPresenter.getUploadData().oname = moreInforData.oname;
                    mPresenter.getUploadData().rbiphone = moreInforData.rbiphone;
                    mPresenter.getUploadData().otype = moreInforData.otype;
                }
                // Every save from this screen sends type "01".
                mPresenter.getUploadData().type = "01";

                mPresenter.onUserClickSaveEdit();
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @OnClick({R.id.rel_gomore, R.id.tv_edittime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_gomore:
                // A null moreInforData, set when the loaded info has no list entries, blocks the
                // extra-details screen and shows a toast instead.
                if (moreInforData == null) {
                    ToastUtil.toastCenter(view.getContext(), "您的机构未加V认证，暂无法自定义编辑");
                } else {
                    Intent intent = new Intent(this, EditMorePosterDetailActivity.class);
                    intent.putExtra(ARGS_POSTER_MORE, new Gson().toJson(moreInforData));
                    startActivityForResult(intent, REQ_MORE);
                }
                break;
            case R.id.tv_edittime:
                showTimeSelectDialog();
                break;
        }
    }


    private void showTimeSelectDialog() {
        // The picker is given mBeginCurMon - 1 because the stored month is 1-based. Years are
        // limited to five either side of the current year.
        yearmonthDialog = new DatePickerDialog.Builder(this)
                .setSelectDay(mBeginCurDay)
                .setSelectMonth(mBeginCurMon - 1)
                .setSelectYear(mBeginCurYear)
                .setMinYear(calendar.get(Calendar.YEAR) - 5)
                .setMaxYear(calendar.get(Calendar.YEAR) + 5)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDateSelected(int[] timeInt) {
                        // Stores the picked values so that reopening the dialog starts from the
                        // last choice.
                        mBeginCurYear = timeInt[0];
                        mBeginCurMon = timeInt[1];
                        mBeginCurDay = timeInt[2];

                        // Builds year-month-day, passing month and day through
                        // CommonUtil.handleZero before the text is shown in the date view that
                        // saving reads.
                        String result = mBeginCurYear + "-" + CommonUtil.handleZero(mBeginCurMon + "") + "-" + CommonUtil.handleZero(mBeginCurDay + "");


                        tvEdittime.setVisibility(View.VISIBLE);
                        tvEdittime.setText(result);
                    }
                })
                .createAnother();
        yearmonthDialog.show();
    }

    /*
     *   显示hud
     * */
    @Override
    public void showHud(String lable) {
        mHud.setLabel(lable);
        mHud.show();
    }

    /*
     * 隐藏hud
     * */
    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivity() {
        // Uses the same result code 11 as onBackPressed does after changes, so the caller treats a
        // successful save as a change.
        setResult(11);
        finish();
    }

    @Override
    public void toastMsg(String lable) {
        ToastUtil.toastCenter(this, lable);
    }

    @Override
    public boolean isViewFinish() {
        // Lets the presenter skip view updates once the screen is finishing.
        return isFinishing();
    }

    @Override
    public void setLastInfo(NoticePostInfoBean infoBean) {
        // Without saved custom values the defaults from the intent are shown. With saved values,
        // each field falls back to its default only when its saved value is empty.
        if (infoBean.fesposdiy == null) {
            setTextInfo(mDefaultTitle, mDefaultContent, mPresenter.getDefaultTime(), mDefaultSectitle);
            getImportQueryField(infoBean);
        } else {
            NoticePostInfoBean.FesposdiyBean infoBeanX = infoBean.fesposdiy;
            setTextInfo(!TextUtils.isEmpty(infoBeanX.title) ? infoBeanX.title : mDefaultTitle,
                    !TextUtils.isEmpty(infoBeanX.content) ? infoBeanX.content : mDefaultContent,
                    !TextUtils.isEmpty(infoBeanX.dateline) ? infoBeanX.dateline : mPresenter.getDefaultTime(),
                    !TextUtils.isEmpty(infoBeanX.sectitle) ? infoBeanX.sectitle : mDefaultSectitle);
            getImportQueryField(infoBean);
        }
    }

    //获取基本信息；

    public void getImportQueryField(NoticePostInfoBean infoBean) {
        // No list entry means no organisation info. moreInforData becomes null, which blocks the
        // extra-details screen and skips copying those fields on save.
        if (infoBean.list == null || infoBean.list.size() == 0) {
            moreInforData = null;
        } else {
            NoticePostInfoBean.ListBean listBean = infoBean.list.get(0);
            // Null or empty strings from the first list entry are normalised to "" before being
            // stored.
            moreInforData.oname = TextUtils.isEmpty(listBean.oname) ? "" : listBean.oname;
            moreInforData.otype = TextUtils.isEmpty(listBean.otype) ? "" : listBean.otype;
            moreInforData.rbiaddress = TextUtils.isEmpty(listBean.rbiaddress) ? "" : listBean.rbiaddress;
            moreInforData.rbiphone = TextUtils.isEmpty(listBean.rbiphone) ? "" : listBean.rbiphone;
            moreInforData.rbiotype = TextUtils.isEmpty(listBean.rbiotype) ? "" : listBean.rbiotype;
            moreInforData.rbiid = mRbiid;
            moreInforData.fpid = mPosterId;

            //logo和二维码以poster字段优先
            if (infoBean.posterList == null) {   //poster为空，去list字段取值
                moreInforData.rbilogo = listBean.rbilogo;
                moreInforData.rbiqrcode = listBean.rbiqrcode;
                moreInforData.posterlogoflg = "00";
                moreInforData.posterqrcodeflg = "00";

            } else {    //poster有值，取poster的值
                NoticePostInfoBean.PosterBean posterBean = infoBean.posterList;
                moreInforData.rbilogo = posterBean.postlogo;
                moreInforData.rbiqrcode = posterBean.postqrcode;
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


        }
    }

    @Override
    public void setViewShowOrHide(int top, int timer, int content, int subtitle, int imgChoose) {
        relTopTitle.setVisibility(top);
        relEdittime.setVisibility(timer);
        relEditContent.setVisibility(content);
        // A poster with fid "21" always shows the subtitle row, whatever the presenter asks for.
        if (TextUtils.equals(mFid, "21")) {
            relSubtitle.setVisibility(View.VISIBLE);
        } else {
            relSubtitle.setVisibility(subtitle);
        }
        llChangeImages.setVisibility(imgChoose);
    }

    @Override
    public void titleSetting(int length) {
        // The filter limit is twice the given length, matching the hint. For example, length 10
        // allows 10 Chinese characters or 20 letters, and the filter gets 20.
        etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(length) * 2)});
        etTitle.setHint("请输入(" + length + "个汉字或" + length * 2 + "个字母" + ")");
    }

    @Override
    public void contentSetting(int length) {
        // Body text gets the same doubled limit but only a plain hint without the counts.
        etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, length * 2)});
        etContent.setHint("请输入");
    }

    @Override
    public void sectitleSetting(int length) {
        etSubtitle.setHint("请输入" + "(" + length + "个汉字或" + length * 2 + "个字母" + ")");
        etSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(length) * 2)});
    }

    @Override
    public void timeSetting(String message) {
        tvEdittime.setText(message);
        tvEdittime.setHint("请输入日期");

    }

    /**
     * The fourth argument fills the subtitle field.
     */
    private void setTextInfo(String title, String content, String times, String cition) {
        etTitle.setText(title);
        etContent.setText(content);
        tvEdittime.setText(times);
        etSubtitle.setText(cition);
    }


    /*
     * 刷新整个adapter 或按位置刷新单个item
     * */

    @Override
    public void adapterNotifyChange() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adapterNotifyItem(int position) {
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void setPresenter(EditPosterPicCoverContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request, including the extra-details screen.
        if (data != null) {
            if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                // The picker was asked for one image, so this loop normally runs once. Each picked
                // file goes to the crop screen.
                for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                    String path = MatissePhotoHelper.handleReturnImagePath(data, i);   //选完图片之后获取到的文件路径
                    File file = new File(path);
                    // An empty file stops handling of the whole result with a toast, so later
                    // picks are not cropped.
                    if (file.length() == 0) {
                        ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                        return;
                    }
                    // Crops are written to a fixed folder under external storage. mkdirs makes any
                    // missing parent folders as well.
                    String outPath = Environment.getExternalStorageDirectory() + "/vgmap/img_cut/";
                    File cutImgDir = new File(outPath);
                    if (!cutImgDir.exists()) {
                        cutImgDir.mkdirs();
                    }

                    // Each crop is written into the img_cut folder under a file name taken from
                    // the current time in milliseconds.
                    gotoTailorActivity(
                            CommonUtil.getRealFilePath(EditPosterPicCoverActivity.this, Uri.fromFile(file)),
                            new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/", System.currentTimeMillis() + ".jpg").getPath()
                    );
                }
            } else if (requestCode == EditPosterPicCoverActivity.REQ_MORE) {
                // The extra-details screen's JSON replaces moreInforData whatever the result code
                // was, as long as an intent came back.
                canRefresh = true;
                moreInforData = new Gson().fromJson(data.getStringExtra("poster_result_infor"), AddNoticePosterInforData.class);
            } else if (requestCode == REQ_IAMGE_TAITOR && resultCode == RESULT_OK) {
                canRefresh = true;
                // The crop's output path serves as both the full and the compressed path of the
                // new image.
                TailorImageActivity.ClipOptions result = TailorImageActivity.ClipOptions.createFromBundle(data);
                String tempImageUrl = result.getOutputPath();
                DefaultImageData.ListBean imageBean = new DefaultImageData.ListBean();
                imageBean.defaultPaths = tempImageUrl;
                imageBean.defaulPath = tempImageUrl;
                imageBean.isDefault = false;
                imageBean.showDelete = true;
                // Writes the crop into the slot remembered when it was tapped.
                mPresenter.getAdapterList().get(outPosition).list.set(insidePosition, imageBean);
                // Once the group has no empty slot left, it is marked chosen, a new placeholder
                // group may be added, the list is redrawn, and the group's images are uploaded.
                // Otherwise only that row is redrawn.
                if (!checkItemWithDefault(outPosition)) {
                    mPresenter.setItemChoosed(outPosition);
                    if (mPresenter.checMaxSize()) {
                        mPresenter.addDefaultItem();
                    }
                    mAdapter.notifyDataSetChanged();
                    mPresenter.uploadSingleLine(mPresenter.getAdapterList().get(outPosition).list, outPosition);
                } else {
                    mAdapter.notifyItemChanged(outPosition);
                }

            }

        }
    }

    private void gotoTailorActivity(final String imgPath, String outputPath) {
        // The crop aspect is scale × 100 to 100, with the width part truncated to int; for
        // example, scale 1.5 gives 150:100, and 0.333 gives 33:100.
        int pathsX = (int) (scale * 100);
        TailorImageActivity.prepare()
                .aspectX(pathsX).aspectY(100)
                .inputPath(imgPath)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, REQ_IAMGE_TAITOR);
    }

    /**
     * Returns true as soon as any slot in the group is still an empty placeholder.
     */
    private boolean checkItemWithDefault(int position) {
        boolean flag = false;
        List<DefaultImageData.ListBean> list = mPresenter.getAdapterList().get(position).list;
        for (int i = 0; i < list.size(); i++) {
            DefaultImageData.ListBean bean = list.get(i);
            if (bean.isDefault) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // After any change, back returns result 11 so the caller can refresh; otherwise the
        // default back handling runs.
        if (canRefresh) {
            setResult(11);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // After finishing, the keyboard is hidden and the crop folder is deleted on a background
        // thread, so crop files do not outlive the screen.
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
