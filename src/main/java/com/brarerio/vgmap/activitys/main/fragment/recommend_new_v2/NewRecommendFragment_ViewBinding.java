/*
 * Wires a NewRecommendFragment to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it on the fragment. It routes every
 * clickable view to the fragment's single onViewClicked method and reads two tab colours. Each
 * clickable view is also kept in a private field, so unbind can later detach its listener. unbind
 * must be called at most once: it nulls the fragment's view fields and those listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.util.BubbleLayout;
import com.brarerio.vgmap.weigets.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewRecommendFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first in unbind, so a second unbind call finds null and
     * throws.
     */
    private NewRecommendFragment target;

    /**
     * The ll_labels view, kept only so unbind can remove its click listener.
     */
    private View view2131297505;

    /**
     * The img_user_logo view, kept so unbind can detach its listener.
     */
    private View view2131297248;

    /**
     * The rl_recommend_tab_one container, kept so unbind can detach its listener.
     */
    private View view2131298326;

    /**
     * The rl_circle_tab_two container, kept for listener removal in unbind.
     */
    private View view2131298164;

    /**
     * The rl_nearby_tab_three container, kept for listener removal in unbind.
     */
    private View view2131298264;

    /**
     * The rl_teacher_tab_four container, kept for listener removal in unbind.
     */
    private View view2131298379;

    /**
     * The rl_course_tab_five container, kept for listener removal in unbind.
     */
    private View view2131298178;

    /**
     * The rl_student_tab_six container, kept for listener removal in unbind.
     */
    private View view2131298362;

    /**
     * The rl_subject container, kept for listener removal in unbind.
     */
    private View view2131298363;

    /**
     * The rl_identity container, kept for listener removal in unbind.
     */
    private View view2131298228;

    /**
     * The ll_release container, kept for listener removal in unbind.
     */
    private View view2131297598;

    /**
     * The img_saoyisao view. It has no matching fragment field, so this is the only reference that
     * unbind can use to detach its listener.
     */
    private View view2131297155;

    /**
     * The rl_search view. It is bound only for clicks and is held here alone for unbind.
     */
    private View view2131298341;

    /**
     * The padding_view. It is bound only for clicks and is held here alone for unbind.
     */
    private View view2131297836;

    /**
     * The view_user_logo_span. It is bound only for clicks and is held here alone for unbind.
     */
    private View view2131300140;

    /**
     * Must run on the UI thread with source already inflated. The ButterKnife lookups throw when
     * an id is missing or a view has the wrong type, and the quoted description names the field or
     * method in that error. Because of this, a layout change that drops any of these ids fails at
     * bind time rather than later with a null field.
     */
    @UiThread
    public NewRecommendFragment_ViewBinding(final NewRecommendFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a click listener.
        View view;
        target.rlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'rlTopSearch'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.frameWhiteTopOne = Utils.findRequiredViewAsType(source, R.id.frame_white_top_one, "field 'frameWhiteTopOne'", FrameLayout.class);
        // The description mentions both the field and onViewClicked, because this one view serves
        // both purposes.
        view = Utils.findRequiredView(source, R.id.ll_labels, "field 'llLabels' and method 'onViewClicked'");
        target.llLabels = Utils.castView(view, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
        view2131297505 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has been re-enabled on the main thread. A rapid double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method, so the fragment must
                // tell the views apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.gridSubject = Utils.findRequiredViewAsType(source, R.id.grid_subject, "field 'gridSubject'", NoScrollGridView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_user_logo, "field 'imgUserLogo' and method 'onViewClicked'");
        target.imgUserLogo = Utils.castView(view, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        view2131297248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab labels are bound without listeners. Clicks are taken by their surrounding rl
        // containers, bound below.
        target.tvRecommendTabOne = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tab_one, "field 'tvRecommendTabOne'", TextView.class);
        target.tvCircleTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_circle_tab_two, "field 'tvCircleTabTwo'", TextView.class);
        target.tvNearbyTabThree = Utils.findRequiredViewAsType(source, R.id.tv_nearby_tab_three, "field 'tvNearbyTabThree'", TextView.class);
        target.tvTeacherTabFour = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tab_four, "field 'tvTeacherTabFour'", TextView.class);
        target.tvCourseTabFive = Utils.findRequiredViewAsType(source, R.id.tv_course_tab_five, "field 'tvCourseTabFive'", TextView.class);
        target.tvStudentTabSix = Utils.findRequiredViewAsType(source, R.id.tv_student_tab_six, "field 'tvStudentTabSix'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recommend_tab_one, "field 'rlRecommendTabOne' and method 'onViewClicked'");
        target.rlRecommendTabOne = Utils.castView(view, R.id.rl_recommend_tab_one, "field 'rlRecommendTabOne'", RelativeLayout.class);
        view2131298326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_circle_tab_two, "field 'rlCircleTabTwo' and method 'onViewClicked'");
        target.rlCircleTabTwo = Utils.castView(view, R.id.rl_circle_tab_two, "field 'rlCircleTabTwo'", RelativeLayout.class);
        view2131298164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nearby_tab_three, "field 'rlNearbyTabThree' and method 'onViewClicked'");
        target.rlNearbyTabThree = Utils.castView(view, R.id.rl_nearby_tab_three, "field 'rlNearbyTabThree'", RelativeLayout.class);
        view2131298264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_teacher_tab_four, "field 'rlTeacherTabFour' and method 'onViewClicked'");
        target.rlTeacherTabFour = Utils.castView(view, R.id.rl_teacher_tab_four, "field 'rlTeacherTabFour'", RelativeLayout.class);
        view2131298379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_course_tab_five, "field 'rlCourseTabFive' and method 'onViewClicked'");
        target.rlCourseTabFive = Utils.castView(view, R.id.rl_course_tab_five, "field 'rlCourseTabFive'", RelativeLayout.class);
        view2131298178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_student_tab_six, "field 'rlStudentTabSix' and method 'onViewClicked'");
        target.rlStudentTabSix = Utils.castView(view, R.id.rl_student_tab_six, "field 'rlStudentTabSix'", RelativeLayout.class);
        view2131298362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onViewClicked'");
        target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
        view2131298363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNewRecommendTab = Utils.findRequiredViewAsType(source, R.id.ll_new_recommend_tab, "field 'llNewRecommendTab'", LinearLayout.class);
        target.imgRelease = Utils.findRequiredViewAsType(source, R.id.img_release, "field 'imgRelease'", ImageView.class);
        target.imgUserHint = Utils.findRequiredViewAsType(source, R.id.img_user_hint, "field 'imgUserHint'", ImageView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_identity, "field 'rlIdentity' and method 'onViewClicked'");
        target.rlIdentity = Utils.castView(view, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
        view2131298228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
        target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
        view2131297598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found without a type argument, so the red-dot field stays a plain View.
        target.viewRecommendTabOneRedDot = Utils.findRequiredView(source, R.id.view_recommend_tab_one_red_dot, "field 'viewRecommendTabOneRedDot'");
        target.tvRecommendTabOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tab_one_number, "field 'tvRecommendTabOneNumber'", TextView.class);
        target.imgNextLabel = Utils.findRequiredViewAsType(source, R.id.img_next_label, "field 'imgNextLabel'", ImageView.class);
        target.tvMoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_more_label, "field 'tvMoreLabel'", TextView.class);
        target.bubbleTips = Utils.findRequiredViewAsType(source, R.id.bubble_release_dynamic, "field 'bubbleTips'", BubbleLayout.class);
        // Only the click method is bound here, so the fragment holds no field for this view.
        view = Utils.findRequiredView(source, R.id.img_saoyisao, "method 'onViewClicked'");
        view2131297155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        view2131298341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.padding_view, "method 'onViewClicked'");
        view2131297836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_user_logo_span, "method 'onViewClicked'");
        view2131300140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The colours are resolved from the layout's own context. ContextCompat reads them in a
        // way that also works on older platform versions.
        Context context = source.getContext();
        target.tabBlue = ContextCompat.getColor(context, R.color.color_001);
        target.tabGray = ContextCompat.getColor(context, R.color.gray_tab);
    }

    /**
     * Subclasses overriding this must call super. A second call throws IllegalStateException,
     * because target is nulled before any other clearing.
     */
    @CallSuper
    @Override
    public void unbind() {
        NewRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it holds no reference to the old layout once the
        // binding is torn down.
        target.rlTopSearch = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.frameWhiteTopOne = null;
        target.llLabels = null;
        target.gridSubject = null;
        target.editSearch = null;
        target.tvSearchHint = null;
        target.imgUserLogo = null;
        target.tvRecommendTabOne = null;
        target.tvCircleTabTwo = null;
        target.tvNearbyTabThree = null;
        target.tvTeacherTabFour = null;
        target.tvCourseTabFive = null;
        target.tvStudentTabSix = null;
        target.rlRecommendTabOne = null;
        target.rlCircleTabTwo = null;
        target.rlNearbyTabThree = null;
        target.rlTeacherTabFour = null;
        target.rlCourseTabFive = null;
        target.rlStudentTabSix = null;
        target.rlSubject = null;
        target.llNewRecommendTab = null;
        target.imgRelease = null;
        target.imgUserHint = null;
        target.tvIdentity = null;
        target.rlIdentity = null;
        target.llRelease = null;
        target.viewRecommendTabOneRedDot = null;
        target.tvRecommendTabOneNumber = null;
        target.imgNextLabel = null;
        target.tvMoreLabel = null;
        target.bubbleTips = null;

        // Each anonymous listener captured the final target, so a listener left attached would
        // keep the fragment reachable from its view. This clears each one before dropping the
        // view.
        view2131297505.setOnClickListener(null);
        view2131297505 = null;
        view2131297248.setOnClickListener(null);
        view2131297248 = null;
        view2131298326.setOnClickListener(null);
        view2131298326 = null;
        view2131298164.setOnClickListener(null);
        view2131298164 = null;
        view2131298264.setOnClickListener(null);
        view2131298264 = null;
        view2131298379.setOnClickListener(null);
        view2131298379 = null;
        view2131298178.setOnClickListener(null);
        view2131298178 = null;
        view2131298362.setOnClickListener(null);
        view2131298362 = null;
        view2131298363.setOnClickListener(null);
        view2131298363 = null;
        view2131298228.setOnClickListener(null);
        view2131298228 = null;
        view2131297598.setOnClickListener(null);
        view2131297598 = null;
        view2131297155.setOnClickListener(null);
        view2131297155 = null;
        view2131298341.setOnClickListener(null);
        view2131298341 = null;
        view2131297836.setOnClickListener(null);
        view2131297836 = null;
        view2131300140.setOnClickListener(null);
        view2131300140 = null;
    }
}
