/*
 * Assigns integer tokens to strings, object names, UI objects, error output messages, value maps,
 * validations and numbers, and lists each category's keys in token order. Strings get tokens 1, 2,
 * 3 and so on in first-seen order from mapStrTokens. The object, UI object, error output and value
 * map categories store the string token of a key, so they share that numbering, while numbers and
 * validations keep their own counters. The get...Value lookups never assign and return null for
 * unknown keys, whereas the getTokenFor... calls assign on first use.
 */
package xie.core.generate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

public class MapTokenContainer {
    /**
     * No method here removes entries, so size + 1 is the next unused token.
     */
    HashMap<String, Integer> mapStrTokens = new HashMap<String, Integer>();

    HashMap<String, Integer> mapObjTokens = new HashMap<String, Integer>();
    HashMap<String, Integer> mapErrOutputMsgTokens = new HashMap<String, Integer>();
    HashMap<String, Integer> mapUiObjTokens = new HashMap<String, Integer>();
    HashMap<String, Integer> mapNumTokens = new HashMap<String, Integer>();
    HashMap<String, Integer> mapValueMapTokens = new HashMap<String, Integer>();
    HashMap<String, Integer> mapValidationsTokens = new HashMap<String, Integer>();

    /**
     * One comparator is reused by every getKeyList call; its map is swapped in just before each
     * sort.
     */
    EntryComparator comp = new EntryComparator();

    private String convInt2String(Integer v) {

        if (v == null) {
            return null;
        }

        return v.toString();
    }

    public ArrayList getStrKeyList() {
        ArrayList tmpList;

        tmpList = getKeyList(mapStrTokens);
        return tmpList;
    }

    public String getStrValue(String key) {
        Integer v = mapStrTokens.get(key);
        return convInt2String(v);
    }

    public ArrayList getValueMapList() {
        ArrayList tmpList;

        tmpList = getKeyList(mapValueMapTokens);
        return tmpList;
    }

    public String getValueMapValue(String key) {
        Integer v = mapValueMapTokens.get(key);
        return convInt2String(v);
    }

    public ArrayList getObjKeyList() {
        ArrayList tmpList;

        tmpList = getKeyList(mapObjTokens);
        return tmpList;
    }

    /*
     * Returns the token of the UI object as a string
     */
    public String getUiObjValue(String key) {
        Integer v = mapUiObjTokens.get(key);
        return convInt2String(v);
    }

    public ArrayList getUiObjKeyList() {

        ArrayList tmpList;
        tmpList = getKeyList(mapUiObjTokens);
        return tmpList;
    }

    public String getObjValue(String key) {
        Integer v = mapObjTokens.get(key);
        return convInt2String(v);
    }

    public ArrayList getErrOutputKeyList() {
        ArrayList tmpList;

        tmpList = getKeyList(mapErrOutputMsgTokens);
        return tmpList;
    }

    public String getErrOutputValue(String key) {
        Integer v = mapErrOutputMsgTokens.get(key);
        return convInt2String(v);
    }

    public ArrayList getNumKeyList() {
        ArrayList tmpList;

        tmpList = getKeyList(mapNumTokens);
        return tmpList;
    }

    public String getNumValue(String key) {
        Integer v = mapNumTokens.get(key);
        return convInt2String(v);
    }

    public ArrayList getValidationMapList() {
        ArrayList tmpList;

        tmpList = getKeyList(mapValidationsTokens);
        return tmpList;
    }

    public String getValidationsValue(String key) {
        Integer v = mapValidationsTokens.get(key);
        return convInt2String(v);
    }

    /**
     * Returns the map's keys ordered by ascending token, e.g. {"b"=2, "a"=1} gives [a, b]; keys
     * sharing a token, possible in the object maps, have no defined order between them.
     */
    public ArrayList getKeyList(HashMap map) {

        ArrayList sortFromMapData;

        comp.setHash(map);
        Object array[] = map.keySet().toArray();
        Arrays.sort(array, comp);
        sortFromMapData = new ArrayList();

        for (Object key : array) {
            sortFromMapData.add(key);
        }
        return sortFromMapData;
    }

    /**
     * Unlike getKeyList this returns the token values themselves, sorted ascending, not the keys.
     */
    public ArrayList getKeyListTest(HashMap map) {

        ArrayList sortFromMapData;

        Object array[] = map.values().toArray();
        Arrays.sort(array);
        sortFromMapData = new ArrayList();

        for (Object key : array) {
            sortFromMapData.add(key);
        }
        return sortFromMapData;
    }

