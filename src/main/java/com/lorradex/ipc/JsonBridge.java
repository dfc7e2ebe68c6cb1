/*
 * Bridges JsonService calls over the same SparseArray protocol. With a delegate, each call goes
 * straight to it. Otherwise the command code and arguments are packed and passed to the function,
 * and its reply is cast back. apply decodes the same layout: command 1 is queryCount, 2 is
 * postJson and 3 is postJsonWith, with the string at key 1 and the JSON objects at keys 2 and 3.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ArgPacker;

@com.lorradex.meta.ClassMetadata(values = {0, 1, 1179, 78})
public class JsonBridge implements JsonService, Function {
	public JsonBridge(JsonService delegate){
		this.delegate = delegate;
	}
	public JsonBridge(Function function) {
		this.function = function;
	}
	
	// Command 0 selects the call: -5 returns the wrapped target, -4 swaps in a new function, 1..3 dispatch to the service methods.
	@Override public Object apply(Object arg) {SparseArray sa=((SparseArray) arg); int type=(int) sa.get(0);Object obj;switch(type){case -4:if((obj = sa.get(1))!=null){this.function=((Function)obj); delegate=(null);}break;case -5:if(delegate!=null){return delegate;}return function;case 1:return queryCount((String) sa.get(1));case 2:return postJson((String) sa.get(1), (JSONObject) sa.get(2));case 3:return postJsonWith((String) sa.get(1), (JSONObject) sa.get(2), (JSONObject) sa.get(3));}return null; }
	@Override public boolean equals(Object obj) {if(obj == null) {return false;}if(function!=null){return obj.equals(function);}if(delegate==null){return this == obj;}return obj.equals(delegate); }
	@Override public int hashCode() {if(function!=null){return function.hashCode();}if(delegate==null){return super.hashCode();}return delegate.hashCode();}
	
	@Override
	public int queryCount(String arg0) {
		if(delegate != null) return delegate.queryCount(arg0);		
		SparseArray args = new SparseArray();
		ArgPacker.packObject(1, args, 0, 1, arg0);
		// A null reply maps to a count of 0, because unboxing null into an int would throw.
		Object obj = function.apply(args); return obj != null? (int ) obj: 0;
	}
	@Override
	public JSONObject postJson(String arg0, JSONObject arg1) {
		if(delegate != null) return delegate.postJson(arg0, arg1);
		SparseArray args = new SparseArray();
		ArgPacker.packObject(2, args, 0, 1, arg0);
		args.put(2, arg1);
		return  (JSONObject ) function.apply(args);
	}
	@Override
	public JSONObject postJsonWith(String arg0, JSONObject arg1, JSONObject arg2) {
		if (delegate != null) return delegate.postJsonWith(arg0, arg1, arg2);
		SparseArray args = new SparseArray<>();
		ArgPacker.packObject(3, args, 0, 1, arg0);
		args.put(2, arg1);
		args.put(3, arg2);
		return (JSONObject ) function.apply(args);
	}
	
	
	// These fields sit after the methods but act as in the sibling bridges. Command -4 of apply
	// replaces function and nulls delegate, which sends every later call through the new function.
	// volatile makes that swap visible to calls on other threads.
	public volatile JsonService delegate;
	public volatile Function function;
	
}
