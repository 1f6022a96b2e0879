/*
 * Central constants shared across the app: request parameter names, server response codes,
 * preference and intent keys, role and content-category ids, local storage paths, media limits and
 * feature switches. Almost every value is a compile-time literal. The storage paths are the
 * exception: they are built once, at class initialisation, from
 * Environment.getExternalStorageDirectory(), with cache, image and video subfolders nested under a
 * common root. Some of these strings resemble preference keys read in CommonMethod but differ in
 * case or spelling, so each one must match its counterpart exactly.
 */
package com.galvetro.constants;

import android.os.Environment;

import java.io.File;

public class CommonVaule {
    public static final String USERS = "user";
    public static final String USER_ID = "USER_ID";

    /**
     * APP_TYPE is the parameter name and APP_TYPE_VALUE is the value sent with it.
     */
    public static final String APP_TYPE = "appType";
    public static final String APP_TYPE_VALUE = "1";
    //    -------url请求参数----------------------------
    public static final String CODE = "code";
    /**
     * "clientID" differs in case from the "clientId" preference key read by
     * CommonMethod.getClientId; the two are separate strings.
     */
    public static final String CLIENT_ID = "clientID";
    public static final String PROFESSOR_ID = "PROFESSOR_ID";
    //    当前页
    public static final String PAGE = "currentPage";
    //分页条数
    public static final String PAGE_SIZE = "showCount";

    /**
     * Same text as the preference key that CommonMethod.getAccount reads.
     */
    public static final String USER_NAME = "username";

    /**
     * Lower-case "password"; PASS_WORD below holds the upper-case "PASSWORD", so the two constants
     * are not interchangeable.
     */
    public static final String PASSWORD = "password";

    public static final String PHONE_NUM = "phoneNum";

    public static final String INDUSTRY_ID = "INDUSTRY_ID";

    public static final String CITY = "CITY";
    //地址编码
    public static final String PCD = "PCD";

    public static final String UCITY = "UCITY";

    public static final String INDUSTRY = "INDUSTRY";

    /**
     * The codes are strings, so compare them with equals, not ==.
     */
    public static final String HTTP_SUCCESS = "0";//请求码=0 成功
    public static final String HTTP_FAIL = "1";//请求码=1 失败

    //是否是腾讯开发证书 true     腾讯   false 极光
    public static final boolean isTenXun = true;

    public static final String ISONLINE = "ISONLINE";//是否在线
    public static final String TITLE = "TITLE";//职位
    public static final String ROLE_ID = "ROLE_ID";//角色id
    public static final String EXPERT_ID = "EXPERT_ID";//专家id
    public static final String PHONE = "PHONE";//手机
    public static final String NAME = "NAME";//姓名
    public static final String ID = "ID";//id
    //    存储的key。
    public static final String KEY = "YOUR_STORAGE_KEY";
    public static final String FilePath = "FilePath";
    //    密码
    public static final String PASS_WORD = "PASSWORD";
    //    创建者
    public static final String CREATEUSER = "CREATEUSER";
    //    创建时间
    public static final String CREATEDATE = "CREATEDATE";
    //    用户名
    public static final String USERNAME = "USERNAME";
    //    阅读数标签
    public static final String SCAN = "阅读： ";
    //    用户类型
    public static final String kind = "kind ";
    /**
     * Both kind and name end in a trailing space, so a lookup with plain "name", such as the
     * preference key in CommonMethod.getUserName, will not match.
     */
    public static final String name = "name ";
    //    终端消息
    public static final String Content = "Content";
    public static final String ProblemID = "ProblemID";


    //    本地存储根目录
    public static final String PATH = Environment.getExternalStorageDirectory() + File.separator + "njh" + File.separator;
    //    cache根目录
    public static final String CACHE_PATH = CommonVaule.PATH + "cache" + File.separator;
    //    image根目录
    public static final String IMAGE_PATH = CommonVaule.PATH + "image" + File.separator;
    //    video根目录
    public static final String VIDEO_PATH = CommonVaule.PATH + "video" + File.separator;


