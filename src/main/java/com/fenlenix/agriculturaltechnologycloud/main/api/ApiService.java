package com.fenlenix.agriculturaltechnologycloud.main.api;

import android.content.Context;
import android.text.TextUtils;

import com.fenlenix.agriculturaltechnologycloud.utils.http.ApiStoreClient;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Static wrappers that build the parameter map for each endpoint and pass it to ApiStoreClient. Every
 * method returns void, so results arrive only through the callback.
 */
public class ApiService {
    private static final String TAG = "a";

    /**
     * 获取标签列表
     * @param context 上下文对象
     * @param typeId 标签模块id
     * @param parentid 父标签id
     * @param expertype 专家标签类型
     * @param callback 回调
     */
    public static void getTags(Context context, String typeId, String parentid, String expertype, final StringCallback
            callback) {
        // All three keys are put even when a value is null. HashMap accepts null values, so no key
        // is dropped here.
        HashMap<String, String> kv = new HashMap<>();
        kv.put("typeId", typeId);
        kv.put("parentid", parentid);
        kv.put("expertype", expertype);
        ApiStoreClient.getWithParams(context, "apistore/knowledge/getTags.shtml", kv, callback);
    }


    /**
     * 获取配置（key: xzqhdb）
     * @param context   上下文对象
     * @param callback  回调
     */
    public static void getConfig(Context context, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        // The config key is a constant, so callers cannot ask for any other entry.
        kv.put("key", "xzqhdb");
        ApiStoreClient.getWithParams(context, "apistore/index/getConfig.shtml", kv, callback);
    }

    /**
     * 获取所有乡镇
     * @param context 上下文对象
     * @param code 县code编码
     * @param callback 回调
     */
    public static void getTowns(Context context, String code, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("code", code);
        ApiStoreClient.getWithParams(context, "apistore/knowledge/getTowns.shtml", kv, callback);
    }

    /**
     * 提问
     * @param accountid1 帐号id
     * @param address 位置
     * @param content 提问内容
     * @param xzqhcode 县编码
     * @param roleType 角色类型
     * @param systemid 系统平台id
     * @param autio 音频
     * @param tags 标签
     * @param expertid 专家id
     * @param files 所有的文件
     * @param callback 回调
     */
    public static void addQuestion(String accountid1, String address, String content, String xzqhcode, String
            roleType, String systemid, String autio, String tags, String expertid, Map<String, File> files, final
            StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid1", accountid1);//当前登录用户的accountid
        kv.put("address", address);//位置
        kv.put("content", content);//提问的文字内容
        kv.put("xzqhcode", xzqhcode);//县编码
        kv.put("roleType", roleType);//角色
        kv.put("systemid", systemid);
        // The audio argument is stored under the key phonename, the same key the reply methods use
        // for their audio attachment.
        kv.put("phonename", autio);//音频
        kv.put("tags", tags);//标签
        kv.put("expertid", expertid);
        // scoreTypeid is always 1 for a question, and callers cannot change it.
        kv.put("scoreTypeid", "1");
        // Files go out with the shared form key file. uploadServiceRecord instead hands the map
        // alone to postFilesWithOAuth.
        ApiStoreClient.postFileWithOAuth("apistore/sdnjh_question/addQuestion.shtml", kv, "file", files, callback);
    }

    /**
     * 问题待解决列表
     * @param context 上下文对象
     * @param followaccountid 当前用户的accountid
     * @param pageNo 是第几页
     * @param pageSize 页大小
     * @param callback 回调
     */
    public static void listQuestions(Context context, String followaccountid, int pageNo, int pageSize, final
    StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        // code is always 1 for this list. searchQuestions posts to a path with the same name but
        // sends code only when it is given.
        map.put("code", "1");
        map.put("followaccountid", followaccountid);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        ApiStoreClient.postWithParams(context, "/apistore/sdnjh_question/questionList.shtml", map,
                callback);

    }


