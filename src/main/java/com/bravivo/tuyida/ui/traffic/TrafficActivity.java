/*
 * Opens the traffic screen as a fragment-stack activity whose first page is TrafficFragment.
 */
package com.bravivo.tuyida.ui.traffic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

/**
 * 实时路况: hosts TrafficFragment.
 */
public class TrafficActivity extends FragmentStackActivity {

    /**
     * Starts the activity from any Context with an explicit intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TrafficActivity.class));
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The fragment stack starts from this fragment.
        return TrafficFragment.getInstance();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
