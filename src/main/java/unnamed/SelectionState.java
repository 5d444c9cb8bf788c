/*
 * Three selection values: DEFAULT plus explicit SELECTED and UNSELECTED.
 */
package unnamed;

public enum SelectionState {
    DEFAULT,
    SELECTED,
    UNSELECTED
}
