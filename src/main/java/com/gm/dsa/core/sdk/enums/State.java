package com.gm.dsa.core.sdk.enums;

/**
 * Used to specify showing or hiding of UI element.
 */
public enum State {
	/**
	 * Each constant carries the boolean it stands for, so SHOW maps to true.
	 */
	SHOW(true), HIDE(false);

	public boolean isShown;

	private State(final boolean aIsShown) {
		this.isShown = aIsShown;
	}

	/**
	 * Returns value indicating if the current state is shown.
	 *
	 * @return isShown
	 */
	public boolean isShown() {
		return isShown;
	}

	/**
	 * Find correct state for given boolean isShown value.
	 *
	 * @param isShown
	 * 		: true if state is showing
	 * @return State
	 */
	public static State findCorrectState(final boolean isShown) {
		// Inverse of isShown(), so findCorrectState(s.isShown()) == s for both constants.
		return isShown ? SHOW : HIDE;
	}

}
