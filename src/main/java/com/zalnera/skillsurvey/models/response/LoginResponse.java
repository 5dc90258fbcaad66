/*
 * Holds the login answer as Gson reads it: the user's id, name and email as strings, next to
 * CommonResponse's own fields. Any key the JSON lacks stays null.
 */
package com.zalnera.skillsurvey.models.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends CommonResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public static class CompletedSurveyItemItem {
        private String name_of_informant;

        public String getName_of_informant() {
            return name_of_informant;
        }
    }
}
