/*
 * Immutable wrapper holding one ModelData reference set at construction.
 */
package unnamed;

public class ModelHolder {
    public final ModelData model;

    public ModelHolder(ModelData model) {
        this.model = model;
    }
}
