/*
 * Fills one recycler row from a goods entry of a shipping list, with the view fields assigned by
 * GoodsListViewHolder_ViewBinding. bindData hides the divider on the row matching the last index
 * taken at construction. It gives only the first row a top margin, and only when fromMainBool is
 * false. It loads the logo and name, then picks a summary from the intro or the first non-empty
 * string in the picviddesc JSON array. Last it chooses between a price and the discuss label, and
 * joins the spec and target texts into one line.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class GoodsListViewHolder extends SimpleViewHolder<ShippingListBean.ListBean> {
	@BindView(R.id.view_line)
	View mViewLine;
	@BindView(R.id.img_course_logo)
	ImageView mImgCourseLogo;
	@BindView(R.id.rel_logo)
	RelativeLayout mRelLogo;
	@BindView(R.id.tv_course_name)
	TextView mTvCourseName;
	@BindView(R.id.tv_course_level)
	TextView mTvCourseLevel;
	@BindView(R.id.view_level_time)
	View mViewLevelTime;
	@BindView(R.id.tv_course_time)
	TextView mTvCourseTime;
	@BindView(R.id.ll_level_time)
	LinearLayout mLlLevelTime;
	@BindView(R.id.tv_course_summary)
	TextView mTvCourseSummary;
	@BindView(R.id.ll_right)
	LinearLayout mLlRight;
	@BindView(R.id.tv_jiage)
	TextView mTvJiage;
	@BindView(R.id.ll_bottom_price)
	LinearLayout mLlBottomPrice;
	@BindView(R.id.tv_inside_discuss)
	TextView mTvInsideDiscuss;
	@BindView(R.id.rel_all)
	RelativeLayout mRelAll;
	@BindView(R.id.rel_full_much)
	RelativeLayout mRelFullMuch;
	// 最后一条数据的位置
	private int lastCount;
	/**
	 * When true, the first row gets a 0dp top margin instead of 10dp.
	 */
	private boolean fromMainBool;

	/**
	 * lastCount is read from the adapter once, here, so with 5 items it is 4; bindData compares
	 * against this stored value and never asks the adapter again.
	 */
	public GoodsListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ShippingListBean.ListBean> adapter, boolean boo) {
		super(itemView, adapter);
		fromMainBool=boo;
		lastCount = adapter.getItemCount()-1;
	}

	@Override
	protected void bindData(ShippingListBean.ListBean model) {
		super.bindData(model);

		// INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
		// height as the others.
		if(getAdapterPosition()==lastCount){
			mViewLine.setVisibility(View.INVISIBLE);
		}else {
			mViewLine.setVisibility(View.VISIBLE);
		}

		// The layout params object is changed in place; the cast needs the parent layout to supply
		// MarginLayoutParams.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRelFullMuch.getLayoutParams();
		//第一条数据
		if (getAdapterPosition() == 0) {
			//来自主页时不留上边距
			if (fromMainBool) {
				params.setMargins(ViewUtils.dip2px(getContext(), 0),
						ViewUtils.dip2px(getContext(), 0),
						ViewUtils.dip2px(getContext(), 0),
						ViewUtils.dip2px(getContext(), 0));
			} else {
				params.setMargins(ViewUtils.dip2px(getContext(), 0),
						ViewUtils.dip2px(getContext(), 10),
						ViewUtils.dip2px(getContext(), 0),
						ViewUtils.dip2px(getContext(), 0));
			}
		} else {
			// Margins are reset for every other row because holders are reused, so a row once
			// bound at position 0 would otherwise keep its 10dp top margin.
			params.setMargins(ViewUtils.dip2px(getContext(), 0),
					ViewUtils.dip2px(getContext(), 0),
					ViewUtils.dip2px(getContext(), 0),
					ViewUtils.dip2px(getContext(), 0));
		}

		String pics=model.picviddesc;
		String[] strs=null;
		// Only a non-empty string wrapped in brackets is parsed as a JSON string array; malformed
		// JSON is swallowed and leaves strs null, which later falls back to the default summary.
		if (!TextUtils.isEmpty(pics) && pics.startsWith("[")
				&& pics.endsWith("]")){
			try{
				Gson gson=new Gson();
				strs=gson.fromJson(pics,String[].class);
			}catch (JsonSyntaxException e){
			}
		}
		GlideUtils.displayImage(mImgCourseLogo,model.logosurl, R.mipmap.pre_default_image,10);
		// An empty name falls back to the fixed label "课程".
		mTvCourseName.setText(
				TextUtils.isEmpty(model.name)?"课程":model.name);

		// The summary comes from the intro, else the first non-empty array entry, else "查看更多介绍".
		// For example, ["", "abc"] shows "abc", while ["", ""] clears the text and then gets the
		// fallback.
		if (TextUtils.isEmpty(model.intro)){
			if (!TextUtils.isEmpty(model.picviddesc)){
				if (strs!=null){
					for (int j=0;j<strs.length;j++){
						if (!TextUtils.isEmpty(strs[j])){
							mTvCourseSummary.setText(strs[j]);
							break;
						}else mTvCourseSummary.setText("");
					}
					// Reading the text back tells whether the loop found a non-empty entry.
					if (TextUtils.isEmpty(mTvCourseSummary.getText().toString())){
						mTvCourseSummary.setText("查看更多介绍");
					}
				}else mTvCourseSummary.setText("查看更多介绍");
			}else mTvCourseSummary.setText("查看更多介绍");
		}else {
			mTvCourseSummary.setText(model.intro);
		}

		// An empty price, or one that parses to zero such as "0.00", shows the discuss label. Any
		// other value is shown as the raw string, so "12.50" stays "12.50".
		if (!TextUtils.isEmpty(model.price)){
			//价格为0，显示“机构面议”
			if (Double.parseDouble(model.price)==0){
				mTvInsideDiscuss.setVisibility(View.VISIBLE);
				mLlBottomPrice.setVisibility(View.GONE);
			}else {
				mTvInsideDiscuss.setVisibility(View.GONE);
				mLlBottomPrice.setVisibility(View.VISIBLE);
				mTvJiage.setText(model.price);
			}
		}else{
			mTvInsideDiscuss.setVisibility(View.VISIBLE);
			mLlBottomPrice.setVisibility(View.GONE);
		}

		/*
		 * 规格和适用对象都为空时，隐藏view
		 * 规格为空，适用对象不为空，只显示适用对象
		 * 规格不为空，适用对象为空，只显示规格
		 * 规格不为空，适用对象不为空，中间用 | 隔开(两边加空格)
		 */

		boolean isTip = TextUtils.isEmpty(model.productstandard);
		boolean isType = TextUtils.isEmpty(model.applytargets);

		if (isTip && isType){
			//规格和适用对象都为空,隐藏View
			mLlLevelTime.setVisibility(View.GONE);
		}else if (isTip && !isType){
			//规格为空，适用对象不为空，只显示适用对象
			mLlLevelTime.setVisibility(View.VISIBLE);
			mTvCourseLevel.setText(model.applytargets);
		}else if (!isTip && isType){
			//规格不为空，适用对象为空，只显示规格
			mLlLevelTime.setVisibility(View.VISIBLE);
			mTvCourseLevel.setText(model.productstandard);
		}else if (!isTip && !isType){
			//两者都不为空，中间用 | 隔开(两边加空格)
			mLlLevelTime.setVisibility(View.VISIBLE);
			// With spec "A" and target "B" the line reads "A | B".
			mTvCourseLevel.setText(model.productstandard+" | "+model.applytargets);
		}
	}
}
