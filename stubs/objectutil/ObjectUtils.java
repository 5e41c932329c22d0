// Stand-in for androidx.core's ObjectsCompat.
package objectutil;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
