/*
 * Opens turn-by-turn navigation in an external map app to a named point. Each method builds that
 * app's URI scheme string and starts an activity with it. The Baidu path converts the destination
 * first. The Amap path sends the destination unchanged and takes its start point from the
 * GpsManager singleton.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brarerio.vgmap.domain.GpsManager;

public class GotoOtherMapUtil {

	public static void openBaiduMapToGuide(Activity mActivity, String name, double Latitude, double longitude) {

		Intent intent = new Intent();
		// The coordinates pass through GpsUtils.gcj02_To_Bd09. Index 0 and index 1 of the result
		// fill the latlng pair, in that order.
		double[] doubles = GpsUtils.gcj02_To_Bd09(Latitude, longitude);
		String s = "baidumap://map/direction?destination=" + "name:" + name + "|latlng:" + doubles[0] + "," + doubles[1] + "&mode=walking&sy=0&index=0&target=1&&coord_type=bd09l&src=com.brarerio.vgmap";
		intent.setData(Uri.parse(s));
		// If no installed app handles the URI, startActivity throws ActivityNotFoundException.
		mActivity.startActivity(intent);
	}

	public static void openGaodeMapToGuide(Activity mActivity,String name, double Latitude, double longitude) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// The start latitude, longitude and name are read from GpsManager at call time. The
		// destination lat/lon are placed into the string as given.
		String s ="androidamap://route?sourceApplication=amap&slat="
						+GpsManager.getInstance().getLatitude()
						+"&slon="+GpsManager.getInstance().getLongitude()
						+"&sname="+GpsManager.getInstance().getSavaAddress()
						+"&dlat="+Latitude
						+"&dlon="+longitude
						+"&dname="+name
						+"&dev=0&t=1";
		intent.setData(Uri.parse(s));
		mActivity.startActivity(intent);
	}
}
