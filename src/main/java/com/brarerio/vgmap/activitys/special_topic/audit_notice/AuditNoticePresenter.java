/*
 * Loads audit notices page by page for the view's topic id and turns a tapped notice into the
 * matching screen. Each request goes through AuditNoticeModelImp. Pages are appended to
 * mAuditNoticeList, which is cleared when page one arrives, and the whole list is pushed to the
 * view after every result. Load-more is switched from the server's current and total page counts.
 * clickItemStartActivity casts the view to a Context, so the view must be one, such as the
 * activity.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice;

import android.content.Context;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.model.AuditNoticeModelImp;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.MonthLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.PublishPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.EditContributionLinkActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.UploadMonthDynamicActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.ReleaseLocalCourseActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_teacher.edit_teacher.EditRecTeacherActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class AuditNoticePresenter implements AuditNoticeContract.Presenter {

    private AuditNoticeContract.View mView;
    /**
     * Holds the next page to request. It is advanced right after each request is sent and
     * restored if that request fails.
     */
    private int pageNo = 1;
    /**
     * Accumulates every page received since the last page one; this same list object is handed to
     * the view on each update.
     */
    private List<AuditNoticeBean.ListBean> mAuditNoticeList = new ArrayList<>();

    public AuditNoticePresenter(AuditNoticeContract.View mView) {
        this.mView = mView;
        // Registering here lets the view call this presenter as soon as the constructor returns.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getAuditNoticeList() {
        // The page is post-incremented at the call and restored on error, so after page 2 fails,
        // load-more asks for page 2 again.
        final int requestedPage = pageNo++;
        new AuditNoticeModelImp().getAuditNoticeList(requestedPage, mView.getStid(), new BaseCallback<AuditNoticeBean>() {
            @Override
            public void onSucceed(AuditNoticeBean result) {
                // Successes for a finishing screen are dropped without touching the view or the
                // list.
                if (! mView.isViewFinish()) {
                    // A null result re-sends the list as it is and stops further load-more.
                    if (result == null) {
                        mView.setAuditNoticeListData(mAuditNoticeList);
                        mView.setLoadMoreEnableStatus(false);
                    } else {
                        // Example: currentPage 2 of totalPage 3 leaves load-more on; 3 of 3, or a
                        // reported 4 of 3, turns it off.
                        if (result.getCurrentPage() >= result.getTotalPage()) {
                            mView.setLoadMoreEnableStatus(false);
                        } else {
                            mView.setLoadMoreEnableStatus(true);
                        }

                        // Page one replaces rather than extends, so a refresh does not duplicate
                        // rows; this keys on the page the server reports, not the page requested.
                        if (result.getCurrentPage() == 1) {
                            if (mAuditNoticeList == null) {
                                mAuditNoticeList = new ArrayList<>();
                            }
                            mAuditNoticeList.clear();
                        }

                        // An empty page still updates the view so its loading states end and, on
                        // page one, the no-data view appears.
                        if (result.list == null || result.list.isEmpty()) {
                            mView.setAuditNoticeListData(mAuditNoticeList);
                        } else {
                            if (mAuditNoticeList == null) {
                                mAuditNoticeList = new ArrayList<>();
                            }

                            mAuditNoticeList.addAll(result.list);
                            mView.setAuditNoticeListData(mAuditNoticeList);
                        }

                    }
                }

            }

            @Override
            public void onError(String msg) {
                // The error text is toasted and the current list is re-sent so the view's loading
                // indicators end.
                pageNo = requestedPage;
                mView.toToastMsg(msg);
                mView.setAuditNoticeListData(mAuditNoticeList);
            }
        });
    }

    @Override
    public void refreshAuditNoticeList() {
        // Resets to page one before loading, so this request asks for the first page.
        pageNo = 1;
        getAuditNoticeList();
    }

    @Override
    public void clickItemStartActivity(AuditNoticeBean.ListBean item) {
        // A notice with success status opens the detail screen for its content; any other status
        // opens the matching edit or publish screen with the topic id and the item's district.
        if (item != null) {
            if (item.isStatusSuccess()) {
                // These type checks are separate ifs, so each one that matches starts its own
                // screen.
                if (item.isMonthSelectType()) {  //月度优选帖子
                    if (item.isPostTyoe()) {
                        DetailsOfPostActivity.start((Context) mView, item.aid);
                    }

                    if (item.isOutLinkType()) {
                        MonthLinkDetailActivity.start((Context) mView, item.aid);
                    }

                    if (item.isDynamicType()) {
                        MonthDynamicDetailActivity.start((Context) mView, item.aid);
                    }

                } else if (item.isTeacherType()) {//推荐老师
                    // Teacher notices open by rteaid rather than aid.
                    TeacherDetailActivity.start((Context) mView, item.rteaid, true,false);

                } else if (item.isCourseType()) {//好课推荐
                    if (item.coursePost()) {
                        GoodCourseDetailActivity.start((Context) mView, item.aid);
                    }
                    if (item.courseLink()) {
                        CourseLinkDetailActivity.start((Context) mView, item.aid);
                    }

                    if (item.courseLocalVideo()) {
                        // The local video detail also receives the current user's id.
                        VideoCourseDetailActivity.start((Context) mView, item.aid, UserRepository.getInstance().getUid());
                    }
                }
            } else {
                if (item.isMonthSelectType()) {
                    if (item.isPostTyoe()) {
                        PublishPostActivity.start((Context) mView, item.aid, mView.getStid(), 3, item.district);
                    }
                    if (item.isDynamicType()) {
                        UploadMonthDynamicActivity.start((Context) mView,mView.getStid(), item.aid, item.district);
                    }

                    if (item.isOutLinkType()) {
                        EditContributionLinkActivity.start((Context) mView, mView.getStid(), 1, item.aid, item.district);
                    }
                } else if (item.isTeacherType()) {
                    EditRecTeacherActivity.start((Context) mView, item.rteaid, mView.getStid(), item.district);
                } else if (item.isCourseType()) {
                    // For an unsuccessful course, a local video goes to the release editor, a link
                    // to the link editor, and anything else to the post publisher.
                    if (item.courseLocalVideo()) {
                        ReleaseLocalCourseActivity.startEdit(mView.getStid(), (Context) mView, item.aid, item.district);
                    } else if(item.courseLink()){
                        EditContributionLinkActivity.start((Context) mView, mView.getStid(), 2, item.aid, item.district);
                    }else{
                        PublishPostActivity.start((Context) mView, item.aid, mView.getStid(), 4, item.district);
                    }
                }
            }
        }
    }
}
