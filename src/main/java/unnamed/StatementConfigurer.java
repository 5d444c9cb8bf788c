/*
 * Declares steps on a JDBC Statement: a fetch size, argument binding from a String and
 * ParameterLists, and preparation.
 */
package unnamed;

import java.sql.Statement;

public interface StatementConfigurer {

    void setFetchSize(Statement p0, int p1);

    void bindArgument(Statement p0, String p1, ParameterLists p2);

    void bindOptionalArgument(Statement p0, String p1, ParameterLists p2);

    void prepare(Statement p0);
}
