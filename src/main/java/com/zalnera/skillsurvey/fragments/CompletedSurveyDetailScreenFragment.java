/*
 * Shows one completed survey in full: household, informant, address, family and other answers,
 * followed by one row for each surveyed person. The item travels as a Serializable in the fragment
 * arguments under "DATA_ITEM", and onCreateView reads it back before filling each field. The
 * fields are filled once, from that item, when the view is created. The person rows come from
 * CompletedPersonDetailSurveyAdapter, which binds every PersonDetailListItem field into its own
 * row layout and picks a gender radio button by matching the button labels. onStart sets the
 * toolbar to show a back button in place of the toggle.
 */
package com.zalnera.skillsurvey.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.R;
import com.zalnera.skillsurvey.ToolBarManager;
import com.zalnera.skillsurvey.models.response.FetchCompletedSurveyListResponse;
import com.zalnera.skillsurvey.models.response.PersonDetailListItem;

import java.util.ArrayList;
import java.util.List;

public class CompletedSurveyDetailScreenFragment extends BaseFragment {

    /**
     * This is set only in onCreateView, from the arguments, and not by the constructor. Each
     * created view therefore shows the same item, whether the screen was just launched or rebuilt
     * by the system.
     */
    private FetchCompletedSurveyListResponse.DataItem dataItem;

    /**
     * The one the system uses to recreate this screen; the item comes back from the arguments.
     */
    public CompletedSurveyDetailScreenFragment() {
    }

    /**
     * The shown item must not be null, because onCreateView reads every field from it with no null
     * check. It is kept in the arguments, so a recreated screen shows it again.
     */
    public CompletedSurveyDetailScreenFragment(FetchCompletedSurveyListResponse.DataItem dataItem) {
        Bundle arguments = new Bundle();
        // The item is stored under the same key that onCreateView reads, so DataItem has to be
        // Serializable for this to work.
        arguments.putSerializable("DATA_ITEM", dataItem);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments() throws if no arguments were set, so this screen must be built through
        // the constructor that takes an item.
        dataItem = (FetchCompletedSurveyListResponse.DataItem) requireArguments().getSerializable("DATA_ITEM");
        mContentView = inflater.inflate(R.layout.fragment_completed_survey_detail, container, false);
        // The toolbar is shown, and back handling is registered for this screen before its fields
        // are filled.
        ToolBarManager.getInstance().hideToolBar(mActivity, false);
        ToolBarManager.getInstance().onBackPressed(this);


        //household head details
        EditText houseHoldHeadNameEditText = mContentView.findViewById(R.id.HouseHoldHeadNameEditText);
        // Each text field receives the getter's value as it is, with no formatting, so the layout
        // shows exactly what the server sent.
        houseHoldHeadNameEditText.setText(dataItem.getHouseholdHeadName());

        // informant details
        EditText nameOfInformantEditText = mContentView.findViewById(R.id.nameOfInformantEditText);
        nameOfInformantEditText.setText(dataItem.getInformantName());

        EditText ageOfInformantEditText = mContentView.findViewById(R.id.ageOfInformantEditText);
        // The informant's age is shown as the getter returns it, without any parsing.
        ageOfInformantEditText.setText(dataItem.getInformantAge());

        // address details
        EditText addressEditText = mContentView.findViewById(R.id.addressEditText);
        addressEditText.setText(dataItem.getAddress());

        EditText wardNoEditText = mContentView.findViewById(R.id.wardNoEditText);
        // Ward number and cluster name are filled the same way as the rest of the address section.
        wardNoEditText.setText(dataItem.getWardNo());

        EditText clusterNameEditText = mContentView.findViewById(R.id.clusterNameEditText);
        clusterNameEditText.setText(dataItem.getJjClusterName());

        // phone details
        EditText mobileEditText = mContentView.findViewById(R.id.mobileEditText);
        mobileEditText.setText(dataItem.getMobile());

        // family details
        EditText houseHoldMemberEditText = mContentView.findViewById(R.id.houseHoldMemberEditText);
        // The household member and member age fields each hold the single value that the item
        // carries for them.
        houseHoldMemberEditText.setText(dataItem.getHouseholdMember());


        EditText houseHoldMemberAgeEditText = mContentView.findViewById(R.id.houseHoldMemberAgeEditText);
        houseHoldMemberAgeEditText.setText(dataItem.getHouseholdMemberAge());

        EditText houseHoldIncomeEditText = mContentView.findViewById(R.id.houseHoldIncomeEditText);
        // The income field is filled from the source-of-income value.
        houseHoldIncomeEditText.setText(dataItem.getSourceOfIncome());

        // other info layout
        EditText religionEditText = mContentView.findViewById(R.id.religionEditText);
        religionEditText.setText(dataItem.getReligion());

        EditText socialGroupEditText = mContentView.findViewById(R.id.socialGroupEditText);
        socialGroupEditText.setText(dataItem.getSocialGroup());

        EditText householdConsumerExpenditureEditText = mContentView.findViewById(R.id.householdConsumerExpenditureEditText);
        householdConsumerExpenditureEditText.setText(dataItem.getHouseholdExpenditure());

        EditText relationEditText = mContentView.findViewById(R.id.relationEditText);
        relationEditText.setText(dataItem.getRelation());

        // The person list is nested inside this screen, and a linear manager stacks the rows
        // vertically in list order.
        RecyclerView personDetailRecyclerView = mContentView.findViewById(R.id.personDetailRecyclerView);
        personDetailRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each entry from getPersonDetailListItems() becomes one person row. The adapter reads the
        // returned list directly, so the row count follows that list's size.
        CompletedPersonDetailSurveyAdapter mCompletedPersonDetailSurveyAdapter = new CompletedPersonDetailSurveyAdapter(dataItem.getPersonDetailListItems());
        personDetailRecyclerView.setAdapter(mCompletedPersonDetailSurveyAdapter);


        // The informant's gender is matched against the visible labels of these three radio
        // buttons.
        RadioButton informantMale = mContentView.findViewById(R.id.maleRadioButton);
        RadioButton informantFemale = mContentView.findViewById(R.id.femaleRadioButton);
        RadioButton informantTrans = mContentView.findViewById(R.id.transgenderRadioButton);
        // Matching compares each button's label text with the stored gender, ignoring case, and
        // the male button is tried first, then female. Any other value checks the transgender
        // button, and so does a null value, since equalsIgnoreCase(null) is false. For example, a
        // stored "FEMALE" would check the female button if that button's label reads "Female".
        if (informantMale.getText().toString().equalsIgnoreCase(dataItem.getInformantGender())) {
            informantMale.setChecked(true);
        } else if (informantFemale.getText().toString().equalsIgnoreCase(dataItem.getInformantGender())) {
            informantFemale.setChecked(true);
        } else
            informantTrans.setChecked(true);

        return mContentView;
    }

