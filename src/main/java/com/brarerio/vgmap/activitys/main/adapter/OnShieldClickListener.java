package com.brarerio.vgmap.activitys.main.adapter;

import android.view.View;

/**
 * Forwards a click on the shield icon to the adapter's ShieldCallBack, passing the item id and
 * position last stored by the view holder.
 */
public class OnShieldClickListener implements View.OnClickListener {
    private MainNewAdapter.ShieldCallBack callBack;

    /**
     * Written by the holder on each bind; a click reports whatever values were set last.
     */
    public int rbiid;
    public int adapterPosition;

    public OnShieldClickListener(MainNewAdapter.ShieldCallBack shieldCallBack) {
        this.callBack = shieldCallBack;
    }

    @Override
    public void onClick(View v) {
        callBack.clickShieldImageCallBack(rbiid, adapterPosition);
    }
}
