/*
 * Forwards DataService fetch calls either to a local delegate or, through the SparseArray
 * protocol, to a Function, and its own apply decodes such arrays back into calls. Commands 1 to 3
 * are the two-argument fetchMap, fetchResponse and fetchList; 4 to 6 add a status code at key 3
 * and a header map at key 4. A ConfigContext never crosses as an object: the sender puts its
 * getKey() string at key 1, and the receiver turns it back into a context with
 * ServiceLocator.lookup. Results cross as Functions and are rewrapped on return in
 * FunctionMapResponse, FunctionResponse or FunctionListResponse.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

import com.lorradex.locator.ServiceLocator;
import com.lorradex.response.FunctionListResponse;
import com.lorradex.response.FunctionMapResponse;
import com.lorradex.response.FunctionResponse;
import com.lorradex.response.ListResponse;
import com.lorradex.response.MapResponse;
import com.lorradex.response.Response2;
import com.lorradex.meta.ClassMetadata;

@ClassMetadata(values = {0, 1, 1179, 1576})
public class ServiceProxy implements DataService, Function {
	// Set by the constructor or cleared by command -4. volatile so that a swap made by apply on
	// one thread is seen by fetch calls on another.
	public volatile DataService delegate;
	public volatile Function function;
	
	public ServiceProxy(DataService delegate){
		this.delegate = delegate;
	}
	
	public ServiceProxy(Function function) {
		this.function = function;
	}

	// Command 0 selects the call: -5 returns the wrapped target, -4 swaps in a new function, 1..6 dispatch to the service methods.
	@Override public Object apply(Object arg) {SparseArray sa=((SparseArray) arg); int type=(int) sa.get(0);Object obj;switch(type){case -4:if((obj = sa.get(1))!=null){this.function=((Function)obj); delegate=(null);}break;case -5:if(delegate!=null){return delegate;}return function;case 1:return fetchMap((ConfigContext) ((obj = sa.get(1))!=null?ServiceLocator.lookup((String) obj):obj), (String) sa.get(2));case 2:return fetchResponse((ConfigContext) ((obj = sa.get(1))!=null?ServiceLocator.lookup((String) obj):obj), (String) sa.get(2));case 3:return fetchList((ConfigContext) ((obj = sa.get(1))!=null?ServiceLocator.lookup((String) obj):obj), (String) sa.get(2));case 4:return fetchMap((ConfigContext) ((obj = sa.get(1))!=null?ServiceLocator.lookup((String) obj):obj), (String) sa.get(2), (int) sa.get(3), (Map) sa.get(4));case 5:return fetchResponse((ConfigContext) ((obj = sa.get(1))!=null?ServiceLocator.lookup((String) obj):obj), (String) sa.get(2), (int) sa.get(3), (Map) sa.get(4));case 6:return fetchList((ConfigContext) ((obj = sa.get(1))!=null?ServiceLocator.lookup((String) obj):obj), (String) sa.get(2), (int) sa.get(3), (Map) sa.get(4));}return null; }
	// Equality and hash follow the function when one is set, else the delegate, else this
	// instance, so a proxy compares against its wrapped target itself.
	@Override public boolean equals(Object obj) {if(obj == null) {return false;}if(function!=null){return obj.equals(function);}if(delegate==null){return this == obj;}return obj.equals(delegate); }
	@Override public int hashCode() {if(function!=null){return function.hashCode();}if(delegate==null){return super.hashCode();}return delegate.hashCode();}
	
	
	// The delegate is copied to a local so the null check and the call use the same reference,
	// even if command -4 clears the field in between. A null context is sent as a null key, and a
	// null reply stays null rather than being wrapped.
	@Override public MapResponse fetchMap(ConfigContext arg0, String arg1) { DataService d=delegate; if(d!=null) return d.fetchMap(arg0, arg1);SparseArray sa=new SparseArray();sa.put(0, 1);sa.put(1, arg0 == null? null: arg0.getKey());sa.put(2, arg1); Object a1 = function.apply(sa); return (MapResponse) (a1 != null? new FunctionMapResponse((Function) a1): a1); }
	@Override public Response2 fetchResponse(ConfigContext arg0, String arg1) { if(delegate!=null) return delegate.fetchResponse(arg0, arg1);SparseArray sa=new SparseArray();sa.put(0, 2);sa.put(1, arg0 == null? null: arg0.getKey());sa.put(2, arg1); Object a1 = function.apply(sa); return (Response2) (a1 != null? new FunctionResponse((Function) a1): a1); }
	@Override public ListResponse fetchList(ConfigContext arg0, String arg1) { if(delegate!=null) return delegate.fetchList(arg0, arg1);SparseArray sa=new SparseArray();sa.put(0, 3);sa.put(1, arg0 == null? null: arg0.getKey());sa.put(2, arg1); Object a1 = function.apply(sa); return (ListResponse) (a1 != null? new FunctionListResponse((Function) a1): a1); }
	// For example, a call with status 404 and a header map fills keys 0 to 4 with 4, the context
	// key, arg1, 404 and the map. Case 4 of apply reads them back in that order before calling
	// this same overload.
	@Override public MapResponse fetchMap(ConfigContext arg0, String arg1, int statusCode, Map headerFields) {if (delegate != null) return delegate.fetchMap(arg0, arg1, statusCode, headerFields);SparseArray sa=new SparseArray();sa.put(0, 4);sa.put(1, arg0 == null? null: arg0.getKey());sa.put(2, arg1);sa.put(3, statusCode);sa.put(4, headerFields);Object a1 = function.apply(sa);return (MapResponse) (a1 != null? new FunctionMapResponse((Function) a1): a1);}
	@Override public Response2 fetchResponse(ConfigContext arg0, String arg1, int statusCode,Map headerFields) {if (delegate != null) return delegate.fetchResponse(arg0, arg1, statusCode, headerFields);SparseArray sa=new SparseArray();sa.put(0, 5);sa.put(1, arg0 == null? null: arg0.getKey());sa.put(2, arg1);sa.put(3, statusCode);sa.put(4, headerFields);Object a1 = function.apply(sa);return (Response2) (a1 != null? new FunctionResponse((Function) a1): a1);}
	@Override public ListResponse fetchList(ConfigContext arg0, String arg1, int statusCode,Map headerFields) {if (delegate != null) return delegate.fetchList(arg0, arg1, statusCode, headerFields);SparseArray sa=new SparseArray();sa.put(0, 6);sa.put(1, arg0 == null? null: arg0.getKey());sa.put(2, arg1);sa.put(3, statusCode);sa.put(4, headerFields);Object a1 = function.apply(sa);return (ListResponse) (a1 != null? new FunctionListResponse((Function) a1): a1);}
}
