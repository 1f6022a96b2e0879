/*
 * Collects the String constants used as event tags, grouped by feature area under the existing
 * headings: app-wide state such as login, network and location, navigation between list and detail
 * pages, news, community posts and mailbox, user profile, courses, video, experts and
 * operations-side service work. Fields of an interface are implicitly public static final, so each
 * tag is a compile-time constant that other classes read as RxBusEventTag.NAME. A sender and a
 * receiver are linked only by equal string values, so the value, not the constant name, decides
 * which handler matches, and two constants sharing one value could not be told apart.
 */
package com.normetix.common;

/**
 * An interface with no methods serves only as a constant holder; a class that implements it can
 * use the tags unqualified, while every other class refers to them through the interface name.
 */
public interface RxBusEventTag {

    /**
     * The one value here in uppercase with a space; any code matching on it has to compare that
     * exact text, case included.
     */
    String RX_BUS_HELLO = "HELLO NJB";
    String APP_UPDATE_ACTION = "app_update_action"; // 应用更新
    String POST_ARTICLE_DELETE_IMAGE = "post_article_delete_image";
    String POST_COMMENT_CHECK_IMAGE = "post_comment_check_image";
    String RX_LOGIN_CANCEL = "rx_login_cancel"; // 取消登录
    /**
     * Login state and user info changes use different values, so a screen that needs both must
     * handle RX_LOGIN_STATE_CHANGE and RX_USER_INFO_CHANGE separately.
     */
    String RX_LOGIN_STATE_CHANGE = "rx_login_state_change"; // 登录状态改变
    String RX_USER_INFO_CHANGE = "rx_user_info_change"; // 用户信息变更
    /**
     * The stored value is not the lowercase form of the constant name, so code must reference
     * RX_ACTION_CANCEL rather than build the string from the name.
     */
    String RX_ACTION_CANCEL = "rx_acton_cancel"; // 取消操作
    String RX_ACTION_COMMIT = "rx_action_commit"; // 提交操作
    String RX_NETWORK_CHANGE = "rx_network_change"; // 网络状态变更了
    String RX_LOCATION_INFO = "rx_location_info"; // 经纬度有变更
    String RX_LOCATION_SELECTED = "rx_location_selected"; // 选择位置发生了变更
    String RX_PHONE_CALL_STATE = "rx_phone_call_state"; // 手机状态监听

    /**
     * Navigation tags below come largely in detail and list pairs per section, for example
     * PROFESSIONAL_TO_ENTRY and PROFESSIONAL_TO_LIST, each with its own value.
     */
    String TO_EXAM_PAGE = "to_exam_page"; // 去考试页面
    String LIST_TO_ENTRY = "list_to_entry"; // 从列表进入详情
    String PROFESSIONAL_TO_ENTRY = "professional_to_entry"; // 跳转至职业农民详情
    String PROFESSIONAL_TO_LIST = "professional_to_list"; // 跳转至职业农民列表
    String YOUNG_FARMER_TO_ENTRY = "young_farmer_to_entry"; // 跳转至青年农场主详情
    String YOUNG_FARMER_TO_LIST = "young_farmer_to_list"; // 跳转至青年农场主列表
    String STARTUP_AND_POVERTY_TO_ENTRY = "startup_and_poverty_to_entry"; // 跳转至创业纾困详情
    String STARTUP_AND_POVERTY_TO_LIST = "startup_and_poverty_to_list"; // 跳转至创业纾困列表
    String STATEMENT_TO_ENTRY = "statement_to_entry"; // 跳转至合作申明详情
    String LIST_TO_STATEMENT = "list_to_statement"; // 从列表跳转至合作申明详情
    String ORIENTATION_LANDSCAPE_STATUS = "orientation_landscape_status"; // 详情页横向竖向模式
    String ORIENTATION_CHANGED = "orientation_changed"; // 屏幕方向改变
    /**
     * Four location-related tags hold four distinct values, RX_LOCATION_INFO,
     * RX_LOCATION_SELECTED, this one and RX_GET_LOCATION_SUCCESS further down, so each needs its
     * own match.
     */
    String USER_LOCATION_CHANGED = "user_location_changed"; // 用户地理位置变更

