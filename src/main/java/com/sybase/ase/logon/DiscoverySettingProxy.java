/*
 * Wraps a com.sybase.util.ds.uaf.DiscoverySetting object that is reached through reflection. It
 * can be built empty, around an existing object, or from service, host and port. Its fields are
 * read and its methods are called through the ReflectionProxy helpers it inherits.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

import java.util.List;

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
    
    /**
     * The three strings go to the wrapped class's (String, String, String) constructor in service,
     * host, port order.
     */
    public DiscoverySettingProxy(String service, String host, String port)
        throws ReflectionProxyException
    {
        super("com.sybase.util.ds.uaf.DiscoverySetting",
                (new Class[] {String.class, String.class, String.class}),
                (new Object[] {service, host, port}));        
    }
    
    public boolean hasDiscoverySettings()
    {
        boolean result = true;    // default to true if the call fails
        
        try {
            result = ((Boolean)invokeMethod("hasDiscoverySettings", null, null)).booleanValue();
        } catch (ReflectionProxyException e) {
        }
        
        return result;
    }
    
    /**
     * Unlike hasDiscoverySettings and getURL, a reflection failure here is not caught and reaches
     * the caller as ReflectionProxyException.
     */
    public void saveDiscoverySettings(List discoverySettings)
        throws ReflectionProxyException
    {
        invokeMethod("saveDiscoverySettings",
                new Class[] {List.class},
                new Object[] {discoverySettings});
    }
    
    public List getDiscoverySettings()
        throws ReflectionProxyException
    {
        return (List)invokeMethod("getDiscoverySettings", null, null);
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
    
    public String getURL()
    {
        // A reflection failure gives null here, so callers that join URLs into text will see the
        // word null in place of this setting's URL.
        try
        {
            return invokeStringMethod("getURL", null, null);
        }
        catch (ReflectionProxyException e)
        {
            return null;
        }
    }
}
