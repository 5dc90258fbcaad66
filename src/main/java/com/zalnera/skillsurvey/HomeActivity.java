/*
 * Hosts every screen of the app as a fragment in one frame, under a toolbar and a side drawer. On
 * a fresh start it picks the home or login screen from the login flag kept in shared preferences,
 * and logout sets that flag back and returns to login. All screen changes go through
 * launchFragment, which replaces the frame's content on the UI thread and tags it with the
 * fragment's class name. getCurrentFragment relies on that tag to find the top screen, and clicks
 * and back presses are forwarded to that screen. Back on the home or login screen needs two quick
 * presses to leave.
 */
package com.zalnera.skillsurvey;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.fragments.BaseFragment;
import com.zalnera.skillsurvey.fragments.CompletedScreenFragment;
import com.zalnera.skillsurvey.fragments.HomeScreenFragment;
import com.zalnera.skillsurvey.fragments.LoginScreenFragment;
import com.zalnera.skillsurvey.models.response.LoginResponse;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ActionBarDrawerToggle mToggleButton;
    private DrawerLayout mSideNavigationDrawer;
    private View mHeaderView;
    /**
     * Both permissions are asked for together, but the rationale check in requestPermission looks
     * only at the second one, audio.
     */
    private String[] mPermissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * Set by a first back press on the home or login screen and cleared by a timer 1500 ms later;
     * a second press while it is set leaves the activity.
     */
    private boolean mIsDoubleBackPress = false;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.homeToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // The check is on the camera permission only, so the storage and audio request below goes
        // out whenever camera has not been granted.
        if(!checkPermission()) {
            requestPermission();
        }
        ToolBarManager.getInstance().setupToolbar(toolbar);
        findViewById(R.id.backPressImageView).setVisibility(View.GONE);
        mSideNavigationDrawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        mHeaderView = navigationView.getHeaderView(0);
        mToggleButton = new ActionBarDrawerToggle(this, mSideNavigationDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mSideNavigationDrawer.addDrawerListener(mToggleButton);
        mToggleButton.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.orange));
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        // Makes the drawer icon match the drawer's current open or closed state now that the
        // toggle is set up.
        mToggleButton.syncState();

        // A recreated activity, after a rotation or a process restore, keeps the screens it had.
        if (savedInstanceState != null) {
            return;
        }
        // A user who has never logged in has no stored flag, so the default NO sends them to the
        // login screen; the comparison ignores case.
        SharedPreferences sharedPref = getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
        String strLoginDone = sharedPref.getString(Constants.USER_LOGIN_DONE, Constants.NO);
        if (Constants.YES.equalsIgnoreCase(strLoginDone)) {
            // The first screen is not put on the back stack, so getCurrentFragment finds it by
            // scanning the fragment list.
            launchFragment(new HomeScreenFragment(), false);
        } else {
            launchFragment(new LoginScreenFragment(), false);
        }
    }


    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        // Runtime requests exist only from VERSION_CODES.M on; on earlier releases permissions are
        // granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request goes out when either permission has not been granted.
            if (checkSelfPermission(mPermissionArray[0]) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(mPermissionArray[1]) != PackageManager.PERMISSION_GRANTED) {
                // True after the user has denied audio once without choosing not to be asked
                // again; the toast then explains, and the request still goes out.
                if (shouldShowRequestPermissionRationale(mPermissionArray[1])) {
                    showToast("Audio permission is needed to record audio");
                }
                requestPermissions(mPermissionArray, Constants.PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull @NotNull MenuItem menuItem) {
        if(menuItem.getItemId() == R.id.nav_completed_survey) {
            launchFragment(new CompletedScreenFragment(), true);
        }
        // Returning false leaves the tapped item unhighlighted in the drawer; only the
        // completed-survey item acts, opening its screen on the back stack so back returns here.
        return false;
    }

    /**
     * When false, hides the drawer icon and locks the drawer shut so it cannot be swiped open
     * either; true restores both.
     */
    public void isToggleButtonEnabled(boolean isEnable) {
        mToggleButton.setDrawerIndicatorEnabled(isEnable);
        if (isEnable) {
            mSideNavigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mSideNavigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * The logout view is handled here; any other click goes to the screen on top, and is dropped
     * when there is none.
     */
    public void onClick(View view) {

        if (view.getId() != R.id.logoutTextView) {
            BaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.onClick(view);
            }
        } else {
            logout();
        }
    }

    public void logout() {
        // Needs a BaseFragment on screen, since getCurrentFragment is used unchecked three times.
        // The stored user id is blanked and the flag set to NO, so the next cold start also opens
        // login.
        getCurrentFragment().clearFragmentBackStack();
        getCurrentFragment().storeStringDataInSharedPref(Constants.USER_ID, "");
        getCurrentFragment().storeStringDataInSharedPref(Constants.USER_LOGIN_DONE, Constants.NO);
        mSideNavigationDrawer.closeDrawer(Gravity.START);
        launchFragment(new LoginScreenFragment(), false);
    }

    public void hideBackButton(){
        findViewById(R.id.backPressImageView).setVisibility(View.GONE);
    }

    public void showBackButton(){
        findViewById(R.id.backPressImageView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The frame's fragment is checked directly, so the double-press rule applies to the home
        // and login screens whether or not they sit on the back stack.
        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.homeFrame);
        if (myFragment instanceof HomeScreenFragment) {
            if (mIsDoubleBackPress) {
                super.onBackPressed();
                return;
            }
            // Example: a press at 0 ms shows the hint and sets the flag; a press at 900 ms finds
            // it set and exits; a press at 1600 ms finds it reset and shows the hint again.
            Snackbar.make(mHeaderView, getString(R.string.back_press_msg), Snackbar.LENGTH_SHORT).show();
            mIsDoubleBackPress = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> mIsDoubleBackPress = false, 1500);
        } else if (myFragment instanceof LoginScreenFragment) {
            if (mIsDoubleBackPress) {
                super.onBackPressed();
                return;
            }
            Snackbar.make(mHeaderView, getString(R.string.back_press_msg), Snackbar.LENGTH_SHORT).show();
            mIsDoubleBackPress = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> mIsDoubleBackPress = false, 1500);
        } else {
            BaseFragment mBaseFragment = getCurrentFragment();
            // A fragment that returns true has used the press itself, so nothing is popped.
            if (mBaseFragment.onBackPressed()) {
                return;
            }
            FragmentManager fm = getSupportFragmentManager();
            // With nothing to pop, the press is ignored rather than closing the activity.
            if (fm.getBackStackEntryCount() > 0) {
                super.onBackPressed();
            }
        }
    }

    public BaseFragment getCurrentFragment() {
        FragmentManager mFragManager = getSupportFragmentManager();
        List<Fragment> fragments = mFragManager.getFragments();
        int mBackStackEntryCount = mFragManager.getBackStackEntryCount();
        // With no back stack entries, the first BaseFragment in the manager's list is taken, or
        // null if there is none.
        if (mBackStackEntryCount == 0) {
            if (fragments.isEmpty()) {
                return null;
            } else {
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof BaseFragment) {
                        return (BaseFragment) fragments.get(i);
                    }
                }
                return null;
            }
        } else {
            // The top entry's name equals the tag given in doSwitchToScreen, the fragment's
            // canonical class name, so the lookup finds the screen added with it; the result is
            // cast to BaseFragment.
            FragmentManager.BackStackEntry fragmentTag = mFragManager.getBackStackEntryAt(mBackStackEntryCount - 1);
            return (BaseFragment) mFragManager.findFragmentByTag(fragmentTag.getName());
        }
    }

    public void launchFragment(Fragment fragment, boolean isAddToBackStack) {
        // runOnUiThread runs the switch at once when already on the main thread and posts it there
        // otherwise, so callers on any thread can change screens.
        runOnUiThread(() -> doSwitchToScreen(fragment, isAddToBackStack));
    }

    private void doSwitchToScreen(Fragment fragment, boolean isAddToBackStack) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The class name serves as both the tag and the back-stack entry name, which
        // getCurrentFragment depends on.
        String fragmentTag = fragment.getClass().getCanonicalName();
        try {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_lunch, R.anim.fade_out_launch, R.anim.fade_in_lunch, R.anim.fade_out_launch);
            fragmentTransaction.replace(R.id.homeFrame, fragment, fragmentTag);
            if (isAddToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag);
            }
            // Allowing state loss lets a switch made after the activity saved its state go through
            // instead of throwing, at the cost of that change not being restored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("doSwitchToScreen ", e.getMessage(), e);
            // The retry repeats the replace on the same transaction without setting the custom
            // animations; a second failure is only logged.
            try {
                fragmentTransaction.replace(R.id.homeFrame, fragment, fragmentTag);
                if (isAddToBackStack) {
                    fragmentTransaction.addToBackStack(fragmentTag);
                }
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e1) {
                Log.e("doSwitchToScreen", e1.getMessage(), e1);
            }
        }
    }

    public void showToast(String message) {
        // Posted to the main thread so it may be called from any thread.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Lists completed surveys, one complete_survey_item row per entry showing the informant's
     * name.
     */
    private class CompleteSurveyAdapter extends RecyclerView.Adapter<CompleteSurveyAdapter.CategoryViewHolder> {
        /**
         * Starts empty, so the list shows no rows before a list is set.
         */
        private List<LoginResponse.CompletedSurveyItemItem> responseList = new ArrayList<>();

        /**
         * Keeps the given list reference as is; it must not be null, because getItemCount calls
         * size on it. The view is not told that the data changed.
         */
        void setResponseList(List<LoginResponse.CompletedSurveyItemItem> list) {
            this.responseList = list;
        }

        @NonNull
        @NotNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.complete_survey_item, parent, false);
            return new CategoryViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull @NotNull CategoryViewHolder holder, int position) {
            LoginResponse.CompletedSurveyItemItem surveyItem = responseList.get(position);
            holder.completeSurveyNameTextView.setText(surveyItem.getName_of_informant());
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {

            private final TextView completeSurveyNameTextView;

            CategoryViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                // Looked up once per holder and reused each time onBindViewHolder fills the row.
                completeSurveyNameTextView = itemView.findViewById(R.id.completeSurveyNameTextView);
            }
        }
    }
}
