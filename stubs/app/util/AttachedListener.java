// Stand-in for a listener attached to a ListenerHost, under the name the merged code uses.
package app.util;

public interface AttachedListener {
}
