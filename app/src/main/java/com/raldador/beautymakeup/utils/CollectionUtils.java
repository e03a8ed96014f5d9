package com.raldador.beautymakeup.utils;

import java.util.Iterator;
import java.util.Map;

/**
 * Lookups on maps by value.
 */
public class CollectionUtils {

    /**
     * Removes every entry whose value equals value.
     */
    public static <K, V> void removeByValue(Map<K, V> map, V value) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            V v = it.next().getValue();
            if (v == null ? value == null : v.equals(value)) {
                it.remove();
            }
        }
    }

    /**
     * The first key whose value equals value, or -1 when no entry holds it.
     */
    public static int getKey(Map<Integer, String> map, String value) {
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            String v = entry.getValue();
            if (v == null ? value == null : v.equals(value)) {
                return entry.getKey();
            }
        }
        return -1;
    }
}
