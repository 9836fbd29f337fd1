/*
 * Collects an interaction's column, title, content, media, link, publishing org, visible range and
 * industry limit, then passes one AddInteractPublishData to the presenter for checks and sending.
 * When publishing, orgs come from the JSON cached under my_orgs and the first one is preselected.
 * When editing, the presenter loads the stored interaction and showEditInteractInfo fills the form
 * and mSubmitData. Three parallel lists, plus the adapter list that ends with an add button,
 * describe each media item at the same index. Org, industry and area pickers return through
 * onActivityResult, and the presenter calls back into the View methods for dialogs, HUD labels and
 * results.
 */
package com.brarerio.vgmap.activitys.org_interact.publish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishUploadImageAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishUploadImageViewHolder;
import com.brarerio.vgmap.activitys.org_interact.publish.industry_limit.IndustryLimitActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.more_edit_record.InteractEditRecordActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.more_org.PublishMoreOrgActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.visible_area.VisibleAreaActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.InteractColumnBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractEditInfoBean;
import com.brarerio.vgmap.bean.PublishLocationBean;
import com.brarerio.vgmap.data.AddInteractPublishData;
import com.brarerio.vgmap.data.PublishUploadImageData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.InteractColumnManager;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.mapper.OrgInteractEditInfoBeanMapper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布/编辑机构互动：栏目、标题、内容、图片视频、链接、发布机构、可见范围、行业限制、匿名。
 * 新发布由互动首页进入（我的机构在缓存"my_orgs"中），编辑由互动详情进入（edit_yes）。
 */
public class InteractPublishActivity extends BaseActivity implements InteractPublishContract.View {

    /**
     * Request codes tell onActivityResult which picker answered, so the four values must stay
     * distinct.
     */
    private static final int REQUEST_MEDIA = 23;
    private static final int REQUEST_ORG = 1;
    private static final int REQUEST_INDUSTRY = 2;
    private static final int REQUEST_AREA = 3;