    /**
     * Returns the token for the given string, assigning the next free
     * number when the string is new.
     */
    public Integer getTokenStringForString(String key) {

        Integer v = mapStrTokens.get(key);
        if (v == null) {
            // Example: with "str.1"=1 and "str.2"=2 stored, a new key gets 3.
            int count = mapStrTokens.keySet().size() + 1;
            v = new Integer(count);
            mapStrTokens.put(key, v);
        }

        return v;
    }

    /**
     * Returns the value map token for the given key, or the next free
     * number without storing it.
     */
    public Integer getValueMapForString(String key) {
        Integer v;

        v = mapValueMapTokens.get(key);
        if (v == null) {
            // Falls back to the key's string token when it has no value map token of its own.
            v = mapStrTokens.get(key);
        }
        // The next free string token is only predicted, not stored, so repeated calls for an
        // unknown key return the same number until some string is registered.
        if (v == null) {
            int count = mapStrTokens.keySet().size() + 1;
            v = new Integer(count);
        }

        return v;
    }

    public int getTokenForString(String key) {
        Integer token = getTokenStringForString(key);
        return new Integer(token).intValue();
    }

    public Integer getTokenForObj(String key1, String key2) {

        int token = 0;

        Integer v = mapObjTokens.get(key1);
        // A new object key takes the string token of key2, registering key2 if needed; e.g. in
        // testDataInsert XOBJ_TEST_1 gets 3 after str.1 and str.2 took 1 and 2.
        if (v == null) {
            v = getTokenStringForString(key2);
            mapObjTokens.put(key1, v);
        }

        token = new Integer(v).intValue();

        return token;
    }

    /**
     *
     * @param key1 the UI object key
     * @param key2 the string registered as token when the UI object is new
     * @return
     * the token of the UI object
     */
    public Integer getTokenForUiObj(String key1, String key2) {

        int token = 0;

        Integer v = mapUiObjTokens.get(key1);
        // Same scheme as getTokenForObj: later calls with another key2 keep the first token.
        if (v == null) {
            v = getTokenStringForString(key2);
            mapUiObjTokens.put(key1, v);
            
        }

        token = new Integer(v);

        return token;

    }

    public Integer getTokenForErrOutputMsg(String key1, String key2) {

        int token = 0;

        Integer v = mapErrOutputMsgTokens.get(key1);
        if (v == null) {
            v = getTokenStringForString(key2);
            mapErrOutputMsgTokens.put(key1, v);
        }

        token = new Integer(v);

        return token;
    }

    public Integer getTokenForValidationsMsg(String key) {

        int token = 0;

        Integer v = mapValidationsTokens.get(key);
        if (v == null) {
            // Validations count separately from 1, independent of the string tokens.
            v = new Integer(mapValidationsTokens.keySet().size() + 1);            
            mapValidationsTokens.put(key, v);
        }

        token = new Integer(v);

        return token;
    }

    public Integer getTokenForValueMapMsg(String key1) {

        int token = 0;

        // A null key assigns nothing and yields 0, a value no assigned token takes.
        if (key1 != null) {
            Integer v = mapValueMapTokens.get(key1);
            if (v == null) {
                v = getTokenStringForString(key1);
                mapValueMapTokens.put(key1, v);
            }

            token = new Integer(v);
        }
        return token;
    }

    public Integer getTokenForNum(String key) {
        Integer v = mapNumTokens.get(key);
        if (v == null) {
            // Numbers keep their own counter from 1, so a number token can equal a string token.
            int count = mapNumTokens.keySet().size() + 1;
            v = new Integer(count);
            mapNumTokens.put(key, v);
        }

        return new Integer(v);
    }

    public int getTokenForNum(int num) {
        // Numbers are keyed by their decimal text, so 100 and "100" share one token.
        return getTokenForNum(new Integer(num).toString());
    }

    /**
     * Fills the maps with sample keys: str.1 and str.2 get 1 and 2, the two objects get string
     * tokens 3 and 4, num_macro gets number token 1 and 100 gets 2.
     */
    public void testDataInsert() {

        getTokenForString("str.1");
        getTokenForString("str.2");

        getTokenForObj("XOBJ_TEST_1", "obj.name.1");
        getTokenForObj("XOBJ_TEST_2", "obj.name.2");

        getTokenForNum("num_macro");
        getTokenForNum(100);

    }

    class EntryComparator implements Comparator {

        private HashMap hashMap = null;

        public void setHash(HashMap hashMap) {
            this.hashMap = hashMap;
        }

        public final int compare(Object object1, Object
                object2) {
            // Orders keys by the Integer tokens they map to in the map set by setHash.
            return ((Integer) hashMap.get(object1)).
                    compareTo((Integer) hashMap.get(object2));
        }
    }
}
