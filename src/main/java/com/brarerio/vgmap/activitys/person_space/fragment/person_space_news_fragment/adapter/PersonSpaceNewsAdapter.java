/*
 * Chooses a row layout and view holder for each item of a personal-space news list.
 * getItemViewType reads each ListBean's activityflg and showtype through its is...Type helpers and
 * maps them to one of the ViewType codes. onCreateViewHolder inflates the matching layout and
 * passes this adapter and the current callBack into the new holder. Any other type, including
 * whatever the base class returns, gets a NewsNullViewHolder.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PersonSpaceNewsAdapter extends SimpleRecyclerAdapter<PersonSpaceNewsBean.ListBean> {

    /**
     * The holder receives this reference when it is created, so setPersonSpaceNewsCallBack has to
     * run before rows are created; holders built earlier keep the value they were given.
     */
    private PersonSpaceNewsCallBack callBack;

    /**
     * The news check comes first and sign-up second. For example, activityflg "00" with showtype
     * "01" gives NEWS_THREE_IMG_TYPE (5), and activityflg "01" gives SIGNUP_TYPE (7). A news item
     * whose showtype matches none of the three shapes falls through to the base type.
     */
    @Override
    public int getItemViewType(int position) {
        // This guards against a null list and an out-of-range position before get is called.
        if (null != data && data.size() > position) {
            PersonSpaceNewsBean.ListBean newsBean = data.get(position);
            // A null entry in the list gets the base type and so the null holder.
            if (null == newsBean) {
                return super.getItemViewType(position);
            }

            if (newsBean.isNewsType()) {
                if (newsBean.isOneImageNewsType()) {
                    return ViewType.NEWS_ONE_IMG_TYPE;
                } else if (newsBean.isThreeImageNewsType()) {
                    return ViewType.NEWS_THREE_IMG_TYPE;
                } else if (newsBean.isBigImageNewsType()) {
                    return ViewType.NEWS_BIG_IMG_TYPE;
                }
            }

            if (newsBean.isSignUpType()) {
                return ViewType.SIGNUP_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public SimpleViewHolder<PersonSpaceNewsBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PersonSpaceNewsBean.ListBean> holder;

        // The parent is not attached on inflate, because the RecyclerView adds the row view
        // itself.
        switch (viewType) {
            case ViewType.NEWS_ONE_IMG_TYPE:
                holder = new NewsOneImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_small_one, parent, false), this, callBack);
                break;
            case ViewType.NEWS_THREE_IMG_TYPE:
                holder = new NewsThreeImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_three, parent, false), this, callBack);
                break;
            case ViewType.NEWS_BIG_IMG_TYPE:
                holder = new NewsBigImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_big_one, parent, false), this, callBack);
                break;
            case ViewType.SIGNUP_TYPE:
                holder = new NewsSignUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_reg_with_ads, parent, false), this, callBack);
                break;
            default:
                // The fallback holder gets no callback, so rows of unknown type cannot report
                // clicks.
                holder = new NewsNullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_null_view_holder, parent, false), this);
                break;
        }

        return holder;
    }

    public void setPersonSpaceNewsCallBack(PersonSpaceNewsCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Holders call these with the row's bean and adapter position.
     */
    public interface PersonSpaceNewsCallBack {
        void newsClick(PersonSpaceNewsBean.ListBean bean, int position);  // 资讯点击

        void signUpClick(PersonSpaceNewsBean.ListBean bean, int position);  // 报名点击
    }

    /**
     * 页面布局类型
     */
    public class ViewType {
        /**
         * Codes 4 to 7; onCreateViewHolder's default branch handles any other value.
         */
        public static final int NEWS_ONE_IMG_TYPE = 0x04;  // 资讯（小单图）
        public static final int NEWS_THREE_IMG_TYPE = 0x05;        // 资讯（三图）
        public static final int NEWS_BIG_IMG_TYPE = 0x06;        // 资讯（大单图）
        public static final int SIGNUP_TYPE = 0x07;        // 活动报名
    }
}
