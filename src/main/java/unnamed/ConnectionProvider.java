/*
 * Abstraction for obtaining a JDBC Connection, where any attempt may fail with SQLException.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionProvider{

    Connection getConnection() throws SQLException;
}
