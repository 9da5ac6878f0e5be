package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

import java.util.List;

/**
 * Wraps a DiscoverySetting object reached by reflection, so this package compiles without that
 * class on the classpath.
 */
public class DiscoverySettingProxy extends ReflectionProxy
{
    public DiscoverySettingProxy()
        throws ReflectionProxyException
    {
        super("com.sybase.util.ds.uaf.DiscoverySetting");    
    }

    public DiscoverySettingProxy(Object discoverySetting)
    {
        super(discoverySetting);
    }
    
    public DiscoverySettingProxy(String service, String host, String port)
        throws ReflectionProxyException
    {
        super("com.sybase.util.ds.uaf.DiscoverySetting",
                (new Class[] {stringClass(), stringClass(), stringClass()}),
                (new Object[] {service, host, port}));        
    }
    
    /**
     * Reports true when the reflective call fails, so callers assume settings exist rather than
     * none.
     */
    public boolean hasDiscoverySettings()
    {
        boolean result = true;    // default to true if the call fails
        
        try {
            result = ((Boolean)invokeMethod("hasDiscoverySettings", null, null)).booleanValue();
        } catch (ReflectionProxyException e) {
        }
        
        return result;
    }
    
    public void saveDiscoverySettings(List discoverySettings)
        throws ReflectionProxyException
    {
        invokeMethod("saveDiscoverySettings",
                new Class[] {listClass()},
                new Object[] {discoverySettings});
    }
    
    static private Class listClassCache;
    /**
     * Lazily caches the List class; a race only repeats the lookup, it never yields a different
     * value.
     */
    static private Class listClass()
    {
        Class cls = listClassCache;
        if (cls == null)
            listClassCache = cls = classForName("java.util.List");
        return cls;
    }

    public List getDiscoverySettings()
        throws ReflectionProxyException
    {
        List result = (List)invokeMethod("getDiscoverySettings", null, null);
        return result;
    }
    
    public String getService()
    {
        return getStringFieldValue("service");
    }
    
    public String getHost()
    {
        return getStringFieldValue("host");
    }
    
    public String getPort()
    {
        return getStringFieldValue("port");
    }
    
    /**
     * Returns null instead of throwing, so callers building text may see "null" for a failed
     * lookup.
     */
    public String getURL()
    {
        try
        {
            return invokeStringMethod("getURL", null, null);
        }
        catch (ReflectionProxyException e)
        {
            return null;
        }
    }
    
    static private Class stringClassCache;
    static private Class stringClass()
    {
        Class cls = stringClassCache;
        if (cls == null)
            stringClassCache = cls = classForName("java.lang.String");
        return cls;
    }

    /**
     * A missing core class is turned into an unchecked error, since the lookup cannot reasonably
     * fail.
     */
    static private Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
