/*
 * Shows the detail page for one goods item that arrives as JSON in the intent extra
 * ORG_GOODS_DETAIL. initViews3 creates the presenter, which registers itself through setPresenter.
 * initData then parses the item, fills the share data and builds the recycler rows: the item
 * itself first, then one image/video/description row per picture, then a trailing
 * GoodsWhiteColorItem. Tapping a picture row opens PhotoVideoBrowserActivity at that picture. The
 * presenter drives the HUD, login dialog and pay dialog through the View methods, and a successful
 * login goes straight on to the pay dialog.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter.GoodDetailAdapter;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsImgVideoDescItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsWhiteColorItem;
import com.brarerio.vgmap.activitys.org_detail.login_dialog.LoginDialogFragment;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.View {

    /**
     * Intent extra key whose value is the goods item as a GoodsInfoItem JSON string; initData
     * requires it.
     */
    public static final String ORG_GOODS_DETAIL = "org_good_detail";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.view_type)
    View mViewType;
    @BindView(R.id.rl_back_center)
    RelativeLayout mRlBackCenter;
    @BindView(R.id.view_gray)
    View mViewGray;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.topbar)
    TopBar mTopbar;

    private GoodDetailAdapter mAdapter;
    /**
     * Rows in display order: the goods info at index 0, picture rows from index 1, and the
     * GoodsWhiteColorItem last.
     */
    private List<GoodsDetailBaseItem> mList = new ArrayList<>();
    /**
     * Picture URLs split from picurl; the same list is passed to the photo browser, so its indices
     * match the picture rows.
     */
    private List<String> imageList;
    /**
     * Video URLs parsed from the item's video JSON and padded with empty strings up to the picture
     * count; null when that JSON is malformed.
     */
    private List<String> videoList;
    private LoginDialogFragment mLoginDialogFragment;
    private KProgressHUD mHud;

    private ShareInfoData mShareInfoData = new ShareInfoData();

    private GoodsDetailContract.Presenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter is
        // set, so the new object needs no other reference.
        new GoodsDetailPresenter(this);
        initData();
    }

    private void initData() {
        mHud = KProgressHUD.create(this);

        setSplashFull(true);
        applyStatusBar();
        setSystemFontDark(false);

        RelativeLayout.LayoutParams topbarLayoutParams = (RelativeLayout
                .LayoutParams) mTopbar.getLayoutParams();
        // Moves the top bar down by the height ViewUtils.getSystemBarHeight returns, keeping it
        // clear of the status bar area.
        topbarLayoutParams.topMargin = ViewUtils.getSystemBarHeight(this);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodDetailAdapter();
        mAdapter.setListData(mList);
        Intent intent = getIntent();

        // Gson returns null when the extra is missing, and then the field reads below throw, so
        // the extra must carry valid GoodsInfoItem JSON.
        final GoodsInfoItem goodsInfo = new Gson().fromJson(intent.getStringExtra
                (ORG_GOODS_DETAIL), GoodsInfoItem.class);
        mList.add(goodsInfo);
        mShareInfoData.title = goodsInfo.name;
        mShareInfoData.summary = goodsInfo.productstandard;
        mShareInfoData.logoUrl = goodsInfo.logourl;
        // Share link to the web page for this item, keyed by its rbicdid.
        mShareInfoData.shareUrl = "https://www.goods-share.example/" + "jsp/webh5/commoditiesData" +
                ".html" + "?rbicdid=" + goodsInfo.rbicdid;

        mTopbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTopbar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        // Picture rows are built only when picurl is non-empty; otherwise the list holds just the
        // info row and the trailing white item.
        if (!TextUtils.isEmpty(goodsInfo.picurl)) {
            imageList = CommonUtil.arraytolist(goodsInfo.picurl.split(","), null);
            // Split from the same string as imageList, so both lists have the same length and
            // get(i) below stays in range.
            List<String> compressImgList = CommonUtil.arraytolist(goodsInfo.picurl.split(","),
                    null);
            try {
                videoList = CommonUtil.arraytolist(new Gson().fromJson(goodsInfo.video,
                        String[]
                                .class), null);
            } catch (JsonSyntaxException e) {
                videoList = null;
            }

            // Padding keeps videoList.get(i) in range for every picture index: three pictures and
            // one video give the video plus two empty strings. Videos beyond the picture count are
            // never read.
            if (videoList != null && videoList.size() < imageList.size()) {
                while (videoList.size() < imageList.size()) {
                    videoList.add("");
                }
            }

            List<String> descList = null;
            try {
                descList = CommonUtil.arraytolist(new Gson().fromJson(goodsInfo.picviddesc,
                        String[]
                                .class), null);
            } catch (JsonSyntaxException e) {
                // malformed descriptions are left out
            }

            // Same padding for descriptions, so every picture row gets a description, possibly an
            // empty one.
            if (descList != null && descList.size() < imageList.size()) {
                while (descList.size() < imageList.size()) {
                    descList.add("");
                }
            }

            List<GoodsImgVideoDescItem> img_video = new ArrayList<>();

            // Row i pairs picture i with video i and description i; a null list leaves that field
            // null in every row.
            for (int i = 0; i < imageList.size(); i++) {
                GoodsImgVideoDescItem item = new GoodsImgVideoDescItem();
                item.imageUrl = imageList.get(i);
                item.imageCompressUrl = compressImgList == null ? null : compressImgList.get(i);
                item.video = videoList == null ? null : videoList.get(i);
                item.desc = descList == null ? null : descList.get(i);
                img_video.add(item);
            }
            mList.addAll(img_video);
        }
        // Appended last whether or not there are pictures.
        mList.add(new GoodsWhiteColorItem());
        mRecyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter
                .OnItemClickListener<GoodsDetailBaseItem>() {
            @Override
            public void onItemClick(GoodsDetailBaseItem goodsDetailBaseItem, final int position) {
                // Rows with viewType 1 do not open the browser.
                if (goodsDetailBaseItem.viewType == 1) return;

                // Position 0 is the goods info row, not a picture.
                if (position == 0) return;

                Intent intent = new Intent(GoodsDetailActivity.this, PhotoVideoBrowserActivity
                        .class);
                // Converts the adapter position to a picture index, since pictures start at row 1:
                // tapping row 3 opens picture 2. The raw picviddesc JSON is passed on, not the
                // padded descList.
                intent.putExtra("position", position - 1);
                intent.putExtra("describe", goodsInfo.picviddesc);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                intent.putStringArrayListExtra("video", (ArrayList<String>) videoList);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the share dialog with the title, summary, logo and link that initData filled in.
     */
    private void showShareDialog() {
        final ShareDialog dialog = new ShareDialog(this, mShareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {

            }
        });
        dialog.show();
    }

    @Override
    public void setPresenter(GoodsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud(String text) {
        mHud.setLabel(text);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivitrt() {
        finish();
    }

    @Override
    public boolean isViewFinished() {
        // True once finish has been called, so callers can skip work for a closing screen.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void toShowAliPay(String outTradNo, String orderInfo) {

    }

    @Override
    public void toShowWeChatPay(PayReq req) {

    }

    @Override
    public void showLoginDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The login callback dismisses this fragment and moves on to payment, so a successful
        // login carries on with the purchase without a second tap.
        mLoginDialogFragment = LoginDialogFragment.getInstance();
        mLoginDialogFragment.setLoginCallBack(new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                mLoginDialogFragment.dismiss();
                showPayDialog();
            }

            @Override
            public void onError(String desc) {

            }
        });
        mLoginDialogFragment.show(fragmentManager, "login_dialog");
    }

    @Override
    public void showPayDialog() {
        // Reads the current user's name and phone from UserRepository, so a user must already be
        // logged in; the login callback above and the presenter's clickBuy after its login check
        // reach it only then.
        DialogUtil.showPayForShipDialog(this, "", UserRepository.getInstance().getUser()
                .getUserBean().user.uname, UserRepository.getInstance().getUser().getUserBean()
                .user.phone, new DialogUtil.PayForShipCallBack() {
            @Override
            public void clickCommit(String name, String phone, String address, String number,
                                    String other, String type, String money) {

            }
        });
    }
}
