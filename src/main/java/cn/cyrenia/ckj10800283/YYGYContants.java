/*
 * Static user and device values, set at app start and read from anywhere.
 */
package cn.cyrenia.ckj10800283;

/**
 * 用户信息与全局开关
 */
public class YYGYContants {
    public static String IMEI;//imei
    public static int VERSION_CODE;//版本号
    public static String PHONE_NUMBER;//手机号
    public static boolean HAS_BAIDUKEY = false;//是否有百度的key
}
