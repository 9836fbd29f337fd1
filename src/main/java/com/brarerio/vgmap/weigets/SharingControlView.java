/*
 * Provides a share bar that slides its icon panel in and out and, when an icon is tapped, runs the
 * share routine selected by the numeric shareFrom mode held in a ShareWeightsBean. Callers hand
 * the bean in through setData and may register a ShareCallBack and a ShareCompleteCallBback. Each
 * mode builds a link item, screenshots the activity or a view, or asks a web page through
 * jsInterfaceManager to produce an image file that comes back through a callback. Those image
 * results are posted through handler before the progress HUD is dismissed and UmengShareManager is
 * called. The animating flag, set by the animation listener, keeps shareSwitch from acting while a
 * slide is running.
 */
package com.brarerio.vgmap.weigets;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.ChooseOrgListForCallActivity;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareImageItem;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class SharingControlView extends LinearLayout implements Animation.AnimationListener {
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_qzon)
    ImageView imgQzon;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.img_pyq)
    ImageView imgPyq;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share_switch)
    LinearLayout llShareSwitch;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Carries the mode and all data for every branch of shareToAnyWay; while it is null, icon taps
     * do nothing.
     */
    private ShareWeightsBean shareWeightsBean;
    private ShareCallBack shareCallBack;
    private ShareCompleteCallBback completeCallBback;
    /**
     * Progress indicator shown by the image-producing modes and dismissed either right after a
     * synchronous share or inside the posted runnables.
     */
    private KProgressHUD hud;
    /**
     * True between onAnimationStart and onAnimationEnd of either slide animation; shareSwitch
     * returns early while it is set.
     */
    boolean animating;
    private Animation mShowAnimation;
    private Animation mHidAnimation;
    private Unbinder unbinder;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the view; results from web-page callbacks are posted through it before views or
     * the HUD are touched.
     */
    private Handler handler = new Handler();


    /**
     * Must be called before any icon is tapped, because shareToAnyWay reads every field from this
     * bean.
     */
    public void setData(ShareWeightsBean shareWeightsBean) {
        this.shareWeightsBean = shareWeightsBean;
    }

    public void setShareCallBack(SharingControlView.ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public SharingControlView(Context context) {
        this(context, null);
    }

    public SharingControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so every construction path runs initView
     * exactly once.
     */
    public SharingControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCompleteCallBback(ShareCompleteCallBback completeCallBback){
        this.completeCallBback=completeCallBback;
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, and ButterKnife then fills the @BindView fields from that tree before any
        // click can arrive.
        unbinder = ButterKnife.bind(this,
                LayoutInflater.from(getContext()).inflate(R.layout.self_share_linearlayout, this));
        hud = new KProgressHUD(getContext());
        mShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_show_from_bottom);
        mHidAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_hide_to_bottom);
        // Both animations share this listener, so the animating flag covers showing as well as
        // hiding.
        mShowAnimation.setAnimationListener(this);
        mHidAnimation.setAnimationListener(this);
    }

    @OnClick({R.id.img_qzon, R.id.img_weixin, R.id.img_pyq, R.id.img_share, R.id.img_weibo, R.id.img_qq, R.id.ll_share_switch})
    public void onViewClicked(View view) {
        // The switch row and the share icon open the panel; each platform icon passes a fixed
        // index from 1 to 5, which shareToAnyWay forwards unchanged to the item factories and to
        // shareHome.
        switch (view.getId()) {
            case R.id.ll_share_switch:
            case R.id.img_share:
                shareSwitch(true);
                break;
            case R.id.img_qzon:
                shareToAnyWay(1);
                break;
            case R.id.img_weixin:
                shareToAnyWay(2);
                break;
            case R.id.img_pyq:
                shareToAnyWay(3);
                break;
            case R.id.img_weibo:
                shareToAnyWay(4);
                break;
            case R.id.img_qq:
                shareToAnyWay(5);
                break;
        }

    }


    /**
     * Marks the start of either slide so overlapping shareSwitch calls are ignored until
     * onAnimationEnd clears the flag.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Taps only ever call this with true; closing the panel needs a caller outside these click
     * handlers. Asking to show an already visible panel, or to hide an already gone one, changes
     * nothing.
     */
    public void shareSwitch(boolean show) {
        if (animating)
            return;
        if (show) {
            if (llShare.getVisibility() != View.VISIBLE) {
                llShare.setVisibility(VISIBLE);
                llShare.startAnimation(mShowAnimation);
                // The switch row and the panel swap places, so only one of them is visible at a
                // time.
                llShareSwitch.setVisibility(GONE);
            }
        } else {
            if (llShare.getVisibility() != View.GONE) {
                llShare.startAnimation(mHidAnimation);
                llShare.setVisibility(GONE);
                // The switch row comes back so the user can reopen the panel.
                llShareSwitch.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns without sharing when no bean is set, its activity is null or the activity is
     * finishing; a shareFrom value that matches no branch also does nothing.
     */
    public void shareToAnyWay(int shareItem) {
        if (shareWeightsBean == null || shareWeightsBean.activity == null || shareWeightsBean.activity.isFinishing())
            return;
        if (shareWeightsBean.shareFrom == 1) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.logoUrl,
                    shareWeightsBean.shareUrl, shareWeightsBean.summary, shareWeightsBean.title,shareWeightsBean.picList);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 2) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.info, shareWeightsBean.info.isMyOrg());
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 3) {
            // The panel is hidden before BitmapUtil.screenShot captures the activity so the bar
            // does not appear in the image; the capture and share run synchronously, so the HUD is
            // dismissed and the panel restored straight afterwards.
            hud.show();
            llShare.setVisibility(View.GONE);
            UmengShareImageItem item = UmengShareImageItem.newInstance(shareItem,
                    BitmapUtil.screenShot(shareWeightsBean.activity));
            new UmengShareManager().share(getContext(), item);
            hud.dismiss();
            llShare.setVisibility(View.VISIBLE);
        } else if (shareWeightsBean.shareFrom == 4) {
            // Storage write permission is requested first; if it is denied and the user has chosen
            // never to be asked again, a toast is shown and the app's settings screen is opened.
            final String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AndPermission.with(getContext())
                    .runtime()
                    .permission(permissions)
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> deniedList) {
                            LogUtils.i("权限判断", "拒绝");
                            if (AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(), permissions)) {
                                ToastUtil.toastCenter(getContext(), "请开启星图应用文件读写权限~");
                                getContext().startActivity(CommonUtil.getAppDetailSettingIntent());
                            }
                        }
                    }).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    LogUtils.i("设备权限判断", "允许");
                    // The page image is requested only when the marker list has at least one
                    // entry; with an empty or missing list, granting permission leads to no share.
                    if (shareWeightsBean.markerListBean != null && shareWeightsBean.markerListBean.list != null && shareWeightsBean.markerListBean.list.size() != 0) {
                        // The callback has to be registered before loadUrl triggers the page, so
                        // the file it produces reaches HandlerShare, which posts back through
                        // handler.
                        shareWeightsBean.jsInterfaceManager.setShareBitmapCallBack(new JsInterfaceManager.ShareBitmapCallBack() {
                            @Override
                            public void shareCallBack(File outFile) {
                                HandlerShare(shareItem, outFile);
                            }
                        });
                        hud.setLabel("正在分享");
                        hud.show();
                        // The web type is reset to 0 before the page function is called, in the
                        // same order used by mode 9 and showConfirmDialog.
                        shareWeightsBean.jsInterfaceManager.setWebType(0);
                        shareWeightsBean.myWebView.loadUrl("javascript:downloadImg()");
                    }
                }
            }).start();
        } else if (shareWeightsBean.shareFrom == 5) {
            // Works like mode 3, but also hides the bean's optional imgMore and imgClose views
            // during the capture and shows them again afterwards.
            hud.show();
            llShare.setVisibility(View.GONE);
            if (shareWeightsBean.imgMore != null)
                shareWeightsBean.imgMore.setVisibility(GONE);
            if (shareWeightsBean.imgClose != null)
                shareWeightsBean.imgClose.setVisibility(GONE);
            UmengShareImageItem item = UmengShareImageItem.newInstance(shareItem,
                    BitmapUtil.screenShot(shareWeightsBean.activity));
            new UmengShareManager().share(getContext(), item);
            hud.dismiss();
            llShare.setVisibility(View.VISIBLE);
            if (shareWeightsBean.imgMore != null)
                shareWeightsBean.imgMore.setVisibility(VISIBLE);
            if (shareWeightsBean.imgClose != null)
                shareWeightsBean.imgClose.setVisibility(VISIBLE);
        } else if (shareWeightsBean.shareFrom == 6) {
            UmengShareImageItem item = UmengShareImageItem.newInstance(shareItem, shareWeightsBean.sharebitmap);
            new UmengShareManager().share(getContext(), item);
        } else if (shareWeightsBean.shareFrom == 7) {
            // With allCount 3 and indexPosition 0 the chooser activity opens; with allCount 3 and
            // any other index, or with allCount 1, the call item is shared directly; with allCount
            // 0 or below the chooser opens.
            if (shareWeightsBean.allCount > 1 ) {
                if (shareWeightsBean.indexPosition == 0) {
                    Intent intent = new Intent(getContext(), ChooseOrgListForCallActivity.class);
                    intent.putExtra("arg_shareitem", shareItem);
                    // An iscallOrCreditType of 12 picks the first page address and prompt text for
                    // the chooser; any other value picks the second pair.
                    if (shareWeightsBean.iscallOrCreditType == 12) {
                        intent.putExtra("arg_sharefrom", "https://www.geo-share.example/jsp/webh5/app_mapOrgCallList.jsp");
                        intent.putExtra("arg_toptext", "请选择分享哪个机构的学员打call记录");
                    } else {
                        intent.putExtra("arg_sharefrom", "https://www.geo-share.example/jsp/webh5/app_mapOrgCreditList.jsp");
                        intent.putExtra("arg_toptext", "请选择分享哪个机构的信用担保记录");
                    }
                    getContext().startActivity(intent);
                } else {
                    UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.callOrEnsure, shareWeightsBean.callInfoBean);
                    new UmengShareManager().share(getContext(), item);

                }
            } else if (shareWeightsBean.allCount == 1) {
                UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.callOrEnsure, shareWeightsBean.callInfoBean);
                new UmengShareManager().share(getContext(), item);
            } else {
                Intent intent = new Intent(getContext(), ChooseOrgListForCallActivity.class);
                intent.putExtra("arg_shareitem", shareItem);
                //否则接下来进入选选择机构打call的列表即可。
                if (shareWeightsBean.iscallOrCreditType == 12) {
                    intent.putExtra("arg_sharefrom", "https://www.geo-share.example/jsp/webh5/app_mapOrgCallList.jsp");
                    intent.putExtra("arg_toptext", "请选择分享哪个机构的学员打call记录");
                } else {
                    intent.putExtra("arg_sharefrom", "https://www.geo-share.example/jsp/webh5/app_mapOrgCreditList.jsp");
                    intent.putExtra("arg_toptext", "请选择分享哪个机构的信用担保记录");
                }
                getContext().startActivity(intent);
            }
        } else if (shareWeightsBean.shareFrom == 8) {
            // The web view is drawn into a bitmap on this thread, and HandlerBitmapShare later
            // dismisses the HUD and shares it from a posted runnable.
            hud.show();
            HandlerBitmapShare(shareItem, BitmapUtil.saveViewToBitmap(getContext(), shareWeightsBean.myWebView));
        } else if (shareWeightsBean.shareFrom == 9) {
            // The page function builds the image and reports the file through the registered
            // callback; this mode alone shares with the activity as context and a listener.
            hud.setLabel("正在分享");
            hud.show();
            shareWeightsBean.jsInterfaceManager.setShareBitmapCallBack(new JsInterfaceManager.ShareBitmapCallBack() {
                @Override
                public void shareCallBack(File outFile) {
                    // The callback can arrive on a thread other than the handler's, since WebView
                    // calls JavaScript-interface methods on a background thread; posting moves the
                    // HUD and share work back to the handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hud.dismiss();
                            UmengShareImageItem item = UmengShareImageItem.newInstance(shareItem, outFile);
                            // Completion, error and cancel all call shareComplete, so a registered
                            // listener is notified once whatever the share outcome.
                            new UmengShareManager().share(shareWeightsBean.activity, item, new SimpleShareListener(){
                                @Override
                                public void onComplete(int i) {
                                    if(completeCallBback!=null){
                                        completeCallBback.shareComplete();
                                    }
                                }

                                @Override
                                public void onError(int i, Throwable throwable) {
                                    if(completeCallBback!=null){
                                        completeCallBback.shareComplete();
                                    }
                                }

                                @Override
                                public void onCancel(int i) {
                                    if(completeCallBback!=null){
                                        completeCallBback.shareComplete();
                                    }
                                }

                            });
                            if (shareCallBack != null)
                                shareCallBack.shareHome(shareItem);
                        }
                    });
                }
            });
            shareWeightsBean.jsInterfaceManager.setWebType(0);
            shareWeightsBean.myWebView.loadUrl("javascript:establish_img()");
        } else if (shareWeightsBean.shareFrom == 10) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.logoUrl,
                    shareWeightsBean.shareUrl, shareWeightsBean.summary, shareWeightsBean.title,shareWeightsBean.picList);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 11) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.callOrEnsure,
                    shareWeightsBean.callInfoBean);
            new UmengShareManager().share(getContext(), item);
        } else if (shareWeightsBean.shareFrom == 12) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.orgDynamicDetailBean);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 13) {
            // No share is started here; the mode only reports the chosen index to shareHome.
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 14) {
            // Captures the web view like mode 8 but without showing the HUD first; shareHome is
            // called here as well as inside HandlerBitmapShare.
            HandlerBitmapShare(shareItem, BitmapUtil.saveViewToBitmap(getContext(), shareWeightsBean.myWebView));
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 15) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.info);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        } else if (shareWeightsBean.shareFrom == 17) {
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.mJobBean);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);

        }else if(shareWeightsBean.shareFrom==16){
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem, shareWeightsBean.mRecuitShareListData);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        }else if (shareWeightsBean.shareFrom == 18) {
            // Returns without sharing when the topic bean or its list is missing.
            SpecialTopicBean bean = shareWeightsBean.specialTopicBean;
            if (bean == null || bean.list == null)
                return;
            SpecialTopicBean.MapBean listBean = bean.list;
            // Uses the first comma-separated entry of picurl when picurl is not empty and isHasBg
            // is true, so "a.jpg,b.jpg" gives "a.jpg"; otherwise a fixed default image is used.
            String shareImg = !TextUtils.isEmpty(listBean.picurl) && listBean.isHasBg() ? (listBean.picurl.split(","))[0] : "http://static.image-cdn.example/bigc/image/20190812/1_162105812454.jpg";
            // Clearing filterName whenever filterStid is empty keeps the name and id parameters of
            // the link consistent.
            if (TextUtils.isEmpty(listBean.filterStid)) {//如果stid为空则填空
                bean.filterName = "";
            }
            // The link query is built by concatenation: a null filterStid becomes an empty value,
            // and an empty district falls back to the district GpsManager has stored.
            UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItem,
                    "https://www.geo-share.example/jsp/webh5/recommendList.html"
                            .concat("?rbistid=").concat(listBean.filterStid == null ? "" : listBean.filterStid).concat("&ImgUrl=").concat(shareImg).concat("&rbistname=").concat(bean.filterName).concat("&district=").concat(TextUtils.isEmpty(listBean.district) ? GpsManager.getInstance().getSaveDistrictWithDeault() : listBean.district)
                            .concat("&districtid=").concat(listBean.rbistid).concat("&speflg=").concat(listBean.type),
                    bean.shareTitle, "你周围有哪些优质的教育机构？快来告诉大家吧！", shareImg);
            new UmengShareManager().share(getContext(), item);
            if (shareCallBack != null)
                shareCallBack.shareHome(shareItem);
        }
    }

    /**
     * Dismisses the HUD first so the notice dialog is not covered; its confirm action does
     * nothing.
     */
    private void showKnowDialog(String content) {
        hud.dismiss();
        DialogUtil.showIKnowWithIconDialog(getContext(), new SpannableStringBuilder(content), "友情提示", 0, new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }

    /**
     * Confirming starts the same page download used by mode 4, so the file comes back through
     * whichever ShareBitmapCallBack was registered last; cancelling does nothing.
     */
    private void showConfirmDialog(String title) {
        new IOSStyleDialog(getContext(),
                "友情提示",
                title,
                "去分享", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        hud.show();
                        shareWeightsBean.jsInterfaceManager.setWebType(0);
                        shareWeightsBean.myWebView.loadUrl("javascript:downloadImg()");
                    }

                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    /**
     * 保存图片后回调 进行分享
     *
     * @param shareAnyWay 分享方式
     * @param imageUrl    图片文件
     */
    private void HandlerShare(final int shareAnyWay, final File imageUrl) {
        // The file arrives from the web-page callback, so the HUD dismissal and share are posted
        // through handler, and shareHome is reported after the share call has been made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                UmengShareImageItem item = UmengShareImageItem.newInstance(shareAnyWay, imageUrl);
                new UmengShareManager().share(getContext(), item);
                if (null != shareCallBack)
                    shareCallBack.shareHome(shareAnyWay);
            }
        });
    }

    /**
     * Same posting pattern as HandlerShare, but for an in-memory bitmap produced by the view
     * capture in modes 8 and 14.
     */
    private void HandlerBitmapShare(final int shareAnyWay, final Bitmap bitmap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                UmengShareImageItem item = UmengShareImageItem.newInstance(shareAnyWay, bitmap);
                new UmengShareManager().share(getContext(), item);
                if (null != shareCallBack)
                    shareCallBack.shareHome(shareAnyWay);
            }
        });
    }


    /**
     * Receives the platform index from 1 to 5 once a share has been started, not when it finishes.
     */
    public interface ShareCallBack {
        void shareHome(int shareStyle);
    }

    /**
     * Called only by mode 9, and on completion, error and cancel alike.
     */
    public interface ShareCompleteCallBback{
        void shareComplete();
    }
}
