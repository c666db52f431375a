/*
 * One static concurrent map shared across the process, so threads can read and insert entries
 * without external locking.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

// Maps string keys to signatures.
public final class SignatureCache {
  public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();
}
