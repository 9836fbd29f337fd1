/*
 * Provides stateless static helpers for the app's screens: reading assets, probing and capturing
 * frames from videos, cutting strings by display width or encoded byte length, mapping status and
 * level codes to images or codes, AES encryption with a 16-character key, and Android system
 * queries about packages, tasks, location providers and media files. A large group builds share
 * titles, descriptions, images and links from post, comment and course beans. These share builders
 * call the picJson and postContentJson parsers near the end of the class, which parse with
 * fastjson and turn a parse error into an empty list. No fields exist, so no call order is needed.
 * The only side effects beyond return values come from the methods that touch the clipboard,
 * receivers, files, MediaStore, tasks or preferences.
 */
package com.brarerio.vgmap.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginAgreeActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.qr_scan.QrScanImpl;
import com.brarerio.vgmap.event.NoAgreeClauseEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.PublishPicTexToImgVidItemMapper;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no fields. Every member is a static method except getShareItemFromInteger, which is a
 * private instance method.
 */
public class CommonUtil {

    /**
     * 读取assets中文件的全部内容
     * @param context
     * @param fileName
     * @return
     */
    public static String getDataFromAssets(Context context , String fileName) {

        // Stays null when opening or reading the asset throws, so callers must handle a null
        // result as well as an empty one.
        String name = null;

        try {
            InputStream mInputStream;
            mInputStream = context.getResources().getAssets().open(fileName);
            InputStreamReader mInputStreamReader;
            // No charset is given, so bytes are decoded with the platform default charset.
            mInputStreamReader = new InputStreamReader(mInputStream);
            BufferedReader mBufferedReader;
            mBufferedReader = new BufferedReader(mInputStreamReader);
            StringBuffer mStringBuffer = new StringBuffer("");
            String s = null;
            // readLine strips line terminators, so lines are joined with nothing between them. An
            // asset holding "a", newline, "b" comes back as "ab".
            while ((s = mBufferedReader.readLine()) != null)
            {
                mStringBuffer.append(s);
            }
            name = mStringBuffer.toString();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return name;
    }

    /**
     * 扫码成功提示音
     */
    public static void startCodeSuccessMusic(Context context){
        // Creates a new player on every call and starts it at once. The player is not kept or
        // released here.
        MediaPlayer.create(context,R.raw.code).start();
    }

    /**
     * 根据视频的本地路径获取视频的时长（传入视频的路径）
     */
    public static int getLocalVideoDuration(String uriString){

        int duraTion;
        try{
            // prepare() is synchronous, so this blocks the calling thread until the source has
            // been read.
            MediaPlayer mp = new MediaPlayer();

            mp.setDataSource(uriString);
            mp.prepare();
            // getDuration reports milliseconds. Any failure in setDataSource or prepare lands in
            // the catch and gives a duration of 0.
            double time = mp.getDuration();
            mp.release();

            duraTion = (int) time;
        }catch (Exception e){
            e.printStackTrace();
            duraTion = 0;
        }

        return duraTion;
    }

    /**
     * list转String，用“，”分隔开
     * @param list
     * @return string
     */
    public static String listToString(@Nullable List<String> list) {
        // A null or empty list gives an empty string, not null.
        if(list == null || list.size() == 0) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator depends on whether the builder is still empty, not on the index.
            // ["a","b","c"] gives "a,b,c", and a leading empty element leaves no stray comma: ["",
            // "a"] gives "a".
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(list.get(i));
            }else {
                stringBuilder.append(",").append(list.get(i));
            }
        }
        return stringBuilder.toString();
    }
    /**
     * Returns null for a null or empty array, even when a list was passed in. Otherwise it appends
     * every element to the given list, or to a new one when list is null, and returns that list,
     * so the caller's list is changed in place.
     */
    public static ArrayList<String> arraytolist(String[] arr, ArrayList<String> list){
        if(arr == null || arr.length == 0){
            return null;
        }else{
            if(list == null)
            {
                list = new ArrayList<>();
            }
            for(int i = 0; i < arr.length; i++){
                list.add(arr[i]);
            }
        }
        return list;
    }
    /**
     * Changes and returns the same list object. The LinkedHashSet keeps the first occurrence of
     * each value in its original order, so [b, a, b] becomes [b, a]. A null list throws at addAll.
     */
    public static List<String> removeDuplicate(List<String> list)  {
        Set<String> set  =  new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Leaves the input untouched and builds a new list. set.add returns false for a value already
     * seen, so only first occurrences are copied. The order comes from walking the list, so an
     * unordered HashSet is enough here.
     */
    public static List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * True for enrollstatu "14" with any checktypeid, or for "11" with checktypeid 05, 06, 01 or
     * 02. TextUtils-free equals on the literal side means null arguments just give false.
     */
    public static boolean isIndenting(String enrollstatu, String checktypeid){
        return "14".equals(enrollstatu)||("11".equals(enrollstatu)&&("05".equals(checktypeid)||"06".equals(checktypeid)||"01".equals(checktypeid)||"02".equals(checktypeid)));
    }
    /**
     * True only for enrollstatu "11" with checktypeid 07 or 08.
     */
    public static boolean isLocationing(String enrollstatu, String checktypeid){
        return "11".equals(enrollstatu)&&("07".equals(checktypeid)||"08".equals(checktypeid));
    }
    /**
     * Covers both "11" cases of isIndenting and isLocationing together, so for status 11 it is
     * true exactly when either of them is. Status 14 alone is not included.
     */
    public static boolean isShowDelete(String enrollstatu, String checktypeid){
        return "11".equals(enrollstatu)&&("07".equals(checktypeid)||"08".equals(checktypeid)||"05".equals(checktypeid)||"06".equals(checktypeid)||"01".equals(checktypeid)||"02".equals(checktypeid));
    }
    /**
     * Buttons are checked in a fixed priority order, and the result is the entry of type at that
     * button's position. type therefore needs four entries whenever the fourth button can be the
     * checked one. Returns null when no button is checked.
     */
    public static String isCheck(RadioButton rb_other,RadioButton rb_compus_visit,RadioButton rb_lecture,RadioButton rb_tiy,String[] type){
        if(rb_other.isChecked()){
            return type[0];
        }else if(rb_compus_visit.isChecked()){
            return type[1];
        }else if(rb_lecture.isChecked()){
            return type[2];
        }else if(rb_tiy.isChecked()){
            return type[3];
        }else{
            return null;
        }
    }
    /**
     * True for status 12 with checktypeid 01, and also whenever returnid is null or empty,
     * whatever the status and type.
     */
    public static boolean isDirectDelete(String enrollstatu,String checktypeid,String returnid){
        return ("12".equals(enrollstatu)&&"01".equals(checktypeid))||TextUtils.isEmpty(returnid);
    }

    /**
     * Above 1000 the value is divided by 1000 and shown with one decimal, so 1534 gives "1.5".
     * Values up to and including 1000 are truncated to an integer, so 999.9 gives "999" and 1000
     * gives "1000". No unit is appended, so the caller must add the unit that matches the branch.
     */
    public static String getDistance(double distance) {
        if (distance > 1000) {
            DecimalFormat df_two = new DecimalFormat("#.0");
            return df_two.format(distance/1000)+"";
        } else {
            return ((int)distance)+"";
        }
    }
    /**
     * Returns the device model string reported by the platform build info.
     */
    public static String getPhoneModel(){
        return Build.MODEL;
    }

    //全部是网络图片
    public static boolean judgeAllImageIsNet(String imgUrls) {

        //根据，进行分隔
        if (imgUrls != null) {

            // A segment passes only if it contains "http" somewhere, not necessarily as a prefix.
            // An empty string splits into one empty segment, which fails. A null input gives
            // false.
            String[] arr = imgUrls.split(",");

            for (int i = 0; i < arr.length; i++) {
                if (!arr[i].contains("http")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    //全部是本地图片
    public static boolean judgeAllImageIsLocal(String imgUrls) {

        //根据，进行分隔
        if (imgUrls != null) {
            // Mirrors judgeAllImageIsNet: any segment containing "http" gives false. Unlike the
            // net check, a null input counts as all local and gives true.
            String[] arr = imgUrls.split(",");

            for (int i = 0; i < arr.length; i++) {
                if (arr[i].contains("http")) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Maps a level to a level badge image.
     */
    public static int findImageByLevel(int level){

        int src;

        // Level 0 has its own image. Level 1, and any value outside 0 to 5 such as -1 or 6, falls
        // to the default class1 image.
        switch (level){
            case 0:
                src = R.mipmap.xingji_0;
                break;
            case 2:
                src = R.mipmap.class2;
                break;
            case 3:
                src = R.mipmap.class3;
                break;
            case 4:
                src = R.mipmap.class4;
                break;
            case 5:
                src = R.mipmap.class5;
                break;
            default:
                src = R.mipmap.class1;
                break;
        }

        return src;
    }
    /**
     * Maps a level to an organisation star icon.
     */
    public static int findImageByLevelInOrg(int level){
        int src_number = 0;

        // Levels 1 to 5 each have their own icon. Anything else, including 0, uses the onexing_ico
        // default.
        switch (level){

            case 1:
                src_number = R.mipmap.yixing_ico;
                break;
            case 2:
                src_number = R.mipmap.erxing_ico;
                break;
            case 3:
                src_number = R.mipmap.sanxing_ico;
                break;
            case 4:
                src_number = R.mipmap.sixing_ico;
                break;
            case 5:
                src_number = R.mipmap.wuxing_ico;
                break;
            default:
                src_number = R.mipmap.onexing_ico;
                break;
        }

        return src_number;
    }
    //将json数组中的字符串倒序
    public static String jsonRevrse(String str){
        // Parses a JSON array of strings with Gson, reverses it in place by swapping from both
        // ends, then serialises it again. ["a","b","c"] becomes ["c","b","a"], and the middle
        // element of an odd-length array never moves.
        String[] pic = new Gson().fromJson(str, String[].class);
        for (int left = 0, right = pic.length - 1; left < right; left++, right--) {
            String temp = pic[right];
            pic[right] = pic[left];
            pic[left] = temp;
        }
        str = new Gson().toJson(pic);
        return str;
    }
    /**
     * Reverses the passed array itself and returns the same reference, so the caller's array is
     * changed too.
     */
    public static String[] arrayRevrse(String[] pic){
        for (int left = 0, right = pic.length - 1; left < right; left++, right--) {
            String temp = pic[right];
            pic[right] = pic[left];
            pic[left] = temp;
        }
        return pic;
    }
    /**
     * Counts replies whose readstatus is exactly "00". TextUtils.equals treats a null readstatus
     * as not matching, so it is not counted.
     */
    public static int getAudiNewReplyCount(@NonNull List<OrgAuditionListBean.ListBean.ReplyBean> bean) {

        int count = 0;

        for (int i = 0; i < bean.size(); i++) {
            if (TextUtils.equals("00", bean.get(i).readstatus)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Both branches need the fragment type to be TEST_ORG. A sale identity needs nothing more. An
     * org identity also needs typeid to equal MY_ORG.
     */
    public static boolean isShowTestFlg(String typeid_Fragment,String typeid){
        return ((UserRepository.getInstance().isSaleIdenty())&&(TextUtils.equals(MyOrgViewHolder.TEST_ORG,typeid_Fragment)))||
                ((UserRepository.getInstance().isOrgIdenty())&&(TextUtils.equals(MyOrgViewHolder.MY_ORG,typeid))&&(TextUtils.equals(MyOrgViewHolder.TEST_ORG,typeid_Fragment)));
    }

    public static String findSexByData(String sex){
        if(TextUtils.equals(sex,"01")){
            return "";
        }else{
            return "";
        }
    }

    public static String findDataBySex(String orgtypename){
        if(TextUtils.equals(orgtypename,"")){
            return "01";
        }else{
            return "02";
        }
    }

    public static String findDataBySexWithNull(String orgtypename){
        if(TextUtils.equals("",orgtypename)){
            return "01";
        }else if(TextUtils.equals(orgtypename,"")){
            return "02";
        }else{
            return "";
        }
    }


    /**
     * 根据性别code返回性别名称
     * @return String
     */
    public static String findFullSexByData(String orgtypename){
        if(TextUtils.equals(orgtypename,"01")){
            return "";
        }else if(TextUtils.equals(orgtypename,"02")){
            return "";
        }else{
            return "";
        }
    }


    /**
     * 获取视频第一帧
     * @param filePath
     * @return
     * @throws IllegalStateException
     */
    public static String getFirstFrame(String filePath) throws IllegalStateException {
        String path = "";
        // getFrameAtTime takes microseconds, so 1000000 asks for the frame nearest 1 s.
        // OPTION_CLOSEST picks the nearest frame rather than the nearest sync frame. The frame is
        // saved through BitmapUtil.saveBitmapFile and its path is returned.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);

            path = BitmapUtil.saveBitmapFile(retriever.getFrameAtTime(1000000,
                    MediaMetadataRetriever.OPTION_CLOSEST)).getAbsolutePath();
        } catch (Exception e) {
            // On any exception inside the try, a bundled black image is saved instead. A path is
            // still returned, so callers cannot use it to detect failure.
            e.printStackTrace();
            path = BitmapUtil.saveBitmapFile(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                    R.mipmap.video_black)).getAbsolutePath();
        }
        return path;
    }

    /**
     * 根据视频的位置得到对应的帧
     * @param filePath
     * @param pos
     * @return
     * @throws IllegalStateException
     */
    public static String getPointInTimeFrameFromVideoCut(String filePath,long pos) throws IllegalStateException {
        String path = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);

            // pos is in milliseconds and is multiplied by 1000 for the retriever's microseconds.
            // pos 2500 asks for the frame at 2,500,000 µs. Failures save the bundled black image
            // through the same video-cut save method.
            path = BitmapUtil.saveBitmapFileToVideoCut(retriever.getFrameAtTime(pos * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST)).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            path = BitmapUtil.saveBitmapFileToVideoCut(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                    R.mipmap.video_black)).getAbsolutePath();
        }
        return path;
    }
    /**
     * 根据视频的位置得到对应的帧
     * @param filePath
     * @param pos
     * @return
     * @throws IllegalStateException
     */
    public static String getPointInTimeFrame(String filePath,long pos) throws IllegalStateException {
        // Same extraction as getPointInTimeFrameFromVideoCut but with no fallback image. path
        // stays null when anything fails, so callers must check for null.
        String path = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);

            path = BitmapUtil.saveBitmapFileToVideoCut(retriever.getFrameAtTime(pos * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST)).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }


    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without asking the package manager. The lookup throws
        // NameNotFoundException when the package is unknown. GET_UNINSTALLED_PACKAGES also finds
        // packages that were uninstalled but kept their data.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转到系统设置页面中的应用信息界面中去
     */
    public static Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context such as
        // the application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application-details settings action with a package URI. API 8
        // and below target the older settings component directly and pass the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", "", null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", "");
        }
        return localIntent;
    }

    /**
     * Masks a name for anonymous display.
     */
    public static String getAnonyName(String onname) {
        StringBuilder s;
        // A null or empty name gives an empty string. A name longer than 5 characters has its
        // first five replaced by five asterisks, so "abcdefg" gives "*****fg". A name of 1 to 5
        // characters is masked completely, one asterisk per character, so "abc" gives "***".
        if (TextUtils.isEmpty(onname)) {
            s = new StringBuilder("");
        } else if (onname.length() > 5) {
            s = new StringBuilder("*****" + onname.substring(5, onname.length()));
        } else {
            s = new StringBuilder();
            for (int i = 0; i < onname.length(); i++) {
                s.append("*");
            }
        }
        return s.toString();
    }

    /**
     * 获取第一张图片的描述
     */
    public static String getFirstImgaeDes(String imgJson) {

        if (TextUtils.isEmpty(imgJson)) return "";

        // imgJson is a JSON array of strings. The result is the first non-empty element, or an
        // empty string when every element is empty or Gson returns null, as it does for the JSON
        // literal null.
        String[] arr = new Gson().fromJson(imgJson, String[].class);

        if(arr != null ) {
            for (int i = 0; i < arr.length; i++) {
                if (!TextUtils.isEmpty(arr[i])) {
                    return arr[i];
                }
            }
            return "";
        }else{
            return "";
        }

    }
    /**
     * Puts text on the clipboard as a plain-text clip.
     */
    public static void copyText(Context context,String label){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip's own label is null, and the method's label parameter is the text copied.
            // The toast only appears when the clipboard service was found.
            cm.setPrimaryClip(ClipData.newPlainText(null, label));

            ToastUtil.toastCenter(context, "内容已复制到剪贴板");
        }

    }

    /**
     * 当字数大于15的时候截取
     * @param onname
     * @return
     */
    public static String getOnameByLength(@NonNull String onname){

        // Names longer than 15 characters keep their first 15 and get "...", so the result is 18
        // characters long. Names of 15 or fewer are returned unchanged. A null argument throws.
        if(onname.length()>15){

            onname = onname.substring(0,15).concat("...");

            return onname;
        }else{
            return onname;
        }
    }

    /**
     * 当字数大于8的时候截取
     * @param onname
     * @return
     */
    public static String getOnameByLength8(@NonNull String onname){

        // The same rule with a limit of 8: a 9-character name becomes its first 8 plus "...", 11
        // characters in all.
        if(onname.length()>8){

            onname = onname.substring(0,8).concat("...");

            return onname;
        }else{
            return onname;
        }
    }

    /**
     * 当字数大于10的时候截取
     * @param uname
     * @return
     */
    public static String getUnameByLength(@NonNull String uname){
        // The same rule with a limit of 10. Lengths are counted in UTF-16 units, so a Chinese
        // character and a Latin letter each count as one.
        if(uname.length()>10){
            uname = uname.substring(0,10).concat("...");
            return uname;
        }else{
            return uname;
        }
    }

    /**
     * 当字数大于6的时候截取
     * @param uname
     * @return
     */
    public static String getUnameByLength6(@NonNull String uname){

        // The same rule with a limit of 6: "abcdefgh" becomes "abcdef...".
        if(uname.length()>6){
            uname = uname.substring(0,6).concat("...");
            return uname;
        }else{
            return uname;
        }
    }

    /**
     * 首先判断有没有自定义机构分类，如果没有，就用category那边获取
     * 在这里获取机构分类
     */
    public static String getMarkerTag(@NonNull MarkerListBean.ListBean listBean){

        // A custom type name wins when present and is cut to its first two characters.
        String tag = listBean.mktypename;
        if(!TextUtils.isEmpty(tag)){
            //如果有自定义机构分类
            if(tag.length()>2){
                tag = tag.substring(0,2);
            }
        }else{
            //没有机构分类，就用兴趣
            String i_cateid = "";
            if(listBean.rbiotype == null){
                i_cateid = "";
            }else{
                // rbiotype is a comma-separated id list, and only the first id is used: "12,30"
                // gives "12".
                String[] cate = listBean.rbiotype.split(",");
                i_cateid = cate[0];
            }

            //获取category表对应tag
            if(TextUtils.equals(i_cateid,"")){
                tag = "";
            }else if(TextUtils.equals(i_cateid,"")||TextUtils.equals(i_cateid,"")){
                tag = "";
            }else if(TextUtils.equals(i_cateid,"")||TextUtils.equals(i_cateid,"")){
                tag = "";
            }else{
                // Ids not caught by the comparisons above are resolved through CategoryUtil to the
                // parent category's lname.
                tag = CategoryUtil.getFatherCategoryByChildId(i_cateid).lname;
            }

            // A null lname becomes empty. Otherwise it is capped at two characters, the same as a
            // custom type name.
            if(tag == null){
                tag = "";
            }else{
                if(tag.length()>2){
                    tag = tag.substring(0,2);
                }
            }

        }

        return tag;
    }

    //判断一个字符串是否是一个jsonArray
    public static boolean isValidJsonArray(String json){
        // Only the first and last characters are checked. "[1,2]" passes, and nothing between the
        // brackets is parsed.
        return !TextUtils.isEmpty(json) && json.startsWith("[") && json.endsWith("]");
    }

    //去掉前缀86或+86
    public static String subUnUsedStr(String str){
        // A leading "86" is removed first, then a leading "+86". "+86123" only meets the second
        // check and gives "123". The plus sign is escaped because replaceFirst treats its first
        // argument as a regex. A null argument throws.
        if (str.startsWith("86")) {
            str = str.replaceFirst("86", "");
        }
        if (str.startsWith("+86")) {
            str = str.replaceFirst("\\+86", "");
        }

        return str;
    }

    public static String md5Password(String password) {
        String strDes;
        try {
            // The digest algorithm comes from the name given to getInstance. Any exception,
            // including an unsupported algorithm name, makes the method return an empty string.
            MessageDigest digest = MessageDigest.getInstance("");
            // getBytes() uses the platform default charset, so the digest input depends on it for
            // non-ASCII passwords.
            digest.update(password.getBytes());
            byte[] bytes = digest.digest();

            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. Values below
                // 16 get a leading "0" so every byte becomes exactly two lowercase hex digits:
                // 0x0A gives "0a" and -1 gives "ff".
                int c = bytes[i];
                if (c < 0)
                    c += 256;
                if (c < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(c));
            }
            strDes = sb.toString();
        } catch (Exception e) {
            strDes = "";
            e.printStackTrace();
        }

        return strDes;
    }

    /***
     * 手机号码中间4位数字变为*
     * @param phoneNum
     */
    public static String hidePhoneMiddleNum(@NonNull String phoneNum) {
        return phoneNum.replaceAll("", "$1****$2");
    }

    public static String getOrderNo() {
        String orderNo = "";
        // Formats the current time with the pattern given here and the default locale as the start
        // of the number.
        SimpleDateFormat df = new SimpleDateFormat("", Locale.getDefault());
        orderNo = df.format(new Date());
        Random r = new Random();
        // nextInt(90000) gives 0 to 89999, and adding 10000 makes the suffix always five digits,
        // from 10000 to 99999.
        orderNo += (r.nextInt(90000) + 10000);
        return orderNo;
    }

    /**
     * Pads a single character with a leading zero.
     */
    public static String handleZero(String str){
        StringBuffer b = new StringBuffer();
        // "5" gives "05", while "0" stays "0". Empty and longer strings pass through unchanged,
        // and a null argument throws.
        if(str.length()==1 && (!str.equals("0"))) {
            b.append("0");
        }
        b.append(str);
        return b.toString();
    }

    public static void registerSmsBroadcast(IntentFilter intentFilter,BroadcastReceiver broadcastReceiver,Activity activity){
        String[] calendarPermission = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

        // The receiver is registered only in onGranted, so a denial only logs and nothing is
        // registered. The caller's filter is changed: its priority is raised to Integer.MAX_VALUE
        // and both SMS actions are added. The caller must unregister the receiver from the same
        // activity.
        AndPermission.with(activity).runtime()
                .permission(calendarPermission)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.i("","");
                    }
                }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("","");
                intentFilter.setPriority(Integer.MAX_VALUE);
                intentFilter.addAction("android.provider.Telephony.SMS_DELIVER");
                intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                activity.registerReceiver(broadcastReceiver, intentFilter);
            }
        }).start();
    }

    /**
     * Pulls a numeric id from a web link.
     */
    public static int getRbiidFromWebLink(String url){
        int id = 0;
        // Only http or https links that pass the host checks and contain
        // QrScanImpl.FIRST_SUBSTRING are parsed. Every other link returns 0.
        if(!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")) &&
                (url.contains("") ||url.contains("mapsite.example")||url.contains("shopsite.example")) &&url.contains(QrScanImpl.FIRST_SUBSTRING)){
            // split treats "?" as a regex, so it is escaped. page[1] is the text between the first
            // and second "?". A link with no query part returns 0.
            String[] page = url.split("\\?");
            if(page.length<2 || page[1] == null){
                return 0;
            }

            // In each "&" parameter that contains FIRST_SUBSTRING, that text is removed. The first
            // remainder that StringUtils.isNumeric accepts is parsed and returned. A parameter of
            // FIRST_SUBSTRING followed by "42" gives 42, and no numeric match leaves 0.
            String[] names = page[1].split("&");
            for(int i = 0;i<names.length;i++){
                if(names[i] !=null && names[i].contains(QrScanImpl.FIRST_SUBSTRING)){
                    String rbiidStr = names[i].replace(QrScanImpl.FIRST_SUBSTRING, "");
                    if(StringUtils.isNumeric(rbiidStr)){
                        return Integer.parseInt(rbiidStr);
                    }
                }
            }
        }

        return id;
    }

    public static File copyfile(File file, File toFile, Boolean rewrite ){

        // Returns null when the source is missing, is not a regular file, or cannot be read. No
        // destination is touched in those cases.
        if(!file.exists()) {
            return null;
        }else{
            if(!file.isFile()){
                return null;
            }
            if(!file.canRead()){
                return null;
            }
            // Missing parent directories of the destination are created first so the output stream
            // can open.
            if(!toFile.getParentFile().exists()){
                toFile.getParentFile().mkdirs();
            }
            // An existing destination is deleted only when rewrite is true.
            if(toFile.exists() && rewrite){
                toFile.delete();
            }

            try {
                java.io.FileInputStream fosfrom = new java.io.FileInputStream(file);
                java.io.FileOutputStream fosto = new FileOutputStream(toFile);

                // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop,
                // and each write uses the count c so a short last chunk is not padded.
                byte bt[] = new byte[1024];
                int c;
                while ((c = fosfrom.read(bt)) > 0){
                    fosto.write(bt, 0,c); //将内容写到新文件当中
                }
                fosfrom.close();
                fosto.close();
                return toFile;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Reached only after one of the exceptions above was caught. The destination reference is
        // returned here as well.
        return toFile;
    }

    public static int judgeTextLength(String receiveText) {

        // Null or empty text has width 0.
        if (TextUtils.isEmpty(receiveText)) {
            return 0;
        }

        int lengthCount=0;
        // Characters below 128 count 1 and all others count 2, so "ab中" has width 4. Counting is
        // per UTF-16 unit, so a surrogate pair counts 4.
        for(int i=0;i< receiveText.length();i++) {
            if(receiveText.charAt(i) < 128){
                lengthCount+=1;
            } else{
                lengthCount+=2;
            }
        }
        return lengthCount;
    }

    /**
     * Cuts text to a display width, using the same width rule as judgeTextLength, and appends
     * "...".
     */
    public static String handleText(String receiveText, int judge_length) {

        if (TextUtils.isEmpty(receiveText)) {
            return receiveText;
        }

        // js ends at the index where the running width first reaches judge_length exactly, or
        // reaches judge_length + 1 on a wide character. The width climbs by 1 or 2, so one of the
        // two always happens before the total can pass judge_length.
        int lengthCount = 0;
        int js = 0;
        for (int i = 0; i < receiveText.length(); i++) {
            char b = receiveText.charAt(i);
            if(b < 128){
                lengthCount += 1;
            } else{
                lengthCount += 2;
            }
            if (judge_length == lengthCount || (b >= 128 && judge_length + 1 == lengthCount)) {
                js = i;
            }
        }
        if (lengthCount > judge_length) {
            // substring excludes the character at js. "abcdef" with judge_length 4 reaches width 4
            // at index 3 and gives "abc...". "a中文" with judge_length 2 reaches width 3 on 中 at
            // index 1 and gives "a...". A judge_length of 0 leaves js at 0, so any text gives just
            // "...".
            receiveText = receiveText.substring(0, js) + "...";
        }
        return receiveText;
    }

    /**
     * 首页点击分享统计参数
     */
    public static String getHomeShareParam(int type){
        // Type 1 maps to "02", 5 to "03", 4 to "04" and 2 to "00". Any other value, such as 3,
        // keeps the default "01".
        String param = "01";

        if(type == 1){
            param = "02";
        }else if(type == 5){
            param = "03";
        }else if(type == 4){
            param = "04";
        }else if(type == 2){
            param = "00";
        }
        return param;
    }

    /**
     * 第三方登录的type参数
     */
    public static String getThirdLoginParam(SHARE_MEDIA platform){

        // Only SINA, QQ and WEIXIN have cases. Any other platform falls through to null. Switching
        // on a null enum throws NullPointerException.
        switch (platform){
            case SINA:
                return "";
            case QQ:
                return "";
            case WEIXIN:
                return "";
        }

        return null;
    }

    @Nullable
    public static String getUnInstallMessage(SHARE_MEDIA platform) {
        // Same three platforms as getThirdLoginParam. Every other platform returns null, which the
        // @Nullable annotation signals to callers.
        switch (platform) {
            case SINA:
                return "";
            case QQ:
                return "";
            case WEIXIN:
                return "";
        }

        return null;
    }

    public static String getSexCode(String sex){
        String sexCode = "";

        // "男" gives "01" and "女" gives "02". Any other value, including null, gives an empty
        // string.
        if(TextUtils.equals(sex,"男")){
            sexCode = "01";
        }else if(TextUtils.equals(sex,"女")){
            sexCode = "02";
        }

        return sexCode;
    }

    /*
 * 判断系统是否支持所给的intent
 */
    public static boolean isActionSupport(Context context, String action) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent();
        intent.setAction(action);
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity needs. The intent carries no data or type.
        final List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.size() > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * AES加密
     *
     */
    public static String Encrypt(String sSrc, String sKey) throws Exception {
        // Returns null for a null key or any key that is not exactly 16 characters long. No
        // exception is thrown in those cases.
        if (sKey == null) {
            return null;
        }
        // 判断Key是否为16位
        if (sKey.length() != 16) {
            return null;
        }
        // Sixteen characters give the 16-byte AES-128 key only when all are ASCII. A non-ASCII
        // character makes more UTF-8 bytes. init then throws for any byte length other than 16, 24
        // or 32, and the exception reaches the caller.
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte input becomes 16 bytes and a
        // 16-byte input becomes 32. Decrypt must use the same transformation and key. The bytes
        // are then encoded with this package's Base64 class.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));

        //使用BASE64做转码
        return Base64.encode(encrypted);
    }

    /**
     * AES解密
     */
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        // Unlike Encrypt, every failure returns null and is printed to stdout. A bad key, bad
        // Base64 and a wrong key or padding all look the same to the caller.
        try {
            // 判断Key是否正确
            if (sKey == null) {
                System.out.print("");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                System.out.print("");
                return null;
            }
            byte[] raw = sKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The input is Base64-decoded before decryption. An error decoding it is caught by the
            // outer handler.
            byte[] encrypted1 = Base64.decode(sSrc);//先用base64解码

            try {
                // A wrong key usually shows up here as a padding error, which the inner catch
                // turns into null.
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, "utf-8");
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    /**
     * 在括号前换行
     *
     * @param tag
     * @return String
     */
    public static String bracketSecondLineString(String tag) {
        // Only non-empty tags are changed.
        if (!TextUtils.isEmpty(tag) && (tag.contains("(") || tag.contains(""))) {

            int number = tag.contains("(") ? tag.indexOf("(") : tag.indexOf("");

            // The bracket itself starts the second line: "abc(def)" has "(" at index 3 and becomes
            // "abc" + newline + "(def)".
            tag = tag.substring(0, number) +
                    '\n' +
                    tag.substring(number, tag.length());
        }
        return tag;
    }

    /**
     * Picks the location text to show.
     */
    public static String getLocationText(String address, String province, String city) {

        // Takes the first non-empty value of address, then province. city is used as the last
        // choice even when it is empty or null. The chosen value is then formatted by
        // LocationModelImpl.
        String rbarea = !TextUtils.isEmpty(address) ? address : (!TextUtils.isEmpty(province) ? province : city);

        rbarea = LocationModelImpl.getInstance().getFormedString(rbarea);

        return rbarea;
    }

    /**
     * Formats a coordinate pair for display.
     */
    public static String getGpsText(String addressGps){
        String textGps = "";

        // The input is "lng,lat": index 0 is longitude and index 1 is latitude. Anything other
        // than exactly two parts gives an empty string. A null input throws at split.
        String[] point = addressGps.split(",");
        if (point.length == 2) {
            // "#.00" always shows two decimals and drops a zero integer part, so 116.404 gives
            // "116.40" and 0.5 gives ".50". A parse error is caught and leaves the empty result.
            DecimalFormat format = new DecimalFormat("#.00");

            try {

                double latDou = Double.parseDouble(point[1]);
                double lngDou = Double.parseDouble(point[0]);

                String lat = format.format(latDou);
                String lng = format.format(lngDou);

                textGps = lng + "" + lat + "";

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return textGps;
    }

    /**
     * Cuts a string so that its encoded bytes fit in a byte limit.
     */
    public static String subStringByBytes(String s, int length, String encode)throws UnsupportedEncodingException {

        String result = "";
        // The string is first cut to at most length characters, since each character takes at
        // least one byte.
        result = s.substring(0, Math.min(length, s.length()));

        int realDisCharLength = result.length();

        try {
            //如果截取出的子串对应的byte大于规定byte则自减直到等于规定的长度
            while (length < result.getBytes(encode).length) {
                realDisCharLength--;
                result = result.substring(0, realDisCharLength);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getSystemEncode() {
        // Prints every system property to stdout before reading file.encoding. The return value
        // can be null when the property is unset.
        System.getProperties().list(System.out);
        String strSystemEncoding = System.getProperty("file.encoding");
        System.out.println("Encoding:" + strSystemEncoding);
        return strSystemEncoding;
    }

    /**
     * Cuts a string to a display width using its UTF-16 bytes, where wide characters count 2.
     */
    public static String bSubstring(String s, int length) throws Exception {
        // Java's "UTF-16" encoder writes a two-byte byte-order mark first, then big-endian pairs.
        // That is why the scan starts at index 2 and each even index holds a character's high
        // byte.
        byte[] bytes = s.getBytes("UTF-16");
        if (bytes.length > length) {
            int n = 0; // 表示当前的字节数
            int i = 2; // 要截取的字节数，从第3个字节开始
            // The loop stops once n reaches length. For "ab中" and length 3 the bytes are FE FF 00
            // 61 00 62 4E 2D. n reaches 3 at the 4E byte, and the loop exits with i at 7.
            for (; i < bytes.length && n < length; i++) {
                // 奇数位置，如3、5、7等，为UCS2编码中两个字节的第二个字节
                if (i % 2 == 1) {
                    n++; // 在UCS2第二个字节时n加1
                } else {
                    // 当UCS2编码的第一个字节不等于0时，该UCS2字符为汉字，一个汉字算两个字节
                    if (bytes[i] != 0) {
                        n++;
                    }
                }
            }
            // 如果i为奇数时，处理成偶数
            if (i % 2 == 1) {
                // 该UCS2字符是汉字时，去掉这个截一半的汉字
                if (bytes[i - 1] != 0)
                    i = i - 1;
                    // 该UCS2字符是字母或数字，则保留该字符
                else
                    i = i + 1;
            }

            // The byte-order mark stays in the range and is consumed by the decoder. In the
            // example, i=7 is odd and bytes[6] is non-zero, so i falls back to 6 and the result is
            // "ab". The wide 中 is dropped because only one unit of width was left.
            s = new String(bytes, 0, i, "UTF-16");
        }
        return s;
    }

    /**
     * Cuts UTF-8 text to at most length bytes without splitting the last character.
     */
    public static String cutStringByU8(String target, int length)throws IOException {
        byte[] bs = target.getBytes("utf-8");
        if (bs.length >= length) {
            int end = length - 1;
            int count = 0;
            // Counts bytes with the high bit set, which are negative in Java, walking backwards
            // from the last byte kept. The modulo-3 test assumes each non-ASCII character takes
            // three bytes.
            for (int i = end; i >= 0 && bs[i] < 0; i--) {
                count++;
            }
            // The remainder says how many bytes of the last character fit. "a中中" has 7 bytes; with
            // length 5 the backward run covers 4 bytes, remainder 1, so 4 bytes are kept, giving
            // "a中". A remainder of 0 means the cut lands on a character boundary.
            if (count % 3 == 0) {
                target = new String(bs, 0, length, "utf-8");
            } else if (count % 3 == 1) {
                target = new String(bs, 0, length - 1, "utf-8");
            } else {
                target = new String(bs, 0, length - 2, "utf-8");
            }
        }
        return target;
    }


    /**
     *
     * 按字节截取UTF-8字符串，末尾被截断的多字节字符会被去掉。
     *
     */
    public static String cutStringByUTF8(String s, int length) throws IOException{
        byte[] b = s.getBytes("utf-8");

        char[] c = s.toCharArray();

        if(b.length>= length) {
            for(int i=0;i<c.length;i++) {
                char cc = c[i];
                if(cc<0) {
                }

            }



            // Same backward count and three-byte assumption as cutStringByU8, so the same inputs
            // give the same cut.
            int end = length - 1;
            int count = 0;
            for (int i = end; i >= 0 && b[i] < 0; i--) {
                count++;
            }
            if (count % 3 == 0) {
                s = new String(b, 0, length, "utf-8");
            } else if (count % 3 == 1) {
                s = new String(b, 0, length - 1, "utf-8");
            } else {
                s = new String(b, 0, length - 2, "utf-8");
            }
        }

        return s;
    }


    /**
     * 按照文字个数截取字符串
     * @param s
     * @param size
     * @return
     */
    public static String getStringWithSize(String s,int size){
        String str=s;
        String data= "";
        //用户输入的size小于要显示数据内容的length
        if(size<=str.length()){
            // This branch runs only when size is at most the character count. getBytes() uses the
            // default charset, UTF-8 on Android, where CJK characters are 3 bytes and cost 2
            // units. "中文abc" with size 3 takes 中 (1 left) and 文 (-1 left) and gives "中文". When
            // size exceeds the character count, the whole string is returned even if its width is
            // larger: "中文" with size 3 stays "中文".
            StringBuilder sb = new StringBuilder();
            // Appends characters until the size is used up; a wide character may take the last unit.
            for(int i=0;i<str.length()&&size>0;i++) {
                //根据getBytes()的长度判断，长度为3的字符（如汉字）算两个
                if(String.valueOf(str.charAt(i)).getBytes().length==3){
                    size-=2;
                    sb.append(str.charAt(i));
                }else{
                    size--;
                    sb.append(str.charAt(i));
                }
            }
            data = sb.toString();
        }
        //用户输入的size大于要显示数据内容的length，直接返回原字符串
        else{
            data=str;
        }
        return data;
    }
    // 创建文件夹
    public static void makeRootDirectory(String filePath) {
        File file;
        try {
            // mkdir creates only the last path component. If a parent is missing, mkdir returns
            // false and nothing is created, and any exception is swallowed too.
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取本地mipmap的保存为Bitmap
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap getLocalMipmapToBitmap(Context context,int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Default options are used, so the resource is scaled to the screen density. The result is
        // null when the resource cannot be decoded.
        return BitmapFactory.decodeResource(context.getResources(), resId, opt);
    }

    /**
     * Finds or creates a MediaStore content URI for an image file.
     */
    public static Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        // Looks up the external images row whose DATA column equals the file's absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{""}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // When a row is found, its id is appended to the external images base URI to build the
            // content URI.
            int id = cursor.getInt(cursor.getColumnIndex(""));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // With no matching row, an existing file is inserted as a new MediaStore row holding
            // its path, and the inserted URI is returned. A missing file gives null.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                cursor.close();
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                cursor.close();
                return null;
            }
        }
    }

    /**
     * 保存到本地文件
     * @param filePath
     * @return
     */
    public static File saveBitmapFile(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        try {
            // Writes JPEG at quality 100, replacing any existing file at the path. An IOException
            // is only logged, and the File object is returned whether or not it was written.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取GPS、WIFI、NETWORK-BASED三种定位方式状态。
     * 只要其中一种开启就算开启
     *
     * @param context
     * @return
     */
    public static boolean gpsIsOpen(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(context.LOCATION_SERVICE));
        // NETWORK_PROVIDER covers Wi-Fi and cell-based location. The passive provider is not
        // checked.
        boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isWifiEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsEnable || isWifiEnable) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据int获得分享类型
     *
     * @param shareItem
     * @return
     */
    private SHARE_MEDIA getShareItemFromInteger(int shareItem) {
        // Maps 5 to QQ, 2 to WEIXIN, 1 to QZONE and 4 to SINA. Every other value, including 3 and
        // 0, gives WEIXIN_CIRCLE.
        SHARE_MEDIA share_mediaType;
        if (shareItem == 5) {
            share_mediaType = SHARE_MEDIA.QQ;
        } else if (shareItem == 2) {
            share_mediaType = SHARE_MEDIA.WEIXIN;
        } else if (shareItem == 1) {
            share_mediaType = SHARE_MEDIA.QZONE;
        } else if (shareItem == 4) {
            share_mediaType = SHARE_MEDIA.SINA;
        } else {
            share_mediaType = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return share_mediaType;
    }

    /**
     * 根据Uri获取真实路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null URI gives null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A URI with no scheme, or a file scheme, is read as a raw path. A content URI is queried
        // for its DATA column. Any other scheme, such as http, gives null.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // The index check covers providers that do not expose a DATA column, and data
                    // stays null then.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 计算两个机构之间的直接距离
     */
    public static double compareDiatance(String org_lnt_lag,String my_lnt_lag) {
        // Computes the straight-line distance between two coordinate strings.
        double distance = 0;

        // Both inputs are "lng,lat" strings. A null input or one without a comma returns 0 before
        // any parsing.
        if(org_lnt_lag==null||my_lnt_lag==null||!org_lnt_lag.contains(",")||!my_lnt_lag.contains(",")) return distance;

        String[] o_lnt_latArr = org_lnt_lag.split(",");

        if (o_lnt_latArr == null || o_lnt_latArr.length == 0) return distance;

        String[] my_lnt_latArr = my_lnt_lag.split(",");

        if (my_lnt_latArr == null || my_lnt_latArr.length == 0) return distance;

        // LatLng takes latitude first, so index 1 goes first and index 0 second. Non-numeric parts
        // throw NumberFormatException to the caller.
        LatLng o_Latlng = new LatLng(Double.parseDouble(o_lnt_latArr[1]), Double.parseDouble(o_lnt_latArr[0]));

        LatLng my_Latlng = new LatLng(Double.parseDouble(my_lnt_latArr[1]), Double.parseDouble(my_lnt_latArr[0]));

        // AMapUtils.calculateLineDistance gives the straight-line distance in meters as a float,
        // which is widened to double here.
        distance = AMapUtils.calculateLineDistance(o_Latlng, my_Latlng);

        return distance;
    }

    /**
     * 根据code返回学历名称
     * @return String
     */
    public static String getEducationByCode(String code) {
        // Codes 00 through 07 each have their own branch. Any other code, including null, reaches
        // the final else.
        if(TextUtils.equals(code, "00")) {
            return "";
        }else if(TextUtils.equals(code, "01")) {
            return "";
        }else if(TextUtils.equals(code, "02")) {
            return "";
        }else if(TextUtils.equals(code, "03")) {
            return "";
        }else if(TextUtils.equals(code, "04")) {
            return "";
        }else if(TextUtils.equals(code, "05")) {
            return "";
        }else if(TextUtils.equals(code, "06")) {
            return "";
        }else if(TextUtils.equals(code, "07")) {
            return "";
        }else{
            return "";
        }
    }

    /**
     * 根据学历名称获取学历code
     * @return String
     */
    public static String getCodeByEducation(String name){

        if(TextUtils.equals(name, "")){
            return "01";
        }else if(TextUtils.equals(name, "")){
            return "02";
        }else if(TextUtils.equals(name, "")){
            return "03";
        }else if(TextUtils.equals(name, "")){
            return "04";
        }else if(TextUtils.equals(name, "")){
            return "05";
        }else if(TextUtils.equals(name, "")){
            return "06";
        }else if(TextUtils.equals(name, "")){
            return "07";
        }else{
            return "08";
        }
    }
    /**
     * 判断字符串是否为空
     *
     * @param s
     * @return
     */
    public static boolean isEmpty(String s) {
        // Also true for text that is only whitespace: "   " gives true, while " a " gives false.
        return TextUtils.isEmpty(s) || s.trim().length() == 0;
    }

    public static void callPhone(Context context, String number) {
        // The DIAL action opens the dialer with the number filled in and needs no call permission.
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("" + number));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(phoneIntent);
    }

    /**
     * @param birthIssuer 出生日期，取前4位作为年份
     * @return
     */
    public static int getAgeByBirth(String birthIssuer) {
        int age = 1;
        // Only the first four characters are used, as a year, and month and day are ignored. Null
        // or short input returns 1. A non-digit prefix makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(birthIssuer) && birthIssuer.length() >= 4) {
            birthIssuer = birthIssuer.substring(0, 4);
            Calendar c = Calendar.getInstance();
            age = c.get(Calendar.YEAR) - Integer.valueOf(birthIssuer);
        }
        return age;
    }
    /**
     * 根据age返回伪出生日期
     * @param age
     * @return
     */
    public static String getBirthByAge(int age) {
        String birth = "";

        Calendar c = Calendar.getInstance();
        // Subtracts age from the current calendar year and appends the fixed month-day suffix. The
        // result is the reverse of getAgeByBirth, which reads only the year.
        birth = (c.get(Calendar.YEAR)-age)+"";

        return birth+"-07-01";
    }

    /** 判断某一应用程序是否正在运行 */
    public static boolean isAppRunning(final Context context, final String packageName) {


        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 tasks and returns true on the first whose base activity belongs to
        // packageName.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        // 遍历运行中的任务
        if (list.size() > 0) {
            for (ActivityManager.RunningTaskInfo task : list) {
                if (task.baseActivity.getPackageName().equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /** 根据包名判断是否存在某应用 */
    public static boolean appIsExist(Context context, String pkgName) {
        // A blank name returns false. Otherwise the whole installed list is scanned, including
        // packages flagged uninstalled-with-data.
        if (!"".equals(pkgName.trim())) {
            List<PackageInfo> installedPackages = context
                    .getPackageManager()
                    .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo info : installedPackages) {
                if (info.packageName.equals(pkgName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 程序不在前台时，将本应用的任务移到前台
     * */

    public static void setTopApp(Context context) {
        // Does nothing when the app is already in the foreground.
        if (!CommonUtil.isRunningForeground(context)) {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(100);
            // Moves the first of up to 100 tasks whose top activity belongs to this app to the
            // front. moveTaskToFront needs the REORDER_TASKS permission.
            for (ActivityManager.RunningTaskInfo task : appTask) {
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    break;
                }
            }
        }
    }

    /**
     * 判断程序是否处于前台
     *
     * @param context
     * @return boolean
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        boolean isContainSport = false;
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // The app counts as foreground only when a process with IMPORTANCE_FOREGROUND has the
            // same process name as this application.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                    isContainSport = true;
                    break;
                }
            }
        }
        return isContainSport;
    }
    public static ImageVideoItem getMediaBean(ForumsPublishPicJson jsonBean){

        // A new mapper is made on each call, and the conversion is left entirely to it.
        PublishPicTexToImgVidItemMapper mapper = new PublishPicTexToImgVidItemMapper();
        return mapper.transform(jsonBean);
    }

    //判断本地路径是否有效
    public static boolean getHasLocalPath(String localPath){
        // True only for a non-empty path whose file exists on disk right now.
        return !TextUtils.isEmpty(localPath) && new File(localPath).exists();
    }

    /**
     * 上传发布图片所需的json格式
     * @param localMedia
     * @return
     */
    public static String uploadPicJson(List<ForumsPublishPicJson> localMedia){
        // Only picUrl, picCompressUrl and type are copied. Gson leaves out null fields by default,
        // so fields left unset do not appear in the JSON.
        List<ImageVideoItem> itemList = new ArrayList<ImageVideoItem>();
        for(int i=0;i<localMedia.size();i++){
            ImageVideoItem imageVideoItem = new ImageVideoItem();
            imageVideoItem.picUrl = localMedia.get(i).picUrl;
            imageVideoItem.picCompressUrl = localMedia.get(i).picCompressUrl;
            imageVideoItem.type = localMedia.get(i).type;
            itemList.add(imageVideoItem);
        }
        Gson gson = new Gson();
        return gson.toJson(itemList);
    }

    /**
     * 转为json可用bean
     * @param localMedia
     * @return
     */
    public static List<ForumsPublishPicJson> getJsonBean(List<ImageVideoItem> localMedia){
        // Copies only the two URLs and sets type to "00" on every item, whatever itemBean.type
        // held.
        List<ForumsPublishPicJson> list = new ArrayList<>();
        for (int i=0;i<localMedia.size();i++){
            ForumsPublishPicJson bean = new ForumsPublishPicJson();
            ImageVideoItem itemBean = localMedia.get(i);

            bean.picUrl = itemBean.picUrl;
            bean.picCompressUrl = itemBean.picCompressUrl;
            //编辑过的都是新增图片 00
            bean.type = "00";
            list.add(bean);
        }
        return list;
    }

    /**
     * 显示阅读量等信息：
     * 不显示0
     * 最多到9999
     */
    @SuppressLint("")
    public static void setCountWithoutZero(TextView textView, int count) {
        // Zero or negative shows empty text. Above 9999 the real count is shown with "+", so 12345
        // shows "12345+" rather than a capped 9999.
        if (count <= 0) {
            textView.setText("");
        } else {
            if (count > 9999) {
                textView.setText(count + "+");
            } else {
                textView.setText(count + "");
            }
        }
    }

    public static List<ImageVideoItem> getMediaList(List<ForumsPublishPicJson> list){
        // Copies eight fields, so it keeps desc, size, linkUrl and videoUrl, which uploadPicJson
        // and getJsonBean leave out.
        List<ImageVideoItem> imglist = new ArrayList<>();

        for (int i=0;i<list.size();i++){
            ForumsPublishPicJson jsonBean = list.get(i);

            ImageVideoItem itemBean = new ImageVideoItem();
            itemBean.picCompressUrl = jsonBean.picCompressUrl;
            itemBean.picUrl = jsonBean.picUrl;
            itemBean.desc = jsonBean.desc;
            itemBean.type = jsonBean.type;
            itemBean.height = jsonBean.height;
            itemBean.width = jsonBean.width;
            itemBean.linkUrl = jsonBean.linkUrl;
            itemBean.videoUrl = jsonBean.videoUrl;

            imglist.add(itemBean);
        }
        return imglist;
    }

    public static void MoveToPosition(RecyclerView recyclerView, int n) {
        // The first and last attached children give the range of adapter positions currently laid
        // out.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // A target at or above the first visible item, or below the last, is brought into view
        // with scrollToPosition.
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // A visible target is aligned to the top by scrolling its child's top offset. With
            // items 10 to 18 visible and n = 13, child 3's top, say 420 px, gives scrollBy(0,
            // 420).
            int movePosition = n - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    public static String getSpecialShareLogo(Integer targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                       VideoCourseDetailBean.MapBean courseBean){
        String logoUrl = "";
        // targetType is unboxed for the switch, so null throws. Cases 1 to 5 read only postBean
        // and case 6 only courseBean, so the unused bean may be null. Types outside 1 to 6 give an
        // empty string.
        switch (targetType){
            case 1:
                // Cases 1 and 2 read picJson and fall back to a fixed default image URL when it
                // holds no picUrl. Case 1 also tries the post content's first picture when picJson
                // is empty.
                if(!TextUtils.isEmpty(postBean.picJson)){
                    logoUrl = TextUtils.isEmpty(getPicFromPicjson(postBean.picJson))?"http://static.cdn.example/bigc/image/20190812/1_162105812454.jpg":
                            getPicFromPicjson(postBean.picJson);

                }else if (!TextUtils.isEmpty(postBean.postContentJson)){
                    if (!TextUtils.isEmpty(getPicFromPostJson(postBean.postContentJson))){
                        logoUrl = getPicFromPostJson(postBean.postContentJson);
                    }
                }
                break;
            case 2:
                if(!TextUtils.isEmpty(postBean.picJson)){
                    logoUrl = TextUtils.isEmpty(getPicFromPicjson(postBean.picJson))?"http://static.cdn.example/bigc/image/20190812/1_162105812454.jpg":
                            getPicFromPicjson(postBean.picJson);

                }
                break;
            case 3:
                if(!TextUtils.isEmpty(postBean.picJson)){

                    // Case 3 tries the first picture and then rbilogosurl, and has no default
                    // image.
                    if(!TextUtils.isEmpty(getPicFromPicjson(postBean.picJson))){
                        logoUrl = getPicFromPicjson(postBean.picJson);
                    }else if (!TextUtils.isEmpty(postBean.rbilogosurl)){
                        logoUrl = postBean.rbilogosurl;
                    }


                }else if (!TextUtils.isEmpty(postBean.rbilogosurl)){
                    logoUrl = postBean.rbilogosurl;
                }
                break;
            case 4:
                // Cases 4 and 5 read the separate lowercase picjson field, not picJson, and
                // otherwise follow cases 1 and 2.
                if(!TextUtils.isEmpty(postBean.picjson)){
                    logoUrl = TextUtils.isEmpty(getPicFromPicjson(postBean.picjson))?"http://static.cdn.example/bigc/image/20190812/1_162105812454.jpg":
                            getPicFromPicjson(postBean.picjson);

                }else if (!TextUtils.isEmpty(postBean.postContentJson)){
                    if (!TextUtils.isEmpty(getPicFromPostJson(postBean.postContentJson))){
                        logoUrl = getPicFromPostJson(postBean.postContentJson);
                    }
                }
                break;
            case 5:
                if(!TextUtils.isEmpty(postBean.picjson)){
                    logoUrl = TextUtils.isEmpty(getPicFromPicjson(postBean.picjson))?"http://static.cdn.example/bigc/image/20190812/1_162105812454.jpg":
                            getPicFromPicjson(postBean.picjson);

                }
                break;
            case 6:
                if(!TextUtils.isEmpty(courseBean.videoCover)){
                    logoUrl = courseBean.videoCover;
                }
                break;
        }
        return logoUrl;
    }

    public static String getSpecialShareTitle(Integer targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                              VideoCourseDetailBean.MapBean courseBean){
        String title = "";
        // Case 3 combines userName with the title when there is one. Case 6 uses the course title.
        // Other listed cases return postBean.title, which may be null, and unlisted types return
        // an empty string.
        switch (targetType){
            case 1:
                title = postBean.title;
                break;
            case 2:
                title = postBean.title;
                break;
            case 3:

                if(TextUtils.isEmpty(postBean.title)){
                    title = postBean.userName+"";
                }else{
                    title = postBean.userName+""+postBean.title;
                }

                break;
            case 4:
                title = postBean.title;
                break;
            case 5:
                title = postBean.title;
                break;
            case 6:
                title = courseBean.title;
                break;
        }
        return title;
    }

    public static String getSpecialShareDesc(Integer targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                             VideoCourseDetailBean.MapBean courseBean){
        String desc = "";
        // Cases 1, 2, 4 and 5 take the first text, or the first picture description, from
        // postContentJson. Case 3 uses the title, or the first picture description when the title
        // is empty. Case 6 uses the course introduction.
        switch (targetType){
            case 1:
                if (!TextUtils.isEmpty(getFirstTextFromPostContent(postBean.postContentJson))){
                    desc = getFirstTextFromPostContent(postBean.postContentJson);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(getFirstTextFromPostContent(postBean.postContentJson))){
                    desc = getFirstTextFromPostContent(postBean.postContentJson);
                }
                break;
            case 3:
                if(TextUtils.isEmpty(postBean.title)){
                    if (!TextUtils.isEmpty(getFirstTextFromPicjson(postBean.picJson))){
                        desc = getFirstTextFromPicjson(postBean.picJson);
                    }
                }else{
                    desc = postBean.title;
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(getFirstTextFromPostContent(postBean.postContentJson))){
                    desc = getFirstTextFromPostContent(postBean.postContentJson);
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(getFirstTextFromPostContent(postBean.postContentJson))){
                    desc = getFirstTextFromPostContent(postBean.postContentJson);
                }
                break;
            case 6:
                if(!TextUtils.isEmpty(courseBean.introduce)){
                    desc = courseBean.introduce;
                }
                break;
        }
        return desc;
    }

    public static String getSpecialShareUrl(Integer targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                            VideoCourseDetailBean.MapBean courseBean){
        String url = "";
        String shareTitle = "";
        // Types without a case, such as 7, return an empty string.
        switch (targetType){
            case 1:
                url = ""+postBean.postId;
                break;
            case 2:
                try {

                    // Case 2 removes every "%" from the title. The external link is URL-encoded as
                    // UTF-8, but the title and image URL are appended without encoding.
                    shareTitle = postBean.title==null?"":(postBean.title).replace("%","");

                    url = (""+URLEncoder.encode(postBean.outsideLink,"UTF-8")+
                            "&shareTitle="+shareTitle+
                            "&shareImg="+getSpecialShareLogo(2,postBean,null));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                url = ""+postBean.postId;
                break;
            case 6:
                // Case 6 appends the course glid as a glid query parameter.
                String queryCourse = "?glid=";
                url = ""+queryCourse.concat(courseBean.glid);
                break;
            case 4:
                url = ""+postBean.glid;
                break;
            case 5:
                try {
                    shareTitle = postBean.title==null?"":(postBean.title).replace("%","");

                    // Case 5 works like case 2 but encodes linkurl and takes its image from
                    // getSpecialShareLogo case 5.
                    url = (""+URLEncoder.encode(postBean.linkurl,"UTF-8")+
                            "&shareTitle="+shareTitle+"&shareImg="+getSpecialShareLogo(5,postBean,courseBean));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
        return url;
    }

    /**
     * post_detail的postcontentJson
     */
    public static String getPicFromPostJson(String postContent){
        // Returns the first picture URL in a post's content JSON.
        String imgUrl = "";
        List<PostDetailJsonBean.PostDetailContentBean> list;
        if (!TextUtils.isEmpty(postContent)){
            try {
                // Malformed JSON becomes an empty list, and the null check also covers a null
                // result from parseArray.
                list = JSONArray.parseArray(postContent,PostDetailJsonBean.PostDetailContentBean.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            for (int i=0;list!=null&&i<list.size();i++){
                PostDetailJsonBean.PostDetailContentBean bean = list.get(i);
                // Entries without picInfo, such as text blocks, are skipped. The first entry with
                // a non-empty picUrl wins.
                if (bean.picInfo!=null && !TextUtils.isEmpty(bean.picInfo.picUrl)){
                    imgUrl = bean.picInfo.picUrl;
                    break;
                }
            }
        }
        return imgUrl;
    }

    /**
     * 共用的picjson 为发布里的那个bean
     */
    public static String getPicFromPicjson(String picjson){
        // Returns the first non-empty picUrl from a picJson array, or an empty string when there
        // is none or the JSON is empty or malformed.
        String imgUrl = "";
        List<ImageVideoItem> list;
        if (!TextUtils.isEmpty(picjson)){
            try {
                list = JSONArray.parseArray(picjson,ImageVideoItem.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            for (int i=0;i<list.size();i++){
                ImageVideoItem bean = list.get(i);
                if (!TextUtils.isEmpty(bean.picUrl)){
                    imgUrl = bean.picUrl;
                    break;
                }
            }
        }
        return imgUrl;
    }

    /**
     * 共用的picjson 为发布里的那个bean
     */
    public static String getFirstTextFromPicjson(String picjson){
        // Same parsing as getPicFromPicjson, but returns the first non-empty desc instead of a
        // URL.
        String text = "";
        List<ImageVideoItem> list;
        if (!TextUtils.isEmpty(picjson)){
            try {
                list = JSONArray.parseArray(picjson,ImageVideoItem.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            for (int i=0;i<list.size();i++){
                ImageVideoItem bean = list.get(i);
                if (!TextUtils.isEmpty(bean.desc)){
                    text = bean.desc;
                    break;
                }
            }
        }
        return text;
    }

    /**
     * 获取图片数量
     */
    public static int getPicCountFromPicJson(String picjson){

        // Counts every parsed item, whatever its type or URL. Malformed JSON gives 0.
        int count = 0;
        List<ImageVideoItem> list;
        if (!TextUtils.isEmpty(picjson)){
            try {
                list = JSONArray.parseArray(picjson,ImageVideoItem.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            if (list != null){
                count = list.size();
            }
        }
        return count;
    }

    /**
     * 获取图片数量 ,post_detail的postcontentJson
     */
    public static int getPicCountFromPostContent(String postContentJson){
        // Counts pictures in a post's content JSON.
        int count = 0;
        List<PostDetailJsonBean.PostDetailContentBean> list;
        if (!TextUtils.isEmpty(postContentJson)){
            try {
                list = JSONArray.parseArray(postContentJson,PostDetailJsonBean.PostDetailContentBean.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            if (list != null){
                int number = 0;
                for (int i=0;i<list.size();i++){
                    PostDetailJsonBean.PostDetailContentBean bean = list.get(i);
                    // Only entries whose picInfo has a non-empty picCompressUrl are counted. For
                    // [text, picture, picture without compressed URL] the count is 1.
                    if (bean.picInfo != null){
                        if(!TextUtils.isEmpty(bean.picInfo.picCompressUrl)){
                            number++;
                        }
                    }
                }
                count = number;
            }
        }
        return count;
    }

    /**
     * 获取第一段文字，没文字就获取图片描述，
     */
    public static String getFirstTextFromPostContent(String postContent){
        // Returns the first text shown in a post's content JSON.
        String text = "";
        List<PostDetailJsonBean.PostDetailContentBean> list;
        if (!TextUtils.isEmpty(postContent)){
            try {
                list = JSONArray.parseArray(postContent,PostDetailJsonBean.PostDetailContentBean.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            for (int i=0;list!=null&&i<list.size();i++){
                PostDetailJsonBean.PostDetailContentBean bean = list.get(i);
                // Entries are read in order and the first usable one wins. A block with
                // non-whitespace content, returned untrimmed, beats nothing that comes after it. A
                // picture description that appears before the first text block is returned
                // instead.
                if (!TextUtils.isEmpty(bean.content) && !TextUtils.isEmpty(bean.content.trim())){
                    text = bean.content;
                    break;
                }else if (bean.picInfo!=null && !TextUtils.isEmpty(bean.picInfo.desc)){
                    text = bean.picInfo.desc;
                    break;
                }
            }
        }
        return text;
    }

    /**
     * post_detail的postcontentJson,第一帧是视频
     */
    public static boolean isFirseVideoFromPostJson(String postContent){
        // Reports whether a post's content starts with a video.
        boolean isVideo = false;
        List<PostDetailJsonBean.PostDetailContentBean> list;
        if (!TextUtils.isEmpty(postContent)){
            try {
                list = JSONArray.parseArray(postContent,PostDetailJsonBean.PostDetailContentBean.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            for (int i=0;i<list.size();i++){
                PostDetailJsonBean.PostDetailContentBean bean = list.get(i);
                // Only the entry at index 0 decides. Later entries are looped over but never
                // checked.
                if (i==0){
                    if (bean.picInfo!=null && !TextUtils.isEmpty(bean.picInfo.videoUrl)){
                        isVideo = true;
                        break;
                    }
                }

            }
        }
        return isVideo;
    }

    /**
     * 共用的picjson 为发布里的那个bean
     */
    public static boolean isFirseVideoFromPicJson(String picjson){
        // Same first-entry check as isFirseVideoFromPostJson, using ImageVideoItem.videoUrl.
        boolean isVideo = false;
        List<ImageVideoItem> list;
        if (!TextUtils.isEmpty(picjson)){
            try {
                list = JSONArray.parseArray(picjson,ImageVideoItem.class);
            }catch (Exception e){
                list = new ArrayList<>();
            }

            for (int i=0;i<list.size();i++){
                ImageVideoItem bean = list.get(i);
                if (i==0){
                    if (!TextUtils.isEmpty(bean.videoUrl)){
                        isVideo = true;
                        break;
                    }
                }

            }
        }
        return isVideo;
    }

    /**
     * monthitem转信息流bean
     */
    public static ForumsPostDetailBean.PostInfoBean transformMonthItem(MonthSelectedItem itemBean){
        // Only these seven fields are copied. Fields such as picjson, glid, linkurl and
        // outsideLink stay unset, so share helpers reading them see null for a converted item.
        ForumsPostDetailBean.PostInfoBean bean = new ForumsPostDetailBean.PostInfoBean();
        bean.postId = itemBean.postId;
        bean.rbilogo = itemBean.rbilogo;
        bean.rbilogosurl = itemBean.rbilogosurl;
        bean.picJson = itemBean.picJson;
        bean.postContentJson = itemBean.postContentJson;
        bean.userName = itemBean.userName;
        bean.title = itemBean.title;


        return bean;
    }

    /**
     * postBean是post_detail实体
     *  1普通分享
     *  2机构信息分享
     *  3网页分享
     *  4评论分享
     *  5回帖分享
     */
    public static String getForumsShareDesc(int targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                          CommentDetailBean replyBean){
        String desc = "";
        // Cases 4 and 5 read replyBean.commentInfo, so replyBean must be non-null for them. Cases
        // 1 to 3 do not touch it. Case 3 returns content as-is, even when null.
        switch (targetType){
            case 1:
                if (!TextUtils.isEmpty(getFirstTextFromPostContent(postBean.postContentJson))){
                    desc = getFirstTextFromPostContent(postBean.postContentJson);
                }
                break;
            case 2:
                if(!TextUtils.isEmpty(postBean.title)){
                    desc = postBean.title;
                }
                break;
            case 3:
                desc = postBean.content;
                break;
            case 4:

                if(TextUtils.isEmpty(replyBean.commentInfo.content)){
                    desc = "点击查看回答";
                }else{
                    desc = replyBean.commentInfo.content;
                }
                break;
            case 5:
                if(TextUtils.isEmpty(replyBean.commentInfo.content)){
                    desc = "点击查看更多";
                }else{
                    desc = replyBean.commentInfo.content;
                }
                break;
        }
        return desc;
    }

    /**
     * postBean是post_detail实体
     *  1普通分享
     *  2机构信息分享
     *  3网页分享
     *  4评论分享
     *  5回帖分享
     */
    public static String getForumsShareTitle(int targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                         CommentDetailBean replyBean){
        String title = "";
        // Case 2 combines userName with the title. Case 4 uses the comment content, or the post
        // title when the content is empty.
        switch (targetType){
            case 1:
                title = postBean.title;
                break;
            case 2:
                if(TextUtils.isEmpty(postBean.title)){
                    title = postBean.userName+"";
                }else{
                    title = postBean.userName+""+postBean.title;
                }
                break;
            case 3:
                title = postBean.title;
                break;
            case 4:
                title = TextUtils.isEmpty(replyBean.commentInfo.content)?postBean.title:replyBean.commentInfo.content;
                break;
            case 5:
                title = postBean.title;
                break;
        }
        return title;
    }

    /**
     * postBean是post_detail实体
     *  1普通分享
     *  2机构信息分享
     *  3网页分享
     *  4评论分享
     *  5回帖分享
     */
    public static String getForumsShareLogo(int targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                                 CommentDetailBean replyBean){
        String logo = "";
        // Case 1 takes the first picture from postContentJson, case 2 from picJson, and cases 4
        // and 5 from the comment's picJson. Case 3 never has a logo.
        switch (targetType){
            case 1:
                if(!TextUtils.isEmpty(postBean.postContentJson) && !TextUtils.isEmpty(getPicFromPostJson(postBean.postContentJson))){
                    logo = getPicFromPostJson(postBean.postContentJson);
                }
                break;

            case 2:
                if(!TextUtils.isEmpty(postBean.picJson) && !TextUtils.isEmpty(getPicFromPicjson(postBean.picJson))){
                    logo = getPicFromPicjson(postBean.picJson);
                }
                break;
            case 3:
                logo = "";
                break;
            case 4:
                if(!TextUtils.isEmpty(replyBean.commentInfo.picJson) && !TextUtils.isEmpty(getPicFromPicjson(replyBean.commentInfo.picJson))){
                    logo = getPicFromPicjson(replyBean.commentInfo.picJson);
                }
                break;
            case 5:
                if(!TextUtils.isEmpty(replyBean.commentInfo.picJson) && !TextUtils.isEmpty(getPicFromPicjson(replyBean.commentInfo.picJson))){
                    logo = getPicFromPicjson(replyBean.commentInfo.picJson);
                }
                break;
        }
        return logo;
    }

    /**
     * postBean是post_detail实体
     *  1普通分享
     *  2机构信息分享
     *  3网页分享
     *  4评论分享
     *  5回帖分享
     */
    public static String getForumsShareUrl(int targetType, ForumsPostDetailBean.PostInfoBean postBean,
                                         CommentDetailBean replyBean){

        String url = "";
        // Cases 1 to 3 use postId, with case 3 also appending the raw, unencoded title. Cases 4
        // and 5 use the comment id.
        switch (targetType){
            case 1:
                url = ""+postBean.postId;
                break;
            case 2:
                url = ""+postBean.postId;
                break;
            case 3:
                url = ""+postBean.postId+""+postBean.title;
                break;
            case 4:
                url = ""+replyBean.commentInfo.commentId;
                break;
            case 5:
                url = ""+replyBean.commentInfo.commentId;
                break;
        }
        return url;

    }

    /**
     * 判断是否含有本地图片
     */
    public static boolean listHasLocalImage(List<ImageVideoData> dataList){
        boolean hasLocalImage = false;

        // A null or empty list has no local image.
        if (dataList == null || dataList.isEmpty()) {
            return hasLocalImage;
        }

        for(ImageVideoData data : dataList){
            // Null items and null paths are skipped. The first path not starting with "http" makes
            // the result true. This is a prefix test, unlike judgeAllImageIsNet's contains test.
            if((data!=null) && (data.imgPath!=null) && !data.imgPath.startsWith("http")){
                hasLocalImage = true;
                break;
            }
        }
        return hasLocalImage;
    }


    public static void judgeShowClauseDialog(Context context, BaseCallback<String> callback){
        // The three clause strings are colored in the same order by the colors array, with the
        // middle one in a different color.
        String[] strs = new String[]{context.getString(R.string.clause_one),context.getString(R.string.clause_two),
                context.getString(R.string.clause_three)};
        int[] colors = new int[]{ContextCompat.getColor(context,R.color.color_100),ContextCompat.getColor(context,R.color.color_001),
                ContextCompat.getColor(context,R.color.color_100)};

        // Passes three listeners in order. The first stores key_has_agree_clause as true,
        // dismisses, then calls back with null. The second dismisses, posts NoAgreeClauseEvent and
        // finishes the screen, so context must be an Activity or the cast throws. The third opens
        // LoginAgreeActivity without dismissing.
        DialogUtil.showSpanMessageHintDialog(context, "", "",
                ViewUtils.getDiffColorSpan(null, strs, colors),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPrefrenceManager.getInstance(context).putBoolean("key_has_agree_clause",true);

                        dialog.dismiss();

                        if (callback!=null){
                            callback.onSucceed(null);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RxBus.getInstance().post(new NoAgreeClauseEvent());
                        ((Activity)context).finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, LoginAgreeActivity.class));
                    }
                });
    }

    /**
     * 由科目lids获取name
     * @param lids
     * @param limit
     * @return
     */
    public static String getNameFromLids(String lids, int limit){
        // Takes ids in order up to limit, names each through CategoryUtil, and appends "..." when
        // more ids exist. For "1,2,3" with limit 2, only the names of 1 and 2 are used, plus
        // "...". A limit of 0 or less still includes the first name, because the break runs after
        // appending. Null or empty lids give an empty string.
        if(!TextUtils.isEmpty(lids)){
            List<String> list = Arrays.asList(lids.split(","));
            String name = "";
            for(int i=0; i<list.size(); i++){
                if(!TextUtils.isEmpty(name)){
                    name = name.concat("");
                }

                name = name.concat(CategoryUtil.getCategoryName(list.get(i)));
                if(i>=limit-1){
                    break;
                }
            }
            if(list.size()>limit){
                name = name.concat("...");
            }
            return name;
        }

        return "";
    }

    /**
     * 创建矩形背景
     * @param solidColor 填充色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param radii 圆角半径（上左，上右，下右，下左）
     * @return
     */
    public static GradientDrawable createRectangleDrawable(@ColorInt int solidColor, @ColorInt int strokeColor, int strokeWidth, float[] radii){
        GradientDrawable drawable;

        try {
            drawable = new GradientDrawable();

            //设置矩形
            drawable.setShape(GradientDrawable.RECTANGLE);

            //填充色
            drawable.setColor(solidColor);

            //边框色
            drawable.setStroke(strokeWidth, strokeColor);

            if(radii!=null && radii.length == 4){
                // GradientDrawable expects eight values, an x/y radius pair per corner in the
                // order top-left, top-right, bottom-right, bottom-left. Each input radius is
                // doubled into a circular corner, so {8,8,0,0} rounds only the top. A null array
                // or any other length leaves square corners, and an exception returns a plain
                // drawable with no color or stroke.
                drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
            }
        }catch (Exception e){
            drawable = new GradientDrawable();
        }

        return drawable;
    }

    /**
     * 当前显示的星级星星：倍数显示
     */
    public static int findStarImageByLevel(int level){
        int src_onexing = 0;
        // Levels 1 to 5 each have their own multiple image. Every other value, including 0 and
        // negatives, gets multiple_0.
        switch (level){
            case 1:
                src_onexing = R.mipmap.multiple_1;
                break;
            case 2:
                src_onexing = R.mipmap.multiple_2;
                break;
            case 3:
                src_onexing = R.mipmap.multiple_3;
                break;
            case 4:
                src_onexing = R.mipmap.multiple_4;
                break;
            case 5:
                src_onexing = R.mipmap.multiple_5;
                break;
            default:
                src_onexing = R.mipmap.multiple_0;
                break;
        }

        return src_onexing;
    }

    /**
     * 判定auth状态码，是否含有V
     */
    public static boolean isHasV(String auth){
        // True only for auth codes 01, 02, 03 and 04. Null, empty and any other code give false.
        return !TextUtils.isEmpty(auth) && (TextUtils.equals(auth,"01") || TextUtils.equals(auth,"02") ||
                TextUtils.equals(auth,"03") || TextUtils.equals(auth,"04"));
    }
}
