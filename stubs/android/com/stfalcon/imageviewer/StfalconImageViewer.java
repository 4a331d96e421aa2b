// Stands in for StfalconImageViewer (com.github.stfalcon-studio), not on Maven Central: a dialog paging through the images, each loaded into an ImageView by the caller's loader.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class StfalconImageViewer<T> {
    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    private final Dialog dialog;

    private StfalconImageViewer(final Builder<T> b) {
        final ViewPager pager = new ViewPager(b.context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return b.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                if (b.zooming) {
                    // Pinch to zoom between 1x and 4x
                    ScaleGestureDetector detector = new ScaleGestureDetector(container.getContext(),
                            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                                @Override
                                public boolean onScale(ScaleGestureDetector d) {
                                    float scale = Math.max(1f, Math.min(4f, image.getScaleX() * d.getScaleFactor()));
                                    image.setScaleX(scale);
                                    image.setScaleY(scale);
                                    return true;
                                }
                            });
                    // Zooming scales the ImageView itself, so a zoomed image can't be panned and
                    // there is no double-tap zoom, unlike the library, whose PhotoView-based
                    // images allow both.
                    image.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
                }
                container.addView(image);
                b.loader.loadImage(image, b.images.get(position));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(b.startPosition, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (b.imageChangeListener != null) b.imageChangeListener.onImageChange(position);
            }
        });

        FrameLayout root = new FrameLayout(b.context);
        root.addView(pager);
        if (b.overlayView != null) {
            if (b.overlayView.getParent() != null) ((ViewGroup) b.overlayView.getParent()).removeView(b.overlayView);
            root.addView(b.overlayView);
        }
        // This viewer has no dismiss method and no swipe-to-dismiss, so only back closes the
        // dialog; the library offers both.
        dialog = new Dialog(b.context, b.hiddenStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (b.dismissListener != null) b.dismissListener.onDismiss();
        });
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;
        private int startPosition;
        private View overlayView;
        private boolean hiddenStatusBar = true;
        private boolean zooming = true;
        private OnDismissListener dismissListener;
        private OnImageChangeListener imageChangeListener;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.loader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean value) {
            hiddenStatusBar = value;
            return this;
        }

        public Builder<T> allowZooming(boolean value) {
            zooming = value;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
