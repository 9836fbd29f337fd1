/*
 * Screen that only supplies its layout to BaseActivity and adds no behaviour of its own.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.smartposter_type;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class SmartPosterTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_smart_poster_type;
    }
}
