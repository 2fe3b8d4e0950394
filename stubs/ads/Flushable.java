// Stand-in for a merged library interface of objects that can be flushed under the name OmidManager uses.
package ads;

public interface Flushable {
    void flush();
}
