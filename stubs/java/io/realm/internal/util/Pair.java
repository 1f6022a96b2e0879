// Stand-in for Realm (io.realm.internal.util.Pair): an immutable pair of two values.
package io.realm.internal.util;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