    /**
     * Like the list screen, this disables the drawer toggle and shows the back button each time
     * the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        mActivity.isToggleButtonEnabled(false);
        mActivity.showBackButton();
    }

    /**
     * Binds one row for each PersonDetailListItem. Its row count and contents come straight from
     * the list given to the constructor.
     */
    private class CompletedPersonDetailSurveyAdapter extends RecyclerView.Adapter<CompletedPersonDetailSurveyAdapter.CategoryViewHolder> {
        private List<PersonDetailListItem> responseList = new ArrayList<>();

        /**
         * The list is kept as passed, so it must not be null, because getItemCount calls size() on
         * it.
         */
        public CompletedPersonDetailSurveyAdapter(List<PersonDetailListItem> personDetailListItems) {
            this.responseList = personDetailListItems;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates its own full person layout, so every holder owns a complete set of
            // fields.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.completed_survey_person_detail_item, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            // Positions run from 0 to size minus one, as reported by getItemCount.
            PersonDetailListItem item = responseList.get(position);
            // The heading numbers people from one, so position 0 reads "Person 1 Details" and
            // position 2 reads "Person 3 Details".
            holder.personHeader.setText("Person " + (position + 1) + " Details");
            holder.person_detail_person_name_edit_text.setText(item.getName());
            // Each field is set on every bind, which overwrites the values of whatever person this
            // recycled holder showed before.
            holder.person_detail_person_vocational_training_field_editText.setText(item.getFieldVocationalTechnicalTraining());
            holder.person_detail_person_vocational_training_duration_editText.setText(item.getDurationVocationalTechnicalTraining());
            holder.person_detail_person_vocational_training_editText.setText(item.getParticipationVocationalTechnicalTraining());
            holder.person_detail_person_rpl_editText.setText(item.getRpl());
            holder.person_detail_person_current_employment_status_editText.setText(item.getCurrentEmployementStatus());
            holder.person_detail_person_current_occupation_editText.setText(item.getCurrentOccupation());
            holder.person_detail_person_unemployment_editText.setText(item.getReasonForUnemployment());
            holder.person_detail_person_interested_gaining_skills_editText.setText(item.getInterestedGainingSkills());
            holder.person_detail_person_why_interested_gaining_skills_editText.setText(item.getWhyInterestedGainingSkills());
            holder.person_detail_person_technical_education_editText.setText(item.getTechnicalEducationLevel());
            // Age is shown as the getter returns it, just like the informant's age on the main
            // screen.
            holder.person_detail_person_age_edit_text.setText(item.getAge());
            holder.person_detail_person_general_education_editText.setText(item.getGeneralEducationLevel());
            holder.person_detail_participated_in_similar_skilling_institutes_editText.setText(item.getParticipatedSimilarSkillingInstitutes());
            holder.person_detail_awareness_methods_editText.setText(item.getAwarenessMethod());
            holder.person_detail_similar_skilling_institutes_editText.setText(item.getSimilarSkillingInstitutes());
            holder.person_detail_person_primarily_interested_editText.setText(item.getPrimarilyInterested());
            holder.person_detail_person_switching_occupation_editText.setText(item.getSwitchingOccupation());
            holder.person_detail_person_areas_interested_gaining_skills_editText.setText(item.getAreasInterestedGainingSkills());
            holder.person_detail_distance_constraint_to_participation_editText.setText(item.getDistanceConstraintToParticipation());
            holder.person_detail_hour_constraint_to_participation_editText.setText(item.getHourConstraintToParticipation());
            holder.person_detail_time_of_day_constraint_to_participation_editText.setText(item.getTimeOfDayConstraintToParticipation());
            holder.person_detail_duration_constraint_to_participation_editText.setText(item.getDurationConstraintToParticipation());
            holder.person_detail_interest_in_any_skilling_program_editText.setText(item.getInterestInAnySkillingProgram());
            // This uses the same label matching as the informant above: male first, then female,
            // and the transgender button for any other value, including null.
            if (holder.personMale.getText().toString().equalsIgnoreCase(item.getGender())) {
                holder.personMale.setChecked(true);
            } else if (holder.personFemale.getText().toString().equalsIgnoreCase(item.getGender())) {
                holder.personFemale.setChecked(true);
            } else
                holder.personTrans.setChecked(true);
        }

