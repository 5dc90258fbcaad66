/*
 * Robolectric tests of the home screen's survey list. The first test checks that rows follow the
 * server's order, with their titles and alternating background colours. The second checks that a
 * tap opens a survey only when both storage and audio permission are held, and that otherwise it
 * asks again and stays on the home screen.
 */
package com.zalnera.skillsurvey;

import static com.zalnera.skillsurvey.AppTestSupport.currentScreen;
import static com.zalnera.skillsurvey.AppTestSupport.idle;
import static com.zalnera.skillsurvey.AppTestSupport.start;
import static com.zalnera.skillsurvey.AppTestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.fragments.HomeScreenFragment;
import com.zalnera.skillsurvey.fragments.QuestionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SurveyListTest {

    @Test
    public void homeListsEverySurveyInAlternatingRows() throws Exception {
        HomeActivity activity = start("1");
        RecyclerView list = waitForRows(activity, R.id.questionnaireRecyclerView, 3);
        String[] titles = {"Household skill survey", "Youth employment survey", "Women's training needs survey"};
        // Even rows use dark_orange and odd rows very_dark_orange, so rows 0, 1 and 2 alternate.
        int[] colors = {R.color.dark_orange, R.color.very_dark_orange, R.color.dark_orange};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.questionNameTextView)).getText().toString());
            // The container background is a GradientDrawable, and its fill colour is compared with
            // the resolved colour resource.
            GradientDrawable background = (GradientDrawable) row.findViewById(R.id.questionnaireContainer).getBackground();
            assertEquals(activity.getColor(colors[i]), background.getColor().getDefaultColor());
        }
    }

    @Test
    public void aTapOpensTheSurveyOnlyWithThePermissions() throws Exception {
        HomeActivity activity = start("1");
        RecyclerView list = waitForRows(activity, R.id.questionnaireRecyclerView, 3);
        // Any request made at startup is kept, so the tap can be shown to make a new one rather
        // than reuse it.
        ShadowActivity.PermissionsRequest startRequest = shadowOf(activity).getLastRequestedPermission();

        list.getChildAt(1).performClick();
        idle();
        assertTrue(currentScreen(activity) instanceof HomeScreenFragment);
        ShadowActivity.PermissionsRequest tapRequest = shadowOf(activity).getLastRequestedPermission();
        // A new request object proves the tap asked again, storage first and audio second.
        assertNotSame(startRequest, tapRequest);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, tapRequest.requestedPermissions[0]);
        assertEquals(Manifest.permission.RECORD_AUDIO, tapRequest.requestedPermissions[1]);

        // With storage granted alone, audio is still asked for.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(1).performClick();
        idle();
        assertTrue(currentScreen(activity) instanceof HomeScreenFragment);
        // With only storage held, the tap still makes a fresh request and stays on the home
        // screen.
        assertNotSame(tapRequest, shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        list.getChildAt(1).performClick();
        idle();
        // Once both permissions are held, the same tap opens the questions screen.
        assertTrue(currentScreen(activity) instanceof QuestionsFragment);
    }
}
