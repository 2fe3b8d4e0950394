// Stand-in for a Google Mobile Ads SDK type whose only use here is to tell one message-builder constructor from another; the builder does not read it.
package app.util;

public final class BuilderToken {
}
