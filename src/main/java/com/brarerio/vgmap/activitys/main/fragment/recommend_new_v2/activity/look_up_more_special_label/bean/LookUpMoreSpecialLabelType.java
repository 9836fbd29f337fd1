/*
 * Annotation type whose only member is the int constant GRID_MAX_COUNT, 5.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.bean;

public @interface LookUpMoreSpecialLabelType {

    int GRID_MAX_COUNT = 5;
}
