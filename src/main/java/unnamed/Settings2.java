package unnamed;

/** Base of the settings singletons (ValueHolder). */
public class Settings2 {
}
