/*
 * Holds only public static final String constants, with no methods, so nothing here runs or keeps
 * state. Two families sit side by side. The first is screen-style identifiers, mostly lowercase
 * words joined by underscores. The second is keys whose names start with EXTRA_ and whose values
 * start with extra_. Each field is a compile-time constant String, so javac copies its value into
 * every class that reads it, and a changed value is seen only by classes compiled again against
 * the new one. Code can match on the values, not the constant names, and several values are
 * spelled differently from their names.
 */
package com.normetix.aop;

/**
 * Every member is static, so fields are read through the class name. The class declares no
 * constructor, so the compiler supplies a public one, but an instance of it would hold no data.
 */
public class RouterConfig {
	/**
	 * Matching these values with String.equals or a switch on String is exact and case-sensitive.
	 * A new constant therefore needs a value that no other field here already uses, or the two
	 * identifiers could not be told apart by value.
	 */
	public static final String HOME = "home";
	public static final String LOGIN = "login";
	/**
	 * The name runs its words together while the value separates them with underscores. Only the
	 * value, login_entry, can take part in a string comparison.
	 */
	public static final String LOGINENTRY = "login_entry";
	public static final String LOGINWITHPHONEPSW = "login_with_phone_psw";
	public static final String LOGINWITHAUTHCODE = "login_with_auth_code";
	public static final String FORGETPASSWORD = "forget_password"; //忘记密码
	public static final String LOGINWITHIDCARD = "login_with_id_card";
	public static final String REGISTER = "register";
	public static final String REGISTERPROTOCOL = "register_protocol";
	public static final String PERSONALCERTIFY = "personal_certify"; // 个人认证
	public static final String ORGANIZATIONCERTIFY = "organization_certify"; // 组织认证
	public static final String UPDATECOMMUNITYUSERINFO = "update_community_user_info";
	public static final String INPUTPHONE = "input_phone";
	public static final String SENDVERIFICATIONCODE = "send_verification_code";
	public static final String VERIFYAUTHCODE = "verify_auth_code";
	public static final String INPUTAUTHCODE = "input_auth_code";
	public static final String SETNEWPASSWORD = "set_new_password";
	/**
	 * The value is reset_passowrd, not the spelling the name suggests. A string typed out from the
	 * constant's name would not be equal to it, so callers should use the constant itself or copy
	 * the value exactly as written.
	 */
	public static final String RESETPASSWORD = "reset_passowrd";
	public static final String INPUTPHONEPASSWORD = "input_phone_password";
	public static final String VERIFYIDCARD = "verify_id_card";
	public static final String INPUTIDCARD = "input_id_card";
	public static final String INPUTIDCARDPASSWORD = "input_id_card_password";
	public static final String USERSETPASSWORD = "user_set_password";
	public static final String SUCCESSSETUSER = "success_set_user";
	public static final String LOGINWITHUSERID = "login_with_user_id";
	public static final String LOGINPASSWORDERRORDIALOG = "login_password_error_dialog";
	public static final String COMFIRMIDCARD = "comfirm_id_card";
	public static final String UPDATEPHONEENTRY = "update_phone_entry";
	public static final String UPDATEPHONEGUIDE = "update_phone_guide";
	public static final String WEBVIEW = "web_view";

	public static final String USERSETTING = "user_setting";
	public static final String NOTIFICATIONSETTING = "notification_setting"; //通知设置
	public static final String CONTACTUS = "contact_us"; // 联系我们
	public static final String USERCREDITDETAIL = "user_credit_detail"; // 职业信用分详情
	public static final String MODIFYUSERINFO = "modify_user_info";
	
	public static final String YOONOPPLANTSEARCH = "yoonop_plant_search"; // 水溶肥料查询

	public static final String MODIFYPASSWORD = "modify_password"; // 修改密码

	/**
	 * The value carries a new_ prefix, as the name does. Code matching on the text must include
	 * that prefix to reach this identifier.
	 */
	public static final String NEWCONTROLCENTER = "new_control_center"; // 新版控制中心
	public static final String STARTUPANDPOVERTYAPPLY = "start_up_and_poverty_apply"; // 政策申请
	public static final String PROFESSIONAPPLYNEW = "profession_apply_new";//专业农户申请
	public static final String YOUNGFARMERAPPLYNEW = "young_farmer_apply_new";//返乡创业申请

