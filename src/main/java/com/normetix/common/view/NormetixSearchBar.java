/*
 * Shows a search bar whose content sits in one of two inflated children: a read-only label when
 * the editable flag is false, or a text field when it is true. The hint and text setters send
 * their value to whichever child the flag selects. Construction inflates the layout, reads the
 * editable, hintText and mainViewStyle attributes, and wires the field's text watcher and keyboard
 * action. Typing drives refreshClearTextState, which shows or hides the clear icon. Both the
 * keyboard search key and emptying a focused field pass the field's text to the registered
 * OnSearchListener.
 */
package com.normetix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;

public class NormetixSearchBar extends FrameLayout {
    private TextView txtHintStringView;
    private EditText edtSearchInput;
    private ImageView imgClear;
    private OnSearchListener searchListener;
    /**
     * Chooses which child is visible and which one the hint and text calls target; init sets it
     * from the attribute before any setter runs, and it is unboxed, so it must not be null.
     */
    private Boolean editable = false;
    private Boolean isMainViewStyle = false;

    public NormetixSearchBar(Context context) {
        super(context);
        init(null, 0);
    }

    public NormetixSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public NormetixSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The layout is inflated into this FrameLayout itself, so the findViewById calls below
        // search its own children.
        inflate(getContext(), R.layout.view_normetix_search_bar, this);
        this.txtHintStringView = findViewById(R.id.txt_search_bar_label);
        this.edtSearchInput = findViewById(R.id.edt_search_bar_input);
        this.imgClear = findViewById(R.id.img_clear_text);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.NormetixSearchBar, defStyle, 0);
        // This runs after the editable attribute is read, so the hint is set on the view that
        // the editable flag selects.
        editable = a.getBoolean(R.styleable.NormetixSearchBar_editable, false);
        setHintText(a.getString(R.styleable.NormetixSearchBar_hintText));
        setEditableStausView();
        setMainViewStyle(a.getBoolean(R.styleable.NormetixSearchBar_mainViewStyle, false));
        // Clearing goes through setText, so the text watcher still runs: with the field focused
        // this reports an empty search and hides the icon.
        imgClear.setOnClickListener(view -> edtSearchInput.setText(""));
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the bar does not
        // shift when the icon appears.
        imgClear.setVisibility(View.INVISIBLE);
        configSearchEditorAction();
        // The TypedArray is recycled only after every attribute above has been read from it.
        a.recycle();
    }

    /**
     * 获取输入控件
     */
    public EditText getEdtSearchInput() {
        return edtSearchInput;
    }

    /**
     * get hint text
     *
     * @return hint text
     */
    public String getHintText() {
        // Reads the hint from the child the flag currently selects; a child with no hint yields an
        // empty string rather than null.
        CharSequence hint = editable ? edtSearchInput.getHint() : txtHintStringView.getHint();
        return hint == null ? "" : hint.toString();
    }

    /**
     * set hint text
     *
     */
    public void setHintText(String hintText) {
        if (editable) {
            edtSearchInput.setHint(hintText);
        } else {
            txtHintStringView.setHint(hintText);
        }
    }

    /**
     * set search text
     *
     */

    public void setEdtText(String text) {
        if (editable) {
            edtSearchInput.setText(text);
        } else {
            txtHintStringView.setText(text);
        }
    }
    public TextView getSearchTextView(){
        if (editable){
            return edtSearchInput;
        }
        return txtHintStringView;
    }

    /**
     * Always reads the text field, even when the flag is false, so text given to setEdtText in
     * label mode is not returned here.
     */
    public String getSearchText() {
        if (edtSearchInput!=null){
            return this.edtSearchInput.getText().toString();
        }
        return "";
    }

    private void configSearchEditorAction() {
        if (edtSearchInput == null) return;
        edtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshClearTextState();
            }
        });
        // Only the search action starts a search; returning false leaves the event unconsumed, so
        // the default handling of the action still runs.
        edtSearchInput.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText();
            }
            return false;
        });
    }


    /**
     * Three outcomes: focused with text shows the icon; focused and empty, for example after
     * deleting the last character, reports a search with an empty string and hides the icon;
     * unfocused always hides it.
     */
    private void refreshClearTextState() {
        if (edtSearchInput.hasFocus()) {
            if (edtSearchInput.getText().length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
                return;
            } else {
                searchText();
            }
        }
        imgClear.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置default搜索关键字
     *
     * @param defaultSearchString
     */
    public void setDefaultSearchText(String defaultSearchString, Boolean isSearch) {
        // setText runs the text watcher first, so if the field is focused and the string is empty
        // a search is already reported before the branch below; isSearch is unboxed and must not
        // be null.
        edtSearchInput.setText(defaultSearchString);
        if (isSearch) {
            searchText();
        } else if (TextUtils.isEmpty(defaultSearchString)) {
            // With no search requested, an empty default moves focus into the field.
            edtSearchInput.requestFocus();
        }
    }

    /**
     * Sends the field's current text; with no listener registered the call does nothing.
     */
    private void searchText() {
        if (searchListener != null) {
            searchListener.onSearch(edtSearchInput.getText().toString());
        }
    }

    public void setSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setMainViewStyle(Boolean isMainViewStyle) {
        this.isMainViewStyle = isMainViewStyle;
        LinearLayout searchBarContainer = findViewById(R.id.llayout_search_bar_container);
        // The same gray drawable is applied whatever flag is passed; the flag is only stored.
        searchBarContainer.setBackground(getResources().getDrawable(R.drawable.normetix_ng_bg_search_bar_gray));
    }

    public void setSearchBarBackground(Drawable searchBarBackground) {
        LinearLayout searchBarContainer = findViewById(R.id.llayout_search_bar_container);
        searchBarContainer.setBackground(searchBarBackground);
    }

    /**
     * The hint stays on the child it was set on, so calling setHintText after a mode change is
     * what puts it on the newly visible child.
     */
    public void setEditable(Boolean editable) {
        this.editable = editable;
        setEditableStausView();
    }

    private void setEditableStausView() {
        if (editable) {
            txtHintStringView.setVisibility(GONE);
            edtSearchInput.setVisibility(VISIBLE);
        } else {
            txtHintStringView.setVisibility(VISIBLE);
            edtSearchInput.setVisibility(GONE);
        }
    }


    /**
     * Receives the search text on the keyboard search action, when a focused field becomes empty,
     * and from setDefaultSearchText when isSearch is true.
     */
    public interface OnSearchListener {
        void onSearch(String searchText);
    }
}
