/*
 * A compound title bar: the constructor inflates a layout, finds its child views, reads the
 * CustomTitleBar XML attributes into them, then shows or hides the back button, title and commit
 * text before adding the inflated content as its own child. The attribute step must follow the
 * lookups because it writes text and colors straight into those views, and the three show flags
 * are read only after it. Afterwards callers change parts of the bar through setters for text,
 * visibility and click listeners.
 */
package com.fenlenix.farmnanniesopenclass.view;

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

import com.fenlenix.farmnanniesopenclass.R;

/**
 * 自定义标题Title，用户可自定义主题等
 */

public class CustomTitleBar extends RelativeLayout {

    /**
     * Root of the inflated layout; receives the bgColor attribute.
     */
    private RelativeLayout barContainer;
    private RelativeLayout titleBarLayout;
    private ImageView backButton;
    private ImageView searchButton;
    private ImageView moreButton;
    private LinearLayout inputSection;
    private EditText editText;
    private TextView titleView;
    /**
     * Public, and also returned by getCommit, so callers can reach the right-hand text view either
     * way.
     */
    public TextView commitView;

    /**
     * Default false, so a part whose show attribute is absent ends up INVISIBLE, not VISIBLE.
     */
    private boolean showBack;
    private boolean showTitle;
    private boolean showCommit;

    public CustomTitleBar(Context context) {
        // Passes null attributes, so no XML values are read and all three parts start hidden.
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false, so it is not yet a child; layout params come from this
        // RelativeLayout and the view is added at the end of the constructor.
        View contentView = LayoutInflater.from(context).inflate(R.layout.mian_title, this,
                false);

        inputSection = contentView.findViewById(R.id.ll_search_section);
        backButton = contentView.findViewById(R.id.iv_title_back);
        titleView = contentView.findViewById(R.id.tv_title_name);
        commitView = contentView.findViewById(R.id.tv_title_commit);
        searchButton = contentView.findViewById(R.id.iv_title_search);
        titleBarLayout = contentView.findViewById(R.id.title_title);
        moreButton = contentView.findViewById(R.id.content_more);
        editText = contentView.findViewById(R.id.edit_title);
        barContainer = contentView.findViewById(R.id.rel_bac);

        //解析布局文件中定义的自定义属性
        applyAttributes(context, attrs, defStyleAttr);

        if(showBack)
        {
            backButton.setVisibility(VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the button's space, so views placed relative to it
            // do not move.
            backButton.setVisibility(INVISIBLE);
        }

        if(showTitle)
        {
            titleView.setVisibility(VISIBLE);
        }
        else
        {
            titleView.setVisibility(INVISIBLE);
        }

        if(showCommit)
        {
            commitView.setVisibility(VISIBLE);
        }
        else
        {
            commitView.setVisibility(INVISIBLE);
        }
        addView(contentView);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomTitleBar, defStyleAttr, 0);
        // getIndexCount counts only attributes that have a value, so an attribute left out of the
        // XML is skipped and its view keeps what the layout gave it; for example an unset
        // titleText leaves the title untouched.
        int attrCount = attributeArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = attributeArray.getIndex(i);
            if (attr == R.styleable.CustomTitleBar_showBack) {
                showBack = attributeArray.getBoolean(attr, false);
            } else if (attr == R.styleable.CustomTitleBar_showTitle) {
                showTitle = attributeArray.getBoolean(attr, false);
            } else if (attr == R.styleable.CustomTitleBar_showCommit) {
                showCommit = attributeArray.getBoolean(attr, false);
            } else if (attr == R.styleable.CustomTitleBar_titleText) {
                titleView.setText(attributeArray.getString(attr));
            } else if (attr == R.styleable.CustomTitleBar_rightText) {
                commitView.setText(attributeArray.getString(attr));
            } else if (attr == R.styleable.CustomTitleBar_bgColor) {
                barContainer.setBackgroundColor(attributeArray.getColor(attr,
                        getResources().getColor(R.color.title_blue)));
            } else if (attr == R.styleable.CustomTitleBar_titleTextColor) {
                titleView.setTextColor(attributeArray.getColor(attr,
                        getResources().getColor(R.color.white)));
            } else if (attr == R.styleable.CustomTitleBar_rightTextColor) {
                commitView.setTextColor(attributeArray.getColor(attr,
                        getResources().getColor(R.color.white)));
            }
        }
        // Recycled once the loop ends; the TypedArray must not be read after this.
        attributeArray.recycle();
    }

    public TextView getCommit() {
        return commitView;
    }

    public void setSearch(int visibility) {
        searchButton.setVisibility(visibility);
    }

    /**
     * Returns the current text of the search field, or an empty string when nothing is typed.
     */
    public String getEdittextText() {
        return editText.getText().toString();
    }

    public String getTitleRight() {
        // Returns the right-hand text trimmed of surrounding whitespace, or an empty string if
        // commitView is null.
        if (null != commitView) {
            return commitView.getText().toString().trim();
        }
        return "";
    }

    public void setCommitListener(OnClickListener listener) {
        commitView.setOnClickListener(listener);
    }

    public void setBackListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setSearchLinstener(OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }

    /**
     * Sets the text unconditionally, so unlike setRightText it can clear the right-hand text.
     */
    public void setTitleRight(String text) {
        commitView.setText(text);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so this cannot clear a title that is already shown.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    /**
     * Same rule as setTitle: null or empty text leaves the current text in place.
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText))
            commitView.setText(rightText);
    }

    /**
     * This takes a visibility constant, as do setIvBack and setMore.
     */
    public void setTitleBar(int visibility) {
        titleBarLayout.setVisibility(visibility);
    }

    public void setIvBack(int visibility) {
        backButton.setVisibility(visibility);
    }

    public void setMore(int visibility) {
        moreButton.setVisibility(visibility);
    }

    public void setMoreLinstener(OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant for the search input row, like the other visibility
     * setters.
     */
    public void setInputSectionState(int state) {
        inputSection.setVisibility(state);
    }

    public void setEditText(String text) {
        editText.setText(text);
    }
}
