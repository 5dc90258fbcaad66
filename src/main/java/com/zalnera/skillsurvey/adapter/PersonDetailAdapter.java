/*
 * Shows one survey card per person in a RecyclerView and keeps each card's answers in the
 * PersonDetails at the same index of arrayList. onBindViewHolder fills a card from that object:
 * name and age as text, gender by matching a radio button's label, and 22 spinners whose options
 * come from dropDownResponse and whose selection is moved to the stored answer. Listeners attached
 * once in the holder constructor write every edit back to the PersonDetails at the holder's
 * current adapter position, so a recycled holder always updates the person it now shows. The list
 * is held by reference, so the caller that passed it in, or getArrayList, reads the answers as
 * they were entered.
 */
package com.zalnera.skillsurvey.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.HomeActivity;
import com.zalnera.skillsurvey.R;
import com.zalnera.skillsurvey.models.pojo.PersonDetails;
import com.zalnera.skillsurvey.models.response.DropDownResponse;

import java.util.ArrayList;

/**
 * The card count comes from personCount, not from arrayList.size(), so arrayList must hold at
 * least that many entries; each bind and each listener indexes it by position.
 */
public class PersonDetailAdapter extends RecyclerView.Adapter<PersonDetailAdapter.PersonDetailsViewHolder> {

    /**
     * Used as the Context for every spinner ArrayAdapter built in setAdaptersForSpinners.
     */
    HomeActivity mActivity;
    /**
     * Supplies the option lists, read through getEducationDetails, getOppotunityDetails and
     * getMobilazation; each bind reads them again and builds new adapters over them.
     */
    DropDownResponse dropDownResponse;
    /**
     * The initializer 1 is always replaced, because the only constructor assigns count;
     * getItemCount returns the value unchanged.
     */
    int personCount = 1;
    /**
     * One PersonDetails per card, indexed by adapter position; the listeners change these objects
     * in place, and this same list is what getArrayList returns.
     */
    ArrayList<PersonDetails> arrayList;

    /**
     * Stores all four arguments as given; count sets how many cards appear, so with count 3
     * arrayList needs entries at indexes 0, 1 and 2.
     */
    public PersonDetailAdapter(HomeActivity mActivity, DropDownResponse response, int count , ArrayList<PersonDetails> arrayList){
        this.mActivity = mActivity;
        this.dropDownResponse = response;
        this.personCount = count;
        this.arrayList = arrayList;
    }



