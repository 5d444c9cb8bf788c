package unnamed;

/**
 * Supplies the share dialog held by the module as the presenter's view.
 */
public final class ShareViewFactory implements Provider {
    /**
     * Final, so every get returns the view the module was built with.
     */
    public final ShareModule module;

    public ShareViewFactory(ShareModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return ComponentBinder.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
