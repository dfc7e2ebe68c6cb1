// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.exception;

/** An error from the local Bmob store: 101 object not found, 9015 general, 207 wrong SMS code ... */
public class BmobException extends Exception {
    private final int errorCode;

    public BmobException() {
        this(9015, "unknown error");
    }

    public BmobException(String message) {
        this(9015, message);
    }

    public BmobException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.errorCode = 9015;
    }

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "BmobException{code=" + errorCode + ", message=" + getMessage() + "}";
    }
}
