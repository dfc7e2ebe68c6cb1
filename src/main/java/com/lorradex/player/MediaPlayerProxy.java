/*
 * Bridges the whole PlayerApi across a Function. Each call is sent as a SparseArray with an
 * operation code at key 0 and arguments at keys 1 to 3; codes 1 to 38 map one-to-one onto the
 * interface methods in apply's switch. A proxy built from an applier is the calling side: it
 * packs, sends and unboxes replies. A proxy built from a target is the serving side: apply unpacks
 * each packet and invokes the target. Sources, listeners and callbacks are wrapped in
 * SourceBridge, ListenerBridge and CallbackProxy before sending and rewrapped after arrival. This
 * lets their later calls flow back across the same kind of boundary.
 */
package com.lorradex.player;

import android.util.SparseArray;

import unnamed.ArgPacker;

import com.lorradex.annotation.ClassMetadata;

// 双向桥接：调用按编号打包进 SparseArray 交给 applier；apply 收到的包则解开后转发给 target
@ClassMetadata(value= {0, 1, 2119, 257}) public class MediaPlayerProxy implements com.lorradex.player.PlayerApi ,java.util.function.Function
{
  
  // Serving side: the player that apply drives.
  public volatile com.lorradex.player.PlayerApi    target  ;
  
  // Calling side: every PlayerApi method sends its packet here, so it must be set first.
  public volatile java.util.function.Function applier ;
  
  
  public MediaPlayerProxy(com.lorradex.player.PlayerApi target){
    this.target=target ;
  }
  
  
  @Override public android.graphics.SurfaceTexture getSurfaceTexture() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 17);
    return (android.graphics.SurfaceTexture)this.applier.apply(args);
  }
  
  
  // Dispatches on the code at key 0, which must be present or unboxing throws. Primitive arguments
  // are cast to their box and unboxed, so each sender must put the exact box type: for example,
  // code 11 needs a Long and code 36 a Float.
  @Override public  java.lang.Object apply(java.lang.Object input) {
        SparseArray args = (SparseArray)input ;
        final int code = ((Integer)args.get(0)) ;
        java.lang.Object first ;
    java.lang.Object second ;
    java.lang.Object third ;
    switch(code) {
            case 1:
                first = args.get(1) ;
        // An incoming Source is a Function at key 1; SourceBridge turns it back into a Source, and
        // null passes through.
        this.target.setDataSource((com.lorradex.player.Source)(first == null?first:new com.lorradex.player.SourceBridge((java.util.function.Function)first))) ;
        return null ;
            case 2:
                first = args.get(1) ;
        this.target.setLooping(((Boolean)first)) ;
        return null ;
            case 3:
                first = args.get(1) ;
        this.target.setWakeMode(((Integer)first)) ;
        return null ;
            case 4:
                first = args.get(1) ;
        second = args.get(2) ;
        third = args.get(3) ;
        // Reads the packet setTimeOffset builds: Boolean at key 1, Long at key 2, Boolean at key
        // 3.
        this.target.setTimeOffset(((Boolean)first), ((Long)second), ((Boolean)third)) ;
        return null ;
            case 5:
                this.target.prepare() ;
        return null ;
            case 6:
                this.target.start() ;
        return null ;
            case 7:
                this.target.stop() ;
        return null ;
            case 8:
                this.target.pause() ;
        return null ;
            case 9:
                this.target.reset() ;
        return null ;
            case 10:
                this.target.release() ;
        return null ;
            case 11:
                first = args.get(1) ;
        this.target.seekTo(((Long)first)) ;
        return null ;
            case 12:
                // Getter cases return the target's value autoboxed; the calling side unboxes it or
                // uses a default on null.
                return this.target.isPlaying() ;
            case 13:
                first = args.get(1) ;
        this.target.setScreenOnWhilePlaying(((Boolean)first)) ;
        return null ;
            case 14:
                first = args.get(1) ;
        this.target.setDisplay((android.view.SurfaceHolder)first);
        return null ;
            case 15:
                return this.target.getDisplay() ;
            case 16:
                first = args.get(1) ;
        this.target.setSurfaceTexture((android.graphics.SurfaceTexture)first);
        return null ;
            case 17:
                return this.target.getSurfaceTexture() ;
            case 18:
                return this.target.isLooping() ;
            case 19:
                return this.target.isPrepared() ;
            case 20:
                return this.target.isBuffering() ;
            case 21:
                return this.target.getVideoWidth() ;
            case 22:
                return this.target.getVideoHeight() ;
            case 23:
                return this.target.isSeekable() ;
            case 24:
                return this.target.isReady() ;
            case 25:
                return this.target.isVideoLoaded() ;
            case 26:
                return this.target.getCurrentPosition() ;
            case 27:
                return this.target.getDuration() ;
            case 28:
                return this.target.getBufferedPosition() ;
            case 29:
                return this.target.getTotalDuration() ;
            case 30:
                first = args.get(1) ;
        this.target.setMuted(((Boolean)first)) ;
        return null ;
            case 31:
                return this.target.isMuted() ;
            case 32:
                first = args.get(1) ;
        // The listener crosses as a Function and ListenerBridge rebuilds a PlayerListener around
        // it; the same applies to code 33.
        this.target.setOnPreparedListener((com.lorradex.player.PlayerApi.PlayerListener)(first == null?first:new com.lorradex.player.ListenerBridge((java.util.function.Function)first))) ;
        return null ;
            case 33:
                first = args.get(1) ;
        this.target.setOnInfoListener((com.lorradex.player.PlayerApi.PlayerListener)(first == null?first:new com.lorradex.player.ListenerBridge((java.util.function.Function)first))) ;
        return null ;
            case 34:
                first = args.get(1) ;
        this.target.setAudioStreamType(((Integer)first)) ;
        return null ;
            case 35:
                return this.target.getAudioSessionId() ;
            case 36:
                first = args.get(1) ;
        this.target.setSpeed(((Float)first)) ;
        return null ;
            case 37:
                return this.target.getDataSource() ;
            case 38:
                first = args.get(1) ;
        // The callback arrives as a Function and is wrapped in a CallbackProxy built from it.
        // Every callback the target fires is therefore packed and delivered to the target-side
        // CallbackProxy that setCallback created on the caller's end.
        this.target.setCallback((com.lorradex.player.CallbackApi)(first == null?first:new com.lorradex.player.CallbackProxy((java.util.function.Function)first))) ;
        return null ;
        // Unknown codes are ignored and yield null, which the boolean and numeric getters turn
        // into false or 0.
        default:
        return null ;
        }

  
  }


  @Override public boolean isBuffering() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 20);
    Object result = this.applier.apply(args) ;
    // Null becomes false, so an unknown code reads as not buffering.
    return result!=null?(Boolean)result:false ;
  }



  @Override public int getVideoWidth() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 21);
    Object result = this.applier.apply(args) ;
    // Null becomes 0; a non-Integer reply would fail the cast.
    return result!=null?(Integer)result:0 ;
  }
  
  
  // Compares by applier, else target. Two proxies over the same applier A are equal, because the
  // other's equals gets A and ends in A.equals(A).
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