    /**
     * 获取服务记录列表
     * @param context 上下文对象
     * @param accountid 当前用户的accountid
     * @param pageNo 页数
     * @param findContent 提问内容（关键字查询）
     * @param lastId 服务记录的 lastId
     * @param xzqhcode 县编码
     * @param type 服务记录类型（"0" 表示不限）
     * @param servicetype 服务类型（"0" 表示不限）
     * @param callback 回调
     */
    public static void listServices(Context context, String accountid, int pageNo, String findContent, int lastId, String
            xzqhcode, String type, String servicetype, final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null accountid into the text null rather than a null entry.
        map.put("accountId", String.valueOf(accountid));
        // Page size is always 10 here. Both pageNo and lastId are sent, so callers supply both on
        // every page.
        map.put("pageSize", "10");
        map.put("pageNo", String.valueOf(pageNo));
        map.put("lastId", String.valueOf(lastId));
        map.put("xzqhcode", xzqhcode);
        // An empty or null keyword is left out entirely instead of being stored blank.
        if (!TextUtils.isEmpty(findContent)) {
            map.put("findContent", findContent);
        }
        // servicetype and type must not be null, because equals is called on them. The value 0
        // means no filter and becomes an empty string: for example, type 0 is stored as "" while
        // type 3 stays 3.
        servicetype = servicetype.equals("0") ? "" : servicetype;
        type = type.equals("0") ? "" : type;
        map.put("servicetype", servicetype);
        map.put("type", type);
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_service/alllist.shtml", map, callback);
    }

    /**
     * 添加服务记录回复
     * @param context 上下文对象
     * @param serviceid 服务记录 Id
     * @param accountid1 帐号id
     * @param content 内容
     * @param parentid 被回复的评论 Id
     * @param callback 回调
     */
    public static void addServiceReply(Context context, String serviceid, String accountid1, String content, String parentid,
                                       final StringCallback callback) {
        Map<String, String> kv = new HashMap<>();
        kv.put("serviceid", serviceid);
        kv.put("accountid1", accountid1);
        kv.put("content", content);
        kv.put("parentid", parentid);
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_serviceReply/addReply.shtml", kv, callback);
    }

    /**
     * 通过县代码获取县库是否显示标志位
     * @param context 上下文对象
     * @param xzqhCode 所属县编码
     * @param callback 回调
     */
    public static void getShowStatus(Context context, String xzqhCode, final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("xzqhCode", xzqhCode);
        ApiStoreClient.getWithParams(context, "apistore/user/getIsShow.shtml", map, callback);
    }



