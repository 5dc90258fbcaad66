/*
 * Gives the Robolectric tests one way to launch the app against SurveyServer and to drive the
 * paused main looper until the app's answers arrive. start must run before post or any server
 * call, because it sets the property that RetrofitApi reads once. waitUntil pairs real sleeps,
 * which let work off the main thread finish, with short idles that run what that work posted back.
 * The screen helpers read the fragment held in homeFrame of the given activity.
 */
package com.zalnera.skillsurvey;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnera.skillsurvey.retrofit.RetrofitApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import surveyserver.SurveyServer;

/**
 * Starts the survey server stand-in once per run on a free port of this machine, points the app
 * at it, and starts HomeActivity as a launch would.
 */
final class AppTestSupport {
    /**
     * Kept static so that later start calls reuse the running server and its data.
     */
    private static SurveyServer sServer;
    private static ActivityController<HomeActivity> sController;

    /** Starts HomeActivity; a non-null user id is stored as a done login of that user. */
    static HomeActivity start(String userId) throws IOException {
        if (sServer == null) {
            sServer = new SurveyServer(0, Paths.get("stubs/survey-data.json"));
            // Must be set before the app's first call to RetrofitApi.getAppServicesObject, which
            // reads the property only then.
            System.setProperty(RetrofitApi.SERVER_URL_PROPERTY, "http://localhost:" + sServer.getPort() + "/");
        }
        if (userId != null) {
            // commit writes synchronously, so the activity built next already sees the login.
            RuntimeEnvironment.getApplication()
                    .getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putString(Constants.USER_ID, userId).putString(Constants.USER_LOGIN_DONE, Constants.YES).commit();
        }
        // setup drives the activity through create, start and resume. The controller is kept so
        // that recreate acts on this activity.
        sController = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return sController.get();
    }

    /** Recreates the last started HomeActivity, as a rotation does, and returns the new one. */
    static HomeActivity recreate() {
        sController.recreate();
        idle();
        return sController.get();
    }

    /** Runs the main looper, 20 ms of its clock at a time, until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Tests the condition before any idle, so a condition that already holds returns at once.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // A real sleep, because work off the main thread moves on in real time, not with the
            // looper clock. idle then runs what that work posted to the main looper.
            Thread.sleep(10);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static Fragment currentScreen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.homeFrame);
    }

    /** Waits for the list to show the given number of rows, and returns it. */
    static RecyclerView waitForRows(HomeActivity activity, int listId, int rows) throws InterruptedException {
        waitUntil(() -> {
            RecyclerView list = currentScreen(activity).requireView().findViewById(listId);
            // getChildCount counts laid-out rows, not adapter items. requireView throws if the
            // fragment in homeFrame has no view yet.
            return list != null && list.getChildCount() == rows;
        });
        return currentScreen(activity).requireView().findViewById(listId);
    }

    static int drawerLockMode(HomeActivity activity) {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(activity.findViewById(R.id.nav_view));
    }

    /** A call straight to the server stand-in, as the app makes it. */
    static JsonObject post(String path, String json) throws IOException {
        // The path is appended to the base URL after its trailing slash, for example the base URL
        // plus "submit_survey".
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(RetrofitApi.SERVER_URL_PROPERTY) + path).openConnection();
        // Writing output makes HttpURLConnection send a POST; no content type is set.
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException when the server answers with an error status.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static boolean isShown(HomeActivity activity, int viewId) {
        // Checks only this view's own visibility, not whether its parents are shown.
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }
}
