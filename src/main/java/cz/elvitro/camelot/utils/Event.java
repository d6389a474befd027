package cz.elvitro.camelot.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple event: handlers are called in the order they were added each time the event is
 * raised. A handler that returns true has handled the event, and the handlers after it are not
 * called.
 */
public class Event<T> {

    public interface EventHandler<T> {
        boolean handle(T argument);
    }

    private final List<EventHandler<T>> handlers = new ArrayList<>();

    public void addHandler(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void removeHandler(EventHandler<T> handler) {
        handlers.remove(handler);
    }

    public void raise(T argument) {
        // a copy, so handlers may add handlers while the event runs
        for (EventHandler<T> handler : new ArrayList<>(handlers)) {
            if (handler.handle(argument)) {
                break;
            }
        }
    }
}
