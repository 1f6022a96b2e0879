/*
 * Gathers the community module's shared constants and the Android support IntDef and StringDef
 * annotations that restrict int or String parameters and fields to them. Every annotation uses
 * SOURCE retention, so it serves only lint and the compiler and is absent from the class file; at
 * runtime the fields are plain ints and Strings. Interface fields are implicitly public static
 * final, so the explicit modifiers on some lines change nothing.
 */
package com.normetix.business.community.model;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICommunity {
    int ARTICLE_TYPE_HOT = 0;
    int ARTICLE_TYPE_DYNAMIC = 1;
    int ARTICLE_TYPE_NEWS = 2;
    @IntDef({ARTICLE_TYPE_HOT, ARTICLE_TYPE_DYNAMIC, ARTICLE_TYPE_NEWS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArticleType{}

    /**
     * These reuse numbers from other groups: ARTICLE_TYPE_TRANSPOND and ARTICLE_TYPE_UNLIKE are
     * both 0, the same as ARTICLE_TYPE_HOT, so a value alone does not tell which group it came
     * from.
     */
    int ARTICLE_TYPE_TRANSPOND = 0;
    int ARTICLE_TYPE_LIKE = 1;
    int ARTICLE_TYPE_UNLIKE = 0;

    public static final String THREAD_PLACE_HOME = "home"; //农场pc
    public static final String THREAD_PLACE_BANNER = "banner"; //农场横幅
    public static final String THREAD_PLACE_SECTION = "section"; //大咖说、全国十大最有效肥料等等
    public static final String THREAD_PLACE_TOPIC = "topic"; //话题
    public static final String THREAD_PLACE_VIDEO = "video";
    public static final String THREAD_PLACE_FARM_EXAMPLE = "farm_example"; //pc农场样板
    public static final String THREAD_PLACE_MESSAGEBOX = "messagebox";    //消息盒子
    public static final String THREAD_PLACE_SOCIETY = "society";
    @StringDef({THREAD_PLACE_HOME, THREAD_PLACE_BANNER, THREAD_PLACE_SECTION, THREAD_PLACE_VIDEO, THREAD_PLACE_FARM_EXAMPLE, THREAD_PLACE_MESSAGEBOX})
    @Retention(RetentionPolicy.SOURCE)
    @interface ThreadPlace{}

    public static final String TOP_HOME = "INDEX_THREAD";
    public static final String TOP_SNS = "SNS_THREAD";
    public static final String TOP_FARM_EXAMPLE = "SNS_SUBJECT";

    int SEARCH_TYPE_USER = 0;
    int SEARCH_TYPE_ARTICLE = 1;
    int SEARCH_TYPE_MIX = 2;
    int SEARCH_TYPE_CROP = 3;
    int SEARCH_TYPE_FOLLOW_USER = 4; //在关注人界面搜索
    @IntDef({SEARCH_TYPE_USER, SEARCH_TYPE_ARTICLE, SEARCH_TYPE_MIX, SEARCH_TYPE_CROP ,SEARCH_TYPE_FOLLOW_USER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType{}

    /**
     * Comment levels run 1 to 3 and are the values threadCommentListIncludeTotalCount takes for
     * commentLevel.
     */
    int COMMENT_FIRST = 1;
    int COMMENT_SECOND = 2;
    int COMMENT_THIRD = 3;
    @IntDef({COMMENT_FIRST, COMMENT_SECOND, COMMENT_THIRD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentLevel{}

    /**
     * Each sort value is a field name followed by desc, so the requested order is descending by
     * that field.
     */
    String COMMENT_SORT_TYPE_CREATETIME = "createTime desc";
    String COMMENT_SORT_TYPE_LIKE = "likeQuantity desc";
    @StringDef({COMMENT_SORT_TYPE_CREATETIME, COMMENT_SORT_TYPE_LIKE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentSortType{}

    //文章类型（1-帖子；2-资讯）
    int POST_CONTENT_TYPE_THREAD = 1;
    int POST_CONTENT_TYPE_FOLLOW = 2;
    @IntDef({POST_CONTENT_TYPE_THREAD, POST_CONTENT_TYPE_FOLLOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostContentType{}

    //话题类型 0-最热，1-我的，2-推荐
    int TOPIC_TYPE_HOT = 0;
    int TOPIC_TYPE_MINE = 1;
    int TOPIC_TYPE_RECOMMEND = 2;

    @IntDef({TOPIC_TYPE_HOT, TOPIC_TYPE_MINE, TOPIC_TYPE_RECOMMEND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SNSTopicType{}

    public static final int ARTICLE_SHARE_WECHAT_MOMENT = 1; //分享时间线
    public static final int ARTICLE_SHARE_WECHAT = 2; //分享联系人
    public static final int ARTICLE_SHARE_QQ = 3; //分享qq联系人
    public static final int ARTICLE_SHARE_QQ_ZONE = 4; //分享qq空间
    @IntDef({ARTICLE_SHARE_WECHAT_MOMENT, ARTICLE_SHARE_WECHAT, ARTICLE_SHARE_QQ, ARTICLE_SHARE_QQ_ZONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArticleShareType{}

    /**
     * Post types and post modes share one number range: POST_TYPE_LONG and POST_MODE_ORIGINAL are
     * both 11, and POST_TYPE_DISCUSS and POST_MODE_FORWARD are both 21. Keep type and mode in
     * separate fields, as CommunityArticlePostViewModel does with postType and postMode.
     */
    int POST_TYPE_LONG = 11;//帖子
    int POST_MODE_ORIGINAL = 11; //原创
    int POST_MODE_FORWARD = 21; //转发
    int POST_MODE_REPRINT = 22; //转载
    int POST_TYPE_DISCUSS = 21;//用于app发文 讨论
    int POST_TYPE_SPECIAL_COLUMN = 19;//用于app 专栏
    int POST_TYPE_NEWS = 12;//资讯
    int POST_TYPE_QUESTION = 31;//问答
    int POST_TYPE_REWARD = 32;//悬赏
    int POST_TYPE_VIDEO = 51;//用于app视频
    int POST_TYPE_CAPITAL = 41;//用于app资金使用

    //企业帖子类型
    int POST_TYPE_SERVICE_LOG = 161;//植保服务记录
    int POST_TYPE_WARNING = 151;//预警通知

    String POST_PUBLIC_STATUS_PUBLIC = "PUBLIC";//发布
    String POST_PUBLIC_STATUS_HIDDEN = "HIDDEN";//隐藏

    //帖子状态
    int STATUS_THREAD_DELETE = 0;
    int STATUS_THREAD_VALID = 1;

    @IntDef({STATUS_THREAD_DELETE, STATUS_THREAD_VALID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostThreadStatus{}

    @IntDef({POST_MODE_ORIGINAL, POST_MODE_FORWARD, POST_MODE_REPRINT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostMode{}

    /**
     * PostType also admits the three post mode values, so with the shared numbers above lint
     * accepts a mode constant where a type is expected. POST_TYPE_NEWS and POST_TYPE_CAPITAL are
     * not in this set but are in PostTypeForApp.
     */
    @IntDef({POST_TYPE_LONG, POST_MODE_ORIGINAL, POST_MODE_FORWARD, POST_MODE_REPRINT, POST_TYPE_DISCUSS, POST_TYPE_SPECIAL_COLUMN, POST_TYPE_VIDEO, POST_TYPE_QUESTION,
            POST_TYPE_REWARD, POST_TYPE_SERVICE_LOG, POST_TYPE_WARNING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostType{}

    @StringDef({TOP_HOME, TOP_SNS, TOP_FARM_EXAMPLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TopPosition{}

    @StringDef({POST_PUBLIC_STATUS_PUBLIC, POST_PUBLIC_STATUS_HIDDEN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostPublicStatus{}

    /**
     * ArticleOperationType reuses the thread status values 0 and 1, the same pair as
     * PostThreadStatus.
     */
    @IntDef({STATUS_THREAD_DELETE, STATUS_THREAD_VALID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArticleOperationType {}
    @IntDef({POST_TYPE_LONG, POST_TYPE_NEWS, POST_TYPE_QUESTION, POST_TYPE_REWARD, POST_TYPE_CAPITAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostTypeForApp {}

    //企业模块展示模式
    @StringDef({COMPANY_TEMPLATE_MODE_COMMON, COMPANY_TEMPLATE_MODE_PICTURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompanyTemplateMode{}


    /**
     * CommunityUserDetailViewModel.companyTemplateMode starts as COMMON.
     */
    String COMPANY_TEMPLATE_MODE_PICTURE = "PICTURE";
    String COMPANY_TEMPLATE_MODE_COMMON = "COMMON";

    //企业菜单显示模式
    String COMPANY_MENU_MODE_SIMPLE_TEXT = "WB"; //文本纯展示模式
    String COMPANY_MENU_MODE_SINGLE_LINE = "SLB"; //三横排单行显示
    String COMPANY_MENU_MODE_DOUBLE_LINE = "DLB"; //三横排两行显示

    @StringDef({COMPANY_MENU_MODE_SIMPLE_TEXT, COMPANY_MENU_MODE_SINGLE_LINE, COMPANY_MENU_MODE_DOUBLE_LINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompanyMenuMode{}



    //企业首页菜单链接类型
    int USER_MENU_LINK_TYPE_COURSE = 1;
    int USER_MENU_LINK_TYPE_THREAD = 2;
    int USER_MENU_LINK_TYPE_OUTER_LINK = 3;
    int USER_MENU_LINK_TYPE_SPECIFIC_LINK = 4;
    /**
     * User types run 0 to 5 and overlap the menu link types 1 to 4 declared just above, so the
     * UserType and UserMenuLinkType annotations are what keep them apart for lint.
     */
    int USER_TYPE_NORMAL = 0;
    int USER_TYPE_VIP_BLUE = 1;
    int USER_TYPE_VIP_YELLOW = 2;
    int USER_TYPE_VIP_GREEN = 3;
    int USER_TYPE_COMPANY = 4;
    int USER_TYPE_HIGH_COMPANY = 5;

    @IntDef({USER_MENU_LINK_TYPE_COURSE, USER_MENU_LINK_TYPE_THREAD, USER_MENU_LINK_TYPE_OUTER_LINK, USER_MENU_LINK_TYPE_SPECIFIC_LINK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserMenuLinkType{}

    @IntDef({USER_TYPE_NORMAL, USER_TYPE_VIP_BLUE, USER_TYPE_VIP_YELLOW, USER_TYPE_VIP_GREEN, USER_TYPE_COMPANY, USER_TYPE_HIGH_COMPANY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {}

}
