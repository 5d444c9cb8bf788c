/*
 * Holds one ModuleInstance, fixed at construction, in a public final field.
 */
package unnamed;

public class ServiceHolder2 {
    public final ModuleInstance service;

    public ServiceHolder2(ModuleInstance service) {
        this.service = service;
    }
}
