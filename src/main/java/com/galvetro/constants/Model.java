/*
 * Holds the app's fixed lookup tables as public static arrays, most of them in label/value pairs
 * where the element at index i of one array belongs to the element at index i of its partner. The
 * pairs hold names with drawable or mipmap resource ids, or display labels with the codes or
 * numeric ids that go with them. A private map, filled once in a static initializer, links module
 * names to icon ids, and getAppIconId reads it. The arrays are public and not final, so any caller
 * can replace or change them.
 */
package com.galvetro.constants;

import com.galvetro.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members and no constructor of its own, so it is used without creating instances.
 */
public class Model {
    /**
     * 行政区
     */
    public static String[] List_Area = new String[]{"全部", "济南", "青岛", "淄博", "枣庄","东营","潍坊","济宁","泰安","威海","日照"};
    /**
     *  状态类型
     */
    public static String[] List_State = new String[]{"全部", "在线", "离线"};
    /**
     * 状态类型
     */
    public static String[] List_State_Code = new String[]{"", "Y", "N"};
    /**
     * 品种类别
     */
    public static String[] List_Kind = new String[]{"全部", "小麦", "高粱", "水稻"};

    /**
     * 供应需求
     */
    public static String[] List_Supply = new String[]{"供应", "需求", "用工"};

      /**
     * 首页更多模块集
     */
    public static String[] List_More_Module = new String[]{"我的关注", "农情上报", "天气预报", "酒店预定",
            "金融服务", "购票服务", "创新团队","掌上农资", "农保姆", "病虫害库"};
    /**
     * Pairs by index with List_More_Module, ten entries each; for example index 9, "病虫害库", takes
     * menu_bchk. Adding, removing or reordering a module means changing both arrays the same way.
     */
    public static int[] List_More_Module_Resources = new int[]{R.mipmap.menu_icon11,
            R.mipmap.menu_icon12, R.mipmap.menu_icon13, R.mipmap.menu_icon14, R.mipmap.menu_icon15,
            R.mipmap.menu_icon16,R.mipmap.menu_icon17,R.mipmap.menu_icon19, R.mipmap.menu_icon20,
            R.mipmap.menu_bchk};

    /**
     * 首页正式模块集
     */
    public static String[] List_More_Module_Formal = new String[]{"我的关注", "农情上报", "天气预报", "酒店预定",
            "金融服务", "购票服务", "创新团队", "农保姆"};
    /**
     * Eight entries, index-paired with List_More_Module_Formal. It matches the full set without
     * "掌上农资" and "病虫害库", so the later icons shift down: index 7, "农保姆", takes menu_icon20.
     */
    public static int[] List_More_Module_Resources_Formal = new int[]{R.mipmap.menu_icon11,
            R.mipmap.menu_icon12, R.mipmap.menu_icon13, R.mipmap.menu_icon14, R.mipmap.menu_icon15,
            R.mipmap.menu_icon16, R.mipmap.menu_icon17, R.mipmap.menu_icon20};

    /**
     * 首页测试模块集
     */
    public static String[] List_More_Module_Tech = new String[]{"服务日志", "我的关注", "农情上报", "天气预报", "酒店预定",
            "金融服务", "购票服务", "创新团队", "掌上农资"};
    /**
     * Nine entries, index-paired with List_More_Module_Tech. The extra leading "服务日志" takes
     * menu_icon10, so every later name sits one index higher than in List_More_Module.
     */
    public static int[] List_More_Module_Resources_Tech = new int[]{R.mipmap.menu_icon10, R.mipmap.menu_icon11,
            R.mipmap.menu_icon12, R.mipmap.menu_icon13, R.mipmap.menu_icon14, R.mipmap.menu_icon15, R.mipmap.menu_icon16,R.mipmap.menu_icon17,R.mipmap.menu_icon19};

    /**
     * 首页模块集
     */
    public static String[] List_Main_Module = new String[]{"农业政策", "科技资讯", "专家讲堂", "科技宝典", "农业专家", "市场行情","云上智农","供需发布"};
    /**
     * Eight icons, index-paired with List_Main_Module; index 3, "科技宝典", takes menu_icon, the same
     * id appIconIdMap gives that name.
     */
    public static int[] List_Main_Module_Resources = new int[]{R.mipmap.menu_icon1,
            R.mipmap.menu_icon2, R.mipmap.menu_icon3, R.mipmap.menu_icon, R.mipmap.menu_icon5,
            R.mipmap.menu_icon6,R.mipmap.menu_icon7, R.mipmap.menu_icon8};


