package ad.core;

import java.util.Comparator;

/**
 * Orders the queued tasks of AdThreadPool: tasks that are Comparable order themselves, all
 * others rank equal.
 */
public class TaskPriorityComparator implements Comparator<Runnable> {

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Runnable first, Runnable second) {
        if (first instanceof Comparable && second instanceof Comparable) {
            try {
                return ((Comparable<Object>) first).compareTo(second);
            } catch (ClassCastException e) {
                return 0;
            }
        }
        return 0;
    }
}
