/*
 * Checks whether a newer build exists and downloads the installer through the system
 * DownloadManager. It launches the package installer once the completion broadcast reports success
 * for that download. One shared instance is configured through chained setters. update() runs the
 * version check, shows a confirmation dialog and, on confirmation, enqueues the download. A
 * settings-screen path, init(context, apkUrl) then updateSettingupdate(), skips the check and uses
 * queryStatus to avoid starting a second download. Both paths share the static mApkPath and
 * mApkId, so the receiver reacts only to the most recent enqueue.
 */
package com.brarerio.vgmap.domain;

import android.Manifest;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.VersionUtil;

import java.io.File;

/**
 * 检查版本更新，并通过系统 DownloadManager 下载安装包，下载完成后由 BroadcastReceiver 打开安装
 **/
public class UpdateManager {

    /**
     * Called right after beginUpdate returns, so the result does not wait for the user's choice in
     * the dialog.
     */
    public interface UpdateListener {
        void onCheckResult(String result);
    }

    private Context mContext;

    /**
     * compare() accepts any int, but every value, including unknown ones, leads to compareVerCode.
     */
    public static final int COMPARE_VERSION_CODE = 1;
    public static final String RESULT_LASTEST = "Lastest Version";
    public static final String RESULT_NOT_LASTEST = "Not Lastest Version";
    public static final String RESULT_FORCE = "Force update";

    /**
     * -1 means unset; if mLastestVerCode is never set, a current code such as 5 is not less than
     * -1, so the result is RESULT_LASTEST and no dialog appears.
     */
    private int mLastestVerCode = -1;
    private int mCurrentVerCode = -1;
    private boolean isForce = false;
    private String mDownloadUrl = "";
    private String mDownloadTitle = "蔚来地图更新中...";
    private int mCompare = COMPARE_VERSION_CODE;

    private UpdateListener mListener;
    private static UpdateManager mInstance;

    /**
     * Both download paths overwrite these on each enqueue; openFile installs whatever file
     * mApkPath names.
     */
    public static String mApkPath = "";//apk下载路径
    public static long mApkId = -1;//新建下载编号

    private UpdateManager() {
    }

    /**
     * download() sets this flag; while it is true, update() skips the check entirely.
     */
    public static boolean isUpdating = false;//是否更新中
    /**
     * queryStatus refreshes this flag; true makes settingdownload show only a toast instead of
     * enqueueing again.
     */
    public static boolean seetingUpdating = false;//设置页面是否更新中
    /**
     * Set after a settings-path enqueue, so queryStatus runs only once mApkId refers to a settings
     * download.
     */
    public static  boolean managercaninit = false;//设置页面是否已发起过系统下载


    /**
     * Lazily creates the single instance; values from earlier init and setter calls persist, so a
     * caller should set every value it relies on.
     */
    public static UpdateManager getInstance() {
        if (mInstance == null) {
            mInstance = new UpdateManager();
        }
        return mInstance;
    }

    /**
     * Reads the installed version code that compareVerCode compares; init(context, apkUrl) does
     * not, so the update() path needs this overload.
     */
    public UpdateManager init(Context context) {
        this.mContext = context;
        mCurrentVerCode = VersionUtil.getVersionCode(mContext);
        return this;
    }

    /**
     * Stores the DownloadManager in the static field that queryStatus reads, so this overload must
     * run before updateSettingupdate.
     */
    public UpdateManager init(Context context,String apkUrl) {
        this.mContext = context;
        this.mDownloadUrl = apkUrl;
        msetdownloadmamager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        return this;
    }

    public UpdateManager lastestVerCode(int versionCode) {
        this.mLastestVerCode = versionCode;
        return this;
    }

    public UpdateManager isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public UpdateManager downloadTitle(String title) {
        this.mDownloadTitle = title;
        return this;
    }

    public UpdateManager compare(int compare) {
        this.mCompare = compare;
        return this;
    }




    /**
     * 比较版本号
     */
    private void compareVerCode() {
        // With current 12 and latest 13, the dialog is shown and RESULT_NOT_LASTEST is reported;
        // with 13 and 13, only RESULT_LASTEST is reported.
        if (mCurrentVerCode < mLastestVerCode) {
            beginUpdate(true);
            if (mListener != null) {
                mListener.onCheckResult(RESULT_NOT_LASTEST);
            }
        } else {
            if (mListener != null) {
                mListener.onCheckResult(RESULT_LASTEST);
            }
        }
    }


    /**
     * 检查更新  强制更新时直接提示，否则比较版本号后决定是否调用beginUpdate（是否更新提示）
     */
    private void checkUpdate() {
        // A forced update skips the comparison, and isForce is also passed on to the dialog.
        if (isForce) {
            beginUpdate(true);
            if (mListener != null) {
                mListener.onCheckResult(RESULT_FORCE);
            }
            return;
        }
        switch (mCompare) {
            case COMPARE_VERSION_CODE:
                compareVerCode();
                break;


            default:
                compareVerCode();
                break;
        }
    }

    public UpdateManager downloadUrl(String apkUrl) {
        this.mDownloadUrl = apkUrl;
        return this;
    }

    public UpdateManager update() {
        if (!isUpdating){
            checkUpdate();
        }
        return this;
    }

    //设置页面的
    public UpdateManager updateSettingupdate() {
        // Passes the stored mDownloadUrl, which settingdownload both checks for emptiness and uses
        // as the request URI.
        settingdownload(mDownloadUrl);
        return this;
    }




