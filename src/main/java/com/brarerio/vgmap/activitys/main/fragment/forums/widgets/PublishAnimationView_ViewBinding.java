/*
 * Looks up the six child views of a PublishAnimationView by id, assigns them to its
 * package-visible fields, and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, which throws if an id is absent or the view has the wrong type, and
 * names the field in the message. unbind can succeed only once per binder, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishAnimationView_ViewBinding implements Unbinder {
  private PublishAnimationView target;

  @UiThread
  public PublishAnimationView_ViewBinding(PublishAnimationView target) {
    // When no separate source is given, the view itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public PublishAnimationView_ViewBinding(PublishAnimationView target, View source) {
    this.target = target;

    target.mImgPublishCircle = Utils.findRequiredViewAsType(source, R.id.img_publish_circle, "field 'mImgPublishCircle'", ImageView.class);
    target.mImgPublishCircleChange = Utils.findRequiredViewAsType(source, R.id.img_publish_circle_change, "field 'mImgPublishCircleChange'", ImageView.class);
    target.mImgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'mImgPublish'", ImageView.class);
    target.mTvPublishing = Utils.findRequiredViewAsType(source, R.id.tv_publishing, "field 'mTvPublishing'", TextView.class);
    target.mRlPublishBtn = Utils.findRequiredViewAsType(source, R.id.rl_publish_btn, "field 'mRlPublishBtn'", RelativeLayout.class);
    target.mRlPublish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'mRlPublish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAnimationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mImgPublishCircle = null;
    target.mImgPublishCircleChange = null;
    target.mImgPublish = null;
    target.mTvPublishing = null;
    target.mRlPublishBtn = null;
    target.mRlPublish = null;
  }
}
