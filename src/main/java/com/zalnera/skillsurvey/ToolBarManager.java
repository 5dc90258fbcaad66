/*
 * One shared instance holds the Toolbar handed to setupToolbar, so later screens can wire its back
 * button, while showing and hiding go through the activity's support action bar instead of that
 * field.
 */
package com.zalnera.skillsurvey;

import androidx.appcompat.widget.Toolbar;

import com.zalnera.skillsurvey.fragments.BaseFragment;

/**
 * Holds HomeActivity's toolbar so that each screen can show or hide it and point its back button
 * at itself.
 */
public class ToolBarManager {
    private static final ToolBarManager sInstance = new ToolBarManager();
    /**
     * Null until setupToolbar runs, so setupToolbar must come before any onBackPressed call.
     */
    private Toolbar mToolbar;

    public static ToolBarManager getInstance() {
        return sInstance;
    }

    public void setupToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void hideToolBar(HomeActivity activity, boolean isHide) {
        if (isHide) {
            activity.getSupportActionBar().hide();
        } else {
            activity.getSupportActionBar().show();
        }
    }

    /**
     * A tap on the toolbar's back button goes back one screen from the given one, as the back key
     * does there.
     */
    public void onBackPressed(BaseFragment fragment) {
        // Each call replaces the listener set by the screen before, so the button always acts for
        // the screen that called last.
        mToolbar.findViewById(R.id.backPressImageView).setOnClickListener(view -> fragment.requireActivity().onBackPressed());
    }
}