    /**
     * 科技入驻类型分类
     */
    public static String[] List_Kind_Name = new String[]{"粮食", "棉油", "蔬菜", "食用菌", "林果","畜牧兽医","水产养殖","农业机械","农村经济管理"};
    /**
     * Category ids kept as strings and index-paired with List_Kind_Name; "农村经济管理" at index 8 pairs
     * with "66".
     */
    public static String[] List_Kind_Id = new String[]{"47", "48", "49", "50", "51", "52","53","54","66"};

    /**
     * 积分规则
     */
    public static String[] List_Ruler_Name = new String[]{"登录", "签到", "分享资源", "成功邀请注册", "积分有效期"};
    /**
     * Rule texts index-paired with List_Ruler_Name, five of each; index 4, "积分有效期", pairs with the
     * yearly-reset text.
     */
    public static String[] List_Ruler_Content = new String[]{"第1天登录得1积分；第2天登录得2积分；以此类推；\n连续登录7天以后，每天得8积分；一旦中断则从第1天重新计算积分；当天重复登录不累加积分。", "第1天签到得1积分；第2天签到得2积分；以此类推；\n连续签到7天以后，每天得8积分；一旦中断则从第1天重新计算积分。",
            "成功分享一次获取5积分。", "成功邀请好友下载并完成注册可获50积分。", "积分当年有效，跨年清零。"};

    /**
     * 消息分类模块
     */
    public static String[] List_Community_Module = new String[]{"小麦", "玉米", "果蔬", "水产", "生猪", "牛羊", "肉鸡"};
    /**
     * All seven entries are the same launcher icon, so every community category shows an identical
     * image.
     */
    public static int[] List_Community_Module_Resources = new int[]{R.mipmap.ic_launcher_round,
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round,
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round};

    /**
     * 消息其他模块
     */
    public static String[] List_Community_Other_Module = new String[]{"小麦1", "玉米2", "果蔬3", "水产4", "生猪5", "牛羊6", "肉鸡7"};
    /**
     * Seven entries matching the seven names in List_Community_Other_Module, all the same launcher
     * icon.
     */
    public static int[] List_Community_Module_Other_Resources = new int[]{R.mipmap.ic_launcher_round,
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round,
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round};

    /**
     * Two labels, index-paired with List_Commun_Module_Detail for subtitles and
     * List_Commun_Module_Resources for icons.
     */
    public static String[] List_Commun_Module = new String[]{"资讯推荐", "我的问题"};
    public static String[] List_Commun_Module_Detail = new String[]{"热门资讯等你看", "查看自己提问的问题"};
    /**
     * Same first entry and shared icons as List_Commun_Module, with the second entry using "我的回答"
     * in place of "我的问题".
     */
    public static String[] List_Commun_Module2 = new String[]{"资讯推荐", "我的回答"};
    public static String[] List_Commun_Module_Detail2 = new String[]{"热门资讯等你看", "查看自己回答的问题"};
    /**
     * Two icons shared by both the List_Commun_Module and List_Commun_Module2 label sets.
     */
    public static int[] List_Commun_Module_Resources = new int[]{R.mipmap.community_block1,
            R.mipmap.community_block2};

    /**
     * 选择模块
     */
    public static String[] List_Select_Module = new String[]{"是", "否"};
    /**
     * "是" pairs with 1 and "否" with 2.
     */
    public static int[] List_Select_Id = new int[]{1,2};

    /**
     * 供应需求分类标识
     */
    public static String[] List_Supply_Kind = new String[]{"全部", "供应", "需求"};
    /**
     * Index-paired with List_Supply_Kind: "供应" takes "S" and "需求" takes "D".
     */
    public static String[] List_Supply_Kind_Id = new String[]{"", "S", "D"};

    /**
     * 供应需求排序总览
     */
    public static String[] List_Supply_Time = new String[]{"最近发布", "发布最早"};
    /**
     * Sort codes index-paired with List_Supply_Time: "最近发布" takes "D" and "发布最早" takes "A".
     */
    public static String[] List_Supply_Time_Id = new String[]{"D", "A"};

