/*
 * Drives the job-posting editor under Robolectric. The postings list is opened empty, and its
 * top-bar action leads to the editor for a new job. Each field set in the editor triggers a save,
 * and the stubbed server answers it. The helpers read a row's shown value, search a dialog's view
 * tree for a widget, and press a page's top-bar save before draining the main looper. The first
 * test goes through experience, description and résumé delivery in that order, because the first
 * saved field is what reveals the delete button. The second test leaves the update unanswered.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.TalentRecruitmentActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.resume_delivery.ResumeDeliveryActivity;
import com.brarerio.vgmap.activitys.company.edit_company.release_job.JobDescriptionActivity;
import com.brarerio.vgmap.weigets.LoopView;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A new job posting from the postings' "添加", field by field: each field is saved as soon as it
 * is set (the first one adds the job, then it is updated).
 */
public class EditRecruitActivityTest extends CompanyTest {

    /**
     * Reads the value a TextShowMainView row displays, which is where the editor echoes each saved
     * field; an id naming another kind of view fails with ClassCastException.
     */
    private static String hint(Activity page, int id) {
        return ((TextShowMainView) page.findViewById(id)).getRightHintTextView().getText().toString();
    }

    /**
     * Depth-first search returning the first view of the given class whose text equals text, or
     * any view of that class when text is null, and null when nothing matches; children are
     * visited in index order, so the earliest match in layout order wins.
     */
    private static View find(View view, Class<?> kind, String text) {
        // contentEquals compares characters of the CharSequence directly, so a styled label still
        // matches.
        if (kind.isInstance(view) && (text == null || (view instanceof TextView && text.contentEquals(((TextView) view).getText())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idling after the click lets toasts and result-setting posted by the save run before the
     * caller asserts.
     */
    private static void save(Activity screen) {
        ((TopBar) screen.findViewById(R.id.top_bar)).getRightTextView().performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aJobIsWrittenFieldByField() {
        logInOrg();
        // An empty list keeps the postings page free of jobs, so the editor opens for a new one.
        answer("appMapfindAllCorpjobList", "{\"status\":\"0\"," + PAGER + ",\"list\":[]}");
        answer("appMapAddCorpJob", "{\"status\":\"0\",\"jobid\":\"j9\"}");
        answer("appMapUpdateCorpJob", "{\"status\":\"0\"}");
        TalentRecruitmentActivity postings = open(TalentRecruitmentActivity.class);
        ((TopBar) postings.findViewById(R.id.top_bar)).getRightTextView().performClick();
        EditRecruitActivity job = follow(postings, EditRecruitActivity.class);
        // Hidden delete marks add mode; it becomes visible once the first field has created the
        // job.
        assertEquals(View.GONE, job.findViewById(R.id.tv_delete).getVisibility());

        // experience from the picker: the first value adds the job, then saves it
        click(job, R.id.tsm_year);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) find(picker.getWindow().getDecorView(), LoopView.class, null)).setCurrentItem(2);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("1-3年", hint(job, R.id.tsm_year));
        // Waiting on the update rather than the add shows both ran: the first field adds the job
        // and then saves into it.
        idleUntil(() -> request("appMapUpdateCorpJob") != null);
        assertEquals(View.VISIBLE, job.findViewById(R.id.tv_delete).getVisibility());

        // the description may not be empty
        click(job, R.id.tsm_job_des);
        Intent describe = next(job);
        JobDescriptionActivity description = build(describe, JobDescriptionActivity.class);
        // Saving with no text must be refused by a toast, with the page left open.
        save(description);
        assertEquals("请输入职位描述", ShadowToast.getTextOfLatestToast());
        ((EditText) description.findViewById(R.id.et_job_describe)).setText("负责钢琴教学");
        // Six typed characters against the 1000 limit give 6/1000.
        assertEquals("6/1000", text(description, R.id.tv_num));
        save(description);
        // Feeds the description page's result back to the editor so its row shows the text.
        returnResult(job, describe, description);
        assertEquals("负责钢琴教学", hint(job, R.id.tsm_job_des));

        click(job, R.id.tsm_resume_email);
        Intent resume = next(job);
        ResumeDeliveryActivity delivery = build(resume, ResumeDeliveryActivity.class);
        ((EditText) delivery.findViewById(R.id.et_email)).setText("hr@yg.example");
        ((EditText) delivery.findViewById(R.id.et_explanation)).setText("请注明应聘岗位");
        save(delivery);
        returnResult(job, resume, delivery);
        assertEquals("hr@yg.example", hint(job, R.id.tsm_resume_email));
        // The body is cloned because reading a buffer consumes it; the address is form-encoded, so
        // @ arrives as %40.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("appMapUpdateCorpJob")
                && r.getBody().clone().readUtf8().contains("hremail=hr%40yg.example")));
    }

    @Test
    public void aSaveTheServerFailsIsReported() {
        logInOrg();
        answer("appMapfindAllCorpjobList", "{\"status\":\"0\"," + PAGER + ",\"list\":[]}");
        answer("appMapAddCorpJob", "{\"status\":\"0\",\"jobid\":\"j9\"}");
        // the update gets a 404, so its reply has no body
        TalentRecruitmentActivity postings = open(TalentRecruitmentActivity.class);
        ((TopBar) postings.findViewById(R.id.top_bar)).getRightTextView().performClick();
        EditRecruitActivity job = follow(postings, EditRecruitActivity.class);
        // Nothing is selected before confirming, so the picker's preselected value is what gets
        // saved.
        click(job, R.id.tsm_year);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        // Polls because the failing update returns off the main thread; the failure surfaces as
        // the network-error toast.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
