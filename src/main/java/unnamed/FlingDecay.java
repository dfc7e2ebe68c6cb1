/*
 * Estimates how far and how long a fling travels from its start velocity, using a logarithmic
 * decay scaled by deceleration times initialVelocity. Both fields start at zero and need setting
 * before use.
 */
package unnamed;

public final class FlingDecay {
    public float deceleration;
    public float initialVelocity;

    public FlingDecay() {
    }

    public FlingDecay(int variant) {
    }

    public double computeLogDuration(float velocity) {
        // touching the spline table makes sure it is initialised
        float[] splineTable = SplineTables.SPLINE_TABLE;
        float coefficient = this.deceleration * this.initialVelocity;
        // Zero velocity gives negative infinity and a zero product gives positive infinity, and
        // either value carries into computeFling.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / coefficient);
    }

    public FlingResult computeFling(float velocity) {
        double logDuration = computeLogDuration(velocity);
        double decelerationRate = FlingConstants.DECELERATION_RATE;
        double rateMinusOne = decelerationRate - 1.0d;
        double coefficient = this.deceleration * this.initialVelocity;
        // Distance is the product times exp(log * rate / (rate - 1)), and duration in milliseconds
        // is exp(log / (rate - 1)) * 1000.
        return new FlingResult(velocity, (float) (Math.exp((decelerationRate / rateMinusOne) * logDuration) * coefficient), (long) (Math.exp(logDuration / rateMinusOne) * 1000.0d));
    }
}
