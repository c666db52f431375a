/*
 * Wraps a non-null value as an image cache key. Equality and hash come from the value, and the
 * disk digest comes from its toString bytes in Key.CHARSET.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {

  public final Object value;

  public ObjectKey(Object object) {
    this.value = Objects.requireNonNull(object, "Argument must not be null");
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two values with equal toString text give the same disk digest even when equals tells them
    // apart.
    messageDigest.update(value.toString().getBytes(Key.CHARSET));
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
