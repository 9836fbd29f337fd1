/*
 * Edits one student entry, or an employee entry when the arg_iscompany extra is true. It reads the
 * entry as JSON from the launching Intent and fills in the name, age, duration, introduction, head
 * image and a grid of up to nine pictures or videos; on save it hands the edited bean to the
 * presenter. The grid is backed by six index-aligned lists: mImageDataList feeds the adapter and
 * may end with one placeholder item that opens the add dialog, while the high-quality,
 * low-quality, path, video and description lists hold one entry per real item, so every add,
 * delete, drag or description edit must touch all of them together. Pickers, the cropper, the
 * big-image viewer and the description editor all report back through onActivityResult, which
 * dispatches on request code. The presenter reports progress and outcomes through the contract
 * methods such as showHud, uploadSuccess and finishActivity.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.student_mien_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto.CheckPhotoBigImageActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the contract's View; mPresenter is assigned only in setPresenter, so every presenter
 * call here depends on that having happened during initData2.
 */
public class StudentMienDetailActivity extends BaseActivity implements StudentMienDetailContract.View {

    public static final String ARG_EDIT = "arg_edit";
    public static final String ARG_ADD = "arg_addd";
    public static final String ARG_TYPE_INTENT = "arg_type_intent";
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.img_student_logo)
    ImageView imgStudentLogo;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_age_info)
    TextView tvAgeInfo;
    @BindView(R.id.rel_userAge)
    RelativeLayout relUserAge;
    @BindView(R.id.rel_imageLogo)
    RelativeLayout relImageLogo;
    @BindView(R.id.tv_teachLong_info)
    TextView tvTeachLongInfo;
    @BindView(R.id.tv_selfDetail_point)
    TextView tvSelfDetailPoint;
    @BindView(R.id.tv_selfDetail_top)
    TextView tvSelfDetailTop;
    @BindView(R.id.et_selfDetail)
    ScrollEditText etSelfDetail;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout llSelfDetail;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_photo)
    TextView tvPhotoHint;
    @BindView(R.id.tv_name_point)
    TextView tvNamePoint;
    @BindView(R.id.tv_age_point)
    TextView tvAgePoint;
    @BindView(R.id.tv_age_top)
    TextView tvAgeTop;
    @BindView(R.id.img_age_right)
    ImageView imgAgeRight;
    @BindView(R.id.rel_teach_long)
    RelativeLayout relTeachLong;
    @BindView(R.id.tv_teachLong_point)
    TextView tvTeachLongPoint;
    @BindView(R.id.tv_teachLong_top)
    TextView tvTeachLongTop;
    @BindView(R.id.img_teachLong_right)
    ImageView imgTeachLongRight;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    @BindView(R.id.rv_student_images)
    RecyclerView mRvStudentImages;

    @BindColor(R.color.color_100)
    int blackColor;
    /**
     * One shared progress overlay whose label is rewritten by the compression, upload and loading
     * callbacks below.
     */
    private KProgressHUD hud;
    //课程年限和月份
    private int nowMonth, nowDay;
    /**
     * Built once in initData and only shown afterwards by showAgeDialog.
     */
    private Dialog agePicker;
    /**
     * Kept one below the displayed age, or 0 when no age is set: a shown age of 8 stores 7, in
     * both setBeans and the picker callback.
     */
    private int nowAge;
    /**
     * Replaced in initView by the parsed Intent JSON; a null result there means a new entry is
     * being added.
     */
    private StudentListBean.ListBean studentListBean = new StudentListBean.ListBean();
    private boolean isCompany;
    private String mOrgid;
    private String mRbiid;
    long msPerMinute = 1 * 60 * 1000;
    long msPerHour = 60 * msPerMinute;
    long msPerDay = 24 * msPerHour;
    long msPerMonth = 31 * msPerDay;
    long msPerYear = 12 * msPerMonth;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AddClassImageAdapter mAdapter;
    /**
     * Adapter data: real items first, then at most one placeholder (isDefaulr true). The
     * placeholder must stay last so that an adapter position is also a valid index into the
     * parallel lists.
     */
    private List<AddClassImageData> mImageDataList = new ArrayList<>();
    private StudentMienDetailContract.Presenter mPresenter;
    //高质量图片集合
    private List<String> mHighQualityList = new ArrayList<>();
    //低质量图片集合
    private List<String> mLowQualityList = new ArrayList<>();
    //视频集合
    private List<String> mVideoList = new ArrayList<>();
    //描述集合
    private List<String> mDescList = new ArrayList<>();
    private ItemTouchHelper helper;
    private String mType;
    /**
     * Empty means no head image yet, so tapping the logo opens the picker instead of the big-image
     * viewer.
     */
    private String mImagePath = "";
    Uri tempUri;
    private String mHeadImagesHighPath;
    private String mHeadImageLowPath;
    /**
     * Request code for the big-image viewer started in gotoCheckImageBigActivity.
     */
    private static final int REQ_TOTUER_IMAGE = 110;
    /**
     * Remembers which grid item's description is being edited between descClickCallBack and the
     * request code 1 result.
     */
    private int currentDescPosition;
    /**
     * Cover frame of the picked video, held until uploadSuccess adds it as that item's picture.
     */
    private String currentImgPath;

    private static final int REQ_CHOOSE_PICURL = 120;
    public static final int REQ_VIDEO_URLS = 21;

    /**
     * Limit on pictures and videos together; the placeholder is shown only while there are fewer
     * real items than this.
     */
    private static final int MAX_COUNT = 9;

    /**
     * Option order matters: showDialog treats position 0 as the image picker and position 1 as the
     * video picker.
     */
    private List<IconDialogMultiSelectBean> iconBeans=new ArrayList<>();
    private DialogMultiSelectICON dialog = null;

    /**
     * Paths sent to the presenter on save, index-aligned with the quality, video and description
     * lists.
     */
    private List<String> mListPath = new ArrayList<>();
    /**
     * Count of real grid items, checked against MAX_COUNT before a picker opens and used to size
     * the image selection.
     */
    private int nowCount;
    //小文件数组
    private File[] files;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_mien_detail;
    }

    /**
     * Order matters: the dialog beans exist before any click can call showDialog, and initView
     * runs setBeans before initData so the age picker is built with the loaded nowAge.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter instance isn't stored here; mPresenter only becomes usable once
        // setPresenter is called.
        new StudentMienDetailPresener(this);
        initDialogBeans();
        initView();
        initData();
    }

    /**
     * Sets up the media grid and its callbacks, reads the Intent extras, loads the entry through
     * setBeans and wires the save action.
     */
    private void initView() {
        mAdapter = new AddClassImageAdapter();
        // Four cells per row, each padded 3dp on its left and right by the decoration below.
        mRvStudentImages.setLayoutManager(new GridLayoutManager(this,4));
        mRvStudentImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(StudentMienDetailActivity.this,3);
                outRect.right = ViewUtils.dp2px(StudentMienDetailActivity.this,3);
            }
        });
        //设置图片拖拽排序
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //允许上下左右的拖动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //不允许的状态
                final int swipeFlags = 0;

                return makeMovementFlags(dragFlags, swipeFlags);

            }

            // Swaps the item in all six lists so they stay aligned; for example, moving index 0 to
            // 2 in [A,B,C] yields [B,C,A] everywhere.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // A move that touches the placeholder is reported as handled without changing
                // anything, which keeps the placeholder last.
                if(mImageDataList.get(fromPosition).isDefaulr||mImageDataList.get(toPosition).isDefaulr)
                    return true;
                AddClassImageData data = mImageDataList.remove(fromPosition);
                String lowQualityUrl = mLowQualityList.remove(fromPosition);
                String highQualityUrl = mHighQualityList.remove(fromPosition);
                String videoUrl = mVideoList.remove(fromPosition);
                String desc = mDescList.remove(fromPosition);
                String path = mListPath.remove(fromPosition);
                mImageDataList.add(toPosition,data);
                mLowQualityList.add(toPosition,lowQualityUrl);
                mHighQualityList.add(toPosition,highQualityUrl);
                mVideoList.add(toPosition,videoUrl);
                mDescList.add(toPosition,desc);
                mListPath.add(toPosition,path);
                // Only the moved cell is animated; no full rebind is needed because the lists were
                // already reordered.
                mAdapter.notifyItemMoved(fromPosition,toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            // Dragging starts only from the adapter's long-click callback, which never starts it
            // for the placeholder.
            @Override
            public boolean isLongPressDragEnabled() {
                //不允许长按拖动
                return false;
            }
        });
        helper.attachToRecyclerView(mRvStudentImages);
        // Asks the grid's direct parent not to intercept touch events.
        mRvStudentImages.getParent().requestDisallowInterceptTouchEvent(true);
        mRvStudentImages.setAdapter(mAdapter);

        // mType is passed through unchanged to the presenter on save; mRbiid is parsed as an
        // integer only when adding a new entry.
        mType = getIntent().getStringExtra("arg_stu_edit");
        mRbiid = getIntent().getStringExtra("rbiid");
        mOrgid = getIntent().getStringExtra("orgid");
        hud = KProgressHUD.create(this);
        etUsername.addTextChangedListener(new MaxEditTextWatcher(0, 12, this, etUsername));
        etSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etSelfDetail));
        String valueJson = getIntent().getStringExtra("arg_student");
        // Gson returns null for a null string, so a missing arg_student extra leads setBeans into
        // add mode; parsing must happen before setBeans.
        studentListBean = new Gson().fromJson(valueJson,StudentListBean.ListBean.class);
        setBeans();

        // Save: copies every form field into the bean and sends it to the presenter together with
        // mType and the path list.
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studentListBean.name = etUsername.getText().toString();
                studentListBean.introduction = etSelfDetail.getText().toString();
                // An empty age clears the birthday; otherwise it becomes the current year minus
                // the age, followed by the fixed "-07-01".
                if(TextUtils.isEmpty(tvAgeInfo.getText().toString())) {
                    studentListBean.birthday = "";
                }
                else {
                    studentListBean.birthday = TimeUtils.getNowYear() - Integer.valueOf(tvAgeInfo.getText().toString()) + "-07-01";
                }

                // Stored exactly as displayed, for example "2年6月", "1年" or "5月".
                studentListBean.duration = tvTeachLongInfo.getText().toString();

                studentListBean.orgid = mOrgid;
                // Assigns the activity's own list objects to the bean, not snapshots of them.
                studentListBean.highList = mHighQualityList;
                studentListBean.lowList = mLowQualityList;
                // Both fields become JSON string arrays, or a string resource when the list is
                // empty; see getDescbibe.
                studentListBean.picviddesc = getDescbibe();
                studentListBean.video = getVideoList();
                mPresenter.requesttNowWith(studentListBean, mType, mListPath);
            }
        });
        // Deleting a real item removes index position from all six lists and lowers nowCount.
        mAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData data, int position) {
                nowCount --;
                mImageDataList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mListPath.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                // A full grid has no placeholder, so going from 9 items to 8 adds it back; with
                // fewer items the placeholder is already there.
                if(mHighQualityList.size() == MAX_COUNT - 1)
                    mImageDataList.add(new AddClassImageData("","",true));
                mAdapter.notifyDataSetChanged();
            }
        });

        // The placeholder opens the add dialog; a real item opens the browser at its own index.
        mAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData data, int position) {
                if(data.isDefaulr){
                    showDialog();
                }
                else{
                    Intent intent = new Intent(StudentMienDetailActivity.this,PhotoVideoBrowserActivity.class);
                    intent.putExtra("position",position);
                    // The browser receives the whole high-quality list, the descriptions as JSON
                    // and the video list, all aligned with the position.
                    intent.putStringArrayListExtra("list",(ArrayList)mHighQualityList);
                    intent.putExtra("describe",getDescbibe());
                    intent.putExtra("video",(ArrayList)mVideoList);
                    startActivity(intent);

                }
            }
        });

        // Opens the description editor with the current text; its result comes back under request
        // code 1.
        mAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData data, int position) {
                Intent intent = new Intent(StudentMienDetailActivity.this,CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc",data.picdes);
                currentDescPosition = position;
                startActivityForResult(intent, 1);
            }
        });
        // Starts a manual drag because long-press dragging is disabled in the touch helper.
        mAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData data, int position, AddClassImageViewHolder holder) {
                if(!data.isDefaulr)
                    helper.startDrag(holder);
            }
        });
    }

    /**
     * Reads the company flag, builds the age picker and, for companies, switches the labels to
     * employee wording.
     */
    private void initData() {
        isCompany = getIntent().getBooleanExtra("arg_iscompany", false);
        //默认带0岁
        agePicker = DataPickerDialog.showAgewithZeroCallBack(this, 100, nowAge!=0?nowAge:7, new DataPickerDialog.agePickerZeroCallBack() {
            @Override
            public void agePickerClick(String age) {
                // Any age other than "0" sets nowAge one below it, for example "8" to 7; "0"
                // clears both the age text and nowAge.
                if(!TextUtils.equals(age, "0")) {
                    nowAge = Integer.valueOf(age) - 1;
                    tvAgeInfo.setText(String.valueOf(age));
                }else {
                    nowAge = 0;
                    tvAgeInfo.setText("");
                }
            }
        });
        if (isCompany){
            topOrgBar.setTitle("员工详情");
            tvNameTop.setText("员       工");
            tvPhotoHint.setText("员工图片");
            etUsername.setHint("请输入姓名、昵称，员工群体请输入代称");
            tvTeachLongTop.setText("在职时长");
            tvTeachLongInfo.setHint("在本企业在职时长");
        }
    }

    /**
     * Fills the form from studentListBean, or sets up an empty form when it is null.
     */
    private void setBeans() {

        // Add mode: a fresh bean with only rbiid and orgid, no delete button or bottom area, and a
        // grid holding just the placeholder.
        if(studentListBean == null) {
            studentListBean = new StudentListBean.ListBean();
            tvDelete.setVisibility(View.GONE);
            // Integer.valueOf throws if the rbiid extra is missing or not numeric, so add mode
            // needs a numeric rbiid.
            studentListBean.rbiid = Integer.valueOf(mRbiid);
            studentListBean.orgid = mOrgid;
            llBottom.setVisibility(View.GONE);
            nowAge = 0;
            nowMonth = 0;
            nowMonth = 0;
            mImageDataList.add(new AddClassImageData("","",true));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        }else {
            llBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            // Shows the small logo URL, falling back to the grey default head image on error, and
            // keeps the full logourl as mImagePath so a tap opens the viewer.
            Glide.with(this)
                    .load(studentListBean.logosurl)
                    .error(R.mipmap.head_default_grey2)
                    .into(imgStudentLogo);
            mImagePath = studentListBean.logourl;
            etUsername.setText(studentListBean.name);
            etSelfDetail.setText(studentListBean.introduction);
            if(studentListBean.duration == null){
                studentListBean.duration = "";
            }
            // Normalises the duration to year/month text. A value containing 年 but not 天 is kept
            // as is; anything else is parsed as a month count.
            String result = studentListBean.duration;
            if(result.contains("年") && !result.contains("天")) {  //已是年月格式，无需换算
                result = studentListBean.duration;
            }else{
                int months = 0;
                int years = 0;
                if(result.contains("月")){
                    // The number before 月 is split into years and months: "30月" gives 2 years 6
                    // months and "12月" gives 1 year 0 months, while "5月" stays at 0 years 5
                    // months.
                    months = Integer.valueOf(result.substring(0, result.indexOf("月")));
                    if(months/12>0){
                        years = months/12;
                        months = months%12;
                    }

                }

                // Picks the output form, so the examples above become "2年6月", "1年" and "5月"; a
                // value with no 月 ends up as an empty string.
                if(years==0 && months==0){
                    result = "";
                }else if(years!=0 && months==0){
                    result = years+"年";
                }else if(years==0 && months!=0){
                    result = months+"月";
                }else {
                    result = years+"年"+months+"月";
                }
            }
            studentListBean.duration = result;
            tvTeachLongInfo.setText(studentListBean.duration);
            if(TextUtils.isEmpty(studentListBean.birthday)) {
                nowAge = 0;
                tvAgeInfo.setText("");
            }else {
                // The age is the current year minus the first four characters of birthday, so
                // birthday must start with a four-digit year; nowAge is set one lower.
                tvAgeInfo.setText("" + (TimeUtils.getNowYear() - Integer.valueOf(studentListBean.birthday.substring(0, 4))));
                nowAge = (TimeUtils.getNowYear() - Integer.valueOf(studentListBean.birthday.substring(0, 4)) - 1);
            }
            if(TextUtils.isEmpty(studentListBean.duration)) {
                nowMonth = 0;
                nowDay = 0;
            }
            else {
                // Splits the normalised duration back into numbers: "2年6月" gives 2 and 6, "3年"
                // gives 3 and 0, and "4月" gives 0 and 4.
                String stamps = studentListBean.duration;
                if (stamps.contains("年")&&stamps.contains("月")) {
                    String year = stamps.substring(0, stamps.indexOf("年"));
                    String month = stamps.substring(stamps.indexOf("年") + 1, stamps.indexOf("月"));
                    nowMonth = Integer.valueOf(year);
                    nowDay = Integer.valueOf(month);
                }else if(stamps.contains("年")&&!stamps.contains("月")){
                    String year = stamps.substring(0, stamps.indexOf("年"));
                    nowMonth = Integer.valueOf(year);
                    nowDay = 0;
                }else if(!stamps.contains("年")&&stamps.contains("月")){
                    String month = stamps.substring(0, stamps.indexOf("月"));
                    nowMonth = 0;
                    nowDay = Integer.valueOf(month);
                }else {
                    nowMonth = 0;
                    nowDay = 0;
                }
            }
            mImagePath = studentListBean.logourl;

            // Media exists only when picsurl is non-empty. picurl decides the item count, so
            // picsurl must split into at least as many parts.
            if(!TextUtils.isEmpty(studentListBean.picsurl)) {
                String[] picurl = studentListBean.picurl.split(",");
                String[] picsurl = studentListBean.picsurl.split(",");
                nowCount = picurl.length;
                String[] videoList = null;
                String video = studentListBean.video;
                String picviddesc = studentListBean.picviddesc;
                String[] desc = null;
                // Descriptions are parsed only from a non-empty string that starts with [ and ends
                // with ]; a parse error leaves desc null.
                if(!(TextUtils.isEmpty(picviddesc) || !(picviddesc.startsWith("[") && picviddesc.endsWith("]")))){
                    try {
                        desc = new Gson().fromJson(picviddesc, String[].class);
                    }catch (JsonSyntaxException e){
                    }
                }
                if (!(TextUtils.isEmpty(video) || !(video.startsWith("[") && video.endsWith("]")))){
                    try {
                        videoList = new Gson().fromJson(video, String[].class);
                    }catch (JsonSyntaxException e){
                    }
                }
                // Missing or mismatched video and description arrays are resized to the picture
                // count. With 3 pictures and 2 descriptions, the third description becomes null; a
                // null array becomes all nulls.
                if(videoList == null){
                    videoList = new String[picurl.length];
                }
                else{
                    if(videoList.length != picurl.length){
                        videoList = Arrays.copyOf(videoList,picurl.length);
                    }
                }
                if(desc == null){
                    desc = new String[picurl.length];
                }
                else{
                    if(desc.length != picurl.length){
                        desc= Arrays.copyOf(desc,picurl.length);
                    }
                }
                // Each picture index fills the adapter list and all five parallel lists in the
                // same order.
                for(int i = 0;i<picurl.length;i++){
                    mImageDataList.add(new AddClassImageData(picurl[i],picsurl[i],false,videoList[i],desc[i]));
                    mHighQualityList.add(picurl[i]);
                    mLowQualityList.add(picsurl[i]);
                    mListPath.add(picurl[i]);
                    mVideoList.add(videoList[i]);
                    mDescList.add(desc[i]);
                }
                // The placeholder is appended only while fewer than MAX_COUNT pictures are loaded.
                if(picurl.length < MAX_COUNT){
                    mImageDataList.add(new AddClassImageData("","",true));
                }
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
            }
            else{
                // An existing entry without media starts with nowCount 0 and only the placeholder.
                nowCount = 0;
                mImageDataList.add(new AddClassImageData("","",true));
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }




    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String msg) {
        hud.show();
        hud.setLabel(msg);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    /**
     * Always reports the view as not finished.
     */
    @Override
    public boolean isViewFinished() {
        return false;
    }

    /**
     * Reports RESULT_OK to the caller; the overridden finish also clears the keyboard and the crop
     * folder.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Compression finishing and compressing a file both reset the label to 0% uploaded.
     */
    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }
    @Override
    public void compressFile() {
        hud.setLabel("正在上传:0%");
    }

    /**
     * Called after a video upload. The list changes are posted to the UI thread because they
     * rebuild the adapter data.
     */
    @Override
    public void uploadSuccess(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //视频上传完成，加入列表并刷新
                mVideoList.add(path);
                mLowQualityList.add(currentImgPath);
                mHighQualityList.add(currentImgPath);
                mListPath.add(currentImgPath);
                mDescList.add("");
                // mImageDataList is rebuilt from the parallel lists, which also drops the old
                // placeholder so it can be re-added at the end.
                mImageDataList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i),mDescList.get(i)));
                }
                // size <= MAX_COUNT - 1 means fewer than nine real items: 8 items get a
                // placeholder, 9 do not.
                if (mImageDataList.size() <= MAX_COUNT - 1)
                    mImageDataList.add(new AddClassImageData("", "", true));
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
                // Hides the overlay and resets its label for the next time it is shown.
                hud.dismiss();
                hud.setLabel("正在加载");
                nowCount ++;
            }
        });
    }

    @Override
    public void onProcess(float process) {
        // Shows compression progress with the fraction dropped, so 42.7 shows as 42%.
        hud.setLabel("压缩进度:"+(int)process+"%");
    }

    /**
     * Upload progress is truncated the same way and posted to the UI thread before the label
     * changes.
     */
    @Override
    public void onUploadProcess(final float percent) {
        final int progress = (int) percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + progress + "%");
            }
        });
    }

    @Override
    public void setPresenter(StudentMienDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Handles the logo, age row, duration row and delete button.
     */
    @OnClick({R.id.img_student_logo, R.id.rel_userAge, R.id.rel_teach_long, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_student_logo:
                // With no head image the single-image picker opens; otherwise the big-image viewer
                // shows the current one.
                if(TextUtils.isEmpty(mImagePath))
                    showPickImage();
                else
                    gotoCheckImageBigActivity();
                break;
            case R.id.rel_userAge:
                showAgeDialog();
                break;
            case R.id.rel_teach_long:
                //学习时长
                DialogUtil.showcreateNinityMonths(this, nowMonth, nowDay, new DialogUtil.MonthAndDayCallBack() {
                    @Override
                    public void getMonthAndDay(int month, int day) {
                        // The dialog's month and day values become year and month text: (2,6)
                        // gives "2年6月", (0,4) gives "4月", (3,0) gives "3年", and (0,0) clears the
                        // duration.
                        if (month == 0 && day != 0) {
                            nowMonth = 0;
                            nowDay = day;
                            tvTeachLongInfo.setText(day + "月");
                        } else if (month != 0 && day == 0) {
                            nowMonth = month;
                            nowDay = 0;
                            tvTeachLongInfo.setText(month + "年");
                        } else if (month != 0 && day != 0){
                            nowMonth = month;
                            nowDay = day;
                            tvTeachLongInfo.setText(month + "年" + day + "月");
                        }else{
                            nowDay = 0;
                            nowMonth = 0;
                            tvTeachLongInfo.setText("");
                        }
                    }
                });

                break;
            case R.id.tv_delete:
                // The presenter deletes only after the user confirms, using the entry's sid and
                // the organisation id.
                new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteStudent(studentListBean.sid, mOrgid);
                    }
                }).show();
                break;
        }
    }
    /**
     * 初始化dialog对象
     */
    private void initDialogBeans() {
        // Position 0, the local image option, has no subtitle; position 1, the local video option,
        // carries the five-minute length hint.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico,
                "本地图片",
                ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico,
                "本地视频",
                "视频时长最多为5分钟"));
    }

    private void showAgeDialog() {
        // agePicker is null until initData has run.
        if(agePicker!=null) {
            agePicker.show();
        }
    }

    private void showPickImage() {
        // Picks exactly one image; the result returns under MatissePhotoHelper.REQUEST_CODE_CHOOSE
        // and goes to the cropper.
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Head image path: each picked image is checked, rotated upright if needed, then sent to
        // the 1:1 cropper, whose result comes back as REQUEST_CODE_CLIP.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The crop output paths below are built inside this folder, so it is created first if
            // missing.
            File dir = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                // A zero-length file aborts the whole result with a toast.
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    return;//图片不合法
                }

                final File file = new File(path);
                // A non-zero EXIF rotation means decoding, rotating and saving on a worker thread
                // while the overlay is shown, then opening the cropper on the UI thread.
                final int degree = BitmapUtil.readPictureDegree(path);
                if (degree != 0) {
                    showHud("");
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap begin = BitmapUtil.fileToBitmap(file);
                            Bitmap bm = BitmapUtil.toTurnImage(begin, degree);
                            final File cutFile = BitmapUtil.saveBitmapFileToImageCut(bm);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips starting the cropper if the activity began finishing
                                    // while the image was being rotated.
                                    if (!isFinishing()) {
                                        String sourcePath = CommonUtil.getRealFilePath(StudentMienDetailActivity.this,Uri.fromFile(cutFile));
                                        File dir = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut");
                                        // The crop output file is named after the current time in
                                        // milliseconds, so each crop gets a new path.
                                        File fileDestination = new File(dir, System.currentTimeMillis() + ".jpg");
                                        String destinationPath = fileDestination.getPath();
                                        //跳转到截图页面
                                        TailorImageActivity.start(StudentMienDetailActivity.this, sourcePath, destinationPath,1,1);
                                        dismissHud();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    String sourcePath = CommonUtil.getRealFilePath(StudentMienDetailActivity.this,Uri.fromFile(file));
                    File cutDir = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut");
                    File fileDestination = new File(cutDir, System.currentTimeMillis() + ".jpg");
                    String destinationPath = fileDestination.getPath();
                    //跳转到截图页面
                    TailorImageActivity.start(StudentMienDetailActivity.this, sourcePath, destinationPath,1,1);
                }
            }
        }
        else if (requestCode == 6709 && resultCode == RESULT_OK) {
            // Results under request code 6709 carry a destination string, handled in handleCorp.
            handleCorp(data);
        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            //返回的是低图用作展示
            mHeadImageLowPath = tempUri.getPath();
            studentListBean.highImagePath = mHeadImageLowPath;
            Glide.with(this).load(tempUri.getPath()).into(imgStudentLogo);
        } else if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            // Appends each picked image as a new item with the same path as both its high and low
            // quality image, and an empty video and description.
            for(int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String changePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                if(new File(changePath).length() == 0){
                    ToastUtil.toastCenter(this,getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                nowCount ++;
                mHighQualityList.add(changePath);
                mLowQualityList.add(changePath);
                mListPath.add(changePath);
                mVideoList.add("");
                mDescList.add("");
            }
            // Rebuilds the adapter list from the parallel lists and re-adds the placeholder while
            // there are fewer than nine items.
            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i),  mDescList.get(i)));
            }
            if(mImageDataList.size() <= MAX_COUNT - 1)
                mImageDataList.add(new AddClassImageData("","",true));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_TOTUER_IMAGE && resultCode == RESULT_OK) {//显示大图界面
            if (data != null) {
                // The viewer returns the head image path under the same key it was given.
                mImagePath = data.getStringExtra("org_imagepath");

                // Memory and disk caching are both turned off so Glide reloads the file at this
                // path rather than a cached image.
                Glide.with(this)
                        .load(mImagePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgStudentLogo);
                mHeadImageLowPath = mImagePath;
                studentListBean.highImagePath = mHeadImageLowPath;
            }
        } else if(requestCode == 100&&resultCode == RESULT_OK){
            // Video result from showDialog's request code 100: a cover frame is taken from the
            // file, then the upload starts.
            for (int i = 0; i < Matisse.obtainPathResult(data,this).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);

                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this,getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }

                // If no first frame can be read, the video is rejected with a toast and nothing is
                // uploaded.
                try {
                    currentImgPath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this,"视频封面不正确。");
                    return;
                }
                // The new item is added only in uploadSuccess, once the presenter reports the
                // upload finished.
                mPresenter.uploadVideo(path,mOrgid);
                hud.show();
            }
        }else if(requestCode == 1&&resultCode == RESULT_OK){
            if (data != null) {
                String desc = data.getStringExtra("arg_desc");
                // Replaces the description at the remembered position and rebuilds that one item,
                // so only that cell is refreshed.
                mDescList.set(currentDescPosition,desc);
                mImageDataList.set(currentDescPosition,new AddClassImageData(mLowQualityList.get(currentDescPosition),mHighQualityList.get(currentDescPosition),false,mVideoList.get(currentDescPosition),mDescList.get(currentDescPosition)));
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyItemChanged(currentDescPosition);
            }
        }else if(requestCode == REQ_VIDEO_URLS){
            // Appends one item whose picture comes from the image extra and whose video comes from
            // the video extra, then rebuilds the grid as in the other add branches.
            mVideoList.add(data.getStringExtra("video"));
            mHighQualityList.add(data.getStringExtra("image"));
            mLowQualityList.add(data.getStringExtra("image"));
            mListPath.add(data.getStringExtra("image"));
            mDescList.add("");
            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i),mDescList.get(i)));
            }
            if (mImageDataList.size() <= MAX_COUNT - 1)
                mImageDataList.add(new AddClassImageData("", "", true));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        }else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {
            // The cropped head image is shown from the output path and stored as both
            // mHeadImageLowPath and the bean's highImagePath.
            TailorImageActivity.ClipOptions clipOptions = TailorImageActivity.ClipOptions.createFromBundle(data);
            final String destinationPath = clipOptions.getOutputPath();
            //返回的是低图用作展示
            Glide.with(this)
                    .load(destinationPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(imgStudentLogo);
            mHeadImageLowPath = destinationPath;
            studentListBean.highImagePath = mHeadImageLowPath;

            // A non-empty mImagePath makes the next logo tap open the viewer instead of the
            // picker.
            mImagePath = mHeadImageLowPath;
        }
    }


    /**
     * 切图完成，处理剪切结果
     */
    public void handleCorp(Intent result) {

        // The destination extra is parsed as a Uri, loaded without caching and turned into a file
        // path through PathUtils.
        final Uri resultUri = Uri.parse(result.getStringExtra("destination"));

        Glide.with(this)
                .load(resultUri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(imgStudentLogo);
        mHeadImageLowPath = PathUtils.getPath(this, resultUri);
        studentListBean.highImagePath = mHeadImageLowPath;

        // Sets the head image path, as in the clip result branch.
        mImagePath = mHeadImageLowPath;
    }

    private void gotoCheckImageBigActivity() {
        // Opens the viewer on the current head image at a 1:1 ratio; its result returns under
        // REQ_TOTUER_IMAGE.
        Intent intent = new Intent(this, CheckPhotoBigImageActivity.class);
        intent.putExtra("org_imagepath", mImagePath);
        intent.putExtra("org_image_width", 1);
        intent.putExtra("org_image_height", 1);
        startActivityForResult(intent, REQ_TOTUER_IMAGE);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before finishing; afterwards the crop folder is deleted on a
        // worker thread so no file work runs on the UI thread.
        KeyboardUtils.hideInputForce(this);
        super.finish();
        //删除切图文件夹
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }

    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        etSelfDetail.requestFocus();
        InputMethodManager inputManager =(InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSelfDetail, 1);
        if(TextUtils.isEmpty(etSelfDetail.getText().toString())){
            etSelfDetail.setSelection(0);
        }
        else{
            etSelfDetail.setSelection(etSelfDetail.getText().length());
        }
    }

    /**
     * Builds a JSON string array with one entry per item, turning null or empty descriptions into
     * "". For example, ["a", null] becomes ["a",""]; an empty list returns the no_desc_tex string
     * instead of JSON.
     */
    private String getDescbibe(){
        String[] desc = new String[mDescList.size()];
        for(int i = 0;i < mDescList.size();i ++){
            String descrite = mDescList.get(i);
            if(!TextUtils.isEmpty(descrite)){
                desc[i] = descrite;
            }
            else{
                desc[i] = "";
            }
        }
        return mDescList.size()==0?getResources().getString(R.string.no_desc_tex):new Gson().toJson(desc);
    }

    /**
     * Same conversion as getDescbibe for the video list, including the no_desc_tex string for an
     * empty list.
     */
    private String getVideoList(){
        String[] video = new String[mVideoList.size()];
        for(int i = 0;i < mVideoList.size();i ++){
            String videoList = mVideoList.get(i);
            if(!TextUtils.isEmpty(videoList)){
                video[i] = videoList;
            }
            else{
                video[i] = "";
            }
        }
        return mVideoList.size()==0?getResources().getString(R.string.no_desc_tex):new Gson().toJson(video);
    }

    /**
     * 显示dialog
     */
    private void showDialog(){
        // Creates a new two-option dialog on each call and keeps it in the dialog field so the
        // item handler can dismiss it.
        dialog = new DialogMultiSelectICON(this, "请选择上传类型",
                iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // At the limit a toast is shown and the method returns before dismiss, so
                        // the dialog stays open.
                        if(nowCount>=MAX_COUNT) {
                            ToastUtil.toastCenter(StudentMienDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                            return;
                        }
                        // The picker may return only the remaining slots: with nowCount at 6, up
                        // to 3 images.
                        MatissePhotoHelper.selectPhotoChooseRequestCode(StudentMienDetailActivity.this, MAX_COUNT - nowCount, REQ_CHOOSE_PICURL, MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        if(nowCount>=MAX_COUNT) {
                            ToastUtil.toastCenter(StudentMienDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                            return;
                        }
                        // Videos are picked one at a time under request code 100, which
                        // onActivityResult handles with a cover frame and an upload.
                        MatissePhotoHelper.selectVideo(StudentMienDetailActivity.this,
                                1, MimeType.ofVideo(),100);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }
}
