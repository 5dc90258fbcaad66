/*
 * Gson target for a JSON object holding five string lists, each read from the key named in its
 * @SerializedName. Any field whose key is absent stays null, so callers must check the getters for
 * null. Setters keep the given list rather than copying it, so later changes to that list are
 * visible here.
 */
package com.zalnera.skillsurvey.models.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OppotunityDetails {

    /**
     * Changing an annotation value changes which JSON key fills the field, while the Java name can
     * change freely.
     */
    @SerializedName("interested_gaining_skills")
    private List<String> interestedGainingSkills = null;
    @SerializedName("why_interested_gaining_skills")
    private List<String> whyInterestedGainingSkills = null;
    @SerializedName("areas_interested_gaining_skills")
    private List<String> areasInterestedGainingSkills = null;
    @SerializedName("switching_occupation")
    private List<String> switchingOccupation = null;
    @SerializedName("primarily_interested")
    private List<String> primarilyInterested = null;

    public List<String> getInterestedGainingSkills() {
        return interestedGainingSkills;
    }

    public void setInterestedGainingSkills(List<String> interestedGainingSkills) {
        this.interestedGainingSkills = interestedGainingSkills;
    }

    public List<String> getWhyInterestedGainingSkills() {
        return whyInterestedGainingSkills;
    }

    public void setWhyInterestedGainingSkills(List<String> whyInterestedGainingSkills) {
        this.whyInterestedGainingSkills = whyInterestedGainingSkills;
    }

    public List<String> getAreasInterestedGainingSkills() {
        return areasInterestedGainingSkills;
    }

    public void setAreasInterestedGainingSkills(List<String> areasInterestedGainingSkills) {
        this.areasInterestedGainingSkills = areasInterestedGainingSkills;
    }

    public List<String> getSwitchingOccupation() {
        return switchingOccupation;
    }

    public void setSwitchingOccupation(List<String> switchingOccupation) {
        this.switchingOccupation = switchingOccupation;
    }

    public List<String> getPrimarilyInterested() {
        return primarilyInterested;
    }

    public void setPrimarilyInterested(List<String> primarilyInterested) {
        this.primarilyInterested = primarilyInterested;
    }

}
