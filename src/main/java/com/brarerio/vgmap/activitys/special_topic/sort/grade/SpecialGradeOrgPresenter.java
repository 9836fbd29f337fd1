/*
 * Drives a ten-criterion star rating form for one organization. getDetail loads the organization's
 * record and either fills chain-only fields or builds ten GradeInfoBean rows in the adapter list.
 * Each row carries a type from 0 to 9 that selects one level field and one flag field on the
 * shared infoBean. itemStarChange and changeItemClearStatus keep the rows and infoBean in step
 * while the user edits, and setOrgLevel validates the rows, copies their state into infoBean and
 * submits it. Every callback that touches the view first checks isViewFinished, so a response that
 * arrives after the screen closes is dropped.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeInfoBean;
import com.brarerio.vgmap.activitys.special_topic.sort.model.SpecialSortModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialGradeOrgPresenter implements SpecialGradeOrgContract.Presenter {

    private SpecialGradeOrgContract.View mView;
    /**
     * Rows shown by the view's adapter, which gets this same list from getAdapterList. It stays
     * empty until a non-chain getDetail succeeds, and getDetail adds the rows in type order, so
     * position i holds type i.
     */
    private List<SpecialGradeBean.GradeInfoBean> mAdapterList = new ArrayList<>();
    /**
     * Starts as an empty instance so getInfoBean and the save methods have an object before
     * loading. The non-chain load replaces it with the server's orgmap, while the chain load
     * copies only rzlid into it.
     */
    private SpecialGradeInfoBean.InfoBean infoBean = new SpecialGradeInfoBean.InfoBean();


    public SpecialGradeOrgPresenter(SpecialGradeOrgContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public List<SpecialGradeBean.GradeInfoBean> getAdapterList() {
        return mAdapterList;
    }

    /**
     * 获取编辑详情
     *
     * @param orgid   机构id
     * @param isChain 是否为连锁
     */
    @Override
    public void getDetail(int orgid, boolean isChain) {
        mView.setRefreshVisible(isChain ? View.GONE : View.VISIBLE);
        new SpecialSortModelImpl().getOrgDetail(orgid, new BaseCallback<SpecialGradeInfoBean>() {
            @Override
            public void onSucceed(SpecialGradeInfoBean bean) {
                if (!mView.isViewFinished()) {
                    // A response without orgmap changes nothing, so a non-chain screen keeps its
                    // refresh control visible.
                    if (bean.orgmap == null) return;
                    if (isChain) {
                        // A count of 0 is shown as a bare "0", while any other count gets the unit
                        // suffix; for example, 12 becomes "12家".
                        mView.setChainSum(bean.orgmap.orgnum == 0 ? "0" : bean.orgmap.orgnum + "家");
                        mView.setChainid(bean.orgmap.chainid);
                        infoBean.rzlid = bean.orgmap.rzlid;
                        mView.setRzLid(infoBean.rzlid);
                    } else {
                        mView.setRefreshVisible(View.GONE);
                        mView.setOrgInfo(bean.orgmap);
                        infoBean = bean.orgmap;
                        // The fourth argument is the row type that itemStarChange, setListClearSta
                        // and changeItemClearStatus map back to infoBean fields. The last argument
                        // is true only for brand, setup time, scale, teaching level and
                        // reputation, and getGradeItem handles a non-"01" status differently for
                        // those rows.
                        mAdapterList.add(getGradeItem("品牌影响", "知名连锁机构可打5分，连锁但非知名、或当地影响力较大的单机构3分，名不见经传可以不打分",
                                infoBean.brandlev, 0, infoBean.brandflg, infoBean.hasGrade(), true));
                        mAdapterList.add(getGradeItem("成立时长", "该店成立1年可得1分，3年打3分，5年以上的打5分",
                                infoBean.setuptimelev, 1, infoBean.setuptimeflg, infoBean.hasGrade(), true));
                        mAdapterList.add(getGradeItem("地理位置", "注意并非在大商场就打高分，位置很不好找1分，差不多的都是4分。",
                                infoBean.positionlev, 2, infoBean.positionflg, infoBean.hasGrade(), false));
                        mAdapterList.add(getGradeItem("营业面积", "面积大代表着服务学员的能力强，也暗示学员人数较多。",
                                infoBean.arealev, 3, infoBean.areaflg, infoBean.hasGrade(), false));
                        mAdapterList.add(getGradeItem("教学环境", "看装修或学习设施及摆设氛围，切不可只看装修豪华与否。",
                                infoBean.environmentlev, 4, infoBean.environmentflg, infoBean.hasGrade(), false));
                        mAdapterList.add(getGradeItem("学员规模", "学员过百得5分，10人左右1分，50人左右3分。",
                                infoBean.scalelev, 5, infoBean.scaleflg, infoBean.hasGrade(), true));
                        mAdapterList.add(getGradeItem("管理水平", "通过沟通观察看管理是否有序，待人接物是否温和热情服务周到",
                                infoBean.adlevellev, 6, infoBean.adlevelflg, infoBean.hasGrade(), false));
                        mAdapterList.add(getGradeItem("教师素质", "通过观察和沟通了解教师水平，是否专业和周到",
                                infoBean.qualitylev, 7, infoBean.qualityflg, infoBean.hasGrade(), false));
                        mAdapterList.add(getGradeItem("教学水平", "相同的老师，在不同机构的教学水平也有差异，是否更加耐心细致，服务周到。",
                                infoBean.televellev, 8, infoBean.televelflg, infoBean.hasGrade(), true));
                        mAdapterList.add(getGradeItem("学员口碑", "如果可能，试着了解学员反馈，普遍认同较好的给5分，一般的也给3分，轻易不要给1分，因为很难判断",
                                infoBean.stumouthlev, 9, infoBean.stumouthflg, infoBean.hasGrade(), true));
                        // The same showComplete result both sets the view's completion state and
                        // decides whether the staff count update is requested.
                        mView.setComplete(infoBean.showComplete());
                        if (infoBean.showComplete()) {
                            updateNum();
                        }
                        mView.adapterChange();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void itemStarChange(int position, int starCount) {
        // The row's stars are updated first so the adapter redraws at once. The matching infoBean
        // level is then chosen by the row's type, not by its position.
        mAdapterList.get(position).starCount = starCount;
        mView.adapterItemChange(position);
        if (infoBean != null) {
            switch (mAdapterList.get(position).type) {
                case 0:
                    infoBean.brandlev = starCount;
                    break;
                case 1:
                    infoBean.setuptimelev = starCount;
                    break;
                case 2:
                    infoBean.positionlev = starCount;
                    break;
                case 3:
                    infoBean.arealev = starCount;
                    break;
                case 4:
                    infoBean.environmentlev = starCount;
                    break;
                case 5:
                    infoBean.scalelev = starCount;
                    break;
                case 6:
                    infoBean.adlevellev = starCount;
                    break;
                case 7:
                    infoBean.qualitylev = starCount;
                    break;
                case 8:
                    infoBean.televellev = starCount;
                    break;
                case 9:
                    infoBean.stumouthlev = starCount;
                    break;
                // A type outside 0 to 9 updates only the row and leaves infoBean untouched.
                default:
            }

        }
    }

    @Override
    public SpecialGradeInfoBean.InfoBean getInfoBean() {
        // When infoBean is null, callers get a fresh empty instance, but it is not stored, so
        // later edits do not reach this presenter.
        return infoBean == null ? new SpecialGradeInfoBean.InfoBean() : infoBean;
    }

    /**
     * 暂存
     */
    @Override
    public void setOrgRzLid() {
        // Sends only rbiid and rzlid. On success the view closes, and on error the hud is
        // dismissed and the message is shown.
        new SpecialSortModelImpl().setOrgTagIdentity(infoBean.rbiid, infoBean.rzlid, new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("保存成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void setOrgLevel() {
        // The tag must be certified, which means rzlid is set, before any grading can be saved.
        if (TextUtils.isEmpty(infoBean.rzlid)) {
            mView.toastMsg("请进行标签认证");
            return;
        }
        for (int i = 0; i < mAdapterList.size(); i++) {
            SpecialGradeBean.GradeInfoBean bean = mAdapterList.get(i);
            // A row with zero stars blocks saving when isClear() is true, when its status is
            // empty, or when it is not a showTrue row. The loop stops at the first such row and
            // names its title in the toast.
            if (bean.isClear() || TextUtils.isEmpty(bean.clearStatus) || !bean.showTrue) {
                if (bean.starCount == 0) {
                    mView.toastMsg("请完善" + bean.title + "的打分");
                    return;
                }

            }

        }
        mView.showHud("正在保存");
        // The view's sale-back value is copied into infoBean before the request is built, so it
        // travels with the grades.
        infoBean.saleback = mView.getSaleBack();
        // 手动设置清除状态
        setListClearSta();
        new SpecialSortModelImpl().setOrgLevel(infoBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("保存成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * 设置清除状态
     */
    private void setListClearSta() {
        // For each row, an empty status is sent as "01" and keeps its stars. Any other status is
        // sent unchanged with a level of 0. For example, a type 3 row with 4 stars and a status
        // other than "01" sets areaflg to that status and arealev to 0.
        for (int i = 0; i < mAdapterList.size(); i++) {
            SpecialGradeBean.GradeInfoBean bean = mAdapterList.get(i);
            // 获取星级
            double myStar = bean.starCount;
            // 获取状态
            String regist = TextUtils.isEmpty(bean.clearStatus) ? "01" : bean.clearStatus;
            boolean status = true;
            // True exactly when the flag written below is "01", because an empty status was mapped
            // to "01" above.
            if (TextUtils.equals(bean.clearStatus, "01") || TextUtils.isEmpty(bean.clearStatus)) {
                status = true;
            } else {
                status = false;
            }

            if (bean.type == 0) {
                infoBean.brandflg = regist;
                infoBean.brandlev = status ? myStar : 0;
            } else if (bean.type == 1) {
                infoBean.setuptimeflg = regist;
                infoBean.setuptimelev = status ? myStar : 0;
            } else if (bean.type == 2) {
                infoBean.positionflg = regist;
                infoBean.positionlev = status ? myStar : 0;
            } else if (bean.type == 3) {
                infoBean.areaflg = regist;
                infoBean.arealev = status ? myStar : 0;
            } else if (bean.type == 4) {
                infoBean.environmentflg = regist;
                infoBean.environmentlev = status ? myStar : 0;
            } else if (bean.type == 5) {
                infoBean.scaleflg = regist;
                infoBean.scalelev = status ? myStar : 0;
            } else if (bean.type == 6) {
                infoBean.adlevelflg = regist;
                infoBean.adlevellev = status ? myStar : 0;
            } else if (bean.type == 7) {
                infoBean.qualityflg = regist;
                infoBean.qualitylev = status ? myStar : 0;
            } else if (bean.type == 8) {
                infoBean.televelflg = regist;
                infoBean.televellev = status ? myStar : 0;
            } else if (bean.type == 9) {
                infoBean.stumouthflg = regist;
                infoBean.stumouthlev = status ? myStar : 0;
            }
        }
    }

    @Override
    public void changeItemClearStatus(int position, String regist) {
        // Only the flag is changed here, and the row's stars and infoBean's level stay as they
        // were. setListClearSta zeroes the level at save time if the status is not "01".
        mAdapterList.get(position).clearStatus = regist;
        switch (mAdapterList.get(position).type) {
            case 0:
                infoBean.brandflg = regist;
                break;
            case 1:
                infoBean.setuptimeflg = regist;
                break;
            case 2:
                infoBean.positionflg = regist;
                break;
            case 3:
                infoBean.areaflg = regist;
                break;
            case 4:
                infoBean.environmentflg = regist;
                break;
            case 5:
                infoBean.scaleflg = regist;
                break;
            case 6:
                infoBean.adlevelflg = regist;
                break;
            case 7:
                infoBean.qualityflg = regist;
                break;
            case 8:
                infoBean.televelflg = regist;
                break;
            case 9:
                infoBean.stumouthflg = regist;
                break;
            default:
        }
    }

    /**
     * 更改是否不显示
     */
    @Override
    public void changeOrgHideStatus(String status, int rbiid) {
        // infoBean.soflg changes only after the server accepts the change, and the view then
        // redraws from infoBean. An error leaves both the field and the view unchanged.
        new SpecialSortModelImpl().changeOrgHieStatus(rbiid, status, new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    infoBean.soflg = status;
                    mView.setHideStatusView(infoBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {

                }
            }
        });
    }

    /**
     * Builds one row from a level and flag read from infoBean. Without an existing grade, every
     * row starts with no stars and an empty status. With a grade, stars are kept only when the
     * status is "01". A non-"01" status is kept on showTrue rows, but other rows reset it to "".
     * For example, showTrue=false with status null gives 0 stars and "".
     */
    public SpecialGradeBean.GradeInfoBean getGradeItem(String title, String content, double starCount, int type,
                                                       String clearStatus, boolean hasGrade, boolean showTrue) {

        SpecialGradeBean.GradeInfoBean bean = new SpecialGradeBean.GradeInfoBean();
        bean.title = title;
        bean.content = content;
        bean.type = type;
        bean.showTrue = showTrue;
        if (hasGrade) {
            if (!showTrue) {
                if (!TextUtils.equals(clearStatus, "01")) {
                    bean.starCount = 0;
                    bean.clearStatus = "";
                } else {
                    bean.starCount = starCount;
                    bean.clearStatus = clearStatus;
                }
            } else {
                bean.clearStatus = clearStatus;
                bean.starCount = TextUtils.equals(clearStatus, "01") ? starCount : 0;
            }
        } else {
            bean.clearStatus = "";
            bean.starCount = 0;
        }
        return bean;
    }

    // 更新员工人数
    private void updateNum() {
        // Neither outcome is acted on, so this request does not change the form or the view.
        new SpecialSortModelImpl().updateSalersNum(new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean bean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

}
