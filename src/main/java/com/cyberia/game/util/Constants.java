package com.cyberia.game.util;

import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * 各界面共用的静态数据
 */
public class Constants {

    /**
     * 本地账号文件加解密用的 AES-256 密钥（32 个字符）
     */
    public static final String AES256KEY = "YOUR_AES256_KEY_PLACEHOLDER_0000";

    /**
     * 微信支付插件的包名
     */
    public static final String WECHAT_PLUG_PACKAGE_NAME = "com.maiyou.wechat";

    /**
     * 统计事件附带的用户属性：年龄
     */
    public static int age = 0;

    /**
     * 统计事件附带的用户属性：性别
     */
    public static String sex = "";

    /**
     * 统计事件附带的用户属性：会员等级
     */
    public static String level = "";

    /**
     * 统计事件附带的用户属性：用户名
     */
    public static String username = "";

    /**
     * 待打开的游戏分类 id（由首页设置，分类页读取一次后清空）
     */
    public static String ClassId = "";

    /**
     * 视频页当前的视频游戏列表
     */
    public static List<GameInfo.GameListBean> Video_like;
}
