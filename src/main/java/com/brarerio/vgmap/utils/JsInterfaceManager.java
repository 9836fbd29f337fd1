/*
 * Bridges a web page's JavaScript into native screens and host callbacks. The page calls the
 * @JavascriptInterface methods, and most of them post their work to mHandler, so activities,
 * dialogs and toasts start on the thread that built this manager rather than on the WebView's
 * bridge thread. Several posted tasks first check that mContext is not finishing. Results go back
 * to the host through optional callback interfaces that the setters install. rbiid, orgid and
 * rbilogo come from a constructor or setJsData and feed the picture viewer. getImgUrl decodes on
 * another thread and uses webType to choose between saving and sharing.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.activitys.add_org.gps.GpsActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.StartPicViewPagerActivity;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.bean.StartPicTransferData;
import com.brarerio.vgmap.bean.umeng_share.UmengShareImageItem;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.weigets.DialogMultiSelect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JsInterfaceManager {
    private Context mContext;
    /**
     * Dismissed by getImgUrl and HandlerShare, but the first constructor leaves it null, so those
     * paths need another constructor or setJsData.
     */
    private KProgressHUD mHud;
    /**
     * Org data used only by inPhotoBrwser. It stays 0 and null unless the five-argument
     * constructor or setJsData sets it.
     */
    private int rbiid;
    private String orgid;
    private String rbilogo;
    private DismissRefreshCallBack dismissRefreshCallBack;
    private GoneRefreshCallBack goneRefreshCallBack;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs this manager; posting here moves bridge calls onto that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Held as a field so the item listener created in sacnCode can dismiss the dialog it belongs
     * to.
     */
    private DialogMultiSelect dialogMultiSelect;
    private GetCamPaignCallBack mGetCamPaignCallBack;
    private GetOrgInfoCallBack mGetOrgInfoCallBack;
    private ShareBitmapCallBack shareBitmapCallBack;
    private GetMinCallBack mGetMinCallBack;
    /**
     * When 1, getImgUrl saves the decoded picture and then resets this to 0; any other value makes
     * getImgUrl pass the file to shareBitmapCallBack instead.
     */
    public int webType = 0;


    public JsInterfaceManager(Context context) {
        this.mContext = context;
    }

    public JsInterfaceManager(Context context, KProgressHUD hud) {
        this.mContext = context;
        this.mHud = hud;
    }

    public JsInterfaceManager(Context context, KProgressHUD hud, int type) {
        this.mContext = context;
        this.mHud = hud;
        webType = type;
    }

    public JsInterfaceManager(Context context, KProgressHUD hud, int rbiid, String orgid, String rbilogo) {
        this.mContext = context;
        this.mHud = hud;
        this.rbiid= rbiid;
        this.orgid = orgid;
        this.rbilogo = rbilogo;
    }
    public void setGetCamPaignCallBack(GetCamPaignCallBack getCamPaignCallBack) {
        mGetCamPaignCallBack = getCamPaignCallBack;
    }
    public void setGetOrgInfoCallBack(GetOrgInfoCallBack getOrgInfoCallBack) {
        mGetOrgInfoCallBack = getOrgInfoCallBack;
    }
    public void setGetMinCallBack(GetMinCallBack callBack){
        this.mGetMinCallBack = callBack;
    }

    public void setDismissRefreshCallBack(DismissRefreshCallBack callBack) {
        this.dismissRefreshCallBack = callBack;
    }

    public void setGoneRefreshCallBack(GoneRefreshCallBack callBack) {
        this.goneRefreshCallBack = callBack;
    }

    public void setShareBitmapCallBack(ShareBitmapCallBack callBack) {
        this.shareBitmapCallBack = callBack;
    }

    /**
     * Sets the same fields as the five-argument constructor; call it before the page invokes
     * inPhotoBrwser or getImgUrl so they see this HUD and org data.
     */
    public void setJsData(KProgressHUD hud, int rbiid, String orgid, String rbilogo) {
        this.mHud = hud;
        this.rbiid = rbiid;
        this.orgid = orgid;
        this.rbilogo = rbilogo;
    }

    public void setWebType(int type) {
        webType = type;
    }


    /**
     * The second argument is ignored, and an id that StringUtils.isNumeric rejects opens nothing.
     */
    @JavascriptInterface
    public void openOrgDetail(final String orgId, String s) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ContextUtils.isContextFinishing(mContext)) {
                    return;
                }
                if (StringUtils.isNumeric(orgId)) {
                    new IntentOrgModelImpl().judgeGoToWitchActivity(mContext, Integer.valueOf(orgId));
                }
            }
        });
    }

    /**
     * 单击大图
     */
    @JavascriptInterface
    public void onImageClick(final String url, String pos, final String all_url) {
        // pos from the page is ignored; the position is recomputed from the URL lists below.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("H5页面调用单击图片传入地址", url + "----所有图片：" + all_url);
                if (ContextUtils.isContextFinishing(mContext)) {
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    return;
                }

                List<String> list = null;
                int curPos = 0;
                // Prefers the full comma-separated list in all_url; when it is empty, the clicked
                // url itself is split on commas.
                if (TextUtils.isEmpty(all_url)) {
                    list = CommonUtil.arraytolist(url.split(","), null);
                } else {
                    list = CommonUtil.arraytolist(all_url.split(","), null);
                }

                if (list == null) {
                    list = new ArrayList<>();
                }

                // For all_url "a,b,c" and url "b", list is [a,b,c] and curPos is 1.
                curPos = list.indexOf(url);

                // If url is not an entry, for example "x", or "a,b" with empty all_url, the viewer
                // falls back to url split on commas and opens at index 0.
                if (curPos == -1) {
                    list = CommonUtil.arraytolist(url.split(","), null);
                    curPos = 0;
                }

                Intent intent = new Intent(mContext, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", curPos);
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                mContext.startActivity(intent);
            }
        });
    }


    @JavascriptInterface
    public void getOrgGps(final String url, final String address) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The page sends "longitude,latitude": index 0 goes to lo and index 1 to la, so
                // the string must hold at least two parts.
                String[] loc = url.split(",");
                Intent i = new Intent(mContext, GpsActivity.class);
                i.putExtra("la", loc[1]);
                i.putExtra("lo", loc[0]);
                i.putExtra("address", address);
                i.putExtra("CorrectionErrorActivityFlg", true);
                i.putExtra("show_save_flg", false);
                mContext.startActivity(i);
            }
        });
    }

    @JavascriptInterface
    public void inPhotoBrwser(final String str, final int i, final String idea, final String name) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only str, idea and name come from the page; str fills two fields and i is
                // ignored. The org fields are those stored by setJsData or the constructor.
                Intent intent = new Intent(mContext, StartPicViewPagerActivity.class);
                intent.putExtra("arg_data", new StartPicTransferData(orgid, rbiid, str, name, str, idea, rbilogo));
                mContext.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void getImgUrl(final String url) {
        // The finishing check runs here on the bridge thread, while the base64 decode runs through
        // ThreadUtils.exec, away from mHandler's thread.
        LogUtils.i("H5传过来的base64地址：", url + "");
        if (ContextUtils.isContextFinishing(mContext)) {
            return;
        }
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Save mode: decoderBase64File writes the picture, then a posted task dismisses
                // the HUD and shows the success toast. Any exception posts an error toast instead.
                if (webType == 1) {
                    try {
                        BitmapUtil.decoderBase64File(url);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ContextUtils.isContextFinishing(mContext)) {
                                    return;
                                }
                                mHud.dismiss();
                                ToastUtil.toastCenter(mContext, "操作成功，图片已存放在手机根目录中名为vgmap的文件夹下");
                            }
                        });
                        // Resetting to 0 makes the next call share rather than save, unless
                        // setWebType sets 1 again.
                        webType = 0;
                        mHud.dismiss();
                    } catch (Exception e) {
                        LogUtils.i("下载错误：", e.getMessage());
                        e.printStackTrace();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ContextUtils.isContextFinishing(mContext)) {
                                    return;
                                }
                                mHud.dismiss();
                                ToastUtil.toastCenter(mContext, "下载错误：");
                            }
                        });
                    }
                } else {
                    try {
                        // Share mode: a null file posts an error toast and dismisses the HUD.
                        // Otherwise the file goes to shareBitmapCallBack on mHandler's thread, so
                        // that callback must be set first.
                        File path = BitmapUtil.getBase64FileToBitmap(url);
                        if (path == null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ContextUtils.isContextFinishing(mContext)) {
                                        return;
                                    }
                                    mHud.dismiss();
                                    ToastUtil.toastCenter(mContext, "哎呀，服务开小差了~");
                                }
                            });
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ContextUtils.isContextFinishing(mContext)) {
                                        return;
                                    }
                                    shareBitmapCallBack.shareCallBack(path);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * pos is ignored; this overload and the one-argument form both run sacnCode on mHandler's
     * thread after the finishing check.
     */
    @JavascriptInterface
    public void onImageLongClick(final String url, String pos) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ContextUtils.isContextFinishing(mContext)) {
                    return;
                }
                LogUtils.i("H5页面调用长按图片传入地址", url + "");
                sacnCode(url);
            }
        });
    }

    @JavascriptInterface
    public void onImageLongClick(final String url) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ContextUtils.isContextFinishing(mContext)) {
                    return;
                }
                LogUtils.i("H5页面调用长按图片传入地址", url + "");
                sacnCode(url);
            }
        });
    }

    /**
     * Runs goneRefreshCallBack on mHandler's thread and does nothing when no callback is set.
     */
    @JavascriptInterface
    public void editSuccess() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (goneRefreshCallBack != null) {
                    goneRefreshCallBack.goneRefresh();
                }
            }
        });
    }


    /**
     * Unlike most methods here, it calls the callback directly on the thread the WebView uses for
     * JavaScript calls, so the callback must move any view work to the main thread itself.
     */
    @JavascriptInterface
    public void getMinAmount(String amount) {
        if (mGetMinCallBack != null) {
            mGetMinCallBack.getMinMoney(amount);
        }
    }

    /**
     * Also runs its callback on the bridge thread; a, b and c arrive as title, items and
     * minAmount.
     */
    @JavascriptInterface
    public void getAmount(String a, String b, String c) {
        if (mGetCamPaignCallBack != null) {
            mGetCamPaignCallBack.getInfo(a, b, c);
        }
    }


    /**
     * 扫码功能
     *
     * @param url
     */
    private void sacnCode(final String url) {
        // Glide loads url as a bitmap, and once it is ready checkBitmapHasQrcode decides whether
        // to offer the single-item menu. A null result or a failed load shows nothing.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        final Result result = BitmapUtil.checkBitmapHasQrcode(resource);
                        if (result != null) {
                            if (ContextUtils.isContextFinishing(mContext)) {
                                return;
                            }
                            String items[] = new String[]{"识别二维码"};
                            dialogMultiSelect = new DialogMultiSelect(mContext, items, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    LogUtils.i("识别二维码内容", result.getText());
                                    dialogMultiSelect.dismiss();
                                    // On the chosen item, null text shows a toast. http or https
                                    // text whose getRbiidFromWebLink value is nonzero opens the
                                    // org; any other text, including non-URL text, opens
                                    // WebPageActivity as arg_url.
                                    if (result.getText() == null) {
                                        ToastUtil.toastCenter(mContext, "无结果");
                                    } else if (result.getText().startsWith("http://") || result.getText().startsWith("https://")) {
                                        // This local rbiid shadows the field and is read only from
                                        // the scanned link.
                                        int rbiid = CommonUtil.getRbiidFromWebLink(result.getText());
                                        if (rbiid != 0) {
                                            new IntentOrgModelImpl().judgeGoToWitchActivity(mContext, rbiid, false, false, false);
                                        } else {
                                            Intent intent = new Intent(mContext, WebPageActivity.class);
                                            intent.putExtra("arg_url", result.getText());
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(mContext, WebPageActivity.class);
                                        intent.putExtra("arg_url", result.getText());
                                        mContext.startActivity(intent);

                                    }
                                }
                            });
                            dialogMultiSelect.setFormat(1);
                            dialogMultiSelect.show();
                        }
                    }
                });

    }

    /**
     * Posts to mHandler, dismisses the HUD and shares bitmap through UmengShareManager; content is
     * not used.
     */
    private void HandlerShare(final int platform, final Bitmap bitmap, String content) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHud.dismiss();
                UmengShareImageItem item = UmengShareImageItem.newInstance(platform, bitmap);
                new UmengShareManager().share(mContext, item);
            }
        });

    }


    /**
     * H5页面加载完成回调
     */
    @JavascriptInterface
    public void loadfinish() {
        // Called when the page finishes loading; the refresh callback runs on mHandler's thread
        // and is skipped when unset.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dismissRefreshCallBack != null) {
                    dismissRefreshCallBack.dismissRefreshLinearlayout();
                }
            }
        });
    }

    /**
     * Hands the page's raw string to mGetOrgInfoCallBack unparsed, on mHandler's thread.
     */
    @JavascriptInterface
    public void getOrgJson(final String bean) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mGetOrgInfoCallBack != null) {
                    mGetOrgInfoCallBack.getOrgInfoBean(bean);
                }
            }
        });

    }

    /**
     * Receives the file that getImgUrl decodes in share mode.
     */
    public interface ShareBitmapCallBack {
        void shareCallBack(File file);
    }

    public interface DismissRefreshCallBack {
        void dismissRefreshLinearlayout();
    }

    public interface GoneRefreshCallBack {
        void goneRefresh();
    }

    public interface GetOrgInfoCallBack {
        void getOrgInfoBean(String bean);
    }

    /**
     * getAmount passes its three arguments in this order.
     */
    public interface GetCamPaignCallBack {
        void getInfo(String title, String items, String minAmount);
    }
    public interface GetMinCallBack{
        void getMinMoney(String minAmount);
    }
}
