/*
 * Picks one PlayerFactory for the process when the class loads: the locally linked factory class
 * if it is on the classpath, otherwise DefaultPlayerFactory. Subclasses create player clients and
 * their initializers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Factory for YouTube player objects, using the locally linked factory when it is present.
 */
public abstract class PlayerFactory {
  public static final PlayerFactory INSTANCE;

  static {
    PlayerFactory delegate;
    try {
      // Looks the class up by name; asSubclass throws ClassCastException if it is not a
      // PlayerFactory.
      Class<? extends PlayerFactory> forName =
          Class.forName("com.google.android.youtube.api.locallylinked.LocallyLinkedFactory")
              .asSubclass(PlayerFactory.class);

      try {
        // A class that is found but cannot be instantiated fails class initialization with
        // IllegalStateException instead of falling back.
        delegate = forName.newInstance();
      } catch (InstantiationException e) {
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    } catch (ClassNotFoundException e) {
      // Only a missing class leads to the default factory.
      delegate = new DefaultPlayerFactory();
    }

    INSTANCE = delegate;
  }

  public static PlayerFactory getInstance() {
    return INSTANCE;
  }

  public abstract PlayerClient newPlayer(
      Context context,
      String apiKey,
      PlayerHost.Style playerStyle,
      PlayerHost.Flags flags);

  public abstract PlayerInitializer createInitializer(
      Activity activity,
      PlayerClient player,
      boolean allowReflection) throws PlayerErrors.InitializationException;
}
