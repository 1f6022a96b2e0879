/*
 * Builds a graded exam summary from CourseExamResultRespModel: a pass flag, counts of right and
 * wrong answers, and one item per question that pairs the user's chosen option with the correct
 * one. fromResponseModel walks the question list once, numbering items from 0 and tallying the
 * counts as it goes.
 */
package com.normetix.business.course.model.viewmodel;

import com.normetix.business.course.model.CourseExamResultRespModel;
import com.normetix.common.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CourseExamResultViewModel {
    public int rightAnswerCount = 0;
    public int wrongAnswerCount = 0;
    public boolean isPass = false;

    public List<ExamResultOptinItem> examList;

    public static CourseExamResultViewModel fromResponseModel(CourseExamResultRespModel.ExamResultContent content){
        CourseExamResultViewModel viewModel = new CourseExamResultViewModel();
        // A null content or an empty exam list returns an all-default model: not passed, both
        // counts zero, and examList left null.
        if(content == null ||!Utility.listHasElement(content.getExamList())){
            return viewModel;
        }
        // Only an isPass value of exactly 1 counts as passed.
        viewModel.isPass = content.getIsPass() == 1;
        viewModel.examList = new ArrayList<>();
        int index =0;
        for(CourseExamResultRespModel.ExamPageResultModel examModel: content.getExamList()){
            ExamResultOptinItem item = new ExamResultOptinItem();
            item.examId = examModel.getExamId();
            item.index = index;
            item.title = examModel.getTitle();
            // Only the first user option is read. A question with no user option adds to neither
            // count, so the two counts can sum to fewer than the items. For example, three
            // questions answered right, wrong and not at all give counts of 1 and 1.
            if(Utility.listHasElement(examModel.getUserOptionList())){
                item.userSelectedOptionId = examModel.getUserOptionList().get(0).getOptionId();
                item.userSelectedOptionContent = examModel.getUserOptionList().get(0).getContent();
                item.userSlectedOptionTitle = Utility.getCharForNumber(examModel.getUserOptionList().get(0).getSequence());
                item.isRight = examModel.getUserOptionList().get(0).getIsAnswer() == 1;
                if(item.isRight){
                    viewModel.rightAnswerCount ++;
                }else{
                    viewModel.wrongAnswerCount++;
                }
            }
            // Only the first correct option is read; without one, the correct fields keep their 0
            // and empty defaults.
            if(Utility.listHasElement(examModel.getCorrectOptionList())){
                item.correctOptionId = examModel.getCorrectOptionList().get(0).getOptionId();
                item.correctOptionContent = examModel.getCorrectOptionList().get(0).getContent();
                item.correctOptionTitle =Utility.getCharForNumber( examModel.getCorrectOptionList().get(0).getSequence());
            }
            viewModel.examList.add(item);
            // The first item gets index 0, so index matches the item's position in examList.
            index++;
        }
        return viewModel;
    }

    public static class ExamResultOptinItem{
        public int examId = 0;
        public int index = 0;
        public String title = "";
        public int userSelectedOptionId = 0;
        public String userSelectedOptionContent = "";
        public String userSlectedOptionTitle = "";
        public boolean isRight = false;
        public int correctOptionId = 0;
        public String correctOptionContent = "";
        public String  correctOptionTitle = "";
    }

}
