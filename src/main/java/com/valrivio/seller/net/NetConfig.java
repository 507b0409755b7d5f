package com.valrivio.seller.net;

/**
 * 网络地址配置. 服务器地址是一个设置: 系统属性 seller.server, 默认指向本机.
 */
public class NetConfig {

    /** 服务器地址 */
    public static String SERVER_URL = System.getProperty("seller.server", "http://127.0.0.1:18080");

    /** 接口地址 */
    public static String API_URL = SERVER_URL + "/api";

    /** 文件上传地址 */
    public static String UPLOAD_URL = SERVER_URL + "/upload";

    /** 图片服务器地址, 启动时由 GetImgServerAddress 更新 */
    public static String REMOTE_IMAGE_URL = SERVER_URL;

    /** 注册协议 */
    public static String REGISTER_PROTOCAL_URL = SERVER_URL + "/protocol.html";

    /** 积分规则 */
    public static String INTEGRAL_RULE_URL = SERVER_URL + "/integral_rule.html";

    /** 最新版本安装包 */
    public static String GET_LASTE_STVER_APP_URL = SERVER_URL + "/app/latest.apk";
}
