/*
 * Lists MIME type strings, each with three flags, and answers whether a given MIME string is an
 * image, is supported, or can be shown in a web view. Each static query scans values() in
 * declaration order, ignoring case, and stops at the first constant whose fileType matches. It
 * returns that constant's flag, and null or unmatched input yields false.
 */
package com.gm.dsa.core.sdk.enums;

public enum MIMEType {

	GIF("image/gif", true, true, false),

	JPEG("image/jpeg", true, true, false),

	/**
	 * JPG repeats JPEG's MIME string. Scans stop at the first match, so string lookups never read
	 * JPG's flags and JPEG's entry decides.
	 */
	JPG("image/jpeg", true, true, false),

	PNG("image/png", true, true, false),

	TIFF("image/tiff", false, true, false),

	TEXT_PLAIN("text/plain", true, false, false),

	PDF("application/pdf", false, false, false),

	CSS("text/css", false, false, true),

	ZIP("application/zip", false, false, true),

	WORD_DOC("application/msword", false, false, false),

	WORD_DOC_2("application/vnd.openxmlformats-officedocument.wordprocessingml.document", false, false, false),

	EXCEL("application/vnd.ms-excel", false, false, false),

	EXCEL_2("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", false, false, false),

	PPT("application/vnd.ms-powerpoint", false, false, false),

	PPT_2("application/vnd.openxmlformats-officedocument.presentationml.presentation", false, false, false);

	public String fileType;
	public boolean isWebViewCompatible;
	public boolean isImage;
	public boolean isBlacklisted;

	/**
	 * The flag order is web-view compatible, image, blacklisted. For example, TIFF is an image but
	 * is not web-view compatible.
	 */
	MIMEType(final String aFileType, final boolean aIsWebViewCompatible, final boolean aIsImage, final boolean aIsBlacklisted) {
		fileType = aFileType;
		isWebViewCompatible = aIsWebViewCompatible;
		isImage = aIsImage;
		isBlacklisted = aIsBlacklisted;
	}

	public static boolean isImageFileType(final String aFileType) {
		boolean lToReturn = false;
		if (aFileType != null) {
			final MIMEType[] lMIMETypes = MIMEType.values();
			for (final MIMEType lMIMEType : lMIMETypes) {
				if (aFileType.equalsIgnoreCase(lMIMEType.getFileType())) {
					lToReturn = lMIMEType.isImage;
					break;
				}
			}
		}
		return lToReturn;
	}

	/**
	 * Unlisted strings return false, so only listed types that are not blacklisted pass. For
	 * example, "text/css" gives false and "application/pdf" gives true.
	 */
	public static boolean isSupportedFileType(final String aFileType) {
		boolean lToReturn = false;
		if (aFileType != null) {
			final MIMEType[] lMIMETypes = MIMEType.values();
			for (final MIMEType lMIMEType : lMIMETypes) {
				if (aFileType.equalsIgnoreCase(lMIMEType.getFileType())) {
					lToReturn = !lMIMEType.isBlacklisted;
					break;
				}
			}
		}
		return lToReturn;
	}

	public static boolean isWebViewCompatible(final String aFileType) {
		boolean lToReturn = false;
		if (aFileType != null) {
			final MIMEType[] lMIMETypes = MIMEType.values();
			for (final MIMEType lMIMEType : lMIMETypes) {
				if (aFileType.equalsIgnoreCase(lMIMEType.getFileType())) {
					lToReturn = lMIMEType.isWebViewCompatible;
					break;
				}
			}
		}
		return lToReturn;
	}

	public String getFileType() {
		return fileType;
	}
}
