/*
 * Carries CallbackApi calls across a Function boundary in both directions. A proxy built around an
 * applier turns each interface call into a SparseArray and hands it to the applier. Key 0 of that
 * array holds an operation code: 1 writeText, 2 readText, 3 setSourceAt, 4 setTag, 5 setRange, 6
 * toJson. A proxy built around a target receives such arrays in apply and replays them on the
 * target. The sending methods and the apply switch must agree on every code and argument key.
 */
package com.lorradex.player;

import android.util.SparseArray;

import unnamed.ArgPacker;

import com.lorradex.annotation.ClassMetadata;

// 双向桥接：调用按编号打包进 SparseArray 交给 applier；apply 收到的包则解开后转发给 target
@ClassMetadata(value= {0, 1, 2119, 101}) public class CallbackProxy implements com.lorradex.player.CallbackApi ,java.util.function.Function
{
  
  // Receiving side: the object that apply forwards unpacked calls to; left null by the applier
  // constructor.
  public volatile com.lorradex.player.CallbackApi    target  ;
  
  // Sending side: every interface method passes its packed arguments here, so calling one while
  // this is null throws.
  public volatile java.util.function.Function applier ;
  
  
  public CallbackProxy(com.lorradex.player.CallbackApi target){
    this.target=target ;
  }
  
  
  @Override public org.json.JSONObject toJson() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 6);
    return (org.json.JSONObject)this.applier.apply(args);
  }



@Override public java.lang.String readText(java.lang.String text) {
    SparseArray args = new SparseArray<>() ;
    ArgPacker.putString(2, args, 0, 1, text);
    return (java.lang.String)this.applier.apply(args);
  }

  
  // Reads the code from key 0, so a packet without it fails on unboxing; arguments come from keys
  // 1 and up, and unknown codes or void calls return null.
  @Override public  java.lang.Object apply(java.lang.Object input) {
        SparseArray args = (SparseArray)input ;
        final int code = ((Integer)args.get(0)) ;
        java.lang.Object first ;
    java.lang.Object second ;
    java.lang.Object third ;
    switch(code) {
            case 1:
                first = args.get(1) ;
        this.target.writeText((java.lang.String)first);
        return null ;
            case 2:
                first = args.get(1) ;
        return this.target.readText((java.lang.String)first);
            case 3:
                first = args.get(1) ;
        second = args.get(2) ;
        // The Source arrives as a Function and is rewrapped in a SourceBridge, so the target sees
        // a Source again; a null stays null.
        this.target.setSourceAt(((java.lang.Long)first), ((com.lorradex.player.Source)(second == null?second:new com.lorradex.player.SourceBridge((java.util.function.Function)second)))) ;
        return null ;
            case 4:
                first = args.get(1) ;
        this.target.setTag((java.lang.String)first);
        return null ;
            case 5:
                first = args.get(1) ;
        second = args.get(2) ;
        third = args.get(3) ;
        this.target.setRange(((java.lang.Integer)first), ((java.lang.Integer)second), (java.lang.String)third) ;
        return null ;
            case 6:
                return this.target.toJson() ;
        default:
        return null ;
        }

  
  }
  
  
  // Compares through the applier if set, else the target. Two proxies over the same applier A
  // compare equal: the other's equals is called with A and ends in A.equals(A).
  @Override public boolean equals(java.lang.Object other) {
    java.lang.Object delegate = null ;
    if(other==null){
      return false;
    }
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return this==other;
      }
    return other.equals(delegate);
  }
  
  
  // Hashes the same delegate that equals uses, so equal proxies share a hash.
  @Override public int hashCode() {
    java.lang.Object delegate = null ;
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return super.hashCode();
      }
    return delegate.hashCode();
  }
  
  
  @Override public void writeText(java.lang.String text) {
    SparseArray args = new SparseArray<>() ;
    ArgPacker.putString(1, args, 0, 1, text);
    this.applier.apply(args);
  }



  @Override public void setSourceAt(long position, com.lorradex.player.Source source) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 3);
    args.put(1, position);
    // The receiving apply casts key 2 to Function and rewraps it, so the Source travels wrapped in
    // a SourceBridge.
    args.put(2, source==null?source:new com.lorradex.player.SourceBridge(source));
    this.applier.apply(args);
  }
  
  
  public CallbackProxy(java.util.function.Function applier){
    this.applier=applier ;
  }
  
  
  @Override public void setRange(int start, int end, java.lang.String text) {
    SparseArray args = new SparseArray<>() ;
    // Case 5 of apply reads start, end and text from keys 1, 2 and 3 and the code from key 0, so
    // these two packer calls together must fill exactly those keys.
    ArgPacker.putInt(5, args, 0, start, 1) ;
    ArgPacker.putString(end, args, 2, 3, text);
    this.applier.apply(args);
  }
  
  
  @Override public void setTag(java.lang.String tag) {
    SparseArray args = new SparseArray<>() ;
    ArgPacker.putString(4, args, 0, 1, tag);
    this.applier.apply(args);
  }

}
