// Stand-in for the play-services client settings (given to a context client) under the name the merged code uses; no member of it is read.
package runtime;

public final class ClientSettings {
}
