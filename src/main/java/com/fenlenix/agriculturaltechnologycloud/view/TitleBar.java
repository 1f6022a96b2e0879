/*
 * Builds a title bar with back, title, commit-text, search and add controls from an inflated
 * layout, configured by the TitleBar XML attributes. The constructor finds the children and then
 * reads the attributes, which write the title and commit texts into them. It then applies the show
 * flags and finally attaches the inflated view. Afterwards callers can attach click listeners for
 * back, commit and search, change the title or commit text, and make the search icon visible.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

public class TitleBar extends RelativeLayout {
    private LinearLayout searchSection;
    private ImageView backImage;
    private ImageView addImage;
    private TextView titleText;
    private TextView commitText;
    private ImageView searchImage;
    private RelativeLayout titleLayout;
    private ImageView moreImage;
    private boolean showBack;
    private boolean showTitle;
    private boolean showCommit;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The parent is passed so the layout's root params are resolved, but the view is not
        // attached yet; addView at the end of the constructor attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.mmain_title, this, false);
        searchSection = view.findViewById(R.id.ll_search_section);
        backImage = view.findViewById(R.id.iv_title_back);
        titleText = view.findViewById(R.id.tv_title_name);
        commitText = view.findViewById(R.id.tv_title_commit);
        searchImage = view.findViewById(R.id.iv_title_search);
        titleLayout = view.findViewById(R.id.title_title);
        moreImage = view.findViewById(R.id.content_more);
        addImage = view.findViewById(R.id.iv_title_add);
        // Must follow the findViewById calls, because the text attributes are written straight
        // into titleText and commitText.
        initAttributes(context, attrs, defStyleAttr);

        // Each flag is false unless set to true in XML. INVISIBLE hides an item but keeps its
        // space in the layout.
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
        // Only attributes present in the XML or style are visited; absent ones keep the field
        // defaults and the layout's own texts.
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
    public final void setCommitClickListener(OnClickListener onClickListener) {
        commitText.setOnClickListener(onClickListener);

    }

    public final void setSearchClickListener(OnClickListener onClickListener) {
        searchImage.setOnClickListener(onClickListener);

    }
    public final void setTitle(String title) {
        // A null or empty title is ignored and the current text stays.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

    }
    public final void setCommitText(String commitStr) {
        // A null or empty string is ignored, keeping the current commit text.
        if (!TextUtils.isEmpty(commitStr)) {
            commitText.setText(commitStr);
        }

    }

    /**
     * The search icon starts with the visibility set in the layout; this method only ever makes it
     * visible.
     */
    public  final void showSearch(){
        searchImage.setVisibility(VISIBLE);
    }
}