@Override public void stop() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 7);
    this.applier.apply(args);
  }
  
  
  @Override public int hashCode() {
    java.lang.Object delegate = null ;
    // Uses the delegate chosen in equals, so equal proxies hash alike.
    delegate = this.applier!=null?this.applier:this.target ;
    if(delegate==null){
      return super.hashCode();
      }
    return delegate.hashCode();
  }



  @Override public boolean isVideoLoaded() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 25);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }
  
  
  @Override public int getVideoHeight() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 22);
    Object result = this.applier.apply(args) ;
    return result!=null?(Integer)result:0 ;
  }



  @Override public boolean isPrepared() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 19);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }



  @Override public void release() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 10);
    this.applier.apply(args);
  }



  @Override public void setOnInfoListener(com.lorradex.player.PlayerApi.PlayerListener listener) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 33);
    // The listener is wrapped in a ListenerBridge so the serving side can cast key 1 to Function;
    // case 33 rewraps it.
    args.put(1, listener==null?listener:new com.lorradex.player.ListenerBridge(listener));
    this.applier.apply(args);
  }


@Override public boolean isLooping() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 18);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }
  
  
  @Override public boolean isMuted() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 31);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }



@Override public long getCurrentPosition() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 26);
    Object result = this.applier.apply(args) ;
    // The serving side returns a long, so the reply is a Long; null gives 0.
    return result!=null?(Long)result:0 ;
  }



  @Override public int getDuration() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 27);
    Object result = this.applier.apply(args) ;
    // The duration comes back as an Integer, unlike the Long used by getTotalDuration and the
    // position getters.
    return result!=null?(Integer)result:0 ;
  }



  @Override public void setMuted(boolean muted) {
    SparseArray args = new SparseArray<>() ;
    // Case 30 reads key 1 as a Boolean, so this packer call must place the flag there.
    ArgPacker.putBoolean(30, args, 0, muted, 1) ;
    this.applier.apply(args);
  }
  
  
  @Override public int getAudioSessionId() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 35);
    Object result = this.applier.apply(args) ;
    return result!=null?(Integer)result:0 ;
  }