	public static final String USERFEEDBACK = "user_feed_back"; // 留言

	/**
	 * The value adds a new_ prefix the name lacks and spells announcement with an n. A lookup
	 * built from the constant's name would miss it.
	 */
	public static final String HOMEACCOUNCEMENT = "new_home_announcement"; // 信息公告

	public static final String SPECIALNEWS = "special_news"; // 专题资讯

	public static final String NEWSTRANSIT = "news_transit"; // 资讯中转

	public static final String NEWSCOMMENTLIST = "news_comment_list";

	public static final String DISCOVERYMAIN = "discovery_main"; // 惠农服务

    public static final String COMMUNITYSEARCH = "community_search"; // 农场搜索

    public static final String COMMUNITYUSERARTICLELIST = "community_user_article_list";

    public static final String COMMUNITYSPECIALDETAIL = "community_special_detail"; // 农场专栏页

	public static final String COMMUNITYPRODUCTARTICLELIST = "community_product_article_list";

	public static final String OFFLINECLASSLIST = "offline_class_list"; //线下教学

	public static final String COMMUNITYEXPERTLIST = "community_expert_list"; // 农场专家列表

	public static final String COMMUNITYSELFINFO = "community_self_info";

	public static final String COMMUNITYSIMPLESECTIONLIST = "community_simple_section_list";

	public static final String COMMUNITYUSERINFO = "community_user_info";

	public static final String COMMUNITYUSERLIST = "community_user_list";

	public static final String LOCATIONSELECTOR = "location_selector";


	public static final String USERLEARINGCLASS = "user_learning_class"; //正在学习的课程
	public static final String USERSTUDY = "user_study"; //用户积分
	public static final String CLASSMONITOR = "class_monitor"; //课堂监控
	public static final String COMMUNITYPOSTARTICLE = "community_post_article";
	public static final String COMMUNITYARTICLEADDLINK = "community_article_add_link";

	public static final String NEWSDETAIL = "news_detail";
	public static final String ARTICLEDETAILNEW = "article_detail_new";
	public static final String PICTURENEWSDETAIL = "picture_news_detail";
	public static final String VIDEONEWSDETAIL = "video_news_detail";

	public static final String ADDAFFIRMINFO = "add_affirm_info";
	public static final String STATISTICALDETAIL = "statistical_detail";
	public static final String STATISTICALDETAILLANDSCAPE = "statistical_detail_landscape"; //新科事件统计 横屏


	// 专家团
	public static final String MYGUIDEEXPERT = "my_guide_expert";
	public static final String EXPERTGROUPDETAIL = "expert_group_detail";
	public static final String EXPERTGROUPMANAGEMENT = "expert_group_management";
	 public static final String EXPERTGROUPMEMBER = "expert_group_member";
	 public static final String EXPERTGROUPANNOUNCEMENT = "expert_group_announcement";
	 public static final String EXPERTGROUPMOREINFO = "expert_group_more_info";
	 public static final String EXPERTGROUPSURVEY = "expert_group_survey";
	 public static final String EXPERTGROUPEVALUATE = "expert_group_evaluate";
	 public static final String GROUPEXPERTMOREINFO = "group_expert_more_info";
	 public static final String GROUPEXPERTSCREEN = "group_expert_screen";
	public static final String NEWSTATISTICALMAIN = "new_statistical_main";
	public static final String NEWSTATISTICALDATESELECT = "new_statistical_date_select";
	public static final String NEWSTATISTICALDATERESULT = "new_statistical_date_result";
	public static final String YOUZANCLOUD = "you_zan_cloud";

	/**
	 * The name reads COMMNET but the value is community_post_comment. Renaming the constant would
	 * leave every caller's value unchanged, and editing the value would split callers compiled at
	 * different times.
	 */
	public static final String COMMUNITYPOSTCOMMNET = "community_post_comment";
	public static final String COMMUNITYQUESTIONLIST = "community_question_list";

