/*
 * Gson target for one JSON object whose keys each hold a list of strings, mapped through
 * @SerializedName to camelCase fields where the names differ. Every field starts null and stays
 * null when its key is absent from the JSON, so each getter may return null and callers must
 * check. Setters store the caller's list itself, so later changes to that list show through the
 * getter. Renaming a field is harmless, but changing a @SerializedName value changes which JSON
 * key is read.
 */
package com.zalnera.skillsurvey.models.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EducationalDetails {

    @SerializedName("generaleducation")
    private List<String> generaleducation = null;
    @SerializedName("technicaleducation")
    private List<String> technicaleducation = null;
    @SerializedName("vocationaltraining")
    private List<String> vocationaltraining = null;
    @SerializedName("vocationaltrainingfield")
    private List<String> vocationaltrainingfield = null;
    @SerializedName("vocationaltrainingduration")
    private List<String> vocationaltrainingduration = null;
    /**
     * The key is used exactly as it appears in the JSON.
     */
    @SerializedName("rpl")
    private List<String> rpl = null;
    /**
     * From here on the JSON keys use underscores while the Java fields are camelCase, so the
     * annotation is what links each pair.
     */
    @SerializedName("current_employment_status")
    private List<String> currentEmploymentStatus = null;
    @SerializedName("current_occupation")
    private List<String> currentOccupation = null;
    @SerializedName("reason_for_unemployment")
    private List<String> reasonForUnemployment = null;

    public List<String> getGeneraleducation() {
        return generaleducation;
    }

    public void setGeneraleducation(List<String> generaleducation) {
        this.generaleducation = generaleducation;
    }

    public List<String> getTechnicaleducation() {
        return technicaleducation;
    }

    public void setTechnicaleducation(List<String> technicaleducation) {
        this.technicaleducation = technicaleducation;
    }

    public List<String> getVocationaltraining() {
        return vocationaltraining;
    }

    public void setVocationaltraining(List<String> vocationaltraining) {
        this.vocationaltraining = vocationaltraining;
    }

    public List<String> getVocationaltrainingfield() {
        return vocationaltrainingfield;
    }

    public void setVocationaltrainingfield(List<String> vocationaltrainingfield) {
        this.vocationaltrainingfield = vocationaltrainingfield;
    }

    public List<String> getVocationaltrainingduration() {
        return vocationaltrainingduration;
    }

    public void setVocationaltrainingduration(List<String> vocationaltrainingduration) {
        this.vocationaltrainingduration = vocationaltrainingduration;
    }

    public List<String> getRpl() {
        return rpl;
    }

    public void setRpl(List<String> rpl) {
        this.rpl = rpl;
    }

    public List<String> getCurrentEmploymentStatus() {
        return currentEmploymentStatus;
    }

    public void setCurrentEmploymentStatus(List<String> currentEmploymentStatus) {
        this.currentEmploymentStatus = currentEmploymentStatus;
    }

    public List<String> getCurrentOccupation() {
        return currentOccupation;
    }

    public void setCurrentOccupation(List<String> currentOccupation) {
        this.currentOccupation = currentOccupation;
    }

    public List<String> getReasonForUnemployment() {
        return reasonForUnemployment;
    }

    public void setReasonForUnemployment(List<String> reasonForUnemployment) {
        this.reasonForUnemployment = reasonForUnemployment;
    }

}
