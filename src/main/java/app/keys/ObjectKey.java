package app.keys;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements o2.b_2 {

  public final Object value;

  public ObjectKey(Object object) {
    // Null is rejected here so equals, hashCode and b never see a null value.
    this.value = Objects.requireNonNull(object, "Argument must not be null");
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // The digest uses toString, so two unequal values with the same text yield the same bytes.
    messageDigest.update(value.toString().getBytes(o2.b_2.a));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
        ObjectKey other = (ObjectKey) o;
        return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same as the wrapped value's hash, matching equals.
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
      + "object="
      + value
      + '}';
  }
}
