package unnamed;

/** Base of the settings holders. */
public abstract class AbstractSettings {
}
