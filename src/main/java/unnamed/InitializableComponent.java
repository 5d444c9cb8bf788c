/*
 * Base component that counts itself in the runtime when constructed and keeps a one-time
 * initialized flag. initializeWithHook runs onInitialize and then sets the flag. initialize sets
 * it only when performInit returns false. Calling either one after the flag is set throws, and
 * ensureInitialized throws until it is set.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(ResponseHandler runtime) {
        super(runtime);
        runtime.createdComponentCount++;
    }

    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public void onInitialize() {
    }

    public abstract boolean performInit();

    public final void initializeWithHook() {
        if (!this.initialized) {
            onInitialize();
            this.runtime.initializedComponentCount += 1;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void initialize() {
        if (!this.initialized) {
            // A true result leaves both the flag and the runtime count untouched, so initialize
            // may be called again later.
            if (!performInit()) {
                this.runtime.initializedComponentCount += 1;
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
