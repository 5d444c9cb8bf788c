package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A {@link JdbcTypeHandler} that returns null for SQL NULL values of non-primitive types.
 *
 * @param <T> the type that will be handled.
 */
public abstract class AbstractSqlTypeHandler<T> extends JdbcTypeHandler<T> {
  public final boolean nullable;

  /**
   * Creates a new {@link AbstractSqlTypeHandler} based upon the handler object type used for java.
   *
   * @param handlerType the class of type {@link T} which will be handled.
   * @param jdbcType the JDBC type code passed to the base handler.
   */
  public AbstractSqlTypeHandler(Class<T> handlerType, int jdbcType) {
    super(handlerType, jdbcType);
    // Primitive types cannot hold null, so for them the value read is always returned, even when
    // the column was SQL NULL (typically 0 or false).
    this.nullable = !handlerType.isPrimitive();
  }

  /**
   * {@inheritDoc}
   * <p>
   * If this handler is not based on a primitive type and the column was SQL NULL then null is
   * returned instead of the value read.
   *
   * @param  rs The ResultSet
   * @param  columnIndex The column index
   * @return The converted object or null
   * @see  #readValue
   */
  @Override
  public T getResult(ResultSet rs, int columnIndex) throws SQLException {
    // The value must be read first, because ResultSet.wasNull reports on the last column read.
    T value = readValue(rs, columnIndex);
    if (nullable && rs.wasNull()) {
      return null;
    } else {
      return value;
    }
  }

  /**
   * Reads the given column from the given {@code ResultSet} and returns the object that corresponds
   * to the type handled by this type handler.
   *
   * @param resultSet the {@link ResultSet} to be parsed.
   * @param columnIndex the column number to be read.
   *
   * @return the Java object as represented by the given column number of the given ResultSet.
   *
   * @throws SQLException if an error occurs.
   */
  public abstract T readValue(ResultSet resultSet, int columnIndex) throws SQLException;
}
