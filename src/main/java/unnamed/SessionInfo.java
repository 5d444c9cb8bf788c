/*
 * Serializable session record whose accessors prefer the token response and fall back to stored
 * fields. The access key is the response's BAC when that is present and non-empty, else
 * fallbackToken. The header string joins the response's access token and user key. Invoice
 * printing is allowed only when the role string contains "Print Invoice". getBac and getCookie
 * simply delegate to the first two.
 */
package unnamed;

import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

import java.io.Serializable;

public class SessionInfo implements Serializable {

    public String sessionKey;
    public String refreshToken;
    public UserType userType;
    public String fallbackToken;
    public String userId;
    public String userName;

    public AccessTokenResponse tokenResponse;

    public String getAccessKey() {
        AccessTokenResponse res = tokenResponse;
        if (res != null && !StringUtils.isEmpty(res.getBAC())) {
            return tokenResponse.getBAC();
        } else {
            return fallbackToken;
        }
    }

    public String buildAuthHeader() {
        AccessTokenResponse res = tokenResponse;
        String prefix = "accesstoken=";
        if (res != null) {
            // For access token abc and user key k1 this yields accesstoken=abc;userkey=k1. With no
            // response the method returns null instead.
            return HtmlBuilder.newStringBuilder(prefix)
                    .append(res.authHeader.accessToken)
                    .append(';')
                    .append("userkey=")
                    .append(res.authHeader.userKey)
                    .toString();
        } else {
            return null;
        }
    }

    public String getBac() {
        return getAccessKey();
    }

    public String getCookie() {
        return buildAuthHeader();
    }

    public boolean canPrintInvoice() {
        AccessTokenResponse res = tokenResponse;
        if (res == null) {
            return false;
        } else {
            String roles = res.getUserRoles();
            return roles != null && roles.contains("Print Invoice");
        }
    }

}
