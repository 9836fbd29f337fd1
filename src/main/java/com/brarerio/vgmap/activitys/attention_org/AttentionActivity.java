/*
 * Hosts the followed-organisations list: start opens the screen only for a non-empty uid,
 * initViews3 puts an AttentionOrgFragment into fragment_container, and onDestroy drops the RxBus
 * subscriptions kept under both the activity and that fragment.
 */
package com.brarerio.vgmap.activitys.attention_org;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.event.RxBus;

public class AttentionActivity extends BaseActivity {

    public static final String ARG_UID = "arg_uid";

    /**
     * Does nothing when uid is null or empty, so no screen opens; the fragment reads both extras
     * back under the same keys.
     */
    public static void start(Context context, String uid, boolean isFromAnonymousTeam){
        if(!TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(context, AttentionActivity.class);
            intent.putExtra(ARG_UID, uid);
            intent.putExtra("arg_from_anonymous_team", isFromAnonymousTeam);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        FragmentTransaction fts= getSupportFragmentManager().beginTransaction();
        AttentionOrgFragment attentionOrgFragment=new AttentionOrgFragment();
        fts.add(R.id.fragment_container,attentionOrgFragment);
        fts.commit();
    }

    @Override
    protected String getPageName() {
        return "关注界面";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are kept per owner, and the fragment registers its own under itself, so it
        // is found in the container and released too, before super.onDestroy runs.
        RxBus.getInstance().unSubscribe(this);
        Object fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            RxBus.getInstance().unSubscribe(fragment);
        }
        super.onDestroy();
    }


}
