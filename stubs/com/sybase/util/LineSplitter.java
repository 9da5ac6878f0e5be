/*
 * Stand-in for the outside text helper: splits text into lines of at most a given width,
 * breaking at word boundaries (a longer word stands on a line of its own).
 */
package com.sybase.util;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class LineSplitter
{
    private ArrayList _lines = new ArrayList();
    private int _next = 0;

    public LineSplitter( String text, int width )
    {
        String[] paragraphs = text.split( "\n", -1 );
        for ( int p = 0; p < paragraphs.length; p++ ) {
            StringBuffer line = new StringBuffer();
            StringTokenizer words = new StringTokenizer( paragraphs[p], " \t" );
            while ( words.hasMoreTokens() ) {
                String word = words.nextToken();
                if ( line.length() > 0 && line.length() + 1 + word.length() > width ) {
                    _lines.add( line.toString() );
                    line.setLength( 0 );
                }
                if ( line.length() > 0 ) {
                    line.append( ' ' );
                }
                line.append( word );
            }
            _lines.add( line.toString() );
        }
    }

    public boolean hasMoreLines()
    {
        return _next < _lines.size();
    }

    public String nextLine()
    {
        return (String) _lines.get( _next++ );
    }
}
