/*
 * Bridges ConfigApi calls through a Function as SparseArray packets with an operation code at key
 * 0: 1 getCode, 2 setCode, 3 getLevel, 4 setLevel, 5 getLabel, 6 setLabel. A proxy made from an
 * applier packs each call and sends it. One made from a target unpacks packets in apply, calls the
 * target and returns any getter result. Only ints and strings cross, so no value needs wrapping.
 */
package com.lorradex.player;

import android.util.SparseArray;

import unnamed.ArgPacker;

import com.lorradex.annotation.ClassMetadata;

// 双向桥接：调用按编号打包进 SparseArray 交给 applier；apply 收到的包则解开后转发给 target
@ClassMetadata(value= {0, 1, 2119, 72}) public class ConfigProxy implements com.lorradex.player.ConfigApi ,java.util.function.Function
{
  
  // Receiving side, used only by apply.
  public volatile com.lorradex.player.ConfigApi    target  ;
  
  // Sending side; every interface method calls it, so it must be set before any call.
  public volatile java.util.function.Function applier ;
  
  
  public ConfigProxy(com.lorradex.player.ConfigApi target){
    this.target=target ;
  }
  
  
  @Override public int getLevel() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 3);
    Object result = this.applier.apply(args) ;
    // A null reply, such as the one apply gives for an unknown code, becomes 0 instead of failing
    // on unboxing.
    return result!=null?(Integer)result:0 ;
  }
  
  
  // Getter cases return the target's value boxed, which the sending getters unbox. Setter cases
  // unbox key 1, so a missing argument throws, and they return null.
  @Override public  java.lang.Object apply(java.lang.Object input) {
        SparseArray args = (SparseArray)input ;
        final int code = ((Integer)args.get(0)) ;
        java.lang.Object value ;
    switch(code) {
            case 1:
                return this.target.getCode() ;
            case 2:
                value = args.get(1) ;
        this.target.setCode(((Integer)value)) ;
        return null ;
            case 3:
                return this.target.getLevel() ;
            case 4:
                value = args.get(1) ;
        this.target.setLevel(((Integer)value)) ;
        return null ;
            case 5:
                return this.target.getLabel() ;
            case 6:
                value = args.get(1) ;
        this.target.setLabel((java.lang.String)value);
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
    // Uses the applier if present, else the target. Two proxies over one applier A are equal,
    // because the other proxy's equals receives A and checks A.equals(A).
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return this==other;
      }
    return other.equals(delegate);
  }
  
  
  @Override public java.lang.String getLabel() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 5);
    return (java.lang.String)this.applier.apply(args);
  }


@Override public int hashCode() {
    java.lang.Object delegate = null ;
    // Same delegate choice as equals, keeping hashCode consistent with it.
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return super.hashCode();
      }
    return delegate.hashCode();
  }
  
  
  @Override public int getCode() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 1);
    Object result = this.applier.apply(args) ;
    // Same null-to-0 rule as getLevel, applied to the reply for code 1.
    return result!=null?(Integer)result:0 ;
  }
  
  
  public ConfigProxy(java.util.function.Function applier){
    this.applier=applier ;
  }
  
  
  @Override public void setLevel(int level) {
    SparseArray args = new SparseArray<>() ;
    // Case 4 of apply reads the level from key 1, so this packer call must put code 4 at key 0 and
    // the level at key 1.
    ArgPacker.putInt(4, args, 0, level, 1) ;
    this.applier.apply(args);
  }



  @Override public void setCode(int code) {
    SparseArray args = new SparseArray<>() ;
    ArgPacker.putInt(2, args, 0, code, 1) ;
    this.applier.apply(args);
  }
  
  
  @Override public void setLabel(java.lang.String label) {
    SparseArray args = new SparseArray<>() ;
    ArgPacker.putString(6, args, 0, 1, label);
    this.applier.apply(args);
  }

}
