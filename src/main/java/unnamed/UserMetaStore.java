/*
 * Maps record keys to user metadata files in one directory, and parses user JSON into User
 * objects.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMetaStore {
	static {
		Charset.forName("UTF-8");
	}

	public final File directory;

	public UserMetaStore(final File directory) {
		super();
		this.directory = directory;
	}

	public static User parseUser(final String metaJson) throws JSONException {
		final JSONObject jsObj = new JSONObject(metaJson);

		String userId = null;
		String userName = null;
		String userEmail = null;

		// isNull is true both for a missing key and for a JSON null, so either case leaves the
		// field null instead of the text "null".
		if (!jsObj.isNull("userId")) {
			userId = jsObj.optString("userId", null);
		}

		if (!jsObj.isNull("userName")) {
			userName = jsObj.optString("userName", null);
		}

		if (!jsObj.isNull("userEmail")) {
			userEmail = jsObj.optString("userEmail", null);
		}

		return new User(userId, userName, userEmail);
	}

	public File getMetaFile(final String recordKey) {
		// The file name is built by ViewHelper.concatThreeStrings from the key, "user" and
		// ".meta".
		return new File(directory, ViewHelper.concatThreeStrings(recordKey, "user", ".meta"));
	}
}
