/*
 * Turns one exam question from CourseExamDataRespModel into a view model holding its position, id,
 * title and answer options. The outer fromResponseModel copies the question fields, then calls the
 * nested fromResponseModel once per option. The nested method names each option with what
 * Utility.getCharForNumber returns for its sequence.
 */
package com.normetix.business.course.model.viewmodel;

import com.normetix.business.course.model.CourseExamDataRespModel;
import com.normetix.common.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CourseExamOptionViewModel {
    public int index = 0;
    public int examId = 0;
    public String optionTitle = "";

    public List<CourseExamOptionItemViewModel> optionItemList;

    /**
     * index comes from the caller, not the response, so it reflects the caller's own counting.
     * optionItemList stays null when the response has no options.
     */
    public static CourseExamOptionViewModel fromResponseModel(CourseExamDataRespModel.CourseExamContentModel model, int index) {
        CourseExamOptionViewModel viewModel = new CourseExamOptionViewModel();
        viewModel.index = index;
        viewModel.examId = model.getExamId();
        viewModel.optionTitle = model.getTitle();
        if (Utility.listHasElement(model.getOptionList())) {
            viewModel.optionItemList = new ArrayList<>();
            for (CourseExamDataRespModel.CourseExamOptionModel itemModel : model.getOptionList()) {
                viewModel.optionItemList.add(CourseExamOptionItemViewModel.fromResponseModel(itemModel));
            }
        }
        return viewModel;
    }


    public static class CourseExamOptionItemViewModel {
        public int index = 0;
        public int optionId = 0;
        public String itemName = "";
        public String itemContent = "";
        public boolean isSelected = false;

        public static CourseExamOptionItemViewModel fromResponseModel(CourseExamDataRespModel.CourseExamOptionModel model) {
            CourseExamOptionItemViewModel viewModel = new CourseExamOptionItemViewModel();

            // index and itemName both derive from the same sequence, so an option's order and
            // label stay consistent. isSelected is left at false.
            viewModel.index = model.getSequence();
            viewModel.optionId = model.getOptionId();
            viewModel.itemContent = model.getContent();
            viewModel.itemName = Utility.getCharForNumber(model.getSequence());
            return viewModel;
        }
    }
}
