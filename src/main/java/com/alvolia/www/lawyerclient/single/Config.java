/*
 * Holds static constants only: string codes for user roles and yes/no answers, an action string
 * for the progress broadcast, and int codes for pay types.
 */
package com.alvolia.www.lawyerclient.single;

public class Config {

    //版本号
    public static final String APP_VERSION = "APP_VERSION";


    public final static String PERSON = "100050000"; // 个人
    public final static String ENTERPRISEt_Users = "100050001"; // 员工
    public final static String LAYWER = "100050002"; // 律师
    public final static String KEEPER = "100050003"; // 管理员

    public final static String PROGRESS = "com.alvolia.lawyer.broadcast.progress"; // 广播

    public final static String YES = "100010001"; // 是
    public final static String NO = "100010000"; // 否

    /**
     * Pay-type codes are int while the role and yes/no codes above are String, so compare each
     * against a value of its own type.
     */
    public static final int PayType_Phone = 100190000;//电话
    public static final int PayType_Im = 100190001;//文字
    public static final int PayType_Meet = 100190002;//面谈
    public static final int PayType_DaiXie = 100190003;//代写
    public static final int PayType_LvShiHan = 100190004;//律师函
    public static final int PayType_ZiZhu = 100190005;//自助

}