    /**
     * Every news tag carries the news_ prefix in both name and value, which keeps them apart from
     * the community tags that follow.
     */
    String NEWS_ITEM_CLICK = "news_item_click"; // 资讯列表条目点击
    String NEWS_INDEX_SCROLL = "news_index_scroll"; // 资讯列表滚动停止
    String NEWS_CLICK_LIKE = "news_click_like"; // 资讯点赞
    String NEWS_SHARE_RESULT = "news_share_result"; // 资讯加号分享结果
    String NEWS_SECTION_SWITCH = "news_section_switch"; // 资讯底部tab切换

    // communiity
    String COMMUNITY_SEARCH = "community_search"; // 搜索
    /**
     * Searching and cancelling a search are separate tags rather than one tag with a flag, so a
     * listener reacts to each value on its own.
     */
    String COMMUNITY_CANCEL_SEARCH = "community_cancel_search"; // 取消搜索
    String REFRESH_MESSAGE_BOX = "refresh_message_box"; // 刷新消息箱
    String NOTIFICATION_CLEAR_MAIL_BOX = "notification_clear_mail_box"; // 消除小红点红点
    String COMMUNITY_ARTICLE_CLICK_SHARE = "community_article_click_share"; // 通知 articleView 的底部分享

    /**
     * COMMUNITY_ADD_SPECIAL_COLUMN and COMMUNITY_ADD_SPECIAL_COLUMN_SUCCESS are a pair of distinct
     * values, one for the request to the article view and one for the successful result.
     */
    String COMMUNITY_ADD_SPECIAL_COLUMN = "community_add_special_column"; // 通知 articleView 添加到专栏
    String COMMUNITY_ADD_SPECIAL_COLUMN_SUCCESS = "community_add_special_column_success"; // 添加成功
    String COMMUNITY_USER_SUBSCRIBE = "community_user_subscribe"; // 通知 articleView 订阅用户
    String SNS_SUBSCRIBE_STATUS_CHANGE = "sns_subscribe_status_change"; // 订阅状态发生了变更
    /**
     * SNS_SUBSCRIBE_STATUS_CHANGE above and this tag both concern subscription state but hold
     * different values, so a handler for one does not see the other.
     */
    String COMMUNITY_USER_SUBCRIBE_STATE_CHANGE = "community_user_subcribe_state_change"; // 用户订阅状态变更

    String COMMUNITY_ARTICLE_CLICK_LIKE = "community_article_click_like"; // 点赞
    /**
     * COMMUNITY_ARTICLE_CLICK_LIKE and COMMUNITY_ARTICLE_PRAISE are two separate values even
     * though both concern liking a post.
     */
    String COMMUNITY_ARTICLE_PRAISE = "community_article_praise"; // 帖子点赞
    String COMMUNITY_ARTICLE_ADD_LINK = "community_article_add_link"; // 添加链接
    String COMMUNITY_ARTICLE_COMMENT_COMMENT = "community_article_comment_comment"; // 评论评论
    String COMMUNITY_ARTICLE_COMMENT_PRAISE = "community_article_comment_praise"; // 评论点赞
    String COMMUNITY_ARTICLE_INFO_CHANGE = "community_article_info_change"; // 帖子信息变更
    String COMMUNITY_ARTICLE_TRANSMIT_SUCCESS = "community_article_transmit_success"; // 转发成功

