/*
 * A full-screen dialog with no dimming that lets the user pick between two release options:
 * organisation (type 0) or personal (type 1). Construction inflates the layout and binds its views
 * through ButterKnife, and setPosition highlights the current choice. Every tap routes through
 * onViewClicked. For a selection, the callback gets click with the type and then cancelCilck; a
 * tap on the top or bottom area gets only cancelCilck.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;

/**
 * 发布动态选择 弹窗
 */
public class RecommendReleaseDynamicDialog extends Dialog {
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.img_person)
    ImageView imgPerson;

    @BindColor(R.color.list_item_text_color)
    int normalColor;
    @BindColor(R.color.teacher_color)
    int checkedColor;

    public ReleaseDynamicCallBack callBack;

    public RecommendReleaseDynamicDialog(@NonNull Context context) {
        super(context, R.style.transdialog);
        initView();
    }

    public RecommendReleaseDynamicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnClickListener(ReleaseDynamicCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Highlights the given option by changing the bound views, so the views set up in initView
     * must already be present.
     */
    public void setPosition(int position) {
        changeTabStyle(position);
    }

    private void initView() {
        //Get content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recommend_release_dynamic, null, false);
        // Binding runs against the freshly inflated tree before setContentView, so the ids are
        // looked up in this layout rather than in the window.
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowManager.LayoutParams params = window.getAttributes();
        // Match-parent width and height with zero dim make the dialog cover the screen without
        // darkening what lies behind it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.0f;
        window.setAttributes(params);

    }

    /**
     * Resets both options to the normal colour and a hidden marker, then marks only the matching
     * one. For example, position 1 colours the personal text and shows imgPerson; any value other
     * than 0 or 1 leaves both unmarked.
     */
    private void changeTabStyle(int position) {
        tvOrgRelease.setTextColor(normalColor);
        tvPersonRelease.setTextColor(normalColor);
        imgOrg.setVisibility(View.INVISIBLE);
        imgPerson.setVisibility(View.INVISIBLE);

        if (position == 0) {
            tvOrgRelease.setTextColor(checkedColor);
            imgOrg.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tvPersonRelease.setTextColor(checkedColor);
            imgPerson.setVisibility(View.VISIBLE);
        }
    }


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_org_release)
    TextView tvOrgRelease;
    @BindView(R.id.rl_org_release)
    RelativeLayout rlOrgRelease;
    @BindView(R.id.tv_person_release)
    TextView tvPersonRelease;
    @BindView(R.id.rl_person_release)
    RelativeLayout rlPersonRelease;
    @BindView(R.id.view_bottom)
    View viewBottom;

    /**
     * Org and person taps report type 0 or 1. Taps on view_top and view_bottom match no case and
     * go straight to the dismiss.
     */
    @OnClick({R.id.view_top, R.id.view_bottom, R.id.rl_org_release, R.id.rl_person_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_org_release:                        // 机构发布
                if (callBack != null) {
                    callBack.click(0);
                }
                break;
            case R.id.rl_person_release:              //个人发布
                if (callBack != null) {
                    callBack.click(1);
                }
                break;
        }
        dismissAndCallBack();
    }

    /**
     * Dismisses first, then notifies cancelCilck whenever a callback is set, so it also runs right
     * after click for a real selection.
     */
    private void dismissAndCallBack() {
        dismiss();
        if (callBack != null) {
            callBack.cancelCilck();
        }

    }

    public interface ReleaseDynamicCallBack {
        /**
         * 点击事件  0机构发布, 1个人发布
         */
        void click(int type);

        void cancelCilck();
    }
}
