/*
 * Bundles a File with a separate name string and type string, all held in public, mutable fields
 * that the constructor sets.
 */
package com.gm.dsa.core.sdk.event;

import java.io.File;

public class DCMBinaryEvent {
	public File dcmFile;
	public String filename;
	public String filetype;

	public DCMBinaryEvent(File dcmFile, String filename, String filetype) {
		this.dcmFile = dcmFile;
		this.filename = filename;
		this.filetype = filetype;
	}
}
