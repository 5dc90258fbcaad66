/*
 * Holds the list_survey answer as Gson reads it. The JSON "data" array becomes DataItem objects of
 * id and title, next to whatever CommonResponse reads. A missing key leaves its field null.
 */
package com.zalnera.skillsurvey.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchSurveyListResponse extends CommonResponse {
    @SerializedName("data")
    private List<DataItem> dataItems;

    public List<DataItem> getDataItems() {
        return dataItems;
    }

    public static class DataItem {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
