/*
 * A string value that can be copied and tested against comma lists.
 */
package app.util.value;

public interface CsvValue {

    String getValue();

    CsvValue copy();
    boolean matchesAny(String csv);


    String toString();
}
