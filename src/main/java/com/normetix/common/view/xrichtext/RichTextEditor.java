/*
 * Keeps a vertical stack of EditText blocks and image blocks inside a scroll view, and records the
 * text block that last gained focus as the target for inserts. insertLinkText puts a URL-spanned
 * run at that block's cursor. insertUrlImage splits the block at its cursor and places an image
 * block, tagged with its URL, between the two halves. getEditData walks the blocks in order and
 * joins the escaped text, the anchors and the image elements into one HTML string.
 */
package com.normetix.common.view.xrichtext;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.normetix.common.utils.UIUtil;

/**
 * Post editor made of text blocks and image blocks stacked vertically. Links (user mentions,
 * added links) live in the text as URL spans. getEditData gives the content as HTML: text with
 * {@code <a href>} links and {@code <br/>} line breaks, and one {@code <img src>} per image.
 */
public class RichTextEditor extends ScrollView {
    /**
     * Holds every block; its child order is the document order that getEditData writes.
     */
    private final LinearLayout allLayout;
    /**
     * Target of the inserts; the focus listener, addEditTextAtIndex and setCursorAtTheEnd keep it
     * current.
     */
    private EditText lastFocusEdit;

    public interface AddCustomTextListener {
        void OnTagUser();

        void OnAddCrop();
    }

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A new editor starts with one hinted text block, so there is somewhere to type before
        // anything is inserted.
        EditText first = createEditText("请输入内容");
        allLayout.addView(first, blockParams());
        lastFocusEdit = first;
    }

    private LinearLayout.LayoutParams blockParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setHint(hint);
        int padding = UIUtil.dip2pixel(getContext(), 12);
        editText.setPadding(padding, padding / 2, padding, padding / 2);
        // Only gaining focus updates lastFocusEdit; losing it does not, so inserts still land in
        // the block the user touched last even after focus moves elsewhere.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        return editText;
    }

    /**
     * Puts text linked to url at the cursor of the text block last focused, followed by a space.
     */
    public void insertLinkText(String url, String text) {
        EditText editText = lastFocusEdit != null ? lastFocusEdit : lastEditText();
        SpannableString link = new SpannableString(text);
        link.setSpan(new URLSpan(url), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = editText.getText();
        // The selection can be -1 when the block has no cursor, and that clamps to 0. end is kept
        // at or after start, so a selection from 3 to 7 has its 4 characters replaced by the link.
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        editable.replace(start, end, link);
        // The space falls outside the exclusive span, so typing after the link does not extend it.
        editable.insert(start + link.length(), " ");
        // The cursor lands after the space: start 5 with a link of length 4 gives 10.
        editText.setSelection(Math.min(editable.length(), start + link.length() + 1));
        editText.requestFocus();
    }

    /**
     * Shows the image below the current text block; text after the cursor moves below the image.
     */
    public void insertUrlImage(String url) {
        EditText editText = lastFocusEdit != null ? lastFocusEdit : lastEditText();
        int index = allLayout.indexOfChild(editText);
        Editable editable = editText.getText();
        int cursor = Math.max(0, editText.getSelectionStart());
        // With "abcdef" and the cursor at 2, "ab" stays in this block and "cdef" moves to a new
        // block.
        CharSequence after = editable.subSequence(cursor, editable.length());
        if (after.length() > 0) {
            editable.delete(cursor, editable.length());
            // The new block also becomes lastFocusEdit. When nothing follows the cursor, no block
            // is added and the target stays the same.
            addEditTextAtIndex(index + 1, after);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getEditData writes this tag as the img src; an ImageView without a String tag is left
        // out of the output.
        imageView.setTag(url);
        LinearLayout.LayoutParams params = blockParams();
        params.topMargin = params.bottomMargin = UIUtil.dip2pixel(getContext(), 6);
        // Inserting at index+1 pushes the split-off text block to index+2, which gives the order
        // text, image, text.
        allLayout.addView(imageView, index + 1, params);
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = createEditText("");
        editText.setText(text);
        // An index past the end is clamped, which turns the insert into an append.
        allLayout.addView(editText, Math.min(index, allLayout.getChildCount()), blockParams());
        lastFocusEdit = editText;
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * Counts text and image blocks alike, so the value is the index at which a block would be
     * appended.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void setCursorAtTheEnd() {
        EditText editText = lastEditText();
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        lastFocusEdit = editText;
    }

    /**
     * Scans from the bottom for the last text block. If there is none, it appends an empty one, so
     * callers always get an EditText.
     */
    private EditText lastEditText() {
        for (int i = allLayout.getChildCount() - 1; i >= 0; i--) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        EditText editText = createEditText("");
        allLayout.addView(editText, blockParams());
        return editText;
    }

    public String getEditData() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                html.append(toHtml(((EditText) child).getText()));
            } else if (child instanceof ImageView && child.getTag() instanceof String) {
                // The URL is HTML-escaped, so a quote or an ampersand cannot break the attribute.
                html.append("<img src=\"").append(TextUtils.htmlEncode((String) child.getTag())).append("\"/>");
            }
        }
        return html.toString();
    }

    private static String toHtml(Spannable text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            // Returns the limit when no further transition exists, so i always advances and the
            // loop ends.
            int next = text.nextSpanTransition(i, text.length(), URLSpan.class);
            URLSpan[] spans = text.getSpans(i, next, URLSpan.class);
            String chunk = encode(text.subSequence(i, next).toString());
            if (spans.length > 0) {
                out.append("<a href=\"").append(TextUtils.htmlEncode(spans[0].getURL())).append("\">")
                        .append(chunk).append("</a>");
            } else {
                out.append(chunk);
            }
            i = next;
        }
        return out.toString();
    }

    private static String encode(String text) {
        // Escaping happens before newlines become line-break elements, so the inserted elements
        // are not escaped themselves.
        return TextUtils.htmlEncode(text).replace("\n", "<br/>");
    }
}
