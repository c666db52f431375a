/*
 * Base Glide resource around a required non-null Drawable. initialize asks the bitmap of a
 * BitmapDrawable, or the first frame of a GifDrawable, to prepare for drawing, and get hands out a
 * fresh Drawable built from the constant state when one exists.
 */
package app.resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;

public abstract class DrawableWrapper<T extends Drawable> implements Resource, Initializable {
   public final T drawable;

   public DrawableWrapper(T drawable) {
      Objects.requireNonNull(drawable, "Argument must not be null");
      this.drawable = drawable;
   }

   @Override
   public void initialize() {
      T current = this.drawable;
      if (current instanceof BitmapDrawable) {
         ((BitmapDrawable)current).getBitmap().prepareToDraw();
      } else if (current instanceof GifDrawable) {
         ((GifDrawable)current).getFirstFrame().prepareToDraw();
      }
   }

   @NonNull
   @Override
   public Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      // With no constant state, every caller receives the same shared instance.
      return constantState == null ? this.drawable : constantState.newDrawable();
   }
}
