/*
 * Adapter for a list of image URLs, creating one PayDetailsImageViewHolder per item from the
 * poster pay details image layout.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class PayDetailsImageAdapter extends SimpleRecyclerAdapter<String> {

    @Override
    public PayDetailsImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to attach the row, while
        // the parent still supplies layout params.
        return new PayDetailsImageViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_poster_pay_details_image, viewGroup, false), this);
    }
}
