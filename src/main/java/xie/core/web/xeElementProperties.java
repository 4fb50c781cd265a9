/*
 * Lists per-element display and behaviour properties, each pairing a string key used for lookup
 * with a readable description. isValid and getStyle both scan every constant and compare keys
 * case-sensitively. getStyle returns the matching constant, or null for an unknown key.
 */
package xie.core.web;

public enum xeElementProperties
{

    HIDDEN("hidden", "Don't show"),

    NONAME("noname", "Don't show label"),

    FILTER("filter", "Enable on-change processing"),

    SHOW_RANGE("showRange", "Show range"),

    SHOW_DEFAULT("showDefault", "Show default values"),

    ITERATE("iterate", "This is the index of the table"),

    EDIT("edit", "allow inline editing"),

    OPTIONAL("optional", "the element is optional"),

    FORCEDREADONLY("read-only", "Use the object as Read-Only in current page"),

    FORCEDWRITEONLY("write-only", "Use the object as Write-Only in current page"),

    LABELCONTROL("label-control", "Display control should be label"),

    USE_VALMAP("useValMap", "using value map"),

    LIST("list", "populate all the possible values"),

    COLLATE("collate", "indicates if the key values need to be colated and shown as single value"),

    USEINPLOT("useinplot", "the element considered for graph"),

    INDIVIDUAL("individual", "the element considered for graph, will be placed in separate space"),

    GENERATE_SEQUENCE("generate_sequence","indicates if the element is used for generating serial numbers for rows in a repeat");

    /**
     * The lookup key, for example "read-only" for FORCEDREADONLY.
     */
    String property;
    String displayText;

    xeElementProperties(String property, String displayText)
    {
        this.property = property;
        this.displayText = displayText;
    }

    /**
     * Returns the key rather than the constant's name, so FORCEDREADONLY.getName() gives
     * "read-only" while name() gives "FORCEDREADONLY".
     */
    public String getName()
    {
        return property;
    }

    /**
     * The match is case-sensitive: "hidden" is valid but "Hidden" is not. A null argument gives
     * false, since equals(null) is false.
     */
    public static boolean isValid(String property)
    {
        xeElementProperties props[] = xeElementProperties.values();

        for (xeElementProperties prop : props) {
            if (prop.property.equals(property))
                return true;
        }
        return false;
    }

    /**
     * For example, getStyle("showRange") returns SHOW_RANGE, while an unknown or null key returns
     * null.
     */
    public static xeElementProperties getStyle(String property)
    {
        xeElementProperties props[] = xeElementProperties.values();

        for (xeElementProperties prop : props) {
            if (prop.property.equals(property))
                return prop;
        }
        return null;
    }
}
