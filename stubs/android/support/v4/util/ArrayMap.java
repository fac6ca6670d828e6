// Stand-in for the old support library's ArrayMap (not served here): play-services 16 keeps its API maps in it.
package android.support.v4.util;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