        @Override
        public int getItemCount() {
            // The list never changes after construction, so this count stays fixed for as long as
            // the adapter is used.
            return responseList.size();
        }

        /**
         * Holds every view of one person row, looked up once, so binding does no findViewById
         * calls.
         */
        class CategoryViewHolder extends RecyclerView.ViewHolder {

            private final RadioButton personMale;
            private final RadioButton personFemale;
            private final RadioButton personTrans;
            /**
             * This is the numbered heading set in onBindViewHolder.
             */
            private final TextView personHeader;
            private final EditText person_detail_person_name_edit_text;
            private final EditText person_detail_person_general_education_editText;
            private final EditText person_detail_person_age_edit_text;
            private final EditText person_detail_person_technical_education_editText;
            private final EditText person_detail_person_vocational_training_editText;
            private final EditText person_detail_person_vocational_training_field_editText;
            private final EditText person_detail_person_vocational_training_duration_editText;
            private final EditText person_detail_person_rpl_editText;
            private final EditText person_detail_person_current_employment_status_editText;
            private final EditText person_detail_person_current_occupation_editText;
            private final EditText person_detail_person_unemployment_editText;
            private final EditText person_detail_person_interested_gaining_skills_editText;
            private final EditText person_detail_person_why_interested_gaining_skills_editText;
            private final EditText person_detail_person_areas_interested_gaining_skills_editText;
            private final EditText person_detail_person_switching_occupation_editText;
            private final EditText person_detail_person_primarily_interested_editText;
            private final EditText person_detail_similar_skilling_institutes_editText;
            private final EditText person_detail_awareness_methods_editText;
            private final EditText person_detail_participated_in_similar_skilling_institutes_editText;
            private final EditText person_detail_interest_in_any_skilling_program_editText;
            private final EditText person_detail_duration_constraint_to_participation_editText;
            private final EditText person_detail_time_of_day_constraint_to_participation_editText;
            private final EditText person_detail_hour_constraint_to_participation_editText;
            private final EditText person_detail_distance_constraint_to_participation_editText;

