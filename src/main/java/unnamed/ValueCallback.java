package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Maps a Java type to a SQL column type: reads a column and binds a parameter. */
public interface ValueCallback<T> {

    /**
     * columnNumber is the JDBC column index, which counts from 1. The same numbering applies to
     * setParameter.
     */
    T getResult(ResultSet rs, int columnNumber) throws SQLException;

    void setParameter(PreparedStatement ps, int columnNumber, T parameter) throws SQLException;

    boolean isIgnored();

    String getColumnAlias();

    Integer getLength();

    Object getKey();
}
