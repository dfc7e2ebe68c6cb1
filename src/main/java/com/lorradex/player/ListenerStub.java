/*
 * Relays Events.Listener calls across a Function using the same packet shape as the other proxies.
 * Key 0 holds the code (1 setSource, 2 setSourceWithTag, 3 prepareSource), key 1 the Source, key 2
 * the index, and for code 2 key 3 the tag. A Source is sent wrapped in a SourceBridge and
 * rewrapped on arrival, so the target never receives the caller's Source object itself. Built from
 * an applier the stub sends; built from a target it receives in apply.
 */
package com.lorradex.player;

import android.util.SparseArray;

import com.lorradex.annotation.ClassMetadata;

// 双向桥接：调用按编号打包进 SparseArray 交给 applier；apply 收到的包则解开后转发给 target
@ClassMetadata(value= {0, 1, 2119, 233}) public class ListenerStub implements com.lorradex.player.Events.Listener ,java.util.function.Function
{
  
  // Receiving side: apply forwards unpacked calls to this listener.
  public volatile com.lorradex.player.Events.Listener    target  ;
  
  // Sending side: each listener method passes its packet here, so it must be set before any call.
  public volatile java.util.function.Function applier ;
  
  
  public ListenerStub(com.lorradex.player.Events.Listener target){
    this.target=target ;
  }
  
  
  // The index is cast to Integer and unboxed into an int parameter, so a packet missing key 2
  // throws. A null Source stays null, and unknown codes return null.
  @Override public  java.lang.Object apply(java.lang.Object input) {
        SparseArray args = (SparseArray)input ;
        final int code = ((Integer)args.get(0)) ;
        java.lang.Object source ;
    java.lang.Object index ;
    java.lang.Object tag ;
    switch(code) {
            case 1:
                source = args.get(1) ;
        index = args.get(2) ;

        // Key 1 holds a Function on arrival; wrapping it in SourceBridge gives the target a Source
        // whose calls go back through that Function.
        this.target.setSource((com.lorradex.player.Source)(source == null?source:new com.lorradex.player.SourceBridge((java.util.function.Function)source)), (java.lang.Integer)index) ;
        return null ;
            case 2:
                source = args.get(1) ;
        index = args.get(2) ;
        tag = args.get(3) ;
        this.target.setSourceWithTag((com.lorradex.player.Source)(source == null?source:new com.lorradex.player.SourceBridge((java.util.function.Function)source)), (java.lang.Integer)index, (java.lang.String)tag) ;
        return null ;
            case 3:
                source = args.get(1) ;
        index = args.get(2) ;
        this.target.prepareSource((com.lorradex.player.Source)(source == null?source:new com.lorradex.player.SourceBridge((java.util.function.Function)source)), (java.lang.Integer)index) ;
        return null ;
        default:
        return null ;
        }

  
  }
  
  
  @Override public boolean equals(java.lang.Object other) {
    java.lang.Object delegate = null ;
    if(other==null){
      return false;
    }
    // Equality follows the applier if set, else the target. Two stubs over the same applier A
    // compare equal, since the other stub's equals gets A and tests A.equals(A).
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return this==other;
      }
    return other.equals(delegate);
  }
  
  
  @Override public int hashCode() {
    java.lang.Object delegate = null ;
    // Hash follows the same delegate as equals.
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return super.hashCode();
      }
    return delegate.hashCode();
  }
  
  
  @Override public void setSource(com.lorradex.player.Source source, int index) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 1);
    // The index autoboxes to Integer, which matches the cast in apply case 1.
    args.put(1, source==null?source:new com.lorradex.player.SourceBridge(source));
    args.put(2, index) ;
    this.applier.apply(args);
  }
  
  
  @Override public void setSourceWithTag(com.lorradex.player.Source source, int index, java.lang.String tag) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 2);
    args.put(1, source==null?source:new com.lorradex.player.SourceBridge(source));
    args.put(2, index) ;
    // The tag sits at key 3 only for code 2; the other two codes leave it out.
    args.put(3, tag) ;
    this.applier.apply(args);
  }

  
  public ListenerStub(java.util.function.Function applier){
    this.applier=applier ;
  }
  
  
  @Override public void prepareSource(com.lorradex.player.Source source, int index) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 3);
    args.put(1, source==null?source:new com.lorradex.player.SourceBridge(source));
    args.put(2, index) ;
    this.applier.apply(args);
  }

}
