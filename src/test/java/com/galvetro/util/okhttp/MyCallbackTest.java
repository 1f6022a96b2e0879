/*
 * Pins how MyCallback sorts a response body into its success or failure hook. A success field
 * decides when present; a body without it goes by its code, or counts as success when it has
 * neither; a body that is not a JSON object fails. Each case runs through outcomeOf.
 */
package com.galvetro.util.okhttp;

import static org.junit.Assert.assertEquals;

import com.galvetro.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NJ_Stnet envelope rule every request of the app rests on. */
@RunWith(RobolectricTestRunner.class)
public class MyCallbackTest {
    @BeforeClass
    public static void startBackend() {
        AppDriver.server();
    }

    private String outcome;

    private final MyCallback callback = new MyCallback() {
        @Override
        protected void onSeccussRespone(String response) {
            outcome = "success";
        }

        @Override
        protected void onFairRespone(String response) {
            outcome = "fair";
        }
    };

    /**
     * Clears outcome first, so a body that reaches neither hook yields null and fails the
     * assertion; the request id passed is 0.
     */
    private String outcomeOf(String body) {
        outcome = null;
        callback.onResponse(body, 0);
        return outcome;
    }

    @Test
    public void successFlagDecidesWhenPresent() {
        assertEquals("success", outcomeOf("{\"success\":true,\"code\":\"10\",\"data\":{}}"));
        assertEquals("fair", outcomeOf("{\"success\":false,\"code\":\"10\"}"));
    }

    @Test
    public void flatRepliesGoByTheirCode() {
        assertEquals("success", outcomeOf("{\"isTodaySignIn\":\"N\",\"CUMULNUM\":\"3\"}"));
        assertEquals("success", outcomeOf("{\"code\":\"10\"}"));
        assertEquals("fair", outcomeOf("{\"code\":\"01\"}"));
    }

    @Test
    public void aBodyThatIsNotAJsonObjectFails() {
        assertEquals("fair", outcomeOf("<html>502 Bad Gateway</html>"));
        assertEquals("fair", outcomeOf("[]"));
    }
}
