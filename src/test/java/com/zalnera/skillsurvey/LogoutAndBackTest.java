/*
 * Covers leaving screens: logout from the drawer, the toolbar back arrow stepping from detail to
 * list to home, and the double press that the home and login screens need before the activity
 * finishes. The back message is found by walking the content view tree for its exact text. Timing
 * runs on the looper clock, which idle advances in 20 ms steps.
 */
package com.zalnera.skillsurvey;

import static com.zalnera.skillsurvey.AppTestSupport.currentScreen;
import static com.zalnera.skillsurvey.AppTestSupport.drawerLockMode;
import static com.zalnera.skillsurvey.AppTestSupport.idle;
import static com.zalnera.skillsurvey.AppTestSupport.isShown;
import static com.zalnera.skillsurvey.AppTestSupport.post;
import static com.zalnera.skillsurvey.AppTestSupport.start;
import static com.zalnera.skillsurvey.AppTestSupport.waitForRows;
import static com.zalnera.skillsurvey.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalnera.skillsurvey.fragments.CompletedScreenFragment;
import com.zalnera.skillsurvey.fragments.CompletedSurveyDetailScreenFragment;
import com.zalnera.skillsurvey.fragments.HomeScreenFragment;
import com.zalnera.skillsurvey.fragments.LoginScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutAndBackTest {

    private static boolean showsText(View view, String text) {
        // Matches any TextView whose whole text equals the given one, then searches children
        // depth-first; the first match ends the walk.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A first press shows the message and stays; once it is gone (1.5 s on), a press shows it again
     * and stays; a second press within 1.5 s leaves.
     */
    private static void assertDoubleBackPressLeaves(HomeActivity activity) throws InterruptedException {
        String message = activity.getString(R.string.back_press_msg);
        View content = activity.findViewById(android.R.id.content);
        // Runs twice: each single press must show the message and keep the activity. The wait lets
        // the 1.5 s pass, so the next press starts afresh.
        for (int press = 0; press < 2; press++) {
            activity.onBackPressed();
            idle();
            assertTrue(showsText(content, message));
            assertFalse(activity.isFinishing());
            waitUntil(() -> !showsText(content, message));
        }
        activity.onBackPressed();
        // Fifty idles of 20 ms move the clock 1000 ms, inside the 1.5 s window, so the next press
        // counts as the second.
        for (int i = 0; i < 50; i++) {
            idle();
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerReturnsToLogin() throws Exception {
        HomeActivity activity = start("1");
        // Waits for home to load user 1's three surveys before logging out.
        waitForRows(activity, R.id.questionnaireRecyclerView, 3);
        activity.findViewById(R.id.logoutTextView).performClick();
        waitUntil(() -> currentScreen(activity) instanceof LoginScreenFragment);
        SharedPreferences prefs = activity.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Logout leaves the user id as an empty string rather than removing it, and sets the done
        // flag to NO.
        assertEquals("", prefs.getString(Constants.USER_ID, null));
        assertEquals(Constants.NO, prefs.getString(Constants.USER_LOGIN_DONE, null));
        // The drawer is closed on the way back to login.
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(activity.findViewById(R.id.nav_view)));

        // A new launch reads the NO flag and opens login.
        assertTrue(currentScreen(start(null)) instanceof LoginScreenFragment);
    }

    @Test
    public void theBackArrowGoesBackAScreenAndHomeAndLoginNeedTwoPresses() throws Exception {
        HomeActivity activity = start("1");
        // Gives user 1 at least one completed survey, sent straight to the server, with no
        // persons.
        post("submit_survey", "{\"user_id\":\"1\",\"survey_id\":\"13\",\"informant_name\":\"Rekha\",\"person_details\":[]}");
        waitForRows(activity, R.id.questionnaireRecyclerView, 3);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_completed_survey, 0);
        waitUntil(() -> currentScreen(activity) instanceof CompletedScreenFragment);
        // Any row count above zero is enough, since only the first row is tapped.
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.questionnaireRecyclerView)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.questionnaireRecyclerView)).getChildAt(0).performClick();
        waitUntil(() -> currentScreen(activity) instanceof CompletedSurveyDetailScreenFragment);
        assertTrue(isShown(activity, R.id.backPressImageView));

        activity.findViewById(R.id.backPressImageView).performClick();
        waitUntil(() -> currentScreen(activity) instanceof CompletedScreenFragment);
        // The list screen still shows the arrow, so a second tap steps on to home.
        assertTrue(isShown(activity, R.id.backPressImageView));
        activity.findViewById(R.id.backPressImageView).performClick();
        waitUntil(() -> currentScreen(activity) instanceof HomeScreenFragment);
        assertFalse(isShown(activity, R.id.backPressImageView));
        // Home hides the arrow and unlocks the drawer again.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode(activity));
        waitForRows(activity, R.id.questionnaireRecyclerView, 3);

        assertDoubleBackPressLeaves(activity);
        // The login screen must ask for the same two presses.
        assertDoubleBackPressLeaves(start(null));
    }
}
