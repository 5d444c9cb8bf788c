// Stand-in for Play services' Api (the copy under this name is not in the repository): an API a client is built for, with its scopes.
package unnamed;

import java.util.Collections;
import java.util.List;

public class ApiDefinition {

    public interface ScopeProvider {
        List getScopes();
    }

    public final String name;
    public final ScopeProvider scopeProvider;

    public ApiDefinition(String name) {
        this.name = name;
        this.scopeProvider = new ScopeProvider() {
            @Override
            public List getScopes() {
                return Collections.emptyList();
            }
        };
    }
}
