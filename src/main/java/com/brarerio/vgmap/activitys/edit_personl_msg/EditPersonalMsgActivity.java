/*
 * Shows the signed-in user's profile from the cached UserBean held by UserRepository, lets the
 * user edit name, public phone, sex, age, birthday, hobby text, home district and avatar, and
 * sends the changes through the presenter. On start the cached bean is drawn at once and drawn
 * again after a server refresh. Most edits write straight into that shared bean. Sub-screens
 * report back through onActivityResult. A new avatar goes from the Matisse picker through an
 * optional rotation and a crop screen to an upload. Leaving the screen copies the age and sex
 * labels into the bean, uploads without an image and finishes with a change flag.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.oginotihiro.cropview.Crop;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.vgmap.activitys.corp.CorpActivity;
import com.brarerio.vgmap.activitys.edit_personl_msg.bean.UserTypeBean;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto.CheckPhotoBigImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.EditPersonalEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.DatePickerDialog;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * View half of the edit-profile contract. mPresenter is assigned only in setPresenter, and both
 * upload and the district change call it, so it must be set before either runs.
 */
public class EditPersonalMsgActivity extends BaseActivity implements EditPersonalMsgContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They must stay
     * distinct from each other, from MatissePhotoHelper.REQUEST_CODE_CHOOSE and from the crop code
     * 6709.
     */
    public static final int REQUEST_NAME = 28;
    public static final int REQUEST_PHONE = 29;
    public static final int REQ_GOTOPRE = 30;
    /**
     * Code under which start() opens this screen, so the caller can recognise the result that
     * carries RESULT_IS_CHANGE.
     */
    public static final int REQ_EDIT_PERSONAL = 31;
    public static final int REQ_LOCATION = 32;
    public static final int REQ_PERHOBBY = 33;
    private static final int REQ_CHECK_BIGIMAGE = 100;
    private static final int REQ_HOBBY = 129;

    /*Views*/
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.tv_nouser)
    TextView mTvNouser;
    @BindView(R.id.view_birth)
    View mViewBirth;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.view_header_top)
    View mViewHeaderTop;
    @BindView(R.id.tv_orgSex)
    TextView mTvOrgSex;
    @BindView(R.id.img_orgSex)
    ImageView mImgOrgSex;
    @BindView(R.id.rl_orgSex)
    RelativeLayout mRlOrgSex;
    @BindView(R.id.tv_orgAge)
    TextView mTvOrgAge;
    @BindView(R.id.img_orgAge)
    ImageView mImgOrgAge;
    @BindView(R.id.rl_orgAge)
    RelativeLayout mRlOrgAge;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.img_0)
    ImageView mImg0;
    @BindView(R.id.img_1)
    ImageView mImg1;
    @BindView(R.id.img_2)
    ImageView mImg2;
    @BindView(R.id.img_3)
    ImageView mImg3;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.ll_header_info)
    LinearLayout mLlHeaderInfo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_uname)
    RelativeLayout rlUname;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.img_interest)
    ImageView mImgInterest;
    @BindView(R.id.rl_interest)
    RelativeLayout mRlInterest;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_uame)
    TextView tvUame;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rel_sharetv)
    RelativeLayout mRelSharetv;
    @BindView(R.id.img_bir)
    ImageView mImgBir;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_star)
    TextView mTvStar;

    /**
     * Both picker dialogs are rebuilt on every tap, and each is bound to the label it fills in.
     */
    Dialog agePickerDialog;
    Dialog genderPickerDialog;
    private Dialog yearmonthDialog;
    /*Fields*/
    File[] imageFiles = new File[1];
    /**
     * An empty string means the user has no avatar. The rl_head tap then opens the picker instead
     * of the full-size viewer.
     */
    private String mImagePath = "";
    private List<UserTypeBean.ListBean> mAllList = new ArrayList<>();

    private EditPersonalMsgContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Points to the repository's cached bean, not a copy, and is re-read in showUserInfo and in
     * the result branches. The rl_address tap reads timeflg and usercity from it.
     */
    private UserBean userBean;
    //出生年
    private int mBeginCurYear = 0;
    //出生月
    private int mBeginCurMon = 0;
    //出生日
    private int mBeginCurDay = 0;

    /**
     * Taken once when the activity is created. Its year bounds the birthday picker: with current
     * year Y, selectable years run from Y-100 to Y+100.
     */
    Calendar calendar = Calendar.getInstance();
    public static final String ARG_USER_HOBBY ="arg_userhobby";
    /**
     * Key of the boolean extra, holding isEditInfo, in the result Intent set by onBackPressed and
     * by a successful upload.
     */
    public static final String RESULT_IS_CHANGE = "result_is_change";
    /**
     * Becomes true after any activity result whatever its request or result code, so a cancelled
     * sub-screen counts too. Branches that return early leave it unchanged.
     */
    private boolean isEditInfo;
    /**
     * The context must be an Activity, because it is cast before startActivityForResult. The
     * result returns to the caller under REQ_EDIT_PERSONAL.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditPersonalMsgActivity.class);
        ((Activity) context).startActivityForResult(intent, REQ_EDIT_PERSONAL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_msg;
    }

    /**
     * Order matters. initView creates mHud, which initData shows at once. The presenter is created
     * last, so no presenter call can happen during the first draw.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
        new EditPersonalMsgPresenter(this);
    }



    /**
     * Draws cached data immediately, then asks the repository for fresh user info. On success it
     * re-reads the repository rather than using the callback's bean. The isFinishing checks keep a
     * late callback from touching a closed screen.
     */
    private void initData() {
        mHud.show();

        showUserInfo();

        UserRepository.getInstance().getUserInfo(new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean bean) {
                if(!isFinishing()) {
                    mHud.dismiss();
                    showUserInfo();
                }
            }

            @Override
            public void onError(String message) {
                if(!isFinishing()){
                    mHud.dismiss();
                    ToastUtil.toastCenter(EditPersonalMsgActivity.this,message);
                }
            }
        });
    }

    /**
     * Every label is filled from UserRepository. The birthday is also split into the three
     * mBeginCur fields that seed the date picker. Visibility of rows depends on whether the
     * account is an organisation or a normal identity.
     */
    private void showUserInfo() {
        userBean = UserRepository.getInstance().getUser().getUserBean();

        if(userBean != null && userBean.user != null) {
            if(userBean.usercity != null){
                tvAddress.setText(LocationModelImpl.getInstance().getAllLocationName(userBean.usercity.district));
            }
            tvUame.setText(UserRepository.getInstance().getUser().getUserBean().user.uname);
            // When no public phone is set, the account phone is shown and written back into the
            // cached bean's publicphone. A later upload then works from that value.
            String publicphone = UserRepository.getInstance().getUser().getUserBean().user.publicphone;
            if(TextUtils.isEmpty(publicphone)) {
                publicphone = UserRepository.getInstance().getUser().getUserBean().user.phone;
                UserRepository.getInstance().getUser().getUserBean().user.publicphone = publicphone;
            }
            tvPhone.setText(publicphone);
            BitmapUtil.setGlideImage(this, UserRepository.getInstance().getUser().getUserBean().user.picurl, R.mipmap.touxiang_login,R.mipmap.touxiang_login, 50,50, imgHeader);
            if(TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().user.picurl)) {
                // Cleared when there is no picture URL, so a stale path from an earlier draw
                // cannot route the avatar tap to the viewer.
                mImagePath = "";
            } else {
                mImagePath = UserRepository.getInstance().getUser().getUserBean().user.picurl;
            }

            // Sex codes: "01" shows 男 and "02" shows 女. Any other code leaves the label unchanged.
            if(TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().user.sex,"01")) {
                tvSex.setText("男");
            } else if(TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().user.sex,"02")){
                tvSex.setText("女");
            }

            String birthday = UserRepository.getInstance().getUser().getUserBean().user.birthday;
            if(!TextUtils.isEmpty(birthday)) {
                mTvBirthday.setText(UserRepository.getInstance().getUser().getUserBean().user.birthday);
                String tenLengthYear = TimeUtils.getTenLengthYear(birthday);
                // Drops one leading zero before parsing. For example, a year part of "02009"
                // becomes "2009", giving 2009.
                if(tenLengthYear.startsWith("0")) {
                    mBeginCurYear = Integer.valueOf(tenLengthYear.substring(1));
                } else {
                    mBeginCurYear = Integer.valueOf(tenLengthYear);
                }

                String tenLengthMonth = TimeUtils.getTenLengthMonth(birthday);
                // Same handling for the month: "03" becomes "3", giving 3. The month is stored
                // 1-based, as read from the string.
                if(tenLengthMonth.startsWith("0")) {
                    mBeginCurMon = Integer.valueOf(tenLengthMonth.substring(1));
                } else {
                    mBeginCurMon = Integer.valueOf(tenLengthMonth);
                }

                String tenLengthDay = TimeUtils.getTenLengthDay(birthday);
                if(tenLengthDay.startsWith("0")) {
                    mBeginCurDay = Integer.valueOf(tenLengthDay.substring(1));
                } else {
                    mBeginCurDay = Integer.valueOf(tenLengthDay);
                }
            } else {
                //默认设一个
                mTvBirthday.setText("2009-01-01");
                // With no stored birthday, the picker is seeded with 2009-01-01.
                mBeginCurDay = 1;
                mBeginCurMon = 1;
                mBeginCurYear = 2009;
            }
            // Overwrites whatever the branch above put in the label with the stored birthday. The
            // default date survives only in the three picker fields.
            mTvBirthday.setText(UserRepository.getInstance().getUser().getUserBean().user.birthday);
            tvAge.setText(UserRepository.getInstance().getUser().getUserBean().age);
            // The age row is hidden, but tvAge is still filled because onBackPressed copies its
            // text into the bean.
            rlAge.setVisibility(View.GONE);

            mTvInterest.setText(TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().user.intro)?
                    "":UserRepository.getInstance().getUser().getUserBean().user.intro);
        }

        // Organisation accounts show the share row and the public phone row and hide the header
        // info block. The coloured hint text is built here while the hint view stays hidden.
        if(UserRepository.getInstance().isOrgIdenty()) {
            mRelSharetv.setVisibility(View.VISIBLE);
            mViewHeaderTop.setVisibility(View.VISIBLE);
            mLlHeaderInfo.setVisibility(View.GONE);
            mViewBirth.setVisibility(View.VISIBLE);

            if(TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().user.sex,"01")) {
                tvSex.setText("男");
            } else if(TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().user.sex,"02")){
                tvSex.setText("女");
            }

            tvHint.setVisibility(View.GONE);
            rlPhone.setVisibility(View.VISIBLE);
            tvAge.setText(UserRepository.getInstance().getUser().getUserBean().age);

            SpannableStringBuilder diffColorSpan = ViewUtils.getDiffColorSpan(null,
                    new String[]{"* ", "将机构主页分享到微信微博等第三方平台后，主页底部展示该联系电话"},
                    new int[]{ContextCompat.getColor(this, R.color.color_006), ContextCompat.getColor(this, R.color.color_102)});
            tvHint.setText(diffColorSpan);
        }

        // Normal accounts hide the phone row and the share row and show the header info block
        // instead.
        if(UserRepository.getInstance().isNormalIdenty()) {
            rlPhone.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            mViewBirth.setVisibility(View.VISIBLE);

            mLlHeaderInfo.setVisibility(View.VISIBLE);
            mViewHeaderTop.setVisibility(View.GONE);
            mRelSharetv.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the top bar's back arrow through onBackPressed, so it saves and sets the result just
     * like the system back key.
     */
    private void initView() {
        mHud = HUDUtils.createLight(this);

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected String getPageName() {
        return "编辑个人资料";
    }

    /**
     * Butter Knife sends taps on all the listed rows here. Each case opens a picker dialog or a
     * sub-screen whose result comes back through onActivityResult.
     */
    @OnClick({R.id.rl_head,R.id.rl_uname,R.id.rl_sex,
            R.id.rl_age,R.id.rl_phone,R.id.rl_orgAge,
            R.id.rl_orgSex,R.id.rl_birthday,R.id.rl_interest,R.id.rl_address})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_interest:
                //兴趣爱好
                gotoPersonHobbyActivity();
                break;
            case R.id.rl_birthday:
                showTimeSelectDialog();
                break;
            case R.id.rl_head:
                // Without an avatar, the picker opens with a limit of one image. With an avatar,
                // the full-size viewer opens, and that screen can return a replacement path.
                if(TextUtils.isEmpty(mImagePath)) {
                    MatissePhotoHelper.selectPhoto(EditPersonalMsgActivity.this, 1, MimeType.ofImage());
                }else{
                    gotoCheckImageBigActivity();
                }
                break;
            case R.id.rl_age:
                // Pre-selects index age-1, or 19 when no age is stored. For example, an age of
                // "25" selects index 24. A non-numeric age makes parseInt throw
                // NumberFormatException.
                if(TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().age)) {
                    agePickerDialog = DataPickerDialog.getAgePickerDialog(this, 19, tvAge);
                } else {
                    agePickerDialog = DataPickerDialog.getAgePickerDialog(this, Integer.parseInt(UserRepository.getInstance().getUser().getUserBean().age)-1, tvAge);
                }
                agePickerDialog.show();

                break;
            case R.id.rl_phone:
                intent = new Intent(this, EditOrgOutSidePhoneActivity.class);
                intent.putExtra("arg_title", "对外个人联系电话");
                intent.putExtra("arg_data", tvPhone.getText().toString());
                startActivityForResult(intent, REQUEST_PHONE);
                break;
            case R.id.rl_sex:
                // Pre-selects index 1 when the label reads 女 and index 0 otherwise. The dialog
                // writes the choice back into tvSex.
                genderPickerDialog = DataPickerDialog.getGenderPickerDialog(this,
                        !TextUtils.equals("女", tvSex.getText().toString()) ? 0 : 1, tvSex);
                genderPickerDialog.show();
                break;

            case R.id.rl_uname:
                intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
                intent.putExtra("arg_title", "用户名称");
                intent.putExtra("arg_data", tvUame.getText().toString());
                startActivityForResult(intent, REQUEST_NAME);
                break;
            // Organisation variant of the age picker. The index rule is the same, but it writes
            // into mTvOrgAge.
            case R.id.rl_orgAge:
                if(TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().age)) {
                    agePickerDialog = DataPickerDialog.getAgePickerDialog(this, 19, mTvOrgAge);
                } else {
                    agePickerDialog = DataPickerDialog.getAgePickerDialog(this, Integer.parseInt(UserRepository.getInstance().getUser().getUserBean().age)-1, mTvOrgAge);
                }
                agePickerDialog.show();
                break;
            case R.id.rl_orgSex:
                // The pre-selection is taken from the tvSex label, while the chosen value goes
                // into mTvOrgSex.
                genderPickerDialog = DataPickerDialog.getGenderPickerDialog(this,
                        !TextUtils.equals("女", tvSex.getText().toString()) ? 0 : 1, mTvOrgSex);
                genderPickerDialog.show();
                break;
            case R.id.rl_address:
                // A timeflg of "02" blocks the change with a notice whose confirm button does
                // nothing. Otherwise the location screen opens seeded with the current district,
                // or "" when none is known.
                if(TextUtils.equals("02", userBean.timeflg)) {
                    DialogUtil.showDialogCommit(this, "您已设置过常居地，3个月内不能再次修改", new DialogUtil.showCommitCallBack() {
                        @Override
                        public void commitClick() {

                        }
                    });
                } else{
                    LocationSelectActivity.start(this,"常居地", REQ_LOCATION,
                            userBean != null && userBean.usercity != null ? userBean.usercity.district : "",true
                            ,true,false,true,true);
                }
                break;
        }
    }

    /**
     * The intro text is sent under an empty-string extra key. The REQ_PERHOBBY branch reads the
     * result back under that same key, so the two keys must match.
     */
    private void gotoPersonHobbyActivity() {
        Intent intent = new Intent(this, EditPersonHobbyActivity.class);
        intent.putExtra("",TextUtils.isEmpty(UserRepository.getInstance().getUser()
                .getUserBean().user.intro)? "":UserRepository
                .getInstance().getUser().getUserBean().user.intro);
        startActivityForResult(intent,REQ_PERHOBBY);
    }

    /**
     * The stored 1-based month is passed minus one when seeding. The listener stores date[1] as
     * returned and formats it as the month.
     */
    private void showTimeSelectDialog() {
        yearmonthDialog = new DatePickerDialog.Builder(this)
                //设置默认选中日期
                .setSelectDay(mBeginCurDay)
                .setSelectMonth(mBeginCurMon - 1)
                .setSelectYear(mBeginCurYear)
                //最小年,月,日
                .setMinYear(calendar.get(Calendar.YEAR) - 100)
                //最大年、月、日
                .setMaxYear(calendar.get(Calendar.YEAR) + 100)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mBeginCurYear = date[0];
                        mBeginCurMon = date[1];
                        mBeginCurDay = date[2];

                        // Builds a year-month-day string, with month and day passed through
                        // CommonUtil.handleZero. The same string goes to the label, the cached
                        // bean and the age calculation, so all three agree.
                        String dateText = mBeginCurYear + "-" + CommonUtil.handleZero("" + mBeginCurMon) + "-" + CommonUtil.handleZero("" + mBeginCurDay);
                        mTvBirthday.setText(dateText);
                        UserRepository.getInstance().getUser().getUserBean().user.birthday = dateText;
                        // The age label is recomputed from the new birthday. onBackPressed later
                        // copies this text into the bean's age.
                        tvAge.setText("" + TimeUtils.getAgeByBirth(dateText));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .createAnother();

        yearmonthDialog.show();
    }

    /**
     * Opens the viewer on the current avatar path. Its answer is handled in the REQ_CHECK_BIGIMAGE
     * branch, which accepts any result code.
     */
    private void gotoCheckImageBigActivity() {
        Intent intent = new Intent(EditPersonalMsgActivity.this, CheckPhotoBigImageActivity.class);
        intent.putExtra("org_imagepath", mImagePath);

        int orgImageWith = 1;
        int orgImageHeight = 1;
        intent.putExtra("org_image_width", orgImageWith);
        intent.putExtra("org_image_height", orgImageHeight);
        intent.putExtra("org_bigimage_right", true);
        startActivityForResult(intent, REQ_CHECK_BIGIMAGE);
    }

    /**
     * Sends each returning request to its handler. Avatar picks go to cropping, crops and viewer
     * results trigger an upload, and text and district edits update the cached bean or the
     * presenter.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            for(int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                // An empty file aborts the whole result, including the isEditInfo update below,
                // and shows the invalid-image toast.
                if(new File(path).length() == 0) {
                    ToastUtil.toastCenter(EditPersonalMsgActivity.this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }else {
                    final File imageFile = new File(path);
                    final int degree = BitmapUtil.readPictureDegree(imageFile.getPath());
                    // A photo with a non-zero orientation degree is decoded, rotated and saved
                    // again on a worker thread. Cropping then starts from the saved copy back on
                    // the UI thread, but only if the screen is still open.
                    if(degree != 0) {
                        mHud.show();
                        ThreadUtils.exec(new Runnable() {
                            @Override
                            public void run() {
                                final File savedFile = BitmapUtil.saveBitmapFile(BitmapUtil.toTurnImage(BitmapUtil.fileToBitmap(imageFile), degree));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(!isFinishing()) {
                                            beginCrop(BitmapUtil.getImageContentUri(EditPersonalMsgActivity.this,savedFile));
                                            mHud.dismiss();
                                        }
                                    }
                                });
                            }
                        });
                    } else{
                        // An unrotated image is cropped straight from the Uri the picker returned.
                        beginCrop(Matisse.obtainResult(data).get(i));
                    }
                }
            }
        } else if (requestCode == 6709) {
            handleCrop(resultCode, data);
        } else if(requestCode == REQUEST_NAME && resultCode == RESULT_OK) {
            userBean = UserRepository.getInstance().getUser().getUserBean();
            // Name and phone editors both return their text under "result_text". The value is
            // shown and saved into the cached bean through saveUser.
            String result = data.getStringExtra("result_text");
            tvUame.setText(result);
            if(userBean != null && userBean.user != null) {
                userBean.user.uname = result;
                UserRepository.getInstance().saveUser(userBean);
            }
        } else if(requestCode == REQUEST_PHONE && resultCode == RESULT_OK){
            userBean = UserRepository.getInstance().getUser().getUserBean();
            String result = data.getStringExtra("result_text");
            tvPhone.setText(result);
            if(userBean != null && userBean.user != null) {
                userBean.user.publicphone = result;
                UserRepository.getInstance().saveUser(userBean);
            }

        } else if(requestCode == REQ_CHECK_BIGIMAGE){
            // The viewer can return without data; that path returns before isEditInfo is set.
            if(data == null) return;

            mImagePath = data.getStringExtra("org_imagepath");
            imgHeader.setTag(null);
            // Caching is turned off in both memory and disk, so Glide always loads the image from
            // its source path rather than an earlier cached copy.
            Glide.with(this)
                    .load(mImagePath)
                    .placeholder(R.mipmap.pre_default_image)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgHeader);
            File file = new File(mImagePath);
            // Only slot 0 is used, and each new avatar replaces the previous file before
            // uploading.
            imageFiles[0] = file;

            upload(imageFiles);
        }else if (requestCode == REQ_PERHOBBY && resultCode == RESULT_OK){
            if(data == null) return;
            userBean = UserRepository.getInstance().getUser().getUserBean();
            String result = data.getStringExtra("");
            if(userBean != null && userBean.user != null) {
                userBean.user.intro = result;
                UserRepository.getInstance().saveUser(userBean);
            }
            // An empty or null result clears the interest label. Otherwise the label shows the
            // returned text.
            if(!TextUtils.isEmpty(result)){
                mTvInterest.setText(result);
            }else{
                mTvInterest.setText("");
            }
        }else if (requestCode == REQ_LOCATION && resultCode == RESULT_OK){
            // The three extras are passed to the presenter in order as province, city and area
            // names.
            String provinceName = data.getStringExtra("result_A");
            String cityName = data.getStringExtra("result_c");
            String areaName = data.getStringExtra("result_p");
            mPresenter.onChangeDistrict(provinceName,cityName,areaName);
        }
        isEditInfo = true;
    }

    /**
     * The Uri is sent as a string under "source". The crop screen answers on request code 6709.
     */
    private void beginCrop(Uri source) {
        Intent intent = new Intent(this,CorpActivity.class);
        intent.putExtra("source",source.toString());
        startActivityForResult(intent,6709);
    }

    /**
     * On RESULT_OK, the destination string is parsed into a Uri, resolved to a file path, shown in
     * the header and uploaded. Result code 404 toasts the crop error message. Any other code is
     * ignored.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri destination = Uri.parse(result.getStringExtra("destination"));
            File imgPath = new File(PathUtils.getPath(this,destination));
            imgHeader.setImageURI(destination);
            imageFiles[0] = imgPath;
            upload(imageFiles);
        } else if (resultCode == 404) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not call super, so leaving happens only here, and only when the cached bean and its
     * user exist. upload(null) is asynchronous and finish runs right after it, so the result is
     * set here as well as in the upload callback.
     */
    @Override
    public void onBackPressed() {
        if(UserRepository.getInstance().getUser().getUserBean() != null && UserRepository.getInstance().getUser().getUserBean().user != null) {
            //年龄只需要同步界面显示
            UserRepository.getInstance().getUser().getUserBean().age = tvAge.getText().toString();
            // The sex label is converted back to its stored code by CommonUtil.getSexCode before
            // saving.
            UserRepository.getInstance().getUser().getUserBean().user.sex = CommonUtil.getSexCode(tvSex.getText().toString());
            upload(null);
            Intent intent = new Intent();
            intent.putExtra(RESULT_IS_CHANGE, isEditInfo);
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    /**
     * A null array means a fields-only save. Success broadcasts EditPersonalEvent and sets the
     * activity result. Failures at the network level show a toast.
     */
    private void upload(File[] imageFiles) {
        // A null body, as with a response that has no parsed body, shows nothing at all. A body
        // that is not a success shows its errmsg. On success, an EditPersonalEvent is posted on
        // RxBus for other screens, and the result is set again with the current isEditInfo.
        mPresenter.editpersonal(imageFiles, new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null) {
                    if(bean.isSucceed()) {
                        ToastUtil.toastCenter(EditPersonalMsgActivity.this, "保存成功");
                        RxBus.getInstance().post(new EditPersonalEvent());
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_IS_CHANGE, isEditInfo);
                        setResult(RESULT_OK,intent);
                    } else {
                        ToastUtil.toastCenter(EditPersonalMsgActivity.this, "信息保存失败:" + bean.errmsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                ToastUtil.toastCenter(EditPersonalMsgActivity.this, "信息保存失败");
            }
        });
    }

    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(EditPersonalMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Lets the presenter check whether the screen is finishing before it touches the UI from a
     * callback.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    /**
     * Sets the label before showing, so the same HUD is reused with different text.
     */
    @Override
    public void showHud(String label) {
        mHud.setLabel(label);
        mHud.show();
    }

    /**
     * Displays a district name given by the presenter in the address row.
     */
    @Override
    public void setLocationName(String locationName) {
        tvAddress.setText(locationName);
    }
}
