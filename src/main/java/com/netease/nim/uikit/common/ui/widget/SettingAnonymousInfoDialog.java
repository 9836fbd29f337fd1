/*
 * Shows a dialog for viewing and editing an anonymous name and avatar, and submits or resets them
 * through VgMapUtils. The constructor builds and shows the dialog, then fills it with the given
 * values or with a random name and logo fetched when either value is missing. Tapping the avatar
 * opens the photo picker. The selection arrives through onActivityResult, which uploads it and
 * stores the returned URL as the logo. The name label, the editor and anonyName are kept in sync,
 * and confirm submits only when both values are non-empty. The context is cast to Activity
 * throughout, so it must be one.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.List;

public class SettingAnonymousInfoDialog extends Dialog {

    private Context context;

    /**
     * Current name and logo. The text watcher, the random-value callbacks and the upload callback
     * overwrite them, and confirm sends whatever they hold at click time.
     */
    private String anonyName;

    private String anonyLogo;

    private HeadImageView imgLogo;

    private TextView tvName;

    private TextView tvConfirm;

    private EditText etName;

    private VgMapUtils.RequestListener listener;

    /**
     * Request code handed to the photo picker when the avatar is tapped.
     */
    public static final int ANONY_SELECT_IMAGE = 0x4E;

    public SettingAnonymousInfoDialog(@NonNull Context context, String anonyName, String anonyLogo, VgMapUtils.RequestListener listener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.anonyName = anonyName;
        this.anonyLogo = anonyLogo;
        this.listener = listener;
        // initView must run first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.nim_select_anonymous_info_dialog, null);
        imgLogo = view.findViewById(R.id.img_logo);
        tvName = view.findViewById(R.id.tv_name);
        etName = view.findViewById(R.id.et_name);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        ImageView imgClose = view.findViewById(R.id.img_close);

        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKitImpl.getSelectPhotoAndVideoListener().selectPhotoAndVideo((Activity) context, ANONY_SELECT_IMAGE);
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setVisibility(View.VISIBLE);
                etName.requestFocus();
                // Places the cursor after the existing text, so typing appends to the current
                // name.
                etName.setSelection(etName.getText().toString().length());
                tvName.setVisibility(View.GONE);
                // Swaps the label for the editor and opens the keyboard. The reverse swap only
                // brings the label back; the editor's visibility is left unchanged.
                VgMapUtils.showKeyBoard(context, etName);
            }
        });

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    tvName.setVisibility(View.VISIBLE);
                }
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This dialog closes before the confirmation appears. Confirming there clears both
                // values on the server by sending empty strings.
                showResetDialog();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values must be non-empty to submit. Otherwise a toast appears and the
                // dialog stays open.
                if (!TextUtils.isEmpty(anonyName) && !TextUtils.isEmpty(anonyLogo)) {
                    dismiss();
                    VgMapUtils.requestSetAnonyInfo((Activity) context, anonyName, anonyLogo, listener);
                } else {
                    ToastHelper.showToast(context, "匿名资料不能为空");
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit updates anonyName and mirrors the text into the label, so confirm
                // sends the typed name.
                anonyName = etName.getText().toString();
                tvName.setText(etName.getText().toString());
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        // The dialog is shown before the window is sized. The width is the screen width minus 80
        // dp: if dip2px(80) gives 240 on a 1080 px screen, the dialog is 840 px wide.
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int padding = ScreenUtil.dip2px(80);
        lp.width = ScreenUtil.screenWidth - padding;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initData() {
        // Existing values are used only when both are present. Otherwise a random name and a
        // random logo are both fetched, replacing any value that was given.
        if (!TextUtils.isEmpty(anonyName) && !TextUtils.isEmpty(anonyLogo)) {
            tvName.setText(anonyName);
            etName.setText(anonyName);
            Glide.with(context).load(anonyLogo).into(imgLogo);
        } else {
            VgMapUtils.getRandomOneAnonyName(context, new VgMapUtils.OnAnonymousListener() {
                @Override
                public void onRandom(String name) {
                    anonyName = name;
                    tvName.setText(anonyName);
                    etName.setText(anonyName);
                }
            });
            VgMapUtils.getRandomOneAnonyLogo(context, new VgMapUtils.OnAnonymousListener() {
                @Override
                public void onRandom(String logo) {
                    anonyLogo = logo;
                    Glide.with(context).load(anonyLogo).into(imgLogo);
                }
            });
        }
    }

    private void showResetDialog() {
        NimUIKitImpl.getShowIOSStyleDialogListener().showDialog(context, "重置后将清空您的匿名资料，在匿名群中将显示您的真实头像和昵称，确定要重置吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VgMapUtils.requestSetAnonyInfo((Activity) context, "", "", listener);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only when data is non-null.
        if (null != data) {
            List<String> pathList = NimUIKitImpl.getSelectPhotoAndVideoListener().getResultPathList((Activity) context, data);
            // Confirm is blocked and a progress dialog shown while the upload runs, so a stale
            // logo cannot be submitted. Both are undone in each callback.
            tvConfirm.setClickable(false);
            DialogMaker.showProgressDialog(context, "", true);
            NimUIKitImpl.getUpLoadFileListener().upLoad(pathList, new UploadStatusListener() {
                @Override
                public void onSuccess(String name, String url) {
                    // If the activity is finishing, the callback returns before hiding the
                    // progress dialog or re-enabling confirm.
                    if (((Activity) context) == null || ((Activity) context).isFinishing()) {
                        return;
                    }
                    DialogMaker.dismissProgressDialog();
                    anonyLogo = url;
                    Glide.with(context).load(anonyLogo).into(imgLogo);
                    tvConfirm.setClickable(true);
                }

                @Override
                public void onFailed(String message) {
                    DialogMaker.dismissProgressDialog();
                    tvConfirm.setClickable(true);
                    ToastHelper.showToast(context, "服务器错误");
                }
            });
        }
    }

    /**
     * Host-supplied hooks, reached through NimUIKitImpl, for the reset confirmation prompt and for
     * uploading the picked image.
     */
    public interface ShowIOSStyleDialogListener {
        void showDialog(Context context, String message, DialogInterface.OnClickListener listener);
    }

    public interface UpLoadFileListener {
        void upLoad(List<String> pathList, UploadStatusListener listener);
    }

    /**
     * Upload result. On success the url becomes the new anonyLogo; on failure a server-error toast
     * is shown.
     */
    public interface UploadStatusListener {
        void onSuccess(String name, String url);

        void onFailed(String message);
    }
}
