// Stand-in for protobuf-lite's CodedInputStreamReader (the schema-side adapter a CodedInputStream keeps) under the name the merged code uses; no member of it is used.
package app.util;

public final class ReaderAdapter {
}
