/*
 * Process-wide mutable record of the signed-in user, filled by callers and read by
 * MinaConnectControl.connect; string fields left null are left out of the auth request.
 */
package com.tencent.tga.connection.info;

/** The signed-in user as the connection's auth request names them. */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    public String mAccount_name;
    /** A common.AccountType value. */
    public int mAccount_type;
    public String mGameid;
    public String mOpenid;
    public String mGameUid;
    public String mSdk_appid;

    public static UserInfo getInstance() {
        return INSTANCE;
    }
}
