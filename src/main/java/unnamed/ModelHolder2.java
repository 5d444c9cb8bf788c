/*
 * Holds a single Model, fixed at construction in a final field.
 */
package unnamed;

public class ModelHolder2 {
    public final Model model;

    public ModelHolder2(Model model) {
        this.model = model;
    }
}
