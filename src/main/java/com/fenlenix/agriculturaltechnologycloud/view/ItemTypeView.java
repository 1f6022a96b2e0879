/*
 * A removable tag item: it inflates a layout holding a text and a delete icon, lets callers set
 * the text, and forwards delete clicks to a listener they supply.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ItemTypeView extends RelativeLayout {
    private TextView selectedText;
    private ImageView deleteImage;

    public ItemTypeView(Context context) {
        super(context);
        init(context);
    }

    public ItemTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so addView gives it this layout's default params rather than
        // those declared on the layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_type, null, false);
        selectedText = view.findViewById(R.id.selected_text_view);
        deleteImage = view.findViewById(R.id.delete_image_view);
        addView(view);
    }

    public final void setSelectedText(String selectedTextStr) {
        selectedText.setText(selectedTextStr);
    }

    public final void setDeleteClickListener(OnClickListener listener) {
        deleteImage.setOnClickListener(listener);
    }
}
