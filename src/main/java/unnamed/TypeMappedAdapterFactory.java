package unnamed;

public class TypeMappedAdapterFactory extends AdapterFactory {
    public TypeMappedAdapterFactory(final ServiceConfig config) {
        super(config);
        // Add the type-mapped adapter
        final MappedTypeAdapter adapter = new MappedTypeAdapter();
        // Now register any subtypes on the adapter
        final Class[] subTypes = {};
        this.adapters.put(adapter.getMappedType(), adapter);
        for (final Class subType : subTypes)
            this.adapters.put(subType, adapter);
    }
}
