/*
 * Gives every screen a typed reference to its host and short helpers that all pass through to
 * mActivity: back stack, shared preferences, progress dialog, toasts, keyboard and permission
 * checks. mActivity is set in onAttach, so none of the helpers work before the fragment is
 * attached. Preferences are read and written in one private file named by
 * Constants.SHARED_PREF_NAME. The progress dialog is always created and dismissed on the UI
 * thread, whichever thread asks.
 */
package com.zalnera.skillsurvey.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnera.skillsurvey.Constants;
import com.zalnera.skillsurvey.HomeActivity;

/**
 * What every screen hosted in HomeActivity's homeFrame shares. showProgress, stopProgress and
 * showToast may be called from worker threads.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mContentView;
    protected HomeActivity mActivity;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mActivity = (HomeActivity) context;
    }

    /**
     * Receives the clicks that HomeActivity.onClick passes on; a screen with buttons overrides it.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Returns true when the screen has handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void clearFragmentBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only what was shown
        // without being added to the back stack.
        mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void storeStringDataInSharedPref(String key, String value) {
        // apply writes to disk in the background and returns at once; a later read in the same
        // process already sees the new value.
        mActivity.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getStringDataFromSharedPref(String key) {
        // Empty text for a key that was never stored.
        return mActivity.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public void showProgress() {
        // Indeterminate and not cancelable, so the dialog stays up until stopProgress dismisses
        // it.
        updateOnUiThread(() -> mProgressDialog = ProgressDialog.show(mActivity, null, null, true, false));
    }

    public void stopProgress() {
        // Dismisses the dialog created by the most recent showProgress.
        updateOnUiThread(() -> mProgressDialog.dismiss());
    }

    public void showToast(String message) {
        mActivity.showToast(message);
    }

    public void updateOnUiThread(Runnable runnable) {
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        mActivity.runOnUiThread(runnable);
    }

    public void launchFragment(Fragment fragment, boolean isAddToBackStack) {
        mActivity.launchFragment(fragment, isAddToBackStack);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the content view's window token, so it needs mContentView set by onCreateView.
        inputMethodManager.hideSoftInputFromWindow(mContentView.getWindowToken(), 0);
    }

    /**
     * True when both permissions that HomeActivity requests, storage and audio, are granted.
     */
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
