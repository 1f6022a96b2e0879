/*
 * Maps a training-class detail response. It holds class info, a teacher list, a class-item list
 * and several separate counts. All fields are public and have no accessors. The nested classes are
 * non-static inner classes, so creating one directly needs an enclosing NGClassDetailRespModel
 * instance.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class NGClassDetailRespModel extends BaseRespModel {
    public NGClassDetailModel content;

    public class NGClassDetailModel {
        /**
         * Field names start with a capital letter, so renaming any of them changes the name used
         * when the model is mapped by name.
         */
        public TrainingClassInfoRespModel TrainingClassInfo;
        public List<TrainingClassTeacherRespModel> TrainingClassTeacher;
        public List<TrainingClassItemRespModel> TrainingClassItem;
        /**
         * These counts are separate ints, so TrainingClassItemCount need not equal
         * TrainingClassItem.size(), and the same holds for TrainingClassTeacherCount and the
         * teacher list.
         */
        public int TrainingClassItemCount;
        public int BaseCount;
        public int TrainingClassMemberCount;
        public int TrainingMaterialCount;
        public int TrainingClassTeacherCount;
    }

    public class TrainingClassInfoRespModel {
        public int classId;
        public String className;
        public String organizationName;
        public String majorName;
        public String trainingYear;
        public String trainingType;
        public int evaluating;
        public String majorTypeName;
    }

    public class TrainingClassTeacherRespModel{
        public String teacherName;
        public int teacherId;
        public String teacherNumber;
        public String identityNumber;
        public int teacherGender;
        public String teacherBirthday;
        public String company;
        public String technicalGrade;
        public String technicalTitle;
        public String region;
        public String city;
        public String province;
        public int majorTypeId;
        public String majorTypeName;
        public int majorId;
        public String majorInfoName;
        public String coursesOffer;
        public String phone;
        public String email;
        public String teacherType;
        public String teacherImage;
        /**
         * The only floating-point field in this response.
         */
        public double evaluteScore;
    }

    public class TrainingClassItemRespModel{
        public int itemId;
        public String itemName;
        /**
         * trainingTime, trainingBeginTime and trainingEndTime are kept as raw Strings, so any
         * parsing or ordering is up to the caller.
         */
        public String trainingTime;
        public int classId;
        public String trainingTeacher;
        /**
         * These required and session flags are ints with no named constants here.
         */
        public int isRequiredCourse;
        public int isMorningTrained;
        public int isAfternoonTrained;
        public int isEveningTrained;
        public String trainingBeginTime;
        public String trainingEndTime;
    }
}
