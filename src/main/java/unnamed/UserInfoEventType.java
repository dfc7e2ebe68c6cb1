/*
 * Three kinds of profile update that a UserInfoEvent carries.
 */
package unnamed;

/** What a profile update changed: the nickname, the avatar, or the account's closure. */
public enum UserInfoEventType {
    NICK_NAME, AVATAR, CLOSE_ACCOUNT
}