    /**
     * 发布服务记录
     * @param xzqhcode 所属县
     * @param servicetype 服务类型
     * @param title 服务记录的 title
     * @param content 内容
     * @param serviceplace 地点
     * @param province 省
     * @param city 市
     * @param county 县
     * @param longitude 经纬度
     * @param latitude 经纬度
     * @param servicetime 指定时间
     * @param servicemanagerid 被指定的接收服务记录的管理者 id
     * @param accountid1 当前登录 accountId
     * @param files 文件
     * @param status 状态
     * @param ispublic 是否公开
     * @param isPic 是否带图
     * @param isVideo 是否带视频
     * @param isAudio 是否带音频
     * @param audioTime 音频时长
     * @param videoTime 视频时长
     * @param callback 回调
     */
    public static void uploadServiceRecord(String xzqhcode, String servicetype, String title, String content, String
            serviceplace, String province, String city, String county, String longitude, String latitude, String
            servicetime, String servicemanagerid, String accountid1, HashMap<String, File> files, String status, boolean
                                                   ispublic, boolean isPic, boolean isVideo, boolean isAudio, long audioTime, int videoTime, final StringCallback
            callback) {
        // Builds the full upload form. The three media flags pick the post call below: when no
        // flag is set, or a picture is present, everything goes through the single-key call with
        // key file.
        HashMap<String, String> kv = new HashMap<>();
        kv.put("servicetype", servicetype);//服务类型
        kv.put("title", title);//标题
        kv.put("content", content);//内容
        kv.put("serviceplace", serviceplace);//地点
        kv.put("longitude", longitude);//经纬度
        kv.put("latitude", latitude);//经纬度
        kv.put("province", province);
        kv.put("city", city);
        kv.put("county", county);
        kv.put("servicetime", servicetime);//指定时间
        kv.put("servicemanagerid", servicemanagerid);//指定管理ID
        kv.put("accountid1", accountid1);
        // Booleans become the text true or false, whereas addAgriInfo stores ispublic as digits.
        kv.put("ispublic", String.valueOf(ispublic));
        kv.put("status", status);
        kv.put("xzqhcode", xzqhcode);
        kv.put("isPic", String.valueOf(isPic));
        kv.put("isVideo", String.valueOf(isVideo));
        kv.put("isAudio", String.valueOf(isAudio));
        // systemid is the constant ANDROID in upper case here, while the reply methods use
        // Android.
        kv.put("systemid", "ANDROID");
        // audiolen comes from a long and videolen from an int. Both become plain decimal text with
        // no unit conversion here.
        kv.put("audiolen", String.valueOf(audioTime));
        kv.put("videolen", String.valueOf(videoTime));

        // 只有音频或视频而没有图片时，文件按各自的 key 上传
        if (!isPic && (isAudio || isVideo))
            ApiStoreClient.postFilesWithOAuth("apistore/sdnjh_service/upload.shtml", kv,
                    files, callback);
        else
            ApiStoreClient.postFileWithOAuth("apistore/sdnjh_service/upload.shtml", kv,
                    "file",
                    files, callback);
    }

    /**
     * 创建农事记录立即添加、记录农事
     * @param address 位置
     * @param province 省
     * @param city 市
     * @param county 县
     * @param longitude 经度
     * @param latitude 纬度
     * @param accountid1 当前登录的accountid
     * @param content 内容
     * @param title 农事记录标题
     * @param type 农事记录类型
     * @param files 图片
     * @param fileKey 图片key值
     * @param xzqhcode 所属县
     * @param ispublic 是否公开
     * @param userIsPic 是否带图
     * @param userIsVideo 是否带视频
     * @param callback 回调
     */
    public static void addAgriInfo(String address, String province, String city, String county, String longitude, String
            latitude, String accountid1, String content, String title, String type, HashMap<String, File> files, String
                                           fileKey, String xzqhcode, int ispublic, boolean userIsPic, boolean userIsVideo, final StringCallback
            callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid1", accountid1);
        kv.put("content", content);
        kv.put("title", title);
        kv.put("address", address);
        kv.put("longitude", longitude);
        kv.put("latitude", latitude);
        kv.put("province", province);
        kv.put("city", city);
        kv.put("county", county);
        kv.put("type", type);
        kv.put("xzqhcode", xzqhcode);
        // isPic and isVideo are stored as true or false, but ispublic is stored as its int digits
        // (for example 1), so one request mixes both flag styles.
        kv.put("isPic", String.valueOf(userIsPic));
        kv.put("isVideo", String.valueOf(userIsVideo));
        kv.put("ispublic", String.valueOf(ispublic));
        // The file form key comes from the caller, while the other uploads use the constant file.
        // This call goes through postFileWithParams rather than the OAuth upload used by
        // addQuestion.
        ApiStoreClient.postFileWithParams("/apistore/sdnjh_agri/addAgriInfo.shtml", kv, fileKey, files, callback);
    }

