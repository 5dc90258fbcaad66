/*
 * Base for requests that send a user id under the key user_id.
 */
package com.zalnera.skillsurvey.models.requests;

public class CommonRequest {
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
