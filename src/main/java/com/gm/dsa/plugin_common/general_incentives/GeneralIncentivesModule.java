/*
 * Holds the fragment, context, four strings and a ContextMenuSupport captured at construction, and
 * exposes each through an accessor that the module factories in this package call.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;

import unnamed.AppPreferences;
import unnamed.ContextMenuSupport;
import unnamed.TurboServiceLauncher;

public class GeneralIncentivesModule {

	public final String year, division, nameplate, zipCode;

	/**
	 * Unlike the other fields this one is not final, because it is filled after construction by
	 * GeneralIncentivesModule_MembersInjector.
	 */
	public AppPreferences turboDatasource;

	public final GeneralIncentivesFragment fragment;
	public final ContextMenuSupport menuSupporting;
	public final Context context;

	public GeneralIncentivesModule(GeneralIncentivesFragment fragment,
			Context context, String year, String division, String nameplate,
			String zipCode, ContextMenuSupport menuSupporting) {
		this.fragment = fragment;
		this.context = context;
		this.year = year;
		this.division = division;
		this.nameplate = nameplate;
		this.zipCode = zipCode;
		// A null argument is replaced with a new ContextMenuSupport, so getMenuSupporting never
		// returns null for a module built here.
		if (menuSupporting == null) {
			menuSupporting = new ContextMenuSupport();
		}
		this.menuSupporting = menuSupporting;
	}

	/**
	 * Builds a new TurboServiceLauncher on each call, unlike the other accessors, which return
	 * stored values.
	 */
	public TurboServiceLauncher appServiceHelper() {
		return new TurboServiceLauncher(context);
	}

	public String getDivision() {
		return division;
	}

	public ContextMenuSupport getMenuSupporting() {
		return menuSupporting;
	}

	public String getNameplate() {
		return nameplate;
	}

	public String getYear() {
		return year;
	}

	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Returns the stored fragment typed as the presenter's view interface.
	 */
	public GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView view() {
		return fragment;
	}
}
