package xie.core.util;

//TODO:
// - Improve comma based Tokenizer to include more sophisticated CSV
//   processing
public class xCSV {
   public static String add(String csv, String value)
   {
      if ( csv == null ) csv = new String();
      if ( value== null ) return csv;
      StringBuffer buf = new StringBuffer( csv );
      // A value already present as a whole entry leaves csv unchanged. A null csv is treated as
      // empty.
      if ( ("," + csv + ",").indexOf("," + value + ",") != -1 ) return csv;
      if ( buf.length() > 0 ) buf.append(",");
      buf.append( value );
      return buf.toString();
   }

   public static String remove(String csv, String value)
   {
      if ( csv == null ) csv = new String();
      if ( value== null ) return csv;
      StringBuffer buf = new StringBuffer( csv + "," );
      // Removes the first occurrence together with its adjoining comma, so removing "b" from "a,b"
      // gives "a".
      int index = buf.indexOf("," + value + ",");
      if ( index != -1 ) 
      {
          buf.delete(index, index + value.length()+1);
          return buf.substring(0, buf.length()-1);
      }
      index = buf.toString().startsWith(value + ",") ? 0 : -1;
      if ( index != -1 ) 
      {
         buf.delete(index, index + value.length()+1);
         return buf.length() > 0 ? buf.substring(0, buf.length()-1) : "";
      }
      return csv;
   }

   public static String[] members(String csv) {
      if ( csv == null ) csv = new String();
      // Null is treated as empty text.
      return csv.split(",");
   } 
}
