// Stand-in for the guide's id helper: a fresh sequence id each call, so the guide shows again.
package guide;

import java.util.UUID;

public final class SequenceIds {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
