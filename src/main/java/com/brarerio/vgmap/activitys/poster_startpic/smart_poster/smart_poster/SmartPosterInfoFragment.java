/*
 * Shows the smart-poster info screen by inflating its layout without attaching it to the
 * container, leaving the attachment to the fragment manager; it has no further behaviour.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.smart_poster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;

public class SmartPosterInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_poster_info, container, false);
    }
}
