/*
 * Supplies the rows of a category grid from a list of category keys, showing at most nine
 * categories followed by a fixed "全部" row. Each row's label and icon come from CategoryUtil looked
 * up by the key at that position. When a callback is given, tapping a category row passes its key
 * to setSeacher and tapping the last row calls setAll. Without a callback the rows do not respond
 * to taps.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter.RecommendHeaderViewHolderNew;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 机构分类适配器
 */
public class SelectOrgAssortAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount() is 1 and only the "全部" row shows until setListData is called.
     */
    private List<String> list = new ArrayList<>();
    private RecommendHeaderViewHolderNew.CallBack callBack;

    public SelectOrgAssortAdapter(RecommendHeaderViewHolderNew.CallBack callBack) {
        this.callBack = callBack;
    }

    public SelectOrgAssortAdapter() {
    }

    /**
     * The list is kept by reference, not copied. The caller must refresh the view itself, because
     * no change notification is sent here.
     */
    public void setListData(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Adds one row for "全部" and caps the total at 10. For example, 4 keys give 5 rows, while
        // 12 keys give 10 rows, which are the first 9 keys plus "全部".
        return list.size() > 9 ? 10 : list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, and the recycled view argument is ignored.
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_assort, null);
        ImageView imageView = inflateView.findViewById(R.id.img_type);
        TextView tvTypeName = inflateView.findViewById(R.id.tv_name);
        //最后一项为"全部"
        final boolean isAllItem = position == getCount() - 1;
        if (isAllItem) {
            imageView.setImageResource(R.mipmap.all);
            tvTypeName.setText("全部");
        } else {
            //当list的size大于9的时候 只获取前9个数据
            tvTypeName.setText(CategoryUtil.getCategoryName(list.get(position)));
            imageView.setImageResource(CategoryUtil.findCateImageByLid(list.get(position)));

        }
        if (callBack != null) {
            inflateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAllItem) {
                        callBack.setAll();
                    } else {
                        callBack.setSeacher(list.get(position));
                    }
                }
            });
        }
        return inflateView;
    }


}
