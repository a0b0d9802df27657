/*
 * Holds names shared with Unity: the receiver object for UnitySendMessage, plus keys for billing
 * results. The fields are static but not final, so an assignment anywhere changes them for every
 * reader.
 */
package com.ixtavia.dig;

public class YMStringKey {

    public static String Receiver = "YMPluginsReceiver";

    // 구글 빌링 결과 입니다.
    public static String GoogleBilling = "YMGoogleBilling";
    public static String Result = "Result";
    public static String Successed = "Successed";
    public static String Failed = "Failed";
    public static String Response = "Response";
    public static String ItemID = "ItemID";
    public static String OriginalJson = "OriginalJson";
    public static String Signature = "Signature";

}
