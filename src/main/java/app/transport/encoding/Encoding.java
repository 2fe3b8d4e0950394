/*
 * Names an encoding as a value. equals compares only the name, and hashCode is derived from the
 * name's hash, so equal instances hash alike.
 */
package app.transport.encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        Encoding encoding = (Encoding) o;
        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + "\"}";
    }
}
