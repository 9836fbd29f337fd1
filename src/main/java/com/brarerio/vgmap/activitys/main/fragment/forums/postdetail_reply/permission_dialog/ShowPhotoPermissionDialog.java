/*
 * Explains in a dialog that taking photos needs the camera permission. onCreateDialog builds a
 * window that is centred and sized to its content. onCreateView inflates the layout, binds the
 * views through ButterKnife, and fills in the four texts and the two button colours. The close
 * icon and cancel only dismiss the dialog, while confirm launches the intent from
 * CommonUtil.getAppDetailSettingIntent. Clicks arrive at onViewClicked through the listeners the
 * binding installs, and onDestroyView releases that binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.permission_dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.weigets.DismissDialog;

/**
 * 没有相机权限时的提示：取消关闭，去设置打开本应用的设置页
 */
public class ShowPhotoPermissionDialog extends DialogFragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views and their click
     * listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * No arguments bundle is set, because the dialog's texts are fixed in onCreateView.
     */
    public static ShowPhotoPermissionDialog newInstance() {
        return new ShowPhotoPermissionDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_showpermission_dialog, container, false);
        // Binding must come before the setText calls, because until then the TextView fields are
        // still null.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText("无法使用相机");
        tvMessage.setText("拍照需要相机权限，请在设置中开启后再试");
        tvCancel.setText("取消");
        tvConfirm.setText("去设置");
        tvCancel.setTextColor(Color.parseColor("#222222"));
        tvConfirm.setTextColor(Color.parseColor("#1797ce"));
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is the view of onCreateView, which the fragment sets on the dialog.
        Dialog dialog = new DismissDialog(getContext(), R.style.transdialog);
        // A tap outside the window dismisses the dialog just as cancel does.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes only take effect once they are written back to the window.
        dialogWindow.setAttributes(p);
        return dialog;
    }

    @OnClick({R.id.img_close, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The settings screen is started while the fragment is still attached, and only
                // then is the dialog dismissed.
                startActivity(CommonUtil.getAppDetailSettingIntent());
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields and the listeners, so the dialog is not
        // kept alive by views it no longer shows.
        unbinder.unbind();
    }
}
