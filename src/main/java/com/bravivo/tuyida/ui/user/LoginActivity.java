/*
 * Opens the login screen as a fragment-stack activity. LoginFragment is the first page, and later
 * pages are pushed onto the same stack.
 */
package com.bravivo.tuyida.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

/**
 * 登录: hosts LoginFragment, which pushes the register and reset-password pages.
 */
public class LoginActivity extends FragmentStackActivity {

    /**
     * Builds an explicit intent with no extras and starts the activity from the given Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The fragment stack starts from the login fragment.
        return LoginFragment.getInstance();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
