package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stand-in for the NIM UIKit's HeadImageView: a round avatar loaded from the user's info.
 */
public class HeadImageView extends CircleImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param hasAnony true to show the account's anonymous logo when it has one (anonymous teams)
     */
    public void loadBuddyAvatarHasAnony(String account, boolean hasAnony) {
        String url;
        if (hasAnony) {
            url = VgMapUtils.getUserAnonyLogo(account);
        } else {
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
            url = info == null ? null : info.getAvatar();
        }
        loadUrl(url);
    }

    public void loadUrl(String url) {
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.head_default).error(R.mipmap.head_default))
                .into(this);
    }
}