	public static final String SNSTOPICDETAIL = "sns_topic_detail";
	public static final String SNSALLTOPIC = "sns_all_topic";
	public static final String SNSSECTION = "sns_section";
	public static final String SNSSPECIALSUBJECTLIST = "sns_special_subject_list";
	/**
	 * The name has DETTAIL while the value is sns_comment_detail. As elsewhere, only the value
	 * takes part in any comparison.
	 */
	public static final String SNSCOMMENTDETTAIL = "sns_comment_detail";

	public static final String COMMUNITYMAILBOX = "community_mail_box";
	public static final String COMMUNITYSYSTEMMAILBOX = "community_system_mail_box";

	public static final String COMMUNITYMAILBOXDETAIL = "community_mail_box_detail";
	public static final String COMMUNITYSYSTEMMAILBOXDETAIL = "community_system_mail_box_detail";
	/**
	 * The value, community_mail_subscribe, drops the word user that appears in the name.
	 */
	public static final String COMMUNITYMAILUSERSUBSCRIBE = "community_mail_subscribe";
	public static final String COMMUNITYUSERTRANSIT = "community_user_transit";

	/**
	 * Unlike its neighbours, this value has no underscores. Building it by joining words with
	 * underscores would give a different string.
	 */
	public static final String CLASSEVALUATIONVERIFICATION = "classevaluationverification";

	public static final String COMMUNITYARTICLEDETAIL = "community_article_detail";
	public static final String COMMUNITYARTICLEMAILBOXDETAIL = "community_article_mail_box"; // 文章信箱详情
	public static final String COMMUNITYSELFSPECIALCOLUMN = "community_self_specialcolumn"; // 编辑专栏页面
    public static final String COMMUNITYUSERSPECIALCOLUMN = "community_user_specialcolumn"; // 他人专栏查看页面
    public static final String COMMUNITYADDSPECIALCOLUMN = "community_add_specialcolumn"; // 添加编辑专栏页面

	public static final String TRAINEXPERIENCE = "train_experience"; //培训体验卡

	//课程模块
	public static final String COURSECATEGORYLIST = "course_category_list"; //课程二级目录
	public static final String COURSECATEGORYMENU = "course_category_menu"; //课程一级
	/**
	 * The value includes category, which the name leaves out: course_category_with_user_list.
	 */
	public static final String COURSEWITHUSERLIST = "course_category_with_user_list"; //课程更多
	public static final String COURSEDETAIL = "course_detail"; //课程详情
    public static final String COURSECATEGORYSELECT = "course_category_select"; //课程搜索二级选项
    public static final String COURSESEARCH = "course_search"; //课程搜索
    public static final String COURSETOPICLIST = "course_topic_list";//课程目录列表
	public static final String COURSETOPICDETAIL = "course_topic_detail";//课程目录详情
	public static final String COURSECHANGEIMAGE = "course_change_image";
	public static final String COURSEEVALUTION = "course_evalution";
	public static final String COURSEEXAMPAGE = "course_exam_page";
	public static final String COURSEEXAMRESULT = "course_exam_result";

    public static final String COURSETEACHERLIVE = "course_teacher_live";// 教师互动模块
    public static final String COURSESTUDENTLIVE = "course_student_live";// 学生互动模块
	public static final String COURSETEACHERNOREFRESH = "course_teacher_no_refresh"; //教师互动不自动刷新
	public static final String CLASSLIVEBROADCAST = "class_live_broadcast";//课程直播间

	public static final String COMMUNITYCROPMAIN = "community_crop_main"; // 农场主页面
    public static final String USERFEEDBACKINFO = "user_feed_back_info"; // 用户反馈
    public static final String USERFEEDBACKALERTSAVE = "user_feedback_alert_save"; // 用户反馈保存提示

	public static final String COURSEOFFLINE = "course_offline"; //线下课程

	public static final String USERFEEDBACKAUDIO = "user_feed_back_audio";

	public static final String USERHELPLIST = "user_help_list"; //帮助中心列表
	public static final String USERHELPDETAIL = "user_help_detail"; //帮助中心详情
	public static final String USERHELPSECTION = "user_help_section"; //帮助中心

