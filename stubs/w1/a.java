// Stand-in for the billing library's ProductDetailsParams builder: b the product, c the offer token.
package w1;

public final class a {
    public Object b;
    public Object c;

    public a(int type) {
    }
}
