package com.telvimex.market.common.utils;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * False for null, an empty collection, map or text, a cleared reference, or a number equal to
     * zero (an unset value such as a paper width of 0).
     */
    public static boolean checkNonNull(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return !((Map<?, ?>) o).isEmpty();
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        if (o instanceof Reference) {
            return ((Reference<?>) o).get() != null;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() != 0;
        }
        return true;
    }
}