    //普通用户
    public static final String FARMER_ROLE_ID = "10";
    //    技术推广人员id
    public static final String TECH_EXTENSION_ID = "11";
    // 技术专家(产业创新团队专家)
    public static final String TECH_ROLE_ID = "a72ad4ebc1bc4a96a23b510e47fe50ec";
    //    技术专家
    public static final String EXPERT_ROLE_ID = "12";
    // 产业创新团队专家
    public static final String INNOVATION_EXPERT_ROLE_ID = "13";
    //    管理员角色id
    public static final String ADMIN_ROLE_ID = "1";
    //   类目id
//    信息披露
    public static final String CID_Disclosure = "84530138782743b0a3c2d9c3b54bc3a4";
    public static final String CID_Technology = "46761671072541d186f0baf19063cf04";//技术动态
    public static final String CID_Extension = "687f7df379d44f529241416691a7dafd";//农技推广
    public static final String CID_Education = "7e04e6dc086544a8891ae0e2825962ff";//人才培训 继续教育
    /**
     * CID_Team differs from CID_Extension only in its first four characters, so category checks
     * must compare the whole string.
     */
    public static final String CID_Team = "cbaf7df379d44f529241416691a7dafd";//创新团队
    public static final String CID_Achievements = "77712c572765472c9d0611e059970200";//获奖成果
    public static final String CID_Approach = "f70989afb0194175a8690e570eb6a38c";//招考动态
    public static final String CID_Experts = "280b221074ac443ab6ca7840acb7946e";//专家库
    /**
     * CID_Innovation likewise differs from CID_Achievements only in its first three characters.
     */
    public static final String CID_Innovation = "abc12c572765472c9d0611e059970200";//创新成果

    public static final String CID_Notice = "3565c4cc49f04676b5ce6e6aa5ddf02a";//通知公告
    public static final String CID_Propaganda = "7e0745f2ae144c27b6836a7bedf6a91b";//+宣传
//        接口参数
    //        存储CID的key;
    public static final String CID = "CID";
    public static final String BELONGTOTYPE = "BELONGTOTYPE";
    public static final String STYPE = "STYPE";
    public static final String PTYPE = "PTYPE";
    /**
     * Integer mode selectors 0, 1 and 2; they must stay distinct for the code that switches on
     * them to pick the right case.
     */
    public static final int FLAG_PHOTO_COLLECT = 0;                         //点击图片进去的图片集合
    public static final int FLAG_PHOTO_EXPERT = 1;//专家照片
    public static final int FLAG_VIDEO_EXPERT = 2;//视频录像
    /**
     * The value is "isChangeNick", not the "isAlive" key read by CommonMethod.getAliveShowState.
     */
    public static final String ALIVE = "isChangeNick";
    //    录音文件标识
    public static final String AUDIO_TAG = ".awm";
//    视频文件标识
    public static final String VIDEO_TAG = ".mp4";
    //点击后开始视频直播(从服务器拿到的视频的imageurl)
    public static final String VIDEO_IMAGE = "imageUrl";//视频照片
    //    点击后开始视频直播(从服务器拿到的视频流url
    public static final String VIDEO_URL = "videoUrl";//视频url
    //点击后开始视频直播(从服务器拿到的视频的标题
    public static final String VIDEO_TITTLE = "videoTittle";//视频标题

    public static final int EXTRA_DURATION_LIMIT = 30;         //视频可录制时长

    /**
     * Fallback for CommonMethod.getProvinceId when no "province" preference is stored.
     */
    public static final String APP_PROVINCE_ID = "1479";
    /**
     * Upper limits on how many images and attachments can be added: three and one.
     */
    public static final int IMAGE_MAX_NUM = 3;
    public static final int ATTACH_MAX_NUM = 1;
    /**
     * Labels for the sell, buy, labour and all filters.
     */
    public static final String SUPPLY = "我要卖";
    public static final String DEMAND = "我要买";
    public static final String EMPLOY = "用工";
    public static final String ALL = "全部";
    public static final String PSD = "YOUR_DEFAULT_PASSWORD";


    //数字签名参数
    public static final String SDK_APP_ID = "YOUR_SDK_APP_ID";//请求参数

    //是否显示供需需求和周边动态
    public static final boolean IS_SHOW_BUSINESS = false;

    //    是否显示病害识别，现在无病害识别
    public static final boolean IS_SHOW_DISEASE = false;

    /**
     * Key name for a stored flag, separate from the keys read in CommonMethod.
     */
    public static final String HAS_FINGERPRINT_API = "hasFingerPrintApi";
}
