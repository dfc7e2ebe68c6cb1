/*
 * Value pair of a city name and a count, with equals, hashCode and toString built from both
 * fields.
 */
package unnamed;

public final class ShowCityCount {
    public final String city;
    public final int count;

    public ShowCityCount(String city, int count) {
        this.city = city;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCityCount)) {
            return false;
        }
        ShowCityCount other = (ShowCityCount) obj;
        // city is dereferenced in equals and hashCode, so it must be non-null; e.g. city "A" and
        // count 2 hash to 65 * 31 + 2 = 2017.
        if (!this.city.equals(other.city)) {
            return false;
        }
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return (this.city.hashCode() * 31) + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ShowCityCount(city=" + this.city + ", count=" + this.count + ")";
    }
}
