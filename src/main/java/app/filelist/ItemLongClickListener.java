/*
 * Turns a long press on a list or grid cell into a call on that cell holder's listener, for eleven
 * pairs of holder and item classes. Each constructor stores its holder and item as Object and
 * records a type tag from 0 to 10. onLongClick switches on that tag to cast both back to the
 * matching classes. The callback gets the item and a Bundle with action_long_click true and the
 * holder's current position, and some tags also set action_show_menu false. Every branch reports
 * the press as handled.
 */
package app.filelist;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.files.audio.AudioGridViewHolder;
import app.files.audio.AudioGridViewObject;
import app.files.audio.AudioItem;
import app.files.audio.AudioViewHolder;
import images.ImagesGridItem;
import images.ImagesGridViewHolder;
import images.ImagesLinearItem;
import images.ImagesLinearViewHolder;
import app.video.list.GridVideoHolder;
import app.video.list.LinearVideoHolder;
import app.video.list.VideoGridViewObject;
import app.video.list.VideoLinearViewObject;

public final class ItemLongClickListener implements View.OnLongClickListener {
  /**
   * The constructors are the only place this tag is set, so it always agrees with the runtime
   * classes of owner and item that onLongClick casts to.
   */
  public final int type;

  /**
   * Kept as Object so one field can hold any of the eleven holder types, and the item field works
   * the same way.
   */
  public final Object owner;
  public final Object item;

  /**
   * Tag 0 pairs GridFileViewHolder with AllFilesGridViewObject, and its bundle also carries
   * action_show_menu false, like tags 1, 6 and 7.
   */
  public ItemLongClickListener(GridFileViewHolder owner, AllFilesGridViewObject item) {
    type = 0;
    this.owner = owner;
    this.item = item;
  }

  /**
   * Tag 1 pairs LinearFileViewHolder with AllFilesLinearViewObject and also sends action_show_menu
   * false.
   */
  public ItemLongClickListener(LinearFileViewHolder owner, AllFilesLinearViewObject item) {
    type = 1;
    this.owner = owner;
    this.item = item;
  }

