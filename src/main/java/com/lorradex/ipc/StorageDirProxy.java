/*
 * Implements StorageDirectory, whose five methods each return a File for a Context, a boolean and
 * one or two Strings, either through a wrapped StorageDirectory or by packing the call into a
 * SparseArray for a Function handler. The arguments go into slots 1 to 3 in parameter order, or 1
 * to 4 for getSubDirectory, with the opcode in slot 0. apply reverses the packing and calls the
 * matching method on this object, which again chooses between delegate and handler.
 */
package com.lorradex.ipc;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.function.Function;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(value = {0, 1, 1179, 280})
public class StorageDirProxy implements StorageDirectory, Function {

	
		
		
		
		
		
		
	// Volatile because opcode -4 may replace the target while other threads are calling through
	// the proxy. The constructors and -4 leave at most one of the two fields set.
	public volatile StorageDirectory delegate;
	public volatile Function handler;
		
	
		public StorageDirProxy(StorageDirectory delegate) {
		super();
			this.delegate = delegate;
			}
		public StorageDirProxy(Function delegate) {
		super();
			this.handler = delegate;
			}
	
		
	
	
	
	
	@Override
	public File getObbDir(Context arg0, boolean arg1, String arg2) {
		if (delegate != null) {
			return delegate.getObbDir(arg0, arg1, arg2);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 3);
		args.put(1, arg0);
		// The boolean is autoboxed into slot 2, and apply unboxes it again, so an array whose slot
		// 2 is empty would throw there.
		args.put(2, arg1);
		args.put(3, arg2);
		return (File)handler.apply(args);
		}
	
	
	@Override
	public File getExternalFilesDir(Context arg0, boolean arg1, String arg2) {
		if (delegate != null) {
			return delegate.getExternalFilesDir(arg0, arg1, arg2);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 1);
		args.put(1, arg0);
		args.put(2, arg1);
		args.put(3, arg2);
		return (File)handler.apply(args);
		}
	
	
	@Override
	public boolean equals(Object object) {
		if (object == null) return false;
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		// Equality goes by the wrapped target, handler first, so proxies sharing one target
		// compare equal. Identity is used only when neither field is set.
		return (delegate == null) ? (this == object) : object.equals(delegate);
		}
	
	
	@Override
	public Object apply(Object arg0) {
		SparseArray<?> args = (SparseArray<?>)arg0;
		Object retInt = null;
		// Unknown opcodes fall through the switch and return null, which the File-returning
		// methods hand back as a null File.
		int what = ((Integer)args.get(0)).intValue();
		// -5 returns the current target, -4 replaces it with a new handler
		switch (what) {
			case 1: 
				retInt = getExternalFilesDir((Context)args.get(1), (boolean)((Boolean)args.get(2)).booleanValue(), (String)args.get(3));
					break;
			case 2: 
				retInt = getFilesDir((Context)args.get(1), (boolean)((Boolean)args.get(2)).booleanValue(), (String)args.get(3));
					break;
			case 3: 
				retInt = getObbDir((Context)args.get(1), (boolean)((Boolean)args.get(2)).booleanValue(), (String)args.get(3));
					break;
			case 4: 
				// For getSubDirectory the boolean moves to slot 3 because the extra String takes
				// slot 2, matching the order in which getSubDirectory packs them.
				retInt = getSubDirectory((Context)args.get(1), (String)args.get(2), (boolean)((Boolean)args.get(3)).booleanValue(), (String)args.get(4));
					break;
			case 5: 
				retInt = getExternalCacheDir((Context)args.get(1), (boolean)((Boolean)args.get(2)).booleanValue(), (String)args.get(3));
					break;
			case -5:
				retInt = (this.delegate != null) ? this.delegate : this.handler;
					break;
			case -4: 
				Function delegate = (Function)args.get(1);
				if (delegate != null) {
					this.handler = delegate;
					// Clearing delegate after installing handler keeps a target visible to
					// concurrent calls. A null Function in slot 1 leaves the proxy as it was.
					this.delegate = null;
				}
					break;
			}
		return retInt;
		}
	
	
	@Override
	public int hashCode() {
		Object delegate = (this.handler != null) ? this.handler : ((this.delegate != null) ? this.delegate : null);
		// Based on the same target as equals; the identity hash is used only when neither field is
		// set.
		return (delegate == null) ? super.hashCode() : delegate.hashCode();
		}
	
	
	@Override
	public File getExternalCacheDir(Context arg0, boolean arg1, String arg2) {
		if (delegate != null) {
			return delegate.getExternalCacheDir(arg0, arg1, arg2);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 5);
		args.put(1, arg0);
		args.put(2, arg1);
		args.put(3, arg2);
		return (File)handler.apply(args);
		}
	
	
	@Override
	public File getFilesDir(Context arg0, boolean arg1, String arg2) {
		if (delegate != null) {
			return delegate.getFilesDir(arg0, arg1, arg2);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 2);
		args.put(1, arg0);
		args.put(2, arg1);
		args.put(3, arg2);
		return (File)handler.apply(args);
		}
	
	
	@Override
	public File getSubDirectory(Context arg0, String arg1, boolean arg2, String arg3) {
		if (delegate != null) {
			return delegate.getSubDirectory(arg0, arg1, arg2, arg3);
			}
		SparseArray<Object> args = new SparseArray<Object>();
		args.put(0, 4);
		args.put(1, arg0);
		args.put(2, arg1);
		args.put(3, arg2);
		args.put(4, arg3);
		// Slot 4 carries the last String only for opcode 4; the other opcodes stop at slot 3.
		return (File)handler.apply(args);
		}
	}
