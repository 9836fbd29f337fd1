/*
 * Connects the four views annotated in SearchAddLabelActivity to their layout ids and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view helper, which throws if an id is
 * missing from the layout or its view has the wrong type.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchAddLabelActivity_ViewBinding implements Unbinder {
  private SearchAddLabelActivity target;

  @UiThread
  public SearchAddLabelActivity_ViewBinding(SearchAddLabelActivity target) {
    // Searches the whole window by using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddLabelActivity_ViewBinding(SearchAddLabelActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEtDelete = Utils.findRequiredViewAsType(source, R.id.img_et_delete, "field 'imgEtDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddLabelActivity target = this.target;
    // Unbinding is one-shot; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgBack = null;
    target.etSearch = null;
    target.imgEtDelete = null;
  }
}
