// Stand-in for EventBus (org.greenrobot.eventbus.EventBus) under its shortened name: hands on to EventBus.getDefault().
// register also finds @i.b.a.m methods and puts an @Subscribe adapter on the same bus for each.
package i.b.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();
    private final Map<Object, List<Adapter>> adapters = new IdentityHashMap<>();

    public static c_2 f() {
        return DEFAULT;
    }

    public void v(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        boolean published = false;
        List<Adapter> found = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            published |= method.isAnnotationPresent(Subscribe.class);
            m annotation = method.getAnnotation(m.class);
            if (annotation != null && method.getParameterTypes().length == 1) {
                found.add(annotation.threadMode() == r.MAIN
                        ? new MainAdapter(subscriber, method) : new PostingAdapter(subscriber, method));
            }
        }
        synchronized (this) {
            if (adapters.containsKey(subscriber)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered");
            }
            if (!found.isEmpty()) {
                adapters.put(subscriber, found);
            }
        }
        // With neither annotation EventBus itself throws, as it would for such a subscriber.
        if (published || found.isEmpty()) {
            bus.register(subscriber);
        }
        for (Adapter adapter : found) {
            bus.register(adapter);
        }
    }

    public void A(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        List<Adapter> found;
        synchronized (this) {
            found = adapters.remove(subscriber);
        }
        if (found != null) {
            for (Adapter adapter : found) {
                bus.unregister(adapter);
            }
        }
        if (found == null || bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void q(Object event) {
        EventBus.getDefault().post(event);
    }

    public abstract static class Adapter {
        private final Object target;
        private final Method method;

        Adapter(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        void deliver(Object event) {
            if (!method.getParameterTypes()[0].isInstance(event)) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new EventBusException(cause);
            } catch (IllegalAccessException e) {
                throw new EventBusException(e);
            }
        }
    }

    public static final class PostingAdapter extends Adapter {
        PostingAdapter(Object target, Method method) {
            super(target, method);
        }

        @Subscribe
        public void onEvent(Object event) {
            deliver(event);
        }
    }

    public static final class MainAdapter extends Adapter {
        MainAdapter(Object target, Method method) {
            super(target, method);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Object event) {
            deliver(event);
        }
    }
}
