package com.brarerio.vgmap.activitys.org_detail;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;

/**
 * description：机构详情的契约类
 */
public interface OrgDetailContract {

    /**
     * 机构详情的View层
     */
    interface View extends BaseView<Presenter> {
        /**
         * 改变顶部信息
         *
         * @param show
         */
        void toShowOrHideTopInfo(boolean show);

        /**
         * 隐藏所有按钮
         */
        void setAllBottomBtnGone();

        /**
         * 当前底部所有按钮是否隐藏
         *
         * @return
         */
        boolean isBottomBtnAllGone();

        /**
         * 展示普通身份的按钮集
         */
        void initBtnNormalIdentity();

        /**
         * 展示机构身份但机构非自家机构的按钮集
         */
        void initBtnOrgIdentityNotMe();

        /**
         * 展示机构身份且为自家机构的按钮集
         */
        void initBtnOrgIdentityIsMine();

        /**
         * 展示游客登陆的按钮集
         */
        void initBtnVistorIdentity();

        /**
         * 初始化底部按钮（销售登录）
         */
        void initBtnSaleIdentity();

        /**
         * 显示拨打电话对话框
         *
         * @param content
         */
        void showCallPhoneHintDialog(String content);

        /**
         * 显示复制信息的对话框
         *
         * @param content
         */
        void showCopyDialig(String content);

        /**
         * 显示复制微信号的对话框
         *
         * @param content
         */
        void showCopyWeixin(String content);

        /**
         * 显示登录提示
         */
        void showLoginDialog();

        /**
         * 显示不能信用的提示
         */
        void showCanNotCreditDialog();

        /**
         * 显示分享的提示
         */
        void showShareHintDialog();

        /**
         * 跳转到登录界面
         */
        void toLoginActivity();

        /**
         * 开始点赞的动画
         *
         * @param isInitial
         */
        void startPriseAnimator(int isInitial);

        /**
         * 改变点赞数量的显示
         *
         * @param isInitial
         */
        void changePriseCnt(int isInitial);

        /**
         * 显示等待提示的进度框
         */
        void showHud();

        /**
         * 隐藏等待提示的进度框
         */
        void dissMissHud();

        /**
         * 结束本页面
         */
        void finishActivity();

        /**
         * 显示点赞最大超过7个的的提示
         */
        void showMaxSevenPriseHint();

        /**
         * 显示信用提示对话框
         *
         * @param msg
         */
        void showCreditDialog(String msg);

        /**
         * 跳转到选择信用机构界面
         *
         * @param bean
         */
        void goToSelectCreditOrgActivity(MyOrgCanCreditInsurBean bean);

        /**
         * 获取机构详情接口后的数据处理
         *
         * @param bean
         */
        void onGetOrgInfo(OrgDetailBean bean);

        /**
         * 跳转到机构认领界面
         */
        void goToClaimActivity();

        /**
         * 显示点赞数量
         */
        void setPriseHaveNum();

        /**
         * 设置关注的图标
         *
         * @param isConcern
         */
        void setConcernBtnState(boolean isConcern);

        /**
         * @return 当前界面是否finish了
         */
        boolean isViewFinsih();

        /**
         * 获取Activity的上下文
         * @return
         */
        Context getActivityContext();

        /**
         * toast信息
         */
        void toastMsg(String msg);
    }

    /**
     * description：机构详情的P层
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取机构信息
         *
         * @param orgRbiid：机构id
         */
        void getOrgInfo(int orgRbiid);

        /**
         * 机构标识获取完成
         *
         * @param prise_count
         */
        void onOrgFlgGetFinish(boolean prise_count);

        /**
         * 点赞请求
         *
         * @param praiseState
         * @param orgRbiid
         */
        void onUserClickPrise(int praiseState, int orgRbiid);

        /**
         * 获取用户信息的LiveData
         *
         * @return
         */
        MediatorLiveData<UserBean> getMediatorLiveData();

        /**
         * 更新阅读机构的时间
         *
         * @param bean
         */
        void updateReadOrgTime(OrgDetailBean.InfoBean bean);

        /**
         * 用户点击关注/取消关注
         *
         * @param infoBean
         */
        void onUserClickAttention(OrgDetailBean.InfoBean infoBean);

        /**
         * 用户点击删除
         *
         * @param infoBean
         */
        void onUserClickDelete(OrgDetailBean.InfoBean infoBean);

        /**
         * 用户点击咨询
         */
        void onUserClickConsult(OrgDetailBean bean);

        /**
         * 用户点击了认领机构
         *
         * @param id
         */
        void onUserClickClaim(int id);

        /**
         * 用户点击提交信用
         *
         * @param phone
         * @param orgRbiid
         * @param type
         */
        void onUserClickCommitCredit(String phone, String orgRbiid, String type);

        /**
         * 用户点击信用
         *
         * @param isCredit
         * @param orgRbiid
         */
        void onUserClickCredit(boolean isCredit, String orgRbiid);
    }
}
