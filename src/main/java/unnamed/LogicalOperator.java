/*
 * Boolean operators for combining conditions: two binary ones and negation.
 */
package unnamed;

public enum LogicalOperator {
    AND, OR, NOT
}