    String COMMUNITY_SEARCH_DELETE_CROP = "community_search_delete_crop"; // 搜索删除关注作物
    String COMMUNITY_SEARCH_SELECTED_CROP = "community_search_selected_crop"; // 搜索选择关注作物
    String COMMUNITY_SEARCH_SELECTED_USER = "community_search_selected_user"; // 搜索选择感兴趣用户
    String COMMUNITY_ARTICLE_COMMENT_SUCCESS = "community_article_comment_success"; // 评论成功
    String COMMUNITY_ADD_ARTICLE_SUCCESS = "community_add_article_success"; // 发文成功

    String COMMUNITY_MAILBOX_TYPE_SELECT = "community_mailbox_type_select"; // 切换了消息 tab
    String COMMUNITY_MAILBOX_READ = "community_mailbox_read";
    String COMMUNITY_MAILBOX_READ_SYSTEM_MAIL = "community_mailbox_read_system_mail";
    String COMMUNITY_SPECIAL_COLUMN_BACK = "community_special_column_back";
    String COMMUNITY_EDIT_COLUMN_NAME = "community_edit_column_name";

    //首页刷新
    String REFRESH_HOME_PAGE = "refresh_home_page";

    // 用户信息相关
    String USER_INFO_QUERY_SUCCESS = "user_info_query_success";// "user_info_query_success" 获取用户信息成功后的广播
    /**
     * The query result is split into a success tag and a failure tag, so a screen that must react
     * to either outcome has to handle both values.
     */
    String USER_INFO_QUERY_FAILED = "user_info_query_failed";// "user_info_query_failed" 获取用户信息失败后的广播
    String USER_INFO_UPDATE = "user_info_update";// "user_info_update" 更新用户信息后的广播
    String USER_AVATAR_UPDATE = "user_avatar_update";// "user_avatar_update" 更新用户头像后的广播
    String USER_LOGIN_SEND_AUTH_CODE = "user_login_send_auth_code";//运营端用户登录广播
    String USER_SET_PASSWORD = "user_set_password";//设置新密码广播
    String USER_COMFIRM_IDCARD = "user_comfirm_id_card";//身份证绑定
    String USER_UPDATE_LOGIN_PHONE = "user_update_login_phone";//更换绑定手机号

    String USER_REGISTER_SUCCESS = "user_register_success";// "user_register_success"  注册后更新用户信息后的广播
    String USER_CANCLE_OPEN_OTHER_APP = "user_cancle_open_other_app";//取消打开第三方App的广播
    String USER_SAVE_FEEDBACK_CONTENT = "user_save_feedback_content";//意见反馈发送广播
    String USER_EXTEND_INFO_QUERY = "user_extend_info_query";// "user_extend_info_query" 获取用户扩展信息
    String USER_EXTEND_INFO_SAVE_SUCCESS = "user_extend_info_save_success";// "user_extend_info_save_success" 用户扩展信息保存成功
    String USER_EXTEND_INFO_SAVE_FAILED = "user_extend_info_save_failed";// "user_extend_info_save_failed" 用户扩展信息保存失败或异常

    String EDU_USER_SAVE_SUCCESS = "edu_user_save_success";// "edu_user_save_success" 教育端信息保存成功

    // 非首页切换，首页自己订阅
    String REFRESH_COMMUNITY_PAGE = "refresh_community_page";// refresh_community_page
    /**
     * The value ends in dymaic while the name ends in DYMATIC, so the string cannot be derived
     * from the constant name; use the constant itself.
     */
    String REFRESH_COMMUNITY_REGION_DYMATIC = "refresh_community_region_dymaic";// refresh_community_region_dymaic
    String RX_GET_LOCATION_SUCCESS = "rx_get_location_success";// rx_get_location_success
    String FARM_EXAMPLE_SELECTED_TOPIC = "farm_example_selected_topic";// farm_example_selected_topic
    String FARM_EXAMPLE_SUBSCRIBE_TOPIC = "farm_example_subscribe_topic";// farm_example_subscribe_topic
    String FARM_EXAMPLE_REFRESH_LIST_PRAISE_STATUS = "farm_example_refresh_list_praise_status";// farm_example_refresh_list_praise_status
    String FARM_EXAMPLE_REFRESH_LIST_COMMENT_COUNT = "farm_example_refresh_list_comment_count";// farm_example_refresh_list_comment_count
    String FARM_EXAMPLE_REFRESH_LIST_DELETE = "farm_example_refresh_list_delete";// farm_example_refresh_list_delete

