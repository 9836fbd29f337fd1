/*
 * Supplies course rows to a RecyclerView, and every view type inflates the same item layout into a
 * ClassIntroduceListViewHolder. The callbacks and the current class count are copied into each
 * holder when it is created. The setters must therefore run before the list first creates holders;
 * later changes reach only holders created after them.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ClassIntroduceListAdapter extends SimpleRecyclerAdapter<CourseListBean.ListBean> {

    /**
     * Each view type constant equals the rvType value it is chosen for.
     */
    public static final int CLASS_SUM = 1;
    public static final int CLASS_RV = 2;
    public static final int STORE_SUM = 3;
    public static final int STORE_RV = 4;
    public static final int ALL_NONE = 5;

    private ClassIntroduceListViewHolder.DelClickCallBack callBack;
    private ClassIntroduceListViewHolder.LongClickCallBack longClickCallBack;
    private int mNowClassSum;

    public void setNowClassSum(int nowClassSum) {
        mNowClassSum = nowClassSum;
    }

    public void setLongClickCallBack(ClassIntroduceListViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    public void setCallBack(ClassIntroduceListViewHolder.DelClickCallBack callBack) {
        this.callBack = callBack;
    }



    @Override
    public SimpleViewHolder<CourseListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ClassIntroduceListViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_class_introduce_list_item, parent, false),
                this,
                callBack,
                longClickCallBack,
                mNowClassSum);


    }

    @Override
    public int getItemViewType(int position) {
        // Maps rvType 1 to 5 onto the constants with the same value and anything else onto
        // CLASS_RV; e.g. rvType 0 or 7 yields 2. onCreateViewHolder ignores the type, so the type
        // only decides which pooled holders RecyclerView reuses for which rows.
        return data.get(position).rvType == 1 ? CLASS_SUM :
                data.get(position).rvType == 2 ? CLASS_RV :
                        data.get(position).rvType == 3 ? STORE_SUM :
                                data.get(position).rvType == 4 ? STORE_RV :
                                        data.get(position).rvType == 5 ? ALL_NONE :

                                                CLASS_RV;

    }
}
