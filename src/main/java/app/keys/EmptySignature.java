package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Key that adds nothing to a digest; EMPTY is the shared instance.
 */
public final class EmptySignature implements Key {

  public static final EmptySignature EMPTY = new EmptySignature();

  
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing, we write no data because we have no data.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
