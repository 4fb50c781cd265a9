/*
 * Tracks named display styles and the default control for each in one static map shared by the
 * whole program. init fills the map with the built-in styles once, guarded by the first flag, and
 * the static lookups call it first. Lookups treat the argument as a regular expression tested
 * against each stored key, so a pattern such as "input.*" can match several styles and returns
 * whichever comes first in HashMap order. Constructing an instance, or calling add or update on
 * one, writes to the shared map.
 */
package xie.core.util;

import java.util.HashMap;
import java.util.Iterator;

public class xeStyle {

	static boolean first = true;
	public static HashMap<String, String> mapStyles = new HashMap<String, String>();

	/**
	 * Per-instance copy of one style's name and default control; add and update change the shared
	 * map but not these fields.
	 */
	String name, defaultControl;

	public String getDefaultControl() {
		return defaultControl;
	}

	public static String PLAINTEXT = "plainText";
	public static String BOOLEAN = "boolean";
	public static String CHOICE2_SELECT1 = "choice2select1";
	public static String CHOICE3_SELECT1 = "choice3select1";
	public static String CHOICEN_SELECT1 = "choiceNselect1";
	public static String CHOICEM_SELECTN = "choiceMselectN";
	public static String INPUT_LINE = "inputLine";
	public static String INPUT_PARA = "inputPara";
	public static String INPUT_PASSWD = "inputPasswd";
	public static String LINKS = "links";
	public static String FILE = "file";


	public xeStyle() {
		init();
	}

	/**
	 * Besides filling this instance, the call registers or replaces the style in the shared map
	 * for every caller.
	 */
	public xeStyle(String name, String controlName) {

		init();
		this.name = name;
		this.defaultControl = controlName;
		hashStyle(name, controlName);
	}
	
	public void add(String name, String control) {
		hashStyle(name, control);
	}

	public void update(String name, String control) {
		add(name, control);
	}

	/**
	 * Later calls return at once, so re-registering a built-in style afterwards through hashStyle
	 * keeps the new control.
	 */
	public static void init() {
		if (!first)
			return;
		first = false;
		hashStyle(PLAINTEXT, xeControl.LABEL.getName());
		hashStyle(BOOLEAN, xeControl.CHECK_BOX.getName());
		hashStyle(CHOICE2_SELECT1, xeControl.RADIO_BUTTON.getName());
		hashStyle(CHOICE3_SELECT1, xeControl.COMBO_BOX.getName());
		hashStyle(CHOICEN_SELECT1, xeControl.COMBO_BOX.getName());
		hashStyle(CHOICEM_SELECTN, xeControl.MULTISELECTABLE_COMBO_BOX.getName());
		hashStyle(INPUT_LINE, xeControl.TEXT_FIELD.getName());
		hashStyle(INPUT_PARA, xeControl.TEXT_AREA.getName());
		hashStyle(INPUT_PASSWD, xeControl.PASSWD.getName());
		hashStyle(LINKS, xeControl.URL.getName());
		hashStyle(FILE, xeControl.FILE.getName());
	}

	public String getName() {
		return name;
	}

	/**
	 * Does not call init itself; it relies on the constructor having done so before any instance
	 * exists.
	 */
	public String getControlForStyle(String name) {
		Iterator<String> it = mapStyles.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			if (key.matches(name))
				return mapStyles.get(key);
		}
		return null;
	}

	/**
	 * Drops at most one existing key that the new name matches as a pattern, then stores the pair.
	 * The break is required because removing from the map and then continuing the iteration would
	 * throw ConcurrentModificationException.
	 */
	public static void hashStyle(String name, String controlName) {
		Iterator<String> it = mapStyles.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			if (key.matches(name)) {
				mapStyles.remove(key);
				break;
			}
		}
		mapStyles.put(name, controlName);
	}

	public static boolean isValid (String name) {
		init();
		Iterator<String> it = mapStyles.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			if (key.matches(name)) {
				return true;
			}
		}
		return false;
	}

	public static String[] values() {
		init();
		// Sized to the key count at call time; the order follows HashMap iteration and is not
		// fixed.
		String[] values = new String[mapStyles.keySet().size()];
		int i = 0;
		for (String value : mapStyles.keySet())
			values[i++] = value;
		return values;
	}

	public static xeStyle getStyle (String name) {
		init();
		Iterator<String> it = mapStyles.keySet().iterator();
		while(it.hasNext()) {
			String key = it.next();
			if (key.matches(name)) {
				// Rebuilding through the constructor puts the same pair back into the map, which
				// leaves its contents unchanged.
				return new xeStyle(key, mapStyles.get(key));
			}
		}
		return null;
	}
}
