// Stand-in for the supplier interface of play-services-measurement's phenotype flags (one method giving the flag's value) under the name the merged code uses.
package provider;

public interface ResultProvider {
    Object getResult();
}