    /**
     * 首页图标-图标名映射关系
     */
    private static Map<String, Integer> appIconIdMap = new HashMap<String, Integer>();
    static {
        // Each name's icon here is the one its entry uses in the module resource arrays.
        // "新型职业农民培训", with menu_icon18, is the only key that appears in none of those arrays.
        appIconIdMap.put("农业政策",  R.mipmap.menu_icon1);
        appIconIdMap.put("科技资讯", R.mipmap.menu_icon2);
        appIconIdMap.put("专家讲堂", R.mipmap.menu_icon3);
        appIconIdMap.put("科技宝典", R.mipmap.menu_icon);
        appIconIdMap.put("农业专家", R.mipmap.menu_icon5);
        appIconIdMap.put("市场行情", R.mipmap.menu_icon6);
        appIconIdMap.put("云上智农", R.mipmap.menu_icon7);
        appIconIdMap.put("供需发布", R.mipmap.menu_icon8);
        appIconIdMap.put("服务日志", R.mipmap.menu_icon10);
        appIconIdMap.put("我的关注", R.mipmap.menu_icon11);
        appIconIdMap.put("农情上报", R.mipmap.menu_icon12);
        appIconIdMap.put("天气预报", R.mipmap.menu_icon13);
        appIconIdMap.put("酒店预定", R.mipmap.menu_icon14);
        appIconIdMap.put("金融服务", R.mipmap.menu_icon15);
        appIconIdMap.put("购票服务", R.mipmap.menu_icon16);
        appIconIdMap.put("创新团队", R.mipmap.menu_icon17);
        appIconIdMap.put("新型职业农民培训", R.mipmap.menu_icon18);
        appIconIdMap.put("掌上农资", R.mipmap.menu_icon19);
        appIconIdMap.put("农保姆", R.mipmap.menu_icon20);
        appIconIdMap.put("病虫害库", R.mipmap.menu_bchk);
    }


    /**
     * 科技入驻级别
     */
    public static String[] List_Level = new String[]{"省级","市级","县级"};
    /**
     * "省级", "市级" and "县级" pair with 1, 2 and 3.
     */
    public static int[] List_Level_Id = new int[]{1, 2,3};

    /**
     * 身份信息
     */
    public static String[] List_Identify = new String[]{"科教管理人员","农口行政人员","农技推广人员","科研院校人员", "农业企业", "农民合作社","家庭农场","普通农户","其他"};
    /**
     * Nine ids, index-paired with List_Identify; "农业企业" at index 4 pairs with 3805, and "其他" at
     * index 8 pairs with 39.
     */
    public static int[] List_Identify_Id = new int[]{3801,3802,3803,3804,3805,3806,3807,3808,39};

    /**
     * 学历信息
     */
    public static String[] List_Education = new String[]{"高中", "大学专科","大学本科","硕士","博士及以上"};
    /**
     * Five ids, index-paired with List_Education, from 14 for "高中" to 18 for "博士及以上".
     */
    public static int[] List_Education_Id = new int[]{14, 15, 16, 17, 18};

    /**
     * 职称
     */
    public static String[] List_Title = new String[]{"初级", "中级", "副高","推广研究员", "研究员", "副教授","教授"};
    /**
     * Seven ids, index-paired with List_Title, from 20 for "初级" to 26 for "教授".
     */
    public static int[] List_Title_Id = new int[]{20, 21, 22, 23, 24, 25, 26};

    /**
     * 签到规则
     */
    public static String[] Sign_Ruler_Name = new String[]{"签到", "奖励","称号"};
    /**
     * Three texts, index-paired with Sign_Ruler_Name: sign-in points, chest rewards and titles.
     */
    public static String[] Sign_Ruler_Content = new String[]{"第1天签到得1积分；第2天签到得2积分；以此类推；\n连续签到7天以后，每天得8积分；一旦中断则从第1天重新计算积分。","累计签到七天可获得铜色宝箱；累计签到十四天可获得金色宝箱；累计签到二十一天可获得白金色宝箱；累计签到全月可获得紫金色宝箱。\n铜色宝箱为10积分，金色宝箱为20积分，白金色宝箱为30积分，紫金色宝箱为40积分。",
            "累计签到天数最多者为勤奋之星，连续签到天数最多者为坚持之星。"};

    /**
     *  主页 Banner图片
     */
    public static int[] List_Banner = new int[]{R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3, R.drawable.banner_4};

    /**
     *  裁剪 Banner图片
     */
    public static int[] List_Crop_Banner = new int[]{R.mipmap.icon_crop_1, R.mipmap.icon_crop_2, R.mipmap.icon_crop_3, R.mipmap.icon_crop_4};

    /**
     * Looks up a module name's icon id in appIconIdMap and returns 0 when the name is not a key,
     * for example for an unknown label or null.
     */
    public static Integer getAppIconId(String name) {
        // Checking with containsKey first means a missing name returns 0 rather than the null that
        // get would give.
        if (appIconIdMap.containsKey(name)) {
            return appIconIdMap.get(name);
        }
        return 0;
    }

}
