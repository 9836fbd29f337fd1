/*
 * Shows an about page in a WebView and, in debuggable builds, offers two password-guarded hidden
 * screens. initViews3 calls initWebView, which sets up caching, a page client that drives the
 * progress bar, a chrome client that reads alert text as status codes, and loads the page. Clicks
 * reach onViewClicked through the generated binding. The color-egg path opens GpsPoiSearchActivity
 * with request code 22, and onActivityResult turns the picked point into a cached AMapLocation
 * plus two preference entries that mark it as a simulated position. onDestroy stops and destroys
 * the WebView before the base class tears down.
 */
package com.brarerio.vgmap.activitys.setting.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.setting.set_url.SetBaseUrlActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.NetWorkUtil;
import com.brarerio.vgmap.utils.ToastUtil;

/**
 * Description：关于类（web）
 */

public class AboutActivity extends BaseActivity {

    /**
     * AboutActivity_ViewBinding fills these fields and sets every one back to null in unbind, so
     * code that runs after unbind must not touch them.
     */
    @BindView(R.id.cmwebView)
    WebView cmWebView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.title)
    TextView tvtitle;
    @BindView(R.id.tv_save)
    TextView tvsave;
    @BindView(R.id.view_color_egg)
    View viewColorEgg;
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;
    @BindView(R.id.ll_all)
    LinearLayout llAll;


    public static final String URL = "jsp/webh5/map_aboutUs.jsp";
    /**
     * Both password dialogs compare against this value with TextUtils.equals, so the match is
     * exact and surrounding spaces make it fail.
     */
    private static final String COLOR_EGG_PASSWORD = "171717";

    /**
     * The base class's setup runs first, and only then is the WebView configured and loaded.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initWebView();
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id the binding looks up, because findRequiredView throws
        // when one is missing.
        return R.layout.activity_comment_webview;
    }

    private void initWebView() {
        tvtitle.setText("关于");
        tvsave.setVisibility(View.GONE);
        WebSettings webSettings = cmWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置缓存
        if (NetWorkUtil.checkedNetWork(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//没有的话，缓存优先
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // getDir creates these private app directories if they don't exist, so the database and
        // app cache paths are always valid directories.
        String databasePath = getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        // 8 * 1024 * 1024 = 8,388,608 bytes; once this is exceeded, onReachedMaxAppCacheSize below
        // raises the quota.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        //设置缓存结束
        cmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        cmWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView itself load every link, so navigation stays
                // inside the page instead of opening another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar appears at each page start and hides on finish; the alert codes below
                // can also hide it earlier.
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        cmWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // pb becomes null after the binding is cleared, and progress callbacks can still
                // arrive then.
                if (pb != null) {
                    pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // The page reports status through alert text: "01" only hides the bar, "02" also
                // shows a load-failure toast, "03" a backend-error toast, and any other text is
                // ignored.
                if (!isFinishing()) {
                    if (message != null) {
                        if ("01".equals(message)) {
                            pb.setVisibility(View.GONE);
                        } else if ("02".equals(message)) {
                            pb.setVisibility(View.GONE);
                            ToastUtil.toastCenter(AboutActivity.this, "加载失败");
                        } else if ("03".equals(message)) {
                            pb.setVisibility(View.GONE);
                            ToastUtil.toastCenter(AboutActivity.this, "后台错误");
                        }
                    }
                    // Cancelling the JsResult releases the page's alert call, and returning true
                    // tells the WebView not to show its own dialog.
                    result.cancel();
                }
                return true;
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                // The quota becomes twice the space requested, for example 1 MB needed gives 2 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });
        cmWebView.loadUrl("https://api.mapsite.example/jsp/webh5/map_aboutUs.jsp");

        // The two literals always differ, so only the debuggable flag decides whether the
        // long-press is registered.
        if (!TextUtils.equals("boss_", "production_")
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // In a debuggable build, a long press on back opens a password dialog that leads to
            // the base URL settings screen. Returning false still lets other long-press handling
            // run.
            imgback.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSetIpDialog();
                    return false;
                }
            });
        }
    }

    @OnClick({R.id.img_back, R.id.view_color_egg, R.id.ll_all})
    public void onViewClicked(View view) {
        // A click on ll_all matches neither case, so it falls to default and does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.view_color_egg:
                // The color egg opens a password dialog only in a debuggable build, for users who
                // are not logged in. The fall-through into default just breaks.
                showColorEggDialog();
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (cmWebView != null) {
            // Loading is stopped before destroy so no pending load runs on a destroyed view, and
            // this happens before super.onDestroy.
            cmWebView.stopLoading();
            cmWebView.destroy();
        }
        super.onDestroy();
    }

    private void showColorEggDialog() {
        // Release builds and logged-in users get no dialog at all from the color egg view.
        if (!UserRepository.getInstance().userIsLogin()
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            DialogUtil.showColorEggDialog(this, "请输入密码", "确认", new DialogUtil.ColorEggCallBack() {
                @Override
                public void colorCommit(String password, EditText editText) {
                    // A correct password moves on; an empty one and a wrong one get different
                    // toasts. The keyboard is hidden in every outcome.
                    if (TextUtils.equals(password, COLOR_EGG_PASSWORD)) {
                        goToLocation();
                    } else {
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.toastCenter(AboutActivity.this, "密码不能为空!");
                        } else {
                            ToastUtil.toastCenter(AboutActivity.this, "密码输入错误！");
                        }
                    }
                    KeyboardUtils.hideKeyBoard(AboutActivity.this, editText);
                }

                @Override
                public void dismissEdittext(EditText editText) {
                    KeyboardUtils.hideKeyBoard(AboutActivity.this, editText);
                }
            });
        }
    }

    private void showSetIpDialog() {
        // This dialog has no login check; it is only reachable through the long-press that
        // initWebView registers in debuggable builds.
        DialogUtil.showColorEggDialog(this, "请输入密码", "确认", new DialogUtil.ColorEggCallBack() {
            @Override
            public void colorCommit(String password, EditText editText) {
                if (TextUtils.equals(password, COLOR_EGG_PASSWORD)) {
                    startActivity(new Intent(AboutActivity.this, SetBaseUrlActivity.class));
                } else {
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.toastCenter(AboutActivity.this, "密码不能为空!");
                    } else {
                        ToastUtil.toastCenter(AboutActivity.this, "密码输入错误！");
                    }
                }
                KeyboardUtils.hideKeyBoard(AboutActivity.this, editText);
            }

            @Override
            public void dismissEdittext(EditText editText) {
                KeyboardUtils.hideKeyBoard(AboutActivity.this, editText);
            }
        });
    }

    private void goToLocation() {
        Intent intent = new Intent(this, GpsPoiSearchActivity.class);
        intent.putExtra("arg_saleflg", true);
        // Request code 22 is the value onActivityResult checks for, and the arg_saleflg extra is
        // passed as true.
        startActivityForResult(intent, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 22 is handled. Missing coordinates default to 0 and
        // a missing district leaves adcode null.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            double latitude = data.getDoubleExtra("result_latitude", 0);
            double longitude = data.getDoubleExtra("result_longitude", 0);
            String adcode = data.getStringExtra("result_district");

            // Error code 0 makes the built location read as a successful fix when it is later
            // taken from the GpsManager cache.
            AMapLocation location = new AMapLocation("");
            location.setErrorCode(0);
            location.setAdCode(adcode);
            location.setLatitude(latitude);
            location.setLongitude(longitude);

            GpsManager.getInstance().saveCacheLocation(location);
            // Longitude comes first, so longitude 116.4 and latitude 39.9 are stored as
            // "116.4,39.9"; sale_location marks that a simulated point is set.
            SharedPrefrenceManager.getInstance(this).putString("key_simulate_gps", longitude + "," + latitude);
            SharedPrefrenceManager.getInstance(this).putBoolean("sale_location", true);
        }
    }
}
