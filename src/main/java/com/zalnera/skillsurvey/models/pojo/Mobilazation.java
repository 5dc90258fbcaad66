/*
 * Gson target for a JSON object of eight string lists, each read through the key in its
 * @SerializedName. Fields are null until Gson or a setter fills them, and a key missing from the
 * JSON leaves its field null, so every getter may return null. Setters hold the given list itself,
 * with no copy, so the object and its caller share it. No validation is done, and the strings in
 * the JSON are kept as they are, including duplicates or empty strings.
 */
package com.zalnera.skillsurvey.models.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mobilazation {

    /**
     * Gson fills these lists from the snake_case keys; the Java names only matter to Java callers.
     */
    @SerializedName("similar_skilling_institutes")
    private List<String> similarSkillingInstitutes = null;
    @SerializedName("awareness_methods")
    private List<String> awarenessMethods = null;
    @SerializedName("participated_in_similar_skilling_institutes")
    private List<String> participatedInSimilarSkillingInstitutes = null;
    @SerializedName("interest_in_any_skilling_program")
    private List<String> interestInAnySkillingProgram = null;
    /**
     * This and the three lists after it follow one pattern, one per JSON key ending in
     * _constraint_to_participation.
     */
    @SerializedName("duration_constraint_to_participation")
    private List<String> durationConstraintToParticipation = null;
    @SerializedName("hour_constraint_to_participation")
    private List<String> hourConstraintToParticipation = null;
    @SerializedName("time_of_day_constraint_to_participation")
    private List<String> timeOfDayConstraintToParticipation = null;
    @SerializedName("distance_constraint_to_participation")
    private List<String> distanceConstraintToParticipation = null;

    /**
     * Returns the field itself, which stays null unless Gson or the setter has filled it.
     */
    public List<String> getSimilarSkillingInstitutes() {
        return similarSkillingInstitutes;
    }

    public void setSimilarSkillingInstitutes(List<String> similarSkillingInstitutes) {
        this.similarSkillingInstitutes = similarSkillingInstitutes;
    }

    public List<String> getAwarenessMethods() {
        return awarenessMethods;
    }

    public void setAwarenessMethods(List<String> awarenessMethods) {
        this.awarenessMethods = awarenessMethods;
    }

    public List<String> getParticipatedInSimilarSkillingInstitutes() {
        return participatedInSimilarSkillingInstitutes;
    }

    public void setParticipatedInSimilarSkillingInstitutes(List<String> participatedInSimilarSkillingInstitutes) {
        this.participatedInSimilarSkillingInstitutes = participatedInSimilarSkillingInstitutes;
    }

    public List<String> getInterestInAnySkillingProgram() {
        return interestInAnySkillingProgram;
    }

    public void setInterestInAnySkillingProgram(List<String> interestInAnySkillingProgram) {
        this.interestInAnySkillingProgram = interestInAnySkillingProgram;
    }

    public List<String> getDurationConstraintToParticipation() {
        return durationConstraintToParticipation;
    }

    public void setDurationConstraintToParticipation(List<String> durationConstraintToParticipation) {
        this.durationConstraintToParticipation = durationConstraintToParticipation;
    }

    public List<String> getHourConstraintToParticipation() {
        return hourConstraintToParticipation;
    }

    public void setHourConstraintToParticipation(List<String> hourConstraintToParticipation) {
        this.hourConstraintToParticipation = hourConstraintToParticipation;
    }

    public List<String> getTimeOfDayConstraintToParticipation() {
        return timeOfDayConstraintToParticipation;
    }

    public void setTimeOfDayConstraintToParticipation(List<String> timeOfDayConstraintToParticipation) {
        this.timeOfDayConstraintToParticipation = timeOfDayConstraintToParticipation;
    }

    public List<String> getDistanceConstraintToParticipation() {
        return distanceConstraintToParticipation;
    }

    public void setDistanceConstraintToParticipation(List<String> distanceConstraintToParticipation) {
        this.distanceConstraintToParticipation = distanceConstraintToParticipation;
    }

}
