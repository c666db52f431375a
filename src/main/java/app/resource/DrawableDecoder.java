package app.resource;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import engine.ResourceHandle;
import options.DecodeOptions;

public class DrawableDecoder implements ResourceDecoder {
   @Override
   public ResourceHandle decode(Object source, int width, int height, DecodeOptions options) throws IOException {
      Drawable drawable = (Drawable)source;
      // A null source gives null. A non-Drawable source throws ClassCastException.
      return drawable != null ? new DrawableResource(drawable) : null;
   }

   @Override
   public boolean handles(Object source, DecodeOptions options) throws IOException {
      // Accepts every source; the cast in decode is the only type check.
      return true;
   }
}
