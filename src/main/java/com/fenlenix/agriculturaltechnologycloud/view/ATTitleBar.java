/*
 * Builds a title bar from an inflated layout, with a back icon, a title and a right-hand commit
 * text. Their visibility and text come from the TitleBar XML attributes. The constructor finds the
 * child views first and then reads the attributes, because reading them writes text into those
 * children. Only after that does it apply the three show flags and add the inflated view to this
 * layout. Callers can later attach a back-click listener and replace the title.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ATTitleBar extends RelativeLayout {
    private LinearLayout searchSection;
    private ImageView backImage;
    private TextView titleText;
    private TextView commitText;
    private ImageView searchImage;
    private RelativeLayout titleLayout;
    private ImageView moreImage;
    private EditText editTitle;
    private RelativeLayout backLayout;
    private boolean showBack;
    private boolean showTitle;
    private boolean showCommit;

    public ATTitleBar(Context context) {
        this(context, null);
    }

    public ATTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The parent is passed so the layout's root params are resolved, but the view is not
        // attached yet; addView at the end of the constructor attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.mian_title, this, false);
        searchSection = view.findViewById(R.id.ll_search_section);
        backImage = view.findViewById(R.id.iv_title_back);
        titleText = view.findViewById(R.id.tv_title_name);
        commitText = view.findViewById(R.id.tv_title_commit);
        searchImage = view.findViewById(R.id.iv_title_search);
        titleLayout = view.findViewById(R.id.title_title);
        moreImage = view.findViewById(R.id.content_more);
        editTitle = view.findViewById(R.id.edit_title);
        backLayout = view.findViewById(R.id.rel_bac);
        // Must follow the findViewById calls, since the text attributes are written straight into
        // titleText and commitText.
        initAttributes(context, attrs, defStyleAttr);

        // Each flag is false unless its attribute is set to true, so a bar declared without
        // attributes hides all three items. INVISIBLE hides an item but keeps its space in the
        // layout.
        if (showBack) {
            backImage.setVisibility(VISIBLE);
        } else {
            backImage.setVisibility(INVISIBLE);
        }
        if (showTitle) {
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(INVISIBLE);
        }
        if (showCommit) {
            commitText.setVisibility(VISIBLE);
        } else {
            commitText.setVisibility(INVISIBLE);
        }
        addView(view);

    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TitleBar, defStyleAttr, 0);
        int n = ta.getIndexCount();
        // getIndexCount covers only attributes actually present, so an absent attribute leaves its
        // flag false and the layout's text unchanged.
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.TitleBar_isShowBack) {
                showBack = ta.getBoolean(attr, false);
            } else if (attr == R.styleable.TitleBar_isShowTitle) {
                showTitle = ta.getBoolean(attr, false);
            } else if (attr == R.styleable.TitleBar_isShowCommit) {
                showCommit = ta.getBoolean(attr, false);
            } else if (attr == R.styleable.TitleBar_TitleText) {
                String titleStr = ta.getString(attr);
                titleText.setText(titleStr);
            } else if(attr == R.styleable.TitleBar_titleRight){
                String commitTextStr = ta.getString(attr);
                commitText.setText(commitTextStr);
            }
        }
        // TypedArray objects are pooled, so this one is recycled once all values are read.
        ta.recycle();
    }

    public final void setBackClickListener(OnClickListener onClickListener) {
        backImage.setOnClickListener(onClickListener);
    }

    public final void setTitle(String title) {
        // A null or empty title is ignored and the current text stays.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }
}
