package app.filelist;

import android.view.View;

import app.files.audio.AudioGridViewHolder;
import app.files.audio.AudioGridViewObject;
import app.files.audio.AudioItem;
import app.files.audio.AudioViewHolder;
import images.ImagesGridItem;
import images.ImagesGridViewHolder;
import images.ImagesLinearItem;
import images.ImagesLinearViewHolder;
import other.OtherViewHolder;
import other.OtherViewObject;
import video.VideoFileViewHolder;
import video.VideoFileViewObject;
import video.VideoFolderViewHolder;
import video.VideoFolderViewObject;

/**
 * One long-click handler for many holder kinds; the constructor used sets type, and onLongClick
 * casts owner and item back from that type.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
  public final int type;

  public final Object owner;
  public final Object item;

  public ItemLongClickListener(GridFileViewHolder owner, GridFileItem item) {
    type = 0;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(LinearFileViewHolder owner, LinearFileItem item) {
    type = 1;
    this.owner = owner;
    this.item = item;
  }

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

  public ItemLongClickListener(app.files2.GridFileViewHolder owner, app.files2.GridFileItem item) {
    type = 4;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(app.files2.ListFileViewHolder owner, app.files2.ListFileItem item) {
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

  public ItemLongClickListener(VideoFolderViewHolder owner, VideoFolderViewObject item) {
    type = 8;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(VideoFileViewHolder owner, VideoFileViewObject item) {
    type = 9;
    this.owner = owner;
    this.item = item;
  }

  public ItemLongClickListener(OtherViewHolder owner, OtherViewObject item) {
    type = 10;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public boolean onLongClick(View view) {
    // Every branch returns true, so the long click counts as handled even when no listener is set.
    switch (type) {
      // Grid and linear file holders and both image holders also send action_show_menu false; the
      // audio, files2, video and other holders send only action_long_click and item_position.
      case 0:
        GridFileViewHolder holder = (GridFileViewHolder) this.owner;
        GridFileItem item = (GridFileItem) this.item;
        h3.f_2.e(holder, "this$0");
        h3.f_2.e(item, "$item");
        ge.p_2 listener = holder.listener;
        // No listener means nothing is sent, yet the event is still consumed.
        if (listener == null) {
          return true;
        }
        listener.v(item, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_show_menu", Boolean.FALSE), new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder.getPosition())}));
        return true;
      case 1:
        LinearFileViewHolder holder2 = (LinearFileViewHolder) this.owner;
        LinearFileItem item2 = (LinearFileItem) this.item;
        // The delegate arrays read in these branches are not used afterwards.
        ne.g_2[] linearDelegates = LinearFileViewHolder.propertyDelegates;
        h3.f_2.e(holder2, "this$0");
        h3.f_2.e(item2, "$item");
        ge.p_2 listener2 = holder2.listener;
        if (listener2 == null) {
          return true;
        }
        listener2.v(item2, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_show_menu", Boolean.FALSE), new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder2.getPosition())}));
        return true;
      case 2:
        AudioGridViewHolder holder3 = (AudioGridViewHolder) this.owner;
        AudioGridViewObject item3 = (AudioGridViewObject) this.item;
        ne.g_2[] audioGridDelegates = AudioGridViewHolder.bindingDelegates;
        h3.f_2.e(holder3, "this$0");
        h3.f_2.e(item3, "$item");
        ge.p_2 listener3 = holder3.listener;
        if (listener3 == null) {
          return true;
        }
        listener3.v(item3, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder3.getPosition())}));
        return true;
      case 3:
        AudioViewHolder holder4 = (AudioViewHolder) this.owner;
        AudioItem item4 = (AudioItem) this.item;
        ne.g_2[] audioDelegates = AudioViewHolder.delegatedProperties;
        h3.f_2.e(holder4, "this$0");
        h3.f_2.e(item4, "$item");
        ge.p_2 listener4 = holder4.listener;
        if (listener4 == null) {
          return true;
        }
        listener4.v(item4, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder4.getPosition())}));
        return true;
      case 4:
        app.files2.GridFileViewHolder holder5 = (app.files2.GridFileViewHolder) this.owner;
        app.files2.GridFileItem item5 = (app.files2.GridFileItem) this.item;
        ne.g_2[] gridDelegates = app.files2.GridFileViewHolder.delegatedProperties;
        h3.f_2.e(holder5, "this$0");
        h3.f_2.e(item5, "$item");
        ge.p_2 listener5 = holder5.listener;
        if (listener5 == null) {
          return true;
        }
        listener5.v(item5, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder5.getPosition())}));
        return true;
      case 5:
        app.files2.ListFileViewHolder holder6 = (app.files2.ListFileViewHolder) this.owner;
        app.files2.ListFileItem item6 = (app.files2.ListFileItem) this.item;
        ne.g_2[] listDelegates = app.files2.ListFileViewHolder.delegatedProperties;
        h3.f_2.e(holder6, "this$0");
        h3.f_2.e(item6, "$item");
        ge.p_2 listener6 = holder6.listener;
        if (listener6 == null) {
          return true;
        }
        listener6.v(item6, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder6.getPosition())}));
        return true;
      case 6:
        ImagesGridViewHolder holder7 = (ImagesGridViewHolder) this.owner;
        ImagesGridItem item7 = (ImagesGridItem) this.item;
        ne.g_2[] imagesGridDelegates = ImagesGridViewHolder.properties;
        h3.f_2.e(holder7, "this$0");
        h3.f_2.e(item7, "$item");
        ge.p_2 listener7 = holder7.listener;
        if (listener7 == null) {
          return true;
        }
        listener7.v(item7, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_show_menu", Boolean.FALSE), new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder7.getPosition())}));
        return true;
      case 7:
        ImagesLinearViewHolder holder8 = (ImagesLinearViewHolder) this.owner;
        ImagesLinearItem item8 = (ImagesLinearItem) this.item;
        ne.g_2[] imagesLinearDelegates = ImagesLinearViewHolder.properties;
        h3.f_2.e(holder8, "this$0");
        h3.f_2.e(item8, "$item");
        ge.p_2 listener8 = holder8.listener;
        if (listener8 == null) {
          return true;
        }
        listener8.v(item8, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_show_menu", Boolean.FALSE), new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder8.getPosition())}));
        return true;
      case 8:
        VideoFolderViewHolder holder9 = (VideoFolderViewHolder) this.owner;
        VideoFolderViewObject item9 = (VideoFolderViewObject) this.item;
        ne.g_2[] videoFolderDelegates = VideoFolderViewHolder.propertyDelegates;
        h3.f_2.e(holder9, "this$0");
        h3.f_2.e(item9, "$item");
        ge.p_2 listener9 = holder9.listener;
        if (listener9 == null) {
          return true;
        }
        listener9.v(item9, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder9.getPosition())}));
        return true;
      case 9:
        VideoFileViewHolder holder10 = (VideoFileViewHolder) this.owner;
        VideoFileViewObject item10 = (VideoFileViewObject) this.item;
        ne.g_2[] videoFileDelegates = VideoFileViewHolder.propertyDelegates;
        h3.f_2.e(holder10, "this$0");
        h3.f_2.e(item10, "$item");
        ge.p_2 listener10 = holder10.listener;
        if (listener10 == null) {
          return true;
        }
        listener10.v(item10, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder10.getPosition())}));
        return true;
      // type 10 lands here, and so would any value outside 0 to 9; a wrong owner type then fails
      // the cast.
      default:
        OtherViewHolder holder11 = (OtherViewHolder) this.owner;
        OtherViewObject item11 = (OtherViewObject) this.item;
        ne.g_2[] otherDelegates = OtherViewHolder.propertyDelegates;
        h3.f_2.e(holder11, "this$0");
        h3.f_2.e(item11, "$item");
        ge.p_2 listener11 = holder11.listener;
        if (listener11 == null) {
          return true;
        }
        listener11.v(item11, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_long_click", Boolean.TRUE), new vd.g_2<>("item_position", holder11.getPosition())}));
        return true;
    }
  }
}
