/*
 * Drives the entry-detail screen: each action starts a request on a fresh model object and reports
 * back through the view. Every callback first asks isViewFinsih and returns without touching the
 * view if the screen is finished. Detail loads pick one of four layout setups from the login state
 * and the user's identity. Follow changes post an AttentionEvent on RxBus so subscribers learn of
 * them. Statistic reports are sent without callbacks.
 */
package com.brarerio.vgmap.activitys.org_detail.entry_detail;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.data.org_detail.OrgDetailRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;
import com.brarerio.vgmap.domain.info_or_entry.InfoOrEntryModelImpl;
import com.brarerio.vgmap.event.AttentionEvent;
import com.brarerio.vgmap.event.RxBus;

public class EntryDetailPresenter implements EntryDetailContract.Presenter{

    private EntryDetailContract.View mView;

    /**
     * Registers itself with the view during construction, so the view must already accept
     * setPresenter when this runs.
     */
    public EntryDetailPresenter(EntryDetailContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    /**
     * Nothing happens on start; work begins only with the explicit calls below.
     */
    @Override
    public void start() {

    }

    @Override
    public void addEntryOrInfoReading(String nid) {
        new CensusCountModelImpl().entryAndInfoCensus(nid);
    }

    @Override
    public void addPhoneCount(String nid) {
        new CensusCountModelImpl().phoneCensus(nid);
    }

    /**
     * Passes the fixed code "01" as the third argument, after the org id and the isYdqyzh flag.
     */
    @Override
    public void censusOrgShare(String orgId,int isYdqyzh) {
        new InfoOrEntryModelImpl().censusOrgShare(orgId, isYdqyzh, "01");

    }

    @Override
    public void cancleAttention(final int orgId) {
        // The loading indicator is hidden only in callbacks that reach the view; once the screen
        // is finished it is left as is.
        mView.showHud();
        new InfoOrEntryModelImpl().cancelConcernRequest(orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                mView.setConcerned(false);
                mView.toastMsg("取消关注成功");
                mView.setConcernBtnState(false);
                // After an unfollow, the org detail is also requested again from
                // OrgDetailRepository; the follow path below only posts the event.
                RxBus.getInstance().post(new AttentionEvent());
                OrgDetailRepository.getInstance().requestOrgDetail(orgId);
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void addAttention(final int orgId) {
        mView.showHud();
        new InfoOrEntryModelImpl().addConcernRequest(orgId, new BaseCallback<AttendResponseBean>() {
            @Override
            public void onSucceed(AttendResponseBean bean) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                mView.toastMsg("关注成功");
                mView.setConcernBtnState(true);
                RxBus.getInstance().post(new AttentionEvent());
                mView.setConcerned(true);
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                mView.toastMsg(msg);
            }
        });
    }

    /**
     * Decides what a tap on the follow button does. If the user is logged out, the login dialog of
     * type 1 appears whatever the state. If logged in with isAttention true, a confirmation dialog
     * appears via showRebackDialog and no request is sent yet. If logged in with isAttention
     * false, addAttention runs at once.
     */
    @Override
    public void addOrRemoveAttention(int orgId,boolean isAttention) {
        if (!UserRepository.getInstance().userIsLogin()){
            mView.showLoginDialog(1);
        }else if (isAttention){
            mView.showRebackDialog(orgId);
        }else {
            addAttention(orgId);
        }
    }

    @Override
    public void getInfo(String nid) {
        mView.showHud();
        new InfoOrEntryModelImpl().getEntryOrInformationDetail(nid, new BaseCallback<OrgInfoAndEntryDetailBean>() {
            @Override
            public void onSucceed(OrgInfoAndEntryDetailBean entryDetailBean) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                mView.setInfoAndEntryDetail(entryDetailBean);
                // The order of the identity checks matters: normal first, then org, and any other
                // logged-in identity gets the sale layout.
                if (UserRepository.getInstance().userIsLogin()){
                    if (UserRepository.getInstance().isNormalIdenty()){
                        mView.setMoreAndAttentionVisableNormal(entryDetailBean);
                    }else if (UserRepository.getInstance().isOrgIdenty()){
                        mView.setMoreAndAttentionOrg(entryDetailBean);
                    }else {
                        mView.setMoreAndAttentionSale(entryDetailBean);
                    }
                }else {
                    mView.setMoreAndAttentionNoLogin(entryDetailBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                // Error text containing 删除 is shown through showDeleteHint instead of a toast, so
                // a removed entry is handled apart from other failures.
                if (msg.contains("删除")){
                    mView.showDeleteHint();
                }else {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void onUserClickPraise(String nid,final OrgInfoAndEntryDetailBean.EntryOrInfobean entry) {
        if (entry.isHasPraise()){
            mView.setPraiseState(false);
        }else {
            mView.setPraiseState(true);
        }
         new InfoOrEntryModelImpl().addOrCancelPraise(nid, new BaseCallback<BaseResponseBean>() {
             @Override
             public void onSucceed(BaseResponseBean baseResponseBean) {
                 if (mView.isViewFinsih()){
                     return;
                 }
                 // The toast reads isHasPraise again when the response arrives, so it reflects
                 // whatever the entry holds at that point, not the value seen at click time.
                 if (entry.isHasPraise()){
                     mView.toastMsg("已赞！");
                 }else {
                     mView.toastMsg("已取消赞！");
                 }
             }

             @Override
             public void onError(String msg) {
                 if (mView.isViewFinsih()){
                     return;
                 }
                 // On failure only the message is shown; the praise state set before the request
                 // is not changed here.
                 mView.toastMsg(msg);
             }
         });
    }

    /**
     * Same flow as getInfo, but the result goes to setDetailFromMyEntry before the same
     * identity-based layout choice.
     */
    @Override
    public void getNidFromMyEntry(String nid) {
        mView.showHud();
        new InfoOrEntryModelImpl().getEntryOrInformationDetail(nid, new BaseCallback<OrgInfoAndEntryDetailBean>() {
            @Override
            public void onSucceed(OrgInfoAndEntryDetailBean entryDetailBean) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                mView.setDetailFromMyEntry(entryDetailBean);
                if (UserRepository.getInstance().userIsLogin()){
                    if (UserRepository.getInstance().isNormalIdenty()){
                        mView.setMoreAndAttentionVisableNormal(entryDetailBean);
                    }else if (UserRepository.getInstance().isOrgIdenty()){
                        mView.setMoreAndAttentionOrg(entryDetailBean);
                    }else {
                        mView.setMoreAndAttentionSale(entryDetailBean);
                    }
                }else {
                    mView.setMoreAndAttentionNoLogin(entryDetailBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinsih()){
                    return;
                }
                mView.dissMissHud();
                if (msg.contains("删除")){
                    mView.showDeleteHint();
                }else {
                    mView.toastMsg(msg);
                }
            }
        });
    }
}
