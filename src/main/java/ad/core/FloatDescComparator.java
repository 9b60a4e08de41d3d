package ad.core;

import java.util.Comparator;

/**
 * Highest price first.
 */
public class FloatDescComparator implements Comparator<Float> {

    @Override
    public int compare(Float first, Float second) {
        return Float.compare(second, first);
    }
}
