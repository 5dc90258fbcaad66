/*
 * Holds lists of strings that Gson reads from a JSON object, each field mapped to its snake_case
 * key by @SerializedName. A key missing from the JSON leaves its field null, so callers must check
 * each getter for null. Setters keep the list they are given rather than a copy.
 */
package com.zalnera.skillsurvey.models.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemographicDetail {

    @SerializedName("jj_cluster")
    private List<String> jjCluster = null;
    @SerializedName("wardno")
    private List<String> wardno = null;
    @SerializedName("sourceofincome")
    private List<String> sourceofincome = null;
    @SerializedName("religion")
    private List<String> religion = null;
    /**
     * Unlike the other fields it has no setter, so only deserialization fills it; it is null by
     * default like the rest.
     */
    @SerializedName("relation")
    private List<String> relation;
    @SerializedName("social_group")
    private List<String> socialGroup = null;
    @SerializedName("household_expenditures")
    private List<String> householdExpenditures = null;

    public List<String> getRelation() {
        return relation;
    }

    public List<String> getJjCluster() {
        return jjCluster;
    }

    public void setJjCluster(List<String> jjCluster) {
        this.jjCluster = jjCluster;
    }

    public List<String> getWardno() {
        return wardno;
    }

    public void setWardno(List<String> wardno) {
        this.wardno = wardno;
    }

    public List<String> getSourceofincome() {
        return sourceofincome;
    }

    public void setSourceofincome(List<String> sourceofincome) {
        this.sourceofincome = sourceofincome;
    }

    public List<String> getReligion() {
        return religion;
    }

    public void setReligion(List<String> religion) {
        this.religion = religion;
    }

    public List<String> getSocialGroup() {
        return socialGroup;
    }

    public void setSocialGroup(List<String> socialGroup) {
        this.socialGroup = socialGroup;
    }

    public List<String> getHouseholdExpenditures() {
        return householdExpenditures;
    }

    public void setHouseholdExpenditures(List<String> householdExpenditures) {
        this.householdExpenditures = householdExpenditures;
    }

}
