// Stand-in for a Google Mobile Ads SDK token type that R8 placed under android.support.v4.media (no such support-library class exists); it is passed to a builder that does not use it.
package android.support.v4.media;

public final class a_2 {
}
