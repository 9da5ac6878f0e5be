/*
 * Splits a connection string at semicolons that lie outside parentheses and braces. All tokens are
 * collected up front in the constructor and then handed out in order by hasMoreTokens and
 * nextToken.
 */
package com.sybase.asa.logon;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class ConnectionStringTokenizer {

   /**
    * Null when the string yields no tokens; _currentToken is the index of the last token returned.
    */
   Object[] _tokens;
   int _currentToken;

   public ConnectionStringTokenizer(String connectionString) {

      ArrayList list = new ArrayList();

      final int len = connectionString.length();
      // Nesting depths; a semicolon splits only while both are zero. A stray ')' or '}' makes a
      // depth negative, and no later semicolon splits.
      int bracket=0, brace=0, start = 0;

      for(int i=0;i<len;i++) {
         char c = connectionString.charAt(i);
         if(c == ConnectionInfo.DELIMITER && bracket == 0 && brace == 0) {
            // Pieces of one character or less are dropped. Example: "A=1;B=(x;y);C" gives "A=1"
            // and "B=(x;y)", and the trailing "C" is lost.
            if((i - start) > 1) {
               String t = connectionString.substring(start,i);
               list.add(t);
            }
            start = i + 1;
         } else if(c == '(') {
            bracket++;
         } else if(c == ')') {
            bracket--;
         } else if(c == '{') {
            brace++;
         } else if(c == '}') {
            brace--;
         }
      }

       if(start == len) {
          //nothing to do
       } else if((len - start) > 1) {
          String t = connectionString.substring(start);
          list.add(t);
       }

      _currentToken = -1;
      if(list.size() == 0)
         _tokens = null;
      else
         _tokens = list.toArray();
   }

   public boolean hasMoreTokens() {
      return (_tokens != null && _currentToken + 1 < _tokens.length);
   }

   /**
    * Throws NoSuchElementException once every token has been returned.
    */
   public String nextToken() {
      if(_tokens == null || _currentToken + 1 >= _tokens.length)
         throw new NoSuchElementException();
      else
         return _tokens[++_currentToken].toString();
   }
}
