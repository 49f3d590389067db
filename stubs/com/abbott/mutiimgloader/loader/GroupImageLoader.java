// Stand-in for MutiImgLoader's GroupImageLoader: loads up to four image URLs through Glide and
// draws them into one grid picture (two a row) the size of the ImageView, like a group avatar.
package com.abbott.mutiimgloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.abbott.mutiimgloader.callback.DefaultImageLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GroupImageLoader {
  private static final int MAX_IMAGES = 4;
  private final Context context;
  private final List<CustomTarget<Bitmap>> finished = new ArrayList<>();
  /** The latest load for each view: an older load that ends later is dropped. */
  private final Map<ImageView, Object> requests = new WeakHashMap<>();

  public GroupImageLoader(Context context) {
    this.context = context;
  }

  /** Hands the source pictures of finished loads back to Glide. */
  public void clear() {
    for (CustomTarget<Bitmap> target : finished) Glide.with(context).clear(target);
    finished.clear();
  }

  public void load(List<String> urls, ImageView view, DefaultImageLoadCallback callback) {
    int count = Math.min(urls.size(), MAX_IMAGES);
    int size = view.getWidth() > 0 ? view.getWidth()
        : view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width
        : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
    int cell = count == 1 ? size : size / 2;
    Object request = new Object();
    requests.put(view, request);
    Bitmap[] parts = new Bitmap[count];
    List<CustomTarget<Bitmap>> targets = new ArrayList<>();
    int[] done = {0};
    for (int i = 0; i < count; i++) {
      int index = i;
      CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(cell, cell) {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          parts[index] = resource;
          partDone();
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
          partDone();
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        private void partDone() {
          if (++done[0] < count || requests.get(view) != request) return;
          finished.addAll(targets);
          callback.onLoadSuccess(view, combine(parts, size, cell));
        }
      };
      targets.add(target);
      Glide.with(context).asBitmap().load(urls.get(i)).centerCrop().into(target);
    }
  }

  /** Two a row; an odd first picture sits alone and centred in the top row. */
  private static Bitmap combine(Bitmap[] parts, int size, int cell) {
    Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    int count = parts.length;
    int rows = (count + 1) / 2;
    int top = (size - rows * cell) / 2;
    int slot = 0;
    for (int i = 0; i < count; i++) {
      boolean alone = count % 2 == 1 && i == 0;
      int position = alone ? 0 : slot++ + (count % 2 == 1 ? 2 : 0);
      int row = position / 2;
      int left = alone ? (size - cell) / 2 : (position % 2) * cell;
      if (parts[i] != null) {
        canvas.drawBitmap(parts[i], null, new Rect(left, top + row * cell, left + cell, top + (row + 1) * cell), null);
      }
    }
    return result;
  }
}
