/*
 * SQL type handler for byte arrays, registered with JDBC type code -2 (Types.BINARY) and the
 * BINARY keyword, that reads column values through ResultSet.getBytes.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ByteArrayType extends AbstractSqlTypeHandler<byte[]> {
   public ByteArrayType() {
      super(byte[].class, -2);
   }

   @Override
   public Object getKey() {
      return SqlKeyword.BINARY;
   }

   @Override
   public Object readValue(ResultSet resultSet, int index) throws SQLException {
      return resultSet.getBytes(index);
   }
}
