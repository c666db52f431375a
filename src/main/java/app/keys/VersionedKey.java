/*
 * Adds an int to a wrapped key's identity, so each version of the same key gives a different
 * equality, hash and disk digest.
 */
package app.keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

// Combines another key with an integer version.
public final class VersionedKey implements Key {

  public final int version;
  /**
   * Must be non-null, because the digest and equals call it directly.
   */
  public final Key signature;

  public VersionedKey(int version, Key signature) {
    this.version = version;
    this.signature = signature;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    signature.updateDiskCacheKey(messageDigest);
    // Adds the version after the wrapped key's bytes as four big-endian bytes, so version 1
    // appends 00 00 00 01.
    messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof VersionedKey) {
      VersionedKey other = (VersionedKey) o;
      return version == other.version && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(signature, version);
  }
}
