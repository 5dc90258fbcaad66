/*
 * Lazily creates and caches one AppServices for the whole process, with Gson turning bodies to and
 * from JSON.
 */
package com.zalnera.skillsurvey.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one service object that talks to the survey server. Its address is read once, from
 * the system property skillsurvey.server.url, which defaults to port 8080 of this machine.
 */
public class RetrofitApi {
    public static final String SERVER_URL_PROPERTY = "skillsurvey.server.url";
    private static AppServices sAppServices;

    /**
     * synchronized so that two first callers can't build two instances. The property is read only
     * on that first call, so changing it later has no effect.
     */
    public static synchronized AppServices getAppServicesObject() {
        if (sAppServices == null) {
            sAppServices = new Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_URL_PROPERTY, "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AppServices.class);
        }
        return sAppServices;
    }
}
