/*
 * Holds the header names, request tags and stored endpoint values shared by AddShow. Tags are
 * consecutive ints from 0x2711 (10001) to 0x271E (10014), compared with == in CallFinalApi and
 * switched on in getUrl. Endpoint paths are kept as byte arrays, and AddShow passes them through
 * AndroidUtils.toText before using them as request paths.
 */
package com.zaldarex.app.admodule;

public class Constants
{
    /**
     * Used as HTTP header names. HEADER_TOKEN is also the StoreUserData key under which the login
     * or signup token is saved and read back.
     */
    public static final String HEADER_SESSION = "session";
    public static final String HEADER_TOKEN = "token";

    public static final String thing = "viaudbgabduyeasd";

    public static final String d3 = "bduy";

    /**
     * Values must stay distinct, because a repeated value would make two case labels in getUrl
     * collide and fail to compile.
     */
    public static final int TAG_LOGIN = 0x2711;
    public static final int TAG_SIGNUP = 0x2712;
    public static final int TAG_ADD_COIN = 0x2713;
    public static final int TAG_BALANCE = 0x2714;
    public static final int TAG_GET_TRANSACTION = 0x2715;
    public static final int TAG_MAKE_REQUEST = 0x2716;
    /**
     * TAG_AD and TAG_DATE are special-cased in CallFinalApi. They are sent as GET requests whose
     * plain-text bodies skip the key-prefix decryption.
     */
    public static final int TAG_AD = 0x2717;
    public static final int TAG_DATE = 0x2718;
    public static final int TAG_GET_NETWORK = 0x2719;
    public static final int TAG_GET_NOTIFICATION = 0x271A;
    public static final int TAG_ADD_REFERRAL = 0x271B;
    public static final int TAG_GET_OFFER = 0x271C;
    public static final int TAG_ADS = 0x271D;
    public static final int TAG_TASK = 0x271E;

    public static final byte[] BASE_URL = {50, 101, 52, 57, 100, 106, 105, 100, 81, 121, 109, 78, 101, 116, 116, 67, 73,
            57, 50, 66, 108, 118, 50, 84, 72, 117, 72, 89, 52, 76, 69, 76, 52, 68, 71, 55, 65, 88, 49, 90, 76, 99, 113,
            78, 43, 116, 43, 109, 55, 76, 73, 82, 69, 55, 116, 87, 55, 111, 66, 78, 118, 52, 75, 53, 10};
    /**
     * Each URL_ array below is looked up by its matching tag in getUrl.
     */
    public static final byte[] URL_LOGIN = {107, 73, 102, 69, 109, 75, 66, 73, 102, 118, 115, 89, 109, 106, 119, 86,
            100, 122, 43, 68, 87, 103, 61, 61, 10};
    public static final byte[] URL_SIGNUP = {65, 107, 81, 99, 88, 100, 73, 107, 78, 80, 81, 117, 101, 53, 97, 72, 80,
            88, 121, 50, 47, 119, 61, 61, 10};
    public static final byte[] URL_ADD_COIN = {78, 54, 116, 111, 52, 106, 83, 107, 69, 83, 109, 90, 115, 68, 68, 48,
            119, 103, 100, 84, 88, 65, 61, 61, 10};
    public static final byte[] URL_BALANCE = {51, 104, 118, 85, 69, 50, 122, 109, 88, 87, 99, 66, 82, 100, 116, 105, 83,
            73, 112, 102, 106, 103, 61, 61, 10};
    public static final byte[] URL_GET_TRANSACTION = {115, 106, 104, 103, 107, 80, 108, 83, 117, 118, 122, 108, 98, 82,
            97, 52, 51, 71, 119, 100, 112, 119, 70, 70, 50, 50, 74, 73, 105, 108, 43, 79, 10};
    public static final byte[] URL_MAKE_REQUEST = {85, 68, 68, 55, 75, 65, 81, 57, 88, 51, 86, 48, 99, 110, 72, 109, 55,
            71, 66, 98, 100, 120, 105, 67, 71, 83, 106, 56, 54, 72, 107, 122, 10};
    public static final byte[] URL_DATE = {108, 69, 81, 52, 111, 81, 106, 68, 89, 112, 85, 89, 103, 104, 107, 111, 47,
            79, 104, 53, 77, 119, 61, 61, 10};
    public static final byte[] URL_GET_NOTIFICATION = {107, 106, 50, 107, 67, 118, 48, 117, 104, 81, 68, 79, 47, 56, 88,
            53, 83, 100, 51, 104, 86, 53, 109, 119, 77, 80, 84, 67, 66, 49, 78, 99, 10};
    public static final byte[] URL_ADD_REFERRAL = {121, 48, 54, 80, 119, 121, 72, 106, 86, 112, 81, 110, 72, 118, 88,
            56, 99, 70, 77, 85, 49, 120, 105, 67, 71, 83, 106, 56, 54, 72, 107, 122, 10};
    public static final byte[] URL_GET_OFFER = {97, 68, 112, 73, 115, 86, 113, 116, 49, 76, 48, 89, 109, 106, 119, 86,
            100, 122, 43, 68, 87, 103, 61, 61, 10};
    public static final byte[] URL_ADS = {67, 113, 53, 122, 117, 71, 80, 119, 89, 67, 107, 61, 10};
    public static final byte[] URL_TASK = {75, 50, 47, 78, 118, 50, 70, 71, 108, 111, 52, 89, 103, 104, 107, 111, 47,
            79, 104, 53, 77, 119, 61, 61, 10};

    public static final byte[] AD_BASE_URL = {80, 113, 76, 89, 65, 50, 90, 66, 88, 79, 74, 77, 112, 69, 119, 104, 79,
            116, 48, 67, 79, 54, 74, 88, 112, 87, 81, 114, 85, 52, 73, 104, 55, 76, 77, 99, 72, 111, 66, 84, 51, 68, 48,
            61, 10};
    /**
     * Fetched through the separate ad client with the package name as a query parameter.
     */
    public static final byte[] URL_AD = {55, 118, 86, 100, 87, 99, 82, 97, 48, 102, 73, 89, 109, 106, 119, 86, 100, 122,
            43, 68, 87, 103, 61, 61, 10};

    public static final byte[] URL_GET_NETWORK = {113, 67, 76, 69, 69, 110, 88, 80, 50, 57, 85, 51, 112, 107, 51, 56,
            106, 117, 43, 48, 89, 103, 61, 61, 10};

}
