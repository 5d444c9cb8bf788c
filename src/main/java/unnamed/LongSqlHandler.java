/*
 * Callback for Long values that also binds a primitive long to a JDBC parameter and reads one from
 * a column.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface LongSqlHandler extends ValueCallback<Long> {
  void bindLong(PreparedStatement statement, int parameterIndex, long x) throws SQLException;
  long readLong(ResultSet resultSet, int columnIndex) throws SQLException;
}