    @NonNull
    @Override
    public PersonDetailAdapter.PersonDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing parent still gives the inflated root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_detail_item, parent, false);
        return new PersonDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonDetailAdapter.PersonDetailsViewHolder holder, final int position) {
        // Positions are zero-based, so position 0 shows "Person 1 Details" and position 2 shows
        // "Person 3 Details".
        holder.personHeader.setText("Person "+ (position+1)+ " Details");


        // Every field shows the answer that arrayList holds for this position, so a card rebound
        // after scrolling, or a holder recycled for another person, shows that person's answers.
        PersonDetails details = arrayList.get(position);
        // setText fires the name TextWatcher added in the holder constructor, so that watcher runs
        // during binding as well as while the user types.
        holder.personName.setText(details.getName());
        // Age is kept as text, not as a number: the age watcher stores the field's raw string, and
        // this shows whatever string details holds.
        holder.personAge.setText(details.getAge());
        // The stored gender is a button's own label, written by the group listener, so comparing
        // labels with equals restores the choice; a null or unknown gender matches none of the
        // three and falls through to clearCheck. Checking a button here also fires that listener,
        // which stores the same label again.
        if (holder.personMale.getText().toString().equals(details.getGender())) {
            holder.personMale.setChecked(true);
        } else if (holder.personFemale.getText().toString().equals(details.getGender())) {
            holder.personFemale.setChecked(true);
        } else if (holder.personTrans.getText().toString().equals(details.getGender())) {
            holder.personTrans.setChecked(true);
        } else {
            // Needed because a recycled holder may still show the previous person's checked
            // button; clearCheck also reaches the group listener with -1, and that path stores
            // null as the gender.
            holder.personGender.clearCheck();
        }
        // Runs on every bind, so each bind of a card builds 22 new ArrayAdapters, even when the
        // holder already showed the same person.
        setAdaptersForSpinners(holder, details);

    }

    /**
     * Gives each of the 21 spinners a new ArrayAdapter over its option list from dropDownResponse.
     * All use custom_spinner for the closed spinner and custom_spinner_dropbox for the rows of the
     * open list. Setting an adapter on a Spinner moves it to the first option, and each is then
     * moved to the option that details holds, or kept on the first if it holds none of them. Once
     * laid out, the spinner reports its option to the listener set in the holder constructor, so a
     * row's PersonDetails gets every list's first entry if the user never touches it, and keeps its
     * own choices when rebound. An empty option list selects nothing, and that field is then left
     * unset.
     */
    private void setAdaptersForSpinners(PersonDetailsViewHolder holder, PersonDetails details){


        ArrayAdapter<String> adapter;

        // The first nine spinners, from generalEducation down to reasonForUnemployment, take their
        // options from getEducationDetails().
        adapter = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getGeneraleducation());
        adapter.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.generalEducation.setAdapter(adapter);
        // getPosition returns -1 for a value that is not in the list, including a null answer, and
        // Math.max turns that into 0; with options A, B, C a stored B selects index 1, while a
        // stored D selects index 0.
        holder.generalEducation.setSelection(Math.max(0, adapter.getPosition(details.getGeneralEducation())));

        ArrayAdapter adapter1 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getTechnicaleducation());
        adapter1.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.technicalEducation.setAdapter(adapter1);
        // technicalEducation is restored from getTechnicalEducation, the same field its listener
        // writes through setTechnicalEducation, so a chosen option survives scrolling away and
        // back.
        holder.technicalEducation.setSelection(Math.max(0, adapter1.getPosition(details.getTechnicalEducation())));

        ArrayAdapter adapter2 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getVocationaltraining());
        adapter2.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.vocationalTraining.setAdapter(adapter2);
        // The vocationalTraining listener writes setVocationTraining and this line reads
        // getVocationTraining; the pair must keep naming the same field, or the card reopens on
        // index 0 after rebinding.
        holder.vocationalTraining.setSelection(Math.max(0, adapter2.getPosition(details.getVocationTraining())));

        ArrayAdapter adapter3 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getVocationaltrainingfield());
        adapter3.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.vocationalTrainingField.setAdapter(adapter3);
        // vocationalTrainingField is filled and selectable whatever vocationalTraining holds;
        // nothing in this adapter links the two lists or clears one when the other changes.
        holder.vocationalTrainingField.setSelection(Math.max(0, adapter3.getPosition(details.getVocationTrainingField())));

        ArrayAdapter adapter4 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getVocationaltrainingduration());
        adapter4.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.vocationalTrainingDuration.setAdapter(adapter4);
        holder.vocationalTrainingDuration.setSelection(Math.max(0, adapter4.getPosition(details.getVocationTrainingDuration())));

        ArrayAdapter adapter5 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getRpl());
        adapter5.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.rpl.setAdapter(adapter5);
        // Options and stored answers are compared with equals, so a stored value that differs from
        // every option only in case or spacing still falls back to index 0.
        holder.rpl.setSelection(Math.max(0, adapter5.getPosition(details.getRpl())));

        ArrayAdapter adapter6 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getCurrentEmploymentStatus());
        adapter6.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.currentEmploymentStatus.setAdapter(adapter6);
        holder.currentEmploymentStatus.setSelection(Math.max(0, adapter6.getPosition(details.getCurrentEmploymentStatus())));

        ArrayAdapter adapter7 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getCurrentOccupation());
        adapter7.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.currentOccupation.setAdapter(adapter7);
        // currentOccupation and reasonForUnemployment keep their lists and selections whatever
        // currentEmploymentStatus is; no employment answer hides or resets another spinner here.
        holder.currentOccupation.setSelection(Math.max(0, adapter7.getPosition(details.getCurrentOccupation())));

        ArrayAdapter adapter8 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getEducationDetails().getReasonForUnemployment());
        adapter8.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.reasonForUnemployment.setAdapter(adapter8);
        holder.reasonForUnemployment.setSelection(Math.max(0, adapter8.getPosition(details.getReasonForUnemployment())));

        // The next five spinners, interestedGainingSkills through primaryInterested, take their
        // lists from getOppotunityDetails().
        ArrayAdapter adapter9 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getOppotunityDetails().getInterestedGainingSkills());
        adapter9.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.interestedGainingSkills.setAdapter(adapter9);
        holder.interestedGainingSkills.setSelection(Math.max(0, adapter9.getPosition(details.getInterestedGainingSkills())));

        ArrayAdapter adapter10 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getOppotunityDetails().getWhyInterestedGainingSkills());
        adapter10.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.whyInterestedGainingSkills.setAdapter(adapter10);
        // whyInterestedGainingSkills and areasInterestedGainingSkills are shown and stored
        // regardless of the answer in interestedGainingSkills; no answer here hides or resets
        // them.
        holder.whyInterestedGainingSkills.setSelection(Math.max(0, adapter10.getPosition(details.getWhyInterestedGainingSkills())));

        ArrayAdapter adapter11 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getOppotunityDetails().getAreasInterestedGainingSkills());
        adapter11.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.areasInterestedGainingSkills.setAdapter(adapter11);
        holder.areasInterestedGainingSkills.setSelection(Math.max(0, adapter11.getPosition(details.getAreasInterestedGainingSkills())));

        ArrayAdapter adapter12 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getOppotunityDetails().getSwitchingOccupation());
        adapter12.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.switchingOccupation.setAdapter(adapter12);
        holder.switchingOccupation.setSelection(Math.max(0, adapter12.getPosition(details.getSwitchingOccupation())));

        ArrayAdapter adapter13 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getOppotunityDetails().getPrimarilyInterested());
        adapter13.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.primaryInterested.setAdapter(adapter13);
        // primaryInterested maps to the PersonDetails field PrimaryInterest, read here with
        // getPrimaryInterest and written by its listener with setPrimaryInterest.
        holder.primaryInterested.setSelection(Math.max(0, adapter13.getPosition(details.getPrimaryInterest())));

        // The last eight spinners, similarSkillingInstitutes through distanceConstraint, take
        // their lists from getMobilazation().
        ArrayAdapter adapter14 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getSimilarSkillingInstitutes());
        adapter14.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.similarSkillingInstitutes.setAdapter(adapter14);
        holder.similarSkillingInstitutes.setSelection(Math.max(0, adapter14.getPosition(details.getSimilarSkillingInstitutes())));

        ArrayAdapter adapter15 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getAwarenessMethods());
        adapter15.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.awarenessMethods.setAdapter(adapter15);
        // awarenessMethods holds one chosen option per person, since its listener stores a single
        // string from the spinner.
        holder.awarenessMethods.setSelection(Math.max(0, adapter15.getPosition(details.getAwarenessMethods())));

        ArrayAdapter adapter16 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getParticipatedInSimilarSkillingInstitutes());
        adapter16.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.participated.setAdapter(adapter16);
        // participated shows the ParticipatedInSimilarSkillingInstitutes options but keeps its
        // answer in the PersonDetails field Participated, which this line reads back.
        holder.participated.setSelection(Math.max(0, adapter16.getPosition(details.getParticipated())));

        ArrayAdapter adapter17 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getInterestInAnySkillingProgram());
        adapter17.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.interestSP.setAdapter(adapter17);
        // interestSP reads and writes the InterestInAnySkillingProgram field of PersonDetails.
        holder.interestSP.setSelection(Math.max(0, adapter17.getPosition(details.getInterestInAnySkillingProgram())));

        ArrayAdapter adapter18 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getDurationConstraintToParticipation());
        adapter18.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.durationConstraint.setAdapter(adapter18);
        // Each bind reads the list that getDurationConstraintToParticipation returns at that
        // moment, so a different list in dropDownResponse appears the next time a card is bound.
        holder.durationConstraint.setSelection(Math.max(0, adapter18.getPosition(details.getDurationConstraint())));

        ArrayAdapter adapter19 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getHourConstraintToParticipation());
        adapter19.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.hourConstraint.setAdapter(adapter19);
        holder.hourConstraint.setSelection(Math.max(0, adapter19.getPosition(details.getHourConstraint())));

        ArrayAdapter adapter20 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getTimeOfDayConstraintToParticipation());
        adapter20.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.timeOfTheDayConstraint.setAdapter(adapter20);
        holder.timeOfTheDayConstraint.setSelection(Math.max(0, adapter20.getPosition(details.getTimeOfTheDayConstraint())));

        ArrayAdapter adapter21 = new ArrayAdapter<String>(mActivity,
                R.layout.custom_spinner, dropDownResponse.getMobilazation().getDistanceConstraintToParticipation());
        adapter21.setDropDownViewResource(
                R.layout.custom_spinner_dropbox);
        holder.distanceConstraint.setAdapter(adapter21);
        holder.distanceConstraint.setSelection(Math.max(0, adapter21.getPosition(details.getDistanceConstraint())));
    }


    @Override
    public int getItemCount() {
        // Nothing in this adapter changes personCount after construction, so entries added to
        // arrayList later get no card.
        return personCount;
    }

    /**
     * An inner, non-static class, so its listeners reach the adapter's arrayList directly and need
     * no reference passed in.
     */
    public class PersonDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView personHeader;
        EditText personName;
        EditText personAge;
        RadioGroup personGender;
        RadioButton personMale;
        RadioButton personFemale;
        RadioButton personTrans;
        Spinner generalEducation;
        Spinner technicalEducation;
        Spinner vocationalTraining;
        Spinner vocationalTrainingField;
        Spinner vocationalTrainingDuration;
        Spinner rpl;
        Spinner currentEmploymentStatus;
        Spinner currentOccupation;
        Spinner reasonForUnemployment;
        Spinner interestedGainingSkills;
        Spinner whyInterestedGainingSkills;
        Spinner areasInterestedGainingSkills;
        Spinner switchingOccupation;
        Spinner primaryInterested;
        Spinner similarSkillingInstitutes;
        Spinner awarenessMethods;
        Spinner participated;
        Spinner interestSP;
        Spinner durationConstraint;
        Spinner hourConstraint;
        Spinner timeOfTheDayConstraint;
        Spinner distanceConstraint;


        /**
         * Private, so only onCreateViewHolder creates holders. Every findViewById must match an id
         * in person_detail_item; a missing id gives null, and the next call on that view throws
         * NullPointerException.
         */
        private PersonDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            personHeader = itemView.findViewById(R.id.person_detail_text_view);
            personName = itemView.findViewById(R.id.person_detail_person_name_edit_text);
            // onTextChanged fires on each edit with the whole field text in s, so typing A, l, i
            // stores "A", then "Al", then "Ali"; the last call wins.
            personName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getAdapterPosition names the row this holder shows now, not the one it was
                    // created for, and the lookup is repeated on every keystroke.
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setName(s.toString());
                    // details was changed in place, so set stores the same reference at the same
                    // index, and the list's size and order stay as they were.
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            personAge = itemView.findViewById(R.id.person_detail_person_age_edit_text);
            // Same pattern as the name watcher; no digit or range check applies, so any text,
            // including empty text, becomes the stored age.
            personAge.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setAge(s.toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            personGender = itemView.findViewById(R.id.person_detail_person_gender_radio_group);
            // Fires for user taps and for the setChecked and clearCheck calls in onBindViewHolder
            // alike.
            personGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the view id of the newly checked RadioButton, or -1 when a bind
                    // clears the group. It is looked up inside this item view so it resolves to
                    // this card's button.
                    RadioButton rb = itemView.findViewById(checkedId);
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    // A user tap stores the visible label of the tapped button, which is exactly
                    // the text onBindViewHolder compares against to restore the choice.
                    details.setGender(rb == null ? null : rb.getText().toString());
                    arrayList.set(getAdapterPosition(),details);

                }
            });
            // The three buttons are looked up after the group listener is set; that listener finds
            // the checked button by id itself and does not read these fields.
            personMale =  itemView.findViewById(R.id.personMaleRadioButton);
            personFemale =  itemView.findViewById(R.id.personFemaleRadioButton);
            personTrans =  itemView.findViewById(R.id.personTransgenderRadioButton);
            generalEducation = itemView.findViewById(R.id.person_detail_person_general_education_spinner);
            // Every spinner below follows one shape: on selection, look up the current row and
            // store the chosen option's text in that spinner's own PersonDetails field.
            generalEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    // getItemAtPosition returns the option string from the adapter set at bind, so
                    // the stored value is an element of the option list, and getPosition finds it
                    // at the next bind.
                    details.setGeneralEducation(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                // Left empty, so when the selection is lost the last stored answer stays in
                // details.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            technicalEducation = itemView.findViewById(R.id.person_detail_person_technical_education_spinner);
            technicalEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same shape as generalEducation; only the PersonDetails setter differs.
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setTechnicalEducation(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            vocationalTraining = itemView.findViewById(R.id.person_detail_person_vocational_training_spinner);
            vocationalTraining.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setVocationTraining(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            vocationalTrainingField = itemView.findViewById(R.id.person_detail_person_vocational_training_field_spinner);
            vocationalTrainingField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setVocationTrainingField(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            vocationalTrainingDuration = itemView.findViewById(R.id.person_detail_person_vocational_training_duration_spinner);
            vocationalTrainingDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setVocationTrainingDuration(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            rpl = itemView.findViewById(R.id.person_detail_person_rpl_spinner);
            rpl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setRpl(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            currentEmploymentStatus = itemView.findViewById(R.id.person_detail_person_current_employment_status_spinner);
            currentEmploymentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setCurrentEmploymentStatus(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Registered in the constructor, before any adapter exists; the first callback can
            // come only after a bind has set the adapter and the spinner is laid out.
            currentOccupation = itemView.findViewById(R.id.person_detail_person_current_occupation_spinner);
            currentOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setCurrentOccupation(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            reasonForUnemployment = itemView.findViewById(R.id.person_detail_person_unemployment_spinner);
            reasonForUnemployment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setReasonForUnemployment(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            interestedGainingSkills = itemView.findViewById(R.id.person_detail_person_interested_gaining_skills_spinner);
            interestedGainingSkills.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setInterestedGainingSkills(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            whyInterestedGainingSkills = itemView.findViewById(R.id.person_detail_person_why_interested_gaining_skills_spinner);
            whyInterestedGainingSkills.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setWhyInterestedGainingSkills(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            areasInterestedGainingSkills = itemView.findViewById(R.id.person_detail_person_areas_interested_gaining_skills_spinner);
            areasInterestedGainingSkills.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setAreasInterestedGainingSkills(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            switchingOccupation = itemView.findViewById(R.id.person_detail_person_switching_occupation_spinner);
            switchingOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setSwitchingOccupation(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            primaryInterested = itemView.findViewById(R.id.person_detail_person_primarily_interested_spinner);
            primaryInterested.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setPrimaryInterest(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            similarSkillingInstitutes = itemView.findViewById(R.id.person_detail_similar_skilling_institutes_spinner);
            similarSkillingInstitutes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setSimilarSkillingInstitutes(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            awarenessMethods = itemView.findViewById(R.id.person_detail_awareness_methods_spinner);
            awarenessMethods.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setAwarenessMethods(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            participated = itemView.findViewById(R.id.person_detail_participated_in_similar_skilling_institutes_spinner);
            participated.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setParticipated(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            interestSP = itemView.findViewById(R.id.person_detail_interest_in_any_skilling_program_spinner);
            interestSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setInterestInAnySkillingProgram(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The four constraint spinners (duration, hour, time of day and distance) each store a
            // separate field; none narrows or resets the others' options.
            durationConstraint = itemView.findViewById(R.id.person_detail_duration_constraint_to_participation_spinner);
            durationConstraint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setDurationConstraint(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            hourConstraint = itemView.findViewById(R.id.person_detail_hour_constraint_to_participation_spinner);
            hourConstraint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setHourConstraint(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            timeOfTheDayConstraint = itemView.findViewById(R.id.person_detail_time_of_day_constraint_to_participation_spinner);
            timeOfTheDayConstraint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setTimeOfTheDayConstraint(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The last of the 22 spinners; after it, every input in the card has a listener that
            // writes to the bound row's PersonDetails.
            distanceConstraint = itemView.findViewById(R.id.person_detail_distance_constraint_to_participation_spinner);
            distanceConstraint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PersonDetails details = arrayList.get(getAdapterPosition());
                    details.setDistanceConstraint(parent.getItemAtPosition(position).toString());
                    arrayList.set(getAdapterPosition(),details);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }
    }

    /**
     * Returns the same list the listeners edit, so a caller reading it after the user's edits sees
     * those edits, and a caller changing it changes what cards bind to.
     */
    public ArrayList<PersonDetails> getArrayList(){

        return arrayList;
    }
}
