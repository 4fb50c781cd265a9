/*
 * Lists the UI control kinds, each tied to a distinct lowercase text name, and looks them up from
 * that text. getPossibleOverrides links this enum to xeStyle: for each built-in style name it
 * returns the controls that may stand in for the style. For every built-in style, the first
 * control returned is the same one xeStyle.init registers as that style's default. isEnumable
 * marks the controls that choose from a fixed set of options.
 */
package xie.core.util;

public enum xeControl {

	TEXT_FIELD("textbox"), COMBO_BOX("combo"), LABEL("label"), BUTTON("button"), RADIO_BUTTON("radio"), 
	RADIO_BUTTON_LEFT("radio-left"), RADIO_BUTTON_NONE("radio-none"), CHECK_BOX("checkbox"),
	CHECK_BOX_NEG("checkbox-neg"), TEXT_AREA("textarea"), MULTISELECTABLE_COMBO_BOX("combo-multiselect"),
	PASSWD("textbox-passwd"), URL("url"), FILE("file"), IMAGE("image");
	
	
	String name;
	
	xeControl (String n) { name = n; }
	
	 public String getName() {
		        return name;
	  }

	 /**
	  * Compares against the literal that FILE uses as its name; value must be non-null, since
	  * equals is called on it.
	  */
	 public static boolean isFile (String value) {
		 if (value.equals("file")) return true;
		 
		 return false;
	 }
	 
	/**
	 * Matching is exact and case-sensitive against the text names, not the constant names, so
	 * "textbox" is valid but "TEXT_FIELD" is not.
	 */
	public static boolean isValid (String name) {
		xeControl[] ctrl = xeControl.values();
		for (xeControl c : ctrl) {
			if (c.name.equals(name))
                return true;
		}
		return false;
	}
	public static xeControl getControl (String name) {
		for (xeControl c : xeControl.values()) {
			if (c.name.equals(name))
                return c;
		}
		return null;
	}

	/**
	 * True only for check boxes, combo boxes and radio buttons, whose values come from a fixed
	 * option set; a null argument throws NullPointerException when the switch runs.
	 */
	public static boolean isEnumable (xeControl c) {
		switch (c) {
			case CHECK_BOX:
			case CHECK_BOX_NEG:
			case COMBO_BOX:
			case MULTISELECTABLE_COMBO_BOX:
			case RADIO_BUTTON:
			case RADIO_BUTTON_LEFT:
			case RADIO_BUTTON_NONE:
				return true;
				
			default:
				return false;
		}
	}

    /**
     * Style names are compared with equals, with no pattern matching as in xeStyle, so only the
     * exact built-in strings select a restricted list.
     */
    public static xeControl[] getPossibleOverrides (String style) {
    	// With no style given, any of the 15 controls is allowed.
    	if (style == null)
    		return xeControl.values();
    	
    	if (style.equals(xeStyle.PLAINTEXT)) {
    		xeControl[] controls = new xeControl[1];
    		// Every text name is distinct, so looking up a constant by its own name returns that
    		// same constant, here LABEL.
    		controls[0] = xeControl.getControl(xeControl.LABEL.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.FILE)) {
    		xeControl[] controls = new xeControl[1];
    		controls[0] = xeControl.getControl(xeControl.FILE.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.LINKS)) {
    		xeControl[] controls = new xeControl[1];
    		controls[0] = xeControl.getControl(xeControl.URL.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.INPUT_PASSWD)) {
    		xeControl[] controls = new xeControl[1];
    		controls[0] = xeControl.getControl(xeControl.PASSWD.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.INPUT_PARA)) {
    		// TEXT_AREA comes first here but TEXT_FIELD comes first for INPUT_LINE, which matches
    		// the default each style gets in xeStyle.init.
    		xeControl[] controls = new xeControl[2];
    		controls[0] = xeControl.getControl(xeControl.TEXT_AREA.getName());
    		controls[1] = xeControl.getControl(xeControl.TEXT_FIELD.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.INPUT_LINE)) {
    		xeControl[] controls = new xeControl[2];
    		controls[0] = xeControl.getControl(xeControl.TEXT_FIELD.getName());
    		controls[1] = xeControl.getControl(xeControl.TEXT_AREA.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.CHOICEM_SELECTN)) {
    		xeControl[] controls = new xeControl[1];
    		controls[0] = xeControl.getControl(xeControl.MULTISELECTABLE_COMBO_BOX.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.CHOICEN_SELECT1)) {
    		xeControl[] controls = new xeControl[4];
    		controls[0] = xeControl.getControl(xeControl.COMBO_BOX.getName());
    		controls[1] = xeControl.getControl(xeControl.RADIO_BUTTON.getName());
    		controls[2] = xeControl.getControl(xeControl.RADIO_BUTTON_LEFT.getName());
    		controls[3] = xeControl.getControl(xeControl.RADIO_BUTTON_NONE.getName());
    		return controls;
    	}
    	// Three-option single choices allow the same four controls as N-option ones.
    	if (style.equals(xeStyle.CHOICE3_SELECT1)) {
    		xeControl[] controls = new xeControl[4];
    		controls[0] = xeControl.getControl(xeControl.COMBO_BOX.getName());
    		controls[1] = xeControl.getControl(xeControl.RADIO_BUTTON.getName());
    		controls[2] = xeControl.getControl(xeControl.RADIO_BUTTON_LEFT.getName());
    		controls[3] = xeControl.getControl(xeControl.RADIO_BUTTON_NONE.getName());
    		return controls;
    	}
    	// A two-way choice can also be shown as a check box or negated check box, with radio
    	// buttons first because they are this style's default.
    	if (style.equals(xeStyle.CHOICE2_SELECT1)) {
    		xeControl[] controls = new xeControl[6];
    		controls[0] = xeControl.getControl(xeControl.RADIO_BUTTON.getName());
    		controls[1] = xeControl.getControl(xeControl.CHECK_BOX.getName());
    		controls[2] = xeControl.getControl(xeControl.COMBO_BOX.getName());
    		controls[3] = xeControl.getControl(xeControl.CHECK_BOX_NEG.getName());
    		controls[4] = xeControl.getControl(xeControl.RADIO_BUTTON_LEFT.getName());
    		controls[5] = xeControl.getControl(xeControl.RADIO_BUTTON_NONE.getName());
    		return controls;
    	}
    	if (style.equals(xeStyle.BOOLEAN)) {
    		xeControl[] controls = new xeControl[6];
    		controls[0] = xeControl.getControl(xeControl.CHECK_BOX.getName());
    		controls[1] = xeControl.getControl(xeControl.RADIO_BUTTON.getName());
    		controls[2] = xeControl.getControl(xeControl.COMBO_BOX.getName());
    		controls[3] = xeControl.getControl(xeControl.CHECK_BOX_NEG.getName());
    		controls[4] = xeControl.getControl(xeControl.RADIO_BUTTON_LEFT.getName());
    		controls[5] = xeControl.getControl(xeControl.RADIO_BUTTON_NONE.getName());
    		return controls;
    	}

    	// Any unrecognised style, custom or misspelled, falls back to all controls.
    	return xeControl.values();
	}
	
}
