// Stand-in for ninegridview (com.lzy.ninegrid.NineGridView): shows up to 9 pictures of its adapter in a
// grid of 3 columns (one picture alone is shown larger, 4 as 2x2); pictures are loaded by the static
// ImageLoader and a tap goes to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine image views in rows of three (two by two for four, one row under three),
 * sized from the measured width, and asks the static ImageLoader for each thumbnail.
 */
public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader mImageLoader;

    private static final int MAX_SIZE = 9;

    private final int gridSpacing;
    private NineGridViewAdapter mAdapter;
    private List<ImageInfo> mImageInfo = new ArrayList<>();
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 3dp and XML attributes go unread, while the library reads spacing,
        // maximum count and single-picture size from them.
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        if (imageInfo == null || imageInfo.isEmpty()) {
            removeAllViews();
            mImageInfo = new ArrayList<>();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Pictures past nine are dropped, while the library marks the last cell with the hidden
        // count instead.
        if (imageInfo.size() > MAX_SIZE) {
            imageInfo = imageInfo.subList(0, MAX_SIZE);
        }
        int size = imageInfo.size();
        rowCount = size / 3 + (size % 3 == 0 ? 0 : 1);
        columnCount = 3;
        if (size == 4) {
            rowCount = 2;
            columnCount = 2;
        } else if (size < 3) {
            rowCount = 1;
            columnCount = size;
        }
        removeAllViews();
        for (int i = 0; i < size; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mAdapter.getImageInfo());
                }
            });
            addView(imageView, generateDefaultLayoutParams());
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).getThumbnailUrl());
            }
        }
        mImageInfo = imageInfo;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (!mImageInfo.isEmpty()) {
            // Cells are a third of the width; a single picture takes two thirds.
            int cell = (totalWidth - gridSpacing * 2) / 3;
            if (mImageInfo.size() == 1) {
                gridWidth = cell * 2 + gridSpacing;
                gridHeight = gridWidth;
            } else {
                gridWidth = cell;
                gridHeight = cell;
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
            }
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (gridWidth + gridSpacing) * column + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * row + getPaddingTop();
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
