/*
 * Implements ProcessInfo either by forwarding straight to a wrapped ProcessInfo or by turning each
 * call into a SparseArray, with an opcode in slot 0, that is sent to a Function handler. apply
 * does the reverse: it reads the opcode and calls this object's own isActive or getMessage, which
 * again choose between delegate and handler. Opcodes 1 and 2 stand for those two methods, and the
 * negative opcodes manage the target.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(value = {0, 1, 1179, 67})
public class FlagProxy implements ProcessInfo, Function {

	
		
		
		
		
		
		
		
		
	// The constructors and opcode -4 leave at most one of these two fields non-null; whenever
	// delegate is set, every call goes to it directly.
	public volatile ProcessInfo delegate;
	public volatile Function handler;
		
	
		public FlagProxy(ProcessInfo delegate) {
		super();
			this.delegate = delegate;
			}
		public FlagProxy(Function delegate) {
		super();
			this.handler = delegate;
			}
	
		
	
	
	
	
	@Override
	public boolean equals(Object object) {
		if (object == null) return false;
		// Equality follows the wrapped target, so two proxies around the same handler or delegate
		// compare equal, and hashCode uses the same target so equal proxies hash alike.
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		return (delegate == null) ? (this == object) : object.equals(delegate);
		}
	
	
	@Override
	public Object apply(Object arg0) {
		SparseArray<?> args = (SparseArray<?>)arg0;
		Object retInt = null;
		int what = ((Integer)args.get(0)).intValue();
		// -5 returns the current target, -4 replaces it with a new handler
		switch (what) {
			case 1: 
				retInt = isActive();
					break;
			case 2: 
				retInt = getMessage();
					break;
			case -5:
				retInt = (this.delegate != null) ? this.delegate : this.handler;
					break;
			case -4: 
				Function delegate = (Function)args.get(1);
				if (delegate != null) {
					this.handler = delegate;
					this.delegate = null;
				}
					break;
			}
		return retInt;
		}
	
	
	@Override
	public boolean isActive() {
		if (delegate != null) {
			return delegate.isActive();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 1);
		Object retObj = handler.apply(args);
		// A null reply, which is also what apply returns for an opcode it does not know, is read
		// as false rather than failing on unboxing.
		return (retObj != null) ? ((Boolean)retObj).booleanValue() : false;
		}
	
	
	@Override
	public String getMessage() {
		if (delegate != null) {
			return delegate.getMessage();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 2);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int hashCode() {
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		return (delegate == null) ? super.hashCode() : delegate.hashCode();
		}
	}
