/*
 * Holds a discovered entry object and forwards each getter by reflection to a no-argument method
 * on it, which sometimes has a different name, such as getVersion calling getVersionNumber. A
 * ReflectionProxyException from these getters becomes an empty string. start is the only call that
 * takes arguments and lets that exception reach the caller. Entries sort by the uppercased text of
 * toString.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

public class SyUAFASEEntryProxy extends ReflectionProxy implements Comparable
{
	SyUAFASEEntryProxy(Object entry)
	{
		super(entry);
	}

	private String callMethod(String method)
	{
		try
		{
			return invokeStringMethod(method, null, null);
		}
		catch(ReflectionProxyException e)
		{
			return "";
		}
	}

	public String getName()
	{
		return callMethod("getName");
	}

	public String getHostName()
	{
		return callMethod("getHostName");
	}

	public Integer getPortNumber()
	{
		// The target's port comes back as text and is parsed here; "" or "abc" gives a boxed -1.
		String port = callMethod("getPortNumber");
		try
		{
			return Integer.valueOf(port);
		}
		catch (NumberFormatException ex)
		{
		}

		return new Integer(-1);
	}

	public String getVersion()
	{
		return callMethod("getVersionNumber");
	}

	public String getStatus()
	{
		return callMethod("getStatus");
	}

	public String getOperatingSystem()
	{
		return callMethod("getAgentOperatingSystem");
	}

	public String getPlatform()
	{
		return callMethod("getAgentPlatform");
	}

	public String getVersionString()
	{
		return callMethod("getVersionString");
	}

	public String getRMIPort()
	{
		return callMethod("getRMIPort");
	}

	public void start(String port, String userName) throws ReflectionProxyException
	{
		Class args[] = new Class[2];
		args[0] = String.class;
		args[1] = String.class;
		// The two parameter types are declared as String so the lookup matches a start(String,
		// String) method; the returned value is discarded.
		invokeStringMethod("start", args, new Object[] { port, userName });
	}

	public String toString()
	{
		// Fields are joined with no separator, so name "srv", host "h", port 5000 and version "15"
		// give "srvh500015".
		return new StringBuffer().append(getName()).append(getHostName()).append(getPortNumber()).append(getVersion()).toString();
	}

	public int compareTo(Object other)
	{
		String s = toString().toUpperCase();
		return s.compareTo(other.toString().toUpperCase());
	}
}
