/*
 * Multi-type RecyclerView adapter for a form-like page. Each ProApplyInfoItemModel carries a view
 * type from 0 to 11 that picks its row layout, and convert fills that layout from the item's
 * title, content, unit, hint and tag. Text edits in type-1 rows and switch toggles in type-6 rows
 * are reported by row position through two listener interfaces set by the owning screen. Button
 * taps in types 4, 6 and 7 go through the base adapter's child click handling.
 */
package com.normetix.business.profarmer.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.profarmer.model.ProApplyInfoItemModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ImageUtil;

import java.util.List;

public class ProApplyAdapter extends BaseMultiItemQuickAdapter<ProApplyInfoItemModel, RecyclerViewBaseViewHolder> {
    /**
     * Each item's type number must match one of these twelve registrations, 0 through 11.
     */
    public ProApplyAdapter(Context context, List<ProApplyInfoItemModel> data) {
        super(data);
        addItemType(0, R.layout.item_my_base_info_empty);
        addItemType(1, R.layout.item_my_base_info_with_edit);
        addItemType(2, R.layout.item_my_base_info_select);
        addItemType(3, R.layout.item_declare_info_section);
        addItemType(4, R.layout.item_my_info_confirm);
        addItemType(5, R.layout.item_my_info_detail_top);
        addItemType(6, R.layout.item_common_info_switch);
        addItemType(7, R.layout.item_my_info_detail_confirm);
        addItemType(8, R.layout.item_my_info_detail_affirm_info);
        addItemType(9, R.layout.item_my_info_detail_industrial_operation);
        addItemType(10, R.layout.item_my_info_detail_avatar);
        addItemType(11, R.layout.item_my_info_detail_textview);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, ProApplyInfoItemModel infoItemModel) {
        // Dispatch is on the row's view type. Types 0 and 8 bind nothing, and a type above 11
        // leaves the row as inflated.
        if (helper.getItemViewType() == 0) {

        } else if (helper.getItemViewType() == 1) {
            EditText editText = helper.getView(R.id.edit);
            // A recycled EditText still carries the watcher from its previous binding in tag
            // R.id.edit. Removing it before setText keeps the bound content from being reported to
            // textChangedListener as if typed, and stops one more watcher from piling up with each
            // binding.
            Object oldWatcher = editText.getTag(R.id.edit);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            helper.setText(R.id.text, infoItemModel.getTitle());
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                helper.setText(R.id.edit, infoItemModel.getContent());
            } else {
                helper.setText(R.id.edit, "");
            }
            if (!TextUtils.isEmpty(infoItemModel.getUnit())) {
                helper.setText(R.id.custom_unit, infoItemModel.getUnit());
            } else {
                helper.setText(R.id.custom_unit, "");
            }
            // The hint is set only when there is no content and a hint exists; otherwise the field
            // keeps whatever hint it already has.
            if (TextUtils.isEmpty(infoItemModel.getContent()) && !TextUtils.isEmpty(infoItemModel.getHint())) {
                editText.setHint(infoItemModel.getHint());
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Reports the holder's current position and the full new text on every change.
                    // textChangedListener is called without a null check, so
                    // setOnTextChangedListener must be called before the user can type.
                    textChangedListener.onTextChanged(helper.getPosition(), String.valueOf(charSequence));
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            editText.addTextChangedListener(watcher);
            // The watcher is stored so the next binding can remove it. Keyboard type 2 gives
            // numeric input capped at 10 characters, type 3 phone input capped at 20, and anything
            // else plain text capped at 20. setFilters replaces the whole filter array, so a
            // recycled field never keeps the previous row's limit.
            editText.setTag(R.id.edit, watcher);
            //判断keyboard类型
            if (infoItemModel.getKeyBoardType() == 2) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) {
                }});
            } else if (infoItemModel.getKeyBoardType() == 3) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20) {
                }});
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20) {
                }});
            }
        } else if (helper.getItemViewType() == 2) {
            TextView titleView = helper.getView(R.id.text);
            // The title's original colors are saved in the tag the first time this view is bound,
            // so later rows can restore them after a nation_certification_grade row has turned the
            // title to the placeholder color. getTag must not return null here, because equals is
            // called on it.
            if (titleView.getTag(R.id.text) == null) {
                titleView.setTag(R.id.text, titleView.getTextColors());
            }
            helper.setText(R.id.text, infoItemModel.getTitle());
            // Content is shown in the subtitle color. With no content but a hint, the hint is
            // shown in the placeholder color; with neither, the detail is cleared and its color is
            // left unchanged.
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                helper.setText(R.id.detail_text, infoItemModel.getContent());
                helper.setTextColorWithResID(R.id.detail_text, R.color.normetix_text_color_subtitle);
            } else {
                helper.setText(R.id.detail_text, "");
            }

            if (TextUtils.isEmpty(infoItemModel.getContent()) && !TextUtils.isEmpty(infoItemModel.getHint())) {
                helper.setText(R.id.detail_text, infoItemModel.getHint());
                helper.setTextColorWithResID(R.id.detail_text, R.color.normetix_text_color_placeholder);
            }
            //国家认证等级
            if (infoItemModel.getTag().equals("nation_certification_grade")) {
                helper.setTextColorWithResID(R.id.text, R.color.normetix_text_color_placeholder);
            } else {
                titleView.setTextColor((ColorStateList) titleView.getTag(R.id.text));
            }
        } else if (helper.getItemViewType() == 3) {
            helper.setText(R.id.text, infoItemModel.getTitle());
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                helper.setText(R.id.detail_text, infoItemModel.getContent());
            } else {
                helper.setText(R.id.detail_text, "");
            }
        } else if (helper.getItemViewType() == 4) {
            // Content "1" gives the pressed secondary background, and any other value the normal
            // primary one. Content must not be null, because equals is called on it. An empty
            // title hides the manager title line.
            if (infoItemModel.getContent().equals("1")) {
                helper.setBackgroundRes(R.id.btn_confirm, R.drawable.normetix_btn_secondary_pressed);
            } else {
                helper.setBackgroundRes(R.id.btn_confirm, R.drawable.normetix_btn_primary_color_bg_normal);
            }

            TextView manage_title = helper.getView(R.id.txt_manager_title);
            if (!TextUtils.isEmpty(infoItemModel.getTitle())) {
                manage_title.setVisibility(View.VISIBLE);
                manage_title.setText(infoItemModel.getTitle());
            } else {
                manage_title.setVisibility(View.GONE);
            }

            helper.addOnClickListener(R.id.btn_confirm);
        } else if (helper.getItemViewType() == 5) {
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                // Content is a comma-separated record of name, phone, ID card and farmer title, so
                // "A,B,C,D" fills the four views in that order. Fewer than four fields throw
                // ArrayIndexOutOfBoundsException, and split drops trailing empties, so "A,B,C,"
                // also throws. Empty content leaves the views untouched.
                String[] resultInfo = infoItemModel.getContent().split(",");
                helper.setText(R.id.txt_name, resultInfo[0]);
                helper.setText(R.id.txt_phone, resultInfo[1]);
                helper.setText(R.id.txt_id_card, resultInfo[2]);
                helper.setText(R.id.txt_farmer_title, resultInfo[3]);
            }

        } else if (helper.getItemViewType() == 6) {
            SwitchButton sb_md = helper.getView(R.id.sb_md);
            // The switch is on only for content "1". A new listener replaces the old one on each
            // binding and reports the holder's current position and the new state to
            // checkChangedListener, which must already be set.
            if (infoItemModel.getContent().equals("1")) {
                sb_md.setChecked(true);
            } else {
                sb_md.setChecked(false);
            }
            sb_md.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    checkChangedListener.onCheckChanged(helper.getPosition(), isChecked);
                }
            });
            helper.setText(R.id.text, infoItemModel.getTitle());
            helper.addOnClickListener(R.id.sb_md);

        } else if (helper.getItemViewType() == 7) {
            // This follows the same rule as type 4, applied to the save button, whose taps also go
            // to the base adapter's child click listener.
            if (infoItemModel.getContent().equals("1")) {
                helper.setBackgroundRes(R.id.btn_save, R.drawable.normetix_btn_secondary_pressed);
            } else {
                helper.setBackgroundRes(R.id.btn_save, R.drawable.normetix_btn_primary_color_bg_normal);
            }
            helper.addOnClickListener(R.id.btn_save);
        } else if (helper.getItemViewType() == 8) {
            // nothing to bind for this item type
        } else if (helper.getItemViewType() == 9) {
            helper.setText(R.id.text, infoItemModel.getTitle());
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                helper.setText(R.id.txt_industry_info, infoItemModel.getContent());
            } else {
                helper.setText(R.id.txt_industry_info, "");
            }
        } else if (helper.getItemViewType() == 10) {
            helper.setText(R.id.text, infoItemModel.getTitle());
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                ImageView imageView = helper.getView(R.id.iv_portrait);
                // Loads the avatar with the current activity as context. Empty content clears the
                // view's image.
                ImageUtil.showUserAvatar(NormetixApp.getCurrentActivity(), imageView, infoItemModel.getContent());

            } else {
                ((ImageView) helper.getView(R.id.iv_portrait)).setImageDrawable(null);
            }
        } else if (helper.getItemViewType() == 11) {
            // Value and unit are cleared to empty strings when missing, so a recycled row shows no
            // leftover text.
            helper.setText(R.id.text, infoItemModel.getTitle());
            if (!TextUtils.isEmpty(infoItemModel.getContent())) {
                helper.setText(R.id.text_right, infoItemModel.getContent());
            } else {
                helper.setText(R.id.text_right, "");
            }
            if (!TextUtils.isEmpty(infoItemModel.getUnit())) {
                helper.setText(R.id.custom_unit, infoItemModel.getUnit());
            } else {
                helper.setText(R.id.custom_unit, "");
            }
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Data-binding layouts are inflated through DataBindingUtil. When that yields no binding,
        // the base adapter's normal inflation is used instead, so both kinds of layout work.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (dataBinding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return dataBinding.getRoot();
    }

    /**
     * Set by the owning screen, it receives each text change in type-1 rows with the row position
     * and the full text.
     */
    private onTextChangedListener textChangedListener;

    public interface onTextChangedListener {
        public void onTextChanged(int position, String text);
    }

    public void setOnTextChangedListener(onTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * Set by the owning screen, it receives switch changes from type-6 rows with the row position
     * and the new checked state.
     */
    private onCheckChangedListener checkChangedListener;

    public interface onCheckChangedListener {
        public void onCheckChanged(int position, boolean isChecked);
    }

    public void setOnCheckChangedListener(onCheckChangedListener listener) {
        this.checkChangedListener = listener;
    }
}
