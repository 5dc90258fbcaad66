/*
 * Shows the form for one survey id, loads its option lists from the server and submits the
 * answers. onCreateView reads the id and starts fetchDropDownServerCall on a worker thread. The
 * result comes back to the UI thread, which fills the spinners and stores mDropDownResponse before
 * any person card is built. onClick checks three mandatory fields, then submitSurveyServerCall
 * reads every field into a SubmitSurveyRequest on the UI thread and sends it from another thread.
 * On success it pops the whole back stack.
 */
package com.zalnera.skillsurvey.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.Constants;
import com.zalnera.skillsurvey.R;
import com.zalnera.skillsurvey.ToolBarManager;
import com.zalnera.skillsurvey.Utility;
import com.zalnera.skillsurvey.adapter.PersonDetailAdapter;
import com.zalnera.skillsurvey.models.pojo.DemographicDetail;
import com.zalnera.skillsurvey.models.pojo.PersonDetails;
import com.zalnera.skillsurvey.models.requests.ListSurveyRequest;
import com.zalnera.skillsurvey.models.requests.SubmitSurveyRequest;
import com.zalnera.skillsurvey.models.response.CommonResponse;
import com.zalnera.skillsurvey.models.response.DropDownResponse;
import com.zalnera.skillsurvey.retrofit.RetrofitApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The survey form: the household's fields, then one PersonDetailAdapter card per household
 * member. The member count and the submit button take effect once the option lists have come.
 */
public class QuestionsFragment extends BaseFragment {

    private String surveyId;
    /**
     * Null until the fetch succeeds; every PersonDetailAdapter built afterwards is handed it for
     * the per-person option lists.
     */
    private DropDownResponse mDropDownResponse;
    /**
     * Replaced whenever the member count changes, and submit reads member answers from the current
     * one only, so answers typed into earlier cards are lost on a count change.
     */
    private PersonDetailAdapter mPersonDetailAdapter;
    private RecyclerView personDetailRecyclerView;

    /** The one the system uses to recreate this screen; the survey id comes back from the arguments. */
    public QuestionsFragment() {
    }

    /**
     * The id goes into the arguments, not just a field, so onCreateView can read it back after the
     * system rebuilds the fragment through the empty constructor.
     */
    public QuestionsFragment(String surveyId) {
        Bundle arguments = new Bundle();
        arguments.putString("SURVEY_ID", surveyId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when there are no arguments; surveyId is null when they lack
        // SURVEY_ID.
        surveyId = requireArguments().getString("SURVEY_ID");
        mContentView = inflater.inflate(R.layout.fragment_questions, container, false);
        ToolBarManager.getInstance().hideToolBar(mActivity, false);
        ToolBarManager.getInstance().onBackPressed(this);

        personDetailRecyclerView = mContentView.findViewById(R.id.personDetailRecyclerView);
        personDetailRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Only starts the fetch; its results are applied later on the UI thread, by which time
        // mContentView has been returned.
        fetchDropDownServerCall();
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart rather than onCreateView, so it is applied again each time the screen
        // comes back to the front.
        mActivity.isToggleButtonEnabled(false);
        mActivity.showBackButton();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submitButton) {
            // The || chain stops at the first empty field, so only that field is marked. For
            // example, with the head name filled and the informant name empty, the informant field
            // gets the error and the member count is not checked.
            if (isMandatoryFieldEmpty(R.id.HouseHoldHeadNameEditText)
                    || isMandatoryFieldEmpty(R.id.nameOfInformantEditText)
                    || isMandatoryFieldEmpty(R.id.houseHoldMemberEditText)) {
                return;
            }
            submitSurveyServerCall();
        }
    }

