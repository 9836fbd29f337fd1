/*
 * Version-check response carrying build numbers, update flags and download URLs for both
 * platforms; only the Android fields feed its two checks.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.utils.VersionUtil;

public class VersionNumberBean extends BaseResponseBean {

    public int iOSBuild;
    public String iOSUpflag;
    public int androidBuild;
    public String IOSDurl;
    public String androidUpflag;
    public String androidDurl;

    public boolean isForce(){
        return TextUtils.equals("01",androidUpflag);
    }

    //判断是否得更新
    public boolean isHasNewVersion(){
        // Compares the installed version code with androidBuild: installed 12 against 13 gives
        // true, and 13 against 13 gives false.
        return VersionUtil.getVersionCode(MyApplication.getContext()) < androidBuild;
    }
}
