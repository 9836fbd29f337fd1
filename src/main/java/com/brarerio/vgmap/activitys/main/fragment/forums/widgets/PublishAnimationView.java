/*
 * A frame layout that inflates its own child layout, binds the children with ButterKnife, and
 * switches a publish button between an idle state and an animated publishing state. Both
 * constructors reach initView, so the bound fields are filled before any caller can toggle the
 * animation. setPublishingAnimationEnable then shows or hides the circle images and the text,
 * starts or clears two animations loaded from resources, and turns the view's clickability off
 * while animating and back on when stopped.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.vgmap.R;

public class PublishAnimationView extends FrameLayout {

    @BindView(R.id.img_publish_circle)
    ImageView mImgPublishCircle;
    @BindView(R.id.img_publish_circle_change)
    ImageView mImgPublishCircleChange;
    @BindView(R.id.img_publish)
    ImageView mImgPublish;
    @BindView(R.id.tv_publishing)
    TextView mTvPublishing;
    @BindView(R.id.rl_publish_btn)
    RelativeLayout mRlPublishBtn;
    @BindView(R.id.rl_publish)
    RelativeLayout mRlPublish;

    /**
     * Both fields are reloaded from resources on each enable call, so repeated enables start fresh
     * animation instances.
     */
    private Animation scaleAnimation;
    private Animation scaleAnimationCircle;

    public PublishAnimationView(@NonNull Context context) {
        // Passes null attributes so that both constructors go through the same initView path.
        this(context, null);
    }

    public PublishAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // Inflated with attachToRoot false and then added below with addView, so root is the
        // inflated layout itself and ButterKnife searches within it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_publish_animation_view, this, false);
        ButterKnife.bind(this, root);
        addView(root);
    }

    /**
     * 开启关闭发布动画效果
     *
     * @param enable true启动动画效果，false停止动画效果
     */
    public void setPublishingAnimationEnable(boolean enable) {
        if (enable) {
            mImgPublishCircle.setVisibility(View.VISIBLE);
            mImgPublishCircleChange.setVisibility(View.VISIBLE);
            mTvPublishing.setVisibility(View.VISIBLE);

            scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.forums_publish_btn);
            // With fill-after set, the view keeps the animation's final transform when it ends
            // instead of snapping back to its original size.
            scaleAnimation.setFillAfter(true);
            mRlPublishBtn.startAnimation(scaleAnimation);

            scaleAnimationCircle = AnimationUtils.loadAnimation(getContext(), R.anim.forums_publish_circle);
            scaleAnimationCircle.setFillAfter(true);
            mImgPublishCircleChange.startAnimation(scaleAnimationCircle);
            // Turning clicks off while publishing stops taps on this view from being handled as
            // clicks until the animation is disabled again.
            setClickable(false);
        } else {
            mImgPublishCircle.setVisibility(View.GONE);
            mImgPublishCircleChange.setVisibility(View.GONE);
            mTvPublishing.setVisibility(View.GONE);

            // clearAnimation drops the fill-after transform, so both views return to their
            // untransformed state.
            mRlPublishBtn.clearAnimation();
            mImgPublishCircleChange.clearAnimation();
            setClickable(true);
        }
    }
}
