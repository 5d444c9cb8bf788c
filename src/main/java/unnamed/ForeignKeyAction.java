/*
 * The five standard SQL foreign key actions, as plain constants.
 */
package unnamed;

public enum ForeignKeyAction {
    CASCADE,
    NO_ACTION,
    RESTRICT,
    SET_DEFAULT,
    SET_NULL
}
