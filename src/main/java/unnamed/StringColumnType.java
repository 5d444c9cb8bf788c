/*
 * Maps String values to VARCHAR columns declared with a variable length of up to 255.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class StringColumnType extends AbstractSqlTypeHandler {

  public StringColumnType() {
    super(String.class, Types.VARCHAR);
  }

  @Override
  public Object readValue(ResultSet rs, int columnPos) throws SQLException
  {
    // ResultSet.getString returns null for SQL NULL, so this and readNonNullValue return the same
    // result.
    return rs.getString(columnPos);
  }


  @Override
  public Object readNonNullValue(ResultSet rs, int columnPos) throws SQLException {
    return rs.getString(columnPos);
  }

  @Override
  public Object getSqlType() {
    return SqlKeyword.VARCHAR;
  }

  @Override
  public Integer getLength() {
    return 255;
  }

  @Override
  public boolean isVariableLength() {
    return true;
  }
}
