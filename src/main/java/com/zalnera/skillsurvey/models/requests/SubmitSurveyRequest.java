/*
 * Collects the household part of the form as text fields, plus a list of member answers, and
 * inherits user_id from CommonRequest. QuestionsFragment fills it entirely on the UI thread and
 * then hands it to the submit call. Nothing here carries @SerializedName, so Gson takes the field
 * names themselves as JSON keys; renaming a field changes the key sent. Each value is stored
 * exactly as given, including empty text from blank fields or an unchecked gender.
 */
package com.zalnera.skillsurvey.models.requests;

import com.zalnera.skillsurvey.models.pojo.PersonDetails;

import java.util.List;

/**
 * A filled survey form, sent by the user in user_id. Its names are those that
 * FetchCompletedSurveyListResponse reads back.
 */
public class SubmitSurveyRequest extends CommonRequest {
    /**
     * The survey being answered: the id the form was opened with.
     */
    private String survey_id;
    private String household_head_name;
    private String informant_name;
    private String informant_age;
    /**
     * Holds the checked radio button's text, or empty text when none is checked.
     */
    private String informant_gender;
    private String address;
    /**
     * The ward number and the cluster name are the selected spinner entries as text, not positions
     * in the list.
     */
    private String ward_no;
    private String jj_cluster_name;
    private String mobile;
    /**
     * The member count exactly as typed: the same text that decided how many person cards were
     * built.
     */
    private String household_member;
    private String household_member_age;
    /**
     * Like the ward fields, these four hold the selected spinner entries' text.
     */
    private String source_of_income;
    private String religion;
    private String social_group;
    private String household_expenditure;
    private String relation;
    /**
     * setPerson_details stores the list it is given, not a copy, so later changes to that list
     * show up here.
     */
    private List<PersonDetails> person_details;

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public void setHousehold_head_name(String household_head_name) {
        this.household_head_name = household_head_name;
    }

    public void setInformant_name(String informant_name) {
        this.informant_name = informant_name;
    }

    public void setInformant_age(String informant_age) {
        this.informant_age = informant_age;
    }

    public void setInformant_gender(String informant_gender) {
        this.informant_gender = informant_gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWard_no(String ward_no) {
        this.ward_no = ward_no;
    }

    public void setJj_cluster_name(String jj_cluster_name) {
        this.jj_cluster_name = jj_cluster_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHousehold_member(String household_member) {
        this.household_member = household_member;
    }

    public void setHousehold_member_age(String household_member_age) {
        this.household_member_age = household_member_age;
    }

    public void setSource_of_income(String source_of_income) {
        this.source_of_income = source_of_income;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSocial_group(String social_group) {
        this.social_group = social_group;
    }

    public void setHousehold_expenditure(String household_expenditure) {
        this.household_expenditure = household_expenditure;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setPerson_details(List<PersonDetails> person_details) {
        this.person_details = person_details;
    }
}
