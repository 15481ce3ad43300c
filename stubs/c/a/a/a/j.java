// Plain stand-in for the unidentified obfuscated library class c.a.a.a.j (its one static call in
// LiveActivity.onBackPressed); it does nothing.
package c.a.a.a;

public class j {
    public static void g(long value) {
    }
}
