/*
 * Holds the account, scopes and optional API options for a client, plus a tag that starts out
 * null. A null scope set becomes an empty set; otherwise it is kept as an unmodifiable view. A
 * null options map becomes an empty map. allScopes is then computed once as the union of the
 * requested scopes and every option's scopes.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {

    public final Account account;
    public final Set<Scope> requestedScopes;
    public final Map<ApiClients<?>, ApiOptions> optionalApis;
    public final String callingPackage;
    public final String clientName;
    public final DefaultRequestOptions clientOptions;
    public final Set<Scope> allScopes;
    public Integer tag;

    public ClientSettings(
            Account account,
            Set<Scope> scopes,
            Map<ApiClients<?>, ApiOptions> map,
            int i,
            View view,
            String clientName,
            String callingPackage,
            DefaultRequestOptions clientOptions) {

        this.account = account;
            this.requestedScopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
            this.optionalApis = map == null ? Collections.emptyMap() :map;
            this.clientName = clientName;
            this.callingPackage = callingPackage;
            this.clientOptions = clientOptions;
            // Copying into a fresh HashSet lets option scopes be added without touching
            // requestedScopes, and duplicates collapse. Example: requested {a} plus option scopes
            // {a, b} gives allScopes {a, b}.
            HashSet hashSet = new HashSet(this.requestedScopes);
            for (ApiOptions apiOptions : this.optionalApis.values()) {
                hashSet.addAll(apiOptions.scopes);
            }

            this.allScopes = Collections.unmodifiableSet(hashSet);
    }
    public final Account getAccount() {
        return this.account;
    }

    public final Integer getTag() {
        return this.tag;
    }

    }
