/*
 * Glide transformation that scales a bitmap to fit inside the requested size while keeping its
 * aspect ratio.
 */
package app.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
    /**
     * Fixed identifier written into the disk cache key, so every instance yields the same key and
     * results stay apart from other transformations.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, matching the shared cache key and hash.
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    // All instances are equal, so they share one fixed hash.
    @Override
    public int hashCode() {
        return 1572326941;
    }
}
