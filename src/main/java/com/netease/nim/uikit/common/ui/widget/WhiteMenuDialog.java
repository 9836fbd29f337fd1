/*
 * Shows a centered two-choice menu for camera or album as soon as it is constructed. Each choice
 * closes the dialog first and then calls the matching MenuListener method, so the listener can
 * open another screen without this dialog staying on top. The width is the screen width minus 80
 * dp, and the height wraps the content.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class WhiteMenuDialog extends Dialog {

    private Context context;

    /**
     * Called on every tap, so it must be non-null.
     */
    private MenuListener listener;

    public WhiteMenuDialog(@NonNull Context context, MenuListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.nim_white_menu_dialog, null);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvAlbum = view.findViewById(R.id.tv_album);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClickCamera();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClickAlbum();
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        // The window is adjusted after show(), which is why the constructor alone makes the dialog
        // visible.
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int padding = ScreenUtil.dip2px(80);
        lp.width = ScreenUtil.screenWidth - padding;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public interface MenuListener {
        void onClickCamera();

        void onClickAlbum();
    }
}
