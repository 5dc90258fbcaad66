/*
 * Pairs an email with a password, each set by its own setter, to be sent as one request.
 */
package com.zalnera.skillsurvey.models.requests;

public class LoginRequest {
    private String email;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
