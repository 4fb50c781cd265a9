package xie.core.util;

/**
 * Helper class to perform operations with respect to the
 * relationship levels
 *
 %Level C:level1, T:level1 ,description:"Langauge Levels"
 *
 %Level C:level2, T:level2 , description:"Models/Clients"
 *
 %Level C:level3, T:level3 , description:"Page/Webservices"
 *
 %Level C:level4, T:level4 , description:"Groups/Rowsets"
 *
 %Level C:level5, T:level5 , description:"Elements/Params"
 *
 %Level C:leaf, T:leaf     , description:"Object"
 */
public class xLevel {

    /**
     * These values equal the array position plus one, which matches what getLevel returns.
     */
    public static int LEVEL_ONE   = 1;
    public static int LEVEL_TWO   = 2;
    public static int LEVEL_THREE = 3;
    public static int LEVEL_FOUR  = 4;
    public static int LEVEL_FIVE  = 5;
    public static int LEVEL_LEAF  = 6;

    static String[] levels =  {
            "level1",
            "level2",
            "level3",
            "level4",
            "level5",
            "leaf"
    };

    /**
     * Returns the 1-based position, so "level3" gives 3. An unknown or null string gives
     * levels.length + 1, which is 7.
     */
    public static int getLevel(String str) {
        int i =0;
        for ( i = 0; i < levels.length; i++ )
            if ( levels[i].equals(str) )
                break;
// Note - return always is + 1, req for integer compares
// Assumption : the levels Array is not broken       
        return ++i;
    }


/**
 * Compare two
 * IN: String str1
 * IN: String str2
 * OUT: int
 * Requires: nothing
 * Modifies: none
 * Returns: int
 *    return str1Level - str2Level
 * Comments:
 */
    public static int compareLevels(String str1, String str2) {
        // Positive when str1 is deeper, so "leaf" against "level1" gives 5.
        return (getLevel(str1) - getLevel(str2));
    }

    public static boolean isValid(String lvl) {
        // an unknown level is reported one past the last entry
        if ( getLevel(lvl) == levels.length + 1 )
            return false;
        return true;
    }


/**
 * int to levelstring
 * IN: int
 * OUT: String
 * Requires: nothing
 * Modifies: none
 * Returns: String
 * Comments:
 */
public static String toString( int lvl )
{
    // Takes a 0-based index, unlike getLevel, so toString(0) is "level1". A negative value throws
    // ArrayIndexOutOfBoundsException.
    if ( lvl < levels.length )
        return levels[lvl];
    return "INVALID";
}


}