@Override public void setWakeMode(int mode) {
    SparseArray args = new SparseArray<>() ;
    // Case 3 unboxes key 1 as an Integer for the wake mode.
    ArgPacker.putInt(3, args, 0, mode, 1) ;
    this.applier.apply(args);
  }

  
  // Calling-side instance: all interface calls go to this applier as packets.
  public MediaPlayerProxy(java.util.function.Function applier){
    this.applier=applier ;
  }
  
  
  @Override public java.lang.String getDataSource() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 37);
    return (java.lang.String)this.applier.apply(args);
  }


@Override public void pause() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 8);
    this.applier.apply(args);
  }



  @Override public boolean isReady() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 24);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }



  @Override public void setAudioStreamType(int streamType) {
    SparseArray args = new SparseArray<>() ;
    // Case 34 reads the stream type from key 1 as an Integer.
    ArgPacker.putInt(34, args, 0, streamType, 1) ;
    this.applier.apply(args);
  }

@Override public void reset() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 9);
    this.applier.apply(args);
  }



@Override public void prepare() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 5);
    this.applier.apply(args);
  }
  
  
  @Override public boolean isPlaying() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 12);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }
  
  
  @Override public boolean isSeekable() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 23);
    Object result = this.applier.apply(args) ;
    return result!=null?(Boolean)result:false ;
  }



  @Override public void seekTo(long position) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 11);
    // The long autoboxes to Long, matching case 11's cast.
    args.put(1, position);
    this.applier.apply(args);
  }



  @Override public void setLooping(boolean looping) {
    SparseArray args = new SparseArray<>() ;
    // Case 2 reads key 1 as a Boolean.
    ArgPacker.putBoolean(2, args, 0, looping, 1) ;
    this.applier.apply(args);
  }



  @Override public void start() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 6);
    this.applier.apply(args);
  }



  @Override public void setSurfaceTexture(android.graphics.SurfaceTexture texture) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 16);
    // The texture goes across unwrapped, as does the holder in setDisplay; case 16 only casts it.
    args.put(1, texture);
    this.applier.apply(args);
  }



  @Override public android.view.SurfaceHolder getDisplay() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 15);
    return (android.view.SurfaceHolder)this.applier.apply(args);
  }



  @Override public void setDisplay(android.view.SurfaceHolder holder) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 14);
    args.put(1, holder);
    this.applier.apply(args);
  }



@Override public long getTotalDuration() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 29);
    Object result = this.applier.apply(args) ;
    return result!=null?(Long)result:0 ;
  }



  @Override public void setCallback(com.lorradex.player.CallbackApi callback) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 38);
    // The callback is wrapped in a target-side CallbackProxy, which implements Function. The
    // serving side then builds a calling-side CallbackProxy around it, so each callback call
    // returns here in a packet.
    args.put(1, callback==null?callback:new com.lorradex.player.CallbackProxy(callback));
    this.applier.apply(args);
  }

@Override public void setSpeed(float speed) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 36);
    // The float autoboxes to Float, matching the cast in case 36.
    args.put(1, speed);
    this.applier.apply(args);
  }



  @Override public void setTimeOffset(boolean first, long offset, boolean last) {
    SparseArray args = new SparseArray<>() ;
    // Case 4 expects Boolean, Long and Boolean at keys 1, 2 and 3. The packer covers the code and
    // the first flag, and the two puts fill the rest.
    ArgPacker.putBoolean(4, args, 0, first, 1) ;
    args.put(2, offset);
    args.put(3, last);
    this.applier.apply(args);
  }



  @Override public void setDataSource(com.lorradex.player.Source source) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 1);
    // Wrapped so case 1 can cast key 1 to Function and rebuild a Source with SourceBridge.
    args.put(1, source==null?source:new com.lorradex.player.SourceBridge(source));
    this.applier.apply(args);
  }



  @Override public void setOnPreparedListener(com.lorradex.player.PlayerApi.PlayerListener listener) {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 32);
    // Goes across as a ListenerBridge, which case 32 casts to Function and rewraps.
    args.put(1, listener==null?listener:new com.lorradex.player.ListenerBridge(listener));
    this.applier.apply(args);
  }



  @Override public long getBufferedPosition() {
    SparseArray args = new SparseArray<>() ;
    args.put(0, 28);
    Object result = this.applier.apply(args) ;
    // Null gives 0; otherwise the reply must be a Long.
    return result!=null?(Long)result:0 ;
  }

@Override public void setScreenOnWhilePlaying(boolean screenOn) {
    SparseArray args = new SparseArray<>() ;
    // Case 13 unboxes key 1 as a Boolean for the screen-on flag.
    ArgPacker.putBoolean(13, args, 0, screenOn, 1) ;
    this.applier.apply(args);
  }

}
