package app.keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import k3.j_2;

// Combines another key with an integer version.
public final class VersionedKey implements o2.b_2 {

  /**
   * Written after the wrapped key's bytes as four big-endian bytes, so version 1 adds 00 00 00 01.
   */
  public final int version;
  public final o2.b_2 signature;

  public VersionedKey(int version, o2.b_2 signature) {
    this.version = version;
    this.signature = signature;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // Order matters: swapping these two writes changes every digest built from this key.
    signature.b(messageDigest);
    messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof VersionedKey) {
      VersionedKey other = (VersionedKey) o;
      // Two keys match only when both version and wrapped key match, in line with the digest.
      return version == other.version && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return j_2.g(signature, version);
  }
}
