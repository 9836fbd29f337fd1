/*
 * Drives an anonymous-identity panel found inside the given root view. Construction binds the
 * panel's views, shows the panel and asks VgMapUtils for a random name and a random logo; each
 * callback stores its value in a field and displays it. All three buttons hide the panel. Manual
 * change first opens a dialog seeded with the stored values, one-key change first submits them
 * through VgMapUtils, and close only hides. The owning screen must forward onActivityResult so the
 * dialog receives its results.
 */
package com.netease.nim.uikit.business.session.module;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.widget.SettingAnonymousInfoDialog;
import com.netease.nim.uikit.common.util.VgMapUtils;

public class AnonymousSettingEx {

    private View rootView;
    private Container mContainer;

    /**
     * Built on the first manual change and reused afterwards, so it keeps the name and logo that
     * were stored at that moment.
     */
    private SettingAnonymousInfoDialog mDialog;

    private View layoutAnonymousSetting;
    private HeadImageView mHeadImageView;
    private TextView tvAnonymousName;
    private TextView tvManualChange;
    private TextView tvOneKeyChange;
    private ImageView imgClose;

    /**
     * Null until its random callback runs; both button handlers read these fields as they are at
     * click time.
     */
    private String anonyName;
    private String anonyLogo;

    public AnonymousSettingEx(View rootView, Container container) {
        this.rootView = rootView;
        this.mContainer = container;

        init();
    }

    private void init() {
        // rootView must contain this layout; if the lookup returns null, the following lookups
        // throw.
        layoutAnonymousSetting = rootView.findViewById(R.id.layout_anonymous_info_setting);
        mHeadImageView = (HeadImageView) layoutAnonymousSetting.findViewById(R.id.img_anonymous_logo);
        tvAnonymousName = (TextView) layoutAnonymousSetting.findViewById(R.id.tv_anonymous_name);
        tvManualChange = (TextView) layoutAnonymousSetting.findViewById(R.id.tv_manual_change);
        tvOneKeyChange = (TextView) layoutAnonymousSetting.findViewById(R.id.tv_one_key_change);
        imgClose = (ImageView) layoutAnonymousSetting.findViewById(R.id.img_close);

        layoutAnonymousSetting.setVisibility(View.VISIBLE);

        tvManualChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectAnonymousInfoDialog();
                layoutAnonymousSetting.setVisibility(View.GONE);
            }
        });

        tvOneKeyChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last random name and logo, which are still null if their callbacks
                // have not run yet.
                VgMapUtils.requestSetAnonyInfo(mContainer.activity, anonyName, anonyLogo, null);
                layoutAnonymousSetting.setVisibility(View.GONE);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAnonymousSetting.setVisibility(View.GONE);
            }
        });

        showRandomAnonyInfo();
    }

    /**
     * 展示一个随机的马甲的名称和头像
     */
    private void showRandomAnonyInfo() {
        // Each callback fills only its own field and view, so the name and the logo are handled
        // independently.
        VgMapUtils.getRandomOneAnonyName(mContainer.activity, new VgMapUtils.OnAnonymousListener() {
            @Override
            public void onRandom(String anonyName) {
                AnonymousSettingEx.this.anonyName = anonyName;
                tvAnonymousName.setText(anonyName);
            }
        });
        VgMapUtils.getRandomOneAnonyLogo(mContainer.activity, new VgMapUtils.OnAnonymousListener() {
            @Override
            public void onRandom(String anonyLogo) {
                AnonymousSettingEx.this.anonyLogo = anonyLogo;
                Glide.with(mContainer.activity).load(anonyLogo).into(mHeadImageView);
            }
        });
    }

    private void showSelectAnonymousInfoDialog() {
        if (mDialog == null) {
            mDialog = new SettingAnonymousInfoDialog(
                    mContainer.activity, anonyName, anonyLogo, null);
        }
        mDialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any dialog exists are ignored.
        if (mDialog != null) {
            mDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
