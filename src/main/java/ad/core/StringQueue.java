package ad.core;

import java.util.LinkedList;

/**
 * Lines waiting to be appended to the request/response log by LogWriter.
 */
public class StringQueue {
    private static final StringQueue INSTANCE = new StringQueue();
    private LinkedList<String> lines = new LinkedList<>();

    public static StringQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String line) {
        lines.add(line);
    }

    /** Hands over the queued lines and starts an empty queue. */
    public synchronized LinkedList<String> take() {
        LinkedList<String> taken = lines;
        lines = new LinkedList<>();
        return taken;
    }

    public synchronized boolean isEmpty() {
        return lines.isEmpty();
    }
}
