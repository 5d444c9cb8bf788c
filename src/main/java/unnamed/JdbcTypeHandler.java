/*
 * Base JDBC binding for one Java type tied to a fixed SQL type code. Reading casts the column's
 * getObject value to the Java type. Writing uses setObject with the stored SQL type, or setNull
 * when the value is null. Subclasses supply only the key. Alias and length default to null and
 * isIgnored to false. Equality, hashing and toString are built from these values.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

public abstract class JdbcTypeHandler<T> implements ValueCallback<T> {

    public final Class<T> javaType;
    public final int sqlType;

    public JdbcTypeHandler(Class<T> javaType, int sqlType) {
        this.javaType = javaType;
        this.sqlType = sqlType;
    }

    @Override
    public T getResult(ResultSet rs, int columnNumber) throws SQLException {
        Object object = rs.getObject(columnNumber);
        T result = javaType.cast(object);
        // wasNull reports on the column read just before, so getObject must come first. A SQL NULL
        // yields null. A value that is not an instance of javaType makes the cast throw
        // ClassCastException.
        return rs.wasNull() ? null : result;
    }


    @Override
    public void setParameter(PreparedStatement ps, int columnNumber, T parameter) throws SQLException {
        // setNull takes the SQL type because there is no value to infer it from.
        if (parameter == null) {
            ps.setNull(columnNumber, sqlType);
        } else {
            ps.setObject(columnNumber, parameter, sqlType);
        }
    }

    @Override
    public boolean isIgnored() {
        return false;
    }

    @Override
    public boolean equals(Object object) {
        // Two handlers are equal when key, SQL type, ignored flag, alias and length all match;
        // javaType is not part of the comparison.
        if (object instanceof JdbcTypeHandler) {
            ValueCallback<?> that = (ValueCallback<?>) object;
            return ComponentBinder.equal(this.getKey(), that.getKey())
                    && this.sqlType == ((JdbcTypeHandler<?>) that).sqlType
                    && this.isIgnored() == that.isIgnored()
                    && ComponentBinder.equal(this.getColumnAlias(), that.getColumnAlias())
                    && ComponentBinder.equal(this.getLength(),that.getLength());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash covers key, SQL type, length and alias, all of which equals also compares, so
        // equal handlers hash alike.
        return Arrays.hashCode(new Object[]{getKey(), sqlType, getLength(), getColumnAlias()});
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getKey());
        // When isIgnored is true, the length follows the key in parentheses, for example key then
        // "(10)". A non-null alias is appended after a space.
        if (this.isIgnored()) {
            builder.append("(");
            builder.append(this.getLength());
            builder.append(")");
        }
        if (this.getColumnAlias() != null) {
            builder.append(" ").append(this.getColumnAlias());
        }
        return builder.toString();
    }

    @Override
    public String getColumnAlias() {
        return null;
    }

    @Override
    public Integer getLength() {
        return null;
    }

    @Override
    public abstract Object getKey();
}
