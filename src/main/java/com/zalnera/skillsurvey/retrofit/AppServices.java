/*
 * Declares the server's endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method returns an unsent Call that runs only on execute() or enqueue(). Paths
 * have no leading slash, so they resolve under the base URL that RetrofitApi gives.
 */
package com.zalnera.skillsurvey.retrofit;

import com.zalnera.skillsurvey.models.requests.CommonRequest;
import com.zalnera.skillsurvey.models.requests.ListSurveyRequest;
import com.zalnera.skillsurvey.models.requests.LoginRequest;
import com.zalnera.skillsurvey.models.requests.SubmitSurveyRequest;
import com.zalnera.skillsurvey.models.response.CommonResponse;
import com.zalnera.skillsurvey.models.response.DropDownResponse;
import com.zalnera.skillsurvey.models.response.FetchCompletedSurveyListResponse;
import com.zalnera.skillsurvey.models.response.FetchSurveyListResponse;
import com.zalnera.skillsurvey.models.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The survey server's calls, each a POST with its request as the JSON body.
 */
public interface AppServices {

    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("list_survey")
    Call<FetchSurveyListResponse> listSurvey(@Body ListSurveyRequest request);

    /**
     * Reuses ListSurveyRequest as its body.
     */
    @POST("dropdown_list")
    Call<DropDownResponse> dropDownList(@Body ListSurveyRequest request);

    @POST("submit_survey")
    Call<CommonResponse> submitSurvey(@Body SubmitSurveyRequest request);

    /**
     * Takes the plainer CommonRequest, unlike the list calls.
     */
    @POST("my_completed_survey")
    Call<FetchCompletedSurveyListResponse> myCompletedSurvey(@Body CommonRequest request);
}
