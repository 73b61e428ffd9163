// Stand-in for the billing library's ProductDetailsParams: a product and its offer token.
package q1;

import billing.ProductInfo;

public final class b_2 {
    public final ProductInfo productDetails;
    public final String offerToken;

    public b_2(w1.a builder) {
        this.productDetails = (ProductInfo) builder.b;
        this.offerToken = (String) builder.c;
    }
}
