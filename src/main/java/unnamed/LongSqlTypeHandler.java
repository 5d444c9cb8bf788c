/*
 * Maps Java long values to SQL BIGINT. The superclass gets JDBC type code -5, which is
 * java.sql.Types.BIGINT. Values are read with ResultSet.getLong and bound with
 * PreparedStatement.setLong.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LongSqlTypeHandler extends AbstractSqlTypeHandler implements LongSqlHandler {

    public LongSqlTypeHandler(Class<Long> type) {
        super(type, -5);
    }

    @Override
    public Object getSqlKeyword() {
        return SqlKeyword.BIGINT;
    }

    @Override
    public long readLong(ResultSet resultSet, int columnIndex) throws SQLException {
        return resultSet.getLong(columnIndex);
    }

    @Override
    public Object readValue(ResultSet resultSet, int columnIndex) throws SQLException {
        // ResultSet.getLong returns 0 for SQL NULL, so a NULL column comes back as a boxed 0, not
        // null.
        return resultSet.getLong(columnIndex);
    }

    @Override
    public void bindLong(PreparedStatement ps, int parameterIndex, long parameterValue) throws SQLException {
        ps.setLong(parameterIndex, parameterValue);
    }
}
