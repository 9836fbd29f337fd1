/*
 * Lets a salesperson record one communication with an organisation and submit it through the
 * presenter. The checked radio button sets the way code and decides which input groups show.
 * Picker dialogs fill the role, follow-up and ad codes, and two photo grids collect local paths.
 * The GPS page fills the location, and each screenshot is uploaded as soon as it is picked. All of
 * this gathers in the single mBean, which commit validates, completes from the text fields and
 * sends with any on-site photo files; on success the page closes with RES_ADD_COM.
 */
package com.brarerio.vgmap.activitys.addcommunicate;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsActivity;
import com.brarerio.vgmap.activitys.communicate.web.WebCommunicateListActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.AddCommunicationBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 销售添加机构沟通记录：电话沟通、上门拜访（现场照片、定位）、远程沟通（微信、视频截图、定位截图）
 */
public class AddCommunicationActivity extends BaseActivity implements AddCommunicationContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_remote)
    RadioButton rbRemote;
    @BindView(R.id.rg_button)
    RadioGroup rgButton;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.view_home)
    View viewHome;
    @BindView(R.id.view_remote)
    View viewRemote;
    @BindView(R.id.et_the_op_phone)
    EditText etTheOpPhone;
    @BindView(R.id.tv_phone_mail_the_op)
    TextView tvPhoneMailTheOp;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_dismiss)
    RelativeLayout rlDismiss;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.img_vido)
    ImageView imgVido;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.et_more)
    EditText etMore;
    @BindView(R.id.tv_more_count)
    TextView tvMoreCount;
    @BindView(R.id.gv_img)
    CustomGridView customGridView;
    @BindView(R.id.ll_way_top)
    LinearLayout llWayTop;
    @BindView(R.id.ll_way_remote)
    LinearLayout llWayRemote;
    @BindView(R.id.ll_way_home)
    LinearLayout llWayHome;
    @BindView(R.id.et_wechat_num)
    EditText etWechatNum;
    @BindView(R.id.tv_post_way)
    TextView tvPostWay;
    @BindView(R.id.tv_follow_way)
    TextView tvFollowWay;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.et_post_content)
    TextInputEditText etPostContent;
    @BindView(R.id.cgv_post)
    CustomGridView postGridView;

    /**
     * Intent extra holding the organisation id as an int; when the extra is missing, mBean.rbiid
     * becomes the string "0".
     */
    public static final String ARG_RBIID = "org_rbiid";

    /**
     * 沟通方式 00 电话沟通，01 上门拜访，02 远程沟通
     */
    private static final String WAY_PHONE = "00";
    private static final String WAY_HOME = "01";
    private static final String WAY_REMOTE = "02";
    /**
     * 上门拜访带现场照片上传时用的类型
     */
    private static final int TYPE_HOME_FILES = 2;
    /**
     * 远程沟通：0 视频截图，1 定位截图
     */
    private static final int TYPE_VIDEO_PIC = 0;
    private static final int TYPE_POSITION_PIC = 1;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell apart the GPS
     * page and the four photo pickers.
     */
    private static final int REQ_HOME_PHOTO = 0x41;
    private static final int REQ_POST_PHOTO = 0x42;
    private static final int REQ_VIDEO_PIC = 0x43;
    private static final int REQ_POSITION_PIC = 0x44;
    private static final int REQ_GPS = 0x45;
    /**
     * Limit per photo grid; the add button asks the picker only for the slots still free.
     */
    private static final int MAX_PIC_COUNT = 9;

    /**
     * The index picked from each array becomes a two-digit code in showSelectDialog, so reordering
     * these arrays changes the codes that are sent.
     */
    private static final String[] ROLE_TYPES = {"校长", "老师", "前台", "其他"};
    private static final String[] FOLLOW_TYPES = {"暂不跟进", "加速跟进", "正常跟进", "长期跟进"};
    private static final String[] POST_TYPES = {"暂不需要", "需要开机广告"};

    private AddCommunicationContract.Presenter mPresenter;
    /**
     * One record shared by the way switch, the dialogs, the GPS result, the screenshot uploads and
     * commit. It is never reset, so values from an earlier failed submission stay in it.
     */
    private AddCommunicationBean mBean = new AddCommunicationBean();
    private KProgressHUD mHud;
    /**
     * Local file paths of the photos shown in each grid, in display order; addItem appends a path
     * and the delete button removes it by value.
     */
    private List<String> mHomePhotos = new ArrayList<>();
    private List<String> mPostPhotos = new ArrayList<>();
    private ImageView mAddHomePhoto;
    private ImageView mAddPostPhoto;
    private DialogMultiSelect mSelectDialog;
    //正在上传的截图
    private File[] mUploadingFiles;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_communication;
    }

    @Override
    protected String getPageName() {
        return "添加沟通记录";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The new presenter is not stored here; mPresenter is only assigned through setPresenter.
        new AddCommunicationPresenter(this);
        mHud = HUDUtils.create(this, "正在提交");
        mBean.rbiid = String.valueOf(getIntent().getIntExtra(ARG_RBIID, 0));
        String orgName = getIntent().getStringExtra(WebCommunicateListActivity.ORG_NAME);
        topBar.setTitle(TextUtils.isEmpty(orgName) ? "添加沟通记录" : orgName);
        tvTime.setText(TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm"));
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etContent, tvContentCount));
        etMore.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etMore, tvMoreCount));
        mAddHomePhoto = addDefaultImage(customGridView, REQ_HOME_PHOTO, mHomePhotos);
        mAddPostPhoto = addDefaultImage(postGridView, REQ_POST_PHOTO, mPostPhotos);
        // The listener is attached before rbPhone is checked, and showWay is also called directly.
        // This applies the phone layout even when the button was already checked and no change
        // event fires.
        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showWay(checkedId);
            }
        });
        rbPhone.setChecked(true);
        showWay(R.id.rb_phone);
    }

    /**
     * 切换沟通方式，显示对应的填写项
     */
    private void showWay(int checkedId) {
        // The three indicator views are set to INVISIBLE rather than GONE, so they keep their
        // layout space while hidden.
        viewPhone.setVisibility(checkedId == R.id.rb_phone ? View.VISIBLE : View.INVISIBLE);
        viewHome.setVisibility(checkedId == R.id.rb_home ? View.VISIBLE : View.INVISIBLE);
        viewRemote.setVisibility(checkedId == R.id.rb_remote ? View.VISIBLE : View.INVISIBLE);
        // Any id other than home or remote, including the initial direct call, falls back to the
        // phone way "00" and its input groups.
        if (checkedId == R.id.rb_home) {
            mBean.communicationtype = WAY_HOME;
            llWayTop.setVisibility(View.VISIBLE);
            llWayHome.setVisibility(View.VISIBLE);
            llWayRemote.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_remote) {
            mBean.communicationtype = WAY_REMOTE;
            llWayTop.setVisibility(View.GONE);
            llWayHome.setVisibility(View.GONE);
            llWayRemote.setVisibility(View.VISIBLE);
        } else {
            mBean.communicationtype = WAY_PHONE;
            llWayTop.setVisibility(View.VISIBLE);
            llWayHome.setVisibility(View.GONE);
            llWayRemote.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the fixed add button and appends it as the grid's last child, a position addItem
     * depends on. Example: with 3 photos already chosen, a click asks the picker for 9 - 3 = 6
     * more; at 9 photos it only shows a toast.
     */
    private ImageView addDefaultImage(CustomGridView gridView, final int requestCode, final List<String> photos) {
        ImageView add = new ImageView(this);
        add.setImageResource(R.mipmap.add_img);
        add.setScaleType(ImageView.ScaleType.CENTER_CROP);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photos.size() >= MAX_PIC_COUNT) {
                    ToastUtil.toastCenter(AddCommunicationActivity.this, "最多只能选择" + MAX_PIC_COUNT + "张图片");
                } else {
                    MatissePhotoHelper.selectPhoto(AddCommunicationActivity.this, MAX_PIC_COUNT - photos.size(),
                            requestCode, MimeType.ofImage());
                }
            }
        });
        gridView.addView(add);
        return add;
    }

    /**
     * 在添加按钮之前加一张可删除的图片
     */
    private void addItem(final CustomGridView gridView, final List<String> photos, final String path) {
        final View childView = LayoutInflater.from(this).inflate(R.layout.item_img_with_del, gridView, false);
        ImageView imageView = (ImageView) childView.findViewById(R.id.img);
        Glide.with(this).load(path).into(imageView);
        childView.findViewById(R.id.tv_desc).setVisibility(View.GONE);
        photos.add(path);
        // Inserting at childCount - 1 keeps the add button last; when the button is alone (1
        // child), the first photo goes to index 0.
        gridView.addView(childView, gridView.getChildCount() - 1);
        childView.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridView.removeView(childView);
                // List.remove(Object) drops only the first equal path, so if the same path was
                // added twice, one entry remains after a single delete.
                photos.remove(path);
            }
        });
    }

    /**
     * All listed ids share this handler and are told apart by id; rl_dismiss and the radio buttons
     * are not handled here.
     */
    @OnClick({R.id.tv_phone_mail_the_op, R.id.tv_location, R.id.img_vido, R.id.img_location,
            R.id.rl_commit, R.id.rl_follow, R.id.rl_position, R.id.rl_post})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_phone_mail_the_op) {
            //拨打对方电话
            String phone = etTheOpPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toastMsg("请输入对方电话");
            } else {
                // A phone number is needed only for calling; commit does not require it.
                CommonUtil.callPhone(this, phone);
            }
        } else if (id == R.id.tv_location) {
            startActivityForResult(new Intent(this, GpsActivity.class), REQ_GPS);
        } else if (id == R.id.img_vido) {
            MatissePhotoHelper.selectPhoto(this, 1, REQ_VIDEO_PIC, MimeType.ofImage());
        } else if (id == R.id.img_location) {
            MatissePhotoHelper.selectPhoto(this, 1, REQ_POSITION_PIC, MimeType.ofImage());
        } else if (id == R.id.rl_position) {
            showSelectDialog("对方职位", ROLE_TYPES, tvPosition, 0);
        } else if (id == R.id.rl_follow) {
            showSelectDialog("跟进方式", FOLLOW_TYPES, tvFollowWay, 1);
        } else if (id == R.id.rl_post) {
            showSelectDialog("开机广告", POST_TYPES, tvPostWay, 2);
        } else if (id == R.id.rl_commit) {
            commit();
        }
    }

    /**
     * 选中的位置即代码，例如第二项为"01"
     */
    private void showSelectDialog(String title, final String[] items, final TextView showView, final int which) {
        // The dialog is kept in a field so the item listener can dismiss it after a pick.
        mSelectDialog = new DialogMultiSelect(this, title, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectDialog.dismiss();
                showView.setText(items[position]);
                // which selects the bean field: 0 sets roletype, 1 sets followtype and any other
                // value sets startpictype. Example: tapping "加速跟进" in the follow-up dialog stores
                // "01" as followtype.
                String code = String.format("%02d", position);
                if (which == 0) {
                    mBean.roletype = code;
                } else if (which == 1) {
                    mBean.followtype = code;
                } else {
                    mBean.startpictype = code;
                }
            }
        });
        mSelectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the bean and the views unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_GPS) {
            double la = data.getDoubleExtra(GpsActivity.RESULT_LATITUDE, 0);
            double lo = data.getDoubleExtra(GpsActivity.RESULT_LONGITUDE, 0);
            // Stored as longitude first, then latitude; for example lo 116.4 and la 39.9 give
            // "116.4,39.9". A missing extra reads as 0.
            mBean.spotgps = String.valueOf(lo).concat(",").concat(String.valueOf(la));
            String location = data.getStringExtra(GpsActivity.RESULT_LOCATION);
            // Falls back to showing the raw coordinate string when no address text came back.
            tvLocation.setText(TextUtils.isEmpty(location) ? mBean.spotgps : location);
        } else if (requestCode == REQ_HOME_PHOTO || requestCode == REQ_POST_PHOTO) {
            List<String> paths = Matisse.obtainPathResult(data, this);
            // The count comes from Matisse.obtainPathResult, while each path is read by index
            // through MatissePhotoHelper. Every path goes into the grid and the list that match
            // the request code.
            for (int i = 0; i < paths.size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (requestCode == REQ_HOME_PHOTO) {
                    addItem(customGridView, mHomePhotos, path);
                } else {
                    addItem(postGridView, mPostPhotos, path);
                }
            }
        } else if (requestCode == REQ_VIDEO_PIC || requestCode == REQ_POSITION_PIC) {
            String path = MatissePhotoHelper.handleReturnImagePath(data, 0);
            // The thumbnail is loaded before the upload starts, so it shows whether or not the
            // upload succeeds.
            ImageView imageView = requestCode == REQ_VIDEO_PIC ? imgVido : imgLocation;
            Glide.with(this).load(path).into(imageView);
            //截图选好后马上上传，地址写进记录里
            mUploadingFiles = new File[]{new File(path)};
            // The upload starts at once with type 0 for the video screenshot or 1 for the location
            // screenshot. mUploadingFiles holds the array until cleanFile clears it, and a newer
            // pick replaces it.
            mPresenter.uploadFiles(requestCode == REQ_VIDEO_PIC ? TYPE_VIDEO_PIC : TYPE_POSITION_PIC, mBean, mUploadingFiles);
        }
    }

    /**
     * Checks in order: the contact name (phone and home ways) or the WeChat id (remote way), then
     * the content. The first missing field shows a toast and stops without sending or showing the
     * HUD.
     */
    private void commit() {
        String msg = etContent.getText().toString().trim();
        if (!TextUtils.equals(mBean.communicationtype, WAY_REMOTE)) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                toastMsg("请输入对方姓名");
                return;
            }
            mBean.contactsname = etName.getText().toString().trim();
            // The contact phone is optional and may be stored as an empty string.
            mBean.contactsphone = etTheOpPhone.getText().toString().trim();
        } else {
            if (TextUtils.isEmpty(etWechatNum.getText().toString().trim())) {
                toastMsg("请输入对方微信号");
                return;
            }
            mBean.wechatid = etWechatNum.getText().toString().trim();
        }
        if (TextUtils.isEmpty(msg)) {
            toastMsg("请输入沟通内容");
            return;
        }
        mBean.msg = msg;
        mBean.description = etMore.getText().toString().trim();
        // TextInputEditText.getText can return null, in which case spdesc is sent as null rather
        // than an empty string.
        mBean.spdesc = etPostContent.getText() == null ? null : etPostContent.getText().toString().trim();
        // A copy is sent, so later grid edits cannot change the submitted list; an empty grid
        // sends null.
        mBean.postList = mPostPhotos.isEmpty() ? null : new ArrayList<>(mPostPhotos);
        File[] files = null;
        // On-site photo files are attached only for the home-visit way; for other ways files stays
        // null and the home grid's photos are not sent.
        if (TextUtils.equals(mBean.communicationtype, WAY_HOME) && !mHomePhotos.isEmpty()) {
            files = new File[mHomePhotos.size()];
            for (int i = 0; i < mHomePhotos.size(); i++) {
                files[i] = new File(mHomePhotos.get(i));
            }
        }
        mHud.show();
        // Type 2 is passed for every way, including when files is null.
        mPresenter.addCommunication(TYPE_HOME_FILES, mBean, files, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A page that is finishing ignores the reply and does not dismiss the HUD.
                if (isFinishing()) {
                    return;
                }
                mHud.dismiss();
                BaseResponseBean body = response.body();
                if (body != null && body.isSucceed()) {
                    toastMsg("添加成功");
                    // The caller receives RES_ADD_COM as the result code, with no result data.
                    setResult(WebCommunicateListActivity.RES_ADD_COM);
                    finish();
                } else {
                    // Retrofit gives a null body for error responses, so those show a generic
                    // message; otherwise the server's errmsg is shown.
                    toastMsg(body == null ? "数据请求异常" : body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!isFinishing()) {
                    mHud.dismiss();
                    toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void setPresenter(AddCommunicationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void cleanFile() {
        // Drops the reference to the screenshot array passed to the last upload.
        mUploadingFiles = null;
    }
}