     /**
     * 农事记录列表
     * @param context 上下文对象
     * @param accountid1 当前登录的accountid
     * @param pageNo 请求第几页
     * @param pageSize 页大小
     * @param address 地址位置
     * @param type 种植类型
     * @param findContent 关键字查询
     * @param iscollect 不为空时查询收藏
     * @param callback 回调
     */
    public static void listAgri(Context context, String accountid1, String pageNo, String pageSize, String address, String type, String findContent, String iscollect, final StringCallback
            callback) {
        HashMap<String, String> kv = new HashMap<>();
        // These keys start with capitals (AccountId, Address, Type) while pageNo, pageSize and
        // findContent do not. HashMap keys are case-sensitive, so each spelling stays as written.
        kv.put("AccountId", accountid1);//accountid
        kv.put("pageNo", pageNo);
        kv.put("pageSize", pageSize);
        kv.put("Address", address);
        kv.put("Type", type);
        kv.put("findContent", findContent);//findContent 关键字查询
        // Any non-empty iscollect switches to the collection list. Its actual value is ignored,
        // because isCollection is always 0, and AccountId is written again with the same id.
        if (!TextUtils.isEmpty(iscollect)) {
            kv.put("isCollection", "0");
            kv.put("AccountId", accountid1);
        }
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_agri/list1.shtml", kv, callback);
    }

    /**
     * 删除农事记录
     * @param context 上下文对象
     * @param id 农事记录 Id
     * @param callback 回调
     */
    public static void deleteAgri(Context context, String id, final StringCallback
            callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("id", id);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_agri/delete.shtml", kv, callback);
    }

    /**
     * 删除服务记录
     * @param context 上下文对象
     * @param id 服务记录Id
     * @param accountId1 当前登录的accountId
     * @param callback 回调
     */
    public static void deleteRecord(Context context, String id,String accountId1, final StringCallback
            callback) {
        // The account id travels with the record id, whereas deleteAgri sends the id alone.
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountId1",accountId1);
        kv.put("id", id);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_service/delRecord.shtml", kv, callback);
    }