	//农场示范田
	public static final String FARMEXAMPLEALLTOPIC = "farm_example_all_topic"; //所有话题
	public static final String FARMEXAMPLETOPICDETAIL = "farm_example_topic_detail"; //话题详情
	public static final String FARMEXAMPLEEXPERTPROFILE = "farm_example_expert_profile"; //牛人档案
	public static final String FARMEXAMPLEUSERSEARCH = "farm_example_user_search"; //用户搜索
	public static final String FARMEXAMPLEMYTOPIC = "farm_example_my_topic"; //我的话题
	/**
	 * The value says followed_user while the name says FOLLOWUSER. Matching must use the value as
	 * written.
	 */
	public static final String FARMEXAMPLEFOLLOWUSERSELECTOR = "farm_example_followed_user_selector"; //农户选择器
	public static final String FARMEXAMPLETOPICSELECTOR = "farm_example_topic_selector"; //话题选择器

	public static final String CLASSCHATROOM = "class_chat_room"; // 课堂聊天室

    public static final String CLASSMONITORENTRY = "class_monitor_entry"; // 云课堂入口

	public static final String CLASSLIST = "class_list"; //班级列表

    public static final String TRAINCLASSDETAIL = "train_class_detail"; // 培训班详情

	public static final String TRAINCLASSEVALUTION = "train_class_evalution"; // 线上学习评分

	public static final String TRAINCLASSROOMMONITOR = "train_classroom_monitor"; // 培训班监控

	public static final String NEWLEARNERLIST = "new_learner_list";
	public static final String NEWLEARNRECORD = "new_learn_record";
	public static final String NEWMULTIEVALUATION = "new_multi_evaluation";
	public static final String NEWNGTOPIC = "new_ng_topic";

	public static final String RECOMMENDCOMPANYLIST = "recommend_company_list"; // 企业列表
	public static final String NGTRAINCLASSSMATERIALLIST = "ngtrain_class_materail_list"; // 培训班教学资料列表
	public static final String NGTRAINCLASSSMATERIALDETAIL = "ngtrain_class_material_detail"; // 培训班教学资料详情
	public static final String NGTRAINCLASSSCLASSMATELIST = "ngtrain_class_class_mate_list"; // 培训班同学列表
	public static final String NGTRAINCLASSSCHEDULELIST = "ngtrain_class_schedule_list"; //培训班日程
	public static final String NGTRAINCLASSSBASELIST = "ngtrain_class_base_list"; //培训班主页面
    public static final String NGTRAINCLASSSBASEDETAIL = "ngtrain_class_base_detail";//培训班主页面介绍
	public static final String COMPANYDETAILINFO = "company_detail_info"; // 企业详情
	public static final String COMPANYVIDEODETAIL = "company_video_detail"; // 企业视频详情
	public static final String NGTRAINCLASSTEACHERLIST = "ngtrain_class_teacher_list"; // 培训班讲师列表
	public static final String COMPANYVIDEO = "company_video"; // 企业视频列表
	public static final String COMPANYDEFINED = "company_defined"; // 企业定制页面
	public static final String COMPANYTOOLS = "company_tools"; // 企业工具


    //NG页面
    public static final String NGCOURSELIST = "ng_course_list"; // 课程列表
    public static final String NGCOURSECATEGORYSELECT = "ng_course_category_select"; // 课程一级目录学习目标选择
    public static final String NGCOURSEDETAIL = "ng_course_detail"; // 课程详情（带讲师信息模块）
    public static final String NGCOURSEEVALUTA = "ng_course_evalute"; // 课程评价
    public static final String NGARTICLEDETAIL = "ng_article_detail"; // 文章详情
    public static final String NGTRAINCLASSCOURSELIST = "ngtrain_class_course_list"; // 培训班课程列表
    public static final String NGCOURSETEACHERS = "ng_course_teachers"; // 课程讲师介绍
    public static final String NGCOURSESEARCH = "ng_course_search"; // 课程搜索
    public static final String NGLIVECOURSE = "ng_live_course"; // 直播课程
    public static final String NGTRAINCLASSDETAIL = "ngtrain_class_detail";// 培训班详情
	public static final String NGTRAINCLASSEVALUATE = "ngtrain_class_evaluate";//训练班评价

