/*
 * Dagger module that hands the activity it was constructed with to the activity-scoped graph as
 * its Activity binding.
 */
package com.bravivo.tuyida.di.module;

import android.app.Activity;

import com.bravivo.tuyida.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

	private final Activity mActivity;

	public ActivityModule(Activity activity) {
		mActivity = activity;
	}

	@Provides
	@ActivityScope
	public Activity provideActivity() {
		return mActivity;
	}

}
