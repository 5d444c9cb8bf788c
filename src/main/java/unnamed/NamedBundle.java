package unnamed;

import android.os.Bundle;

/**
 * A holder class that associates a name with a bundle of related data.
 */
public class NamedBundle {

  /**
   * Both values are stored as given, and null is not rejected.
   */
  public final String name;
  public final Bundle extras;

  public NamedBundle(final String name, final Bundle extras) {
    this.name = name;
    this.extras = extras;
  }

}