            /**
             * Each field is looked up by an id in completed_survey_person_detail_item, and the
             * three radio buttons come from the same layout.
             */
            CategoryViewHolder(View itemView) {
                super(itemView);
                person_detail_person_name_edit_text = itemView.findViewById(R.id.person_detail_person_name_edit_text);
                personMale = itemView.findViewById(R.id.personMaleRadioButton);
                personFemale = itemView.findViewById(R.id.personFemaleRadioButton);
                personTrans = itemView.findViewById(R.id.personTransgenderRadioButton);
                personHeader = itemView.findViewById(R.id.person_detail_text_view);
                person_detail_person_general_education_editText = itemView.findViewById(R.id.person_detail_person_general_education_editText);
                person_detail_person_age_edit_text = itemView.findViewById(R.id.person_detail_person_age_edit_text);
                person_detail_person_technical_education_editText = itemView.findViewById(R.id.person_detail_person_technical_education_editText);
                person_detail_person_vocational_training_editText = itemView.findViewById(R.id.person_detail_person_vocational_training_editText);
                person_detail_person_vocational_training_field_editText = itemView.findViewById(R.id.person_detail_person_vocational_training_field_editText);
                person_detail_person_vocational_training_duration_editText = itemView.findViewById(R.id.person_detail_person_vocational_training_duration_editText);
                person_detail_person_rpl_editText = itemView.findViewById(R.id.person_detail_person_rpl_editText);
                person_detail_person_current_employment_status_editText = itemView.findViewById(R.id.person_detail_person_current_employment_status_editText);
                person_detail_person_current_occupation_editText = itemView.findViewById(R.id.person_detail_person_current_occupation_editText);
                person_detail_person_unemployment_editText = itemView.findViewById(R.id.person_detail_person_unemployment_editText);
                person_detail_person_interested_gaining_skills_editText = itemView.findViewById(R.id.person_detail_person_interested_gaining_skills_editText);
                person_detail_person_why_interested_gaining_skills_editText = itemView.findViewById(R.id.person_detail_person_why_interested_gaining_skills_editText);
                person_detail_person_areas_interested_gaining_skills_editText = itemView.findViewById(R.id.person_detail_person_areas_interested_gaining_skills_editText);
                person_detail_person_switching_occupation_editText = itemView.findViewById(R.id.person_detail_person_switching_occupation_editText);
                person_detail_person_primarily_interested_editText = itemView.findViewById(R.id.person_detail_person_primarily_interested_editText);
                person_detail_similar_skilling_institutes_editText = itemView.findViewById(R.id.person_detail_similar_skilling_institutes_editText);
                person_detail_awareness_methods_editText = itemView.findViewById(R.id.person_detail_awareness_methods_editText);
                person_detail_participated_in_similar_skilling_institutes_editText = itemView.findViewById(R.id.person_detail_participated_in_similar_skilling_institutes_editText);
                person_detail_interest_in_any_skilling_program_editText = itemView.findViewById(R.id.person_detail_interest_in_any_skilling_program_editText);
                person_detail_duration_constraint_to_participation_editText = itemView.findViewById(R.id.person_detail_duration_constraint_to_participation_editText);
                person_detail_time_of_day_constraint_to_participation_editText = itemView.findViewById(R.id.person_detail_time_of_day_constraint_to_participation_editText);
                person_detail_hour_constraint_to_participation_editText = itemView.findViewById(R.id.person_detail_hour_constraint_to_participation_editText);
                person_detail_distance_constraint_to_participation_editText = itemView.findViewById(R.id.person_detail_distance_constraint_to_participation_editText);
            }
        }
    }
}
