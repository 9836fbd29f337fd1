package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the label lists: a label moving between "my labels" and "more labels" slides
 * to its new place, without the fade of an in-place change.
 */
public class EditLabelAnimator extends DefaultItemAnimator {

    public EditLabelAnimator() {
        // Without this, a changed item cross-fades between its old and new holder instead of only
        // moving.
        setSupportsChangeAnimations(false);
    }
}
