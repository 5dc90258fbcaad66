/*
 * Reads back a user's submitted surveys from the data key: one DataItem per survey, alongside the
 * status fields. Each DataItem holds the same household keys that SubmitSurveyRequest sends, under
 * camel-case field names, plus survey_taken_id, which the request does not send. DataItem is
 * Serializable so it can be passed along whole. Under Java serialization, that also requires every
 * PersonDetailListItem in its list to be Serializable. Values arrive as text and are returned
 * exactly as received.
 */
package com.zalnera.skillsurvey.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The surveys that one user has submitted, each with its survey-taken id and its persons.
 */
public class FetchCompletedSurveyListResponse extends CommonResponse {
    @SerializedName("data")
    private List<DataItem> dataItems;

    /**
     * Null when the JSON has no data key.
     */
    public List<DataItem> getDataItems() {
        return dataItems;
    }

    /**
     * Fields are filled by Gson from the JSON and exposed only through getters; there are no
     * setters.
     */
    public static class DataItem implements Serializable {
        /**
         * The id given to this submission, for which SubmitSurveyRequest has no field.
         */
        @SerializedName("survey_taken_id")
        private String surveyTakenId;
        @SerializedName("household_head_name")
        private String householdHeadName;
        @SerializedName("informant_name")
        private String informantName;
        @SerializedName("informant_age")
        private String informantAge;
        @SerializedName("informant_gender")
        private String informantGender;
        @SerializedName("address")
        private String address;
        /**
         * The ward and cluster come back as the option text that was selected when the survey was
         * sent.
         */
        @SerializedName("ward_no")
        private String wardNo;
        @SerializedName("jj_cluster_name")
        private String jjClusterName;
        @SerializedName("mobile")
        private String mobile;
        /**
         * The member count comes back as text, as it was sent, not as a number.
         */
        @SerializedName("household_member")
        private String householdMember;
        @SerializedName("household_member_age")
        private String householdMemberAge;
        @SerializedName("source_of_income")
        private String sourceOfIncome;
        @SerializedName("religion")
        private String religion;
        @SerializedName("social_group")
        private String socialGroup;
        @SerializedName("household_expenditure")
        private String householdExpenditure;
        @SerializedName("relation")
        private String relation;
        /**
         * Holds member answers under the same keys that PersonDetails writes, read into
         * PersonDetailListItem instead.
         */
        @SerializedName("person_details")
        private List<PersonDetailListItem> personDetailListItems;

        public String getSurveyTakenId() {
            return surveyTakenId;
        }

        public String getHouseholdHeadName() {
            return householdHeadName;
        }

        public String getInformantName() {
            return informantName;
        }

        public String getInformantAge() {
            return informantAge;
        }

        public String getInformantGender() {
            return informantGender;
        }

        public String getAddress() {
            return address;
        }

        public String getWardNo() {
            return wardNo;
        }

        public String getJjClusterName() {
            return jjClusterName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHouseholdMember() {
            return householdMember;
        }

        public String getHouseholdMemberAge() {
            return householdMemberAge;
        }

        public String getSourceOfIncome() {
            return sourceOfIncome;
        }

        public String getReligion() {
            return religion;
        }

        public String getSocialGroup() {
            return socialGroup;
        }

        public String getHouseholdExpenditure() {
            return householdExpenditure;
        }

        public String getRelation() {
            return relation;
        }

        /**
         * Null when the survey's JSON has no person_details key.
         */
        public List<PersonDetailListItem> getPersonDetailListItems() {
            return personDetailListItems;
        }
    }
}