    // 课程相关
    String COURSE_TOPIC_VIDEO_PREPARE_PLAY = "course_topic_video_prepare_play";// 课程详情预览视频准备播放
    String COURSE_COURSE_CATEGORY_CHANGE = "course_course_category_change";// 课程分类变化
    String COURSE_COURSE_CATEGORY_SELECTED = "course_course_category_selected";// 课程分类选中
    /**
     * The tags from here to NG_COURSE_LESSON_COLLECTION_OPERATION keep the ng_ prefix in their
     * values, except REFRESH_NG_COURSE_MAIN and REFRESH_NG_HOME_PAGE, whose values start with
     * refresh_.
     */
    String NG_LESSON_ISLOCKED = "ng_lesson_islocked";// 牛耕课节解锁列表状态回传
    String NG_LESSON_UNLOCK_OPERATION = "ng_lesson_unlock_operation";// 牛耕课解锁操作
    String NG_LESSON_CHANGE = "ng_lesson_change";// 课节切换
    String REFRESH_NG_COURSE_MAIN = "refresh_ng_course_main";// 刷新牛耕课程首页
    String REFRESH_NG_HOME_PAGE = "refresh_ng_home_page";// 刷新牛耕首页
    String NG_COURSE_LESSON_EVALUATE_SUCCESS = "ng_course_lesson_evaluate_success";// 评价牛耕课节成功
    String NG_COURSE_LESSON_COLLECTION_OPERATION = "ng_course_lesson_collection_operation";// 收藏操作
    /**
     * SELECT_IMAGE, COMMON_SELECT_PIC and UPLOADCOMMENTIMAGE are three distinct values for picture
     * selection, so a result sent under one is not received under another.
     */
    String SELECT_IMAGE = "select_image"; // 选择照片
    String COURSE_INSTEREST_SELECTOR_DIALOG_SHOW = "course_insterest_selector_dialog_show"; // 关注作物显示

    // 云服务相关
    String CLOUD_SERVICE_UPLOAD_PARAMS_FAILED = "cloud_service_upload_params_failed"; // 意见反馈阿里传参失败

    // 个人资料
    String UPLOADCOMMENTIMAGE = "upload_comment_image"; // 添加图片
    String COMMON_SELECT_PIC = "common_select_pic"; // 选择图片

    // 评论
    String DELETE_COMMENT_SUCCESS = "delete_comment_success"; // 删除评论成功

    // 分享
    String SHORT_VIDEO_PLAYING = "short_video_playing"; // 播放识图
    String VIDEO_SHARE = "video_share"; // 分享识图
    String VIDEO_POST_COMMENT = "video_post_comment"; // 评论识图
    String VIDEO_FAVORITE = "video_favorite"; // 收藏识图
    String SHORT_VIDEO_PLAY_END = "short_video_play_end"; // 播放结束识图
    String VIDEO_SCAN_COUNTER_START = "video_scan_counter_start"; // 视频浏览计时开始
    String VIDEO_SCAN_COUNTER_END = "video_scan_counter_end"; // 视频浏览计时结束
    String VIDEO_SEND_COMMENT_SUCCESS = "video_send_comment_success"; // 视频评论发送成功
    /**
     * The value ends with a space after change, and string matching is exact, so a literal typed
     * without that space would never match this tag.
     */
    String COURSE_IMAGE_CHANGE = "course_image_change "; // 课程图片变更

