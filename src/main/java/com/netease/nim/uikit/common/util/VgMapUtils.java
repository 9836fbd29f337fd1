/*
 * Static helpers: a two-button reminder dialog, full-width to half-width text cleanup, mapping
 * small integer codes to drawable resources, showing and hiding the soft keyboard, and reading
 * asset text files either directly or through a Handler callback. Another group reads and writes
 * the current user's anonymous profile, kept as the "anonyName" and "anonyLogo" keys of the
 * user-info extension map, and falls back to the ordinary name and avatar when a key is empty. The
 * random anonymous name and logo pickers build on the asset readers: they parse the text as JSON
 * into a list and pick one entry. The class keeps no state between calls.
 */
package com.netease.nim.uikit.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.AnonymousListBean;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VgMapUtils {


    /**
     * Shows a reminder dialog with a title, body and cancel and confirm buttons, and does nothing
     * if the context is null or a finishing Activity. The callback must not be null, because both
     * button listeners call it without a check. Closing the dialog by the back key or an outside
     * touch dismisses it without calling either callback method.
     */
    public static void showConcernReminderWithColorDialog(final Context context, String message, String content, String cancelText, String confirmText, int cancelColor, int confirmColor, final ShowConcernReminderCallBack showConcernReminderCallBack) {
        if (isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.nim_dialog_concern_reminder, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tv_message);
        TextView tvTop = (TextView) dialogView.findViewById(R.id.tv_top);
        tvTop.setText(message);
        tvMessage.setText(content);
        final TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        // An empty label or a color of 0 leaves the text or color set in the layout, so callers
        // pass null or 0 to keep the defaults.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (cancelColor != 0) {
            tvCancel.setTextColor(cancelColor);
        }
        if (confirmColor != 0) {
            tvConfirm.setTextColor(confirmColor);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel calls the callback before dismissing, while confirm dismisses first and
                // then calls it, so a confirm handler runs after the dialog is already going away.
                showConcernReminderCallBack.cancel();
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showConcernReminderCallBack.confirm();
            }
        });
        dialog.setContentView(dialogView);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

    }

    /**
     * 把常见的全角标点替换为半角，并去掉『』
     */
    public static String stringFilter(String str) {
        // Each full-width bracket, exclamation mark and colon becomes its ASCII form. The corner
        // brackets are then removed entirely, and the result is trimmed.
        String temp = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        Pattern p = Pattern.compile("[『』]"); // 清除掉『』
        Matcher m = p.matcher(temp);
        return m.replaceAll("").trim();
    }

    /**
     * 全角转换为半角
     */
    public static String ToDBC(String input) {
        // The conversion works in place on a copy of the characters, so the input string is left
        // as it was.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, and it becomes an ASCII space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // The open bounds 65280 < c < 65375 cover U+FF01 to U+FF5E, the full-width forms of
            // printable ASCII. Subtracting 65248 maps each one onto 33 to 126; for example, '！'
            // (65281) becomes 33, which is '!'.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * Treats a null context as finishing, so callers can bail out with a single check. A context
     * that is not an Activity never counts as finishing.
     */
    public static boolean isContextFinishing(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Codes 1 to 7 each select their own colour image. Any other value, such as 0 or 8, falls back
     * to the same image as code 1.
     */
    public static int getAnonymousIconColor(int anonymousIconColor) {
        int imageId;
        switch (anonymousIconColor) {
            case 1:
                imageId = R.mipmap.color1;
                break;
            case 2:
                imageId = R.mipmap.color2;
                break;
            case 3:
                imageId = R.mipmap.color3;
                break;
            case 4:
                imageId = R.mipmap.color4;
                break;
            case 5:
                imageId = R.mipmap.color5;
                break;
            case 6:
                imageId = R.mipmap.color6;
                break;
            case 7:
                imageId = R.mipmap.color7;
                break;
            default:
                imageId = R.mipmap.color1;
                break;
        }
        return imageId;
    }

    /**
     * Positions are paired: 1 and 2, 3 and 4, and 5 and 6 each share a background. Position 7 and
     * every other value, including 0 and negatives, use the student_team_7 image.
     */
    public static int getStudentTeamBg(int position) {
        int imageId;
        switch (position) {
            case 1:
            case 2:
                imageId = R.mipmap.student_team_12;
                break;
            case 3:
            case 4:
                imageId = R.mipmap.student_team_34;
                break;
            case 5:
            case 6:
                imageId = R.mipmap.student_team_56;
                break;
            case 7:
                imageId = R.mipmap.student_team_7;
                break;
            default:
                imageId = R.mipmap.student_team_7;
                break;
        }
        return imageId;
    }

    /**
     * Shortens a place name for display and returns "" for null or empty input.
     */
    public static String filterCityLastIndex(String addssStr) {

        if (TextUtils.isEmpty(addssStr)) {
            addssStr = "";
        } else {
            String string2 = addssStr.substring(addssStr.length() - 1,
                    addssStr.length());
            // Names longer than four characters keep their first four and get "..." added, with
            // the suffix left untouched; for example, "广州市天河区" becomes "广州市天...". Names of four
            // characters or fewer only lose a trailing 省, 市, 县 or 区, so "广州市" becomes "广州", and a
            // lone "市" becomes "".
            if (addssStr.length() > 4) {
                addssStr = addssStr.substring(0, 4) + "...";
            } else {
                if (TextUtils.equals(string2, "省") || TextUtils.equals(string2, "市") || TextUtils.equals(string2, "县") || TextUtils.equals(string2, "区")) {
                    addssStr = addssStr.substring(0, addssStr.length() - 1);
                }
            }
        }
        return addssStr;
    }

    public static void showKeyBoard(Context context, EditText etRemark) {

        // Only asks the input method to show; if the EditText has no focus or is not yet laid out,
        // the request may have no visible effect.
        InputMethodManager im = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(etRemark, 0);
    }

    public static void hideInputForce(Activity context) {
        if (context == null) {
            return;
        }
        // Without a focused view there is no window token to pass, so the method returns quietly.
        if (context.getCurrentFocus() == null) {
            return;
        }
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 读取 assets 本地json 文件
     *
     * @return 文件内容，读取失败时为 null
     */
    public static String getDataFromAssets(Context context, String fileName) {
        String content = null;
        try {
            // The file is read on the calling thread. Lines are joined with no separator between
            // them, so the text loses its line breaks, and any exception leaves the result null.
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader reader = new BufferedReader(inputReader);
            StringBuffer sb = new StringBuffer("");
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            content = sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    /**
     * The Handler is built on the calling thread's Looper, so the read is posted to that same
     * thread's queue and runs there later, not in the background. The result then reaches the
     * listener through handleMessage on that thread. The caller's thread must therefore have a
     * Looper.
     */
    public static void getDataFromAssets(final Context context, final String fileName, final OnLoadListener listener) {
        try {
            final Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    listener.onLoadSuccess((String) msg.obj);
                    return true;
                }
            });
            handler.post(new Runnable() {
                public void run() {
                    InputStreamReader inputReader = null;
                    try {
                        inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    BufferedReader bufReader = new BufferedReader(inputReader);
                    String line = "";
                    StringBuilder result = new StringBuilder();
                    try {
                        while ((line = bufReader.readLine()) != null)
                            result.append(line);
                        Message uiMessage = new Message();
                        uiMessage.obj = result.toString();
                        handler.sendMessage(uiMessage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Message uiMessage = new Message();
                        uiMessage.obj = "";
                        handler.sendMessage(uiMessage);
                    }
                }
            });
        } catch (Exception ex) {
            // If building or posting to the Handler throws, for example on a thread with no
            // Looper, the listener is called at once with "".
            ex.printStackTrace();
            listener.onLoadSuccess("");
        }
    }

    /**
     * Receives the joined file text, or "" after the failures this class catches.
     */
    public interface OnLoadListener {
        void onLoadSuccess(String result);
    }

    /**
     * Only the team codes "01" and "02" count as anonymous; a null code is false.
     */
    public static boolean isAnonyTeam(String teamCode) {
        return TextUtils.equals(teamCode, "01") || TextUtils.equals(teamCode, "02") ? true : false;
    }

    public static boolean isHasAnonyInfo() {
        // Reads the current account from the UI kit's user-info provider. Returns true only when
        // the profile is a NimUserInfo whose extension map holds non-empty values for both
        // "anonyName" and "anonyLogo".
        UserInfo muserInfo = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKitImpl.getAccount());
        if (muserInfo != null && muserInfo instanceof NimUserInfo) {
            Map<String, Object> mextensionMap = ((NimUserInfo) muserInfo).getExtensionMap();
            if (mextensionMap != null && !TextUtils.isEmpty((String) mextensionMap.get("anonyName")) && !TextUtils.isEmpty((String) mextensionMap.get("anonyLogo"))) {
                return true;
            }
        }
        return false;
    }

    public static void requestSetAnonyInfo(final Activity activity, final String name, final String logo, final RequestListener listener) {
        // Both keys are written into the EXTEND field together. Passing empty strings for both
        // clears the anonymous profile, which the callback reports as a reset.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>();
        Map<String, String> ext = new HashMap<String, String>();
        ext.put("anonyName", name);
        ext.put("anonyLogo", logo);
        fields.put(UserInfoFieldEnum.EXTEND, ext);
        NIMClient.getService(UserService.class).updateUserInfo(fields)
                .setCallback(new RequestCallbackWrapper<Void>() {

                    @Override
                    public void onResult(int code, Void result, Throwable throwable) {
                        // The result is dropped when the activity is gone or finishing, so no
                        // toast or listener call reaches a dead screen.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (code == 200 || listener == null) {
                            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(logo)) {
                                ToastHelper.showToast(activity, "重置匿名资料成功");
                            } else {
                                ToastHelper.showToast(activity, "设置匿名资料成功");

                            }
                            VgMapUtils.hideInputForce(activity);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            listener.onFailed();
                        }
                    }
                });
    }

    /**
     * Reports the outcome of requestSetAnonyInfo.
     */
    public interface RequestListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Receives one randomly chosen content string from an asset list.
     */
    public interface OnAnonymousListener {
        void onRandom(String data);
    }

    /**
     * Returns the anonymous name when it is set and otherwise the profile's ordinary name. The
     * result is "" when the provider has no NimUserInfo for the current account.
     */
    public static String getMyAnonyName() {
        String nameResult = "";
        UserInfo minfo = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKitImpl.getAccount());
        if (minfo != null && minfo instanceof NimUserInfo) {
            Map<String, Object> mextensionMap = ((NimUserInfo) minfo).getExtensionMap();
            nameResult = mextensionMap != null && !TextUtils.isEmpty((String) mextensionMap.get("anonyName")) ? (String) mextensionMap.get("anonyName") : minfo.getName();
        }
        return nameResult;
    }

    /**
     * Same lookup as getMyAnonyName, but for the logo, with the regular avatar as the fallback.
     */
    public static String getMyAnonyLogo() {
        String urlResult = "";
        UserInfo minfo = NimUIKit.getUserInfoProvider().getUserInfo(NimUIKitImpl.getAccount());
        if (minfo != null && minfo instanceof NimUserInfo) {
            Map<String, Object> mextensionMap = ((NimUserInfo) minfo).getExtensionMap();
            urlResult = mextensionMap != null && !TextUtils.isEmpty((String) mextensionMap.get("anonyLogo")) ? (String) mextensionMap.get("anonyLogo") : minfo.getAvatar();
        }
        return urlResult;
    }

    /**
     * Same as getMyAnonyLogo, but for any given account instead of the logged-in one.
     */
    public static String getUserAnonyLogo(String account) {
        String urlResult = "";
        UserInfo minfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (minfo != null && minfo instanceof NimUserInfo) {
            Map<String, Object> mextensionMap = ((NimUserInfo) minfo).getExtensionMap();
            urlResult = mextensionMap != null && !TextUtils.isEmpty((String) mextensionMap.get("anonyLogo")) ? (String) mextensionMap.get("anonyLogo") : minfo.getAvatar();
        }
        return urlResult;
    }

    /**
     * The context must be an Activity, because the result is delivered through runOnUiThread after
     * a cast.
     */
    public static void getRandomOneAnonyName(final Context context, final OnAnonymousListener listener) {
        getDataFromAssets(context, "anony_name.txt", new OnLoadListener() {

            @Override
            public void onLoadSuccess(String result) {
                // The asset text is parsed as JSON into AnonymousListBean, whose list items carry
                // a content field.
                final AnonymousListBean bean = new Gson().fromJson(result, AnonymousListBean.class);
                Random rand = new Random();
                // nextInt(size - 1) returns an index from 0 to size - 2; with 10 entries, the
                // index falls between 0 and 8.
                final int position = rand.nextInt(bean.list.size() - 1);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRandom(bean.list.get(position).content);
                    }
                });
            }
        });

    }

    /**
     * Works like the name picker above, but reads anony_logo.txt.
     */
    public static void getRandomOneAnonyLogo(final Context context, final OnAnonymousListener listener) {
        getDataFromAssets(context, "anony_logo.txt", new OnLoadListener() {

            @Override
            public void onLoadSuccess(String result) {
                final AnonymousListBean bean = new Gson().fromJson(result, AnonymousListBean.class);
                Random rand = new Random();
                final int position = rand.nextInt(bean.list.size() - 1);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRandom(bean.list.get(position).content);
                    }
                });
            }
        });

    }

    /**
     * Synchronous form: it reads and parses the asset on the calling thread and uses the same
     * index range, 0 to size - 2.
     */
    public static String getRandomOneAnonyName(Context context) {
        String data = getDataFromAssets(context, "anony_name.txt");
        AnonymousListBean bean = new Gson().fromJson(data, AnonymousListBean.class);
        Random rand = new Random();
        int position = rand.nextInt(bean.list.size() - 1);
        return bean.list.get(position).content;
    }

    /**
     * Synchronous logo picker with the same read, parse and index steps as
     * getRandomOneAnonyName(Context).
     */
    public static String getRandomOneAnonyLogo(Context context) {
        String data = getDataFromAssets(context, "anony_logo.txt");
        AnonymousListBean bean = new Gson().fromJson(data, AnonymousListBean.class);
        Random rand = new Random();
        int position = rand.nextInt(bean.list.size() - 1);
        return bean.list.get(position).content;
    }


    /**
     * Called only by the dialog's two buttons, never when the dialog is cancelled another way.
     */
    public interface ShowConcernReminderCallBack {
        void cancel();

        void confirm();
    }

    /**
     * Intent.FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity
     * context. It opens this package's system app-details screen, with the older settings
     * component used on SDK 8 and below.
     */
    public static Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package part of the URI is the fixed string given here and is not taken from any
            // Context.
            localIntent.setData(Uri.fromParts("package", "com.example.vgmap", null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", "com.example.vgmap");
        }
        return localIntent;
    }
}
