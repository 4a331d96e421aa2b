// Stands in for simplecropview's CropImageView (com.isseiaoki:simplecropview), not on Maven Central: only the view type is used (EvberiaFragmentImageCropperBinding).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No crop frame or crop methods: it draws as a plain ImageView.
 */
public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