    // 专家相关
    String EXPERT_ITEM_CLICK = "expert_item_click"; // 点击
    String QUESTION_ITEM_CLICK = "question_item_click"; // 问题点击
    String UPDATE_EXPERT_ANNOUNCEMENT = "update_expert_announcement"; // 更新公告
    String UPDATE_EXPERT_GROUP_INTRODUCTION = "update_expert_group_introduction"; // 更新群简介

    String SIMPLE_EDIT_INFO = "simple_edit_info"; // 快速编辑资料
    String CONFIRM_DETAIL_INFO = "confirm_detail_info"; // 确定
    /**
     * The value puts send first, in the reverse order of the constant name, as does the value of
     * VERIFICATION_CODE_VERIFY below.
     */
    String VERIFICATION_CODE_SEND = "send_verification_code"; // 发送验证码
    String VERIFICATION_CODE_VERIFY = "verify_verification_code"; // 验证
    String COMPANY_VIDEO_SHARE = "company_video_share"; // 产品直播零售分享回调

    // 评论动画
    String UPDATE_ACACHE = "update_achace";

    // 课程评论刷新
    String COURSE_EVALUTION_REFRESH = "course_evalution_refresh ";

    // 主页底部栏显示
    String MAIN_TAB_BAR_SHOW = "main_tab_bar_show";

    // 课节被锁时，在课节主页，点击获取试用资格跳转过去，试用成功后返回课程主页需要刷新
    String NG_LOAD_FENLENIX_USER_SUCCESS = "ng_load_fenlenix_user_success";

    // 牛耕学习班多选评价相呼应课程主页添加评论动画及红点
    String CLASS_EVALUATED = "class_evaluated";
    /**
     * CLASS_EVALUATED, MULTI_EVALUATION_COMMIT_SUCCESS and TO_MULTI_EVALUATE belong to the
     * multi-evaluation flow described above, each as its own value.
     */
    String MULTI_EVALUATION_COMMIT_SUCCESS = "multi_evaluation_commit_success";
    String TO_MULTI_EVALUATE = "to_multi_evaluate";

    // 评论回复成功，刷新评论区和回复区列表,更新评论数量
    String UPDATE_LIST_COMMENT_COUNT = "update_list_comment_count";

    // 专委会相关：评论回复删除评论成功，刷新评论区和回复区列表,更新评论数量
    String DELETE_ARTICLE_COMMENT_SUCCESS = "delete_article_comment_success";

    // 课程版本更新相关，用户未登录 or manager账号直接进入学习，不选择学习班
    String COURSE_LESSON_CHANGE = "course_lesson_change";
    String TRAIN_CLASS_CHANGE_PAGE = "train_class_change_page";
    /**
     * Like the value of COURSE_EVALUTION_REFRESH above, this value ends with a trailing space that
     * any matching string must include.
     */
    String TRAIN_CLASS_EVALUTION_REFRESH = "train_class_evalution_refresh ";
    String TRAIN_EXPERIENCE = "train_experience";

    // 运营端赋能服务信息变更
    String SKILL_SERVICE_SELECT_TARGET = "skill_service_select_target";
    /**
     * The three skill_service_ tags cover selecting a target, adding a target and adding a service
     * user as separate values.
     */
    String SKILL_SERVICE_ADD_TARGET = "skill_service_add_target";
    String SKILL_SERVICE_ADD_SERVICE_USER = "skill_service_add_service_user";

    // 运营端获取工单新增选择地址
    String SERVICE_CONDITION_ADD = "service_condition_add";

    // 运营端服务日志处理
    String SERVICE_LOG_ADD = "service_log_add";
    /**
     * Service log tags cover add, delete, evaluate and location as four separate values sharing
     * the service_log_ prefix.
     */
    String SERVICE_LOG_DELETE = "service_log_delete";
    String SERVICE_LOG_EVALUATE = "service_log_evaluate";
    String SERVICE_LOG_LOCATION = "service_log_location";
}