    /**
     * 普通用户可选的可见范围，位置与 presenter 的置灰和限制判断一一对应
     */
    private static final String[] VISIBLE_NAMES = {"附近机构", "全市机构", "全省机构", "全国机构"};
    /**
     * Entries match VISIBLE_NAMES by index, so "02" shows as the second name. Dialog positions are
     * indexes into both arrays.
     */
    private static final String[] VISIBLE_CODES = {"01", "02", "03", "04"};

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_char_limit)
    TextView tvCharLimit;
    @BindView(R.id.tv_insert_link)
    TextView tvInsertLink;
    @BindView(R.id.img_link_selected)
    ImageView imgLinkSelected;
    @BindView(R.id.ll_insert_link)
    LinearLayout llInsertLink;
    @BindView(R.id.tv_publish_org_left_word)
    TextView tvPublishOrgLeftWord;
    @BindView(R.id.tv_publish_org)
    TextView tvPublishOrg;
    @BindView(R.id.tv_publish_position)
    TextView tvPublishPosition;
    @BindView(R.id.img_arrow_publish)
    ImageView imgArrowPublish;
    @BindView(R.id.rl_publish_org)
    RelativeLayout rlPublishOrg;
    @BindView(R.id.tv_visible_area_left_word)
    TextView tvVisibleAreaLeftWord;
    @BindView(R.id.tv_visible_area)
    TextView tvVisibleArea;
    @BindView(R.id.img_arrow_area)
    ImageView imgArrowArea;
    @BindView(R.id.rl_visible_area)
    RelativeLayout rlVisibleArea;
    @BindView(R.id.tv_industry_limit_left_word)
    TextView tvIndustryLimitLeftWord;
    @BindView(R.id.tv_industry_limit)
    TextView tvIndustryLimit;
    @BindView(R.id.img_arrow_limit)
    ImageView imgArrowLimit;
    @BindView(R.id.rl_industry_limit)
    RelativeLayout rlIndustryLimit;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.et_link_title)
    EditText etLinkTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.wv_link)
    MyWebView wvLink;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_anonymouos)
    CheckBox cbAnonymouos;
    @BindView(R.id.btn_submit_small)
    Button btnSubmitSmall;
    @BindView(R.id.ll_submit_small)
    LinearLayout llSubmitSmall;
    @BindView(R.id.tv_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_last_update)
    LinearLayout llLastUpdate;
    @BindView(R.id.tv_interact_column)
    TextView tvInteractColumn;
    @BindView(R.id.rl_interact_column)
    RelativeLayout rlInteractColumn;

    @BindColor(R.color.color_102)
    int insertTextGrayColor;
    @BindColor(R.color.weilai_color_8888)
    int insertBackgroundGrayColor;
    @BindColor(R.color.ensure_color)
    int submitButtonGrayColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.colorAccent)
    int selectedColor;
    @BindColor(R.color.color_104)
    int changeGray;

    /**
     * initViews3 creates the presenter just before initView, and initView already calls into it,
     * so setPresenter must have run by then.
     */
    private InteractPublishContract.Presenter mPresenter;
    private KProgressHUD mHud;

    private boolean mIsEdit;
    /**
     * The value is 0 when the extra is absent. It is sent to the presenter for loading and to the
     * edit record page.
     */
    private int mInteractId;
    /**
     * Used instead of mOrgid as the org for video uploads while editing, because editing never
     * selects an org.
     */
    private String mEditOrgid;
    /**
     * 大区运营号（reglev 不为 -1）按大区/省/市选择可见范围，且不选栏目
     */
    private boolean mIsAreaUser;

    /**
     * Null when nothing is cached under my_orgs. setSelectOrg assumes it and its list are non-null
     * and that the index is in range.
     */
    private MarkerListBean mMyOrgBean;
    /**
     * Index into mMyOrgBean.list. It is sent to the org picker, replaced by the picker's result,
     * and returned to the list in setResultToList.
     */
    private int mSelectPosition = 0;
    private String mRbiid;
    private String mOrgid;
    private String mTestOrg;

    /**
     * Defaults to the first visible code. At most one of mAid, mProvince and mCity is non-null,
     * and which one is set depends on mVisible after an area pick.
     */
    private String mVisible = "01";
    private String mAid;
    private String mProvince;
    private String mCity;
    /**
     * "00" is the default trade, and it is also used when an edited interaction has no trade.
     */
    private String mTrade = "00";
    private String mOtype;
    private String mPrograma;
    private String mLink;

    private PublishUploadImageAdapter mImageAdapter;
    /**
     * Holds one more entry than the three string lists, namely the add button item kept last. For
     * example, two photos give sizes 3, 2, 2 and 2.
     */
    private final List<PublishUploadImageData> mImgData = new ArrayList<>();
    private final List<String> mListPicUrlOrPath = new ArrayList<>();
    private final List<String> mListCompressPic = new ArrayList<>();
    private final List<String> mListVideoPath = new ArrayList<>();
    /**
     * Parallel to mListPicUrlOrPath. A video entry holds the video path, and an image entry holds
     * the empty string, which is what hasVideo checks.
     */
    private PublishUploadImageData mDefaultData;
    /**
     * Set just before a video upload starts, and used as both display and compressed path when
     * uploadSuccess adds that video's item.
     */
    private String mVideoCoverPath;

    /**
     * The last data built for submission. The confirm dialogs and setResultToList read it. In edit
     * mode it starts as the mapped server data.
     */
    private AddInteractPublishData mSubmitData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interact_publish;
    }

    @Override
    protected String getPageName() {
        return "发布机构互动";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.create(this);
        Intent intent = getIntent();
        mIsEdit = intent.getBooleanExtra("edit_yes", false);
        mInteractId = intent.getIntExtra("interact_id", 0);
        mEditOrgid = intent.getStringExtra("orgid");
        // Any reglev other than "-1" marks an area operator. This line assumes a logged-in user
        // with a non-null user bean.
        mIsAreaUser = !TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "-1");
        // 官方服务发布的互动
        if (TextUtils.equals(intent.getStringExtra("org_or_service_publish"), "01")) {
            tvPublishOrgLeftWord.setText("发布服务");
        }
        // With no cached string, Gson's fromJson returns null, so mMyOrgBean can be null.
        mMyOrgBean = new Gson().fromJson(ACache.get(this).getAsString("my_orgs"), MarkerListBean.class);
        new InteractPublishPresenter(this);
        initView();
        // Edit mode loads the stored interaction, while publish mode preselects the first org and
        // lets the presenter start.
        if (mIsEdit) {
            initEditView();
            mPresenter.getEditInteractInfo(mInteractId, mEditOrgid);
        } else {
            // setSelectOrg(0) would fail on a null or empty list, so it runs only when at least
            // one org is cached.
            if (mMyOrgBean != null && mMyOrgBean.list != null && mMyOrgBean.list.size() > 0) {
                setSelectOrg(0);
            }
            mPresenter.start();
        }
    }

    private void initView() {
        topBar.setTitle(mIsEdit ? "编辑互动" : "发布互动");
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, 500, this, etContent, tvCharLimit));
        // The title watcher's callback recolors both submit buttons on every change.
        etTitle.addTextChangedListener(new MaxEditTextWatcher(0, 30, this, etTitle, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                setSubmitEnable();
            }
        }));
        // Sets the starting color: gray while the title is still empty.
        setSubmitEnable();

        // Initial labels for the defaults "01" and "00", so the presenter must already be set
        // here.
        tvVisibleArea.setText(mPresenter.getAreaNameByVisible(mVisible));
        tvIndustryLimit.setText(mPresenter.getIndustryNameByTrade(mTrade, false));
        // 大区运营号发布的互动没有栏目
        rlInteractColumn.setVisibility(mIsAreaUser ? View.GONE : View.VISIBLE);

        rvUploadImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvUploadImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 5dp on each side of each cell puts 10dp between neighbouring cells.
                outRect.left = ViewUtils.dp2px(InteractPublishActivity.this, 5);
                outRect.right = ViewUtils.dp2px(InteractPublishActivity.this, 5);
            }
        });
        mImageAdapter = new PublishUploadImageAdapter();
        mDefaultData = new PublishUploadImageData();
        mDefaultData.isDefault = true;
        // The add button item goes in first and stays last, because addItem always inserts before
        // it.
        mImgData.add(mDefaultData);
        mImageAdapter.setListData(mImgData);
        mImageAdapter.setImgListener(new PublishUploadImageAdapter.ImgListener() {
            @Override
            public void onClickImg(PublishUploadImageData data, PublishUploadImageViewHolder holder) {
                Intent intent = new Intent(InteractPublishActivity.this, PhotoBrowserActivity.class);
                // Data items come before the add button, so the adapter position is also the index
                // into mListPicUrlOrPath, and the browser opens at that item.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", new ArrayList<>(mListPicUrlOrPath));
                startActivity(intent);
            }

            @Override
            public void onLongClick(PublishUploadImageData data, PublishUploadImageViewHolder holder) {

            }

            @Override
            public void onClickButton() {
                // The 9-item limit counts images and videos together. For example, with 7 items
                // and no video, the picker allows 2 more files, one of which may be a video.
                if (mListPicUrlOrPath.size() >= 9) {
                    toastMsg("最多只能添加9张图片或视频");
                    return;
                }
                // 已有视频时只能再选图片
                int maxVideo = hasVideo() ? 0 : 1;
                MatissePhotoHelper.selectAll(InteractPublishActivity.this, 9 - mListPicUrlOrPath.size(), maxVideo, REQUEST_MEDIA, false);
            }
        });
        mImageAdapter.setDelListener(new PublishUploadImageAdapter.DelListener() {
            @Override
            public void onClick(PublishUploadImageData data, PublishUploadImageViewHolder holder) {
                int position = holder.getAdapterPosition();
                // The add button sits at index size(), and a detached holder reports a negative
                // position, so both are ignored.
                if (position < 0 || position >= mListPicUrlOrPath.size()) {
                    return;
                }
                // Removing the same index from all four lists keeps their items aligned.
                mImgData.remove(position);
                mListPicUrlOrPath.remove(position);
                mListCompressPic.remove(position);
                mListVideoPath.remove(position);
                mImageAdapter.notifyDataSetChanged();
            }
        });
        rvUploadImage.setAdapter(mImageAdapter);

        wvLink.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (!isViewFinish()) {
                    pb.setProgress(i);
                    // The bar is visible while a page loads and hidden once progress reaches 100.
                    pb.setVisibility(i == 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        wvLink.setWebViewClient(new WebViewClient());
    }

    /**
     * 编辑时发布机构和匿名不能修改
     */
    private void initEditView() {
        btnSubmit.setVisibility(View.GONE);
        llSubmitSmall.setVisibility(View.VISIBLE);
        cbAnonymouos.setVisibility(View.GONE);
        imgArrowPublish.setVisibility(View.GONE);
        // A disabled row no longer reaches onViewClicked, so the org cannot be changed when
        // editing.
        rlPublishOrg.setEnabled(false);
        tvPublishOrgLeftWord.setTextColor(changeGray);
        tvPublishOrg.setTextColor(changeGray);
    }

    private void setSelectOrg(int position) {
        MarkerListBean.ListBean bean = mMyOrgBean.list.get(position);
        mSelectPosition = position;
        // rbiid is kept as a string because that is how it is submitted and returned by the org
        // picker.
        mRbiid = String.valueOf(bean.rbiid);
        mOrgid = bean.orgid;
        mTestOrg = bean.testorg;
        tvPublishOrg.setText(bean.rbioname);
        tvPublishPosition.setText(bean.rbiaddress);
    }

    private void setSubmitEnable() {
        // Trimming makes a title of only spaces count as empty, and the buttons stay gray.
        boolean hasTitle = !TextUtils.isEmpty(etTitle.getText().toString().trim());
        btnSubmit.setBackgroundColor(hasTitle ? selectedColor : submitButtonGrayColor);
        btnSubmitSmall.setBackgroundColor(hasTitle ? selectedColor : submitButtonGrayColor);
    }

    private boolean hasVideo() {
        for (String video : mListVideoPath) {
            // Images store "" here, so any non-empty entry means a video is already present.
            if (!TextUtils.isEmpty(video)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 新的一项总是插在“添加”按钮之前，几个列表同一位置对应同一项
     */
    private void addItem(PublishUploadImageData data, String picUrlOrPath, String compressPic, String videoPath) {
        // Inserting at size - 1 keeps the add button last. For example, [A, add] plus B gives [A,
        // B, add].
        mImgData.add(mImgData.size() - 1, data);
        mListPicUrlOrPath.add(picUrlOrPath);
        mListCompressPic.add(compressPic);
        // null is stored as "" so that hasVideo treats the item as an image.
        mListVideoPath.add(videoPath == null ? "" : videoPath);
        mImageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_insert_link, R.id.rl_publish_org, R.id.rl_visible_area, R.id.rl_industry_limit,
            R.id.btn_submit, R.id.btn_submit_small, R.id.ll_last_update, R.id.rl_interact_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_insert_link:
                onClickInsertLink();
                break;
            case R.id.rl_publish_org: {
                Intent intent = new Intent(this, PublishMoreOrgActivity.class);
                // The current index is passed so the org picker can mark the chosen org.
                intent.putExtra("position", mSelectPosition);
                startActivityForResult(intent, REQUEST_ORG);
                break;
            }
            case R.id.rl_visible_area:
                onClickVisibleArea();
                break;
            case R.id.rl_industry_limit: {
                Intent intent = new Intent(this, IndustryLimitActivity.class);
                // The current trade and otype are passed so the industry page can show the present
                // choice.
                intent.putExtra("arg_trade", mTrade);
                intent.putExtra("arg_otype", mOtype);
                startActivityForResult(intent, REQUEST_INDUSTRY);
                break;
            }
            case R.id.rl_interact_column:
                showColumnDialog();
                break;
            case R.id.ll_last_update: {
                Intent intent = new Intent(this, InteractEditRecordActivity.class);
                intent.putExtra("interact_id", mInteractId);
                startActivity(intent);
                break;
            }
            case R.id.btn_submit:
            case R.id.btn_submit_small:
                submit();
                break;
        }
    }

    /**
     * 插入剪贴板中复制的链接；已插入时再点则取消
     */
    private void onClickInsertLink() {
        // A second tap on the link button removes the link instead of reading the clipboard.
        if (!TextUtils.isEmpty(mLink)) {
            setLink(null);
            return;
        }
        String link = null;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first clip item's text is used, and an empty clip leaves link null.
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                link = clip.getItemAt(0).getText().toString().trim();
            }
        }
        if (TextUtils.isEmpty(link) || !(link.startsWith("http://") || link.startsWith("https://"))) {
            toastMsg("请先复制要插入的链接（http或https开头）");
            return;
        }
        setLink(link);
    }

    private void setLink(String link) {
        mLink = link;
        // Clearing the link also empties the link title, so a stale title is never sent.
        if (TextUtils.isEmpty(link)) {
            rlLink.setVisibility(View.GONE);
            imgLinkSelected.setVisibility(View.GONE);
            tvInsertLink.setText("插入链接");
            tvInsertLink.setTextColor(insertTextGrayColor);
            llInsertLink.setBackgroundColor(whiteColor);
            etLinkTitle.setText("");
        } else {
            rlLink.setVisibility(View.VISIBLE);
            imgLinkSelected.setVisibility(View.VISIBLE);
            tvInsertLink.setText("取消链接");
            tvInsertLink.setTextColor(selectedColor);
            llInsertLink.setBackgroundColor(insertBackgroundGrayColor);
            // The bar is shown before loading, and the chrome client hides it when progress
            // reaches 100.
            pb.setVisibility(View.VISIBLE);
            wvLink.loadUrl(link);
        }
    }

    private void onClickVisibleArea() {
        if (mIsAreaUser) {
            // 大区运营号先取可以发布的大区列表，再去地区选择
            showHud();
            // The choice continues in getAreaList when the presenter answers, which opens the area
            // picker.
            mPresenter.getAreaList(UserRepository.getInstance().getUser().getUserBean().reglev);
            return;
        }
        if (mMyOrgBean == null || mMyOrgBean.list == null || mMyOrgBean.list.isEmpty()) {
            toastMsg("请先选择发布机构");
            return;
        }
        // indexOf gives -1 when mVisible is not one of the four codes, for example after editing a
        // region-based interaction.
        int current = Arrays.asList(VISIBLE_CODES).indexOf(mVisible);
        // The listener has to dismiss the dialog that is built in the same statement, so the
        // dialog is reached through a one-element array.
        final DialogMultiSelect[] dialog = new DialogMultiSelect[1];
        dialog[0] = new DialogMultiSelect(this, "可见范围", true, current, mPresenter.initGrayPosition(), VISIBLE_NAMES,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog[0].dismiss();
                        // When the presenter reports a limit for that position, the selection is
                        // dropped and mVisible keeps its old value.
                        if (mPresenter.isToastHaveLimit(position)) {
                            return;
                        }
                        mVisible = VISIBLE_CODES[position];
                        // A plain range replaces any region chosen earlier in the area picker.
                        mAid = null;
                        mProvince = null;
                        mCity = null;
                        tvVisibleArea.setText(VISIBLE_NAMES[position]);
                    }
                });
        dialog[0].setFormat(1);
        dialog[0].show();
    }

    private void showColumnDialog() {
        final InteractColumnBean columnBean = InteractColumnManager.getInstance().getInteractColumnBean();
        // The column list is held by InteractColumnManager and may still be missing, in which case
        // the user is asked to retry.
        if (columnBean == null || columnBean.list == null || columnBean.list.isEmpty()) {
            toastMsg("栏目加载中，请稍后再试");
            return;
        }
        String[] names = new String[columnBean.list.size()];
        // Stays -1 when no column matches mPrograma, for example before any column is chosen.
        int current = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = columnBean.list.get(i).columnname;
            if (TextUtils.equals(columnBean.list.get(i).column, mPrograma)) {
                current = i;
            }
        }
        final DialogMultiSelect[] dialog = new DialogMultiSelect[1];
        dialog[0] = new DialogMultiSelect(this, "互动栏目", true, current, names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog[0].dismiss();
                mPrograma = columnBean.list.get(position).column;
                tvInteractColumn.setText(columnBean.list.get(position).columnname);
                tvInteractColumn.setTextColor(selectedColor);
            }
        });
        dialog[0].setFormat(1);
        dialog[0].show();
    }

    private void submit() {
        // Edit mode reuses the loaded data, so fields this form does not show, such as the org and
        // anonymity, keep their server values.
        AddInteractPublishData data = mIsEdit && mSubmitData != null ? mSubmitData : new AddInteractPublishData();
        data.title = etTitle.getText().toString().trim();
        data.content = etContent.getText().toString().trim();
        data.visible = mVisible;
        data.aid = mAid;
        data.province = mProvince;
        data.city = mCity;
        data.trade = mTrade;
        data.otype = mOtype;
        data.programa = mPrograma;
        data.link = mLink;
        // A link title is sent only together with a link.
        data.linktitle = TextUtils.isEmpty(mLink) ? null : etLinkTitle.getText().toString().trim();
        // Copies are sent, so later changes to the form's lists do not alter the data already
        // handed to the presenter.
        data.listPicUrlOrPath = new ArrayList<>(mListPicUrlOrPath);
        data.listCompressPic = new ArrayList<>(mListCompressPic);
        data.listVideoPath = new ArrayList<>(mListVideoPath);
        // Editing skips the org check and anonymity and goes straight to editSubmit.
        if (mIsEdit) {
            data.isEditInteract = true;
            mSubmitData = data;
            mPresenter.editSubmit(data);
            return;
        }
        if (TextUtils.isEmpty(mOrgid)) {
            toastMsg("请选择发布机构");
            return;
        }
        data.rbiid = mRbiid;
        data.orgid = mOrgid;
        data.testorg = mTestOrg;
        // A checked box sends "01", otherwise "00".
        data.anony = cbAnonymouos.isChecked() ? "01" : "00";
        mSubmitData = data;
        // The presenter checks before sending and may first call showTwoCommitDialog or
        // showTestOrgDialog, which read mSubmitData stored just above.
        mPresenter.judgeSubmit(data, mIsAreaUser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result Intent leaves every field unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MEDIA:
                onMediaSelected(data);
                break;
            case REQUEST_ORG:
                mSelectPosition = data.getIntExtra("position", 0);
                mRbiid = data.getStringExtra("rbiid");
                mOrgid = data.getStringExtra("orgid");
                mTestOrg = data.getStringExtra("testorg");
                tvPublishOrg.setText(data.getStringExtra("rbiname"));
                tvPublishPosition.setText(data.getStringExtra("rbiaddress"));
                // 换了机构以后原来选的全省/全国可能已达上限，回到附近
                if (mPresenter.isToastHaveLimit(mPresenter.getTabByVisible(mVisible))) {
                    mVisible = "01";
                    tvVisibleArea.setText(mPresenter.getAreaNameByVisible(mVisible));
                }
                break;
            case REQUEST_INDUSTRY:
                mTrade = data.getStringExtra("result_trade");
                mOtype = data.getStringExtra("result_otype");
                tvIndustryLimit.setText(mPresenter.getIndustryNameByTrade(mTrade, !TextUtils.isEmpty(mOtype)));
                break;
            case REQUEST_AREA:
                mVisible = data.getStringExtra("result_visible_area");
                String sid = data.getStringExtra("result_sid");
                mAid = null;
                mProvince = null;
                mCity = null;
                // The sid goes to exactly one field: "02" gives mCity, "03" gives mProvince, and
                // any other code gives mAid. For example, "03" with sid P sets only mProvince = P.
                if (TextUtils.equals(mVisible, "02")) {
                    mCity = sid;
                } else if (TextUtils.equals(mVisible, "03")) {
                    mProvince = sid;
                } else {
                    mAid = sid;
                }
                tvVisibleArea.setText(data.getStringExtra("result_name"));
                break;
        }
    }

    private void onMediaSelected(Intent data) {
        List<String> paths = Matisse.obtainPathResult(data, this);
        for (int i = 0; i < paths.size(); i++) {
            String path = MatissePhotoHelper.handleReturnImagePath(data, i);
            // An empty file stops the loop, and files before it in the same pick stay added.
            if (new File(path).length() == 0) {
                toastMsg(getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }
            // The type is guessed from the file name, so a video without a recognised extension is
            // treated as an image.
            if (MimeType.isVideo(URLConnection.guessContentTypeFromName(path))) {
                try {
                    // The cover frame is taken before the upload. If that fails, this video and
                    // the rest of the pick are skipped.
                    mVideoCoverPath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastMsg("视频封面不正确。");
                    return;
                }
                showHud();
                // The upload is asynchronous, and the item appears only when uploadSuccess runs.
                mPresenter.uploadVideo(path, mIsEdit ? mEditOrgid : mOrgid);
            } else {
                // An image uses its local path for display and compressed path, with "" as its
                // video.
                addItem(new PublishUploadImageData(path, path, false), path, path, "");
            }
        }
    }

    @Override
    public void setPresenter(InteractPublishContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setResultToList() {
        Intent intent = new Intent();
        // The tab is taken from the submitted range when there is one, otherwise from the current
        // form value.
        intent.putExtra("arg_tab", mPresenter.getTabByVisible(mSubmitData == null ? mVisible : mSubmitData.visible));
        intent.putExtra("position", mSelectPosition);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setResult() {
        setResult(RESULT_OK);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTestOrgDialog() {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "当前机构是测试机构，发布的互动只有测试机构可见，确定发布吗？",
                "取消", "确定", 0, 0, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // Confirming here sends mSubmitData without further checks.
                        mPresenter.submit(mSubmitData);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void showTwoCommitDialog(String number) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", number, "取消", "确认提交", 0, 0,
                new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // After the first confirmation, a test org still gets its own confirmation
                        // before sending.
                        if (TextUtils.equals(mSubmitData.testorg, "01")) {
                            showTestOrgDialog();
                        } else {
                            mPresenter.submit(mSubmitData);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void getAreaList(String name, PublishLocationBean bean) {
        disMissHud();
        if (bean.aidlist == null || bean.aidlist.isEmpty()) {
            toastMsg("暂无可发布的地区");
            return;
        }
        Intent intent = new Intent(this, VisibleAreaActivity.class);
        intent.putExtra("areaJsonList", name);
        startActivityForResult(intent, REQUEST_AREA);
    }

    @Override
    public void setOnlyOneAddVOrg() {
        // With a single org there is nothing to pick, so the org row is disabled.
        imgArrowPublish.setVisibility(View.GONE);
        rlPublishOrg.setEnabled(false);
    }

    @Override
    public MarkerListBean getMyOrgBean() {
        return mMyOrgBean;
    }

    @Override
    public int getMoreOrgSelectedPosition() {
        return mSelectPosition;
    }

    @Override
    public void showEditInteractInfo(OrgInteractEditInfoBean bean) {
        OrgInteractEditInfoBean.MapBean map = bean.map;
        if (map == null) {
            return;
        }
        // The mapper builds the submit data from the loaded map. rbiid is converted to a string
        // separately.
        mSubmitData = new OrgInteractEditInfoBeanMapper().transform(map);
        mSubmitData.rbiid = String.valueOf(map.rbiid);
        etTitle.setText(map.title);
        etContent.setText(map.content);
        tvPublishOrg.setText(map.rbioname);
        tvPublishPosition.setText(map.rbiaddress);

        mVisible = map.visible;
        // A region name from the server is preferred over the generic name of the range code.
        tvVisibleArea.setText(TextUtils.isEmpty(map.aname) ? mPresenter.getAreaNameByVisible(map.visible) : map.aname);
        mTrade = TextUtils.isEmpty(map.trade) ? "00" : map.trade;
        mOtype = map.otype;
        tvIndustryLimit.setText(mPresenter.getIndustryNameByTrade(mTrade, !TextUtils.isEmpty(mOtype)));
        mPrograma = map.programa;
        if (!TextUtils.isEmpty(map.programa)) {
            InteractColumnBean columnBean = InteractColumnManager.getInstance().getInteractColumnBean();
            // The column name comes from the manager's list when it is loaded. The server's pname
            // is used otherwise, or when no name is found.
            String name = columnBean == null ? map.pname : mPresenter.columnTransFormName(columnBean, map.programa);
            tvInteractColumn.setText(TextUtils.isEmpty(name) ? map.pname : name);
            tvInteractColumn.setTextColor(selectedColor);
        }
        cbAnonymouos.setChecked(TextUtils.equals(map.anony, "01"));

        if (!TextUtils.isEmpty(map.link)) {
            setLink(map.link);
            etLinkTitle.setText(map.linktitle);
        }

        if (!TextUtils.isEmpty(map.picurl)) {
            // picurl and picsurl are comma-separated, and video is a JSON string array, all
            // aligned by index. For example, picurl "a,b" with an empty picsurl and video ["","v"]
            // gives image a and a video item b with path v.
            String[] picUrls = map.picurl.split(",");
            String[] picsUrls = TextUtils.isEmpty(map.picsurl) ? picUrls : map.picsurl.split(",");
            String[] videos = TextUtils.isEmpty(map.video) ? null : new Gson().fromJson(map.video, String[].class);
            for (int i = 0; i < picUrls.length; i++) {
                // A shorter thumbnail list falls back to the full-size URL for the missing
                // indexes.
                String small = i < picsUrls.length ? picsUrls[i] : picUrls[i];
                String video = videos != null && i < videos.length ? videos[i] : "";
                PublishUploadImageData item = new PublishUploadImageData(small, small, video);
                addItem(item, picUrls[i], small, video);
            }
        }

        if (!TextUtils.isEmpty(map.logtime)) {
            llLastUpdate.setVisibility(View.VISIBLE);
            // The log name is included with a trailing space only when it is present, followed by
            // the time.
            tvLastUpdate.setText("最近更新：".concat(TextUtils.isEmpty(map.logname) ? "" : map.logname + " ").concat(map.logtime));
        }
    }

    @Override
    public void uploadSuccess(final String localPath) {
        // The item is added on the UI thread because the upload callback may arrive on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disMissHud();
                // Clears the progress label so the next HUD shows no stale percentage.
                mHud.setLabel(null);
                addItem(new PublishUploadImageData(mVideoCoverPath, mVideoCoverPath, localPath), mVideoCoverPath, mVideoCoverPath, localPath);
            }
        });
    }

    @Override
    public void onUploadProcess(final float process) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast truncates the progress, so 42.7 is shown as 42%.
                mHud.setLabel("正在上传:" + (int) process + "%");
            }
        });
    }

    @Override
    public void onUploadDone() {
        mHud.setLabel(null);
    }

    @Override
    public void onProcess(float process) {
        mHud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void compressFile() {
        mHud.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        // 上传失败等只提示的回调也要收起加载框
        mHud.dismiss();
        ToastUtil.toastCenter(this, msg);
    }
}
