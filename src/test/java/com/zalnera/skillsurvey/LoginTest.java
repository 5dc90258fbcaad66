/*
 * Drives the login screen by typing into its fields and tapping the button, then checks both the
 * server path and the checks made before any call. A right login must store the id, name, email
 * and done flag in shared preferences, keep the password out, greet by toast and open home. Bad
 * forms set field errors without showing progress, and a wrong password keeps the login screen.
 */
package com.zalnera.skillsurvey;

import static com.zalnera.skillsurvey.AppTestSupport.currentScreen;
import static com.zalnera.skillsurvey.AppTestSupport.idle;
import static com.zalnera.skillsurvey.AppTestSupport.start;
import static com.zalnera.skillsurvey.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.zalnera.skillsurvey.fragments.HomeScreenFragment;
import com.zalnera.skillsurvey.fragments.LoginScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void logIn(HomeActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        // One 20 ms idle runs the click's work. Field errors are set by then, but a server answer
        // needs waitUntil.
        idle();
    }

    private static SharedPreferences prefs(HomeActivity activity) {
        return activity.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensHome() throws Exception {
        HomeActivity activity = start(null);
        // A subdomain, a digit, a hyphen and a capital in the domain part.
        logIn(activity, "meena@Field-2.survey.org", "meena123");
        waitUntil(() -> currentScreen(activity) instanceof HomeScreenFragment);
        SharedPreferences prefs = prefs(activity);
        // The data in stubs/survey-data.json gives this login id 3 and the name Meena Das.
        assertEquals("3", prefs.getString(Constants.USER_ID, null));
        assertEquals("Meena Das", prefs.getString(Constants.NAME, null));
        assertEquals("meena@Field-2.survey.org", prefs.getString(Constants.EMAIL, null));
        // No stored value equals the password, under any key.
        assertFalse(prefs.getAll().containsValue("meena123"));
        assertEquals(Constants.YES, prefs.getString(Constants.USER_LOGIN_DONE, null));
        assertEquals("Welcome, Meena Das", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badFormsSetTheirErrorsAndAWrongPasswordStays() throws Exception {
        HomeActivity activity = start(null);
        EditText email = activity.findViewById(R.id.emailEditText);
        EditText password = activity.findViewById(R.id.passwordEditText);

        // Each bad form fills the other field with a valid value, so only the checked field's
        // error is expected.
        logIn(activity, "", "asha123");
        assertEquals(activity.getString(R.string.mandatory_field_message), email.getError().toString());
        // There is no dot after the @, so the email check rejects it even though both parts are
        // non-empty.
        logIn(activity, "asha@survey", "asha123");
        assertEquals(activity.getString(R.string.invalid_email), email.getError().toString());
        logIn(activity, "asha@survey.org", "");
        assertEquals(activity.getString(R.string.mandatory_field_message), password.getError().toString());
        // None of them went to the server: no progress was shown.
        assertNull(ShadowDialog.getLatestDialog());

        // A form that passes the checks reaches the server, whose refusal comes back as a toast.
        logIn(activity, "asha@survey.org", "wrong");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The email or password is wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(currentScreen(activity) instanceof LoginScreenFragment);
        // start(null) wrote no login, and the failure must not write one.
        assertNull(prefs(activity).getString(Constants.USER_LOGIN_DONE, null));
    }
}
