/*
 * Loads the class named in the constructor through ReflectionProxy and forwards discover, init and
 * initAgentDiscovery calls to it. Failures reach callers as ReflectionProxyException.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

import java.util.List;

class SyUAFProxy
	extends ReflectionProxy
{
	SyUAFProxy() throws ReflectionProxyException
	{
		super("com.sybase.util.ds.uaf.SyUAF");
	}

	List discover(boolean filtered) throws ReflectionProxyException
	{
		Class args[] = new Class[1];
		// The parameter type is the wrapper Boolean, not the primitive, and the flag is passed
		// boxed.
		args[0] = Boolean.class;
		// The result is cast to List, so a value of another type causes a ClassCastException here.
		return (List)invokeMethod("discover", args, new Object[] { new Boolean(filtered) });
	}

	void init(String service, String host, String port) throws ReflectionProxyException
	{
		Class args[] = new Class[3];
		args[0] = String.class;
		args[1] = String.class;
		args[2] = String.class;
		// All three arguments are passed as Strings in the order service, host, port.
		invokeMethod("init", args, new Object[] {service, host, port });
	}

	void initAgent() throws ReflectionProxyException
	{
		invokeMethod("initAgentDiscovery", null, null);
	}
}
