// Stand-in for the text recogniser's result: b is the recognised text.
package x4;

public final class f_2 {
    public final String b;

    public f_2(String b) {
        this.b = b;
    }
}
