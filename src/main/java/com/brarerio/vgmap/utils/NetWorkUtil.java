/*
 * Reports connectivity from ConnectivityManager. checkedNetWork answers whether an active network
 * is available, and the other two methods build on it to tell Wi-Fi apart from other connections.
 * isWifiState reads the application context from MyApplication instead of taking one as an
 * argument.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarerio.vgmap.MyApplication;

public class NetWorkUtil {

    /**
     * 判断网络的情况：0-网络不可用，1-wifi，2-移动网络
     * @param context
     */
    public static int checkedNetWorkType(Context context) {
        // Returns 0 when checkedNetWork fails and 1 when Wi-Fi is connected or connecting. Any
        // other available network, not only mobile data, yields 2.
        int netType;
        //check network
        if (!checkedNetWork(context)) {
            //无网络
            netType = 0;
        } else {
            //有网络
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo.isConnectedOrConnecting()) {
                //wifi
                netType = 1;
            } else {
                //移动网络
                netType = 2;
            }
        }
        return netType;
    }


    /**
     * True only when a network is available and Wi-Fi is connected or connecting.
     */
    public static boolean isWifiState(){
        boolean
        wifiState = false;
        if(checkedNetWork(MyApplication.getContext())){
            ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo.isConnectedOrConnecting()) {
                wifiState = true;
            }
        }
        return  wifiState;
    }
    /**
     * 检查网络是否可用
     */
    public static boolean checkedNetWork(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as no network; otherwise the result is
        // the active network's isAvailable flag.
        if (mConnectivityManager == null) {
            return false;
        }
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            //无网络
            return false;
        }
        return mNetworkInfo.isAvailable();
    }
}
