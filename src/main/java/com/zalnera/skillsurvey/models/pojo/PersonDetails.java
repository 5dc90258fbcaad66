/*
 * Holds one household member's answers as plain strings. Each field is bound by @SerializedName to
 * its JSON key, so Gson writes and reads it under that key whatever the Java field is called.
 * QuestionsFragment creates one empty instance per member, and the filled list travels inside
 * SubmitSurveyRequest. Nothing here checks or converts values, so ages and durations are sent as
 * text exactly as given. Every field starts null and stays null until its setter is called.
 */
package com.zalnera.skillsurvey.models.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One household member's answers on the survey form, filled by PersonDetailAdapter and sent with
 * the survey. The JSON names are those that PersonDetailListItem reads back.
 */
public class PersonDetails {
    /**
     * The annotation string, not the field name, is the key sent and read back. A field can be
     * renamed freely, but editing a string changes the JSON and breaks its match with
     * PersonDetailListItem.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("age")
    private String age;
    @SerializedName("gender")
    private String gender;
    /**
     * The Java names drop the _level ending that both education keys carry; they are matched only
     * through the annotations.
     */
    @SerializedName("general_education_level")
    private String generalEducation;
    @SerializedName("technical_education_level")
    private String technicalEducation;
    /**
     * vocationTraining is bound to the participation key; the two fields after it carry the field
     * and duration keys of the same training.
     */
    @SerializedName("participation_vocational_technical_training")
    private String vocationTraining;
    @SerializedName("field_vocational_technical_training")
    private String vocationTrainingField;
    @SerializedName("duration_vocational_technical_training")
    private String vocationTrainingDuration;
    @SerializedName("rpl")
    private String rpl;
    /**
     * The key is spelled current_employement_status, and it must stay exactly as written here for
     * the JSON to match.
     */
    @SerializedName("current_employement_status")
    private String currentEmploymentStatus;
    @SerializedName("current_occupation")
    private String currentOccupation;
    @SerializedName("reason_for_unemployment")
    private String reasonForUnemployment;
    @SerializedName("interested_gaining_skills")
    private String interestedGainingSkills;
    @SerializedName("why_interested_gaining_skills")
    private String whyInterestedGainingSkills;
    @SerializedName("areas_interested_gaining_skills")
    private String areasInterestedGainingSkills;
    @SerializedName("switching_occupation")
    private String switchingOccupation;
    /**
     * primaryInterest is bound to primarily_interested, and awarenessMethods, plural, to the
     * singular awareness_method.
     */
    @SerializedName("primarily_interested")
    private String primaryInterest;
    @SerializedName("similar_skilling_institutes")
    private String similarSkillingInstitutes;
    @SerializedName("awareness_method")
    private String awarenessMethods;
    /**
     * participated is bound to the much longer participated_similar_skilling_institutes key.
     */
    @SerializedName("participated_similar_skilling_institutes")
    private String participated;
    @SerializedName("interest_in_any_skilling_program")
    private String interestInAnySkillingProgram;
    /**
     * The four constraint fields share the _constraint_to_participation ending in their keys,
     * which the short Java names leave out.
     */
    @SerializedName("duration_constraint_to_participation")
    private String durationConstraint;
    @SerializedName("hour_constraint_to_participation")
    private String hourConstraint;
    @SerializedName("time_of_day_constraint_to_participation")
    private String timeOfTheDayConstraint;
    @SerializedName("distance_constraint_to_participation")
    private String distanceConstraint;

