/*
 * Contract for a releasable output that takes a callback and creates surfaces of a given width and
 * height.
 */
package unnamed;

public interface ExtractorOutput {

    public static final CompatFacade DEFAULT_FACTORY = new CompatFacade(5);

    void setCallback(OutputCallback callback);

    void release();

    OutputSurface createSurface(int width, int height);
}
