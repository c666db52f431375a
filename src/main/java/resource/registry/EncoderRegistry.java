/*
 * Holds encoders keyed by data class and returns the first one whose class equals, or is a
 * supertype of, the requested class, so list order sets priority; it returns null when none
 * matches.
 */
package resource.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
  public final List<Entry<?>> encoders = new ArrayList<Entry<?>>();

  @SuppressWarnings("unchecked")
  public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
    final int size = encoders.size();
    for (int i = 0; i < size; i++) {
      final Entry<?> entry = encoders.get(i);
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }

    return null;
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
