package app.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.h_2;

import java.security.MessageDigest;

/**
 * Glide transformation that scales a bitmap to fit inside the target size; all instances behave
 * alike and compare equal.
 */
public class FitCenterTransformation extends e_2 {
    /**
     * Cache key bytes; changing this string invalidates every cached result made with this
     * transformation.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(o2.b_2.a);

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public Bitmap c(r2.c_2 pool, Bitmap toTransform, int i, int i2) {
        // The two ints are the target width and height passed through unchanged.
        return h_2.b(pool, toTransform, i, i2);
    }

    // All instances are equal, so they share one fixed hash.
    @Override
    public int hashCode() {
        return 1572326941;
    }
}
