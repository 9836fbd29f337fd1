/*
 * Drop-down popup that lets the user filter nearby people by identity: student, teacher or all.
 * The constructor inflates the layout, sizes the window to 150 by 173 dp and binds the three
 * TextViews and the click handler through ButterKnife. showPopup marks the current filter, shows
 * the window below the anchor with a scale-in animation and dims the host window to 0.4 alpha, and
 * the dismiss listener sets it back to 1. A click passes the chosen code, or null for all, to the
 * listener and then dismisses. The context must be an Activity, since both dimming and restoring
 * cast it.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

public class FilterPopupWindow extends PopupWindow {

    /**
     * Identity codes sent to the listener and compared in showPopup; TEACHER has the same value as
     * the teacher code in PeopleInfoItem.
     */
    public static final String TEACHER = "01";
    public static final String STUDENT = "02";
    private ItemClickListener mListener;

    @BindView(R.id.tv_student)
    TextView mTvStudent;

    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;

    @BindView(R.id.tv_all)
    TextView mTvAll;
    private Context context;
    private View popView;
    private ScaleAnimation popupAnimation;

    public FilterPopupWindow(Context context, @NonNull ItemClickListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;

        initView();
    }

    private void initView() {
        popView = LayoutInflater.from(context).inflate(R.layout.layout_nearby_people_filter, null);

        setContentView(popView);
        setWidth(ViewUtils.dp2px(context, 150));
        setHeight(ViewUtils.dp2px(context, 173f));

        // Must come after inflation, because the views are looked up inside popView; the three
        // TextView fields stay null until this runs.
        ButterKnife.bind(this, popView);

        setFocusable(true);
        // A non-null background together with outside touch lets a tap outside the window dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params2 = ((Activity) context)
                        .getWindow().getAttributes();
                params2.alpha = 1;
                ((Activity) context).getWindow()
                        .setAttributes(params2);
            }
        });

        // Keeps X fixed and scales Y from 0 to 1, pivoting at the horizontal centre of the top
        // edge, so the content unrolls downward over 300 ms.
        popupAnimation = new ScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0);
        popupAnimation.setDuration(300);
    }

    public void showPopup(View anchor, String status) {
        mTvStudent.setActivated(false);
        mTvTeacher.setActivated(false);
        mTvAll.setActivated(false);

        // Any status other than the two codes, including null, activates All, which matches the
        // null that the All click reports.
        if (TextUtils.equals(status, STUDENT)) {
            mTvStudent.setActivated(true);
        } else if (TextUtils.equals(status, TEACHER)) {
            mTvTeacher.setActivated(true);
        } else {
            mTvAll.setActivated(true);
        }

        // The x offset is measured from the anchor's left edge. For an anchor at the left edge of
        // a 360 dp wide screen it is 360 - 156 = 204 dp, so the 150 dp window leaves a 6 dp margin
        // on the right.
        this.showAsDropDown(anchor, ViewUtils.getPhoneWidth(context) - ViewUtils.dp2px(context, 156), 0);

        popView.startAnimation(popupAnimation);

        // 控制背景透明度
        WindowManager.LayoutParams params2 = ((Activity) context)
                .getWindow().getAttributes();
        params2.alpha = 0.4f;
        ((Activity) context).getWindow()
                .setAttributes(params2);
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener {
        void onClick(String identity);
    }

    @OnClick({R.id.tv_student, R.id.tv_teacher, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_student:
                mListener.onClick(STUDENT);
                break;

            case R.id.tv_teacher:
                mListener.onClick(TEACHER);
                break;

            case R.id.tv_all:
                // null means no identity filter.
                mListener.onClick(null);
                break;
        }

        // Every click path ends here, and dismissing triggers the listener that restores the
        // window alpha.
        dismiss();
    }
}
