/*
 * Validates a login form on submit. It clears both error states, trims the entered username and
 * password, and then either marks the first failing field with an error message and shakes it, or
 * passes the trimmed pair to onSubmit.
 */
package unnamed;

public final class LoginFormValidator implements Callback0 {
    public final ShakeAnimation usernameShake;
    public final ShakeAnimation passwordShake;
    public final Function2 onSubmit;
    public final BooleanState usernameError;
    public final BooleanState passwordError;
    public final BooleanState username;
    public final BooleanState password;

    public LoginFormValidator(ShakeAnimation shakeAnimation, ShakeAnimation shakeAnimation2, Function2 function2, BooleanState booleanState, BooleanState booleanState2, BooleanState booleanState3, BooleanState booleanState4) {
        this.usernameShake = shakeAnimation;
        this.passwordShake = shakeAnimation2;
        this.onSubmit = function2;
        this.usernameError = booleanState;
        this.passwordError = booleanState2;
        this.username = booleanState3;
        this.password = booleanState4;
    }

    @Override // unnamed.Callback0
    public final Object invoke() {
        // Errors are cleared first so that a message from an earlier attempt does not linger once
        // the input is corrected.
        this.usernameError.setValue(null);
        this.passwordError.setValue(null);
        String trimmedUsername = StringExtensions.trimText((String) this.username.getValue()).toString();
        String trimmedPassword = StringExtensions.trimText((String) this.password.getValue()).toString();
        // Checks stop at the first failure, so the password is checked only after the username
        // passes; for example, a username of "  ab " trims to length 2, sets only the username
        // error and leaves the password unchecked.
        if (trimmedUsername.length() == 0) {
            this.usernameError.setValue("\u4e0d\u53ef\u4e3a\u7a7a");
            ShakeAnimation.start(this.usernameShake);
        } else if (trimmedUsername.length() < 3) {
            this.usernameError.setValue("\u987b\u5927\u4e8e3\u4f4d");
            ShakeAnimation.start(this.usernameShake);
        } else if (trimmedPassword.length() == 0) {
            this.passwordError.setValue("\u4e0d\u53ef\u4e3a\u7a7a");
            ShakeAnimation.start(this.passwordShake);
        } else if (trimmedPassword.length() < 6) {
            this.passwordError.setValue("\u5bc6\u7801\u81f3\u5c116\u4f4d");
            ShakeAnimation.start(this.passwordShake);
        } else {
            this.onSubmit.invoke(trimmedUsername, trimmedPassword);
        }
        return Unit.INSTANCE;
    }
}
