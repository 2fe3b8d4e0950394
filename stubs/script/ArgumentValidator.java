// Stand-in for the argument-count checks of the play-services-measurement script interpreter under the name the merged code uses.
package script;

import java.util.List;

public final class ArgumentValidator {
    private ArgumentValidator() {}

    public static void checkArgCount(String operation, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", operation, count, args.size()));
        }
    }

    public static void checkMin(String operation, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", operation, count, args.size()));
        }
    }

    public static void checkMax(String operation, int count, List args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(String.format("%s operation requires at most %s parameters found %s", operation, count, args.size()));
        }
    }
}