    /**
     * Every setter only stores the string it is given. Null or empty values are kept as they are,
     * with no trimming or checks.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeneralEducation(String generalEducation) {
        this.generalEducation = generalEducation;
    }

    public void setTechnicalEducation(String technicalEducation) {
        this.technicalEducation = technicalEducation;
    }

    public void setVocationTraining(String vocationTraining) {
        this.vocationTraining = vocationTraining;
    }

    public void setVocationTrainingField(String vocationTrainingField) {
        this.vocationTrainingField = vocationTrainingField;
    }

    public void setVocationTrainingDuration(String vocationTrainingDuration) {
        this.vocationTrainingDuration = vocationTrainingDuration;
    }

    public void setRpl(String rpl) {
        this.rpl = rpl;
    }

    public void setCurrentEmploymentStatus(String currentEmploymentStatus) {
        this.currentEmploymentStatus = currentEmploymentStatus;
    }

    public void setCurrentOccupation(String currentOccupation) {
        this.currentOccupation = currentOccupation;
    }

    public void setReasonForUnemployment(String reasonForUnemployment) {
        this.reasonForUnemployment = reasonForUnemployment;
    }

    public void setInterestedGainingSkills(String interestedGainingSkills) {
        this.interestedGainingSkills = interestedGainingSkills;
    }

    public void setWhyInterestedGainingSkills(String whyInterestedGainingSkills) {
        this.whyInterestedGainingSkills = whyInterestedGainingSkills;
    }

    public void setAreasInterestedGainingSkills(String areasInterestedGainingSkills) {
        this.areasInterestedGainingSkills = areasInterestedGainingSkills;
    }

    public void setSwitchingOccupation(String switchingOccupation) {
        this.switchingOccupation = switchingOccupation;
    }

    public void setPrimaryInterest(String primaryInterest) {
        this.primaryInterest = primaryInterest;
    }

    public void setSimilarSkillingInstitutes(String similarSkillingInstitutes) {
        this.similarSkillingInstitutes = similarSkillingInstitutes;
    }

    public void setAwarenessMethods(String awarenessMethods) {
        this.awarenessMethods = awarenessMethods;
    }

    public void setParticipated(String participated) {
        this.participated = participated;
    }

    public void setInterestInAnySkillingProgram(String interestInAnySkillingProgram) {
        this.interestInAnySkillingProgram = interestInAnySkillingProgram;
    }

    public void setDurationConstraint(String durationConstraint) {
        this.durationConstraint = durationConstraint;
    }

    public void setHourConstraint(String hourConstraint) {
        this.hourConstraint = hourConstraint;
    }

    public void setTimeOfTheDayConstraint(String timeOfTheDayConstraint) {
        this.timeOfTheDayConstraint = timeOfTheDayConstraint;
    }

    public void setDistanceConstraint(String distanceConstraint) {
        this.distanceConstraint = distanceConstraint;
    }

    /**
     * Every getter returns the stored value, or null for an answer that was never set.
     */
    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getGeneralEducation() {
        return generalEducation;
    }

    public String getTechnicalEducation() {
        return technicalEducation;
    }

    public String getVocationTraining() {
        return vocationTraining;
    }

    public String getVocationTrainingField() {
        return vocationTrainingField;
    }

    public String getVocationTrainingDuration() {
        return vocationTrainingDuration;
    }

    public String getRpl() {
        return rpl;
    }

    public String getCurrentEmploymentStatus() {
        return currentEmploymentStatus;
    }

    public String getCurrentOccupation() {
        return currentOccupation;
    }

    public String getReasonForUnemployment() {
        return reasonForUnemployment;
    }

    public String getInterestedGainingSkills() {
        return interestedGainingSkills;
    }

    public String getWhyInterestedGainingSkills() {
        return whyInterestedGainingSkills;
    }

    public String getAreasInterestedGainingSkills() {
        return areasInterestedGainingSkills;
    }

    public String getSwitchingOccupation() {
        return switchingOccupation;
    }

    public String getPrimaryInterest() {
        return primaryInterest;
    }

    public String getSimilarSkillingInstitutes() {
        return similarSkillingInstitutes;
    }

    public String getAwarenessMethods() {
        return awarenessMethods;
    }

    public String getParticipated() {
        return participated;
    }

    public String getInterestInAnySkillingProgram() {
        return interestInAnySkillingProgram;
    }

    public String getDurationConstraint() {
        return durationConstraint;
    }

    public String getHourConstraint() {
        return hourConstraint;
    }

    public String getTimeOfTheDayConstraint() {
        return timeOfTheDayConstraint;
    }

    public String getDistanceConstraint() {
        return distanceConstraint;
    }
}
