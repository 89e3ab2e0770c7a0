/*
 * Holds a sticker item's delete button, border view and image, and builds itself from
 * adapter_detail_sticker_item through inflate. inflate tries each child id in turn and throws if
 * any result is null, so a returned binding always has all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmedor.videomaker.R;

public final class StickerItemBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final View imgBorder;

  @NonNull
  public final AppCompatImageView imgSticker;

  public StickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull View imgBorder,
      @NonNull AppCompatImageView imgSticker) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgBorder = imgBorder;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A given parent only supplies LayoutParams, because attachToRoot is false; the returned view
    // is not added to it.
    View rootView = inflater.inflate(R.layout.adapter_detail_sticker_item, parent, false);
    int id;
    // id always holds the id being tried, so after a break it names the first missing view, and
    // later ids are never looked up.
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = (AppCompatImageView) androidx.activity.p_2.c(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      View imgBorder = androidx.activity.p_2.c(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      AppCompatImageView imgSticker = (AppCompatImageView) androidx.activity.p_2.c(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      // Reached only when all three lookups gave non-null values. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new StickerItemBinding((ConstraintLayout) rootView, btnDelete, imgBorder, imgSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
