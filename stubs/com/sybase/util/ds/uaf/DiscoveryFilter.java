/*
 * Stand-in for the outside server discovery library: a filter on discovered servers, keeping
 * those whose attribute ("name", "host", "version" or "status") contains the value, ignoring
 * case; the list is kept in the Preferences file.
 */
package com.sybase.util.ds.uaf;

import com.sybase.asa.logon.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class DiscoveryFilter
{
    static final String SECTION = "DiscoveryFilter";

    public boolean enabled = true;
    public String attribute = "name";
    public String value = "";

    public DiscoveryFilter()
    {
    }

    public boolean hasDiscoveryFilters()
    {
        return !getDiscoveryFilters().isEmpty();
    }

    public List getDiscoveryFilters()
    {
        List filters = new ArrayList();
        String saved = Preferences.load( SECTION, "filters" );
        if ( saved != null ) {
            StringTokenizer lines = new StringTokenizer( saved, "\n" );
            while ( lines.hasMoreTokens() ) {
                String[] parts = ( lines.nextToken() + " " ).split( "\\|", 3 );
                DiscoveryFilter f = new DiscoveryFilter();
                f.enabled = Boolean.valueOf( parts[0] ).booleanValue();
                f.attribute = parts[1];
                f.value = parts[2].trim();
                filters.add( f );
            }
        }
        return filters;
    }

    public void saveDiscoveryFilters( List filters )
    {
        StringBuffer saved = new StringBuffer();
        Iterator iter = filters.iterator();
        while ( iter.hasNext() ) {
            DiscoveryFilter f = (DiscoveryFilter) iter.next();
            saved.append( f.enabled ).append( '|' ).append( f.attribute ).append( '|' ).append( f.value ).append( '\n' );
        }
        Preferences.save( SECTION, "filters", saved.toString() );
        Preferences.makePermanent();
    }

    public String getDisplayString()
    {
        return attribute + " contains \"" + value + "\"";
    }

    /** Whether the entry passes this filter. */
    boolean accepts( ASEEntry entry )
    {
        String actual = attribute.equals( "host" ) ? entry.getHostName()
            : attribute.equals( "version" ) ? entry.getVersionString()
            : attribute.equals( "status" ) ? entry.getStatus() : entry.getName();
        return actual.toLowerCase().indexOf( value.toLowerCase() ) != -1;
    }
}
