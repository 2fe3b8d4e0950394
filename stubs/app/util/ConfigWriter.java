// Stand-in for the merged callback that writes configuration into a builder or attaches its listener to a host (a Firebase component registrar callback and a listener-set event) under the name the code uses.
package app.util;

public interface ConfigWriter {
    void writeTo(ConfigBuilder builder);

    /** Attaches this callback's listener to the host given. */
    void onAttach(Object host);
}
