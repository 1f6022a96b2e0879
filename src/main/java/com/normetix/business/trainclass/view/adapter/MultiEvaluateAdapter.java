/*
 * Binds each evaluation row to its layout and turns RatingBar touches into a score and a text
 * label. convert fills the three text views, then sets the bar from the item. A row with
 * evaluateId 0 is editable and starts at 5. Any other row shows its stored score read-only. The
 * change listener writes the chosen score back into the same EvaluateItemModel, so the list's
 * items hold the user's picks.
 */
package com.normetix.business.trainclass.view.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.trainclass.model.viewmodel.EvaluateItemModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class MultiEvaluateAdapter extends BaseQuickAdapter<EvaluateItemModel, RecyclerViewBaseViewHolder> {
    /**
     * Ten labels indexed by (int)(rating * 2) - 1, so half-star steps from 0.5 to 5 map to indices
     * 0 to 9. Indices 0 and 1 hold the same text.
     */
    private static final String[] EVALUTION = {"很差", "很差", "较差", "有待提高", "凑合", "一般", "较好", "不错", "满意", "非常满意"};

    public MultiEvaluateAdapter() {
        super(R.layout.item_multi_evaluate);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder holder, EvaluateItemModel itemModel) {
        holder.setText(R.id.txt_class_name, itemModel.title);
        holder.setText(R.id.txt_type_and_year, itemModel.evaluateItem);
        holder.setText(R.id.txt_class_description, itemModel.description);
        final RatingBar ratingBar = holder.getView(R.id.ratingbar_score);

        if (itemModel.evaluateId == 0) {
            //未评价
            ratingBar.setRating(5);
            ratingBar.setIsIndicator(false);
        } else {
            ratingBar.setRating((float) itemModel.evaluateScore);
            ratingBar.setIsIndicator(true);//设置不可用
        }

        // A recycled view gets a new listener on each bind, which replaces the one holding the
        // previous item. The setRating calls above are not from the user, so the old listener
        // ignores them.
        ratingBar.setOnRatingBarChangeListener((RatingBar ratingBar1, float rating, boolean fromUser) -> {
            if (fromUser) {
                if (rating == 0.0f) {
                    // A zero rating is raised to 0.5 and given label 0. This setRating call fires
                    // the listener again with fromUser false, which does nothing.
                    ratingBar.setRating(0.5f);
                    holder.setText(R.id.txt_evaluate_level, EVALUTION[0]);
                    itemModel.evaluateScore = 0.5f;
                } else {
                    // For example, 3.5 gives (int)7 - 1 = 6, and 5.0 gives index 9.
                    holder.setText(R.id.txt_evaluate_level, EVALUTION[(int) (rating * 2) - 1]);
                    itemModel.evaluateScore = rating;
                }
            }
        });
    }
}