    /**
     * Returns true after marking the field with the mandatory-field error and giving it focus. A
     * field holding only spaces counts as filled.
     */
    private boolean isMandatoryFieldEmpty(int editTextId) {
        EditText editText = mContentView.findViewById(editTextId);
        if (Utility.isEmpty(editText)) {
            editText.setError(mActivity.getString(R.string.mandatory_field_message));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    private void fetchDropDownServerCall() {
        showProgress();
        // Retrofit's execute blocks until the answer arrives, so the call runs on its own thread
        // rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ListSurveyRequest request = new ListSurveyRequest();
                    request.setSurvey_id(surveyId);

                    Call<DropDownResponse> call = RetrofitApi.getAppServicesObject().dropDownList(request);
                    Response<DropDownResponse> response = call.execute();
                    // Views may only be touched on the UI thread, so the response is carried there
                    // before any spinner is filled.
                    updateOnUiThread(() -> handleResponse(response));
                } catch (Exception e) {
                    stopProgress();
                    showToast(e.getMessage());
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }

            private void handleResponse(Response<DropDownResponse> response) {
                if (response.isSuccessful()) {
                    DropDownResponse dropDownResponse = response.body();
                    // Only a body whose error code matches Constants.SUCCESS, ignoring case, fills
                    // the form. An HTTP error or a null body does nothing except stop the
                    // progress.
                    if (dropDownResponse != null && Constants.SUCCESS.equalsIgnoreCase(dropDownResponse.getErrorCode())) {
                        mDropDownResponse = dropDownResponse;
                        DemographicDetail demographicDetail = dropDownResponse.getDemographicDetail();
                        // Each list fills its spinner in the order received, and the first entry
                        // stays selected until the user picks another.
                        setSpinnerOptions(R.id.wardNoSpinner, demographicDetail.getWardno());
                        setSpinnerOptions(R.id.clusterNameSpinner, demographicDetail.getJjCluster());
                        setSpinnerOptions(R.id.houseHoldIncomeSpinner, demographicDetail.getSourceofincome());
                        setSpinnerOptions(R.id.religionSpinner, demographicDetail.getReligion());
                        setSpinnerOptions(R.id.socialGroupSpinner, demographicDetail.getSocialGroup());
                        setSpinnerOptions(R.id.householdConsumerExpenditureSpinner, demographicDetail.getHouseholdExpenditures());
                        setSpinnerOptions(R.id.relationSpinner, demographicDetail.getRelation());
                        // Runs only after mDropDownResponse is stored, because every adapter built
                        // from here on receives it.
                        watchMemberCount();
                        // Wired last, so submit cannot run before the spinners have options and
                        // mPersonDetailAdapter exists.
                        mContentView.findViewById(R.id.submitButton).setOnClickListener(QuestionsFragment.this);
                    } else if (dropDownResponse != null) {
                        showToast(dropDownResponse.getErrorMessage());
                    }
                }
                // Reached on every path once a response arrives, so the dialog closes whether or
                // not the lists came back.
                stopProgress();
            }
        }).start();
    }

    private void setSpinnerOptions(int spinnerId, List<String> options) {
        // custom_spinner lays out the closed spinner; custom_spinner_dropbox lays out each row of
        // the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.custom_spinner, options);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropbox);
        ((Spinner) mContentView.findViewById(spinnerId)).setAdapter(adapter);
    }

    /**
     * Shows as many person cards as the household has members, each over a new PersonDetails,
     * now and whenever the count changes.
     */
    private void watchMemberCount() {
        EditText houseHoldMemberEditText = mContentView.findViewById(R.id.houseHoldMemberEditText);
        // Applies a count typed before the options arrived, since the watcher below only sees
        // later edits.
        showPersonCards(houseHoldMemberEditText.getText().toString());
        houseHoldMemberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds all cards on every edit. For example, typing 1 and then 2 builds one
                // card and then twelve.
                showPersonCards(s.toString());
            }
        });
    }

    private void showPersonCards(String memberCount) {
        // Empty text gives zero cards. Other text goes to Integer.parseInt, which throws on
        // anything that is not a whole number.
        int count = memberCount.isEmpty() ? 0 : Integer.parseInt(memberCount);
        ArrayList<PersonDetails> personDetails = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            personDetails.add(new PersonDetails());
        }
        // For example, "3" gives an adapter with count 3 over three new, empty PersonDetails;
        // nothing from the previous cards is carried over.
        mPersonDetailAdapter = new PersonDetailAdapter(mActivity, mDropDownResponse, count, personDetails);
        personDetailRecyclerView.setAdapter(mPersonDetailAdapter);
    }

    private String getFieldText(int editTextId) {
        return ((EditText) mContentView.findViewById(editTextId)).getText().toString();
    }

    private String getSelectedOption(int spinnerId) {
        // getSelectedItem is null for a spinner with no items, so this needs each option list to
        // have at least one entry.
        return ((Spinner) mContentView.findViewById(spinnerId)).getSelectedItem().toString();
    }

    private void submitSurveyServerCall() {
        SubmitSurveyRequest request = new SubmitSurveyRequest();
        // The stored user id, or empty text when none was stored.
        request.setUser_id(getStringDataFromSharedPref(Constants.USER_ID));
        request.setSurvey_id(surveyId);
        request.setHousehold_head_name(getFieldText(R.id.HouseHoldHeadNameEditText));
        request.setInformant_name(getFieldText(R.id.nameOfInformantEditText));
        request.setInformant_age(getFieldText(R.id.ageOfInformantEditText));
        RadioGroup genderRadioGroup = mContentView.findViewById(R.id.genderRadioGroup);
        // getCheckedRadioButtonId is -1 when no button is checked; findViewById then returns null,
        // and the gender is sent as empty text.
        RadioButton genderRadioButton = mContentView.findViewById(genderRadioGroup.getCheckedRadioButtonId());
        request.setInformant_gender(genderRadioButton == null ? "" : genderRadioButton.getText().toString());
        request.setAddress(getFieldText(R.id.addressEditText));
        request.setWard_no(getSelectedOption(R.id.wardNoSpinner));
        request.setJj_cluster_name(getSelectedOption(R.id.clusterNameSpinner));
        request.setMobile(getFieldText(R.id.mobileEditText));
        request.setHousehold_member(getFieldText(R.id.houseHoldMemberEditText));
        request.setHousehold_member_age(getFieldText(R.id.houseHoldMemberAgeEditText));
        request.setSource_of_income(getSelectedOption(R.id.houseHoldIncomeSpinner));
        request.setReligion(getSelectedOption(R.id.religionSpinner));
        request.setSocial_group(getSelectedOption(R.id.socialGroupSpinner));
        request.setHousehold_expenditure(getSelectedOption(R.id.householdConsumerExpenditureSpinner));
        request.setRelation(getSelectedOption(R.id.relationSpinner));
        // Member answers come from the adapter built for the current count.
        request.setPerson_details(mPersonDetailAdapter.getArrayList());

        // Every field has been read above on the UI thread, because the worker thread must not
        // touch views.
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<CommonResponse> call = RetrofitApi.getAppServicesObject().submitSurvey(request);
                    Response<CommonResponse> response = call.execute();
                    updateOnUiThread(() -> handleResponse(response));
                } catch (Exception e) {
                    stopProgress();
                    showToast(e.getMessage());
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }

            private void handleResponse(Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    CommonResponse submitResponse = response.body();
                    if (submitResponse != null) {
                        // Back to the survey list once the server has kept the survey.
                        if (Constants.SUCCESS.equalsIgnoreCase(submitResponse.getErrorCode())) {
                            // Pops every entry, the bottom one too, so the user lands on whatever
                            // lies under the whole stack.
                            clearFragmentBackStack();
                        }
                        // The server's message is shown for success and failure codes alike; an
                        // HTTP error or a null body shows nothing.
                        showToast(submitResponse.getErrorMessage());
                    }
                }
                stopProgress();
            }
        }).start();
    }
}
