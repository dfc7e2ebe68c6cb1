/*
 * Annotation wrapping one verbatim string. Equality and hash depend only on that string, and
 * toString renders it as VerbatimTtsAnnotation(verbatim=...).
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TextAnnotation {

    public final String verbatim;

    public VerbatimTtsAnnotation(String str) {
        this.verbatim = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check accepts only this exact type.
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        VerbatimTtsAnnotation verbatimTtsAnnotation = (VerbatimTtsAnnotation) obj;
        String str = this.verbatim;
        String str2 = verbatimTtsAnnotation.verbatim;
        // A null verbatim makes equals and hashCode throw NullPointerException.
        return str.equals(str2);
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.concatThree("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
    }
}
