/*
 * Inflates dialog_share as a full-width dialog pinned to the bottom with its own window animation,
 * then binds the platform, copy and cancel views through ButterKnife. Every click goes through
 * onViewClicked, which closes the dialog. Platform views pass a numeric code to share, which
 * builds a link item from the held ShareInfoData and reports the outcome as a centred toast.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

/**
 * Bottom-anchored share sheet for a ShareInfoData. Tapping a platform first tells ShareListener
 * the platform code (callers fill or record the share data there, in the same ShareInfoData the
 * dialog holds), then shares the link through UmengShareManager. Platform codes: 1 Qzone, 2
 * WeChat friend, 3 WeChat moments, 4 Weibo, 5 QQ. The copy row copies the share link.
 */
public class ShareDialog extends Dialog {

    @BindView(R.id.tv_wechat_friends)
    TextView tvWechatFriends;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qzone)
    TextView tvQzone;
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cancel)
    TextView cancel;

    private Context context;
    /**
     * share writes sharePlantform into this object, so the caller's instance records the last
     * platform chosen.
     */
    private ShareInfoData mShareInfoData;
    /**
     * Optional; while null, shares run without notifying anyone.
     */
    private ShareListener shareListener;

    public ShareDialog(Context context, ShareInfoData shareInfoData) {
        super(context, R.style.transdialog);
        this.context = context;
        this.mShareInfoData = shareInfoData;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        setContentView(root);
        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.share_dialog_animation);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(params);
    }

    @OnClick({R.id.tv_wechat_friends, R.id.tv_wechat, R.id.tv_qq, R.id.tv_qzone, R.id.tv_sina, R.id.tv_copy_link, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_friends:
                share(3);
                break;
            case R.id.tv_wechat:
                share(2);
                break;
            case R.id.tv_qq:
                share(5);
                break;
            case R.id.tv_qzone:
                share(1);
                break;
            case R.id.tv_sina:
                share(4);
                break;
            case R.id.tv_copy_link:
                dismiss();
                // With no data or an empty link, the copy row only closes the dialog.
                if (mShareInfoData != null && !TextUtils.isEmpty(mShareInfoData.shareUrl)) {
                    CommonUtil.copyText(context, mShareInfoData.shareUrl);
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void share(int platform) {
        // The sheet is gone before the listener and the share call run.
        dismiss();
        if (shareListener != null) {
            shareListener.onShare(platform);
        }
        mShareInfoData.sharePlantform = platform;
        // The item reads logo, link, summary, title and picture list after the listener has had
        // its turn, so changes it makes to the data are included.
        UmengShareLinkItem item = UmengShareLinkItem.newInstance(platform, mShareInfoData.logoUrl,
                mShareInfoData.shareUrl, mShareInfoData.summary, mShareInfoData.title, mShareInfoData.picList);
        new UmengShareManager().share(context, item, new SimpleShareListener() {
            @Override
            public void onComplete(int platform) {
                // Each share ends in one of three toasts (success, failure or cancel), chosen by
                // whichever SimpleShareListener callback fires.
                ToastUtil.toastCenter(context, "分享成功");
            }

            @Override
            public void onError(int platform, Throwable t) {
                ToastUtil.toastCenter(context, "分享失败");
            }

            @Override
            public void onCancel(int platform) {
                ToastUtil.toastCenter(context, "分享已取消");
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onShare(int platform);
    }
}
