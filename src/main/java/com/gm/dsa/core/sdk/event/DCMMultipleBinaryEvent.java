/*
 * Holds a list of Files.
 */
package com.gm.dsa.core.sdk.event;

import java.io.File;
import java.util.ArrayList;

public class DCMMultipleBinaryEvent {
	public ArrayList<File> files;

	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * this event.
	 */
	public DCMMultipleBinaryEvent(ArrayList<File> files) {
		this.files = files;
	}

}