    /**
     * 回复列表
     * @param context 上下文对象
     * @param id 问题id
     * @param likeaccounteid 当前帐号id
     * @param parentid 父级id
     * @param pageNo 是第几页
     * @param callback 回调
     */
    public static void listReplies(Context context, String id, String likeaccounteid, String pageNo, String parentid,
                                   final StringCallback
            callback) {
        Map<String, String> kv = new HashMap<>();
        // The question id is stored as quesId, and the page size is always 10.
        kv.put("quesId", id);
        kv.put("likeAccountid", likeaccounteid);
        kv.put("pageNo", pageNo);
        kv.put("parentid", parentid);
        kv.put("pageSize", "10");
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/findListReply.shtml", kv,
                callback);
    }

    /**
     * 删除提问
     * @param context 上下文对象
     * @param id 问题id
     * @param accountId 当前帐号id
     * @param callback 回调
     */
    public static void deleteQuestion(Context context, String id, String accountId, final StringCallback
            callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountId);
        kv.put("quesId", id);
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/deleteQues.shtml", kv, callback);
    }

    /**
     * 删除回复
     * @param context 上下文对象
     * @param id 回复id
     * @param accountId 当前帐号id
     * @param callback 回调
     */
    public static void deleteReply(Context context, String id, String accountId, final StringCallback
            callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountId);
        kv.put("replyId", id);
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/deleteReply.shtml", kv, callback);
    }

    /**
     * 添加收藏
     * @param context 上下文对象
     * @param sourcesId 资源编号
     * @param accountId 当前帐号id
     * @param sourcesTable 资源来源表
     * @param callback 回调
     */
    public static void addCollection(Context context, int sourcesId, String accountId, String sourcesTable,
                                     final StringCallback
                                             callback) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf writes a null accountId or sourcesTable as the text null. sourcesId is an
        // int, so it is always a number.
        map.put("accountId", String.valueOf(accountId));
        map.put("sourcesId", String.valueOf(sourcesId));
        map.put("sourcesTable", String.valueOf(sourcesTable));
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/share/addCollection.shtml", map, callback);
    }

    /**
     * 回复问题
     * @param context 上下文对象
     * @param phonename 附件（音频）
     * @param accountId1 当前用户所用帐号id
     * @param content 回复内容
     * @param address 位置
     * @param quesId 问题id
     * @param callback 回调
     */
    public static void addAndroidReply(Context context, String phonename, String accountId1, String content, String
            address, String quesId, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid1", accountId1);
        kv.put("questionid", quesId);
        kv.put("address", address);
        kv.put("phonename", phonename);//附件（音频）
        // systemid is the constant Android for both reply methods.
        kv.put("systemid", "Android");
        kv.put("content", content);//内容
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/addReplyAndroid.shtml", kv, callback);
    }

    /**
     * 添加回复评论（对问题回复进行评论）
     * @param context 上下文对象
     * @param phonename 附件（音频）
     * @param accountid1 当前用户所用帐号id
     * @param content 回复内容
     * @param address 位置
     * @param questionid 问题id
     * @param parentid 上一层的id
     * @param replyid 回复的id
     * @param callback 回调
     */

    public static void addReplyComment(Context context, String phonename, String accountid1, String content, String address,
                                       String questionid, String parentid, String replyid,
                                       final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid1", accountid1);
        kv.put("questionid", questionid);
        kv.put("parentid", parentid);
        kv.put("address", address);
        kv.put("content", content);//内容
        kv.put("phonename", phonename);
        kv.put("systemid", "Android");
        kv.put("replyid", replyid);
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/addReplyComment.shtml", kv, callback);
    }

    /**
     * 文章中回复列表
     * @param context 上下文对象
     * @param pageNo 请求第几页
     * @param replyid 回复的id
     * @param likeAccountid 当前点赞用的的accountid
     * @param callback 回调
     */
    public static void getReplyDetail(Context context, int pageNo, String replyid, String likeAccountid,
                                      final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        // Page size here is 15, unlike the 10 used by listReplies. A null replyid or likeAccountid
        // becomes the text null.
        kv.put("replyId", String.valueOf(replyid));
        kv.put("likeAccountid", String.valueOf(likeAccountid));
        kv.put("pageNo", String.valueOf(pageNo));
        kv.put("pageSize", "15");
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/replyDetail.shtml", kv, callback);
    }

    /**
     * 根据id查询文章中的回复
     * @param context 上下文对象
     * @param replyid 回复的id
     * @param callback 回调
     */
    public static void getReply(Context context, String replyid, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("replyid", replyid);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/getReply.shtml", kv, callback);
    }

    /**
     * 根据id查询回复
     * @param context 上下文对象
     * @param id 回复id
     * @param callback 回调
     */
    public static void findReplyById(Context context, int id, final StringCallback callback) {
        // Same path as getReplyById. This one takes a numeric id and converts it to text.
        HashMap<String, String> kv = new HashMap<>();
        kv.put("replyId", String.valueOf(id));
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/findReplyById.shtml", kv, callback);
    }

    /**
     * 根据id查询回复（字符串id）
     * @param context 上下文对象
     * @param replyId 回复id
     * @param callback 回调
     */
    public static void getReplyById(Context context, String replyId, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("replyId", replyId);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/findReplyById.shtml", kv, callback);
    }

    /**
     * 问题详情
     * @param context 上下文对象
     * @param id 问题id
     * @param likeAccountid 当前用户所用帐号id
     * @param callback 回调
     */
    public static void getQuestionDetails(Context context, String id, String likeAccountid, final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("quesId", id);
        map.put("likeAccountid", likeAccountid);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/Details.shtml", map, callback);
    }

    /**
     * 点赞问题
     * @param context 上下文对象
     * @param accountid 当前帐号id
     * @param id 问题id
     * @param callback 回调
     */
    public static void  addQuestionLike(Context context, String accountid, int id, final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        // typeid 1 together with isQuestion 1 marks the like as being on a question.
        // deleteQuestionLike sends the same pair.
        map.put("typeid", "1");
        map.put("accountid1", String.valueOf(accountid));
        map.put("sourceid", String.valueOf(id));
        map.put("isQuestion", "1");
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/addLike.shtml", map, callback);
    }

    /**
     * 取消点赞问题
     * @param context 上下文对象
     * @param accountid 当前帐号id
     * @param id 问题id
     * @param callback 回调
     */
    public static void  deleteQuestionLike(Context context, String accountid, int id, final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("typeid", "1");
        // The account key is accountId1 here but accountid1 in addQuestionLike. Keys are
        // case-sensitive, so keep each spelling as written.
        map.put("accountId1", String.valueOf(accountid));
        map.put("sourceid", String.valueOf(id));
        map.put("isQuestion", "1");
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/deleteLike.shtml", map, callback);
    }

    /**
     * 帐号积分列表
     * @param context 上下文对象
     * @param accountid 帐号id
     * @param status 状态（-1 表示不限）
     * @param pageNo 请求第几页
     * @param callback 回调
     */
    public static void getAccountScore(Context context, String accountid, int status, int pageNo, final
    StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountid);
        // -1 means every status, and the status key is then left out rather than stored.
        if (status != -1) {
            kv.put("status", String.valueOf(status));
        }
        // Page size is always 15 for the score list.
        kv.put("pageSize", "15");
        kv.put("pageNo", String.valueOf(pageNo));
        ApiStoreClient.getWithParams(context, "apistore/sdnjh/user_farmer/getAccountScore.shtml", kv, callback);
    }

    /**
     * 点赞文章中回复
     * @param context 上下文对象
     * @param accountid 当前用户的accountid
     * @param replyid 回复的id
     * @param callback 回调
     */
    public static void praiseAnswer(Context context, String accountid, String replyid, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountid);
        kv.put("answerId", replyid);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/clickPraise.shtml", kv, callback);
    }

    /**
     * 取消点赞文章中回复
     * @param context 上下文对象
     * @param accountid 当前用户的accountid
     * @param replyid 回复的id
     * @param callback 回调
     */
    public static void unpraiseAnswer(Context context, String accountid, String replyid, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountid);
        kv.put("answerId", replyid);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_question/clickUnpraise.shtml", kv, callback);
    }

    /**
     * 点赞服务记录
     * @param context 上下文对象
     * @param accountid （当前登录人）
     * @param recordid 日志表（服务记录）的id
     * @param callback 回调
     */
    public static void praiseRecord(Context context, String accountid, String recordid, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountid);
        kv.put("recordid", recordid);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_service/logClickPraise.shtml", kv, callback);
    }

    /**
     * 取消点赞服务记录
     * @param context 上下文对象
     * @param accountid （当前登录人）
     * @param recordid 日志表（服务记录）的id
     * @param callback 回调
     */
    public static void unpraiseRecord(Context context, String accountid, String recordid, final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountid", accountid);
        kv.put("recordid", recordid);
        ApiStoreClient.getWithParams(context, "apistore/sdnjh_service/logClickUnPraise.shtml", kv, callback);
    }
    /**
     * 举报类别
     * @param context 上下文对象
     * @param callback 回调
     */
    public static void getReportTypes(Context context, StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        // The map stays empty, so no parameters are added.
        ApiStoreClient.getWithParams(context, "apistore/report/typelist.shtml", map, callback);
    }

    /**
     * 举报
     * @param context 上下文对象
     * @param type 举报类型
     * @param accountid 当前用户所用帐号id
     * @param sourceid 对应举报资源的id
     * @param sourcetype 对应举报的类型
     * @param content 描述内容
     * @param callback 回调
     */
    public static void addReport(Context context, int type, String accountid, String sourceid, String sourcetype,
                                 String content,final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("sourceid", sourceid);
        map.put("accountid", String.valueOf(accountid));
        map.put("sourcetype", sourcetype);
        map.put("content", content);
        ApiStoreClient.postWithParams(context, "apistore/report/add.shtml", map, callback);
    }

    /**
     * 我的服务记录列表
     * @param context 上下文对象
     * @param accountId1 当前登录的accountId
     * @param pageSize 页大小
     * @param pageNo 请求第几页
     * @param ispublic 是否公开
     * @param lastId 服务记录的 lastId
     * @param iscollect 不为空时查询收藏
     * @param callback 回调
     */
    public static void listMyServiceRecords(Context context, String accountId1, String pageSize, String pageNo,
                                            String ispublic, int lastId, String iscollect,
                                            final StringCallback callback) {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("accountId1", accountId1);
        kv.put("pageSize", pageSize);
        kv.put("pageNo", pageNo);
        kv.put("ispublic", ispublic);
        kv.put("lastId", String.valueOf(lastId));
        // As in listAgri, any non-empty iscollect adds isCollection 0 and repeats the account
        // under AccountId, a second key besides accountId1.
        if (!TextUtils.isEmpty(iscollect)) {
            kv.put("isCollection", "0");
            kv.put("AccountId", accountId1);
        }
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_service/myLogList.shtml", kv, callback);
    }

    /**
     * 问题列表（按条件查询）
     * @param context 上下文对象
     * @param pageNo 是第几页
     * @param order 排序
     * @param roleId 角色id
     * @param userId 用户id
     * @param followaccountid 当前用户的accountid
     * @param code 编码
     * @param content 查询内容
     * @param lastId 问题的 lastId
     * @param iscollect 不为空时查询收藏
     * @param callback 回调
     */
    public static void searchQuestions(Context context, int pageNo, String order, String roleId, String userId,
                                       String followaccountid, String code, String content, int lastId,
                                       String iscollect, final StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        // Optional filters below are added only when non-empty. followaccountid and lastId are
        // always present, and the page size is always 10.
        map.put("pageSize", "10");
        map.put("pageNo", String.valueOf(pageNo));
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(roleId)) {
            map.put("roleId", roleId);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        map.put("followaccountid", followaccountid);
        if (!TextUtils.isEmpty(order)) {
            map.put("order", order);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        map.put("lastId", String.valueOf(lastId));
        if (!TextUtils.isEmpty(iscollect)) {
            map.put("isCollection", "0");
            // For the collection list, the follower id is reused as AccountId.
            map.put("AccountId", followaccountid);
        }
        ApiStoreClient.postWithParams(context, "apistore/sdnjh_question/questionList.shtml", map, callback);
    }

    /**
     * 我的/他人的服务记录列表（同 myLogList.shtml）
     * @param context 上下文对象
     * @param accountId1 帐号id
     * @param pageSize 页大小
     * @param pageNo 请求第几页
     * @param ispublic "true" 他人的日志，"false" 我的日志
     * @param lastId 服务记录的 lastId
     * @param iscollect 不为空时查询收藏
     * @param callback 回调
     */
    public static void listMyLogs(Context context, String accountId1, String pageSize, String pageNo,
                                  String ispublic, int lastId, String iscollect, final StringCallback callback) {
        listMyServiceRecords(context, accountId1, pageSize, pageNo, ispublic, lastId, iscollect, callback);
    }

    /**
     * 删除服务记录（日志列表中的删除）
     * @param context 上下文对象
     * @param id 服务记录Id
     * @param accountId1 当前登录的accountId
     * @param callback 回调
     */
    public static void deleteServiceLog(Context context, String id, String accountId1, final StringCallback callback) {
        deleteRecord(context, id, accountId1, callback);
    }

    /**
     * 对服务记录等资源的操作记录（收藏）
     * @param context 上下文对象
     * @param sourcesId 资源编号
     * @param accountId 当前帐号id
     * @param sourcesTable 资源来源表，如 service_record
     * @param callback 回调
     */
    public static void sendRecordAction(Context context, int sourcesId, String accountId, String sourcesTable,
                                        final StringCallback callback) {
        addCollection(context, sourcesId, accountId, sourcesTable, callback);
    }
}
