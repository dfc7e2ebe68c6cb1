/*
 * Implements PreferenceStore either over a direct PreferenceStore or over a Function handler that
 * receives each call as a SparseArray, with an opcode in slot 0 and string arguments from slot 1
 * on. apply is the receiving side: it reads the opcode, casts the arguments and calls the matching
 * method here, which in turn routes to the current target. Opcodes 1 to 5 stand for getValue,
 * getIndex, getLongValue, hasEntry and putValue, and the same numbers are used when outgoing calls
 * are packed.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.meta.ClassMetadata;
import unnamed.ArgPacker;

@ClassMetadata(value = {0, 1, 1179, 529})
public class PreferenceProxy implements PreferenceStore, Function {

	
		
		
		
		
	// Opcode -4 may write these fields while other threads are calling through the proxy, hence
	// volatile. A proxy built with a delegate stops using it once a handler is installed.
	public volatile PreferenceStore delegate;
	public volatile Function handler;
		
	
		public PreferenceProxy(PreferenceStore delegate) {
		super();
			this.delegate = delegate;
			}
		public PreferenceProxy(Function delegate) {
		super();
			this.handler = delegate;
			}
	
		
	
	
	
	
	@Override
	public boolean equals(Object object) {
		if (object == null) return false;
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		return (delegate == null) ? (this == object) : object.equals(delegate);
		}
	
	
	@Override
	public Object apply(Object arg0) {
		SparseArray<?> args = (SparseArray<?>)arg0;
		Object retInt = null;
		// If slot 0 is missing or is not an Integer, this line throws before any case is chosen.
		// An unmatched opcode leaves the reply null, and so does the void case 5.
		int what = ((Integer)args.get(0)).intValue();
		// -5 returns the current target, -4 replaces it with a new handler
		switch (what) {
			case 1: 
				retInt = getValue((String)args.get(1));
					break;
			case 2: 
				retInt = getIndex((String)args.get(1));
					break;
			case 3: 
				retInt = getLongValue((String)args.get(1));
					break;
			case 4: 
				retInt = hasEntry((String)args.get(1));
					break;
			case 5: 
				putValue((String)args.get(1), (String)args.get(2));
					break;
			case -5:
				retInt = (this.delegate != null) ? this.delegate : this.handler;
					break;
			case -4: 
				Function delegate = (Function)args.get(1);
				if (delegate != null) {
					this.handler = delegate;
					// handler is written before delegate is cleared, so a concurrent call between
					// the two writes still finds a target rather than both fields being null.
					this.delegate = null;
				}
					break;
			}
		return retInt;
		}
	
	
	@Override
	public long getLongValue(String arg0) {
		if (delegate != null) {
			return delegate.getLongValue(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putString(3, args, 0, 1, arg0);
		Object retObj = handler.apply(args);
		// Unboxing a null reply would throw, so null becomes 0L.
		return (retObj != null) ? ((Long)retObj).longValue() : (long)0;
		}
	
	
	@Override
	public int getIndex(String arg0) {
		if (delegate != null) {
			return delegate.getIndex(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		// Opcode 2 and the key are passed to ArgPacker with slot numbers 0 and 1, which are the
		// slots apply reads for case 2.
		ArgPacker.putString(2, args, 0, 1, arg0);
		Object retObj = handler.apply(args);
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public String getValue(String arg0) {
		if (delegate != null) {
			return delegate.getValue(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putString(1, args, 0, 1, arg0);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public boolean hasEntry(String arg0) {
		if (delegate != null) {
			return delegate.hasEntry(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putString(4, args, 0, 1, arg0);
		Object retObj = handler.apply(args);
		// A null reply reads as false, so a missing entry and no answer look the same to the
		// caller.
		return (retObj != null) ? ((Boolean)retObj).booleanValue() : false;
		}
	
	
	@Override
	public int hashCode() {
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		return (delegate == null) ? super.hashCode() : delegate.hashCode();
		}
	
	
	@Override
	public void putValue(String arg0, String arg1) {
		if (delegate != null) {
			delegate.putValue(arg0, arg1);
			}
		else {
			SparseArray<Object> args = new SparseArray<Object>();
			ArgPacker.putString(5, args, 0, 1, arg0);
			// The value goes straight into slot 2, which apply's case 5 reads together with the
			// key in slot 1.
			args.put(2, arg1);
			handler.apply(args);
				}
		}
	}
