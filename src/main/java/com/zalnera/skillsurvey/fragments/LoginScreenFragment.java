/*
 * Signs the user in. onClick checks the email and password fields, then loginServerCall sends them
 * to the server on a background thread and handles the answer on the UI thread. A success code
 * stores the user's id, name, email and a logged-in flag in shared preferences, clears the back
 * stack and opens HomeScreenFragment. The fragment is itself the click listener for the login
 * button, wired in onCreateView.
 */
package com.zalnera.skillsurvey.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zalnera.skillsurvey.Constants;
import com.zalnera.skillsurvey.R;
import com.zalnera.skillsurvey.ToolBarManager;
import com.zalnera.skillsurvey.Utility;
import com.zalnera.skillsurvey.models.requests.LoginRequest;
import com.zalnera.skillsurvey.models.response.LoginResponse;
import com.zalnera.skillsurvey.retrofit.RetrofitApi;

import retrofit2.Call;
import retrofit2.Response;

public class LoginScreenFragment extends BaseFragment {

    private EditText userEmailEditText;
    private EditText passwordEditText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_login, container, false);
        ToolBarManager.getInstance().hideToolBar(mActivity, true);
        // The click is handled by this fragment's onClick override.
        mContentView.findViewById(R.id.loginButton).setOnClickListener(this);
        userEmailEditText = mContentView.findViewById(R.id.emailEditText);
        passwordEditText = mContentView.findViewById(R.id.passwordEditText);
        return mContentView;
    }

    @Override
    public void onClick(View view) {
        // Checks run in order and stop at the first failure, so only one field at a time shows an
        // error and takes focus. The server call starts only when all three checks pass.
        if (view.getId() == R.id.loginButton) {
            String emailStr = userEmailEditText.getText().toString();
            // matches() must cover the whole text: a local part of letters, digits, dots,
            // underscores or hyphens, then an @, then one or more labels each ending in a dot,
            // then a final part of letters only. A domain with no dot is therefore rejected.
            String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";

            if (Utility.isEmpty(userEmailEditText)) {
                userEmailEditText.setError(mActivity.getString(R.string.mandatory_field_message));
                userEmailEditText.requestFocus();
                return;
            } else if (!emailStr.matches(emailPattern)) {
                userEmailEditText.setError(getString(R.string.invalid_email));
                userEmailEditText.requestFocus();
                return;
            } else if (Utility.isEmpty(passwordEditText)) {
                passwordEditText.setError(mActivity.getString(R.string.mandatory_field_message));
                passwordEditText.requestFocus();
                return;
            }

            loginServerCall();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The home screen passes true here, so each screen sets the toggle state it needs every
        // time it starts.
        mActivity.isToggleButtonEnabled(false);
    }

    private void loginServerCall() {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LoginRequest request = new LoginRequest();
                    // The field text is read on the background thread when the request is sent,
                    // not captured when the button was pressed.
                    request.setPassword(passwordEditText.getText().toString());
                    request.setEmail(userEmailEditText.getText().toString());

                    Call<LoginResponse> call = RetrofitApi.getAppServicesObject().login(request);
                    Response<LoginResponse> response = call.execute();
                    updateOnUiThread(() -> handleResponse(response));
                } catch (Exception e) {
                    stopProgress();
                    showToast(e.getMessage());
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }

            private void handleResponse(Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse != null) {
                        // Only a success code stores the user and switches screens; any other code
                        // leaves the user on this screen.
                        if (Constants.SUCCESS.equalsIgnoreCase(loginResponse.getErrorCode())) {
                            storeStringDataInSharedPref(Constants.USER_ID, loginResponse.getId());
                            storeStringDataInSharedPref(Constants.NAME, loginResponse.getName());
                            storeStringDataInSharedPref(Constants.EMAIL, loginResponse.getEmail());
                            storeStringDataInSharedPref(Constants.USER_LOGIN_DONE, Constants.YES);
                            hideKeyboard();
                            clearFragmentBackStack();
                            launchFragment(new HomeScreenFragment(), false);
                        }
                        // The server's message is toasted whether or not the code was a success.
                        showToast(loginResponse.getErrorMessage());
                    }
                }
                // Reached for every handled response, including HTTP failures and a null body,
                // which show no message.
                stopProgress();
            }
        }).start();
    }
}
