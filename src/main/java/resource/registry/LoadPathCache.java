/*
 * Holds a map of load paths keyed by MultiClassKey, an atomic slot that holds one MultiClassKey,
 * and a static load path built only from Object classes.
 */
package resource.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class LoadPathCache {
  /**
   * Built once in the static block; being static, one instance is shared by every LoadPathCache.
   */
  public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH;

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths =
      new ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>();

  /**
   * Starts empty, so get returns null until a key is set.
   */
  public final AtomicReference<MultiClassKey> tempKey = new AtomicReference<MultiClassKey>();

  static {
    // Load path over Object built from a single decode path that has no decoders.
    EMPTY_LOAD_PATH = new LoadPath(
        Object.class,
        Object.class,
        Object.class,
        Collections.singletonList(
            new DecodePath(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new UnitTranscoder(),
                null)),
        null);
  }
}