    public UpdateManager setListener(UpdateListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 弹出更新提示框，点击立即更新后开始下载
     */
    private void beginUpdate(final boolean isNeedUpdate) {
        // Without write permission only a toast appears; nothing is requested here, so the caller
        // must obtain the permission beforehand.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mContext, "请申请读写SD卡权限", Toast.LENGTH_SHORT).show();
        } else {
            DialogUtil.showupdateVersionDialog(mContext, "暂不更新", "立即更新", "发现新版本是否更新?", isForce,
                    new DialogUtil.showupdateVersionCallBack() {
                        @Override
                        public void onLeftSelect() {//暂不更新按钮执行
                        }

                        @Override
                        public void onRightSelect() {//立即更新按钮执行
                            ToastUtil.toastCenter(mContext, "正在更新...");
                            download();
                        }
                    });
        }
    }


    DownloadManager downloadManager;
    private Request request;//下载请求

    /**
     * 通过系统 DownloadManager 下载安装包
     */
    private void download() {
        // An empty URL returns before any receiver is registered or file is touched.
        if (TextUtils.isEmpty(mDownloadUrl)) {
            return;
        }
        // The receiver is registered before the enqueue, so the completion broadcast for this
        // download is observed.
        completeReceiver = new CompleteReceiver();//系统下载完成监听广播
        if (mContext != null) {
            mContext.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The target is a fixed file in external storage's download folder; any earlier
                // file there is deleted first, so mApkPath refers to this download's output.
                String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
                mApkPath = sdPath + File.separator + "app-release.apk";
                File file2 = new File(mApkPath);
                if (file2.exists()) {
                    file2.delete();
                }
                Uri uri = Uri.parse("file://" + mApkPath);
                Uri path = Uri.parse(mDownloadUrl);
                downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);//通过系统服务获取
                request = new Request(path);
                request.setVisibleInDownloadsUi(true);
                request.setTitle(mDownloadTitle);//通知栏更新中
                request.setDestinationUri(uri);
                request.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
                // enqueue returns the id that the receiver matches against.
                mApkId = downloadManager.enqueue(request);
                isUpdating = true;
            } else {
                Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }


    CompleteReceiver completeReceiver;


    /**
     * 通过广播接收器来监听下载完成并打开文件
     * 是否有相关的权限就不再进行判断，完成监听后直接打开文件
     */
    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The broadcast fires for every completed download in the system, so any id other than
            // mApkId is ignored and the receiver stays registered.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != mApkId) {
                return;
            }
            if (isDownloadSuccessful(context, id)) {
                openFile();
            }
            // unregisterReceiver throws when the receiver is no longer registered, so the
            // exception is swallowed.
            try {//注销了广播
                mContext.unregisterReceiver(completeReceiver);
            }catch (Exception e){
                 }
        }

        /**
         * A missing cursor, an empty result or any status other than STATUS_SUCCESSFUL counts as
         * failure; the cursor is closed in every case.
         */
        private boolean isDownloadSuccessful(Context context, long id) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
            if (c == null) {
                return false;
            }
            try {
                return c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            } finally {
                c.close();
            }
        }
    }

    /**
     *     打开下载好的安装包进行安装
     */
    private void openFile() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上需通过FileProvider获取Uri
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.brarerio.vgmap.test.fileprovider", new File(mApkPath));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            //对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//宣告读写
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的任务或栈
            mContext.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(mApkPath)), "application/vnd.android.package-archive");///7.0以前的权限无需过多修改
            mContext.startActivity(intent);
        }
    }

    /**
     * 设置页面的下载
     */
    public void settingdownload(String uri) {
        // The emptiness test uses mDownloadUrl while the request is built from uri;
        // updateSettingupdate passes the same value for both.
        if (TextUtils.isEmpty(mDownloadUrl)) {
            return;
        }
        if (mContext != null) {
            // Refreshes seetingUpdating from the previous enqueue. A pending, paused or running
            // download only produces a toast; a finished or failed one lets a new download start.
            if (managercaninit) {
                queryStatus();
            }
            if (seetingUpdating) {
                ToastUtil.toastCenter(mContext,"正在后台更新...");
            } else {
                ToastUtil.toastCenter(mContext,"开始更新...");
                completeReceiver = new CompleteReceiver();
                mContext.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
                    mApkPath = sdPath + File.separator + "app-release.apk";
                    File file1 = new File(mApkPath);
                    if (file1.exists()) {
                        file1.delete();
                    }
                    Uri uri1 = Uri.parse("file://" + mApkPath);
                    Uri path1 = Uri.parse(uri);
                    msetdownloadmamager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    request = new Request(path1);
                    request.setVisibleInDownloadsUi(true);
                    request.setTitle(mDownloadTitle);
                    request.setDestinationUri(uri1);
                    request.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
                    mApkId = msetdownloadmamager.enqueue(request);
                    managercaninit = true;
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
    private static DownloadManager msetdownloadmamager;

    /**
     * 查询下载状态（暂停、等待、下载中均返回running），并据此更新 seetingUpdating
     */
    public String queryStatus() {
        String statusText = "";
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mApkId);
        //查询状态
        Cursor c1 = msetdownloadmamager.query(query);
        // If the id has no row, statusText stays empty and seetingUpdating keeps its previous
        // value.
        if (c1.moveToFirst()) {
            int status = c1.getInt(c1.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // STATUS_PAUSED and STATUS_PENDING report STATUS_RUNNING, and an unknown status also
            // counts as running, which keeps the settings path from restarting the download.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    statusText = "STATUS_RUNNING";
                    seetingUpdating = true;

                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    statusText = "STATUS_SUCCESSFUL";
                    seetingUpdating = false;
                    break;
                case DownloadManager.STATUS_FAILED:
                    statusText = "STATUS_FAILED";
                    seetingUpdating = false;
                    break;
                default:
                    statusText = "未知状态";
                    seetingUpdating = true;
                    break;
            }
            if (c1 != null) {
                c1.close();
                return statusText;
            }

        }
        return statusText;
    }







}
