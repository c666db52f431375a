/*
 * Loads a drawable by id, first through AppCompatResources with an optional theme, then through
 * Resources.getDrawable with a theme as the fallback. The shared enabled flag switches the
 * AppCompat path off for all later calls once a NoClassDefFoundError is caught.
 */
package app.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {
   /**
    * Volatile so a switch-off on one thread is seen by others; nothing shown here sets it back to
    * true.
    */
   public static volatile boolean enabled = true;

   @NonNull
   public static Drawable loadDrawable(@NonNull Context sourceContext, @NonNull Context resourceContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
      try {
         if (enabled) {
            return loadDrawableV23(sourceContext, resourceContext, id, theme);
         }
      } catch (NoClassDefFoundError e) {
         enabled = false;
      } catch (IllegalStateException e) {
         // Rethrown when both contexts report the same package name; for a context from another
         // package the drawable is loaded untinted by the theme through ContextCompat.
         if (sourceContext.getPackageName().equals(resourceContext.getPackageName())) {
            throw e;
         }
         return ContextCompat.getDrawable(resourceContext, id);
      } catch (Resources.NotFoundException e) {
         // fall back to loading straight from the resources below
      }
      // Reached when the flag is off, after a NoClassDefFoundError, or after a NotFoundException.
      return loadDrawableV21(sourceContext, resourceContext, id, theme);
   }

   @NonNull
   private static Drawable loadDrawableV23(@NonNull Context context, @NonNull Context bestContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
      if (theme != null) {
         // Wrapping the context is how the given theme reaches AppCompatResources, which takes no
         // theme argument.
         bestContext = new ContextThemeWrapper(bestContext, theme);
      }

      return AppCompatResources.getDrawable(bestContext, id);
   }

   @NonNull
   private static Drawable loadDrawableV21(@NonNull Context context, @NonNull Context bestContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
      if (theme == null) {
         // With no theme given, the resource context's own theme is used.
         theme = bestContext.getTheme();
      }

      Resources resources = bestContext.getResources();
      return resources.getDrawable(id, theme);
   }
}
