/*
 * Checks which screen a launch opens. With no stored login it is the login form, with no toolbar
 * and a locked drawer. With a done login of user 1 it is home, titled Surveys, listing that user's
 * three surveys with the toolbar shown, no back arrow and an unlocked drawer.
 */
package com.zalnera.skillsurvey;

import static com.zalnera.skillsurvey.AppTestSupport.currentScreen;
import static com.zalnera.skillsurvey.AppTestSupport.drawerLockMode;
import static com.zalnera.skillsurvey.AppTestSupport.isShown;
import static com.zalnera.skillsurvey.AppTestSupport.start;
import static com.zalnera.skillsurvey.AppTestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnera.skillsurvey.fragments.HomeScreenFragment;
import com.zalnera.skillsurvey.fragments.LoginScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchOpensLoginAndADoneLoginOpensHome() throws Exception {
        HomeActivity activity = start(null);
        assertTrue(currentScreen(activity) instanceof LoginScreenFragment);
        assertNotNull(activity.findViewById(R.id.emailEditText));
        assertNotNull(activity.findViewById(R.id.passwordEditText));
        assertNotNull(activity.findViewById(R.id.loginButton));
        assertFalse(isShown(activity, R.id.homeToolbar));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLockMode(activity));

        // A second start in the same test writes the login first and builds a new activity, while
        // the server keeps running.
        activity = start("1");
        assertTrue(currentScreen(activity) instanceof HomeScreenFragment);
        assertEquals("Surveys", ((TextView) activity.findViewById(R.id.questionnaireTextView)).getText().toString());
        // Rows arrive from the server, so this waits for them instead of checking once.
        waitForRows(activity, R.id.questionnaireRecyclerView, 3);
        assertTrue(isShown(activity, R.id.homeToolbar));
        assertFalse(isShown(activity, R.id.backPressImageView));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode(activity));
    }
}
