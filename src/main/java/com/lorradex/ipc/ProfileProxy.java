/*
 * Implements DeviceInfo in two modes: it forwards each call to a wrapped DeviceInfo, or it packs
 * the call into a SparseArray for a Function handler, with the opcode in slot 0 and any argument
 * in slot 1. apply does the reverse and turns such an array into a call on this object's own
 * DeviceInfo methods, so each method here and its case in apply must use the same opcode.
 * Callbacks cross the Function boundary wrapped in LauncherProxy, and Metrics results are wrapped
 * in MetricsProxy. Opcodes -5 and -4 expose and swap the target.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

import com.lorradex.xir.Callback2;
import com.lorradex.xir.LauncherProxy;
import com.lorradex.xir.Metrics;
import com.lorradex.xir.MetricsProxy;
import com.lorradex.meta.ClassMetadata;
import unnamed.ArgPacker;

@ClassMetadata(value = {0, 1, 1179, 101})
public class ProfileProxy implements DeviceInfo, Function {

	
		
		
		
		
		
		
	// The constructors and opcode -4 leave at most one of these fields non-null, and the delegate
	// check at the top of every method decides which path runs.
	public volatile DeviceInfo delegate;
	public volatile Function handler;
		
	
		public ProfileProxy(DeviceInfo delegate) {
		super();
			this.delegate = delegate;
			}
		public ProfileProxy(Function delegate) {
		super();
			this.handler = delegate;
			}
	
		
	
	
	
	
	@Override
	public String getAlias() {
		if (delegate != null) {
			return delegate.getAlias();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		// Opcode 34 is the number apply maps back to getAlias. Changing it on only one side would
		// send the call to a different method.
		args.put(0, 34);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public boolean hasToken() {
		if (delegate != null) {
			return delegate.hasToken();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 47);
		Object retObj = handler.apply(args);
		// A null reply, which is also what apply returns for an opcode it does not know, reads as
		// false instead of throwing on unboxing.
		return (retObj != null) ? ((Boolean)retObj).booleanValue() : false;
		}
	
	
	@Override
	public String getCookie() {
		if (delegate != null) {
			return delegate.getCookie();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 11);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int getLimit() {
		if (delegate != null) {
			return delegate.getLimit();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 18);
		Object retObj = handler.apply(args);
		// A null reply reads as 0, so a real limit of 0 and no answer look the same to the caller.
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public String getUserId() {
		if (delegate != null) {
			return delegate.getUserId();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 10);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int getNameIndex(boolean arg0) {
		if (delegate != null) {
			return delegate.getNameIndex(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		// Opcode 19 and the boolean are handed to ArgPacker with slot numbers 0 and 1. These are
		// the slots apply's case 19 reads, and it unboxes slot 1 there.
		ArgPacker.putBoolean(19, args, 0, arg0, 1);
		Object retObj = handler.apply(args);
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public String getPathFlag(boolean arg0) {
		if (delegate != null) {
			return delegate.getPathFlag(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putBoolean(20, args, 0, arg0, 1);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String[] getNames(boolean arg0) {
		if (delegate != null) {
			return delegate.getNames(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putBoolean(21, args, 0, arg0, 1);
		// The reply is cast to String[] as returned, and a null reply passes through as null.
		return (String[])handler.apply(args);
		}
	
	
	@Override
	public float getScore() {
		if (delegate != null) {
			return delegate.getScore();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 41);
		Object retObj = handler.apply(args);
		// A Float reply is unboxed, and null becomes 0.0f.
		return (retObj != null) ? ((Float)retObj).floatValue() : (float)0;
		}
	
	
	@Override
	public String getLocale() {
		if (delegate != null) {
			return delegate.getLocale();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 44);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public long getTimestamp() {
		if (delegate != null) {
			return delegate.getTimestamp();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 46);
		Object retObj = handler.apply(args);
		// A Long reply is expected. Null becomes 0L.
		return (retObj != null) ? ((Long)retObj).longValue() : (long)0;
		}
	
	
	@Override
	public void removeCallback(Callback2 arg0) {
		if (delegate != null) {
			delegate.removeCallback(arg0);
			}
		else {
			SparseArray<Object> args = new SparseArray<Object>();
			args.put(0, 38);
			// A non-null Callback2 is sent across wrapped in a new LauncherProxy, so each call
			// creates a fresh wrapper. null is put into slot 1 unwrapped.
			args.put(1, (arg0 != null ? new LauncherProxy(arg0) : arg0));
			handler.apply(args);
				}
		}
	
	
	@Override
	public boolean equals(Object object) {
		if (object == null) return false;
		// Compares by the wrapped target, handler first. Two proxies around the same target are
		// therefore equal as long as that target's equals is reflexive.
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		return (delegate == null) ? (this == object) : object.equals(delegate);
		}
	
	
	@Override
	public String getOwner() {
		if (delegate != null) {
			return delegate.getOwner();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 15);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getPackageName() {
		if (delegate != null) {
			return delegate.getPackageName();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 16);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getEncoding() {
		if (delegate != null) {
			return delegate.getEncoding();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 17);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public Object apply(Object arg0) {
		SparseArray<?> args = (SparseArray<?>)arg0;
		Object retInt = null;
		// Slot 0 must hold an Integer; if it is null or missing, unboxing throws before the switch
		// runs.
		int what = ((Integer)args.get(0)).intValue();
		// -5 returns the current target, -4 replaces it with a new handler
		switch (what) {
			case 1: 
				retInt = getName();
					break;
			case 2: 
				retInt = getPath();
					break;
			case 3: 
				retInt = getVersion();
					break;
			case 4: 
				retInt = getHost();
					break;
			case 5: 
				retInt = getTag();
					break;
			case 6: 
				retInt = getLabel();
					break;
			case 7: 
				retInt = getSubtitle();
					break;
			case 8: 
				retInt = getCount();
					break;
			case 9: 
				retInt = getIdentifier();
					break;
			case 10: 
				retInt = getUserId();
					break;
			case 11: 
				retInt = getCookie();
					break;
			case 12: 
				retInt = getStatus();
					break;
			case 13: 
				retInt = getAuthority();
					break;
			case 14: 
				retInt = getKey();
					break;
			case 15: 
				retInt = getOwner();
					break;
			case 16: 
				retInt = getPackageName();
					break;
			case 17: 
				retInt = getEncoding();
					break;
			case 18: 
				retInt = getLimit();
					break;
			case 19: 
				// Cases 19 to 21, 23 and 42 unbox slot 1 into a primitive boolean, so a null there
				// throws. Cases 22 and 24 to 27 pass the Boolean on as it is and so allow null.
				retInt = getNameIndex((boolean)((Boolean)args.get(1)).booleanValue());
					break;
			case 20: 
				retInt = getPathFlag((boolean)((Boolean)args.get(1)).booleanValue());
					break;
			case 21: 
				retInt = getNames((boolean)((Boolean)args.get(1)).booleanValue());
					break;
			case 22: 
				retInt = getNameFor((Boolean)args.get(1));
					break;
			case 23: 
				retInt = getSubscription((boolean)((Boolean)args.get(1)).booleanValue());
					break;
			case 24: 
				retInt = getPathFor((Boolean)args.get(1));
					break;
			case 25: 
				retInt = getVersionFor((Boolean)args.get(1));
					break;
			case 26: 
				retInt = getHostFor((Boolean)args.get(1));
					break;
			case 27: 
				retInt = getTagFor((Boolean)args.get(1));
					break;
			case 28: 
				retInt = getHeader();
					break;
			case 29: 
				retInt = getPriority();
					break;
			case 30: 
				retInt = getMaxSize();
					break;
			case 31: 
				retInt = getSize();
					break;
			case 32: 
				retInt = getRegion();
					break;
			case 33: 
				retInt = getWebsite();
					break;
			case 34: 
				retInt = getAlias();
					break;
			case 35: 
				retInt = getSource();
					break;
			case 36: 
				retInt = getOffset((long)((Long)args.get(1)).longValue());
					break;
			case 37: 
				// An incoming callback arrives in slot 1 as a Function and is wrapped in a
				// LauncherProxy before addCallback is called, mirroring the wrapping done on the
				// sending side. A null slot stays null.
				addCallback((Callback2)(args.get(1) != null ? new LauncherProxy((Function)args.get(1)) : args.get(1)));
					break;
			case 38: 
				removeCallback((Callback2)(args.get(1) != null ? new LauncherProxy((Function)args.get(1)) : args.get(1)));
					break;
			case 39: 
				retInt = getFooter();
					break;
			case 40: 
				retInt = isEnabled();
					break;
			case 41: 
				retInt = getScore();
					break;
			case 42: 
				retInt = getAttributes((boolean)((Boolean)args.get(1)).booleanValue());
					break;
			case 43: 
				// getNameAt packs its int with ArgPacker under opcode 43, and here slot 1 is
				// unboxed from an Integer, so a null slot throws.
				retInt = getNameAt((int)((Integer)args.get(1)).intValue());
					break;
			case 44: 
				retInt = getLocale();
					break;
			case 45: 
				retInt = getTitle();
					break;
			case 46: 
				retInt = getTimestamp();
					break;
			case 47: 
				retInt = hasToken();
					break;
			case 48: 
				retInt = isReady();
					break;
			case -5:
				// Because the constructors and -4 leave at most one field set, checking delegate
				// first here and handler first in equals picks the same target.
				retInt = (this.delegate != null) ? this.delegate : this.handler;
					break;
			case -4: 
				Function delegate = (Function)args.get(1);
				if (delegate != null) {
					// The handler is installed before the delegate is cleared, so a concurrent
					// call between the two writes still reaches the old delegate. A null Function
					// in slot 1 leaves the proxy unchanged.
					this.handler = delegate;
					this.delegate = null;
				}
					break;
			}
		// retInt carries results of any type, not only ints. The void cases 37 and 38 and any
		// unknown opcode return null.
		return retInt;
		}
	
	
	@Override
	public Metrics getSubscription(boolean arg0) {
		if (delegate != null) {
			return delegate.getSubscription(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putBoolean(23, args, 0, arg0, 1);
		Object retObj = handler.apply(args);
		// A non-null reply to opcode 23 must be a Function; it is wrapped in a MetricsProxy so
		// that the caller receives a Metrics. A null reply stays null.
		return (retObj != null ? new MetricsProxy((Function)retObj) : (Metrics)retObj);
		}
	
	
	@Override
	public int getSize() {
		if (delegate != null) {
			return delegate.getSize();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 31);
		Object retObj = handler.apply(args);
		// A null reply reads as 0, the same fallback that getMaxSize and getCount use.
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public String getName() {
		if (delegate != null) {
			return delegate.getName();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 1);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getHeader() {
		if (delegate != null) {
			return delegate.getHeader();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 28);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getVersion() {
		if (delegate != null) {
			return delegate.getVersion();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 3);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getHost() {
		if (delegate != null) {
			return delegate.getHost();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 4);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int getCount() {
		if (delegate != null) {
			return delegate.getCount();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 8);
		Object retObj = handler.apply(args);
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public int getPriority() {
		if (delegate != null) {
			return delegate.getPriority();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 29);
		Object retObj = handler.apply(args);
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public Map getAttributes(boolean arg0) {
		if (delegate != null) {
			return delegate.getAttributes(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putBoolean(42, args, 0, arg0, 1);
		// The reply is cast to Map as the handler returned it, and null passes through.
		return (Map)handler.apply(args);
		}
	
	
	@Override
	public String getTag() {
		if (delegate != null) {
			return delegate.getTag();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 5);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getNameAt(int arg0) {
		if (delegate != null) {
			return delegate.getNameAt(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		ArgPacker.putInt(43, args, 0, arg0, 1);
		// Opcode 43 and the int are given to ArgPacker for slots 0 and 1, matching the Integer
		// that apply's case 43 unboxes.
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int getOffset(long arg0) {
		if (delegate != null) {
			return delegate.getOffset(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 36);
		// The long is autoboxed to a Long in slot 1 directly, without ArgPacker, and that Long is
		// what apply's case 36 unboxes.
		args.put(1, arg0);
		Object retObj = handler.apply(args);
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public String getNameFor(Boolean arg0) {
		if (delegate != null) {
			return delegate.getNameFor(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 22);
		// The Boolean is stored as it is, so null is allowed here and reaches the handler
		// unchanged.
		args.put(1, arg0);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int getMaxSize() {
		if (delegate != null) {
			return delegate.getMaxSize();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 30);
		Object retObj = handler.apply(args);
		return (retObj != null) ? ((Integer)retObj).intValue() : 0;
		}
	
	
	@Override
	public String getSubtitle() {
		if (delegate != null) {
			return delegate.getSubtitle();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 7);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getStatus() {
		if (delegate != null) {
			// Same pattern as the other no-argument getters: in handler mode only slot 0, holding
			// opcode 12, is filled, and the reply is cast to String.
			return delegate.getStatus();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 12);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getTagFor(Boolean arg0) {
		if (delegate != null) {
			return delegate.getTagFor(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 27);
		args.put(1, arg0);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getWebsite() {
		if (delegate != null) {
			return delegate.getWebsite();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 33);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getVersionFor(Boolean arg0) {
		if (delegate != null) {
			return delegate.getVersionFor(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 25);
		args.put(1, arg0);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getSource() {
		if (delegate != null) {
			return delegate.getSource();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 35);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getTitle() {
		if (delegate != null) {
			return delegate.getTitle();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 45);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public boolean isReady() {
		if (delegate != null) {
			return delegate.isReady();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 48);
		Object retObj = handler.apply(args);
		// Opcode 48 is the highest one apply handles. A null reply reads as false.
		return (retObj != null) ? ((Boolean)retObj).booleanValue() : false;
		}
	
	
	@Override
	public boolean isEnabled() {
		if (delegate != null) {
			return delegate.isEnabled();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 40);
		Object retObj = handler.apply(args);
		// Opcode 40; a null reply reads as false.
		return (retObj != null) ? ((Boolean)retObj).booleanValue() : false;
		}
	
	
	@Override
	public String getPathFor(Boolean arg0) {
		if (delegate != null) {
			return delegate.getPathFor(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 24);
		args.put(1, arg0);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getRegion() {
		if (delegate != null) {
			return delegate.getRegion();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 32);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getFooter() {
		if (delegate != null) {
			return delegate.getFooter();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 39);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getKey() {
		if (delegate != null) {
			return delegate.getKey();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 14);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public void addCallback(Callback2 arg0) {
		if (delegate != null) {
			delegate.addCallback(arg0);
			}
		else {
			SparseArray<Object> args = new SparseArray<Object>();
			args.put(0, 37);
			// Mirrors removeCallback under opcode 37: a non-null callback is wrapped in a new
			// LauncherProxy before it reaches the handler.
			args.put(1, (arg0 != null ? new LauncherProxy(arg0) : arg0));
			handler.apply(args);
				}
		}
	
	
	@Override
	public String getLabel() {
		if (delegate != null) {
			return delegate.getLabel();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 6);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getHostFor(Boolean arg0) {
		if (delegate != null) {
			return delegate.getHostFor(arg0);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 26);
		args.put(1, arg0);
		// The Boolean is put into slot 1 without unboxing, so null is allowed, matching apply's
		// case 26.
		return (String)handler.apply(args);
		}
	
	
	@Override
	public int hashCode() {
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		// Uses the same target as equals, so equal proxies hash alike. With neither field set it
		// falls back to the identity hash.
		return (delegate == null) ? super.hashCode() : delegate.hashCode();
		}
	
	
	@Override
	public String getPath() {
		if (delegate != null) {
			return delegate.getPath();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 2);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getIdentifier() {
		if (delegate != null) {
			return delegate.getIdentifier();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 9);
		return (String)handler.apply(args);
		}
	
	
	@Override
	public String getAuthority() {
		if (delegate != null) {
			return delegate.getAuthority();
			}
		SparseArray<Object> args = new SparseArray<Object>();
		// Only slot 0 is filled for opcode 13; apply ignores any other slots for this case.
		args.put(0, 13);
		return (String)handler.apply(args);
		}
	}
