// Stand-in for the IAB OM SDK's AdSessionContextType under the name OmidManager uses.
package ads;

public enum AdSessionContextType {
    HTML, NATIVE, JAVASCRIPT
}
