package com.renvaro.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * True once a verified user is known in this process: set at login, verification and the
     * home screen's start, cleared at logout.
     */
    public static boolean isLogedIn;


    @Override
    public void onNetworkConnected() {
    }

    /**
     * Adds on top of whatever the container already holds. The back stack entry is named after the
     * fragment's simple class name.
     */
    public void addFragment(Fragment fragment, final int container, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(container, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass()
                    .getSimpleName());
        }
        fragmentTransaction.commit();
    }

    protected abstract void addHostFragment(Bundle savedInstanceState);



    /**
     * Pops the top entry when the back stack has one or more entries, and finishes the activity
     * otherwise.
     */
    public void popFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() >= 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    public void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    /**
     * replace removes every fragment in the container before adding the new one.
     */
    public void replaceFragment(Fragment fragment, final int container, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction
                .replace(container, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass()
                    .getSimpleName());
        }
        fragmentTransaction.commit();
    }

    private long mLastClickTime = 0;

    /**
     * Returns true at most once per 600 ms, and a refused call does not restart the window. For
     * clicks at t, t+400 and t+700, t passes, t+400 is refused (400 < 600) and t+700 passes.
     */
    public boolean isClickEnable() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

}