    public static final String UPLOADVIDEOTRAINSIT = "upload_video_trainsit"; //视频上传中转页

	//用户平台访问
	public static final String SERVICESLOCATIONSELECT = "services_location_select"; //地址选择
	public static final String MYEXPERTGROUP = "my_expert_group"; //我的专家团
	public static final String MYEXPERTGROUPPROJECT= "my_expert_group_project"; //专家团项目列表
	public static final String SERVICESCONTACTSPICKER = "services_contacts_picker"; //专家通讯录
	public static final String YOONOPPLANTINSECTPESTDETAIL = "yoonop_plant_insect_pest_detail"; // 虫害详细信息
	public static final String YOONOPPLANTINSECTPESTLIST = "yoonop_plant_insect_pest_list"; // 虫害详细列表
	public static final String MYTRAINCLASS = "my_train_class";
	public static final String AGRICULTURALCONDITIONLIST = "agricultural_condition_list";
	public static final String AGRICULTURALCONDITIONADD = "agricultural_condition_add";
	public static final String MYSHORTVIDEOCENTER= "my_short_video_center"; //我的短视频中心
	public static final String SERVICEADDSERVICETARGET = "services_add_service_target"; //选择服务目标
	public static final String VIDEO_UPLOAD = "video_upload"; //服务日志视频大小提示
	public static final String SERVICELOGLIST= "service_log_list"; //服务独立日志列表
	public static final String SERVICELOGDETAIL= "service_log_detail"; //服务独立日志详情
	/**
	 * The value ends add_evalute, which differs from the name's ADDEVALUATE. Callers must use the
	 * value as written.
	 */
	public static final String SERVICELOGADDEVALUATE = "service_log_add_evalute"; //服务评价
	public static final String EXPERTINLOCATIONSTATISTICS = "expert_in_location_statistics"; //所属区域专家分布列表
    public static final String PROFARMERLOCATIONUPDATE = "pro_farmer_location_update"; //专业农户位置
    public static final String PROAPPLYENTRY = "pro_apply_entry"; //专业农户入口页
    public static final String PROAPPLYSTATEMENT = "pro_apply_statement"; //专业农户入口声明
    public static final String PROAPPLYTYPELIST = "pro_apply_type_list"; //专业农户入口
    public static final String PROAPPLYPHONELIST = "pro_apply_phone_list"; //专业农户电话提交
    /**
     * The three EXTRA_APPLY_ constants sit among the screen identifiers but follow the extra_
     * value pattern of the key family below.
     */
    public static final String EXTRA_APPLY_BASE_INFO = "extra_apply_base_info"; //用户申请信息
    public static final String EXTRA_APPLY_DETAIL_INFO = "extra_apply_detail_info"; //申请详情
    public static final String EXTRA_APPLY_SAVE = "extra_apply_save";
    public static final String SERVICESKILLADDLOG = "service_skill_add_log"; //新增服务查看
    public static final String YOUNGFARMERAPPLYDETAILNEW = "young_farmer_apply_detail_new";//返乡创业申请详情
    public static final String SIMPLEINFOEDIT = "simple_info_edit";//例如生日等简单信息编辑

	/**
	 * If these keys share one map or bundle, two constants with the same value would make the
	 * second write replace the first. New keys should keep to the extra_ prefix and take a value
	 * not already used here.
	 */
	public static final String EXTRA_INTENT = "extra_intent";
	public static final String EXTRA_DATA = "extra_data";
	/**
	 * The short keys here (id, type, title, url) are general-purpose. Whatever type is stored
	 * under each one is decided by the code that writes it, not by this class.
	 */
	public static final String EXTRA_ID = "extra_id";	//id
	public static final String EXTRA_TYPE = "extra_type";	//type
	public static final String EXTRA_TITLE = "extra_title";	//title
	public static final String EXTRA_URL = "extra_url";	//url
	public static final String EXTRA_IMAGE = "extra_image";	//image 绝对地址
	public static final String EXTRA_STATUS = "extra_status";	//教师互动初始状态
	public static final String EXTRA_DATA_SERVICE_ID = "extra_data_service_id";	//教师id

