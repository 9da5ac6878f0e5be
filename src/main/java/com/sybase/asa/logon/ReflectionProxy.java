package com.sybase.asa.logon;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * Wraps an object whose class is located by name at run time, so callers can use a class that may
 * be absent when compiling.
 */
public class ReflectionProxy
{
    protected Object    _object     = null;
    protected Class     _class      = null;
    /**
     * Caches each Method by name and parameter types, so each overload has its own entry.
     */
    protected Hashtable _hashtable  = null;

    /**
     * Constructs a proxy object to allow access to a class that may not
     * be in the current context at compile time.  <CODE>classname</CODE>
     * should be the fully qualified class name (<I>e.g.</I>
     * <CODE>&quot;java.lang.String&quot;</CODE>).  This constructor
     * instantiates the class through its no-argument constructor.
     * For constructors with args use the three-argument version of
     * this constructor.
     *
     * @see     ReflectionProxy#ReflectionProxy(String, Class[], Object[])
     */
    public ReflectionProxy(String classname)
        throws ReflectionProxyException
    {
        try {
            _class     = Class.forName(classname);
            // newInstance requires an accessible no-argument constructor, and every failure on
            // this path, including a class that cannot be found, comes out as a
            // ReflectionProxyException.
            _object    = _class.newInstance();
            _hashtable = new Hashtable();
        } catch (Exception ex) {
            throw new ReflectionProxyException(ex);
        }
    }

    /**
     * Constructs a proxy object to allow access to a class that may not
     * be in the current context at compile time.  <CODE>classname</CODE>
     * should be the fully qualified class name (<I>e.g.</I>
     * <CODE>&quot;java.lang.String&quot;</CODE>).
     */
    public ReflectionProxy(String classname, Class[] type, Object[] args)
        throws ReflectionProxyException
    {
        try {
            _class     = Class.forName(classname);
            // getConstructor matches public constructors only, with the exact parameter types
            // given.
            _object    = _class.getConstructor(type).newInstance(args);
            _hashtable = new Hashtable();
        } catch (Exception ex) {
            throw new ReflectionProxyException(ex);
        }
    }

    /**
     * Constructs a proxy object to allow access to a class that may not
     * be in the current context at compile time.  This version takes a
     * class instance and uses it directly.  This allows it to be used to
     * proxify a member class of this class, which would otherwise be 
     * inaccessible.
     */
    public ReflectionProxy(Object instance)
    {
        _object    = instance;
        // A null instance fails here with a NullPointerException, not a ReflectionProxyException.
        _class     = instance.getClass();
        _hashtable = new Hashtable();
    }

    /**
     * Locates a method using reflection.  This will find all methods,
     * except those at lower than public access.  Specifying an 
     * <CODE>Class[]</CODE> with primitive types works (just put 
     * <CODE>Integer.TYPE</CODE> or <CODE>int.class</CODE>, <I>&c.</I>
     * for each type).  Methods are cached by name and parameter types.
     */
    public Method findMethod(String methodname, Class[] type)
        throws ReflectionProxyException
    {
        Method method = null;
        String key = methodname + Arrays.toString(type);
    
        method = (Method)_hashtable.get(key);
    
        if (method == null) {
            try {
                // getMethod sees public members only, including inherited ones; other failures,
                // such as a SecurityException, are not wrapped.
                method = _class.getMethod(methodname, type);
                _hashtable.put(key, method);
            } catch (NoSuchMethodException ex) {
                throw new ReflectionProxyException(ex);
            }
        }
    
        return method;
    }
    
    /**
     * Invokes a method retrieved with <CODE>findMethod</CODE>.  Array
     * args will need to be passsed as new <CODE>Object[]</CODE>.
     * 
     * @see     ReflectionProxy#findMethod(String, Class[])
     */
    public Object invokeMethod(Method method, Object[] arg)
        throws ReflectionProxyException
    {
        Object result = null;
    
        try {
            // Exceptions thrown inside the target method arrive wrapped in
            // InvocationTargetException, which is then wrapped again here.
            result = method.invoke(_object, arg);
        } catch (Exception ex) {
            throw new ReflectionProxyException(ex);
        }
    
        return result;
    }

    /**
     * Invokes a method retrieved with <CODE>findMethod</CODE> and
     * expects its return value to be a <CODE>String</CODE>.  Array
     * args will need to be passsed as new <CODE>Object[]</CODE>.
     *
     * @see     ReflectionProxy#findMethod(String, Class[])
     */
    public String invokeStringMethod(Method method, Object[] arg)
        throws ReflectionProxyException
    {
        Object result = invokeMethod(method, arg);
    
        // Any non-String result is turned into text with toString, and a null result stays null.
        return (result == null)
               ? null
               : result.toString();
    }

    /**
     * Invokes a method given by <CODE>methodname</CODE> with array 
     * <CODE>type</CODE> giving the method's signature.  Array args will 
     * need to be passed as new <CODE>Object[]</CODE>.
     * 
     * @see     ReflectionProxy#findMethod(String, Class[])
     */
    public Object invokeMethod(String methodname, Class[] type, Object[] arg)
        throws ReflectionProxyException
    {
        Method method = findMethod(methodname, type);
    
        return invokeMethod(method, arg);
    }

    /**
     * Invokes a method given by <CODE>methodname</CODE> with array 
     * <CODE>type</CODE> giving the method's signature and expects its 
     * return value to be a <CODE>String</CODE>.  Array args will need 
     * to be passsed as new <CODE>Object[]</CODE>.
     * 
     * @see     ReflectionProxy#findMethod(String, Class[])
     */
    public String invokeStringMethod(String methodname, 
                                     Class[] type, 
                                     Object[] arg)
        throws ReflectionProxyException
    {
        Object result = invokeMethod(methodname, type, arg);
    
        return (result == null)
               ? null
               : result.toString();
    }

    /**
     * Returns the value of a field retrieved via a call to 
     * <CODE>getFields()</CODE> with <CODE>name</CODE> matching 
     * <CODE>fieldname</CODE>.  Public fields only are accessible by 
     * this method.
     * 
     * @see     java.lang.Class#getFields()
     */
    public Object getFieldValue(String fieldname)
        throws ReflectionProxyException
    {
        // Checks only public fields, including inherited ones; the first field whose name matches
        // wins.
        Field[] field = _class.getFields();
    
        try {
            for (int i = 0; i < field.length; i++) {
                if (field[i].getName().equals(fieldname)) {
                    return field[i].get(_object);
                }
            }
        } catch (Exception ex) {
            throw new ReflectionProxyException(ex);
        }
    
        //  No public field with that name
        return null; 
    }

    
    /**
     * Same as <CODE>getFieldValue</CODE> except it expects the field 
     * itself to be a <CODE>String</CODE>, and returns it.  If a
     * <CODE>ReflectionProxyException</CODE> occurs, it returns
     * <CODE>null</CODE> instead of throwing it.
     * 
     * @see     ReflectionProxy#getFieldValue(String)
     */
    public String getStringFieldValue(String fieldname)
    {
        String result = null;
    
        try {
            // A field that is not a String causes a ClassCastException here, which this catch does
            // not handle.
            result = (String)getFieldValue(fieldname);
        } catch (ReflectionProxyException ex) {
            //  Don't do anything
        }
    
        return result;
    }

    //  Get a reference to the object we're proxifying
    public Object getObject()
    {
        return _object;
    }
}
