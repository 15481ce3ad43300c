/*
 * Wraps a non-null string and tests it against comma-separated lists. Equality and hash use only
 * the wrapped string, and equals accepts only this exact class, not subclasses.
 */
package app.util.value;

public class CsvValueImpl implements CsvValue {

    private final String value;


    public CsvValueImpl(String value) {
        if (value == null)
            throw new IllegalArgumentException();
        this.value = value;
    }


    public String getValue() { return value; }

    public CsvValue copy() {
        return new CsvValueImpl(getValue());
    }
    public boolean matchesAny(String csv) {
        // Spaces are stripped before splitting, and the match is exact and case-sensitive. For
        // example, "x" matches "a, x ,b" because that list becomes "a,x,b". Tabs are not stripped.
        String[] values = csv.replaceAll(" ", "").split(",");
        for (String value : values)
            if (this.value.equals(value))
                return true;
        return false;
    }

    public boolean equals(Object that) {
        if (this == that)
            return true;
        else if ((that != null) && (CsvValueImpl.class == that.getClass())) {
            CsvValueImpl other = (CsvValueImpl) that;
            return this.value.equals(other.value);
        }
        else
            return false;
    }
    public int hashCode() { return value.hashCode(); }


    public String toString() { return getValue(); }
}
