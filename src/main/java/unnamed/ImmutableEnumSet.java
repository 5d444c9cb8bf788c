/*
 * An immutable set backed directly by an EnumSet. The factory returns the shared empty set for
 * size 0, a singleton for size 1, and this wrapper otherwise. The constructor keeps the given
 * EnumSet without copying it, so whoever passes it in must not change it afterwards. Queries
 * forward to the EnumSet, and equals and containsAll unwrap another ImmutableEnumSet so that
 * EnumSet is compared with EnumSet. Serialization goes through SerializedForm, which rebuilds the
 * set from a clone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

public final class ImmutableEnumSet<E extends Enum<E>> extends ImmutableSet<E> {

  public static ImmutableSet of(final EnumSet enumSet) {
          int size = enumSet.size();
          switch (size) {
            case 0: {
              ImmutableSet emptySet = RegularImmutableSet.EMPTY;
              return emptySet;
            }
            case 1: {
                Object element = Iterators.getOnlyElement(enumSet.iterator());
                SingletonImmutableSet singletonImmutableSet = new SingletonImmutableSet(element);
              return singletonImmutableSet;
            }
            default: {
                return new ImmutableEnumSet(enumSet);
            }
          }
  }

  public final transient EnumSet<E> delegate;

  public ImmutableEnumSet(EnumSet<E> delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    Iterator<E> delegateIterator = delegate.iterator();
    UnmodifiableIterator<E> unmodifiableIterator = Iterators.unmodifiableIterator(delegateIterator);
    return unmodifiableIterator;
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public boolean contains( Object object) {
    return delegate.contains(object);
  }

  @Override
  public boolean containsAll( Collection<?> collection) {
    if(collection instanceof ImmutableEnumSet) {
      ImmutableEnumSet immutableEnumSet = (ImmutableEnumSet)collection;
      // Unwrapping passes a plain EnumSet to containsAll instead of this wrapper.
      collection = immutableEnumSet.delegate;
    }

    return delegate.containsAll(collection);
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public boolean equals( Object object) {
    if(object == this) {
      return true;
    }

    if(object instanceof ImmutableEnumSet) {
        ImmutableEnumSet immutableEnumSet = (ImmutableEnumSet)object;
        // Unwrapping lets two wrappers compare by their EnumSets, while any other Set still goes
        // through EnumSet.equals.
        object = immutableEnumSet.delegate;
    }

    return delegate.equals(object);
  }

  // Serialized form; readResolve rebuilds the set from a copy of the EnumSet
  public static class SerializedForm<E extends Enum<E>> implements Serializable {
    public static final long serialVersionUID = 0;
    public final EnumSet<E> delegate;

    public SerializedForm(EnumSet<E> delegate) {
      this.delegate = delegate;
    }

     public Object readResolve() {
      // The clone keeps the rebuilt set from sharing the EnumSet held by the deserialized form.
      EnumSet<E> delegateClone = delegate.clone();
      ImmutableEnumSet<E> immutableEnumSet = new ImmutableEnumSet<E>(delegateClone);
      return immutableEnumSet;
    }
  }

  public transient int cachedHashCode;

  @Override
  public int hashCode() {
    int result = cachedHashCode;
    // Zero marks "not computed", so a set whose hash really is 0, such as an empty one, recomputes
    // it on every call.
    if(result == 0) {
      result = delegate.hashCode();
      cachedHashCode = result;
    }
    return result;
  }

  @Override
  public boolean isHashCodeFast() {
    return true;
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  @Override
  public Object writeReplace() {
    // The delegate field is transient, so this replacement carries the EnumSet into the stream
    // instead.
    return new ImmutableEnumSet.SerializedForm(delegate);
  }
}
