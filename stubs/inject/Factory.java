// Stand-in for the Dagger-style factory the play-services client code uses (creates an instance on each call) under the name the merged code uses.
package inject;

public interface Factory {
    Object create();
}
