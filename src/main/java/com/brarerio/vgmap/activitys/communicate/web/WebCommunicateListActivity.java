/*
 * Shows an organization's communication records in an embedded web page, passing the organization
 * id, the user's auth id and a record-type filter to the page as cookies. initViews3 reads the id
 * and record count from the launching intent, then sets up the WebView, the filter dialog and the
 * click listeners. Every page load, whether the first one or one after a filter choice, runs
 * setCookie first. Page script reports load status through alert messages and calls JsInteration
 * to open the photo browser or the map screen. Adding a record reloads the page and raises the
 * count, which onBackPressed returns to the caller.
 */
package com.brarerio.vgmap.activitys.communicate.web;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsActivity;
import com.brarerio.vgmap.activitys.addcommunicate.AddCommunicationActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;

public class WebCommunicateListActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rl_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    /**
     * Created in a field initializer while the activity is being built on the main thread, so
     * posts from the JavaScript bridge run on the UI thread.
     */
    Handler handler = new Handler();
    private int rbiid;
    private int lognum;

    private DialogMultiSelect dialogMultiSelect;
    private String communicationtype = "";//00电话沟通、01上门拜访、02远程审核、03到店审核

    public static final String PARAM_PHONE = "00";
    public static final String PARAM_COME = "01";
    public static final String PARAM_FAR = "02";
    public static final String PARAM_SHOP = "03";

    public static final String ARG_COMNUM = "conmun_num";
    public static final String ORG_NAME = "org_name";

    private String[] dataSource = {
            "全部", "电话沟通", "到店审核", "上门拜访", "远程审核"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_communicate_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // An intent without "rbiid" falls back to 0, and that value is still sent to the page as a
        // cookie.
        rbiid = getIntent().getIntExtra("rbiid", 0);
        lognum = getIntent().getIntExtra(ARG_COMNUM, 0);
        // The count in the title comes from the caller and is only changed locally by
        // onActivityResult, never read back from the page.
        topBar.setTitle("沟通记录" + "(" + lognum + ")");
        initWebView();
        initDialog();
        initListener();
    }

    private void initListener() {
        topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMultiSelect.show();
            }
        });
        llCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebCommunicateListActivity.this, AddCommunicationActivity.class);
                intent.putExtra("org_rbiid", rbiid);
                intent.putExtra(ORG_NAME, getIntent().getStringExtra(ORG_NAME));
                startActivityForResult(intent, REQ_ADD_COM);
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initDialog() {
        dialogMultiSelect = new DialogMultiSelect(this, "选择筛选类型", dataSource, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of dataSource, not the order of the PARAM constants,
                // so position 2 ("到店审核") maps to "03" and position 3 maps to "01". Position 0
                // gives an empty filter, and any position of 4 or more falls through to "02".
                if (position == 0) {
                    communicationtype = "";
                } else if (position == 1) {
                    communicationtype = "00";
                } else if (position == 2) {
                    communicationtype = "03";
                } else if (position == 3) {
                    communicationtype = "01";
                } else {
                    communicationtype = "02";
                }

                // The refresh indicator stays visible until onPageFinished or an alert from the
                // page hides it.
                ll_refresh.setVisibility(View.VISIBLE);
                dialogMultiSelect.dismiss();
                // The new filter reaches the page only as a cookie, so the cookie must be
                // rewritten before the same URL is loaded again.
                setCookie();
                webView.loadUrl("https://service.vendor.example/".concat("/jsp/webh5/app_mapOrgComRecord.jsp"));
            }
        });
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Page script reaches the methods of JsInteration through the global name "android", for
        // example android.showOrgGps(coords, address).
        webView.addJavascriptInterface(new JsInteration(), "android");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);//开启zoom
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setBlockNetworkImage(false);
        webView.setInitialScale(99);
        // The cookies are written before loadUrl is called, so the first request carries them.
        setCookie();
        webView.loadUrl("https://service.vendor.example/".concat("/jsp/webh5/app_mapOrgComRecord.jsp"));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            //屏蔽alert
            @Override
            public boolean onJsAlert(WebView webView, String url, String message,
                                     final JsResult result) {
                // The page uses alert() as a status channel. "01" only hides the indicator, while
                // any other non-null message also shows a centered error toast. Calling
                // result.cancel() and returning true means no alert dialog is ever shown.
                if (message != null && !isFinishing()) {
                    if (ll_refresh != null) {
                        if ("01".equals(message)) {
                            ll_refresh.setVisibility(View.GONE);
                        } else {
                            ll_refresh.setVisibility(View.GONE);
                            ToastUtil.toastCenter(WebCommunicateListActivity.this, "后台错误");
                        }
                    }
                }
                result.cancel();
                return true;
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The view fields are null once the binding has been cleared, so a late callback
                // after unbind only skips its work.
                if (ll_refresh != null) {
                    ll_refresh.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the RES_ADD_COM result code from the add screen counts. The reload reuses the
        // cookies already set, and the title count goes up by one, for example from 5 to 6.
        if (requestCode == REQ_ADD_COM && resultCode == RES_ADD_COM) {
            webView.reload();
            topBar.setTitle("沟通记录" + "(" + (++lognum) + ")");
        }
    }

    /**
     * Request code for AddCommunicationActivity. The public RES_ADD_COM is the result code that
     * screen is expected to set after saving.
     */
    private static final int REQ_ADD_COM = 11;
    public static final int RES_ADD_COM = 12;

    @Override
    public void onBackPressed() {
        // The possibly increased count goes back under ARG_COMNUM with RESULT_OK. The top bar's
        // back image also comes through here, so both ways out return the count.
        Intent intent = new Intent();
        intent.putExtra(ARG_COMNUM, lognum);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Session cookies are cleared, then four cookies are written for the page's host: the auth id,
     * a fixed type of "02", the organization id, and the current filter, which is empty when "全部"
     * was chosen.
     */
    private void setCookie() {
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.setAcceptCookie(true); // Enables accepting cookie
        cookieManager.removeSessionCookie(); // Removes the session cookies

        cookieManager.setCookie("https://service.vendor.example/", "authId=" + UserRepository.getInstance().getAuthId());
        cookieManager.setCookie("https://service.vendor.example/", "type=02");
        cookieManager.setCookie("https://service.vendor.example/", "rbiid=" + rbiid);
        cookieManager.setCookie("https://service.vendor.example/", "communicationtype=" + communicationtype);
        CookieSyncManager.getInstance().sync(); // To get the flushed cookies in future calls to getCookie this method needs to be called.
    }

    public class JsInteration {
        @JavascriptInterface
        public void showBigImage(final int position, final String images) {
            // JavascriptInterface methods are called off the UI thread, so starting the activity
            // is posted to the main-thread handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(images)) {
                        return;
                    }
                    // The page sends a comma-joined list. For example, "a.jpg,b.jpg" with position
                    // 1 opens the browser on the second of two items.
                    String[] split = images.split(",");
                    ArrayList<String> list = new ArrayList<>();
                    Intent intent = new Intent(WebCommunicateListActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("list", CommonUtil.arraytolist(split, list));
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void showOrgGps(final String coords, final String address) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(coords)) {
                        return;
                    }
                    // Coordinates arrive as "longitude,latitude": "116.4,39.9" sends lo=116.4 and
                    // la=39.9. A value without a comma opens nothing.
                    String[] split = coords.split(",");
                    if (split.length > 1) {
                        Intent intent = new Intent(WebCommunicateListActivity.this, GpsActivity.class);
                        intent.putExtra("la", split[1]);
                        intent.putExtra("lo", split[0]);
                        intent.putExtra("address", address);
                        // These two flags are passed to GpsActivity with fixed values here and are
                        // not set anywhere else in this class.
                        intent.putExtra("CorrectionErrorActivityFlg", true);
                        intent.putExtra("show_save_flg", false);
                        startActivity(intent);
                    }
                }
            });
        }
    }

}
