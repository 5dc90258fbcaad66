/*
 * Gson fills each private field straight from the JSON key named in its @SerializedName, without
 * setters, and the getters only hand the strings back. Every answer, age included, is kept as the
 * server's string. Nothing is parsed or checked here, and a key the JSON lacks leaves its field
 * null. Being Serializable with only String fields lets a whole item travel through Java
 * serialization.
 */
package com.zalnera.skillsurvey.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One household member's answers in a completed survey, as PersonDetails sent them.
 */
public class PersonDetailListItem implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or renaming a field makes items serialized before the change fail to read
     * back.
     */
    @SerializedName("name")
    private String name;
    /**
     * Kept as the sent string, so an empty or non-numeric age reads in without error. Any
     * arithmetic must parse it first.
     */
    @SerializedName("age")
    private String age;
    /**
     * Holds the sent word, such as Female or Transgender. The detail screen tests expect it to
     * check a radio button, while the other answers fill text fields.
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("general_education_level")
    private String generalEducationLevel;
    @SerializedName("technical_education_level")
    private String technicalEducationLevel;
    /**
     * These three training answers are read independently; nothing here checks that field and
     * duration agree with participation.
     */
    @SerializedName("participation_vocational_technical_training")
    private String participationVocationalTechnicalTraining;
    @SerializedName("field_vocational_technical_training")
    private String fieldVocationalTechnicalTraining;
    @SerializedName("duration_vocational_technical_training")
    private String durationVocationalTechnicalTraining;
    @SerializedName("rpl")
    private String rpl;
    /**
     * The key is spelt employement. Changing it to the usual spelling would stop it matching the
     * server's JSON and leave the field null.
     */
    @SerializedName("current_employement_status")
    private String currentEmployementStatus;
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
    @SerializedName("primarily_interested")
    private String primarilyInterested;
    @SerializedName("similar_skilling_institutes")
    private String similarSkillingInstitutes;
    @SerializedName("awareness_method")
    private String awarenessMethod;
    @SerializedName("participated_similar_skilling_institutes")
    private String participatedSimilarSkillingInstitutes;
    @SerializedName("interest_in_any_skilling_program")
    private String interestInAnySkillingProgram;
    /**
     * The four constraint answers come from four separate keys, and each is null when absent.
     */
    @SerializedName("duration_constraint_to_participation")
    private String durationConstraintToParticipation;
    @SerializedName("hour_constraint_to_participation")
    private String hourConstraintToParticipation;
    @SerializedName("time_of_day_constraint_to_participation")
    private String timeOfDayConstraintToParticipation;
    @SerializedName("distance_constraint_to_participation")
    private String distanceConstraintToParticipation;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getGeneralEducationLevel() {
        return generalEducationLevel;
    }

    public String getTechnicalEducationLevel() {
        return technicalEducationLevel;
    }

    public String getParticipationVocationalTechnicalTraining() {
        return participationVocationalTechnicalTraining;
    }

    public String getFieldVocationalTechnicalTraining() {
        return fieldVocationalTechnicalTraining;
    }

    public String getDurationVocationalTechnicalTraining() {
        return durationVocationalTechnicalTraining;
    }

    public String getRpl() {
        return rpl;
    }

    public String getCurrentEmployementStatus() {
        return currentEmployementStatus;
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

    public String getPrimarilyInterested() {
        return primarilyInterested;
    }

    public String getSimilarSkillingInstitutes() {
        return similarSkillingInstitutes;
    }

    public String getAwarenessMethod() {
        return awarenessMethod;
    }

    public String getParticipatedSimilarSkillingInstitutes() {
        return participatedSimilarSkillingInstitutes;
    }

    public String getInterestInAnySkillingProgram() {
        return interestInAnySkillingProgram;
    }

    public String getDurationConstraintToParticipation() {
        return durationConstraintToParticipation;
    }

    public String getHourConstraintToParticipation() {
        return hourConstraintToParticipation;
    }

    public String getTimeOfDayConstraintToParticipation() {
        return timeOfDayConstraintToParticipation;
    }

    public String getDistanceConstraintToParticipation() {
        return distanceConstraintToParticipation;
    }
}
