// Stand-in for the UpdateAppUtils library: only the members this app calls.
package model;

/** The dialog style name; this stand-in has a single built-in look for every type. */
public class UiConfig {
    private String uiType = "SIMPLE";

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
