/*
 * Checks the completed-survey flow from submission to the detail screen. Surveys are sent through
 * the app's own Retrofit service with known answers. The test then opens the drawer item, checks
 * that only the logged-in user's surveys are listed, taps one and compares every shown field to
 * what was sent. The HOUSEHOLD and PERSON tables tie each screen field to the setter that filled
 * it, so submit and the checks share one source of expected text. It ends by recreating the
 * activity to show that the detail screen and its fields survive.
 */
package com.zalnera.skillsurvey;

import static com.zalnera.skillsurvey.AppTestSupport.currentScreen;
import static com.zalnera.skillsurvey.AppTestSupport.drawerLockMode;
import static com.zalnera.skillsurvey.AppTestSupport.isShown;
import static com.zalnera.skillsurvey.AppTestSupport.recreate;
import static com.zalnera.skillsurvey.AppTestSupport.start;
import static com.zalnera.skillsurvey.AppTestSupport.waitForRows;
import static com.zalnera.skillsurvey.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalnera.skillsurvey.fragments.CompletedScreenFragment;
import com.zalnera.skillsurvey.fragments.CompletedSurveyDetailScreenFragment;
import com.zalnera.skillsurvey.models.pojo.PersonDetails;
import com.zalnera.skillsurvey.models.requests.SubmitSurveyRequest;
import com.zalnera.skillsurvey.models.response.CommonResponse;
import com.zalnera.skillsurvey.retrofit.RetrofitApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompletedSurveyTest {

    /** Each household field of the detail screen and the SubmitSurveyRequest setter that sends it. */
    private static final Object[][] HOUSEHOLD = {
            {R.id.HouseHoldHeadNameEditText, "setHousehold_head_name"}, {R.id.nameOfInformantEditText, "setInformant_name"},
            {R.id.ageOfInformantEditText, "setInformant_age"}, {R.id.addressEditText, "setAddress"},
            {R.id.wardNoEditText, "setWard_no"}, {R.id.clusterNameEditText, "setJj_cluster_name"},
            {R.id.mobileEditText, "setMobile"}, {R.id.houseHoldMemberEditText, "setHousehold_member"},
            {R.id.houseHoldMemberAgeEditText, "setHousehold_member_age"}, {R.id.houseHoldIncomeEditText, "setSource_of_income"},
            {R.id.religionEditText, "setReligion"}, {R.id.socialGroupEditText, "setSocial_group"},
            {R.id.householdConsumerExpenditureEditText, "setHousehold_expenditure"}, {R.id.relationEditText, "setRelation"}};

    /** Each answer of a person card on the detail screen and the PersonDetails setter that sends it. */
    private static final Object[][] PERSON = {
            {R.id.person_detail_person_name_edit_text, "setName"}, {R.id.person_detail_person_age_edit_text, "setAge"},
            {R.id.person_detail_person_general_education_editText, "setGeneralEducation"},
            {R.id.person_detail_person_technical_education_editText, "setTechnicalEducation"},
            {R.id.person_detail_person_vocational_training_editText, "setVocationTraining"},
            {R.id.person_detail_person_vocational_training_field_editText, "setVocationTrainingField"},
            {R.id.person_detail_person_vocational_training_duration_editText, "setVocationTrainingDuration"},
            {R.id.person_detail_person_rpl_editText, "setRpl"},
            {R.id.person_detail_person_current_employment_status_editText, "setCurrentEmploymentStatus"},
            {R.id.person_detail_person_current_occupation_editText, "setCurrentOccupation"},
            {R.id.person_detail_person_unemployment_editText, "setReasonForUnemployment"},
            {R.id.person_detail_person_interested_gaining_skills_editText, "setInterestedGainingSkills"},
            {R.id.person_detail_person_why_interested_gaining_skills_editText, "setWhyInterestedGainingSkills"},
            {R.id.person_detail_person_areas_interested_gaining_skills_editText, "setAreasInterestedGainingSkills"},
            {R.id.person_detail_person_switching_occupation_editText, "setSwitchingOccupation"},
            {R.id.person_detail_person_primarily_interested_editText, "setPrimaryInterest"},
            {R.id.person_detail_similar_skilling_institutes_editText, "setSimilarSkillingInstitutes"},
            {R.id.person_detail_awareness_methods_editText, "setAwarenessMethods"},
            {R.id.person_detail_participated_in_similar_skilling_institutes_editText, "setParticipated"},
            {R.id.person_detail_interest_in_any_skilling_program_editText, "setInterestInAnySkillingProgram"},
            {R.id.person_detail_duration_constraint_to_participation_editText, "setDurationConstraint"},
            {R.id.person_detail_hour_constraint_to_participation_editText, "setHourConstraint"},
            {R.id.person_detail_time_of_day_constraint_to_participation_editText, "setTimeOfTheDayConstraint"},
            {R.id.person_detail_distance_constraint_to_participation_editText, "setDistanceConstraint"}};

    /** Sends a survey through the app's own request classes; every answer is its setter's name and the tag. */
    private static void submit(String userId, String tag, String informantGender, String... personGenders) throws Exception {
        // Every value is derived from the setter's name. For example, setAddress with tag C sends
        // "setAddress C", and a person's answer adds its index, so setName for the first person of
        // C sends "setName C0".
        SubmitSurveyRequest request = new SubmitSurveyRequest();
        request.setUser_id(userId);
        // The survey id is fixed at "12"; only the user id, tag and genders differ between calls.
        request.setSurvey_id("12");
        request.setInformant_gender(informantGender);
        for (Object[] field : HOUSEHOLD) {
            // getMethod finds a public one-String setter by name. A renamed setter throws
            // NoSuchMethodException, and invoke wraps any exception the setter throws.
            SubmitSurveyRequest.class.getMethod((String) field[1], String.class).invoke(request, field[1] + " " + tag);
        }
        List<PersonDetails> persons = new ArrayList<>();
        for (int i = 0; i < personGenders.length; i++) {
            PersonDetails person = new PersonDetails();
            // Gender goes through its own setter, since the tables cover only text answers.
            person.setGender(personGenders[i]);
            for (Object[] field : PERSON) {
                PersonDetails.class.getMethod((String) field[1], String.class).invoke(person, field[1] + " " + tag + i);
            }
            persons.add(person);
        }
        request.setPerson_details(persons);
        // execute runs the call synchronously on the test thread, outside the main looper. body is
        // null for a non-2xx answer, so the next line would then throw a NullPointerException.
        CommonResponse response = RetrofitApi.getAppServicesObject().submitSurvey(request).execute().body();
        // The error code is a string, and the test takes "200" as success.
        assertEquals("200", response.getErrorCode());
    }

    /**
     * Reads any TextView, EditText included, found by id under the given parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theDrawerListsTheUsersOwnSurveysAndATapShowsAllOfOne() throws Exception {
        // Logged in as user 3. Surveys A and C belong to that user; B belongs to user 1 and must
        // not be listed.
        HomeActivity activity = start("3");
        submit("3", "A", "Male", "Male");
        submit("1", "B", "Male", "Male");
        // The informant is Female, with two persons, Transgender then Female. This makes the
        // detail checks cover more than one card and a non-Male choice.
        submit("3", "C", "Female", "Transgender", "Female");

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        assertEquals(activity.getString(R.string.completed_survey), navigationView.getMenu().findItem(R.id.nav_completed_survey).getTitle().toString());
        // performIdentifierAction runs the menu item as a tap would, without opening the drawer.
        navigationView.getMenu().performIdentifierAction(R.id.nav_completed_survey, 0);
        waitUntil(() -> currentScreen(activity) instanceof CompletedScreenFragment);
        // Exactly two rows are expected: B is filtered out, and the order follows submission, A
        // before C.
        RecyclerView list = waitForRows(activity, R.id.questionnaireRecyclerView, 2);
        assertEquals(activity.getString(R.string.completed_survey), text(activity.findViewById(R.id.homeFrame), R.id.questionnaireTextView));
        assertEquals("setInformant_name A", text(list.getChildAt(0), R.id.questionNameTextView));
        assertEquals("setInformant_name C", text(list.getChildAt(1), R.id.questionNameTextView));
        // Ids are taken relative to A's, so the check holds whatever the server already stores. B
        // took the next id, so C is A's plus two, for example 7 then 9.
        int firstId = Integer.parseInt(text(list.getChildAt(0), R.id.surveyTakenIdTextView));
        assertEquals(String.valueOf(firstId + 2), text(list.getChildAt(1), R.id.surveyTakenIdTextView));
        assertTrue(isShown(activity, R.id.backPressImageView));
        // On this screen the back arrow is shown and the drawer stays locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLockMode(activity));

        // Taps C's row, the second one.
        list.getChildAt(1).performClick();
        waitUntil(() -> currentScreen(activity) instanceof CompletedSurveyDetailScreenFragment);
        View detail = activity.findViewById(R.id.homeFrame);
        for (Object[] field : HOUSEHOLD) {
            // Each household field shows its setter name plus " C".
            assertEquals(field[1] + " C", text(detail, (int) field[0]));
        }
        // An informantGender of Female checks the informant's female radio button.
        assertTrue(((RadioButton) detail.findViewById(R.id.femaleRadioButton)).isChecked());
        RecyclerView persons = waitForRows(activity, R.id.personDetailRecyclerView, 2);
        // The expected radio button for each card, in the order of the genders given to submit.
        int[] genderIds = {R.id.personTransgenderRadioButton, R.id.personFemaleRadioButton};
        for (int i = 0; i < 2; i++) {
            View card = persons.getChildAt(i);
            // Card headings count from 1, while answer suffixes count from 0.
            assertEquals("Person " + (i + 1) + " Details", text(card, R.id.person_detail_text_view));
            for (Object[] field : PERSON) {
                assertEquals(field[1] + " C" + i, text(card, (int) field[0]));
            }
            assertTrue(((RadioButton) card.findViewById(genderIds[i])).isChecked());
        }

        // recreate rebuilds the activity as a rotation would. The detail fragment and its filled
        // fields must come back without a new tap.
        HomeActivity rotated = recreate();
        assertTrue(currentScreen(rotated) instanceof CompletedSurveyDetailScreenFragment);
        assertEquals("setInformant_name C", text(rotated.findViewById(R.id.homeFrame), R.id.nameOfInformantEditText));
    }
}
