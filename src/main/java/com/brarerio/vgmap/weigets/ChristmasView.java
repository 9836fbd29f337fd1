/*
 * Launches small icons that rise from the bottom centre of this layout along random curved paths
 * and fade out. Each startAnimation call adds one ImageView with a random image, then runs a 100ms
 * pop-in of alpha and scale followed by a 2000ms cubic Bezier flight, after which the view is
 * removed. The flight's start, control and end points come from the width and height saved in
 * onMeasure, so a measure pass must happen before the first call. BezierEvaluator turns animation
 * progress into a point on the curve.
 */
package com.brarerio.vgmap.weigets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarerio.vgmap.R;

import java.util.Random;

public class ChristmasView extends RelativeLayout {

    private Activity activity;
    private Context context;
    private int drawableWidth;
    private int drawableHeight;

    private Random random = new Random();
    /**
     * One of these three images is picked at random for each new icon.
     */
    private int[] christmas_drawable = {R.mipmap.zan_pink, R.mipmap.zan_blue, R.mipmap.zan_green};
    /**
     * Margin subtracted from the width when picking the control-point x values. The width must
     * exceed 10 or nextInt throws.
     */
    public final static int CHRISTMASVIEW_PRESS_SUM = 10;
    private int width;
    private int height;


    public ChristmasView(Context context) {
        this(context, null);
    }

    public ChristmasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChristmasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.context = context;

        // Start and end positions use zan_green's intrinsic size for every icon, whichever image
        // is picked.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.zan_green);
        drawableWidth = drawable.getIntrinsicWidth();
        drawableHeight = drawable.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Saves the spec sizes, not the final measured size. Before the first measure both are 0,
        // and getBezierAnimator would throw on nextInt.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void addChristmas(Context ctx) {
        final ImageView imageView = new ImageView(ctx);
        imageView.setBackgroundResource(christmas_drawable[random.nextInt(christmas_drawable.length)]);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The bottom-centre rule sets where the icon first appears; once the Bezier phase starts,
        // setX and setY take over.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams);
        this.addView(imageView);

        AnimatorSet set = getAnimatorSet(imageView);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the icon when the whole set ends keeps finished icons from piling up in
                // the layout.
                removeView(imageView);
            }
        });
        set.start();
    }

    private AnimatorSet getAnimatorSet(ImageView iv) {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv, "alpha", 0.3f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 0.7f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 0.7f, 1f);
        set2.setDuration(100);
        set2.playTogether(alpha, scaleX, scaleY);
        // The two phases run in order: the 100ms pop-in of alpha 0.3 to 1 and scale 0.7 to 1, then
        // the 2000ms path.
        set.playSequentially(set2, getBezierAnimator(iv));

        return set;
    }

    private ValueAnimator getBezierAnimator(final ImageView iv) {
        // The integer division centres the icon. With width 1080, height 1920 and a 100x100 image,
        // it starts at (490, 1820).
        PointF startPointF = new PointF((width - drawableWidth) / 2, height - drawableHeight);
        // The first control point lies in the upper half and the second in the lower half. The end
        // point is on the top edge at a random x that keeps the image inside the width.
        PointF pointF1 = new PointF(random.nextInt(width-CHRISTMASVIEW_PRESS_SUM), random.nextInt(height / 2));
        PointF pointF2 = new PointF(random.nextInt(width-CHRISTMASVIEW_PRESS_SUM), random.nextInt(height / 2) + height / 2);
        PointF endPointF = new PointF(random.nextInt(width - drawableWidth), 0);

        ValueAnimator animator = ObjectAnimator.ofObject(new BezierEvaluator(pointF1, pointF2), startPointF, endPointF);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);

                float fraction = animation.getAnimatedFraction();
                // Alpha runs from 1.2 at the start to 0.2 at the end; halfway through it is 0.7.
                // This overrides the alpha left by the pop-in.
                iv.setAlpha(1f - fraction + 0.2f);

            }
        });
        return animator;
    }

    /**
     * Each call adds one independent icon, so rapid calls overlap several flights.
     */
    public void startAnimation() {
        addChristmas(context);
    }

    /**
     * Holds the two inner control points; the animator supplies the start and end points.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF point1;
        private PointF point2;

        public BezierEvaluator(PointF point1, PointF point2) {
            this.point1 = point1;
            this.point2 = point2;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF pointF = new PointF();
            // Cubic Bezier weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3. At t = 0.5 these are
            // 0.125, 0.375, 0.375 and 0.125, so the control points pull hardest mid-flight.
            pointF.x = startValue.x * (1 - fraction) * (1 - fraction) * (1 - fraction) +
                    3f * point1.x * fraction * (1 - fraction) * (1 - fraction) +
                    3f * point2.x * fraction * fraction * (1 - fraction) +
                    endValue.x * fraction * fraction * fraction;

            pointF.y = startValue.y * (1 - fraction) * (1 - fraction) * (1 - fraction) +
                    3f * point1.y * fraction * (1 - fraction) * (1 - fraction) +
                    3f * point2.y * fraction * fraction * (1 - fraction) +
                    endValue.y * fraction * fraction * fraction;

            return pointF;
        }
    }
}
