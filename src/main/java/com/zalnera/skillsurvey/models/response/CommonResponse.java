/*
 * Base of every response model. Subclasses add their payload beside these two status fields, and
 * callers compare getErrorCode with Constants.SUCCESS, ignoring case.
 */
package com.zalnera.skillsurvey.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * What every server answer carries: error_code is "200" on success, and error_message is the
 * text to show the user either way.
 */
public class CommonResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_message")
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
