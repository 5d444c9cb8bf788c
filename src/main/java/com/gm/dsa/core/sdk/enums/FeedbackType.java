/*
 * Enumerates feedback kinds, each keyed by a string, and resolves a string back to its kind.
 */
package com.gm.dsa.core.sdk.enums;

public enum FeedbackType {
	RADIO("radio"), COMMENT_BOX("commentBox"), MULTIPLE_CHOICE("multipleChoice"), BINARY("binary"), MESSAGE("message"), ALERT("alert");
	public final String message;

	FeedbackType(String message) {
		this.message = message;
	}

	/**
	 * Matching ignores case, so "COMMENTBOX" yields COMMENT_BOX. Null or an unknown string falls
	 * back to MESSAGE, never to null.
	 */
	public static FeedbackType getFeedbackType(String message) {
		for (FeedbackType type : FeedbackType.values()) {
			if (type.message.equalsIgnoreCase(message))
				return type;
		}
		return FeedbackType.MESSAGE;
	}

}
