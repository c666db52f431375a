/*
 * Groups transcoder entries into named buckets and works out which target classes can be reached
 * from a data class. entriesFor creates a bucket the first time it is asked for and returns its
 * live list, which callers fill. bucketNames keeps buckets in first-request order, and
 * findTranscodeClasses walks them in that order.
 */
package resource.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranscoderRegistry {
  public final List<String> bucketNames = new ArrayList<>();
  public final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

  public static class Entry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceDecoder<Z, R> transcoder;

    public Entry(Class<Z> fromClass, Class<R> toClass, ResourceDecoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    /**
     * The data side matches subclasses and the target side matches supertypes: an entry from
     * Object to String handles (Integer, CharSequence) but not (Integer, Integer).
     */
    public boolean handles(Class<?> fromClass, Class<?> toClass) {
      return this.fromClass.isAssignableFrom(fromClass)
          && toClass.isAssignableFrom(this.toClass);
    }
  }

  public final synchronized List<Entry<?, ?>> entriesFor(String bucket) {
    if (!bucketNames.contains(bucket)) {
      bucketNames.add(bucket);
    }
    List<Entry<?, ?>> entries = this.entries.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      this.entries.put(bucket, entries);
    }

    return entries;
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> findTranscodeClasses(Class<Z> dataClass,
      Class<R> resourceClass) {
    ArrayList<Class<R>> result = new ArrayList<Class<R>>();
    for (String bucket : bucketNames) {
      List<Entry<?, ?>> entries = this.entries.get(bucket);
      if (entries == null) {
        continue;
      }

      for (Entry<?, ?> entry: entries) {
        // The contains check drops repeats, so each target class appears once, at its first match;
        // no match gives an empty list.
        if (entry.handles(dataClass, resourceClass) && !result.contains(entry.toClass)) {
          result.add((Class<R>) entry.toClass);
        }
      }
    }

    return result;
  }
}
