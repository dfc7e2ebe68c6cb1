package unnamed;

/**
 * Checked exception raised when a string holds a surrogate with no partner.
 */
public
class UnpairedSurrogateException
        extends Exception
{
    /**
     * Creates a new UnpairedSurrogateException whose message names the index of the unpaired surrogate.
     *
     * @param index The index of the unpaired surrogate
     * @param length The value shown after the index in the message
     */
    public UnpairedSurrogateException(int index, int length) {
        // The message reads "Unpaired surrogate at index <index> of <length>".
        super(CommonUtils.formatPair(index, length, "Unpaired surrogate at index ", " of "));
    }
}
