/*
 * Fetcher contract: canHandle checks data, then resolve turns mapped data into a result.
 */
package unnamed;

public interface Fetcher {
    boolean canHandle(Object data);

    FetchResult resolve(Object mappedData, int spanCount, int scrollState, Options options);

}
