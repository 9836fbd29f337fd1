/*
 * Runs the screen for editing one poster's title, subtitle, body text, date and picture, starting
 * from a PosterDetailBean passed as JSON in the launching intent. initViews3 creates the
 * presenter, then initData reads the bean into edit flags, defaults, image ratio and length
 * filters, and initView fills the widgets and asks the presenter for the last saved edit, which
 * setLatInfo applies. A picture comes either from the poster's default image or from a photo the
 * user picks through Matisse and then crops with TailorImageActivity. The chosen photo path lives
 * in mListPicUrlOrPath, which is the same list object handed to mAddData. Pressing save gathers
 * the editable fields, the date and any organisation data from the "more" page into mAddData, then
 * hands it to the presenter with the default-or-own-photo choice.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.DatePickerDialog;
import com.brarerio.vgmap.weigets.MaxTextTwoLengthFilter;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑海报
 */

public class EditPosterDetailActivity extends BaseActivity implements EditPosterDetailContract.View {

    /**
     * Request code for the "more" page; onActivityResult matches it to read back the edited
     * organisation data.
     */
    public static final int REQ_MORE = 0x3;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_ntime)
    TextView tvNtime;
    @BindView(R.id.tv_ntt)
    TextView tvNtt;
    @BindView(R.id.tv_texsum)
    TextView tvTexsum;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.img_edittimr)
    ImageView imgEdittimr;
    @BindView(R.id.rel_edittime)
    RelativeLayout relEdittime;
    @BindView(R.id.rel_edit_content)
    RelativeLayout relEditContent;
    @BindView(R.id.img_selece)
    ImageView imgSelece;
    @BindView(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.img_self)
    ImageView imgSelf;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_change_images)
    LinearLayout llChangeImages;
    @BindView(R.id.rel_bottom_images)
    RelativeLayout relBottomImages;
    @BindView(R.id.et_subtitle)
    EditText mEtSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.rel_subtitle)
    RelativeLayout mRelSubtitle;
    @BindView(R.id.tv_ntitle)
    TextView mTvNtitle;
    @BindView(R.id.rel_gomore)
    RelativeLayout mRelGomore;
    @BindView(R.id.img_gomore)
    ImageView mImgGomore;


    /**
     * Captured once when the activity is created and never advanced, so "today" in the date
     * fallback and the picker's five-year range both refer to that moment.
     */
    Calendar c = Calendar.getInstance();


    private EditPosterDetailContract.Presenter mPresenter;

    /**
     * Values from the intent bean, used to refill the widgets whenever there is no saved edit or
     * the saved field is missing.
     */
    private String mDefaultTitle;
    private String mDefaultContent;
    private String mDefaultDate;
    private String mDefaultImage;
    private String mDefaultSectitle;

    /**
     * Limits counted in Chinese characters; each input filter is given twice the number, and the
     * hints show both counts.
     */
    private int maxSecTitleSize;
    private int maxTitleSize;
    private int maxContentSize;

    /**
     * Width-to-height ratio of the poster image, taken from pictype; both image sizing and the
     * crop aspect depend on it.
     */
    private double scale;
    private int imgWidth, imgHeight;

    /**
     * Set once the "more" page returns data, so that leaving the screen reports result code 11 to
     * the caller.
     */
    private boolean canRefresh;

    private boolean chooseDefault = true;//false为自拍，true为默认
    /**
     * Set to null by getImportQueryField when the presenter's bean has no organisation entry; in
     * that case the "more" button only shows a toast.
     */
    private AddNoticePosterInforData moreInforData = new AddNoticePosterInforData();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_poster_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // mPresenter is only ever assigned in setPresenter, so this constructor has to call it
        // back before initView uses the presenter.
        new EditPosterDetailPresenter(this);
        // initData must run first because initView reads the limits, image size, title and dates
        // that it sets.
        initData();
        initView();
    }

    @Override
    public void showOrDismissSubtitle(int visibility) {
        // A poster whose fid is "21" always shows the subtitle row, whatever visibility the
        // presenter asks for.
        if (TextUtils.equals("21", mfid)) {
            mRelSubtitle.setVisibility(View.VISIBLE);
        } else {
            mRelSubtitle.setVisibility(visibility);
        }
    }

    /**
     * 填充“更多”页面所需的机构信息
     */
    public void getImportQueryField(NoticePostInfoBean bean) {
        // Copies the first organisation entry of the bean into the "more" payload, replacing null
        // or empty text with "". Logo and QR code come from the poster-level record when it has
        // them and fall back to the organisation's own. Both display flags default to "00".
        moreInforData.fpid = mPosterId;
        if (bean.list != null && bean.list.size() != 0) {
            NoticePostInfoBean.ListBean listBean = bean.list.get(0);
            moreInforData.oname = TextUtils.isEmpty(listBean.oname) ? "" : listBean.oname;
            moreInforData.otype = TextUtils.isEmpty(listBean.otype) ? "" : listBean.otype;
            moreInforData.rbiaddress = TextUtils.isEmpty(listBean.rbiaddress) ? "" : listBean.rbiaddress;
            moreInforData.rbiphone = TextUtils.isEmpty(listBean.rbiphone) ? "" : listBean.rbiphone;
            moreInforData.rbiotype = TextUtils.isEmpty(listBean.rbiotype) ? "" : listBean.rbiotype;
            moreInforData.rbiid = mRbiid;
            moreInforData.fpid = mPosterId;
            // Without a poster-level record, the organisation's logo and QR code are used directly
            // and both flags are "00".
            if (bean.posterList == null) {
                moreInforData.rbilogo = listBean.rbilogo;
                moreInforData.rbiqrcode = listBean.rbiqrcode;
                moreInforData.posterlogoflg = "00";
                moreInforData.posterqrcodeflg = "00";
            } else {
                NoticePostInfoBean.PosterBean posterList = bean.posterList;
                if (TextUtils.isEmpty(posterList.postlogo)) {
                    moreInforData.rbilogo = listBean.rbilogo;
                } else {
                    moreInforData.rbilogo = posterList.postlogo;
                }
                if (TextUtils.isEmpty(posterList.postqrcode)) {
                    moreInforData.rbiqrcode = listBean.rbiqrcode;
                } else {
                    moreInforData.rbiqrcode = posterList.postqrcode;
                }
                if (!TextUtils.isEmpty(posterList.postlogoflg)) {
                    moreInforData.posterlogoflg = posterList.postlogoflg;
                } else {
                    moreInforData.posterlogoflg = "00";
                }
                if (!TextUtils.isEmpty(posterList.postqrcodeflg)) {
                    moreInforData.posterqrcodeflg = posterList.postqrcodeflg;
                } else {
                    moreInforData.posterqrcodeflg = "00";
                }
            }

        } else {
            // With no organisation entry the "more" page is blocked; fpid set above is discarded
            // with the object.
            moreInforData = null;
        }
    }


    /**
     * 是否可编辑
     */

    private boolean canEditTitle;
    /**
     * Edit permissions from the bean; the save handler copies title, content and chosen date only
     * when the matching flag is true.
     */
    private boolean canEditContent;
    private boolean canEditPic;
    private boolean canEditTime;
    private boolean canEditSectitle;


    private PosterDetailBean posterDetailData;
    private KProgressHUD hud;
    /**
     * Date preselected in the picker, with the month kept 1-based; each picker selection
     * overwrites it, so the dialog reopens on the last choice.
     */
    private int mBeginCurYear, mBeginCurMon, mBeginCurDay;
    int currentYear;
    private String mShowImageUrl;
    private int mPosterId;//海报id
    private int mRbiid;//机构id
    /**
     * Poster category from the bean; only compared against "21" when deciding subtitle visibility.
     */
    private String mfid;

    private void initData() {
        hud = KProgressHUD.create(this);

        Date date = new Date();
        mBeginCurYear = c.get(Calendar.YEAR);
        mBeginCurMon = (c.get(Calendar.MONTH)) + 1;
        mBeginCurDay = c.get(Calendar.DAY_OF_MONTH);
        // Four-digit year of the current time, from the %tY format of a Date.
        currentYear = Integer.parseInt(String.format("%tY", date));

        Intent intent = getIntent();
        Gson gson = new Gson();
        // The "arg_post_detail_json" extra is required: Gson returns null for a null string, and
        // the next line then throws.
        posterDetailData = gson.fromJson(intent.getStringExtra("arg_post_detail_json"),
                PosterDetailBean.class);
        mfid = posterDetailData.fid;
        mTitles = posterDetailData.title;
        canEditTitle = posterDetailData.titleCanEdit;
        canEditContent = posterDetailData.contentCanEdit;
        canEditPic = posterDetailData.picCanEdit;
        canEditTime = posterDetailData.timeCanEdit;
        canEditSectitle = posterDetailData.sectitleCanEdit;

        // Edit flags travel inside the save payload as well, so the presenter receives them with
        // the data.
        mAddData.contentCanEdit = posterDetailData.contentCanEdit;
        mAddData.titleCanEdit = posterDetailData.titleCanEdit;
        mAddData.picCanEdit = posterDetailData.picCanEdit;
        mAddData.timeCanEdit = posterDetailData.timeCanEdit;
        mAddData.sectitleCanEdit = posterDetailData.sectitleCanEdit;

        mPosterId = posterDetailData.id;
        mRbiid = posterDetailData.mrbiid;
        mDefaultContent = posterDetailData.content;
        mDefaultTitle = posterDetailData.title;
        mDefaultImage = posterDetailData.defautpic;
        mShowImageUrl = mDefaultImage;

        mDefaultDate = posterDetailData.createtime;
        mDefaultSectitle = posterDetailData.sectitle;

        //截取createtime年月日
        if (TextUtils.isEmpty(mDefaultDate)) {
            mDefaultDate = "";
        } else if (mDefaultDate.length() > 10) {
            mDefaultDate = mDefaultDate.substring(0, 10);
        }

        // pictype must be numeric when present, or Double.valueOf throws; values above 5, zero, or
        // a missing value all give scale 1.
        String pictype = posterDetailData.pictype;//宽高比
        if (!TextUtils.isEmpty(pictype)) {
            if (Double.valueOf(pictype) > 5) {
                scale = 1;
            } else if (Double.valueOf(pictype) == 0) {
                scale = 1;
            } else {
                scale = Double.valueOf(pictype);
            }
        } else {
            scale = 1;
        }
        imgWidth = ViewUtils.getPhoneWidth(this);
        // Height follows from the screen width and the ratio: width 1080 with pictype "0.75" gives
        // 1080 / 0.75 = 1440.
        imgHeight = (int) (imgWidth / scale);


        //显示字数的限制
        String titlesize = posterDetailData.titlesize;
        // A nonzero titlesize n sets the limit to n and the filter to 2n; "0" or empty falls back
        // to 9 and 18. A non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(titlesize)) {
            if (!TextUtils.equals(titlesize, "0")) {
                maxTitleSize = Integer.valueOf(titlesize);
                etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(titlesize) * 2)});
            } else {
                maxTitleSize = 9;
                etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 9 * 2)});
            }
        } else {
            maxTitleSize = 9;
            etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 9 * 2)});
        }

        //显示副标题的限制
        String sectitlesize = posterDetailData.sectitlesize;
        // Same rule as the title: a nonzero sectitlesize n gives filter 2n, otherwise 9 and 18.
        if (!TextUtils.isEmpty(sectitlesize)) {
            if (!TextUtils.equals(sectitlesize, "0")) {
                maxSecTitleSize = Integer.valueOf(sectitlesize);
                mEtSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(maxSecTitleSize) * 2)});
            } else {
                maxSecTitleSize = 9;
                mEtSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 9 * 2)});
            }
        } else {
            maxSecTitleSize = 9;
            mEtSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(maxSecTitleSize) * 2)});
        }

        String contsize = posterDetailData.contsize;
        // A nonzero contsize only sets the filter, to twice its value; "0" or empty sets
        // maxContentSize to 150 and the filter to 300.
        if (!TextUtils.isEmpty(contsize)) {
            if (!TextUtils.equals(contsize, "0")) {
                etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(contsize) * 2)});
            } else {
                maxContentSize = 150;
                etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxContentSize * 2)});
            }
        } else {
            maxContentSize = 150;
            etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxContentSize * 2)});
        }

    }


    /**
     * Save payload built up across the screen; its picture list is the same object as
     * mListPicUrlOrPath, so changes to one show in the other.
     */
    private AddNoticePosterInforData mAddData = new AddNoticePosterInforData();


    /**
     * Initial title text; holds the same value as mDefaultTitle.
     */
    public String mTitles;

    private void initView() {
        topBar.getRightTextView().setText("保存");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-editable title and content are never copied, so mAddData keeps whatever it
                // already held for them.
                if (canEditTitle) {
                    mAddData.title = etTitle.getText().toString();
                }

                if (canEditContent) {
                    mAddData.content = etContent.getText().toString();
                }

                if (canEditTime) {//如果不能编辑时间永远传默认的时间不传用户选择的时间
                    mAddData.dateline = tvEdittime.getText().toString();
                } else {
                    // Fallback date built from the creation-time Calendar with no zero padding, so
                    // month 3 and day 5 give "yyyy-3-5", unlike picker dates, which go through
                    // handleZero.
                    if (TextUtils.isEmpty(mDefaultDate)) {
                        mAddData.dateline = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
                    } else {
                        mAddData.dateline = mDefaultDate;
                    }
                }
                // The subtitle is copied whatever canEditSectitle says, and type is always "00".
                mAddData.sectitle = mEtSubtitle.getText().toString();
                mAddData.rbiid = mRbiid;
                mAddData.fpid = mPosterId;
                mAddData.type = "00";

                // Only address, name, phone and type are taken from the "more" data here; logo, QR
                // code and their flags are not copied into this payload.
                if (moreInforData != null) {
                    mAddData.rbiaddress = moreInforData.rbiaddress;
                    mAddData.oname = moreInforData.oname;
                    mAddData.rbiphone = moreInforData.rbiphone;
                    mAddData.otype = moreInforData.otype;
                }

                // The presenter gets the picture permission, whether the default image is
                // selected, and the default image URL, so it can choose which picture to submit.
                mPresenter.onUserClickSaveEdit(mAddData,
                        posterDetailData.picCanEdit, chooseDefault, posterDetailData.defautpic);
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Initial fill from the intent; setLatInfo may overwrite these once the saved edit
        // arrives.
        etTitle.setText(mTitles);
        etContent.setText(mDefaultContent);
        tvEdittime.setText(mDefaultDate);
        Glide.with(this)
                .load(mDefaultImage)
                .into(imgEdit);

        // With maxTitleSize 9 the hint reads "请输入(9个汉字或18个字母)".
        etTitle.setHint("请输入(" + maxTitleSize + "个汉字或" + maxTitleSize * 2 + "个字母)");
        mEtSubtitle.setHint("请输入(" + maxSecTitleSize + "个汉字或" + maxSecTitleSize * 2 + "个字母)");
        etContent.setHint("请输入");
        tvEdittime.setHint("请输入日期");

        // The cast requires imgEdit's parent to be a RelativeLayout; the view is sized to the
        // poster ratio computed in initData.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgEdit.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgEdit.setLayoutParams(layoutParams);
        // The presenter turns the edit flags into visibility calls back on this view.
        mPresenter.setShowOrNot(canEditTitle, canEditTime, canEditContent, canEditPic, canEditSectitle);

        // Requests the saved edit for this organisation and poster; setLatInfo is the view
        // callback that applies such data.
        mPresenter.getLastSaveInfo(mRbiid, mPosterId);

        // Previews whatever mShowImageUrl holds at click time: the default image, a saved URL, a
        // cropped local path, or "" after deletion.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditPosterDetailActivity.this, PhotoVideoBrowserActivity.class);
                ArrayList<String> list = new ArrayList<String>();
                list.add(mShowImageUrl);
                intent.putStringArrayListExtra("list", list);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });

        //默认选中默认图片
        setViewActivited(true);
    }


    private Dialog yearmonthDialog;

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        // Result code 11 is also what onBackPressed returns after the "more" page changed data.
        setResult(11);
        finish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void setLatInfo(NoticePostInfoBean bean) {
        //第一次
        if (bean.fesposdiy == null) {
            //清空数据UI页面显示默认的
            if (!TextUtils.isEmpty(mDefaultTitle)) {
                etTitle.setText(mDefaultTitle);
            }
            if (!TextUtils.isEmpty(mDefaultContent)) {
                etContent.setText(mDefaultContent);
            }
            if (!TextUtils.isEmpty(mDefaultDate)) {
                tvEdittime.setText(mDefaultDate);
            }
            if (!TextUtils.isEmpty(mDefaultSectitle)) {
                mEtSubtitle.setText(mDefaultSectitle);
            }
            // Both the list and the payload's picture fields are cleared, so a stale photo from an
            // earlier load cannot be submitted.
            mListPicUrlOrPath.clear();
            mAddData.picurl = null;
            mAddData.picsurl = null;
            mAddData.mListPicUrls = null;
            mShowImageUrl = mDefaultImage;
            Glide.with(this).load(mDefaultImage).into(imgEdit);
            Glide.with(this).load(mDefaultImage).into(imgDefault);
            // Called on both branches, so the "more" data is always rebuilt, or set to null, from
            // this bean.
            getImportQueryField(bean);
        } else {
            //第二次
            //标题
            if (bean.fesposdiy.title != null) {
                etTitle.setText(bean.fesposdiy.title);
            } else {
                if (mDefaultTitle != null)
                    etTitle.setText(mDefaultTitle);
            }
            //内容
            if (bean.fesposdiy.content != null) {
                etContent.setText(bean.fesposdiy.content);
            } else {
                if (mDefaultContent != null)
                    etContent.setText(mDefaultContent);
            }
            //副标题
            if (bean.fesposdiy.sectitle != null) {
                mEtSubtitle.setText(bean.fesposdiy.sectitle);
            } else {
                if (mDefaultSectitle != null)
                    mEtSubtitle.setText(mDefaultSectitle);
            }

            // A saved own photo becomes the single list entry and the shown image, with its delete
            // button visible; the selection flag stays as initView set it.
            if (bean.fesposdiy.picurl != null) {//自拍图片
                mAddData.picurl = bean.fesposdiy.picurl;
                mAddData.picsurl = bean.fesposdiy.picsurl;
                mListPicUrlOrPath.clear();
                mListPicUrlOrPath.add(bean.fesposdiy.picurl);
                mAddData.mListPicUrls = mListPicUrlOrPath;
                mShowImageUrl = mAddData.picurl;
                Glide.with(this).load(bean.fesposdiy.picurl).into(imgEdit);
                Glide.with(this).load(mDefaultImage).into(imgDefault);
                Glide.with(this).load(bean.fesposdiy.picurl).into(imgSelf);
                imgDel.setVisibility(View.VISIBLE);
            } else {
                mListPicUrlOrPath.clear();
                mAddData.picurl = null;
                mAddData.picsurl = null;
                mAddData.mListPicUrls = null;
                mShowImageUrl = mDefaultImage;
                Glide.with(this).load(mDefaultImage).into(imgEdit);
                Glide.with(this).load(mDefaultImage).into(imgDefault);
                // An empty URL makes GlideUtils show the plus-sign placeholder in the own-photo
                // slot.
                GlideUtils.displayImage(imgSelf, "", R.mipmap.add_ico_plussign);//自拍加号
                imgDel.setVisibility(View.GONE);
            }
            //时间
            if (bean.fesposdiy.dateline != null) {
                tvEdittime.setText(bean.fesposdiy.dateline);
            } else {
                // With no saved date, the truncated default date from initData is shown.
                tvEdittime.setText(mDefaultDate);
            }
            /**
             * 更多里面的字段
             */
            getImportQueryField(bean);
        }
    }

    @Override
    public void setErrorDefault() {
        // Restores title, content, date and main image; the subtitle, the own-photo slot and the
        // picture list are left as they are.
        etTitle.setText(mDefaultTitle);
        etContent.setText(mDefaultContent);
        tvEdittime.setText(mDefaultDate);
        mShowImageUrl = mDefaultImage;
        Glide.with(this).load(mDefaultImage).into(imgEdit);
    }

    @Override
    public void setRelativeShowOrNot(int showOrNotTitle,
                                     int showOrNotTimr,
                                     int showOrNotContent,
                                     int showOrNotPic) {
        // Each argument is a View visibility constant passed straight through to the matching row.
        relTopTitle.setVisibility(showOrNotTitle);
        relEdittime.setVisibility(showOrNotTimr);
        relEditContent.setVisibility(showOrNotContent);
        relBottomImages.setVisibility(showOrNotPic);
    }


    @Override
    public void changeEdittextViewHeight() {
        // Enlarges the content box to 300dp, against 150dp in the normal variant; both casts
        // require a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relEditContent.getLayoutParams();
        layoutParams.width = ViewUtils.getPhoneWidth(this);
        layoutParams.height = ViewUtils.dp2px(this, 300);
        relEditContent.setLayoutParams(layoutParams);
    }

    @Override
    public void changeEditetxtViewHeightNormal() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relEditContent.getLayoutParams();
        layoutParams.width = ViewUtils.getPhoneWidth(this);
        layoutParams.height = ViewUtils.dp2px(this, 150);
        relEditContent.setLayoutParams(layoutParams);
    }

    @Override
    public boolean getTitleShow() {
        // Reports the title edit permission, not the row's current visibility.
        return canEditTitle;
    }

    @Override
    public void showOrDismissTitle(int isVisible) {
        relTopTitle.setVisibility(isVisible);
    }

    @Override
    public void showOrDismissDate(int isVisible) {
        relEdittime.setVisibility(isVisible);
    }

    @Override
    public void showOrDismissContent(int isVisible) {
        relEditContent.setVisibility(isVisible);
    }

    @Override
    public void showOrDismissPic(int isVisible) {
        // Toggles the default/own photo chooser, while setRelativeShowOrNot toggles the whole
        // bottom image area.
        llChangeImages.setVisibility(isVisible);
    }

    @Override
    public void setPresenter(EditPosterDetailContract.Presenter presenter) {
        // The only place mPresenter is set; every presenter call in this class depends on it
        // having run.
        this.mPresenter = presenter;
    }


    @OnClick({R.id.rl_default_images, R.id.rl_self_images, R.id.tv_edittime, R.id.img_del, R.id.img_selece, R.id.img_self, R.id.rel_gomore, R.id.img_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_default_images:
                setViewActivited(true);
                break;
            case R.id.rl_self_images:
                setViewActivited(false);
                break;
            case R.id.tv_edittime:
                showTimeSelectDialog();
                break;
            case R.id.img_del:
                // Deleting does nothing when no own photo is held.
                if (mListPicUrlOrPath != null && mListPicUrlOrPath.size() != 0) {
                    clearImagePath();
                }
                break;
            case R.id.img_selece:
                // Opens the picker limited to one image; the result arrives in onActivityResult
                // under MatissePhotoHelper.REQUEST_CODE_CHOOSE.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.img_self:
                // Tapping the own-photo slot previews the photo if one exists, otherwise it opens
                // the picker.
                if (mListPicUrlOrPath != null && mListPicUrlOrPath.size() != 0) {
                    MediaBrowerActivity.startSingleImage(this, mShowImageUrl, "");
                } else {
                    MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                }
                break;
            case R.id.rel_gomore://更多
                // No organisation data means the organisation is not V-certified, so the page is
                // refused with a toast.
                if (moreInforData == null) {
                    ToastUtil.toastCenter(this, "您的机构未加V认证，暂无法自定义编辑");
                } else {
                    Intent intent = new Intent(this, EditMorePosterDetailActivity.class);
                    // The current data is passed as JSON, and the edited version comes back under
                    // "poster_result_infor".
                    intent.putExtra("poster_more_infor", new Gson().toJson(moreInforData));
                    startActivityForResult(intent, REQ_MORE);
                }
                break;
            case R.id.img_default:
                MediaBrowerActivity.startSingleImage(this, mDefaultImage, "");
                break;
        }
    }

    /**
     * Empties the shared list, which mAddData still references, hides the delete button, restores
     * the plus-sign placeholder and switches back to the default image. imgEdit is not reloaded
     * here.
     */
    private void clearImagePath() {
        mListPicUrlOrPath.clear();
        mAddData.mListPicUrls = mListPicUrlOrPath;
        mShowImageUrl = "";
        imgDel.setVisibility(View.GONE);
        GlideUtils.displayImage(imgSelf, "", R.mipmap.add_ico_plussign);//自拍加号
        setViewActivited(true);
    }

    /**
     * The picker opens on the last chosen date; the month is passed 0-based because it is stored
     * 1-based. Years are limited to five either side of the creation-time year.
     */
    private void showTimeSelectDialog() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        yearmonthDialog = builder
                .setSelectDay(mBeginCurDay)
                .setSelectMonth(mBeginCurMon - 1)
                .setSelectYear(mBeginCurYear)
                .setMinYear(c.get(Calendar.YEAR) - 5)
                .setMaxYear(c.get(Calendar.YEAR) + 5)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectYearMonthDay) {
                        // The listener's month is stored and shown as is, so it arrives 1-based,
                        // matching the stored value.
                        mBeginCurYear = selectYearMonthDay[0];
                        mBeginCurMon = selectYearMonthDay[1];
                        mBeginCurDay = selectYearMonthDay[2];
                        String time = mBeginCurYear + "-" + CommonUtil.handleZero(mBeginCurMon + "") + "-" + CommonUtil.handleZero(mBeginCurDay + "");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            // Each picked image is checked before cropping: a zero-length file shows a toast and
            // stops the loop. Otherwise its real path is sent to the cropper, with output to a
            // timestamped "chosen…jpg" in the external cache.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String picPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(picPath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                String filePath = CommonUtil.getRealFilePath(EditPosterDetailActivity.this, Uri.fromFile(file));
                gotoTailorActivity(filePath,
                        new File(getExternalCacheDir(), "chosen" + System.currentTimeMillis() + ".jpg").getPath());
            }
        } else if (requestCode == 6709) {
            if (data != null)
                handleCorp(data);
        } else if (requestCode == REQ_MORE) {
            // Any non-null result replaces the "more" data, even when the result code is not
            // RESULT_OK, and marks the caller for refresh.
            if (data != null) {
                String result = data.getStringExtra("poster_result_infor");
                Gson gson = new Gson();
                moreInforData = gson.fromJson(result, AddNoticePosterInforData.class);
                canRefresh = true;
            }
        } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {//文件裁剪后返回处理
            TailorImageActivity.ClipOptions ops = TailorImageActivity.ClipOptions.createFromBundle(data);
            String outPath = ops.getOutputPath();
            // The cropped file is loaded with Glide's memory and disk caches bypassed, so the
            // newly written file is read directly.
            Glide.with(this).load(outPath).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(imgEdit);

            Glide.with(this).load(outPath).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(imgSelf);

            mImageFilePath = outPath;
            // A crop replaces any saved server picture: URLs are cleared, the local path becomes
            // the single entry, and the own photo becomes selected.
            mListPicUrlOrPath.clear();
            mAddData.picurl = null;
            mAddData.picsurl = null;
            imgDel.setVisibility(View.VISIBLE);
            mListPicUrlOrPath.add(mImageFilePath);
            mAddData.mListPicUrls = mListPicUrlOrPath;
            mShowImageUrl = mImageFilePath;
            setViewActivited(false);
        }
    }

    private void gotoTailorActivity(String path, String outpath) {
        // The crop aspect is the ratio times 100 against 100, truncated: scale 0.75 gives 75:100,
        // scale 1.333 gives 133:100.
        double dscale = scale * 100;
        int widthInt = (int) (dscale);
        TailorImageActivity.prepare()
                .aspectX(widthInt)
                .aspectY(100)
                .inputPath(path)
                .outputPath(outpath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }


    /**
     * Local path of the latest cropped image; it is also stored as the single list entry and the
     * shown image.
     */
    private String mImageFilePath = null;

    /**
     * 处理裁剪后返回的图片
     */
    public void handleCorp(Intent intent) {
        final Uri resultUri;
        // The "destination" extra must be present, since Uri.parse is given its value directly.
        resultUri = Uri.parse(intent.getStringExtra("destination"));
        Glide.with(this).load(resultUri).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(imgEdit);

        Glide.with(this).load(resultUri).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(imgEdit);

        // The URI is turned into a file path, which becomes the only picture entry. The selection
        // flag, the own-photo slot and the delete button are left unchanged here.
        mImageFilePath = PathUtils.getPath(this, resultUri);

        mListPicUrlOrPath.clear();
        mAddData.picurl = null;
        mAddData.picsurl = null;
        mListPicUrlOrPath.add(mImageFilePath);
        mAddData.mListPicUrls = mListPicUrlOrPath;
        mShowImageUrl = mImageFilePath;
    }

    /**
     * Every add in this class follows a clear, so the list holds at most one picture, either a
     * server URL or a local file path.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // After the "more" page changed data, going back returns result 11 instead of the default
        // back behaviour.
        if (canRefresh) {
            setResult(11);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Indicator views whose activated state marks which image source is in use.
     */
    @BindView(R.id.img_choose_default)
    ImageView imgChooseDefault;
    @BindView(R.id.img_choose_self)
    ImageView imgChooseSelf;
    @BindView(R.id.rl_default_images)
    RelativeLayout rlDefaultImages;
    @BindView(R.id.rl_self_images)
    RelativeLayout rlSelfImages;

    /**
     * 设置默认或自拍的选中状态
     *
     * @param useDefault true为默认
     */
    private void setViewActivited(boolean useDefault) {
        // Sets the flag passed to the presenter on save and activates only one side of the
        // chooser, so default and own photo are never shown as both selected.
        chooseDefault = useDefault;
        rlDefaultImages.setActivated(useDefault);
        imgChooseDefault.setActivated(useDefault);
        rlSelfImages.setActivated(!useDefault);
        imgChooseSelf.setActivated(!useDefault);
    }
}
