/*
 * Checks that editing an organisation with both a new introduction picture and a new student
 * picture sends a save request with an uploaded URL in each picture field. Canned answers are
 * registered for the upload and save endpoints, then the edit is started, and the test finally
 * reads the recorded save request body.
 */
package com.brarerio.vgmap.data;

import static org.junit.Assert.assertTrue;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.OrgInfoBean;

import org.junit.Test;

import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** An organisation edit uploads each group of new pictures in turn, then saves once. */
public class NewEditOrgDataSourceTest extends AppTest {

    @Test
    public void newIntroAndStudentPicturesAreBothSaved() throws Exception {
        // The upload answer puts u.png in urls and s.png in suourls, and the checks below expect
        // the urls value in both saved fields.
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/u.png\",\"suourls\":\"http://img.example/s.png\"}");
        answer("appMapupdateSalesOrganization", "{\"status\":\"0\"}");
        OrgInfoBean.InfoBean bean = new OrgInfoBean.InfoBean();
        bean.localOrgPath = bean.newintropath = picture("intro.png").getPath();
        bean.localStuPath = bean.newstupath = picture("student.png").getPath();
        // The callback does nothing, so the test checks the recorded save request rather than the
        // response.
        new NewEditOrgDataSource().editOrgInfo("7", bean, null, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
            }
        });
        // The save request is read only after it has been recorded, because the uploads come
        // first.
        idleUntil(() -> request("appMapupdateSalesOrganization") != null);
        // The form body is URL-encoded, so it is decoded before the plain field=value text is
        // matched.
        String body = URLDecoder.decode(request("appMapupdateSalesOrganization").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("rbiintroductionpicurl=http://img.example/u.png"));
        assertTrue(body, body.contains("rbistuintroductinopicurl=http://img.example/u.png"));
    }
}
