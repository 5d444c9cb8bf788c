/*
 * Writes each query parameter as a "? AS name" placeholder and appends the parameter and its
 * value, in the same order, to the visitor context's parameter lists.
 */
package unnamed;

import java.util.Map;

public class ParameterPlaceholderWriter implements Request2.Callback {

    public final ResponseSink visitorContext;
    public final Map parameterValues;


    public ParameterPlaceholderWriter(ObjectSchemaSqlite.MapInsertBuilder builder, ResponseSink visitorContext, Map parameterValues) {
        this.visitorContext = visitorContext;
        this.parameterValues = parameterValues;
    }

    @Override
    public void write(Request2 stringBuilder, Object item) {
        QueryParameter p = (QueryParameter) item;
        stringBuilder.append("? ", false);
        stringBuilder.keywords(new SqlKeyword[] {SqlKeyword.AS});
        stringBuilder.append(p.getName(), false);
        ParameterLists parameters = ((ResponseHandler2) (visitorContext)).parameters;
        // A parameter missing from the map still gets a slot with a null value, so the keys and
        // values lists stay the same length.
        Object parameterValue = parameterValues.get(p);
        parameters.keys.add(p);
        parameters.values.add(parameterValue);
    }
}
