/*
 * Glide decoder that casts any source to a Drawable and wraps it in a DrawableResource; a null
 * source decodes to null, and handles accepts every source.
 */
package app.resource;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public class DrawableDecoder implements ResourceDecoder {
   @Override
   public Resource decode(Object source, int width, int height, Options options) throws IOException {
      Drawable drawable = (Drawable)source;
      return drawable != null ? new DrawableResource(drawable) : null;
   }

   @Override
   public boolean handles(Object source, Options options) throws IOException {
      return true;
   }
}
