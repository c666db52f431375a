package app.image.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import app.common.SharedPool;
import app.image.pool.ImagePool;

import java.util.List;

/**
 * Bundles the header parsers, resource decoder, bitmap pool and content resolver that one loader
 * uses.
 */
public class ImageLoaderContext {

    /**
     * Built once with 1 and shared by every instance through pool.
     */
    public static final SharedPool defaultPool = new SharedPool(1);
    public final ImageResourceDecoder resourceDecoder;
    public final ImagePool bitmapPool;
    public final List<ImageHeaderParser> parsers;
    public final SharedPool pool = defaultPool;
    public final ContentResolver contentResolver;

    public ImageLoaderContext(List<ImageHeaderParser> parsers, ImageResourceDecoder resourceDecoder, ImagePool bitmapPool, ContentResolver contentResolver) {
        this.resourceDecoder = resourceDecoder;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
