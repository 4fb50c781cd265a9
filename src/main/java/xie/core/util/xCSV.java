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
      // Presence is a plain text search, so a value appearing anywhere in csv leaves it unchanged.
      // A null csv is treated as empty.
      if ( buf.indexOf(value) != -1 ) return csv;
      if ( buf.length() > 0 ) buf.append(",");
      buf.append( value );
      return buf.toString();
   }

   public static String remove(String csv, String value)
   {
      if ( csv == null ) csv = new String();
      if ( value== null ) return csv;
      StringBuffer buf = new StringBuffer( csv );
      // Removes the first occurrence together with its adjoining comma, so removing "b" from "a,b"
      // gives "a".
      int index = buf.indexOf("," + value);
      if ( index != -1 ) 
      {
          buf.delete(index, index + value.length()+1);
          return buf.toString();
      }
      index = buf.indexOf(value + ",");
      if ( index != -1 ) 
      {
         buf.delete(index, index + value.length()+1);
         return buf.toString();
      }
      return csv;
   }

   public static String[] members(String csv) {
      if ( csv == null ) csv = new String();
      // Null is treated as empty text.
      return csv.split(",");
   } 
}
