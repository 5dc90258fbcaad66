/*
 * Robolectric tests that open the first survey from the home list and drive its form end to end.
 * openForm grants storage and audio permission before starting the activity, taps the first row
 * and waits until the religion spinner has an adapter; the small helpers then type, select and
 * gather spinners and their items. The first test checks each form spinner against the option
 * lists in stubs/survey-data.json, fills the household and two person cards, submits, and reads
 * the kept survey back through post. The second test submits with mandatory fields empty, then
 * checks that recreation keeps the questions screen.
 */
package com.zalnera.skillsurvey;

import static com.zalnera.skillsurvey.AppTestSupport.currentScreen;
import static com.zalnera.skillsurvey.AppTestSupport.idle;
import static com.zalnera.skillsurvey.AppTestSupport.post;
import static com.zalnera.skillsurvey.AppTestSupport.recreate;
import static com.zalnera.skillsurvey.AppTestSupport.start;
import static com.zalnera.skillsurvey.AppTestSupport.waitForRows;
import static com.zalnera.skillsurvey.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnera.skillsurvey.fragments.HomeScreenFragment;
import com.zalnera.skillsurvey.fragments.QuestionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SurveyFormTest {

    /** Opens the first survey of the list as the given user, and waits for its option lists. */
    private static HomeActivity openForm(String userId) throws Exception {
        // Both permissions are granted before start, because a tap on a row without them only asks
        // for them and stays on the home screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        HomeActivity activity = start(userId);
        // Waits until three rows are bound, then taps the first one, which is the survey whose id
        // is later asserted as "11".
        waitForRows(activity, R.id.questionnaireRecyclerView, 3).getChildAt(0).performClick();
        // The wait ends only once the religion spinner has an adapter, so later reads of spinner
        // items never hit a spinner that has nothing set on it.
        waitUntil(() -> activity.findViewById(R.id.religionSpinner) != null
                && ((Spinner) activity.findViewById(R.id.religionSpinner)).getAdapter() != null);
        return activity;
    }

    private static void type(View parent, int editTextId, String text) {
        ((EditText) parent.findViewById(editTextId)).setText(text);
    }

    private static void select(View parent, int spinnerId, int position) {
        ((Spinner) parent.findViewById(spinnerId)).setSelection(position);
    }

    /**
     * Collects each adapter item through toString, so the list keeps the adapter's order and text;
     * a spinner with no adapter throws here.
     */
    private static List<String> options(Spinner spinner) {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            options.add(spinner.getAdapter().getItem(i).toString());
        }
        return options;
    }

    /**
     * Walks the view tree depth-first and returns the same list it was given. The Spinner check
     * comes first because a Spinner is also a ViewGroup, so its own children are never scanned.
     */
    private static List<Spinner> spinners(View view, List<Spinner> found) {
        if (view instanceof Spinner) {
            found.add((Spinner) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                spinners(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void aFilledFormReachesTheServerWithItsPersons() throws Exception {
        HomeActivity activity = openForm("2");
        JsonObject demographic = JsonParser.parseString(Files.readString(Paths.get("stubs/survey-data.json")))
                .getAsJsonObject().getAsJsonObject("option_lists").getAsJsonObject("demographic_detail");
        // spinnerIds and lists are parallel arrays: entry i of one goes with entry i of the other,
        // so both must change together.
        int[] spinnerIds = {R.id.wardNoSpinner, R.id.clusterNameSpinner, R.id.houseHoldIncomeSpinner, R.id.religionSpinner,
                R.id.socialGroupSpinner, R.id.householdConsumerExpenditureSpinner, R.id.relationSpinner};
        String[] lists = {"wardno", "jj_cluster", "sourceofincome", "religion", "social_group", "household_expenditures", "relation"};
        for (int i = 0; i < spinnerIds.length; i++) {
            List<String> expected = new ArrayList<>();
            demographic.getAsJsonArray(lists[i]).forEach(option -> expected.add(option.getAsString()));
            // Order and text must match exactly, so a sorted or renamed option list fails here.
            assertEquals(expected, options(activity.findViewById(spinnerIds[i])));
        }

        View form = activity.findViewById(R.id.homeFrame);
        type(form, R.id.HouseHoldHeadNameEditText, "Sunil Yadav");
        type(form, R.id.nameOfInformantEditText, "Kavita Yadav");
        type(form, R.id.ageOfInformantEditText, "34");
        activity.findViewById(R.id.femaleRadioButton).performClick();
        type(form, R.id.addressEditText, "12 Gali 4");
        type(form, R.id.mobileEditText, "9876543210");
        // The ages go in as one free-text string and come back unchanged as "38, 34".
        type(form, R.id.houseHoldMemberAgeEditText, "38, 34");
        // Position 2 of the religion list is asserted as "Christian" once the survey is submitted.
        select(form, R.id.religionSpinner, 2);
        // Setting the member count to 2 is what brings up the two person cards awaited below.
        type(form, R.id.houseHoldMemberEditText, "2");
        RecyclerView cards = activity.findViewById(R.id.personDetailRecyclerView);
        waitUntil(() -> cards.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View card = cards.getChildAt(i);
            assertEquals("Person " + (i + 1) + " Details", ((TextView) card.findViewById(R.id.person_detail_text_view)).getText().toString());
            List<Spinner> cardSpinners = spinners(card, new ArrayList<>());
            // Every card must hold 22 spinners, and each of them must have at least one option.
            assertEquals(22, cardSpinners.size());
            cardSpinners.forEach(spinner -> assertTrue(spinner.getAdapter().getCount() > 0));
        }
        View second = cards.getChildAt(1);
        type(second, R.id.person_detail_person_name_edit_text, "Kavita Yadav");
        type(second, R.id.person_detail_person_age_edit_text, "34");
        second.findViewById(R.id.personFemaleRadioButton).performClick();
        // These three positions come back as "Primary", "Mobile phone" and "Evening" in the second
        // person's details.
        select(second, R.id.person_detail_person_general_education_spinner, 1);
        select(second, R.id.person_detail_awareness_methods_spinner, 2);
        select(second, R.id.person_detail_time_of_day_constraint_to_participation_spinner, 2);
        // The first card gets only a name, so every other field on it goes out with whatever the
        // card starts with.
        type(cards.getChildAt(0), R.id.person_detail_person_name_edit_text, "Sunil Yadav");
        // Lets queued work on the main looper run before the adapter is told to rebind.
        idle();
        // Cards rebound, as when they scroll off screen and back, keep the options picked on them.
        cards.getAdapter().notifyDataSetChanged();
        // Runs the rebind before submit, so the values sent are the ones read after the cards were
        // bound again.
        idle();

        activity.findViewById(R.id.submitButton).performClick();
        // A successful submit returns to the home screen and shows the toast checked next.
        waitUntil(() -> currentScreen(activity) instanceof HomeScreenFragment);
        assertEquals("Survey submitted", ShadowToast.getTextOfLatestToast());

        // Reads the server's record for user "2" directly; a size of exactly one shows the form
        // sent a single submission.
        JsonArray kept = post("my_completed_survey", "{\"user_id\":\"2\"}").getAsJsonArray("data");
        assertEquals(1, kept.size());
        JsonObject survey = kept.get(0).getAsJsonObject();
        assertEquals("11", survey.get("survey_id").getAsString());
        assertEquals("Sunil Yadav", survey.get("household_head_name").getAsString());
        assertEquals("Female", survey.get("informant_gender").getAsString());
        assertEquals("38, 34", survey.get("household_member_age").getAsString());
        assertEquals("Christian", survey.get("religion").getAsString());
        // The ward spinner was never touched, so its first option is sent.
        assertEquals("Ward 1", survey.get("ward_no").getAsString());
        JsonArray persons = survey.getAsJsonArray("person_details");
        assertEquals(2, persons.size());
        assertEquals("Sunil Yadav", persons.get(0).getAsJsonObject().get("name").getAsString());
        JsonObject person = persons.get(1).getAsJsonObject();
        assertEquals("Kavita Yadav", person.get("name").getAsString());
        assertEquals("34", person.get("age").getAsString());
        assertEquals("Female", person.get("gender").getAsString());
        assertEquals("Primary", person.get("general_education_level").getAsString());
        assertEquals("Mobile phone", person.get("awareness_method").getAsString());
        assertEquals("Evening", person.get("time_of_day_constraint_to_participation").getAsString());
        // rpl was never set on the card, so this checks the value it starts with.
        assertEquals("No", person.get("rpl").getAsString());
    }

    @Test
    public void anEmptyMandatoryFieldSetsItsErrorAndSendsNothing() throws Exception {
        HomeActivity activity = openForm("1");
        View form = activity.findViewById(R.id.homeFrame);
        // The latest dialog is kept so a later comparison can show that no new dialog was opened.
        Dialog lastProgress = ShadowDialog.getLatestDialog();
        int[] mandatory = {R.id.HouseHoldHeadNameEditText, R.id.nameOfInformantEditText, R.id.houseHoldMemberEditText};
        // Each click must flag the first mandatory field still empty; filling it with "1" moves
        // the next click on to the next field in this order.
        for (int id : mandatory) {
            activity.findViewById(R.id.submitButton).performClick();
            idle();
            assertEquals(activity.getString(R.string.mandatory_field_message), ((EditText) activity.findViewById(id)).getError().toString());
            type(form, id, "1");
        }
        // The same dialog as before the clicks means none of the rejected submits showed a new
        // one.
        assertSame(lastProgress, ShadowDialog.getLatestDialog());

        // Recreating the activity must leave the questions screen in place, and the spinner must
        // get its options again.
        HomeActivity rotated = recreate();
        assertTrue(currentScreen(rotated) instanceof QuestionsFragment);
        waitUntil(() -> ((Spinner) rotated.findViewById(R.id.religionSpinner)).getAdapter() != null);
    }
}
