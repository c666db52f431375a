/*
 * Glide resource holding a Drawable, with a size estimate of 4 bytes per intrinsic pixel and a
 * recycle that does nothing.
 */
package app.resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResource extends DrawableWrapper<Drawable> {
   public DrawableResource(Drawable drawable) {
      super(drawable);
   }

   @NonNull
   @Override
   public Class<Drawable> getResourceClass() {
      return (Class)this.drawable.getClass();
   }

   @Override
   public int getSize() {
      // Example: 10 by 20 gives 800; zero or negative products, as from an unknown intrinsic size,
      // are clamped to 1.
      return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
   }

   @Override
   public void recycle() {
   }
}
