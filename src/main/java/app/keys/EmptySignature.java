package app.keys;

import java.security.MessageDigest;

/**
 * Key that adds nothing to a digest; EMPTY is the shared instance.
 */
public final class EmptySignature implements o2.b_2 {

  public static final EmptySignature EMPTY = new EmptySignature();

  
  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing, we write no data because we have no data.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
