/*
 * Contract for fetching an APK by version code and URL, yielding a File through a callback.
 */
package com.brarerio.vgmap.domain.download_apk;

import com.brarerio.vgmap.base.BaseCallback;

import java.io.File;

public interface DownloadApkModel {
    void downLoadApk(int versionCode,String url, BaseCallback<File> callback);
    boolean isHasNoInstallNewApk();
}