  /**
   * Tags 2 to 5, 8 and 9 send only action_long_click and item_position, with no action_show_menu
   * entry.
   */
  public ItemLongClickListener(AudioGridViewHolder owner, AudioGridViewObject item) {
    type = 2;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(AudioViewHolder owner, AudioItem item) {
    type = 3;
    this.owner = owner;
    this.item = item;
  }

  /**
   * The app.files2 holder class shares its simple name with this package's GridFileViewHolder, so
   * it is written fully qualified. This overload sets tag 4, and the next one sets tag 5.
   */
  public ItemLongClickListener(app.files2.GridFileViewHolder owner, app.files2.DocumentGridViewObject item) {
    type = 4;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(app.files2.ListFileViewHolder owner, app.files2.DocumentLinearViewObject item) {
    type = 5;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(ImagesGridViewHolder owner, ImagesGridItem item) {
    type = 6;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(ImagesLinearViewHolder owner, ImagesLinearItem item) {
    type = 7;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(GridVideoHolder owner, VideoGridViewObject item) {
    type = 8;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(LinearVideoHolder owner, VideoLinearViewObject item) {
    type = 9;
    this.owner = owner;
    this.item = item;
  }

  /**
   * Tag 10 accepts any item object with a BaseViewHolder and is served by the default branch of
   * onLongClick.
   */
  public ItemLongClickListener(app.base.BaseViewHolder owner, Object item) {
    type = 10;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public boolean onLongClick(View view) {
    // Each case follows one pattern: cast owner and item by tag, check both are non-null, read the
    // holder's listener at press time, and invoke it if set.
    switch (type) {
      case 0:
        GridFileViewHolder holder = (GridFileViewHolder) this.owner;
        AllFilesGridViewObject item = (AllFilesGridViewObject) this.item;
        // Fails with an exception if the holder or item is null, before any listener is read or
        // invoked.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The listener is read on every press, so a listener set on or cleared from the holder
        // after this object was built still takes effect.
        Function2<Object, Bundle, Unit> listener = holder.listener;
        if (listener == null) {
          // Returns true even with no listener, so the view treats the long press as consumed and
          // does not go on to run its normal click handling on release.
          return true;
        }
        // For example, a long press on the cell at position 3 sends action_show_menu=false,
        // action_long_click=true, item_position=3.
        listener.invoke(item, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.FALSE), new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder.getPosition())));
        return true;
      case 1:
        LinearFileViewHolder holder2 = (LinearFileViewHolder) this.owner;
        AllFilesLinearViewObject item2 = (AllFilesLinearViewObject) this.item;
        Intrinsics.checkNotNullParameter(holder2, "this$0");
        Intrinsics.checkNotNullParameter(item2, "$item");
        Function2<Object, Bundle, Unit> listener2 = holder2.listener;
        if (listener2 == null) {
          return true;
        }
        listener2.invoke(item2, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.FALSE), new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder2.getPosition())));
        return true;
      case 2:
        AudioGridViewHolder holder3 = (AudioGridViewHolder) this.owner;
        AudioGridViewObject item3 = (AudioGridViewObject) this.item;
        Intrinsics.checkNotNullParameter(holder3, "this$0");
        Intrinsics.checkNotNullParameter(item3, "$item");
        Function2<Object, Bundle, Unit> listener3 = holder3.listener;
        if (listener3 == null) {
          return true;
        }
        // This bundle has only two keys, so a receiver calling getBoolean for action_show_menu
        // gets Bundle's default of false, the same value tags 0 and 1 set explicitly.
        listener3.invoke(item3, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder3.getPosition())));
        return true;
      case 3:
        AudioViewHolder holder4 = (AudioViewHolder) this.owner;
        AudioItem item4 = (AudioItem) this.item;
        Intrinsics.checkNotNullParameter(holder4, "this$0");
        Intrinsics.checkNotNullParameter(item4, "$item");
        Function2<Object, Bundle, Unit> listener4 = holder4.listener;
        if (listener4 == null) {
          return true;
        }
        listener4.invoke(item4, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder4.getPosition())));
        return true;
      case 4:
        app.files2.GridFileViewHolder holder5 = (app.files2.GridFileViewHolder) this.owner;
        app.files2.DocumentGridViewObject item5 = (app.files2.DocumentGridViewObject) this.item;
        Intrinsics.checkNotNullParameter(holder5, "this$0");
        Intrinsics.checkNotNullParameter(item5, "$item");
        Function2<Object, Bundle, Unit> listener5 = holder5.listener;
        if (listener5 == null) {
          return true;
        }
        listener5.invoke(item5, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder5.getPosition())));
        return true;
      case 5:
        app.files2.ListFileViewHolder holder6 = (app.files2.ListFileViewHolder) this.owner;
        app.files2.DocumentLinearViewObject item6 = (app.files2.DocumentLinearViewObject) this.item;
        Intrinsics.checkNotNullParameter(holder6, "this$0");
        Intrinsics.checkNotNullParameter(item6, "$item");
        Function2<Object, Bundle, Unit> listener6 = holder6.listener;
        if (listener6 == null) {
          return true;
        }
        listener6.invoke(item6, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder6.getPosition())));
        return true;
      case 6:
        ImagesGridViewHolder holder7 = (ImagesGridViewHolder) this.owner;
        ImagesGridItem item7 = (ImagesGridItem) this.item;
        Intrinsics.checkNotNullParameter(holder7, "this$0");
        Intrinsics.checkNotNullParameter(item7, "$item");
        Function2<Object, Bundle, Unit> listener7 = holder7.listener;
        if (listener7 == null) {
          return true;
        }
        // Tags 6 and 7 send the same three keys as tags 0 and 1.
        listener7.invoke(item7, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.FALSE), new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder7.getPosition())));
        return true;
      case 7:
        ImagesLinearViewHolder holder8 = (ImagesLinearViewHolder) this.owner;
        ImagesLinearItem item8 = (ImagesLinearItem) this.item;
        Intrinsics.checkNotNullParameter(holder8, "this$0");
        Intrinsics.checkNotNullParameter(item8, "$item");
        Function2<Object, Bundle, Unit> listener8 = holder8.listener;
        if (listener8 == null) {
          return true;
        }
        listener8.invoke(item8, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.FALSE), new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder8.getPosition())));
        return true;
      case 8:
        GridVideoHolder holder9 = (GridVideoHolder) this.owner;
        VideoGridViewObject item9 = (VideoGridViewObject) this.item;
        Intrinsics.checkNotNullParameter(holder9, "this$0");
        Intrinsics.checkNotNullParameter(item9, "$item");
        Function2<Object, Bundle, Unit> listener9 = holder9.listener;
        if (listener9 == null) {
          return true;
        }
        listener9.invoke(item9, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder9.getPosition())));
        return true;
      case 9:
        LinearVideoHolder holder10 = (LinearVideoHolder) this.owner;
        VideoLinearViewObject item10 = (VideoLinearViewObject) this.item;
        Intrinsics.checkNotNullParameter(holder10, "this$0");
        Intrinsics.checkNotNullParameter(item10, "$item");
        Function2<Object, Bundle, Unit> listener10 = holder10.listener;
        if (listener10 == null) {
          return true;
        }
        listener10.invoke(item10, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder10.getPosition())));
        return true;
      // Only tag 10 reaches this branch. The item is passed on as a plain Object, so the receiver
      // must work out its type itself.
      default:
        app.base.BaseViewHolder holder11 = (app.base.BaseViewHolder) this.owner;
        Object item11 = this.item;
        Intrinsics.checkNotNullParameter(holder11, "this$0");
        Intrinsics.checkNotNullParameter(item11, "$item");
        Function2<Object, Bundle, Unit> listener11 = holder11.listener;
        if (listener11 == null) {
          return true;
        }
        listener11.invoke(item11, BundleKt.bundleOf(new Pair<>("action_long_click", Boolean.TRUE), new Pair<>("item_position", holder11.getPosition())));
        return true;
    }
  }
}
