// Stand-in for a merged library consumer callback (flushes what it is given) under the name OmidManager uses.
package ads;

public interface ResultConsumer {
    void flush(Object value);
}
