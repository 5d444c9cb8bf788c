/*
 * Launches the home activity through Launch.start under Robolectric and checks that the fragment
 * in the content container is a LoginFragment; the failure message prints the fragment found, or
 * null.
 */
package com.gm.dsa.activity;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.gm.ambassador.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.IdRes;
import unnamed.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        HomeActivity activity = Launch.start();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(IdRes.content);
        assertTrue(String.valueOf(shown), shown instanceof LoginFragment);
    }
}
