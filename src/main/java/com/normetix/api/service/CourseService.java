/*
 * Retrofit interface for course calls that mixes three request shapes: JSON bodies from HashMaps,
 * GET query strings and one form-encoded POST. In every method the path comes from the caller and
 * is inserted without re-encoding, and Gson decodes the response into the declared model. The
 * map's value type differs by method, so callers must supply Integer, String or Object values as
 * each signature demands.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.course.model.ClassDetailInfoRespModel;
import com.normetix.business.course.model.CourseExamCountRespModel;
import com.normetix.business.course.model.CourseExamDataRespModel;
import com.normetix.business.course.model.CourseExamResultRespModel;
import com.normetix.business.course.model.CourseLessonFileRespModel;
import com.normetix.business.course.model.CourseLessonRespModel;
import com.normetix.business.course.model.LessonCommentRespModel;
import com.normetix.business.course.model.LessonFavoriteRespModel;
import com.normetix.business.course.model.NGClassDetailRespModel;
import com.normetix.business.course.model.NewCourseCategoryRespModel;
import com.normetix.business.course.model.NewCourseDetailInfoRespModel;
import com.normetix.business.course.model.NewCourseListRespModel;
import com.normetix.business.course.model.NewRecommendCourseInfoRespModel;
import com.normetix.business.trainclass.model.respmodel.MyTrainClassListRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseService {

    /**
     * getRecommendCourseByUserId and getCategoryList both decode into NewCourseCategoryRespModel,
     * so a change to that model affects both.
     */
    @POST("{api_content}")
    Observable<NewCourseCategoryRespModel> getRecommendCourseByUserId(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<NewRecommendCourseInfoRespModel> getRecommendCourse(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    /**
     * Typed HashMap<String, Integer>, so every value is written as a JSON number and a String
     * value will not compile here.
     */
    @POST("{api_content}")
    Observable<NewCourseDetailInfoRespModel> getCourseDetailInfo(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Integer> map);

    @POST("{api_content}")
    Observable<NewCourseCategoryRespModel> getCategoryList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<NewCourseListRespModel> getCourseListByCategoryId(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<BaseRespModel> saveFavoriteCategory(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<LessonFavoriteRespModel> addLessonFavorite(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<BaseRespModel> removeLessonFavorite(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<LessonCommentRespModel> getLessonCommentList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<BaseRespModel> addLessonComment(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<CourseLessonRespModel> getAllLessons(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    /**
     * String-valued map: numbers passed here must be turned into text first and are sent as JSON
     * strings.
     */
    @POST("{api_content}")
    Observable<CourseExamCountRespModel> getExaminationCount(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, String> map);

    /**
     * Integer-valued like getCourseDetailInfo, so its values reach the server as JSON numbers.
     */
    @POST("{api_content}")
    Observable<CourseExamDataRespModel> queryExaminationData(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Integer> map);

    @POST("{api_content}")
    Observable<CourseExamResultRespModel> submitExam(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    /**
     * GET sends no body; the four values are appended as query parameters after the given path,
     * and Retrofit drops any parameter whose value is null.
     */
    @GET("{api_content}")
    Observable<CourseLessonFileRespModel> getCourseLessonFile(@Path(value = "api_content", encoded = true) String api_content, @Query("user_id") String userId,
                                                              @Query("type") String type, @Query("lesson_id") String lessonId, @Query("course_id") String courseId);


    @POST("{api_content}")
    Observable<ClassDetailInfoRespModel> checkClassroomStatus(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> courseShare(@Path(value = "api_content", encoded = true) String api_content, @Field("userId") String userId,
                                          @Field("courseId") String courseId, @Field("platformId") String platformId);

    /**
     * classId is a primitive int, so it is always present in the query string, 0 included.
     */
    @GET("{api_content}")
    Observable<NGClassDetailRespModel> getNGClassDetail(@Path(value = "api_content", encoded = true) String api_content, @Query("classId") int classId);

    /**
     * Both ints are always sent; example: userId 5 and classStatus 1 append
     * ?userId=5&classStatus=1 to the path.
     */
    @GET("{api_content}")
    Observable<MyTrainClassListRespModel> getMyTrainingClassList(@Path(value = "api_content", encoded = true) String api_content, @Query("userId") int userId,
                                                                 @Query("classStatus") int classStatus);

}
