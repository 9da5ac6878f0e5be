/*
 * Stand-in for the outside directory service library: whether the server list includes the LDAP
 * directory's servers, and how long to wait for it; kept in the Preferences file.
 */
package com.sybase.util.ds.ldap;

import com.sybase.asa.logon.Preferences;

public class LDAPSetting
{
    private static final String SECTION = "LDAPSetting";

    public boolean includeLDAP = false;
    public int timeout = 180;

    public LDAPSetting()
    {
    }

    public LDAPSetting( Boolean includeLDAP, Integer timeout )
    {
        this.includeLDAP = includeLDAP.booleanValue();
        this.timeout = timeout.intValue();
    }

    /** The saved setting, or the default one. */
    public LDAPSetting getLDAPSetting()
    {
        LDAPSetting setting = new LDAPSetting();
        String include = Preferences.load( SECTION, "include" );
        String timeout = Preferences.load( SECTION, "timeout" );
        if ( include != null && timeout != null ) {
            setting.includeLDAP = Boolean.valueOf( include ).booleanValue();
            setting.timeout = Integer.parseInt( timeout );
        }
        return setting;
    }

    public void save()
    {
        Preferences.save( SECTION, "include", String.valueOf( includeLDAP ) );
        Preferences.save( SECTION, "timeout", String.valueOf( timeout ) );
        Preferences.makePermanent();
    }
}
