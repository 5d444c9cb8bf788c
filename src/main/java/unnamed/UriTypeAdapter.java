package unnamed;

import java.net.URI;

public class UriTypeAdapter implements PersistedTypeConverter {

  // Return the given persisted value converted to the required mapped value
  @Override
  public Object convertToMapped(Class type, Object persisted) {
      String value = (String) persisted;
      // Null maps to null both ways; a malformed string makes URI.create throw
      // IllegalArgumentException.
      return (value == null) ? null : URI.create(value);
  }

  // Return the given mapped value converted to the required persisted value
  @Override
  public Object convertToPersisted(Object mapped) {
      URI value = (URI) mapped;
      return (value == null) ? null : value.toString();
  }

  // Return the Java type of the mapped value
  @Override
  public Class<URI> getMappedType() {
      return URI.class;
  }

  @Override
  public Class<String> getPersistedType() {
    return String.class;
  }

  @Override
  public Integer getPersistedSize() {
    // No size is declared for the persisted string.
    return null;
  }
}
