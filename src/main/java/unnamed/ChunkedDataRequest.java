/*
 * Base request extended with a config and mutable progress and finished state.
 */
package unnamed;

public final class ChunkedDataRequest extends BaseRequest {
    public RequestConfig config;
    public float progress;
    public boolean finished;

    public ChunkedDataRequest(RequestSource requestSource, RequestCallback requestCallback) {
        super(requestSource, requestCallback);
    }
}
