// Stand-in for EventBus's ThreadMode (org.greenrobot.eventbus.ThreadMode) under its shortened name.
package i.b.a;

public enum r {
    POSTING, MAIN
}
