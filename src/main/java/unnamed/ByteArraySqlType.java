/*
 * Maps Java byte arrays to a binary SQL column and reads values back with ResultSet.getBytes.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ByteArraySqlType extends AbstractSqlTypeHandler<byte[]> {
    public ByteArraySqlType() {
        // -3 is java.sql.Types.VARBINARY, which matches what sqlType() reports.
        super(byte[].class, -3);
    }

    @Override
    public Object sqlType() {
        return SqlKeyword.VARBINARY;
    }

    @Override
    public Object parseResult(ResultSet resultSet, int columnIndex) throws SQLException {
        return resultSet.getBytes(columnIndex);
    }

    @Override
    public boolean isBinary() {
        return true;
    }
}
