/*
 * Groups empty abstract Started and Stopped types with an empty Listener interface.
 */
package app.ui.view;

public abstract class Events {

    public static abstract class Started {

    }

    public static abstract class Stopped {

    }

    public interface Listener {

    }
}
