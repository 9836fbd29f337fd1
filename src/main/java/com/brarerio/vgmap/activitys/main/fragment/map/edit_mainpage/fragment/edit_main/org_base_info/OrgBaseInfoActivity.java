/*
 * Lets a manager of an organisation or company view and edit its basic profile: name, logo,
 * category, tags, district, street, GPS point, slogan, hide or deregister status, and a grid of up
 * to six main-page images or videos. The presenter loads the profile into setOrgInfoBean, which
 * renders every row and sets canIntent so the rows and images become clickable. Each row opens an
 * editor through startActivityForResult, and onActivityResult writes the returned value into
 * orgInfoBean.info, re-renders it with setBeanView and saves it through the presenter. The image
 * grid is backed by mImgData plus three parallel lists (high-res, low-res, video) that must stay
 * index-aligned, because every add, delete and drag rebuilds the slide fields from them.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.category_info.CategoryTagsActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside.HideOrgOutSideActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.org_logo.EditOrgLogoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.vgmap.activitys.enroll_tag.EnrollTagActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.crop_class.CropAddClassActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter.OrgBasicMainImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter.OrgBasicMainImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.AddMainPageData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel.MainCarouselActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.OrgInfoMapper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgBaseInfoActivity extends BaseActivity implements OrgBaseInfoContract.View {

    /**
     * Intent extra keys used when handing the serialized info bean and the rbiid to the hide or
     * deregister screen, and when reading the bean back from it.
     */
    public static final String ARG_RBIID = "arg_ribid";
    public static final String ARG_BEAN = "arg_bean";

    /**
     * Values of info.ishidden: "01" renders the hide row as hidden, and any other value renders it
     * as public.
     */
    public static final String ARG_ISHIDDEN = "01";
    public static final String ARG_NOHIDDEN = "00";
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returned results
     * apart by these values, so each one must stay unique.
     */
    public static final int REQ_LOCATION = 0x01;
    public static final int REQ_GPS = 0x02;
    public static final int REQ_CATEGORY = 0x03;
    public static final int REQ_TAG = 0x04;
    public static final int REQ_ORG_NAME = 0x05;
    public static final int REQ_LOGO = 0x06;
    public static final int REQ_DETAIL_LOCATION = 0x07;
    public static final int REQ_PHONE = 0x08;//联系电话
    public static final int REQ_MANAGER = 0x09;//负责人
    public static final int REQ_PIC_VIDEO = 0x0A;
    public static final int REQ_ORG_DESC = 0x0B;
    public static final int REQ_CLASS_DESC = 0x0C;
    public static final int REQ_CHARGE_DESC = 0x0D;
    public static final int REQ_TEACHERS = 0X0E;
    public static final int REQ_COMMUNICATE = 0X0F;
    public static final int REQ_BASEINFO = 0x10;
    public static final int REQ_SLOGAN = 0x11;
    public static final int REQ_STU_DESC = 0x13;
    public static final int REQ_VIDEO = 0x14;
    public static final int REQ_VIDEO_URLS = 0x15;
    /**
     * Request code for the hide or deregister screen, whose result carries a whole replacement
     * info bean under ARG_BEAN.
     */
    public static final int REQUEST_INFOBEAN = 0xC9;
    /**
     * Request code for the carousel picker; its result codes 124, 127, 128 and 129 each mean a
     * different kind of new slide.
     */
    public static final int REQ_CAROUSE = 0xCA;

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.tsm_local_district_item)
    TextShowMainView tsmLocalDistrictItem;
    @BindView(R.id.tsm_street_local_item)
    TextShowMainView tsmStreetLocalItem;
    @BindView(R.id.tsm_gps_local_item)
    TextShowMainView tsmGpsLocalItem;
    @BindView(R.id.tsm_drumbeat_item)
    TextShowMainView tsmDrumbeatItem;
    @BindView(R.id.tsm_destory_hide_item)
    TextShowMainView tsmDestoryHideItem;

    @BindView(R.id.tsm_orgname_item)
    TextShowMainView tsmOrgnameItem;
    @BindView(R.id.tsm_orglogo_item)
    TextShowMainView tsmOrglogoItem;
    @BindView(R.id.tsm_orgCatype_item)
    TextShowMainView tsmOrgCatypeItem;
    @BindView(R.id.tsm_orgtags_item)
    TextShowMainView tsmOrgtagsItem;
    /**
     * Last parsed tag array, kept in a field between renders; the fallback parse in setBeanView
     * and setOrgInfoBean only runs while this is still null.
     */
    String[] tags = null;

    private boolean isDragable = true;

    /**
     * Assigned only through setPresenter, which the presenter construction in initData2 is relied
     * on to trigger before initView calls getOrgInfo.
     */
    private OrgBaseInfoContract.Presenter mPresenter;

    /**
     * Last known latitude and longitude, handed to the GPS picker; they start at 0.0 and are
     * refreshed from info.gps or from the district and GPS editors.
     */
    private double currentLa;
    private double currentLo;
    /**
     * Read from the "arg_iscompany" extra; switches titles and labels between company and
     * organisation wording and hides the separate category row for companies.
     */
    private boolean isCompany;
    private OrgBasicMainImageAdapter mAdapter;
    /**
     * Returned to the caller as "can_refresh" in onBackPressed; set once any result comes back or
     * an image is deleted.
     */
    private boolean canRefesh;

    /**
     * Progress dialog reused for loading, compression and upload progress; created in initView
     * before the first presenter call.
     */
    private KProgressHUD hud;
    /**
     * Path of the first-frame cover taken from the last video picked, handed to uploadVideo with
     * the video path.
     */
    private String currentImgPath;
    private File pictureWallFile;
    /**
     * Working copy of the profile; replaced wholesale by setOrgInfoBean and partially by the hide
     * screen result, and serialized back to the caller on exit.
     */
    private OrgInfoBean orgInfoBean = new OrgInfoBean();
    //标记是否可以跳转
    private boolean canIntent = false;
    /**
     * Organisation id read from the launching intent; every load, save and upload call is keyed by
     * it.
     */
    private String mRbiid = "";
    /**
     * Adapter items for the grid: one entry per real slide, plus a trailing placeholder (isDefault
     * true) that acts as the add button while fewer than six slides exist.
     */
    private final List<AddMainPageData> mImgData = new ArrayList<>();
    /**
     * Parallel to mListLowPath and mListVideoPath: index i of each list describes the same slide,
     * and these three lists hold no placeholder entry.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();//高清图的url和本地路径
    private List<String> mListLowPath = new ArrayList<>();//低分辨图的url和本地路径
    /**
     * Video URL per slide, or empty or null for plain pictures; getVideoList turns it into the
     * JSON array stored in info.slidevideo.
     */
    private List<String> mListVideoPath = new ArrayList<>();
    private List<String> mListDesc = new ArrayList<>();
    private DialogMultiSelectICON dialog = null;
    private List<String> imageFiles = new ArrayList<>();//选择的图片

    /**
     * Grid capacity; when a delete brings the slide count down to MAX_BIGIMAGES - 1, the add
     * placeholder is restored.
     */
    public static final int MAX_BIGIMAGES = 6;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.rel_mainpage_images)
    RelativeLayout relMainpageImages;
    @BindView(R.id.rv_mainImages)
    RecyclerView rvMainImages;
    @BindView(R.id.view_bottom)
    View viewBottom;

    private ItemTouchHelper helper;
    /**
     * Options for a media-source dialog: local picture, local video (with a five-minute length
     * hint), or picking from existing picture and video posts.
     */
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_base_info;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter must be created before initView, because initView calls
        // mPresenter.getOrgInfo at its end.
        new OrgBaseInfoPresenter(this);
        initDialogBeans();
        initView();
        initData();
    }

    private void initView() {
        tsmLocalDistrictItem.setRightArrowVis(View.VISIBLE);
        // The back arrow goes through onBackPressed so the caller still gets the refresh flag and
        // the current bean.
        topOrgBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mAdapter = new OrgBasicMainImageAdapter();
        // Three-column grid, with 3dp of padding added on the left and right of every cell by the
        // decoration below.
        rvMainImages.setLayoutManager(new GridLayoutManager(this,3));
        rvMainImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(OrgBaseInfoActivity.this,3);
                outRect.right = ViewUtils.dp2px(OrgBaseInfoActivity.this,3);
            }
        });

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions; the 0 swipe flag turns swiping off,
                // so onSwiped has nothing to do.
                return makeMovementFlags(ItemTouchHelper.LEFT|ItemTouchHelper.DOWN|ItemTouchHelper.UP|ItemTouchHelper.RIGHT, 0);

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // The add placeholder can neither move nor be replaced; returning true without
                // changing data keeps the drag going while leaving the grid as it is.
                if (mImgData.get(fromPosition).isDefault||mImgData.get(toPosition).isDefault) return true;
                // Removing at the source and inserting at the target in all four lists keeps them
                // index-aligned. For example, moving slide 0 to position 2 in [A,B,C] gives
                // [B,C,A] in each list.
                AddMainPageData remove = mImgData.remove(fromPosition);
                String lowPathRemove = mListLowPath.remove(fromPosition);
                String picUrlOrPathRemove = mListPicUrlOrPath.remove(fromPosition);
                String videoPathRemove = mListVideoPath.remove(fromPosition);

                mImgData.add(toPosition,remove);
                mListLowPath.add(toPosition,lowPathRemove);
                mListPicUrlOrPath.add(toPosition,picUrlOrPathRemove);
                mListVideoPath.add(toPosition,videoPathRemove);

                mAdapter.notifyItemMoved(fromPosition,toPosition);

                // The bean fields point at the same list objects, so later list changes show
                // through them; the comma-joined strings and the video JSON, however, are
                // snapshots rebuilt here.
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil
                        .listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil
                        .listToString(mListLowPath);

                // Sends only the main-page image fields; the result is reported by a toast or the
                // share hint dialog.
                editOnlyMainPage(mRbiid, orgInfoBean.info);
                return true;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off so that onLongClick can start drags by hand and
                // refuse them for the placeholder.
                return false;
            }
        });
        helper.attachToRecyclerView(rvMainImages);
        rvMainImages.setAdapter(mAdapter);
        mAdapter.setDelListener(new OrgBasicMainImageAdapter.DelListener() {
            @Override
            public void onClick(AddMainPageData item, OrgBasicMainImageViewHolder holder) {
                // The position is read at click time and NO_POSITION is skipped, because the
                // holder may be mid-animation or detached when the delete is tapped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION){
                    mImgData.remove(position);
                    mListPicUrlOrPath.remove(position);
                    mListLowPath.remove(position);
                    mListVideoPath.remove(position);
                    // A size of 5 after removal means the grid was full at 6 with no placeholder,
                    // so the add placeholder is appended. For example, deleting one of six slides
                    // leaves five slides plus the placeholder.
                    if (mListPicUrlOrPath.size() == MAX_BIGIMAGES -1)
                        mImgData.add(new AddMainPageData("","",true));
                    //保存移除的项
                    orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                    orgInfoBean.info.mainLowImage = mListLowPath;
                    orgInfoBean.info.slidevideo = getVideoList();
                    orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                    orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);
                    editOnlyMainPage(mRbiid,orgInfoBean.info);

                    // The adapter is notified only of the removal, and of the insert when a
                    // placeholder was added, so the other cells animate into place instead of
                    // being fully rebound.
                    mAdapter.setListData(mImgData);
                    mAdapter.notifyItemRemoved(position);
                    if (mListPicUrlOrPath.size() == MAX_BIGIMAGES -1)
                        mAdapter.notifyItemInserted(mImgData.size() - 1);

                    canRefesh = true;
                }
            }
        });

        mAdapter.setImgListener(new OrgBasicMainImageAdapter.ImgListener() {
            @Override
            public void onClickImg(AddMainPageData item, OrgBasicMainImageViewHolder holder) {
                // Ignored until setOrgInfoBean has loaded the profile, which sets canIntent.
                if (canIntent){
                    Intent intent = new Intent(OrgBaseInfoActivity.this, PhotoVideoBrowserActivity.class);
                    // The browser gets the tapped position along with the full high-res and video
                    // lists; these lists are built as ArrayList instances, which is what makes the
                    // casts valid.
                    intent.putExtra("position",holder.getAdapterPosition());
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mListPicUrlOrPath);
                    intent.putExtra("video", (ArrayList<String>) mListVideoPath);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickButton() {
                // The add placeholder opens the carousel picker with the current bean as JSON, a
                // limit of five more items out of six, and a 100:53 crop ratio; its result is
                // handled under REQ_CAROUSE.
                Intent intent = new Intent(OrgBaseInfoActivity.this, MainCarouselActivity.class);
                intent.putExtra("arg_orgbean_json",new Gson().toJson(orgInfoBean));
                intent.putExtra("rbiid",mRbiid);
                intent.putExtra("info_counts",5);
                intent.putExtra("org_maxcount",6);
                intent.putExtra("arg_frompage",1);
                intent.putExtra("org_image_width",100d);
                intent.putExtra("org_image_height",53d);
                startActivityForResult(intent,REQ_CAROUSE);
            }

            @Override
            public void onLongClick(AddMainPageData item, OrgBasicMainImageViewHolder holder) {
                // Only real slides can start a drag; the placeholder is excluded here and again in
                // onMove.
                if (!item.isDefault)
                    helper.startDrag(holder);
            }
        });

        hud = HUDUtils.createLight(this);
        // mRbiid has to be read before getOrgInfo, since the load and every later save are keyed
        // by it.
        mRbiid = getIntent().getStringExtra("rbiid");
        isCompany = getIntent().getBooleanExtra("arg_iscompany",false);

        mPresenter.getOrgInfo(mRbiid,true);
        // Company profiles switch the title and the tag and category row labels to company
        // wording; other profiles keep the layout text.
        if (isCompany){
            topOrgBar.setTitle("公司基本资料");
            tsmOrgtagsItem.getTitleTextView().setText("公司福利");
            tsmOrgCatypeItem.getTitleTextView().setText("业务分类");

        }
    }

    /**
     * Opens the cropper at a 100:59 ratio with request code 6709; handleCorp reads the result that
     * screen returns.
     */
    public void startCorp(Uri uri){
        Intent intent = new Intent(this, CropAddClassActivity.class);
        intent.putExtra("source",uri.toString());
        intent.putExtra("org_image_width",100d);
        intent.putExtra("org_image_height",59d);
        startActivityForResult(intent,6709);
    }

    public void handleCorp(Intent data){
        // The cropped image comes back as a URI string under "destination" and is resolved to a
        // file path, which is then used as both the high-res and the low-res entry.
        Uri resultUri = Uri.parse(data.getStringExtra("destination"));
        String localPath = PathUtils.getPath(this, resultUri);

        mListPicUrlOrPath.add(localPath);
        mListLowPath.add(localPath);
        // A picture slide still gets an empty video entry so that the three lists keep the same
        // length.
        mListVideoPath.add("");

        orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
        orgInfoBean.info.mainLowImage = mListLowPath;
        orgInfoBean.info.slidevideo = getVideoList();

        // The new slide is not added to mImgData here; the grid depends on the presenter to
        // refresh it once the upload is done.
        mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
    }

    /**
     * Re-renders every row from orgInfoBean.info after a local edit and rebuilds the image grid
     * from the comma-joined slide strings.
     */
    private void setBeanView() {
        tsmOrgnameItem.setRightHintTex(orgInfoBean.info.oname);
        // A freshly picked local logo takes priority over the server logo URL until it has been
        // uploaded.
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath)){
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.logosurl);}
        else
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.localLogoPath);

        //显示logo的图片
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath)&&TextUtils.isEmpty(orgInfoBean.info.logosurl)){
            tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
            tsmOrglogoItem.setRightLogoVis(View.GONE);
        }
         else if (!TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
            tsmOrglogoItem.setTitleRightImage(View.GONE);
            tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
        }
        else if (orgInfoBean.info.logourl.startsWith("http://static.example/")) {
            tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
            tsmOrglogoItem.setRightLogoVis(View.GONE);
        }else {
            tsmOrglogoItem.setTitleRightImage(View.GONE);
            tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(orgInfoBean.info.tag)) {

            try {
                // Tags are first read as a JSON string array. If parsing throws, the text is
                // treated as '@'-separated with '$' markers removed; for example "$a$@$b$" becomes
                // "a@b", which gives ["a","b"].
                tags = new Gson().fromJson(orgInfoBean.info.tag, String[].class);
            } catch (Exception e) {
                if (tags == null) {
                    orgInfoBean.info.tag = orgInfoBean.info.tag.replace("$","");
                    tags = orgInfoBean.info.tag.trim().split("@");
                }
            }
            String selectVales = "";
            // At most the first nine tags are shown. The values are joined with commas and the
            // trailing comma is cut off, so ["a","b"] is shown as "a,b".
            if (tags.length > 9){
                for (int i = 0;i < 9;i ++){
                    selectVales += tags[i].toString()+",";
                }
                if (selectVales.length()>0){
                    selectVales = selectVales.substring(0,selectVales.length()-1);
                }
                tsmOrgtagsItem.setRightHintTex(selectVales);
            }else {
                for (int i = 0;i < tags.length;i ++){
                    selectVales += tags[i].toString()+",";
                }
                if (selectVales.length()>0){
                    selectVales = selectVales.substring(0,selectVales.length()-1);
                }
                tsmOrgtagsItem.setRightHintTex(selectVales);
            }

        }
        String otypes = CategoryUtil.findCategoryByOtype(orgInfoBean.info.otype);

        tsmOrgCatypeItem.setRightHintTex(otypes);
        tvCategory.setText(otypes);

        // The district row uses the most specific area present: district, then city, then
        // province. For example, an empty district and a city code of "x" give "x".
        final String area  = TextUtils.isEmpty(orgInfoBean.info.district)?(TextUtils.isEmpty(orgInfoBean.info.rbicity)?orgInfoBean.info.rbiprovince:orgInfoBean.info.rbicity):orgInfoBean.info.district;
        // The readable area name needs the location data to be loaded first, so the text is set in
        // the callback; the raw area code goes into the view tag at once.
        LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                tsmLocalDistrictItem.setRightHintTex(LocationModelImpl.getInstance().getFormedString(area));
            }
        });
        tsmLocalDistrictItem.setTag(area);

        tsmStreetLocalItem.setRightHintTex(orgInfoBean.info.address);
        //设置经纬度
        if (!TextUtils.isEmpty(orgInfoBean.info.gps)) {
            // info.gps is stored as "longitude,latitude". For example, "116.397,39.908" is shown
            // as "116.40°E,39.91°N" through the "#.00" format.
            String[] gPsArr = orgInfoBean.info.gps.split(",");
            if (gPsArr.length == 2) {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                try {
                    String latitude = decimalFormat.format(Double.parseDouble(gPsArr[1]));
                    String longitude = decimalFormat.format(Double.parseDouble(gPsArr[0]));
                    tsmGpsLocalItem.setRightHintTex(longitude+ "°E,"+ latitude + "°N");
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        tsmDrumbeatItem.setRightHintTex(orgInfoBean.info.slogan);
        // A cstatus of "15" shows the hide row, and for super managers it also offers
        // deregistering. Values "11" and "16" show only deregistering, and only to super managers.
        // Any other value hides the row.
        if (TextUtils.equals(orgInfoBean.info.cstatus, "15")) {
            tsmDestoryHideItem.setVisibility(View.VISIBLE);
            if (isCompany){
                if (orgInfoBean.info.isSuperManager()){
                    tsmDestoryHideItem.setTitles("对外隐藏/注销公司");
                }else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }
            } else {
                if (orgInfoBean.info.isSuperManager()){
                    tsmDestoryHideItem.setTitles("对外隐藏/注销机构");
                }else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }
            }

            if (TextUtils.equals(orgInfoBean.info.ishidden, ARG_ISHIDDEN)) {
                tsmDestoryHideItem.setRightHintTex("已隐藏");
            } else {
                tsmDestoryHideItem.setRightHintTex("公开");
            }
        } else if (TextUtils.equals(orgInfoBean.info.cstatus, "11") || TextUtils.equals(orgInfoBean.info.cstatus, "16")) {
            tsmDestoryHideItem.setVisibility(View.VISIBLE);
            if (isCompany){
                if (orgInfoBean.info.isSuperManager()){
                    tsmDestoryHideItem.setTitles("注销公司");
                }else {
                    tsmDestoryHideItem.setVisibility(View.GONE);
                }
            }else {
                if (orgInfoBean.info.isSuperManager()){
                    tsmDestoryHideItem.setTitles("注销机构");
                }else {
                    tsmDestoryHideItem.setVisibility(View.GONE);
                }
            }
            tsmDestoryHideItem.setRightHintTex("");
        } else {
            tsmDestoryHideItem.setVisibility(View.GONE);
        }

        // A cansta of "01" hides the row whatever the cstatus branch above decided.
        if (TextUtils.equals(orgInfoBean.info.cansta,"01")){
            tsmDestoryHideItem.setVisibility(View.GONE);
        }

        // The grid is rebuilt from the bean strings, so all four lists are emptied first to keep
        // them aligned.
        mImgData.clear();
        mListPicUrlOrPath.clear();
        mListLowPath.clear();
        mListVideoPath.clear();

        if (TextUtils.isEmpty(orgInfoBean.info.slidepicurl) && TextUtils.isEmpty(orgInfoBean.info.slidepicsurl)){
            mImgData.add(new AddMainPageData("","",true));
        }else {
            String[] slidepicurl = orgInfoBean.info.slidepicurl.split(",");
            String[] slidepicsurl = orgInfoBean.info.slidepicsurl.split(",");
            String slidevideo = orgInfoBean.info.slidevideo;
            // A null slidevideo string gives a null array from Gson; in that case an empty array
            // with one slot per low-res image is created. An array of a different length is cut
            // down or padded with nulls by Arrays.copyOf, so ["v"] against two images becomes
            // ["v", null].
            String[] split = new Gson().fromJson(slidevideo, String[].class);
            if (split == null){
                //当没有一个视频数据的时候创建一个和图片长度一致的空字符串数组
                split = new String[slidepicsurl.length];
            }else if (split.length != slidepicsurl.length){
                //有的话判断一下长度是不是和图片长度一致，不一致的话拷贝一个长度相同的字符数组并补0长
                String[] copyOf = Arrays.copyOf(split, slidepicsurl.length);
                split = copyOf;
            }

            // With five or fewer slides the add placeholder is appended after them; with six or
            // more there is no placeholder and the loop follows the low-res list.
            if (slidepicurl.length <=5){
                for (int i = 0 ; i < slidepicurl.length; i++){
                    mImgData.add(new AddMainPageData(slidepicurl[i],slidepicsurl[i],false,split[i]));

                    mListPicUrlOrPath.add(slidepicurl[i]);
                    mListLowPath.add(slidepicsurl[i]);
                    mListVideoPath.add(split[i]);
                }
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

            // The joined strings are rebuilt from the lists so that later saves send exactly what
            // the grid shows.
            orgInfoBean.info.slidepicurl = CommonUtil
                    .listToString(mListPicUrlOrPath);
            orgInfoBean.info.slidepicsurl = CommonUtil
                    .listToString(mListLowPath);

                mImgData.add(new AddMainPageData("","",true));
            }else {
                for (int i = 0 ; i < slidepicsurl.length; i++){
                    mImgData.add(new AddMainPageData(slidepicurl[i],slidepicsurl[i],false,split[i]));

                    mListPicUrlOrPath.add(slidepicurl[i]);
                    mListLowPath.add(slidepicsurl[i]);
                    mListVideoPath.add(split[i]);
                }
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil
                        .listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil
                        .listToString(mListLowPath);
            }

        }

        mAdapter.setListData(mImgData);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {

    }

    @OnClick({R.id.tsm_orgname_item, R.id.tsm_orglogo_item, R.id.tsm_orgCatype_item
            ,R.id.ll_category,R.id.tsm_orgtags_item, R.id.tsm_local_district_item, R.id.tsm_street_local_item, R.id.tsm_gps_local_item, R.id.tsm_drumbeat_item, R.id.tsm_destory_hide_item})
    public void onViewClicked(View view) {
        // Until the profile has loaded there is no bean data to edit, so clicks do nothing.
        if (!canIntent) return;
        switch (view.getId()) {
            case R.id.tsm_orgname_item:
                gotoEditOrgname();
                break;
            case R.id.tsm_orglogo_item:
                gotoEditOrgLogo();
                break;
            // The separate category label opens the editor only for organisations, while the
            // category row opens it for both kinds.
            case R.id.ll_category:
                if (!isCompany){
                    gotoEditOtype();
                }
                break;
            case R.id.tsm_orgCatype_item:
                gotoEditOtype();
                break;
            case R.id.tsm_orgtags_item:
                gotoEditTag();
                break;
            case R.id.tsm_local_district_item:
                gotoEditDistrict();
                break;
            case R.id.tsm_street_local_item:
                gotoEditStreet();
                break;
            case R.id.tsm_gps_local_item:
                gotoEditGps();
                break;
            case R.id.tsm_drumbeat_item:
                gotoEditDrumbeat();
                break;
            case R.id.tsm_destory_hide_item:
                gotoHideOrDestoryOrg();
                break;
            default:
                break;
        }
    }

    private void gotoEditOrgname() {
        Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
        // Passes the current name and a title label; the result comes back as "result_text" under
        // REQ_ORG_NAME.
        intent.putExtra("arg_data",orgInfoBean.info.oname);
        intent.putExtra("arg_title","机构名称");
        startActivityForResult(intent, REQ_ORG_NAME);

    }

    private void gotoEditOrgLogo() {
        Intent intent = new Intent(this,EditOrgLogoActivity.class);
        // Passes the unsaved local logo if there is one, so the editor shows the latest pick
        // rather than the server copy.
        if (!TextUtils.isEmpty(orgInfoBean.info.localLogoPath))
            intent.putExtra("arg_logo_url",orgInfoBean.info.localLogoPath);
        else
            intent.putExtra("arg_logo_url", orgInfoBean.info.logourl);
        if (isCompany){
            intent.putExtra("arg_title","公司LOGO");
        }else {
            intent.putExtra("arg_title","机构LOGO");
        }

        startActivityForResult(intent, REQ_LOGO);

    }

    private void gotoEditOtype() {
        Intent intent = new Intent(this, CategoryTagsActivity.class);
        // Passes the category ids, the cate value and the category names currently shown, so the
        // picker can pre-select them.
        intent.putExtra("selectedIds", orgInfoBean.info.otype);
        intent.putExtra("selectedCate",orgInfoBean.info.cate);
        intent.putExtra("selectedNames", tvCategory.getText().toString());
        startActivityForResult(intent, REQ_CATEGORY);

    }

    private void gotoEditTag() {
        Intent intent = new Intent(this, EnrollTagActivity.class);
        // Passes the raw tag string in whichever format it is stored, and the company flag so the
        // right tag set is offered.
        intent.putExtra("arg_tag", orgInfoBean.info.tag);
        intent.putExtra("arg_iscompany",isCompany);
        startActivityForResult(intent, REQ_TAG);

    }

    private void gotoEditDistrict() {
        LocationSelectActivity.start(this,REQ_LOCATION, orgInfoBean.info.district,true,true,false,false,false);

    }

    private void gotoEditGps() {
        Intent intent = new Intent(this, GpsPoiSearchActivity.class);
        // Seeds the picker from info.gps when it parses; otherwise the last known currentLa and
        // currentLo (0.0 at first) are used.
        if (orgInfoBean.info != null && !TextUtils.isEmpty(orgInfoBean.info.gps)) {
            String[] gPsArr = orgInfoBean.info.gps.split(",");
            if (gPsArr.length == 2) {
                try {
                    currentLa = Double.parseDouble(gPsArr[1]);
                    currentLo = Double.parseDouble(gPsArr[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        intent.putExtra("latitude", currentLa);
        intent.putExtra("longitude", currentLo);
        intent.putExtra("edit_poi",true);
        // The district is only sent when one is set.
        if (!TextUtils.isEmpty(orgInfoBean.info.district)){
            intent.putExtra("district", orgInfoBean.info.district);
        }
        startActivityForResult(intent, REQ_GPS);

    }

    private void gotoEditStreet() {
        Intent intent = new Intent(this, EditOrgInfoMultipleInputActivity.class);
        intent.putExtra("arg_title","街道地址");
        intent.putExtra("arg_data", orgInfoBean.info.address);
        // The street editor also receives orgid, alongside the current address and title.
        intent.putExtra("orgid",orgInfoBean.info.orgid);
        startActivityForResult(intent, REQ_DETAIL_LOCATION);

    }

    private void gotoEditDrumbeat() {
        Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
        intent.putExtra("arg_data",orgInfoBean.info.slogan);
        intent.putExtra("arg_title","宣传口号");
        startActivityForResult(intent, REQ_SLOGAN);

    }

    private void gotoHideOrDestoryOrg() {
        Intent intent = new Intent(this, HideOrgOutSideActivity.class);
        // The hide screen gets the whole info bean as JSON and the row title currently shown,
        // which tells it whether hiding, deregistering or both are on offer.
        intent.putExtra(ARG_BEAN,new Gson().toJson(orgInfoBean.info));
        intent.putExtra(ARG_RBIID, mRbiid);
        intent.putExtra("arg_iscompany",isCompany);
        intent.putExtra("arg_title",tsmDestoryHideItem.getTitleTextView().getText().toString());
        startActivityForResult(intent,REQUEST_INFOBEAN);

    }

    /**
     * Saves the whole info bean. The listener, when given, is passed to the presenter with it, and
     * the logo branch uses it to store the uploaded logo URL.
     */
    private void editOrgInfo(final String rbiid, OrgInfoBean.InfoBean editedBean,IUpLoadLogoListener listener) {
        mPresenter.editOrgInfo(rbiid, editedBean, listener, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                // A null body is dropped without any message; only a parsed body leads to a
                // success or failure toast.
                EditOrgReponseBean mBean = response.body();
                if (mBean != null) {
                    if (mBean.isSucceed()) {
                        if (mBean.isShowHint())
                            showCallHintDialog();
                        else
                            ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存成功！");
                        // On success an OrgEditEvent for this rbiid is posted on the RxBus, so
                        // listeners elsewhere can reload the profile.
                        RxBus.getInstance().post(new OrgEditEvent(rbiid));
                    } else {
                        ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存失败:" + mBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                ToastUtil.toastCenter(OrgBaseInfoActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Same response handling as editOrgInfo, but the presenter is asked to save only the main-page
     * image fields.
     */
    private void editOnlyMainPage(final String rbiid,OrgInfoBean.InfoBean editedBean){
        mPresenter.editMainPageImages(rbiid, editedBean, new Callback<EditOrgReponseBean>(){
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                EditOrgReponseBean mBean = response.body();
                if (mBean != null) {
                    if (mBean.isSucceed()) {
                        if (mBean.isShowHint())
                            showCallHintDialog();
                        else
                            ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存成功！");
                        RxBus.getInstance().post(new OrgEditEvent(rbiid));
                    } else {
                        ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存失败:" + mBean.errmsg);
                    }
                }
            }
            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                ToastUtil.toastCenter(OrgBaseInfoActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }

    private void showCallHintDialog() {
        DialogUtil.showCallHintDialog(this, "提交成功", "恭喜你,您已基本编辑完善了宣传主页，立刻发一条朋友圈为自己点赞打call吧！", "立即分享", "下次再说", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Button index 1 of the hint dialog is the share button; any other choice simply
                // closes the dialog.
                if (i == 1)
                    shareCall();
            }
        });

    }

    private void shareCall() {
        // Maps the profile into the detail bean the share item needs; mRbiid has to be numeric for
        // Integer.valueOf.
        OrgDetailBean.InfoBean orgDetailBean = new OrgInfoMapper().transform(orgInfoBean.info);
        orgDetailBean.rbiid = Integer.valueOf(mRbiid);
        UmengShareLinkItem umengShareLinkItem = UmengShareLinkItem.newInstance(3, orgDetailBean,true);
        UmengShareManager shareManager = new UmengShareManager();
        shareManager.share(this, umengShareLinkItem, new SimpleShareListener() {
            @Override
            public void onComplete(int type) {
                // Whether the share completes, is cancelled or fails, the screen is closed.
                finish();

            }

            @Override
            public void onCancel(int type) {
                finish();
            }

            @Override
            public void onError(int type, Throwable error) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored completely and does not set canRefesh.
        if (data == null) return;
        canRefesh = true;
        if (requestCode == REQ_ORG_NAME && resultCode == RESULT_OK) {
            // Each editor branch follows the same order: store the value in the bean, re-render,
            // then save the whole bean.
            orgInfoBean.info.oname = data.getStringExtra("result_text");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        } else if (REQ_LOGO == requestCode && resultCode == RESULT_OK) {

            // The logo is saved through editOrgInfo with a listener that writes the uploaded URL
            // into logosurl. Until then setBeanView keeps showing the local path, because
            // localLogoPath is not empty.
            orgInfoBean.info.localLogoPath = data.getStringExtra("result_img_path");

            editOrgInfo(mRbiid,orgInfoBean.info, new IUpLoadLogoListener() {
                @Override
                public void onLogoUpLoad(String logoUrl) {
                    orgInfoBean.info.logosurl = logoUrl;
                }
            });
            setBeanView();
        } else if (REQ_CATEGORY == requestCode && resultCode == RESULT_OK) {
            String otypes = data.getStringExtra("feedBackIds");
            // A null category result becomes an empty otype, so the later category lookup and save
            // are never given null.
            orgInfoBean.info.otype = otypes==null?"":otypes;
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        } else if (REQ_TAG == requestCode && resultCode == RESULT_OK) {
            orgInfoBean.info.tag = data.getStringExtra("result_tag");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        } else if (REQ_LOCATION == requestCode && resultCode == RESULT_OK) {
            orgInfoBean.info.district = data.getStringExtra("result_A");
            orgInfoBean.info.rbiprovince = data.getStringExtra("result_p");
            orgInfoBean.info.rbicity = data.getStringExtra("result_c");
            // The district picker also returns coordinates; they replace currentLa and currentLo,
            // but info.gps is left unchanged.
            currentLa = data.getDoubleExtra("location_La",0);
            currentLo = data.getDoubleExtra("location_Lo",0);
            setBeanView();
            editOrgInfo(mRbiid,orgInfoBean.info,null);
        } else if (REQ_DETAIL_LOCATION == requestCode && resultCode == RESULT_OK) {
            orgInfoBean.info.address = data.getStringExtra("result_text");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        } else if (REQ_GPS == requestCode && resultCode == RESULT_OK) {
            // Stored in the same "longitude,latitude" order that setBeanView parses. For example,
            // a longitude of 116.4 and a latitude of 39.9 are saved as "116.4,39.9".
            orgInfoBean.info.gps = String.valueOf(data.getDoubleExtra("result_longitude", 0)).concat(",")
                    .concat(String.valueOf(data.getDoubleExtra("result_latitude", 0.00)));
            currentLa = data.getDoubleExtra("result_latitude", 0.00);
            currentLo = data.getDoubleExtra("result_longitude", 0);
            String area = data.getStringExtra("result_district");
            // The city and province codes are derived from the district the GPS picker returns, so
            // the district row stays consistent with the point.
            orgInfoBean.info.rbicity = LocationModelImpl.getInstance().getCityCode(area);
            orgInfoBean.info.rbiprovince = LocationModelImpl.getInstance().getProvinceCode(area);
            orgInfoBean.info.district = area;
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        }else if (REQ_SLOGAN == requestCode && resultCode == RESULT_OK) {
            orgInfoBean.info.slogan = data.getStringExtra("result_text");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        }else if (REQUEST_INFOBEAN == requestCode && resultCode == RESULT_OK) {
            // The hide screen returns the whole updated bean and saves it itself, so here it is
            // only re-rendered and not saved again.
            orgInfoBean.info = new Gson().fromJson(data.getStringExtra(ARG_BEAN), OrgInfoBean.InfoBean.class);
            setBeanView();
        }else if (requestCode == REQ_VIDEO && resultCode == RESULT_OK){
            // Each picked video is checked and uploaded in turn. An empty file or a failed cover
            // extraction stops the loop, so videos already started are not rolled back.
            for (int i = 0 ; i < Matisse.obtainPathResult(data,this).size(); i ++){
                String mPath = MatissePhotoHelper.handleReturnImagePath(data,i);
                File file = new File(mPath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this,getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    currentImgPath = CommonUtil.getFirstFrame(mPath);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                // The video is uploaded with its first-frame cover; uploadSuccess later appends it
                // to the lists.
                mPresenter.uploadVideo(mPath, orgInfoBean.info.orgid, currentImgPath);
                hud.show();
            }
        }else if (REQ_VIDEO_URLS == requestCode && resultCode == RESULT_OK){
            if (orgInfoBean == null || orgInfoBean.info == null) return;
            // A ready video URL and its cover image are appended as one slide, with the cover used
            // as both the high-res and low-res entry.
            mListVideoPath.add(data.getStringExtra("video"));
            mListPicUrlOrPath.add(data.getStringExtra("image"));
            mListLowPath.add(data.getStringExtra("image"));

            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
        }else if (requestCode == REQ_CAROUSE && resultCode == 124){
            String mPath = data.getStringExtra("org_local_video");
            Log.d("视频地址",mPath);
            try {
                currentImgPath = CommonUtil.getFirstFrame(mPath);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.toastCenter(this, "视频封面不正确。");
                return;
            }
            hud.show();
            mPresenter.uploadVideo(mPath, orgInfoBean.info.orgid, currentImgPath);
        }else if (requestCode == REQ_CAROUSE && resultCode == 127){
            if (orgInfoBean == null || orgInfoBean.info == null) return;
            String picUrl = data.getStringExtra("arg_carous_bean");

            mListPicUrlOrPath.add(picUrl);
            mListLowPath.add(picUrl);
            mListVideoPath.add("");
            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
        }else if (requestCode == REQ_CAROUSE && resultCode == 128){
            if (orgInfoBean == null || orgInfoBean.info == null) return;
            List<TrendsImageData> returnList = (List<TrendsImageData>) data.getSerializableExtra("arg_carous_bean");
            mListPicUrlOrPath.add(returnList.get(0).dynpicurl);
            mListLowPath.add(returnList.get(0).dynpicsurl);
            mListVideoPath.add(returnList.get(0).videoUrl);

            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
        }else if (requestCode == REQ_CAROUSE && resultCode == 129){
            if (orgInfoBean == null || orgInfoBean.info == null) return;
            String picUrl = data.getStringExtra("local_aftercut");

            mListPicUrlOrPath.add(picUrl);
            mListLowPath.add(picUrl);
            mListVideoPath.add("");
            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
        }
    }

    /**
     * Builds the JSON array saved in info.slidevideo, one element per slide, with null or empty
     * entries written as "". For example, ["v1", null, ""] gives ["v1","",""].
     */
    private String getVideoList() {
        final int size = mListVideoPath.size();
        final String[] videoUrls = new String[size];

        for (int index = 0; index < mListVideoPath.size(); index++) {
            String s = mListVideoPath.get(index);
            if (!TextUtils.isEmpty(s)){
                videoUrls[index] = s;
            }else {
                videoUrls[index] = "";
            }
        }

        return new Gson().toJson(videoUrls);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String title) {
        hud.setLabel(title);
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Used by the presenter to close the screen with RESULT_OK and no result data, unlike
     * onBackPressed.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setOrgInfoBeanBigImage(OrgInfoBean.InfoBean bean) {
        orgInfoBean.info = bean;

        mImgData.clear();
        mListPicUrlOrPath.clear();
        mListLowPath.clear();
        mListVideoPath.clear();

        // Uses the same parse, pad and placeholder rules as the grid rebuild in setBeanView.
        if (TextUtils.isEmpty(orgInfoBean.info.slidepicurl) && TextUtils.isEmpty(orgInfoBean.info.slidepicsurl)){
            mImgData.add(new AddMainPageData("","",true));
        }else {
            String[] slidepicurl = orgInfoBean.info.slidepicurl.split(",");
            String[] slidepicsurl = orgInfoBean.info.slidepicsurl.split(",");
            String slidevideo = bean.slidevideo;
            String[] split = new Gson().fromJson(slidevideo, String[].class);
            if (split == null){
                //当没有一个视频数据的时候创建一个和图片长度一致的空字符串数组
                split = new String[slidepicsurl.length];
            }else if (split.length != slidepicsurl.length){
                //有的话判断一下长度是不是和图片长度一致，不一致的话拷贝一个长度相同的字符数组并补0长
                String[] copyOf = Arrays.copyOf(split, slidepicsurl.length);
                split = copyOf;
            }

            if (slidepicurl.length <=5){
                for (int i = 0 ; i < slidepicurl.length; i++){
                    mImgData.add(new AddMainPageData(slidepicurl[i],slidepicsurl[i],false,split[i]));

                    mListPicUrlOrPath.add(slidepicurl[i]);
                    mListLowPath.add(slidepicsurl[i]);
                    mListVideoPath.add(split[i]);
                }
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil
                        .listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil
                        .listToString(mListLowPath);

                mImgData.add(new AddMainPageData("","",true));
            }else {
                for (int i = 0 ; i < slidepicsurl.length; i++){
                    mImgData.add(new AddMainPageData(slidepicurl[i],slidepicsurl[i],false,split[i]));
                    mListPicUrlOrPath.add(slidepicurl[i]);
                    mListLowPath.add(slidepicsurl[i]);
                    mListVideoPath.add(split[i]);
                }
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil
                        .listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil
                        .listToString(mListLowPath);
            }

        }

        mAdapter.setListData(mImgData);
        mAdapter.notifyDataSetChanged();
        if (isCompany) {
            tsmOrgnameItem.setTitles("公司名称");
            tsmOrglogoItem.setTitles("公司logo");
        }
    }

    @Override
    public void setOrgInfoBean(OrgInfoBean bean) {
        orgInfoBean = bean;
        canIntent = true;

        tsmOrgnameItem.setRightHintTex(orgInfoBean.info.oname);
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath))
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.logosurl);
        else
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.localLogoPath);

        //显示logo的图片
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath)&&TextUtils.isEmpty(orgInfoBean.info.logosurl)){
            tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
            tsmOrglogoItem.setRightLogoVis(View.GONE);
        }
         else if (!TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
            tsmOrglogoItem.setTitleRightImage(View.GONE);
            tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
        }
        else if (orgInfoBean.info.logourl.startsWith("http://static.example/")) {
            tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
            tsmOrglogoItem.setRightLogoVis(View.GONE);
        }else {
            tsmOrglogoItem.setTitleRightImage(View.GONE);
            tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(orgInfoBean.info.tag)) {

            try {
                tags = new Gson().fromJson(orgInfoBean.info.tag, String[].class);
            } catch (Exception e) {
                if (tags == null) {
                    orgInfoBean.info.tag = orgInfoBean.info.tag.replace("$","");
                    tags = orgInfoBean.info.tag.trim().split("@");
                }
            }
            String selectVales = "";
            // Unlike setBeanView, every tag is listed here, with no limit of nine.
            for (int i = 0;i < tags.length;i ++){
                selectVales += tags[i].toString()+",";
            }
            if (selectVales.length()>0){
                selectVales = selectVales.substring(0,selectVales.length()-1);
            }
            tsmOrgtagsItem.setRightHintTex(selectVales);
        }
        String otypes = CategoryUtil.findCategoryByOtype(orgInfoBean.info.otype);

        tsmOrgCatypeItem.setRightHintTex(otypes);
        tvCategory.setText(otypes);

        final String area  = TextUtils.isEmpty(orgInfoBean.info.district)?(TextUtils.isEmpty(orgInfoBean.info.rbicity)?orgInfoBean.info.rbiprovince:orgInfoBean.info.rbicity):orgInfoBean.info.district;
        LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                tsmLocalDistrictItem.setRightHintTex(LocationModelImpl.getInstance().getFormedString(area));
            }
        });
        tsmLocalDistrictItem.setTag(area);

        tsmStreetLocalItem.setRightHintTex(orgInfoBean.info.address);
        //设置经纬度
        if (!TextUtils.isEmpty(orgInfoBean.info.gps)) {
            String[] gPsArr = orgInfoBean.info.gps.split(",");
            if (gPsArr.length == 2) {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                try {
                    String latitude = decimalFormat.format(Double.parseDouble(gPsArr[1]));
                    String longitude = decimalFormat.format(Double.parseDouble(gPsArr[0]));
                    tsmGpsLocalItem.setRightHintTex(longitude+ "°E,"+ latitude + "°N");
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        tsmDrumbeatItem.setRightHintTex(orgInfoBean.info.slogan);
        if (TextUtils.equals(orgInfoBean.info.cstatus, "15")) {
            tsmDestoryHideItem.setVisibility(View.VISIBLE);
            if (isCompany){
                if (orgInfoBean.info.isSuperManager()){
                    tsmDestoryHideItem.setTitles("对外隐藏/注销公司");
                }else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }
            } else {
                if (orgInfoBean.info.isSuperManager()){
                    tsmDestoryHideItem.setTitles("对外隐藏/注销机构");
                }else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }
            }

            if (TextUtils.equals(orgInfoBean.info.ishidden, ARG_ISHIDDEN)) {
                tsmDestoryHideItem.setRightHintTex("已隐藏");
            } else {
                tsmDestoryHideItem.setRightHintTex("公开");
            }
            if (TextUtils.equals(orgInfoBean.info.ishidden, ARG_ISHIDDEN)) {
                tsmDestoryHideItem.setRightHintTex("已隐藏");
            } else {
                tsmDestoryHideItem.setRightHintTex("公开");
            }
        } else if (TextUtils.equals(orgInfoBean.info.cstatus, "11") || TextUtils.equals(orgInfoBean.info.cstatus, "16")) {
            tsmDestoryHideItem.setVisibility(View.VISIBLE);
            tsmDestoryHideItem.setTitles("注销机构");
            tsmDestoryHideItem.setRightHintTex("");
        } else {
            tsmDestoryHideItem.setVisibility(View.GONE);
        }

        if (TextUtils.equals(orgInfoBean.info.cansta,"01")){
            tsmDestoryHideItem.setVisibility(View.GONE);
        }

        mImgData.clear();
        mListPicUrlOrPath.clear();
        mListLowPath.clear();
        mListVideoPath.clear();

        if (TextUtils.isEmpty(orgInfoBean.info.slidepicurl) && TextUtils.isEmpty(orgInfoBean.info.slidepicsurl)){
            mImgData.add(new AddMainPageData("","",true));
        }else {
            String[] slidepicurl = orgInfoBean.info.slidepicurl.split(",");
            String[] slidepicsurl = orgInfoBean.info.slidepicsurl.split(",");
            String slidevideo = orgInfoBean.info.slidevideo;
            String[] split = new Gson().fromJson(slidevideo, String[].class);
            if (split == null){
                //当没有一个视频数据的时候创建一个和图片长度一致的空字符串数组
                split = new String[slidepicsurl.length];
            }else if (split.length != slidepicsurl.length){
                //有的话判断一下长度是不是和图片长度一致，不一致的话拷贝一个长度相同的字符数组并补0长
                String[] copyOf = Arrays.copyOf(split, slidepicsurl.length);
                split = copyOf;
            }

            if (slidepicurl.length <=5){
                for (int i = 0 ; i < slidepicurl.length; i++){
                    mImgData.add(new AddMainPageData(slidepicurl[i],slidepicsurl[i],false,split[i]));

                    mListPicUrlOrPath.add(slidepicurl[i]);
                    mListLowPath.add(slidepicsurl[i]);
                    mListVideoPath.add(split[i]);
                }
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil
                        .listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil
                        .listToString(mListLowPath);

                mImgData.add(new AddMainPageData("","",true));
            }else {
                for (int i = 0 ; i < slidepicsurl.length; i++){
                    mImgData.add(new AddMainPageData(slidepicurl[i],slidepicsurl[i],false,split[i]));
                    mListPicUrlOrPath.add(slidepicurl[i]);
                    mListLowPath.add(slidepicsurl[i]);
                    mListVideoPath.add(split[i]);
                }
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil
                        .listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil
                        .listToString(mListLowPath);
            }

        }

        mAdapter.setListData(mImgData);
        mAdapter.notifyDataSetChanged();
        if (isCompany){
           tsmOrgnameItem.setTitles("公司名称");
           tsmOrglogoItem.setTitles("公司logo");
        }
    }

    @Override
    public void compressSuccess() {
        // Both compression callbacks reset the label to an upload progress of 0% before upload
        // progress updates arrive.
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("正在上传:0%");
    }

    /**
     * Called from the upload thread; the UI thread adds the new video item with the cover taken
     * for that video, then saves the list.
     */
    @Override
    public void uploadSuccess(final String url, final String coverPath) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        // The video URL and its cover are appended to all three lists at the same
                        // index, so the new slide stays aligned.
                        mListVideoPath.add(url);
                        mListLowPath.add(coverPath);
                        mListPicUrlOrPath.add(coverPath);
                        orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                        orgInfoBean.info.mainLowImage = mListLowPath;
                        orgInfoBean.info.slidevideo = getVideoList();
                        mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
                        hud.setLabel("正在加载");
                }
            });
    }

    @Override
    public void onProcess(float progress) {
        // Progress is cut to a whole percent; for example, 42.7 is shown as "42%".
        hud.setLabel("压缩进度:"+(int)progress+"%");
    }

    @Override
    public void onUploadProcess(float progress) {
        final int pro = (int) progress;
        // Upload progress arrives off the UI thread, so the label change is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:"+pro+"%");
            }
        });

    }

    @Override
    public void setPresenter(OrgBaseInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "从图片/视频动态中选取", ""));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller receives the refresh flag and the current bean as JSON so it can update its
        // own copy without a reload.
        intent.putExtra("can_refresh",canRefesh);
        intent.putExtra("arg_orgbean_json",new Gson().toJson(orgInfoBean));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path, including the share callbacks and finishActivity, also deletes the
        // crop image directory on a background thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }
}
