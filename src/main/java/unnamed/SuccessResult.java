/*
 * A result whose output is OutputData.EMPTY. Two results are equal only when both are exactly
 * SuccessResult with equal output data, and the hash adds the data's hash to the class name's hash
 * times 31.
 */
package unnamed;

public final class SuccessResult extends ResultBase {
    public final OutputData outputData;

    public SuccessResult() {
        this.outputData = OutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o != null && SuccessResult.class == o.getClass() && this.outputData.equals(((SuccessResult) o).outputData));
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
