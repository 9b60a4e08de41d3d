// Stand-in for a Volcengine risk-control SDK (mobsec) type table, under the minified name app.guard.Controller
// reads (only the members it calls).
package app.identity;

import android.util.SparseArray;

public class p2_2 {
    public static final SparseArray<a_2> a = new SparseArray<>();

    public static class a_2 {
    }
}
