/*
 * Shows a share sheet anchored to the bottom of the screen at full width. The data constructor
 * inflates R.layout.dialog_share, binds its views, hides llBottom and sizes the window. Each tap
 * becomes a callback on one of two listeners, and then the dialog dismisses itself. Share buttons
 * call ShareListener.onShare with a numeric type, copy link calls CopyListener.onCopy, and cancel
 * only dismisses.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppShareData;

public class ShareSmallAppPosterDialog extends Dialog {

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
    /**
     * Set only by the data constructor, where initView builds its inflater from it.
     */
    private Context context;
    private ShareListener shareListener;
    private CopyListener mCopyListener;
    private SmallAppShareData mData;

    public void setCopyListener(CopyListener copyListener) {
        mCopyListener = copyListener;
    }

    /**
     * This is the only constructor that builds content. It stores context before initView runs
     * because the inflater needs it, and applies the transdialog theme.
     */
    public ShareSmallAppPosterDialog(Context context, SmallAppShareData data) {
        super(context, R.style.transdialog);
        this.context = context;
        mData = data;
        initView();
    }

    /**
     * This constructor and the next neither inflate nor bind, so the bound fields and context stay
     * null and no click reaches onViewClicked.
     */
    public ShareSmallAppPosterDialog(@NonNull Context context) {
        super(context);
    }

    public ShareSmallAppPosterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        // Binding against root works before setContentView, so llBottom can be used right after
        // this call.
        ButterKnife.bind(this, root);

        setContentView(root);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        llBottom.setVisibility(View.GONE);
        win.setWindowAnimations(R.style.share_dialog_animation);
        WindowManager.LayoutParams params = win.getAttributes();
        //设置宽占满
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges. setAttributes
        // then applies the edited params to the window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(params);
    }

    /**
     * Fixed type per view: tv_wechat_friends sends 3, tv_wechat 2, tv_qq 5, tv_qzone 1, tv_sina 4.
     * Neither listener is null-checked, so a tap before its setter runs throws
     * NullPointerException, and the dialog does not dismiss.
     */
    @OnClick({R.id.tv_wechat_friends, R.id.tv_wechat, R.id.tv_qq, R.id.tv_qzone, R.id.tv_sina, R.id.tv_copy_link, R.id.cancel})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_wechat_friends:
                shareListener.onShare(3);
                dismiss();
                break;
            case R.id.tv_wechat:
                shareListener.onShare(2);
                dismiss();
                break;
            case R.id.tv_qq:
                shareListener.onShare(5);
                dismiss();
                break;
            case R.id.tv_qzone:
                shareListener.onShare(1);
                dismiss();
                break;
            case R.id.tv_sina:
                shareListener.onShare(4);
                dismiss();
                break;
            case R.id.tv_copy_link:
                mCopyListener.onCopy();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {

        /**
         * @param type 分享到类型 1-qq空间 2-微信好友 3-微信朋友圈 4-微博 5-qq
         */
        void onShare(int type);
    }

    public interface CopyListener {
        void onCopy();
    }
}
