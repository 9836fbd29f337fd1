/*
 * Builds a service with RequestUtils, sends two calls as a logged-in user and checks the recorded
 * URLs for an authId parameter. execute runs each call synchronously, so no waiting is needed.
 */
package com.brarerio.vgmap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.api.BaseListApi;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;

/** Requests of a logged-in user carry its authId, except the registration call. */
public class RequestUtilsTest extends AppTest {

    @Test
    public void requestsCarryTheAuthIdOfTheLoggedInUser() throws Exception {
        // The authId checked below, auth1, comes from this logged-in user.
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListOrg", "{\"status\":\"0\"}");
        answer("appAddRegistration", "{\"status\":\"0\"}");

        BaseListApi api = RequestUtils.createService(BaseListApi.class);
        api.getListData("code/appMapListOrg", new HashMap<>()).execute();
        api.getListData("appAddRegistration", new HashMap<>()).execute();

        assertEquals("auth1", request("appMapListOrg").getRequestUrl().queryParameter("authId"));
        assertNull(request("appAddRegistration").getRequestUrl().queryParameter("authId"));
    }

    /**
     * Logging out after each test keeps the logged-in user from reaching the next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }
}
