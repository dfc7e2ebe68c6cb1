package unnamed;

public final class SuspendContinuation3 extends SuspendContinuation {
    Object result;
    final VideoBmobQueries this$0;

    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    boolean Z$0;
    int I$0;

    int label;


    public SuspendContinuation3(VideoBmobQueries videoBmobQueries, Continuation<? super SuspendContinuation3> continuation) {
        super((Continuation) continuation);
        this.this$0 = videoBmobQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so setVideoLiked continues from its
        // saved state. A result that did not suspend is boxed with Result.box_impl.
        this.label |= Integer.MIN_VALUE;
        Object video = this$0.setVideoLiked(null, null, false, this);
        if (video == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return video;
        }
        return Result.box_impl(video);
    }
}
