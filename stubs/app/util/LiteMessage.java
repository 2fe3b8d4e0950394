// Stand-in for protobuf-lite's GeneratedMessageLite (a message type with a default instance) under a name the merged message stand-ins share.
package app.util;

public abstract class LiteMessage {
}
