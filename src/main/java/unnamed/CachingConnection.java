/*
 * Wraps a JDBC connection so that preparing a statement with an explicit result-set type,
 * concurrency and holdability reuses the shared cache's statement for the same SQL when all three
 * attributes match. Otherwise it prepares a new statement on the delegate and stores it in the
 * cache.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CachingConnection extends ConnectionWrapper {
    public final StatementCache statementCache;

    public CachingConnection(StatementCache cache, Connection connection) {
        super(connection);
        this.statementCache = cache;
    }

    @Override // java.sql.Connection
    public PreparedStatement prepareStatement(String str, int i, int i2) throws SQLException {
        // The connection's current holdability is filled in, so both overloads go through the same
        // cache check.
        return prepareStatement(str, i, i2, getHoldability());
    }

    @Override // java.sql.Connection
    public PreparedStatement prepareStatement(String str, int i, int i2, int i3) throws SQLException {
        PreparedStatement cached = this.statementCache.get(str);
        if (cached != null && cached.getResultSetType() == i && cached.getResultSetConcurrency() == i2 && cached.getResultSetHoldability() == i3) {
            return cached;
        }
        return this.statementCache.put(str, this.delegate.prepareStatement(str, i, i2, i3));
    }
}
