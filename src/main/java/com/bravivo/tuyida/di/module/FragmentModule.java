package com.bravivo.tuyida.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bravivo.tuyida.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

	/**
	 * Only the fragment is held, so the activity is read when it is provided, not when the module
	 * is built.
	 */
	private final Fragment mFragment;

	public FragmentModule(Fragment fragment) {
		mFragment = fragment;
	}

	/**
	 * The fragment's host activity, so the fragment must be attached when this is first read.
	 */
	@Provides
	@FragmentScope
	public Activity provideActivity() {
		return mFragment.getActivity();
	}

}
