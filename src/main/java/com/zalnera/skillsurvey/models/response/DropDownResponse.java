/*
 * Adds four option groups to the status fields, each bound by its JSON key. QuestionsFragment
 * fills its spinners from the demographic group and passes the whole response to each
 * PersonDetailAdapter. A group missing from the JSON is left null.
 */
package com.zalnera.skillsurvey.models.response;

import com.google.gson.annotations.SerializedName;
import com.zalnera.skillsurvey.models.pojo.DemographicDetail;
import com.zalnera.skillsurvey.models.pojo.EducationalDetails;
import com.zalnera.skillsurvey.models.pojo.Mobilazation;
import com.zalnera.skillsurvey.models.pojo.OppotunityDetails;

/**
 * The option lists of the survey form: the household's, then each person's.
 */
public class DropDownResponse extends CommonResponse {
    /**
     * Read by QuestionsFragment only after the error code has matched success.
     */
    @SerializedName("demographic_detail")
    private DemographicDetail demographicDetail;
    /**
     * The field is educationDetails while the key is educational_details; only the annotation
     * decides the key.
     */
    @SerializedName("educational_details")
    private EducationalDetails educationDetails;
    /**
     * The key is spelled oppotunity_details, and it must stay exactly as written here to match the
     * JSON.
     */
    @SerializedName("oppotunity_details")
    private OppotunityDetails oppotunityDetails;
    @SerializedName("mobilazation")
    private Mobilazation mobilazation;

    public DemographicDetail getDemographicDetail() {
        return demographicDetail;
    }

    public EducationalDetails getEducationDetails() {
        return educationDetails;
    }

    public OppotunityDetails getOppotunityDetails() {
        return oppotunityDetails;
    }

    public Mobilazation getMobilazation() {
        return mobilazation;
    }
}
