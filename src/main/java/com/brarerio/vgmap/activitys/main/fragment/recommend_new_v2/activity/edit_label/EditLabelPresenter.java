/*
 * Drives a label-editing screen backed by one flat list, mData, that the adapter renders by each
 * item's viewType: a title (1), the user's own labels (2), a "more" title (3), suggested labels
 * (4) and a trailing blank row (5). The view must call start() before anything touches the
 * adapter; getRecommendLabelsByAge() then builds the list from the stored preference plus server
 * suggestions. Taps, drags and batch swaps move beans between the two regions, flip their viewType
 * and keep mMyLabelList in step. After every change, getLastMyLabelPositon() recomputes the
 * boundary index that all region and count checks read. saveMyLabel() sends the type-2 ids as a
 * comma-separated string.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.util.EditLabelUtil;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditLabelPresenter implements EditLabelContract.Presenter {

    /**
     * The single ordered list handed to the adapter; positions passed in from the view are indexes
     * into it.
     */
    private List<EditLabelBean.ListBean> mData = new ArrayList<>();
    //个人喜爱的标签列表
    private List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();
    //个人喜爱的标签下面的更多标签列表
    private List<EditLabelBean.ListBean> mLatestMoreList= new ArrayList<>();
    private EditLabelAdapter mAdapter;
    private EditLabelContract.View mView;
    private AddPreferenceBean mUserPreference;

    /**
     * Index of the "more" title row, so my labels sit at 1 to this value minus 1 and their count
     * is this value minus 1; it is stale between a list change and the next
     * getLastMyLabelPositon() call.
     */
    private int mLastMyLabelPosition;

    /**
     * Registers itself with the view, so the view can call back into this presenter right after
     * construction.
     */
    public EditLabelPresenter(EditLabelContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // mAdapter stays null until this runs, so every method that notifies the adapter depends
        // on start() having been called first.
        mAdapter = mView.getAdapter();
    }

    /**
     * 获取投放标签
     */
    @Override
    public void getRecommendLabelsByAge(){
        //获取用户偏好
        mUserPreference = mView.getUserPreferenceBean();
        //校验
        if (mUserPreference==null || TextUtils.isEmpty(mUserPreference.lid)){
            return;
        }
        //调用接口
        UserPreferenceModelImpl.getInstance().getRecTagsByAgeOrSex(formatListToAgeString(), new BaseCallback<UserOtypeBean>() {
            @Override
            public void onSucceed(UserOtypeBean bean) {
                // Skips all UI work if the screen has already finished by the time the response
                // arrives.
                if(mView.isViewFinish()){
                    return;
                }
                // An empty suggestion list only raises a toast; the list is still built and shows
                // the user's own labels alone.
                if (bean.list==null || bean.list.size()==0){
                    mView.toToastMsg("\u65e0\u6cd5\u83b7\u53d6\u63a8\u8350\u7684\u6807\u7b7e");
                }

                //构造数据
                mData = makeLabelData(bean.list);
                //设置数据
                notifyAllDataAdaper();
                //移除加载框
                mView.removeRefreshLayout();
            }

            @Override
            public void onError(String msg) {
                if(mView.isViewFinish()){
                    return;
                }
                mView.toToastMsg(msg);
                //移除加载框
                mView.removeRefreshLayout();
            }
        });
    }

    /**
     * 添加或者删除标签
     * @param type
     * @param position
     */
    @Override
    public void chooseAndDelLabel(String type, int position) {
        //获取默认数据
        EditLabelBean.ListBean bean =  mData.get(position);
        //判断是添加还是删除
        if (TextUtils.equals(type, "00")){
            //mLastMyLabelPosition等于添加的位置
            if (!checkMyLabelsCount(type)){
                return;
            }
            // Adding is refused once 20 labels are held; otherwise the bean becomes a my-label
            // item.
            bean.viewType = 2;
        }else if (TextUtils.equals(type, "01")){
            bean.viewType = 4;
        }
        //先对集合增加
        mData.remove(position);
        // Removing first and then inserting at the old boundary lands the bean on the correct side
        // of the "more" title either way. Example: with labels at 1..3 and the title at 4, adding
        // from 6 puts the bean at 4 and pushes the title to 5. Removing position 2 shifts the
        // title to 3, so inserting at 4 places the bean first among the suggestions.
        mData.add(mLastMyLabelPosition, bean);
        //对适配器进行移动动画
        mAdapter.notifyItemMoved(position, mLastMyLabelPosition);
        // The range refresh rebinds every row so each holder redraws with the bean's new viewType
        // after the move animation.
        mAdapter.notifyItemRangeChanged(0, mData.size());
        //拿到最新
        getLastMyLabelPositon();
        //对数据进行处理后设置数据
        addAndDelMyLableList(type, bean);
    }

    /**
     * 滑动标签实施效果
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void swipLabel(int fromPosition, int toPosition) {
        // Only reorders during a drag; viewType and mMyLabelList are settled later in
        // swipLabelFinishChange.
        EditLabelBean.ListBean bean = mData.get(fromPosition);
        mData.remove(fromPosition);
        mData.add(toPosition, bean);
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 滑动标签结束动作
     * @param position
     */
    @Override
    public void swipLabelFinishChange(int position) {
        //通过上一条的结束值判断这一条状态改变
        //取到这一条的标签
        EditLabelBean.ListBean bean = mData.get(position);
        // The comparison uses the boundary from before the drag, because it is only recomputed at
        // the end of this method.
        if (position<mLastMyLabelPosition){
            //位于我的标签区域内则变为我的标签
            if (mData.get(position).viewType != 2){
                mData.get(position).viewType = 2;
                //对数据进行处理
                addAndDelMyLableList("00", bean);
            }
        }else if (position>mLastMyLabelPosition){
            //位于更多标签区域则相反
            mData.get(position).viewType = 4;
            //对数据进行处理
            addAndDelMyLableList("01", bean);
        }else {
            // A drop exactly on the old boundary index depends on the direction. Coming from the
            // suggestions, the title was pushed down and the bean is now the last my-label. Coming
            // from my labels, the title moved up and the bean is now the first suggestion. The
            // current viewType shows which case applies, so it is flipped.
            if (mData.get(position).viewType == 4){
                mData.get(position).viewType = 2;
                //对数据进行处理
                addAndDelMyLableList("00", bean);
            }else if (mData.get(position).viewType == 2){
                mData.get(position).viewType = 4;
                //对数据进行处理
                addAndDelMyLableList("01", bean);
            }
        }
        // A full refresh is needed because the dropped item's layout type may have changed.
        mAdapter.notifyDataSetChanged();

        //记得更新最新标签
        getLastMyLabelPositon();
    }

    @Override
    public int getAllLabelDataCount() {
        return mData.size();
    }

    /**
     * 保存我的标签
     */
    @Override
    public void saveMyLabel() {
        //校验拿到的标签集合
        if(checkLabelCount()){
            return;
        }
        mView.showHud("\u6b63\u5728\u4fdd\u5b58");
        // Collects ids of type-2 rows in their on-screen order, skipping rows without an id, e.g.
        // "12,7,30".
        String labelIds = "";
        for (EditLabelBean.ListBean bean : mData){
            if (bean == null || TextUtils.isEmpty(bean.lid) || bean.viewType != 2){
                continue;
            }
            if (!TextUtils.isEmpty(labelIds)){
                labelIds = labelIds.concat(",");
            }
            labelIds = labelIds.concat(bean.lid);
        }

        //调用网络接口,更改用户标签
        UserPreferenceModelImpl.getInstance().modifyPreference(labelIds, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(mView.isViewFinish()){
                    return;
                }
                mView.dismissHud();
                mView.saveLabelSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.dismissHud();
                mView.toToastMsg(msg);
            }
        });

    }

    /**
     * Returns true when saving must stop: the label count (boundary minus 1) is above 20 or below
     * 3, each with its own toast.
     */
    private boolean checkLabelCount(){
        boolean isMore20 = false;
        int count = mLastMyLabelPosition - 1;
        if (count>20){
            mView.toToastMsg("\u6700\u591a\u9009\u62e920\u9879");
            isMore20 = true;
        }else if (count<3){
            mView.toToastMsg("\u81f3\u5c11\u9009\u62e93\u9879");
            isMore20 = true;
        }
        return isMore20;
    }

    /**
     * 更换一批
     */
    @Override
    public void changeBatchLabels() {
        //先清空选择下面的数据
        mData.subList(mLastMyLabelPosition + 1, mData.size()).clear();

        //对更多数据进行清空
        mLatestMoreList.clear();
        //随机挑选出三十个标签
        mLatestMoreList.addAll(EditLabelUtil.getThirtyRandomLabel(mMyLabelList));
        //开始设置数值
        //1.我的标签集合数量
        //2.集合中添加更多标签
        mData.addAll(mLatestMoreList);
        //3.最后添加一个高度条
        mData.add(addWhiteStation());

        //设置一下数据吧
        mAdapter.setListData(mData);
        //刷新
        mAdapter.notifyDataSetChanged();

        //必须记得获取最新位置
        getLastMyLabelPositon();
    }

    /**
     * 返回保存到原来的数据的地方去
     * @return
     */
    @Override
    public String getLaterMyLabelStr() {
        // Serialises the current my-label list to a JSON string with fastjson.
        return  JSON.toJSON(mMyLabelList).toString();
    }

    @Override
    public void fromSearchChangeSetData(List<EditLabelBean.ListBean> list) {
        // A null result is ignored. Otherwise the list replaces mMyLabelList and the whole screen
        // is rebuilt from it.
        if (list!=null){
            mMyLabelList.clear();
            mMyLabelList.addAll(list);
            searchChangeAdapterData();
        }
    }

    /**
     * 从更多标签拖入我的标签时需要校验数量
     */
    @Override
    public boolean checkDragingSwipCount(int fromPosition, int toPosition) {
        // Only a drag that starts at or below the boundary and ends at or above it counts as
        // adding a label, so only that case is held to the 20-label cap.
        if (fromPosition >= mLastMyLabelPosition && toPosition <= mLastMyLabelPosition){
            return checkMyLabelsCount("00");
        }
        return true;
    }

    /**
     * Rebuilds the layout with fresh beans copied from mMyLabelList and from the last batch of
     * suggestions. A suggestion is dropped when indexOf finds it in mMyLabelList, so this check
     * relies on ListBean equality.
     */
    private void searchChangeAdapterData(){
        mData.clear();
        //title标题
        EditLabelBean.ListBean nullBean = new EditLabelBean.ListBean();
        nullBean.viewType = 1;
        mData.add(nullBean);
        //添加我的标签集合
        for (EditLabelBean.ListBean bean : mMyLabelList){
            nullBean = new EditLabelBean.ListBean();
            nullBean.viewType = 2;
            nullBean.lname = bean.lname;
            nullBean.lid = bean.lid;
            mData.add(nullBean);
        }
        //添加更多标题
        nullBean = new EditLabelBean.ListBean();
        nullBean.viewType = 3;
        mData.add(nullBean);
        //添加更多标签集合
        for (EditLabelBean.ListBean bean : mLatestMoreList){
            if (mMyLabelList.indexOf(bean)==-1){
                nullBean = new EditLabelBean.ListBean();
                nullBean.viewType = 4;
                nullBean.lname = bean.lname;
                nullBean.lid = bean.lid;
                mData.add(nullBean);
            }
        }

        //添加一个空白占位row
        mData.add(addWhiteStation());
        notifyAllDataAdaper();
    }

    /**
     * 需要统一刷新一遍适配器
     */
    private void notifyAllDataAdaper(){
        //先设置适配器内容
        mAdapter.setListData(mData);
        //刷新适配器
        mAdapter.notifyDataSetChanged();

        //获取最后一个标签的下标位置
        getLastMyLabelPositon();
    }


    /**
     * 构造标签列表数据
     * @param userLabels
     */
    private List<EditLabelBean.ListBean> makeLabelData(List<UserOtypeBean.ListBean> userLabels){
        //清空集合
        mData.clear();
        // The caller assigns the returned list to mData, so clearing here only empties the old
        // list object. The two side lists are rebuilt below.
        mMyLabelList.clear();
        mLatestMoreList.clear();

        //取得所有集合中
        List<EditLabelBean.ListBean> labels = new ArrayList<>();
        //title标题
        EditLabelBean.ListBean nullBean = new EditLabelBean.ListBean();
        nullBean.viewType = 1;
        labels.add(nullBean);
        //循环加载我的标签集合
        for (String lid : Arrays.asList(mUserPreference.lid.split(","))){
            // Each id in the comma-separated preference becomes one bean, named through
            // CategoryUtil. For example "3,5" gives two label rows. The same bean object goes into
            // both labels and mMyLabelList.
            EditLabelBean.ListBean bean = new EditLabelBean.ListBean();
            bean.viewType = 2;
            bean.lname = CategoryUtil.getCategoryName(lid);
            bean.lid = lid;

            labels.add(bean);
            //保存一份自己的喜爱
            mMyLabelList.add(bean);
        }
        //添加更多标题
        nullBean = new EditLabelBean.ListBean();
        nullBean.viewType = 3;
        labels.add(nullBean);
        //循环加载更多标签集合
        if (userLabels != null){
            for (UserOtypeBean.ListBean bean : userLabels){
                //如果我的标签中包含了其中一个，则不添加
                if (mMyLabelList.indexOf(bean)==-1){
                    // Suggestions become type-4 beans. They are also kept in mLatestMoreList, so a
                    // later rebuild can restore them.
                    EditLabelBean.ListBean moreBean = new EditLabelBean.ListBean();
                    moreBean.viewType = 4;
                    moreBean.lname = bean.lname;
                    moreBean.lid = bean.lid;

                    labels.add(moreBean);
                    mLatestMoreList.add(moreBean);
                }
            }
        }

        //添加一个空白占位row
        labels.add(addWhiteStation());

        return labels;
    }

    /**
     * 获取最后一个标签的下标位置
     */
    private void getLastMyLabelPositon(){
        // The count starts at 1 for the title row and adds 1 per type-2 row until the type-3 row.
        // With three labels this gives 4, the index of the "more" title.
        mLastMyLabelPosition = 1;//默认给上第一个标题
        for (EditLabelBean.ListBean bean : mData){
            if (bean.viewType == 2){
                mLastMyLabelPosition++;
            }else if (bean.viewType == 3){
                //跳出循环，最后一个mLastMyLabelPosition就是所要的位置
                break;
            }

        }
    }

    /**
     * 检查总集合的数量是否合格
     */
    private boolean checkMyLabelsCount(String type){
        boolean isMore20 = true;
        // The count is derived from the boundary, so it is only correct if the boundary was
        // refreshed after the last list change.
        int count = mLastMyLabelPosition - 1;
        if (TextUtils.equals(type, "00")){
            // At 20 labels an add is refused. For example, with the boundary at 21 the count is 20
            // and this returns false.
            if (count>=20){
                mView.toToastMsg("\u6700\u591a\u9009\u62e920\u9879");
                isMore20 = false;
            }else {
                isMore20 = true;
            }
        }else if(TextUtils.equals(type, "01")){
            // At 3 or fewer labels a removal is refused. Any type other than "00" or "01" falls
            // through and returns true.
            if (count<=3){
                mView.toToastMsg("\u81f3\u5c11\u9009\u62e93\u9879");
                isMore20 = false;
            }else {
                isMore20 = true;
            }
        }
        return isMore20;
    }

    /**
     * 添加和删除喜爱标签集合中的数据
     * @param type
     * @param bean
     */
    private void addAndDelMyLableList(String type, EditLabelBean.ListBean bean){
        // Add appends the bean as is. Removal uses indexOf/remove, which match by the bean's
        // equality rather than by position.
        if (TextUtils.equals(type, "00")){
            mMyLabelList.add(bean);
        }else if(TextUtils.equals(type, "01")){
            if (mMyLabelList.indexOf(bean)!=-1){
                mMyLabelList.remove(bean);
            }
        }
    }

    /**
     * 添加白色占位row
     * @return
     */
    private EditLabelBean.ListBean addWhiteStation(){
        // The type-5 row always goes last, after the suggestions, in every rebuild.
        EditLabelBean.ListBean whiteBean = new EditLabelBean.ListBean();
        whiteBean.viewType = 5;
        return whiteBean;
    }

    /**
     * 格式化集合成为逗号分割的字符串
     */
    private String formatListToAgeString(){
        // Requires mUserPreference to be set; getRecommendLabelsByAge checks it before calling
        // here.
        String ages = "";
        if (!TextUtils.isEmpty(mUserPreference.stulist)){
            // When a JSON list of entries is stored, each entry with a birthday adds its age,
            // joined by commas (e.g. "8,11"). Entries without a birthday are skipped.
            List<AddPreferenceBean.StuListBean> stulist = new Gson().fromJson(mUserPreference.stulist, new TypeToken<List<AddPreferenceBean.StuListBean>>(){}.getType());
            for (AddPreferenceBean.StuListBean bean : stulist){
                if (!TextUtils.isEmpty(bean.birthday)){
                    if (!TextUtils.isEmpty(ages)){
                        ages = ages.concat(",");
                    }
                    ages = ages.concat(String.valueOf(CommonUtil.getAgeByBirth(bean.birthday)));
                }

            }
        }else if(!TextUtils.isEmpty(mUserPreference.birthday)){
            // With no stored list, the user's own birthday gives a single age. If neither is
            // present, the result is an empty string.
            ages = String.valueOf(CommonUtil.getAgeByBirth(mUserPreference.birthday));
        }
        return ages;
    }
}
