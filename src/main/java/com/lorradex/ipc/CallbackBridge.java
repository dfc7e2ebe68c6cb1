/*
 * Adapts a CallbackService to a single Function that takes a SparseArray, and works in both
 * directions. Built around a delegate, each service call goes straight to it. Built around a
 * function, each call is packed into a SparseArray, with the command code at key 0 and the
 * arguments from key 1 up, and handed to that function. apply is the receiving end: it unpacks
 * such arrays into calls on the service methods.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.prefs.Callback2;
import com.lorradex.prefs.FunctionCallback;

import unnamed.ArgPacker;

@com.lorradex.meta.ClassMetadata(values = {0, 1, 1179, 1039})
public class CallbackBridge implements CallbackService, Function {
	// Each constructor sets only one of delegate and function, and command -4 sets function and
	// clears delegate. Every service method tests delegate first.
	public volatile CallbackService delegate;
	public volatile Function function;
	
	public CallbackBridge(CallbackService delegate){
		this.delegate = delegate;
	}
	
	public CallbackBridge(Function function) {
		this.function = function;
	}
	
	// Command 0 selects the call: -5 returns the wrapped target, -4 swaps in a new function, 1..4 dispatch to the service methods.
	@Override public Object apply(Object arg) {SparseArray sa=((SparseArray) arg); int type=(int) sa.get(0);Object obj;switch(type){case -4:if((obj = sa.get(1))!=null){this.function=((Function)obj); delegate=(null);}break;case -5:if(delegate!=null){return delegate;}return function;case 1:return getValue((int) sa.get(1));case 2:setValue((int) sa.get(1), sa.get(2));break;case 3:return getValueWithCallback((int) sa.get(1), (Callback2) ((obj = sa.get(2))!=null?new FunctionCallback((Function) obj):obj));case 4:setValueWithCallback((int) sa.get(1), sa.get(2), (Callback2) ((obj = sa.get(3))!=null?new FunctionCallback((Function) obj):obj));}return null; }
	@Override public boolean equals(Object obj) {if(obj == null) {return false;}if(function!=null){return obj.equals(function);}if(delegate==null){return this == obj;}return obj.equals(delegate); }
	@Override public int hashCode() {if(function!=null){return function.hashCode();}if(delegate==null){return super.hashCode();}return delegate.hashCode();}
	
@Override
	public Object getValue(int arg0) {
		if(delegate != null) return delegate.getValue(arg0);		
		SparseArray args = new SparseArray();
		// Case 1 of apply reads the command from key 0 and the int from key 1, so the packed array
		// must keep that layout. A missing key 0 would fail the int unboxing there.
		ArgPacker.packInt(1, args, 0, arg0, 1);
		return function.apply(args);
	}
	@Override
	public void setValue(int arg0, Object arg1) {
		if(delegate != null){
			delegate.setValue(arg0, arg1);
			return;
		}
		SparseArray args = new SparseArray();
		ArgPacker.packInt(2, args, 0, arg0, 1);
		args.put(2, arg1);
		function.apply(args);
	}
	@Override
	public Object getValueWithCallback(int arg0, Callback2 arg1) {
		if (delegate != null) return delegate.getValueWithCallback(arg0, arg1);
		SparseArray args = new SparseArray<>();
		ArgPacker.packInt(3, args, 0, arg0, 1);
		// A non-null callback is wrapped in FunctionCallback before it goes into key 2; a null
		// callback is passed as null.
		args.put(2, arg1 != null? new FunctionCallback(arg1): arg1);
		return function.apply(args);
	}
	@Override
	public void setValueWithCallback(int arg0, Object arg1, Callback2 arg2) {
		if( delegate != null){
			delegate.setValueWithCallback(arg0, arg1, arg2);
			return;
		}
		SparseArray args = new SparseArray<>();
		ArgPacker.packInt(4, args, 0, arg0, 1);
		args.put(2, arg1);
		
		args.put(3, arg2 != null? new FunctionCallback(arg2): arg2);
		function.apply(args);
	}
	
}
