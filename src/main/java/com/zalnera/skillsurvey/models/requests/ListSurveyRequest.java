/*
 * Sends only the survey id; QuestionsFragment sends the id it was opened with.
 */
package com.zalnera.skillsurvey.models.requests;

/**
 * Asks for one survey by its id, or for all of them with "0".
 */
public class ListSurveyRequest {
    private String survey_id;

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }
}
