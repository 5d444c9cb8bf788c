/*
 * Maps Java byte values to and from JDBC columns, reading with ResultSet.getByte, writing with
 * PreparedStatement.setByte, and reporting TINYINT as its SQL type.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ByteTypeHandler extends AbstractSqlTypeHandler implements PrimitiveTypeHandler {
    public ByteTypeHandler(Class<Byte> type) {
        // -6 is the value of java.sql.Types.TINYINT, matching getSqlType.
        super(type, -6);
    }

    @Override
    public Object getSqlType() {
        return SqlKeyword.TINYINT;
    }

    @Override
    public Object getValue(ResultSet resultSet, int i) throws SQLException {
        // Returns a boxed Byte; JDBC getByte yields 0 for SQL NULL, so NULL and zero read the
        // same.
        return resultSet.getByte(i);
    }

    public byte getByte(ResultSet resultSet, int i) throws SQLException {
        return resultSet.getByte(i);
    }

    public void setByte(PreparedStatement statement, int i, byte value) throws SQLException {
        statement.setByte(i, value);
    }
}
