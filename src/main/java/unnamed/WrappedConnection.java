/*
 * Connection wrapper whose close does nothing, so the wrapped connection stays open after callers
 * close it.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

public class WrappedConnection extends ConnectionWrapper{

	public WrappedConnection(Connection conn) {
		super(conn);
	}

	@Override
	public void close() throws SQLException {
	}

}