	public static final String EXTRA_START_TIME = "extra_start_time";	//开始时间
	public static final String EXTRA_END_TIME = "extra_end_time";	//结束时间

	public static final String EXTRA_COMMENT_INFO = "extra_comment_info";	//点评信息

	public static final String EXTRA_POST_TYPE = "extra_post_type";	//发布类型
	/**
	 * The value spells replay, not reply, matching the name. Both sides of any exchange must use
	 * this spelling.
	 */
	public static final String EXTRA_POST_REPLAYID = "extra_post_replay_id";	//回复id
	public static final String EXTRA_RESULT_TYPE = "extra_result_type";	//服务学习中心跳转
	public static final String EXTRA_MAIL_TYPE = "extra_mail_type";	//邮箱分类
	/**
	 * The name and value share the ifno spelling. A key typed as special_column_info would not
	 * match.
	 */
	public static final String EXTRA_SPECIAL_COLUMN_IFNO = "extra_special_column_ifno";	//专栏信息
	public static final String EXTRA_CALLBACK_LISTENER = "extra_call_back_listener";	//回调监听
	public static final String EXTRA_ITEM_SELECTED_LISTENER = "extra_item_selected_listener";	//子列表选择回掉
    public static final String EXTRA_MAIL_INFO = "extra_mail_info";	//邮箱信息
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";	//搜索类型
    /**
     * The value is extra_is_special_cloumn. Its spelling matches the name, so the constant and its
     * text stay consistent with each other.
     */
    public static final String EXTRA_IS_SPECIAL_CLOUMN = "extra_is_special_cloumn";	//判断是否是专栏跳转过去
    public static final String EXTRA_USER_INFO = "extra_user_info";	//用户信息
    public static final String EXTRA_RELEVANT_ARTICLE_ID = "extra_relevant_article_id";	//关联文章id

    public static final String EXTRA_IS_SPIDER_CONTENT = "extra_is_spider_content";	//文章内容是否来自于爬虫

	public static final String EXTRA_SERVICE_CITY_NAME = "extra_service_city_name"; //地址选择器
	public static final String EXTRA_SERVICE_BAIDU_ADDRESS = "extra_service_baidu_address"; //详细地址
	/**
	 * This key's value ends latlng. Nothing in this class says how the latitude and longitude are
	 * encoded; that format is set by whatever is stored under the key.
	 */
	public static final String EXTRA_SERVICE_BAIDU_LATLNG = "extra_service_baidu_latlng";
	public static final String EXTRA_SERVICE_SELECTED_TARGET = "extra_service_selected_target"; //传入目标列表
	public static final String EXTRA_CITY = "extra_city"; //城市选择
	public static final String EXTRA_PROVINCE = "extra_province";
	public static final String EXTRA_REGION = "extra_region";
    /**
     * EXTRA_YEAR pairs with the city, province and region keys above only by placement. Its value
     * is a plain key like the rest.
     */
    public static final String EXTRA_YEAR = "extra_year";
	public static final String EXTRA_SELECT_COURSE_CATEGORY = "extra_select_course_category"; //课程一级目录选择
	public static final String EXTRA_UNSELECT_COURSE_CATEGORY = "extra_unselect_course_category"; //课程一级目录不可选择

	/**
	 * Despite the BEGIN in its name, the value extra_begin_type is an ordinary key with no numeric
	 * meaning.
	 */
	public static final String EXTRA_BEGIN_TYPE = "extra_begin_type"; //课程单双列列表

    public static final String EXTRA_CODE = "extra_code";

	public static final String EXTRA_EXPERT_GROUP_INFO = "extra_expert_group_info";

	public static final String EXTRA_EXPERT_GROUP_INTRODUCTION = "extra_expert_group_introduction";
	public static final String EXTRA_EXPERT_GROUP_ANNOUNCEMENT = "extra_expert_group_announcement";
	public static final String EXTRA_EXPERT_GROUP_AVATAR = "extra_expert_group_avatar";

}
