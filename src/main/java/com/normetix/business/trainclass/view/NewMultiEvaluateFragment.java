/*
 * Fragment for one page of the multi-stage evaluation. It takes its MultiEvaluateItemViewModel
 * from the arguments and builds a header and an item list in code inside the bound root. On submit
 * it joins the adapter's items into comma-separated strings for the presenter. The presenter
 * answers through commitSuccess or commitFailed, which close the progress text that submit opened;
 * on success a NewMultiEvaluateActivity host is also told to update.
 */
package com.normetix.business.trainclass.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.trainclass.model.viewmodel.EvaluateItemModel;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.presenter.MultiEvaluationFragPresenter;
import com.normetix.business.trainclass.view.adapter.MultiEvaluateAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.FragmentNewMultiEvaluateBinding;
import com.normetix.common.utils.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One page of the evaluation screen: a stage (or the whole class) with its items to score. The
 * activity's submit button calls submitClassEvaluation for the visible page.
 */
public class NewMultiEvaluateFragment extends BaseFragment<FragmentNewMultiEvaluateBinding>
        implements MultiEvaluationFragView {

    /**
     * Injected; submitClassEvaluation takes the user id from it.
     */
    @Inject
    UserInfoModel userInfoModel;

    @Inject
    MultiEvaluationFragPresenter presenter;

    private static final String ARG_ITEM_MODEL = "item_model";

    /**
     * Read back from the arguments in onCreateViewInner; it stays null if the page has no model,
     * and then submit does nothing.
     */
    private MultiEvaluateItemViewModel itemModel;
    private MultiEvaluateAdapter adapter;

    /**
     * Pages must come from here, because onCreateViewInner reads the model from the arguments this
     * method sets.
     */
    public static NewMultiEvaluateFragment newInstance(MultiEvaluateItemViewModel itemModel) {
        NewMultiEvaluateFragment fragment = new NewMultiEvaluateFragment();
        // Kept in the arguments, so a page the system rebuilds (after turning the device) has it too.
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM_MODEL, itemModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_multi_evaluate;
    }

    @Override
    @InjectComponent("TrainClassComponent")
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemModel = (MultiEvaluateItemViewModel) getArguments().getSerializable(ARG_ITEM_MODEL);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        // Twelve density-independent units in pixels, truncated to an int: density 2.0 gives 24 px
        // and density 1.5 gives 18 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        TextView header = new TextView(getActivity());
        header.setPadding(padding, padding, padding, padding);
        header.setTextColor(getResources().getColor(R.color.normetix_text_color_content));
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultiEvaluateAdapter();
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list fill the space left below the header.
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        ((ViewGroup) viewBinding.getRoot()).addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (itemModel != null) {
            // A null class name becomes empty, and the training content goes on a second line only
            // when it has text, so a name and a content each show on their own line.
            String title = itemModel.getClassName() == null ? "" : itemModel.getClassName();
            if (!TextUtils.isEmpty(itemModel.getTrainingContent())) {
                title += "\n" + itemModel.getTrainingContent();
            }
            header.setText(title);
            // The adapter never gets null; a model without data shows an empty list.
            adapter.setNewData(itemModel.getData() == null ? new ArrayList<EvaluateItemModel>() : itemModel.getData());
        }
    }

    /**
     * Sends the scores of this page. A stage (section) is sent with its plan and item ids; a whole
     * class evaluation without them. Lists go as comma-joined strings in item order.
     */
    public void submitClassEvaluation(boolean section) {
        // Nothing is sent and no progress shows when the view was never built or there is no
        // model.
        if (itemModel == null || adapter == null) {
            return;
        }
        List<EvaluateItemModel> items = adapter.getData();
        StringBuilder itemIds = new StringBuilder();
        StringBuilder infoIds = new StringBuilder();
        StringBuilder infoTypes = new StringBuilder();
        StringBuilder evaluateItems = new StringBuilder();
        StringBuilder scores = new StringBuilder();
        int planId = 0;
        for (int i = 0; i < items.size(); i++) {
            EvaluateItemModel item = items.get(i);
            // A comma goes before every item but the first, so the five strings stay aligned by
            // position. For example, itemIds 3 and 7 with scores 4.5 and 5 give "3,7" and
            // "4.5,5.0", since a double is written with its decimal part.
            if (i > 0) {
                itemIds.append(",");
                infoIds.append(",");
                infoTypes.append(",");
                evaluateItems.append(",");
                scores.append(",");
            }
            itemIds.append(item.itemId);
            infoIds.append(item.infoId);
            infoTypes.append(item.infoType);
            evaluateItems.append(item.evaluateItem);
            scores.append(item.evaluateScore);
            // This is overwritten on each pass, so the last item's planId is sent; with no items,
            // every string is empty and planId stays 0.
            planId = item.planId;
        }
        String deviceId = new DeviceInfoUtil(getActivity()).getDeviceUuid().toString();
        // The progress text stays until commitSuccess or commitFailed dismisses it.
        showProgressText("提交中...", false);
        if (section) {
            // A stage submit adds the plan id and the item ids to the fields the whole-class call
            // sends.
            presenter.submitPlanEvaluation(userInfoModel.getUserId(), itemModel.getClassId(), planId, deviceId,
                    itemIds.toString(), infoIds.toString(), infoTypes.toString(), evaluateItems.toString(), scores.toString());
        } else {
            // A whole-class submit sends no plan id and no item ids.
            presenter.submitEvaluation(userInfoModel.getUserId(), itemModel.getClassId(), deviceId,
                    infoIds.toString(), infoTypes.toString(), evaluateItems.toString(), scores.toString());
        }
    }

    @Override
    public void commitSuccess(String message) {
        dismissProgressText();
        showToast(message);
        // Only a NewMultiEvaluateActivity host is told of the change; under any other activity,
        // the page just shows the toast.
        if (getActivity() instanceof NewMultiEvaluateActivity) {
            ((NewMultiEvaluateActivity) getActivity()).fragmentChangeStatus();
        }
    }

    @Override
    public void commitFailed(String message) {
        dismissProgressText();
        // The page keeps its items and scores, so the same submit can be run again.
        showToast(message);
    }
}
