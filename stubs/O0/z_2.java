// Stand-in for the guide's id helper: a fresh sequence id each call, so the guide shows again.
package O0;

import java.util.UUID;

public final class z_2 {
    public static String o() {
        return UUID.randomUUID().toString();
    }
}
