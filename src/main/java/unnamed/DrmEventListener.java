package unnamed;

/** A listener of DRM events. */
public interface DrmEventListener {

  /** Called each time a drm session is acquired. */
  void onDrmSessionAcquired();

  /**
   * Called each time offline keys are loaded.
   */
  void onDrmKeysLoaded();

  /**
   * Called each time offline keys are restored.
   */
  void onDrmKeysRestored();

  /**
   * Called each time offline keys are removed.
   */
  void onDrmKeysRemoved();

  /** Called when there is a DRM error. */
  void onDrmSessionManagerError(Exception e);

}
